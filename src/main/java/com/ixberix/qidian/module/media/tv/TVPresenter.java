/*
 * Drives a TV channel screen for the view it is given. getTVs loads channels from the model, marks
 * the one whose id equals nowSelectId, and hands the view a mixed list: that channel, a TVListBean
 * of all channels, then its categories or one placeholder. getTVMenu runs GetTvPlayList to get a
 * program list. loadMore runs GetMoreList to get further pages of a category, with the Indicator
 * as the page cursor. Every callback returns early once onDestroy has cleared the view.
 */
package com.ixberix.qidian.module.media.tv;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.TVListBean;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.model.tv.ITVModel;
import com.ixberix.qidian.module.media.tv.usecase.GetMoreList;
import com.ixberix.qidian.module.media.tv.usecase.GetTvPlayList;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Source;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

public class TVPresenter implements TVContract.Presenter {

    /**
     * Category id of the previous loadMore call, 0 before any call; when the next id differs, the
     * Indicator is reset so paging restarts for that category.
     */
    private int lastId = 0;
    private TVContract.View mView;
    private ITVModel mModel;
    private GetMoreList getMoreList;
    private GetTvPlayList getTvPlayList;
    /**
     * Set only by the six-argument constructor and null otherwise; it is passed to the model on
     * each getTVs, where the value "0" also publishes the channel ids.
     */
    private String tvTypeId;
    /**
     * Page cursor: getTVs resets it, and loadMore asks for getCurrentIndex() + 1 and reports each
     * non-empty page through onLoadSuccess.
     */
    private Indicator mIndicator;
    private int nowSelectId = 0;  // 当前选中的ID

    @Override
    public void setNowSelectId(int nowSelectId) {
        this.nowSelectId = nowSelectId;
    }

    /**
     * Collaborators that are not passed stay null; each constructor binds itself to the view only
     * after its fields are assigned.
     */
    public TVPresenter(TVContract.View view, ITVModel model) {
        mView = view;
        mModel = model;
        mView.bindPresenter(this);
    }

    public TVPresenter(TVContract.View view, ITVModel model, GetTvPlayList getTvPlayList) {
        mView = view;
        mModel = model;
        this.getTvPlayList = getTvPlayList;
        mView.bindPresenter(this);
    }

    public TVPresenter(TVContract.View view, ITVModel model, GetTvPlayList getTvPlayList, GetMoreList getMoreList, Indicator indicator) {
        mView = view;
        mModel = model;
        this.getTvPlayList = getTvPlayList;
        this.getMoreList = getMoreList;
        mIndicator = indicator;
        mView.bindPresenter(this);
    }

