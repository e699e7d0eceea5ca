/*
 * Opens a screen that hosts ShortVideoFragment, built from the newsId and newsName extras of the
 * launching Intent. getFragment gives the name to the fragment and remembers the id. getPresenter
 * then uses that id to choose which short-video list the presenter fetches. The id is only set
 * inside getFragment, so getPresenter sees the passed id only if getFragment runs first.
 */
package com.ixberix.qidian.module.media.shortvideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsPresenter;
import com.ixberix.qidian.module.media.shortvideo.usecase.GetShortVideos;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class ShortVideoActivity extends ContainerActivity<ShortVideoFragment> {
    /**
     * Starts as "", but getStringExtra returns null when the extra is missing. The
     * TextUtils.isEmpty check in getPresenter covers both cases.
     */
    String id="";
    String name="";
    @Override
    protected ShortVideoFragment getFragment() {
        Intent intent = getIntent();

        ShortVideoFragment fragment = new ShortVideoFragment();
        id = intent.getStringExtra("newsId");
        name = intent.getStringExtra("newsName");
        fragment.setName(name);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the opening animation for this screen, and the 0 means no exit animation for the
        // previous one.
        overridePendingTransition(R.anim.activity_common_open, 0);

        // Dark status-bar text on a white status bar, with the navigation bar hidden and the
        // content fitted to the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected BasePresenter getPresenter() {
        //未传入id时使用默认id
        if (TextUtils.isEmpty(id)){
            // This fallback id is used when no newsId was passed. The "0" argument is the same in
            // both branches.
            return   new RecommendDetailsPresenter(mFragment, new GetShortVideos("0", "10323"), new PositionIndicator());
        }else{
            return   new RecommendDetailsPresenter(mFragment, new GetShortVideos("0", id), new PositionIndicator());
        }

    }

    @Override
    protected String getTag() {
        return "video";
    }
}
