/*
 * A fragment pager adapter over a channel list. Depending on type, it returns each channel's TV
 * fragment or its radio fragment, titles pages by class name and tags them by channel id.
 */
package com.ixberix.qidian.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

public class OnLineTvFragmentAdapter extends CustomFragmentStatePagerAdapter {
    private List<ChannelBean> mList;


    private String type = "tv";

    public OnLineTvFragmentAdapter(FragmentManager fm, List<ChannelBean> list) {
        super(fm);
        mList = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        ChannelBean item = mList.get(position);

        // Only the exact string tv selects the TV fragment; any other type, including null,
        // selects the radio fragment.
        if (TextUtils.equals("tv", type)) {
            return item.getTvFragment();
        } else {
            return item.getRadioFragment();
        }

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getClassName();
    }

    @Override
    public String getFragmentTag(int position) {
        // The tag is the channel id as text, so two channels with the same id would share a tag.
        return String.valueOf(mList.get(position).getId());
    }

    public List<ChannelBean> getList() {
        return mList;
    }
}