    public TVPresenter(TVContract.View view, ITVModel model, GetTvPlayList getTvPlayList, GetMoreList getMoreList, Indicator indicator, String id) {
        mView = view;
        mModel = model;
        this.getTvPlayList = getTvPlayList;
        this.getMoreList = getMoreList;
        mIndicator = indicator;
        tvTypeId = id;
        mView.bindPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Only drops the view; requests already started still finish, and their callbacks then
        // return without touching it.
        mView = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void getTVs(boolean forceUpdate) {
        if (mModel == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.resetIndex();
        }
        if (forceUpdate) {
            mModel.refreshCache();
        }
        final Source.CallBack mMallBack = new Source.CallBack<List<TVBean>>() {
            @Override
            public void onSuccess(List<TVBean> model) {
                LogUtil.d("!@#!@#");
                if (mView == null) {
                    return;
                }
                LogUtil.d("success ");
                mView.refreshComplete();
                if (model != null && !model.isEmpty()) {
                    int selectId = TVPresenter.this.nowSelectId;
                    int position = 0;
                    String ids = "";
                    // Builds a comma list of all ids and finds the selected position. For example,
                    // ids 3, 7, 9 with nowSelectId 7 give ids "3,7,9," and position 1, while
                    // nowSelectId 5 matches nothing and keeps position 0; with duplicate ids the
                    // last match wins.
                    for (int i = 0; i < model.size(); i++) {
                        ids = ids + model.get(i).getId() + ",";
                        if (model.get(i).getId() == selectId) {
                            position = i;
                        }
                    }
                    // Only type id "0" stores the joined ids, trailing comma included, in
                    // Constants.TV_INDEX.
                    if ("0".equals(tvTypeId)) {
                        LogUtil.d("typeid =" + tvTypeId + "---" + ids);
                        Constants.TV_INDEX = ids;
                    }
                    model.get(position).setCheck(true);

                    // Raw list because its items differ in type: selected channel first, the
                    // all-channels wrapper second, then category rows.
                    List tvBeans = new ArrayList();
                    tvBeans.add(model.get(position));
                    TVListBean tvListBean = new TVListBean();
                    tvListBean.setTvBeans(model);
                    tvBeans.add(tvListBean);
                    LogUtil.d("---" + (model.get(position).getCateLists() != null && model.get(position).getCateLists().size() > 0));

                    if (model.get(position).getCateLists() != null && model.get(position).getCateLists().size() > 0) {
                        LogUtil.d("size = " + model.get(position).getCateLists() + "---");
                        tvBeans.addAll(model.get(position).getCateLists());
                    } else {
                        LogUtil.d("add empty bean---");
                        List<NewsListBean> tvlist = new ArrayList<>();
                        NewsListBean beantv = new NewsListBean();
                        // list type of the empty placeholder item
                        beantv.setListType(92939);
                        tvlist.add(beantv);

                        tvBeans.addAll(tvlist);
                    }
                    mView.showListData(tvBeans, false);
                } else {
                    mView.showEmpty();
                }


            }

            @Override
            public void onFail(Throwable e) {
                if (mView == null) {
                    return;
                }
                LogUtil.d("fail");
                // A failed load shows the network error and ends the refresh without calling
                // showListData.
                mView.showNetError();
                mView.refreshComplete();
            }
        };
        mModel.getTV(mMallBack, tvTypeId);
    }

    /**
     * 获取电视节目
     *
     * @param id
     */
    @Override
    public void getTVMenu(String id) {
        // The id goes to GetTvPlayList unchanged; the program list is shown at position 0, and an
        // error ends the refresh before showing the network error.
        GetTvPlayList.RequestValues requestValue = new GetTvPlayList.RequestValues(id);
        UseCaseHandler.getInstance().execute(getTvPlayList, requestValue,
                new UseCase.UseCaseCallback<GetTvPlayList.ResponseValues>() {
                    @Override
                    public void onSuccess(GetTvPlayList.ResponseValues response) {
                        if (mView == null) {
                            return;
                        }
                        mView.refreshComplete();
                        List<VideoProgramBean> result = response.getVideos();
                        mView.showTvMenu(result, 0);
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.refreshComplete();
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void loadMore(int id) {
        // Example: calling loadMore(5) twice keeps the cursor, while loadMore(8) after loadMore(5)
        // resets it first; with the cursor at 2, page 3 of category "8" is requested.
        if (id != lastId) {
            mIndicator.resetIndex();
        }
        lastId = id;
        GetMoreList.RequestValues requestValue = new GetMoreList.RequestValues(false, id + "", mIndicator.getCurrentIndex() + 1);
        UseCaseHandler.getInstance().execute(getMoreList, requestValue,
                new UseCase.UseCaseCallback<GetMoreList.ResponseValue>() {
                    @Override
                    public void onSuccess(GetMoreList.ResponseValue response) {
                        List<NewsListBean> result = response.getVideos();
                        if (mView == null) {
                            return;
                        }
                        // The footer is hidden either way; only a non-empty page is shown and
                        // reported to the Indicator, and otherwise the view shows no more.
                        if (result != null && result.size() > 0) {
                            mView.showLoadingFooter(false);
                            mView.showListData(result, true);
                            mIndicator.onLoadSuccess(result);
                        } else {
                            mView.showLoadingFooter(false);
                            mView.showNoMore();
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed page only hides the footer; no error is shown and the Indicator
                        // is not told.
                        if (mView != null) {
                            mView.showLoadingFooter(false);
                        }
                    }
                });
    }

}
