/*
 * Hosts a ChannelDetailsFragment for one channel: the intent extras are copied into the fragment's
 * arguments, and a ChannelDetailsPresenter is built with the same id and a new
 * GetChannelDetailsVideos use case. It also sets the status and navigation bar colours, hides the
 * navigation bar, and applies custom animations when the activity finishes.
 */
package com.ixberix.qidian.module.media.channel.detail;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.module.media.channel.detail.usecase.GetChannelDetailsVideos;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class ChannelDetailsActivity extends ContainerSliderCloseActivity<ChannelDetailsFragment> {
    @Override
    protected ChannelDetailsFragment getFragment() {
        // Each value is copied under the same key it had in the intent, and a missing extra is
        // stored as null.
        ChannelDetailsFragment fragment = new ChannelDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoClassName", getIntent().getStringExtra("videoClassName"));
        bundle.putString("videoClassImage", getIntent().getStringExtra("videoClassImage"));
        bundle.putString("shareUrl", getIntent().getStringExtra("shareUrl"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("des", getIntent().getStringExtra("des"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected BasePresenter getPresenter() {
        // mFragment must already exist here, because the presenter's constructor calls
        // bindPresenter on the view it is given.
        String id = getIntent().getStringExtra("id");
        return new ChannelDetailsPresenter(mFragment, new GetChannelDetailsVideos(), id);
    }

    @Override
    public void finish() {
        // The transition is overridden right after finishing, so closing uses these two animations
        // instead of the default ones.
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_common_close);
    }

    @Override
    protected String getTag() {
        return "column_details";
    }
}
