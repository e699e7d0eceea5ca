/*
 * Hosts a RankPagerListFragment in a closable container activity under a fixed title, paired with
 * a HotListPresenter driven by GetRankPageList, and tints the status bar for day or night mode.
 */
package com.ixberix.qidian.module.hotline.ranking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.hotline.normal.HotListPresenter;
import com.ixberix.qidian.module.hotline.normal.usecase.GetRankPageList;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class RankNormalListActivity extends ContainerSliderCloseActivity {
    private CommonTitleBar mCommonTitleBar;

    public RankNormalListActivity() {
        super(R.layout.act_topic_news_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // A fragment already registered under mTag, e.g. after recreation, is reused, so a second
        // copy is not added.
        mFragment = manager.findFragmentByTag(mTag);

        if (mFragment == null) {
            mFragment = getFragment();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fl_container, mFragment, mTag);
            transaction.show(mFragment);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of it not being saved.
            transaction.commitAllowingStateLoss();
        }
        mCommonTitleBar = new CommonTitleBar(this);
        mCommonTitleBar.showTitleText("问政报告");
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called only for what construction does; the returned presenter is not kept.
        getPresenter();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is dark in night mode and white otherwise.
        if (ProjectApplication.isInNightMode()){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }
    @Override
    protected RankPagerListFragment getFragment() {
        return new RankPagerListFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The cast holds because getFragment always creates a RankPagerListFragment.
        return new HotListPresenter((RankPagerListFragment)mFragment, new GetRankPageList (new PositionIndicator()));
    }
    @Override
    protected String getTag() {
        return "RANK_NEWS";
    }
}
