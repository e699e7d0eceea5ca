/*
 * Supplies the fragments for a tabbed pager of circle subclasses, one page per SubClassBean with
 * the bean's subclass name as the tab title. The first page is a CircleListItemFragment driven by
 * a MySubscriptionPresenter; every later page is a SubscriptionClassFragment for its bean, wired
 * to a MoreSubscriptionPresenter built from fresh use cases. setList must run before the pager
 * asks for the count, titles or tags, since those read the list and the tag list it fills.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.module.circle.CircleListItemFragment;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.moresubscription.usecase.GetMoreSubscription;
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

public class CircleClassAdapter extends CustomFragmentStatePagerAdapter {

    /**
     * Null until setList is called; getCount, getPageTitle and getItem read it without a check.
     */
    private List<SubClassBean> list;

    /**
     * Holds one fragment tag per page index, filled by setList: "MySubscription" for index 0 and
     * "SubscriptionClass" for each later index.
     */
    private List<String> mTags = new ArrayList<>();

    public CircleClassAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<SubClassBean> getList() {
        return list;
    }

    public void setList(List<SubClassBean> list) {
        this.list = list;
        // Tags are appended without clearing mTags, so after a second call the list holds entries
        // from both calls, e.g. 3 then 5 items leave 8 tags, of which getFragmentTag reads indexes
        // 0 to 4.
        for (int i = 0; i < list.size(); i++) {
            if(i == 0){
                mTags.add("MySubscription");
            }else if(i == 1){
                mTags.add("SubscriptionClass");
            }else{
                mTags.add("SubscriptionClass");
            }
        }
    }
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            CircleListItemFragment circleListItemFragment = new CircleListItemFragment();
            // The presenter is not kept by this adapter, only the fragment is returned, and the
            // bean at index 0 is not passed to this page.
            new MySubscriptionPresenter(new GetMySubscription(new PositionIndicator()), circleListItemFragment);
            return circleListItemFragment;
        }else if(position == 1){
            // Indexes 1 to 5 and the code after the switch each build the same pairing: a
            // SubscriptionClassFragment for list.get(position) and a MoreSubscriptionPresenter
            // with new GetMoreSubscription, GetAreaSubscription, GetAreaList and GetAreaDis use
            // cases, each given its own PositionIndicator.
            SubscriptionClassFragment sbf = new SubscriptionClassFragment(list.get(position));
            MoreSubscriptionPresenter moreSubscriptionPresenter =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sbf,
                    new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                    , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
            return sbf;
        }
        switch (position) {
            case 2:
                SubscriptionClassFragment sb2 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter moreSubscriptionPresenter2 =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sb2,
                        new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                        , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return sb2;
            case 3:
                SubscriptionClassFragment sb3 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter moreSubscriptionPresenter3 =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sb3,
                        new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                        , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return sb3;
            case 4:
                SubscriptionClassFragment sb4 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter moreSubscriptionPresenter4 =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sb4,
                        new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                        , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return sb4;
            case 5:
                SubscriptionClassFragment sb5 = new SubscriptionClassFragment(list.get(position));
                MoreSubscriptionPresenter moreSubscriptionPresenter5 =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sb5,
                        new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                        , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
                return sb5;
        }
        // Positions 6 and above reach this point and get the same fragment and presenter setup as
        // positions 1 to 5.
        SubscriptionClassFragment sb = new SubscriptionClassFragment(list.get(position));
        MoreSubscriptionPresenter moreSubscriptionPresenter =   new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), sb,
                new GetAreaNew(),new GetAreaSubscription(new PositionIndicator())
                , new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
        return sb;

    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the pager shows exactly one page per bean.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getSubclassName();
    }

    @Override
    public String getFragmentTag(int position) {
        // Indexes mTags by page position, so it relies on setList having added at least as many
        // tags as there are pages.
        return mTags.get(position);
    }

}
