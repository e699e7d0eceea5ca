/*
 * Backs a FragmentStatePagerAdapter with two parallel lists given at construction. The page count
 * comes only from the fragment list, and each title is read at the same index, so the title list
 * needs at least as many entries as there are fragments.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of a detail page's tabs: titles and fragments pair by index.
 */
public class TopicDetailsPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    /**
     * The wildcard lets subclasses pass a list of a concrete fragment type, as HotRankPagerAdapter
     * does with HotRankPagerFragment.
     */
    private List<? extends Fragment> mFragments;

    public TopicDetailsPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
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
