/*
 * Feeds a fragment pager from a list of beans held by reference. The count, the titles, the page
 * fragments and the fragment tags are all read from the bean at the same index.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.HotIndicatorBean;

import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

/**
 * Hotline pager: one page per HotIndicatorBean, built by HotIndicatorBean.getFragment().
 */
public class HotAdapter extends CustomFragmentStatePagerAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list are what the pager
     * reads next.
     */
    private List<HotIndicatorBean> mList;

    public HotAdapter(FragmentManager fm, List<HotIndicatorBean> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public String getFragmentTag(int position) {
        // The tag is the bean id as text, so id 7 gives "7". Two beans with the same id therefore
        // share a tag.
        return String.valueOf(mList.get(position).getId());
    }
}
