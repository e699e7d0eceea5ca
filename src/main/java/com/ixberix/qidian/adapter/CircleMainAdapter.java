/*
 * Supplies the three tabs of the circle section as fragments, with titles and tags taken from
 * parallel arrays indexed by position. Each time getItem is called it builds a new fragment.
 * Before returning it, the method pairs that fragment with a freshly created data use case through
 * the matching presenter constructor. Positions 0 to 2 map to a circle list with the post option
 * enabled, a square feed and a circle topic list.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.module.circle.CircleListItemFragment;
import com.ixberix.qidian.module.circle.CircleListMainFragment;
import com.ixberix.qidian.module.circle.CircleListPresenter;
import com.ixberix.qidian.module.circle.SquareFragment;
import com.ixberix.qidian.module.home.news.list.NewsListPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.MySubscriptionPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetCircleMain;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetCircleTopic;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetSquareMain;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

public class CircleMainAdapter extends CustomFragmentStatePagerAdapter {
    /**
     * Both arrays are indexed directly by position, so they must hold at least getCount() entries.
     * A longer pager would throw ArrayIndexOutOfBoundsException in getPageTitle or getFragmentTag.
     */
    private String[] mTitles = new String[]{"推荐", "广场", "圈子"};
    private String[] mTags = new String[]{"SameCityFragment", "SquareFragment", "CircleListItemFragment"};


    public CircleMainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mData = null;
        switch (position){
            case 0:
                CircleListMainFragment sameCityListFragment = new CircleListMainFragment();
                sameCityListFragment.setFragmentName("圈子");
                GetCircleMain circleMain = new GetCircleMain();
                sameCityListFragment.setisShowIssue(true);
                // The fragment and the use case are handed to the presenter at construction time.
                // The adapter itself keeps no reference to the presenter.
                CircleListPresenter circleListPresenter = new CircleListPresenter(sameCityListFragment, circleMain);
                mData = sameCityListFragment;
                break;
            case 1:
                // 广场
                SquareFragment mSquareFragment = new SquareFragment();
                GetSquareMain mSquareMain = new GetSquareMain();
                NewsListPresenter newsListPresenterByColumn = new NewsListPresenter(mSquareFragment, mSquareMain);

                mData = mSquareFragment;
                break;
            case 2:
                // 圈子
                CircleListItemFragment mCircle = new CircleListItemFragment();
                GetCircleTopic plush = new GetCircleTopic();
                MySubscriptionPresenter mMyPresenter = new MySubscriptionPresenter(plush,mCircle);
                mData = mCircle;
                break;
            // A plain empty Fragment keeps getItem from returning null. It is never reached while
            // getCount stays at 3.
            default:
                mData = new Fragment();
                break;
        }

        return mData;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Each position always yields the same tag, for example position 1 gives "SquareFragment", so
     * a page's tag is stable across calls.
     */
    @Override
    public String getFragmentTag(int position) {
        return mTags[position];
    }
}
