package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

/**
 * Live channel pager: one page per channel, built by ChannelBean.getOnLineFragment(); the page tag
 * is the channel id.
 */
public class OnLineVideoFragmentAdapter extends OnLineTvFragmentAdapter {

    public OnLineVideoFragmentAdapter(FragmentManager fm, List<ChannelBean> list) {
        super(fm, list);
    }

    @Override
    public Fragment getItem(int position) {
        return getList().get(position).getOnLineFragment();
    }
}
