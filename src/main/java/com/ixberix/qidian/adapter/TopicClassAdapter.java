/*
 * Supplies a view pager with one fragment per SubClassBean in the list given to setList. Page 0 is
 * a CircleListItemFragment paired with a MySubscriptionPresenter, and every later page is a
 * SubscriptionClassFragment built from its own list entry and paired with a
 * MoreSubscriptionPresenter. setList has to run before the pager asks for pages, because getCount,
 * getPageTitle and getItem all read the list and would throw on a null one. Page titles come from
 * each entry's subclass name, and fragment tags come from mTags, which setList fills in step with
 * the list.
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

public class TopicClassAdapter extends CustomFragmentStatePagerAdapter {

	/**
	 * Page data: its size is the page count, entry i titles page i, and for i of 1 or more it also
	 * seeds that page's fragment.
	 */
	private List<SubClassBean> list;
	/**
	 * Tags parallel to the pages: index 0 gets "MySubscription" and every other index gets
	 * "SubscriptionClass". getFragmentTag reads this list by position, so it must be at least as
	 * long as the page list.
	 */
	private List<String> mTags=new ArrayList<>();

	public TopicClassAdapter(FragmentManager fm) {
		super(fm);
	}

	public List<SubClassBean> getList() {
		return list;
	}

	public void setList(List<SubClassBean> list) {
		this.list = list;
		// Appends one tag per entry to the tags already held; a three-entry list yields
		// MySubscription, SubscriptionClass, SubscriptionClass.
		for (int i=0;i<list.size();i++) {
			if (i==0){
				mTags.add("MySubscription");
			}else if (i==1){
				mTags.add("SubscriptionClass");
			}else {
				mTags.add("SubscriptionClass");
			}
		}
	}

	@Override
	public Fragment getItem(int position) {

		// Position 0 builds the subscription page, which does not read list.get(0). Every other
		// position builds the same class page from list.get(position), so a position past the end
		// of the list throws IndexOutOfBoundsException.
		if (position == 0) {

			//我的专题
			CircleListItemFragment f = new CircleListItemFragment();
			// The presenter is neither returned nor stored by this adapter; only the fragment goes
			// back to the pager.
			MySubscriptionPresenter p = new MySubscriptionPresenter(new GetMySubscription(new PositionIndicator()), f);
			return f;
		} else if (position == 1) {
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			// Each class page gets its own presenter and fresh use case objects, each given a new
			// PositionIndicator, so pages do not share these instances.
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
		} else if (position == 2) {
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
		}  else if (position == 3) {
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
		} else if (position == 4) {
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
		}else if (position == 5) {
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
		}
			// Positions from 6 upward reach this fall-through, which builds the same kind of page
			// as positions 1 to 5.
			SubscriptionClassFragment f = new SubscriptionClassFragment(list.get(position));
			MoreSubscriptionPresenter p = new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()), new SubscribeSubscription(), f,new GetAreaNew(),new GetAreaSubscription(new PositionIndicator()),new GetAreaList(new PositionIndicator()),new GetAreaDis(new PositionIndicator()));
			return f;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles come straight from the entry at the position, page 0 included.
		return list.get(position).getSubclassName();
	}

	@Override
	public String getFragmentTag(int position) {
		return mTags.get(position);
	}
}
