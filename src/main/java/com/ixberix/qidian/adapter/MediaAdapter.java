/*
 * Supplies the four pages of a fragment pager, each a fragment paired with a presenter built for
 * it. getItem creates a new fragment on each call and constructs its presenter with the use cases
 * and models it needs. The presenter is not stored by this adapter. Page titles and fragment tags
 * come from two arrays read at the same position.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.model.channel.RadioChannelModelImpl;
import com.ixberix.qidian.model.column.ColumnModelImpl;
import com.ixberix.qidian.model.tv.TVModelImpl;
import com.ixberix.qidian.module.media.channel.RadioChannelNewFragment;
import com.ixberix.qidian.module.media.channel.RadioChannelPresenter;
import com.ixberix.qidian.module.media.channel.usecase.GetRadioMain;
import com.ixberix.qidian.module.media.column.ColumnFragment;
import com.ixberix.qidian.module.media.column.ColumnPresenter;
import com.ixberix.qidian.module.media.column.usecase.GetColumnBottomList;
import com.ixberix.qidian.module.media.column.usecase.GetColumnMainList;
import com.ixberix.qidian.module.media.recommend.RecommendFragment;
import com.ixberix.qidian.module.media.recommend.RecommendPresenter;
import com.ixberix.qidian.module.media.recommend.usecase.GetRecommendFirstVideos;
import com.ixberix.qidian.module.media.tv.TVFragment;
import com.ixberix.qidian.module.media.tv.TVPresenter;
import com.ixberix.qidian.module.media.tv.usecase.GetTvPlayList;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;
import net.obvitra.common.indicator.PositionIndicator;

public class MediaAdapter extends CustomFragmentStatePagerAdapter {
    /**
     * Page order: index i here matches case i in getItem and entry i in mTags, so changing one
     * means changing the other two.
     */
    private String[] mTitles = new String[]{"推荐", "看电视","听广播","找栏目"};

    private String[] mTags = new String[]{"recommend","tv","radio_channel","column"};



    public MediaAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItem(int position) {
        Fragment fragment;
        // Each case casts the fragment it just created to its own type so it can be passed to the
        // matching presenter's constructor.
        switch (position) {
            case 0:
                fragment = new RecommendFragment();
                new RecommendPresenter((RecommendFragment) fragment,new GetRecommendFirstVideos(),new PositionIndicator());
                break;
            case 1:
                fragment = new TVFragment();
                new TVPresenter((TVFragment) fragment,new TVModelImpl(),new GetTvPlayList());
                break;
            case 2:
                fragment = new RadioChannelNewFragment();
                new RadioChannelPresenter((RadioChannelNewFragment) fragment,new GetRadioMain(""),new RadioChannelModelImpl());
                break;
            case 3:
                fragment = new ColumnFragment();
                new ColumnPresenter((ColumnFragment) fragment, new ColumnModelImpl(),new GetColumnMainList(),new GetColumnBottomList());
                break;
            // Positions 0 to 3 never reach this branch; any other position gets an empty Fragment.
            default:
                fragment = new Fragment();

        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount returns mTitles.length, so mTitles and mTags must both hold four entries. A
        // position outside 0 to 3 throws ArrayIndexOutOfBoundsException here and in
        // getFragmentTag.
        return mTitles[position];
    }

    @Override
    public String getFragmentTag(int position) {
        return mTags[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

}
