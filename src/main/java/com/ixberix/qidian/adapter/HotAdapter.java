package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.HotIndicatorBean;

import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;

/**
 * 热线页 ViewPager 适配器：每个 HotIndicatorBean 一页，页面由 HotIndicatorBean.getFragment() 生成。
 */
public class HotAdapter extends CustomFragmentStatePagerAdapter {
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
        return String.valueOf(mList.get(position).getId());
    }
}
