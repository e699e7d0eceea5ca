/*
 * Supplies the three subscription tabs of a ViewPager and builds each page with its own presenter
 * on demand in getItem. Titles, tags and the switch cases all follow the same index order.
 * getCount fixes the count at three, so all of these must change together.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.module.subscription.follow.FollowFragment;
import com.ixberix.qidian.module.subscription.follow.FollowPresenter;
import com.ixberix.qidian.module.subscription.follow.usecase.GetFollow;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMatrix;
import com.ixberix.qidian.module.subscription.newrecommend.NewsRecommendListFragment;
import com.ixberix.qidian.module.subscription.newrecommend.NewsRecommendListPresenter;
import com.ixberix.qidian.module.subscription.submatrix.SubscriptionMatrixNewFragment;
import com.ixberix.qidian.module.subscription.usecase.SubData;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;
import net.obvitra.common.indicator.PositionIndicator;

public class SubAdapter extends CustomFragmentStatePagerAdapter {

    public SubAdapter(FragmentManager fm) {
        super(fm);
    }

    private String[] mTitles = {"起点号", "热门", "关注"};
    /**
     * Fragment tags line up with mTitles by index, one tag per page.
     */
    private String[] mTags = {"SubscriptionMatrixNewFragment", "NewsRecommendListFragment", "FollowFragment"};

    @Override
    public Fragment getItem(int position) {
        Fragment frg;
        // Each call creates a fresh fragment and presenter pair; this adapter keeps no reference
        // to the presenter.
        switch (position) {
            case 0:
                SubscriptionMatrixNewFragment subscriptionMatrixFragment =  new SubscriptionMatrixNewFragment();
                new MoreSubscriptionPresenter( new GetMatrix(),  subscriptionMatrixFragment);
                frg = subscriptionMatrixFragment;
                break;
            case 1:
                NewsRecommendListFragment recommendListFragments = new NewsRecommendListFragment();
                // The recommend fragment is given the same name as its tab title.
                recommendListFragments.setFramgentName("热门");
               new NewsRecommendListPresenter(recommendListFragments);
                frg = recommendListFragments;
                break;
            case 2:
                FollowFragment followFragment = new FollowFragment();
               new FollowPresenter(followFragment, new GetFollow(), new PositionIndicator(), new SubData() );
                frg = followFragment;
                break;
            // Positions outside 0 to 2 return an empty Fragment. With getCount at 3, the pager
            // does not ask for them.
            default:
                frg = new Fragment();
                break;
        }
        return frg;
    }

    @Override
    public int getCount() {
        // Hard-coded to match the three entries in mTitles and mTags. getPageTitle and
        // getFragmentTag index those arrays directly.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public String getFragmentTag(int position) {
        return mTags[position];
    }
}
