/*
 * Supplies the pages of a fragment state pager for subscription categories, with one page per
 * SubClassBean in the list given to setList. Page 0 is a MySubscriptionFragment wired to a
 * MySubscriptionPresenter. Every later page is a SubscriptionClassFragment for its own list entry,
 * wired to a MoreSubscriptionPresenter. Page titles come from each entry's subclass name, and
 * fragment tags come from mTags, which only setList fills. setList must therefore run before the
 * pager asks for a count, title, tag or any page above 0.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.moresubscription.usecase.GetMoreSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.MySubscriptionFragment;
import com.ixberix.qidian.module.subscription.mysubscription.MySubscriptionPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassFragment;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaDis;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaList;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaNew;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMySubscription;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;
import net.obvitra.common.indicator.PositionIndicator;

public class SubClassAdapter extends CustomFragmentStatePagerAdapter {

    private SubClassBean subClassBean;

    /**
     * Category entries backing the pages. The field stays null until setList runs, and getCount,
     * getPageTitle and getItem for positions above 0 all dereference it.
     */
    private List<SubClassBean> list;


    public SubClassAdapter(FragmentManager fm, SubClassBean subClassBean) {
        super(fm);
        this.subClassBean = subClassBean;
    }

    public List<SubClassBean> getList() {
        return list;
    }

    /**
     * Stores the list and appends one tag per entry: "MySubscription" for index 0 and
     * "SubscriptionClass" for every other index. For a list of 4 entries, mTags gains
     * MySubscription followed by three SubscriptionClass tags. mTags is appended to rather than
     * cleared, and getFragmentTag reads it by position.
     */
    public void setList(List<SubClassBean> list) {
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mTags.add("MySubscription");
            } else if (i == 1) {
                mTags.add("SubscriptionClass");
            } else {
                mTags.add("SubscriptionClass");
            }
        }
    }

    private String[] mTitles = {"我的", "推荐", "融媒", "政务", "国企", "学校"};

    /**
     * Fragment tag for each page position, filled only by setList.
     */
    private List<String> mTags = new ArrayList<>();

    /**
     * Builds a new fragment and presenter on every call. Position 0 needs no list entry. Every
     * other position, including 6 and above through the default branch, passes list.get(position)
     * to the fragment, so position must be below the list size.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                MySubscriptionFragment fragment = new MySubscriptionFragment();
                // The presenter receives the fragment as its view. The adapter keeps no reference
                // to the presenter and returns only the fragment.
                MySubscriptionPresenter mMySubscriptionPresenter = new MySubscriptionPresenter(new GetMySubscription(new PositionIndicator()), fragment);
                return fragment;
            case 1:
                SubscriptionClassFragment fragment1 = new SubscriptionClassFragment(list.get(position));
                // Each category page gets its own use-case instances, and each of the four
                // indicator-taking ones gets a new PositionIndicator, so no indicator object is
                // shared between pages.
                MoreSubscriptionPresenter mMoreSubscriptionPresenter = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment1, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment1;
            case 2:
                SubscriptionClassFragment fragment2 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter mMoreSubscriptionPresenter2 = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment2, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment2;
            case 3:
                SubscriptionClassFragment fragment3 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter mMoreSubscriptionPresenter3 = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment3, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment3;
            case 4:
                SubscriptionClassFragment fragment4 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter mMoreSubscriptionPresenter4 = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment4, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment4;
            case 5:
                SubscriptionClassFragment fragment5 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter mMoreSubscriptionPresenter5 = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment5, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment5;
            // Same wiring as cases 1 to 5, applied to positions 6 and above.
            default:
                SubscriptionClassFragment fragment6 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter mMoreSubscriptionPresenter6 = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), fragment6, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return fragment6;
        }

    }

    @Override
    public int getCount() {
        // One page per list entry, so page 0 also consumes the first entry even though its
        // fragment does not use it.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the entry's subclass name for every page, including page 0.
        return list.get(position).getSubclassName();
    }

    @Override
    public String getFragmentTag(int position) {
        // Returns the tag for the page at position from mTags. position must be below the number
        // of tags setList has appended.
        return mTags.get(position);
    }
}
