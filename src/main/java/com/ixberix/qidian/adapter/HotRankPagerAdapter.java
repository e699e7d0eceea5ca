package com.ixberix.qidian.adapter;

import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.module.hotline.ranking.HotRankPagerFragment;

import java.util.List;

/**
 * Hotline ranking pager: titles and fragments pair by index; the tabs take the titles.
 */
public class HotRankPagerAdapter extends TopicDetailsPagerAdapter {

    public HotRankPagerAdapter(FragmentManager fm, List<String> titles, List<HotRankPagerFragment> fragments) {
        super(fm, titles, fragments);
    }
}
