/*
 * Hosts HotSearchFragment in the slide-to-close container and gives it the launching intent's
 * extras as its arguments. It builds the HotSearchPresenter with a fresh instance of each of the
 * five search use cases. It also juggles the application-wide ProjectApplication.searchKeyWords
 * list. onPause stores the current list and installs an empty one, onResume restores the stored
 * list, and onDestroy empties it. The status bar colour follows night mode when the activity is
 * created.
 */
package com.ixberix.qidian.module.hotline.search;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.home.news.search.usecase.SearchNews;
import com.ixberix.qidian.module.hotline.search.usecase.GetSearchHot;
import com.ixberix.qidian.module.hotline.search.usecase.SearchDepartment;
import com.ixberix.qidian.module.hotline.search.usecase.SearchHot;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.SearchSub;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.BasePresenter;

/**
 * 热点搜索
 */
public class HotSearchActivity extends ContainerSliderCloseActivity<HotSearchFragment> {

    /**
     * The list set aside on the last pause. It is null until the first onPause, so a resume before
     * any pause leaves the global list untouched.
     */
    List<String> keyWord;
    @Override
    protected HotSearchFragment getFragment() {
        HotSearchFragment frg = new HotSearchFragment();
        Bundle bundle = getIntent().getExtras();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected String getTag() {
        // Built from this instance's hash code, so each activity instance gets its own tag string.
        return "" + hashCode();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter's constructor calls bindPresenter on the view it receives, so no further
        // wiring is needed here.
        HotSearchPresenter mPresenter = new HotSearchPresenter(mFragment, new SearchSub(),
                new SearchHot(), new SearchDepartment(), new GetSearchHot(), new SearchNews());
        return mPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyWord = ProjectApplication.searchKeyWords;
        // Replaced rather than cleared, so the stored reference keeps its contents for onResume.
        ProjectApplication.searchKeyWords = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (keyWord != null) {
            ProjectApplication.searchKeyWords = keyWord;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProjectApplication.searchKeyWords = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark t373737 in night mode, white otherwise.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this
                    , getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this
                    , getResources().getColor(R.color.white));
        }
    }
}
