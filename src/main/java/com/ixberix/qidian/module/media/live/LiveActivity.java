/*
 * Hosts LiveFragment in a full-screen window and wires it to a LivePresenter, copying the launch
 * intent's path, id and dar extras into the fragment's arguments.
 */
package com.ixberix.qidian.module.media.live;

import android.os.Bundle;
import android.view.WindowManager;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.model.program.video.VideoProgramModelImpl;

import net.obvitra.common.BasePresenter;

public class LiveActivity extends ContainerActivity<LiveFragment> {

    @Override
    protected String getTag() {
        return "live";
    }

    @Override
    protected LiveFragment getFragment() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.setArguments(getLiveData());
        return liveFragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter gets the same id extra as the fragment and calls bindPresenter on
        // mFragment in its constructor, so mFragment must already be set when this runs.
        return new LivePresenter(mFragment,
                getIntent().getStringExtra("id"), new VideoProgramModelImpl());
    }

    private Bundle getLiveData() {
        Bundle bundle = new Bundle();
        bundle.putString("path", getIntent().getStringExtra("path"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("dar", getIntent().getStringExtra("dar"));
        return bundle;
    }

}
