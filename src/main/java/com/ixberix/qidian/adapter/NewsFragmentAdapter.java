package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

/**
 * Home channel pager: one page per channel, built by ChannelBean.getFragment(position); the page
 * tag is the channel id (NewsFragment removes old pages by that tag).
 */
public class NewsFragmentAdapter extends OnLineTvFragmentAdapter {

    public NewsFragmentAdapter(FragmentManager fm, List<ChannelBean> list) {
        super(fm, list);
    }

    @Override
    public Fragment getItem(int position) {
        return getList().get(position).getFragment(position);
    }
}
