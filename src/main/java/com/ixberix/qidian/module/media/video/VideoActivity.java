/*
 * Opens a full-screen container for a VideoFragment and copies the "videoClassName", "id" and
 * "floatingEvent" intent extras into the fragment's arguments. The fragment is paired with a
 * VideoPresenter that loads column videos and uses a PositionIndicator. A FloatingEvent extra, if
 * present, supplies the video id in place of the plain id extra.
 */
package com.ixberix.qidian.module.media.video;

import android.os.Bundle;
import android.view.WindowManager;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.module.media.video.usecase.GetColumnVideos;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class VideoActivity extends ContainerActivity<VideoFragment> {

    @Override
    protected VideoFragment getFragment() {
        // The full-screen flag is set while the fragment is being built, before the window shows
        // any content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoClassName", getIntent().getStringExtra("videoClassName"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putSerializable("floatingEvent", getIntent().getSerializableExtra("floatingEvent"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_common_open, 0);
    }

    @Override
    protected String getTag() {
        return "video";
    }

    @Override
    protected BasePresenter getPresenter() {
        String videoId = getIntent().getStringExtra("id");
        FloatingEvent floatingEvent = (FloatingEvent) getIntent().getSerializableExtra("floatingEvent");
        // When both extras are present, the FloatingEvent's live id wins over the "id" extra.
        if (floatingEvent != null) {
            videoId = floatingEvent.getLiveId();
        }
        return new VideoPresenter(mFragment, new GetColumnVideos(), new PositionIndicator(), videoId);
    }
}
