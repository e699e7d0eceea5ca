/*
 * Hosts one media screen chosen by the "frg" intent extra. getFragment builds the fragment and,
 * for the TV and radio cases, also constructs its presenter with fresh use cases and models.
 * "radio" and "phone" both give the same radio channel page, and any other value gives the full
 * MediaFragment tab. initView then styles the system bars.
 */
package com.ixberix.qidian.module.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.model.channel.RadioChannelModelImpl;
import com.ixberix.qidian.model.tv.TVModelImpl;
import com.ixberix.qidian.module.media.channel.RadioChannelNewFragment;
import com.ixberix.qidian.module.media.channel.RadioChannelPresenter;
import com.ixberix.qidian.module.media.channel.usecase.GetRadioMain;
import com.ixberix.qidian.module.media.tv.TVFragment;
import com.ixberix.qidian.module.media.tv.TVPresenter;
import com.ixberix.qidian.module.media.tv.usecase.GetMoreList;
import com.ixberix.qidian.module.media.tv.usecase.GetTvPlayList;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;

public class MediaActivity extends ContainerSliderCloseActivity {
    private ImmersionBar immersionBar;
    private String mFrgName;

    @Override
    protected BaseFragment getFragment() {
        ImmersionBar.with(this).init();
        mFrgName = getIntent().getStringExtra("frg");
        // TextUtils.equals accepts null, so a missing extra matches no branch and falls through to
        // MediaFragment.
        if (TextUtils.equals(mFrgName, "tv")) {
            TVFragment tvFragment = new TVFragment();
            // The presenter is not stored in any field here; only the fragment is returned to the
            // container.
            TVPresenter tvPresenter = new TVPresenter(tvFragment, new TVModelImpl(), new GetTvPlayList(), new GetMoreList(), new PositionIndicator());
            return tvFragment;
        } else if (TextUtils.equals(mFrgName, "radio")) {
            RadioChannelNewFragment radioChannelFragment = new RadioChannelNewFragment();
            RadioChannelPresenter channelPresenter = new RadioChannelPresenter(radioChannelFragment, new GetRadioMain(""), new RadioChannelModelImpl());
            return radioChannelFragment;
        } else if (TextUtils.equals(mFrgName, "phone")) {
            RadioChannelNewFragment radioChannelFragment = new RadioChannelNewFragment();
            RadioChannelPresenter channelPresenter = new RadioChannelPresenter(radioChannelFragment, new GetRadioMain(""), new RadioChannelModelImpl());
            return radioChannelFragment;
        } else {
            return new MediaFragment();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        // Dark status-bar text on a white status bar, with the navigation bar hidden and the
        // content fitted to the system windows.
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected String getTag() {
        // Using this instance's hash code makes the tag differ between activity instances.
        return "" + hashCode();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The activity has no presenter of its own; presenters belong to the hosted fragment.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
