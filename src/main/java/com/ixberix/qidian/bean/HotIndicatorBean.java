/*
 * Stores a tab name and id and turns the name into a ready-made list page. getFragment picks a
 * fragment, a use case and a presenter by exact name match and wires them together before
 * returning the fragment. Three fixed names get a HotListFragment with a GetHotList use case that
 * differs mainly in which indicator it is given, while every other name gets a HotListNewFragment
 * backed by GetHotNewsList. Each presenter is constructed with the fragment and use case, and its
 * reference is discarded.
 */
package com.ixberix.qidian.bean;

import androidx.fragment.app.Fragment;

import com.ixberix.qidian.module.hotline.normal.HotListFragment;
import com.ixberix.qidian.module.hotline.normal.HotListNewFragment;
import com.ixberix.qidian.module.hotline.normal.HotListPresenter;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotFirst;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotList;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotNewsList;
import com.ixberix.qidian.module.media.recommend.RecommendFragment;
import com.ixberix.qidian.module.media.recommend.RecommendPresenter;
import com.ixberix.qidian.module.media.recommend.usecase.GetRecommendVideos;

import java.io.Serializable;

import net.obvitra.common.indicator.DcIndicator;
import net.obvitra.common.indicator.GmIndicator;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.indicator.TmIndicator;

public class HotIndicatorBean implements Serializable {

    /**
     * Read by getFragment to choose the page type; the comparisons are exact, so any change in
     * spacing or characters sends a name to the default branch.
     */
    private String Name;
    private int id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Builds a new fragment on every call, so callers that need a single instance should keep the
     * result. For example, the name 关注 yields a HotListFragment whose GetHotList has a GmIndicator
     * and no issue display set, while an unlisted name yields a HotListNewFragment.
     */
    public Fragment getFragment() {
        String name = getName();
        // Only these three names take the GetHotList path; each is then handled by its own check
        // below.
        if (name.equals("投诉") || name.equals("起点帮") || name.equals("关注")) {
            if (name.equals("起点帮")) {
                HotListFragment mFragment = new HotListFragment();
                mFragment.setFragmentName(name);
                GetHotList mUseCase = new GetHotList(this,new PositionIndicator());
                // The 起点帮 case differs from the 投诉 case by this TmIndicator, since both turn on
                // issue display.
                mUseCase.setTmIndicator(new TmIndicator());
                mFragment.setisShowIssue(true);
                new HotListPresenter(mFragment,mUseCase,new GetHotFirst(this));
                return mFragment;
            }
            if (name.equals("关注")) {
                HotListFragment mFragment = new HotListFragment();
                mFragment.setFragmentName(name);
                GetHotList mUseCase = new GetHotList(this,new PositionIndicator());
                mUseCase.setGmIndicator(new GmIndicator());
                new HotListPresenter( mFragment,mUseCase,new GetHotFirst(this));
                return mFragment;
            }
            if (name.equals("投诉")) {
                HotListFragment mFragment = new HotListFragment();
                mFragment.setFragmentName(name);
                mFragment.setisShowIssue(true);
                GetHotList mUseCase = new GetHotList(this,new PositionIndicator());
                mUseCase.setDIndicator(new DcIndicator());
                new HotListPresenter( mFragment,mUseCase,new GetHotFirst(this));
                return mFragment;
            }
            RecommendFragment mFragment = new RecommendFragment();
            new RecommendPresenter(mFragment, new GetRecommendVideos(), new PositionIndicator());
            return mFragment;
        } else {

            HotListNewFragment mFragment = new HotListNewFragment();
            mFragment.setFragmentName(name);
            // Unlike the GetHotList path, this use case is not given the bean, and the presenter
            // is built without a GetHotFirst.
            GetHotNewsList mUseCase = new GetHotNewsList(new PositionIndicator());
            mFragment.setisShowIssue(true);
            new HotListPresenter(mFragment,mUseCase);
            return mFragment;
        }
    }

}
