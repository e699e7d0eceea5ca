/*
 * Hosts a SearchMainFragment, which gets the launching intent's extras. The fragment is wired to a
 * HotSearchPresenter built from five use cases. The activity also scopes the shared
 * ProjectApplication.searchKeyWords list to its own visits: the list is saved and swapped for an
 * empty one on pause, put back on resume, and reset on destroy. Screen rotation is logged and
 * forwarded to the fragment.
 */
package com.ixberix.qidian.module.home.news.search;

import android.content.res.Configuration;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.home.news.search.usecase.SearchNews;
import com.ixberix.qidian.module.hotline.search.HotSearchPresenter;
import com.ixberix.qidian.module.hotline.search.usecase.GetSearchHot;
import com.ixberix.qidian.module.hotline.search.usecase.SearchDepartment;
import com.ixberix.qidian.module.hotline.search.usecase.SearchHot;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.SearchSub;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.util.LogUtil;

public class NewsSearchActivity extends ContainerSliderCloseActivity<SearchMainFragment> {

    List<String> keyWord;

    @Override
    protected SearchMainFragment getFragment() {
        SearchMainFragment fragment = new SearchMainFragment();
        fragment.setArguments(getIntent().getExtras());//bundle传入fragment
        return fragment;
    }

    @Override
    protected String getTag() {
        // The tag is the decimal text of this instance's hashCode().
        return hashCode()+"";
    }

    @Override
    protected BasePresenter getPresenter() {
        return new HotSearchPresenter(mFragment,
                new SearchSub(),
                new SearchHot(),
                new SearchDepartment(),
                new GetSearchHot(),
                new SearchNews());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saving before clearing lets another screen start with an empty shared list while this
        // one is paused. On resume this list is put back, so whatever the other screen stored is
        // replaced.
        keyWord = ProjectApplication.searchKeyWords;
        ProjectApplication.searchKeyWords = new ArrayList<>();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // keyWord stays null until onPause has run once, so the first resume leaves the shared
        // list untouched.
        if (keyWord != null) {
            ProjectApplication.searchKeyWords = keyWord;
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("搜索旋转屏幕");
        mFragment.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProjectApplication.searchKeyWords = new ArrayList<>();
    }
}
