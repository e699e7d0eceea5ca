package com.ixberix.qidian.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixberix.qidian.module.hotline.ranking.HotRankPagerFragment;

import java.util.List;

/**
 * 热线排行榜 ViewPager 适配器：titles 与 fragments 按下标一一对应，标题供 TabLayout 使用。
 */
public class HotRankPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<HotRankPagerFragment> mFragments;

    public HotRankPagerAdapter(FragmentManager fm, List<String> titles, List<HotRankPagerFragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public HotRankPagerFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
