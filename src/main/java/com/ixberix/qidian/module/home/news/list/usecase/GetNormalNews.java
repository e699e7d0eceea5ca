/*
 * Builds one page of a normal channel list. On a first load it resets the indicator and may put
 * header items before the news: weather data for a city channel and a county tab list for a
 * broadcast city channel, both only when no county is chosen. It then optionally refreshes the
 * source and reads the news page through a NewsSpecification, appending the items after any
 * headers.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.BroadcastCountyBean;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.CountyBean;
import com.ixberix.qidian.bean.CountyListBean;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsBannerBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubCateListBean;
import com.ixberix.qidian.repository.news.specification.NewsSpecification;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.StrParseUtil;

/**
 * 加载正常频道数据
 */

public class GetNormalNews extends GetNews {
    /**
     * Rebuilt on each executeUseCase, so headers and news from an earlier call never carry over;
     * the helper methods add to it.
     */
    private List mList;
    private NewsSpecification newsSpec;

    public GetNormalNews(String classId) {
        super(classId);
    }

    public GetNormalNews(ChannelBean channel) {
        super(channel);
    }

    @Override
    protected void executeUseCase(GetNews.RequestValues values) {
        mList = new ArrayList();

        // A first load, as opposed to a load-more, starts again from the indicator's first index.
        if (!values.isLoadMore()) {
            mIndicator.resetIndex();
        }

        LogUtil.d("RequestParams pageindex = " + mIndicator.getCurrentIndex());

        // Page size is fixed at 20. The key is the county id when one is set, else the class id;
        // e.g. class "12" with county "34" queries "34". A missing drama id becomes the empty
        // string.
        newsSpec = new NewsSpecification(mIndicator.getCurrentIndex(),
                20,
                TextUtils.isEmpty(mCountyId) ? mClassId : mCountyId,
                TextUtils.isEmpty(mDramaId) ? "" : mDramaId);

        try {
            if (!values.isLoadMore()) {
                // Headers are added only on a first load, so a load-more page holds news items
                // only.
                if (TextUtils.isEmpty(mCountyId) && mIsCityClass) {
                    getWeatherData();
                }

                if (TextUtils.isEmpty(mCountyId) && mIsBroadcastCityClass) {
                    getNewsClassListCountyData(subNewsClassTypeId);
                }

            }

            if (values.isNeedRefresh()) {
                // The refresh uses the same spec as the read below and runs only when the caller
                // asks for it.
                mSource.refreshNews(newsSpec);
            }


        } catch (Exception e) {
            // Failures while adding headers or refreshing are only logged, and the news read below
            // still runs with this call's spec, set above.
            e.printStackTrace();
        }

        try {
            List<NewsListBean> newsData = mSource.getNews(newsSpec);

            if (null != newsData) {
                // The indicator advances only when data comes back; a null result leaves it
                // unchanged and still reports success with just the headers.
                mIndicator.onLoadSuccess(newsData);
                mList.addAll(newsData);
            }
        } catch (Exception e) {
            // A failed read drops the headers built above and reports only onError.
            getUseCaseCallback().onError();
            e.printStackTrace();
            return;
        }

        ResponseValues responseValues = new ResponseValues(mList);

        getUseCaseCallback().onSuccess(responseValues);
    }

    @SuppressWarnings("unchecked")
    private void getBannerData() throws Exception {
        ResultBean<List<NewsListBean>> result = CNWestApi.getNewsBanner(mClassId);
        if (result.isSuccess() && result.getData() != null &&
                !result.getData().isEmpty()) {
            // A live channel gets a header built from the first banner entry; other channels get
            // the whole list; nothing is added when the result fails or is empty.
            if (mIsLive) {
                LogUtil.d("setlive " + result.getData().get(0).getTitle());
                LiveHeaderBean bean = new LiveHeaderBean();
                bean.setmVideoUrl(result.getData().get(0).getVideoUrl());
                // The live header records the class id, parsed as a number, as its selection.
                bean.setSelect(StrParseUtil.parseInt(mClassId));
                bean.setTitle(result.getData().get(0).getTitle());
                mList.add(bean);
            } else {

                NewsBannerBean bean = new NewsBannerBean();
                bean.setBanners(result.getData());
                mList.add(bean);
            }
        }
    }

    private void getWeatherData() throws Exception {
        ResultBean resultBean = CNWestApi.getWeatherData(mClassName);
        if (null != resultBean) {
            // The weather data object is added as returned, even if it is null.
            mList.add(resultBean.getData());
        }
    }

    private void getCountyData() throws Exception {
        ResultBean<List<CountyBean>> resultBean = CNWestApi.getCountyListData(mClassId);
        if (null != resultBean && resultBean.getData().size() > 0) {
            mList.add(new CountyListBean(resultBean.getData()));
        }

    }

    private void getNewsClassListCountyData(int subNewsClassTypeId) throws Exception {
        ResultBean<List<BroadcastCountyBean>> resultBean = CNWestApi.getNewsClassListData(String.valueOf(subNewsClassTypeId));
        if (null != resultBean && resultBean.getData().size() > 0) {
            // The first county is marked selected before the list is wrapped in one
            // SubCateListBean.
            resultBean.getData().get(0).setSelect(true);
            SubCateListBean subCateListBean = new SubCateListBean();
            subCateListBean.setBroadcastCountyBeans(resultBean.getData());
            mList.add(subCateListBean);
        }

    }
}
