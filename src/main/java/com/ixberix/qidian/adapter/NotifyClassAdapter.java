/*
 * A fragment pager adapter that creates one notification page per NotifyClassBean. Each page is a
 * new NotifyFragment paired with a presenter built on the user-notification use case and titled by
 * the bean's name. setList must be called before the pager asks for the count, titles or tags,
 * because list starts null and those methods dereference it.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.NotifyClassBean;
import com.ixberix.qidian.module.mine.usecase.GetUserNotifyData;
import com.ixberix.qidian.module.mine.usercenter.notify.NotifyFragment;
import com.ixberix.qidian.module.subscription.mysubscription.MySubscriptionPresenter;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

public class NotifyClassAdapter extends CustomFragmentStatePagerAdapter {

    /**
     * setList appends one tag per page here.
     */
    private List<String> mTags = new ArrayList<>();
    private List<NotifyClassBean> list;

    public List<NotifyClassBean> getList() {
        return list;
    }

    public NotifyClassAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<NotifyClassBean> list) {
        this.list = list;
        // All three branches add the same string, so every page gets an identical tag.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mTags.add("MySubscription");
            } else if (i == 1) {
                mTags.add("MySubscription");
            } else {
                mTags.add("MySubscription");
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        NotifyFragment fragment;
        // Both branches build the page the same way: a presenter is constructed with the fragment
        // and not stored here, and then the bean at this position is handed to the fragment.
        if (position == 0) {
            fragment = new NotifyFragment();
            new MySubscriptionPresenter(new GetUserNotifyData(), fragment);
            fragment.setNotifyClassBean(list.get(position));
        } else {
            fragment = new NotifyFragment();

            new MySubscriptionPresenter(new GetUserNotifyData(), fragment);
            fragment.setNotifyClassBean(list.get(position));
        }
        return fragment;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles come from each bean's name.
        return list.get(position).getName();
    }

    @Override
    public String getFragmentTag(int position) {
        return mTags.get(position);
    }
}
