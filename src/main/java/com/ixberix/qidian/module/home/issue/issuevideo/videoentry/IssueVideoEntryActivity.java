/*
 * Hosts the video-entry fragment in a slide-to-close container, tints the status bar with the
 * saved theme color, and wires the fragment to its presenter. The presenter gets a GetPushUrlData
 * backed by a fresh PositionIndicator, and it binds itself to mFragment in its constructor.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.videoentry;

import android.os.Bundle;
import android.view.View;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.issue.issuevideo.usecase.GetPushUrlData;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.util.PreferencesUtil;

public class IssueVideoEntryActivity extends ContainerSliderCloseActivity<IssueVideoEntryFragment> {
    @Override
    protected IssueVideoEntryFragment getFragment() {
        return new IssueVideoEntryFragment(R.layout.frg_video_entry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // When "themeColor" is unset, Constants.THEME_COLOR_BLUE is used; the fragment's title bar
        // reads the same key.
        StatusBarCompat.setStatusBarColor(this, PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE));
    }

    @Override
    protected BasePresenter getPresenter() {
        return new IssueVideoEntryPresenter(new GetPushUrlData(new PositionIndicator()), mFragment);
    }

    @Override
    protected String getTag() {
        return null;
    }
}
