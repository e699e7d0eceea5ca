package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

/**
 * 首页频道 ViewPager 适配器：每个频道一页，页面由 ChannelBean.getFragment(position) 生成，
 * 页面 tag 为频道 id（NewsFragment 按此 tag 移除旧页面）。
 */
public class NewsFragmentAdapter extends CustomFragmentStatePagerAdapter {
    private List<ChannelBean> mList;

    public NewsFragmentAdapter(FragmentManager fm, List<ChannelBean> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position).getFragment(position);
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
        return String.valueOf(mList.get(position).getId());
    }

    public List<ChannelBean> getList() {
        return mList;
    }
}
