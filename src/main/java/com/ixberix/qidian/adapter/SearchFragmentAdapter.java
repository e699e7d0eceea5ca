/*
 * Supplies the seven search-result tabs of a ViewPager, creating a NewsSearchFragment with its
 * presenter for each tab. setKey stores the keyword locally and in a global constant, then posts a
 * SearchChangeEvent so pages already created can react.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.SearchChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchFragment;
import com.ixberix.qidian.module.home.news.search.NewsSearchPresenter;
import com.ixberix.qidian.module.home.news.search.usecase.SearchNews;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchFragmentAdapter extends CustomFragmentStatePagerAdapter {

    private String key = "";
    public SearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
    private String[] mTitles = {"综合", "专题", "视频", "起点号", "直播", "帮忙", "电视"};

    public String getKey() {
        return key;
    }

    /**
     * Constants.KEY_WORD is written before the event is posted, so subscribers handling the event
     * can already read the new keyword from it.
     */
    public void setKey(String key) {
        this.key = key;
        Constants.KEY_WORD = key;
        LogUtil.d("postEvent");
        EventBus.getDefault().post(new SearchChangeEvent(key));
    }

    @Override
    public Fragment getItem(int position) {
        NewsSearchFragment frgList = new NewsSearchFragment();
        // Tab types start at 1: position 0 gives type 1 and position 6 gives type 7.
        frgList.setType(position+1);
        new NewsSearchPresenter(frgList,new SearchNews());
        return frgList;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
