/*
 * Loads one page of video list items for a channel and passes them to the use case callback,
 * shaping the list by the channel's class name. The shared Indicator holds the paging state. A
 * request that is not load-more resets it, the page asked for is getCurrentIndex() - 1, and each
 * non-empty list is reported to onLoadSuccess. prevLives splits items into this-week and next-week
 * groups under header strings. h24 puts a placeholder item first on a first load. afterLives and
 * the remaining class names pass the server list through. An IOException from any API call becomes
 * onError.
 */
package com.ixberix.qidian.module.online.video.list.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.PrevLives;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

/**
 * 请求新闻列表用例
 */
public class GetOnLineVideoList extends UseCase<GetOnLineVideoList.RequestValues, GetOnLineVideoList.ResponseValues> {
    /**
     * Kept across calls, so paging state carries over from one execution to the next.
     */
    private Indicator mIndicator;
    private boolean hasPre = false;
    private ChannelBean mChannel;

    public GetOnLineVideoList(ChannelBean mChannel, Indicator indicator) {
        this.mChannel = mChannel;
        this.mIndicator = indicator;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {

            //更新
            boolean isLoadMore = requestValues.isLoadMore();
            // A first load or refresh resets the index so the request starts again from the first
            // page.
            if (!isLoadMore) {
                mIndicator.resetIndex();
            }

            if (TextUtils.equals("prevLives", mChannel.getClassName())) {
                // This overload is called without the class name, unlike the other branches.
                ResultBean<List<NewsListBean>> result = CNWestApi.getVideoRecommendLists(mIndicator.getCurrentIndex() - 1);
                // 混合列表：分组标题字符串与 NewsListBean
                List dataList = new ArrayList<>();
                // A null result or null data goes straight to onError further down.
                List<NewsListBean> mPrevLives = result != null ? result.getData() : null;
                if (mPrevLives != null) {
                    // Both grouping loops read the items back through prevLives.getList().
                    PrevLives prevLives = new PrevLives();
                    prevLives.setList(mPrevLives);

                    List<NewsListBean> thisWeek = new ArrayList<>();
                    List<NewsListBean> nextWeek = new ArrayList<>();

                    for (int position = 0; position < prevLives.getList().size(); position++) {
                        NewsListBean bean = prevLives.getList().get(position);
                        LogUtil.d("title = " + bean.getTitle());
                        // Items with duringTime 0 go to thisWeek and items with 1 go to nextWeek;
                        // any other value lands in neither group and is dropped. For example,
                        // durations 0, 1, 0, 2 give the 本周 header, items 0 and 2, the 下周 header
                        // and item 1, and item 3 is lost.
                        if (bean.getDuringTime() == 0) {
                            thisWeek.add(bean);
                        }
                    }

                    for (int position = 0; position < prevLives.getList().size(); position++) {
                        NewsListBean bean = prevLives.getList().get(position);
                        if (bean.getDuringTime() == 1) {
                            nextWeek.add(bean);
                        }
                    }

                    // A header is added only when its group has items. If every item has another
                    // duringTime, the list stays empty but is still reported as success.
                    if (thisWeek.size() > 0) {
                        dataList.add("本周");
                        dataList.addAll(thisWeek);
                    }

                    if (nextWeek.size() > 0) {
                        dataList.add("下周");
                        dataList.addAll(nextWeek);
                    }

                    // The raw list of headers and beans goes in as a List<NewsListBean>, so
                    // consumers must check each element's type. The indicator is also given the
                    // headers.
                    ResponseValues values = new ResponseValues(dataList);
                    if (values.getNewsListBeans() != null && values.getNewsListBeans().size() > 0) {
                        mIndicator.onLoadSuccess(values.getNewsListBeans());
                    }
                    // Success is reported even for an empty grouped list.
                    getUseCaseCallback().onSuccess(values);
                } else {
                    getUseCaseCallback().onError();
                }

            } else {
                List dataList = new ArrayList<>();
                // For this branch the API also receives the class name.
                ResultBean<List<NewsListBean>> result = CNWestApi.getVideoRecommendLists(mIndicator.getCurrentIndex() - 1, mChannel.getClassName());
                if (TextUtils.equals("afterLives", mChannel.getClassName())) {
                    // For afterLives, null data is reported as an error rather than as an empty
                    // success.
                    if (result.getData() != null) {
                        List<NewsListBean> newsListBeans = result.getData();
                        ResponseValues values = new ResponseValues(newsListBeans);
                        if (newsListBeans.size() > 0) {
                            mIndicator.onLoadSuccess(newsListBeans);
                        }

                        getUseCaseCallback().onSuccess(values);
                    } else {
                        getUseCaseCallback().onError();
                    }
                } else if (TextUtils.equals("h24", mChannel.getClassName())) {
                    if (result.getData() != null) {
                        List<NewsListBean> newsListBeans = result.getData();

                        // 首次加载时在列表头部插入占位条目
                        if (!isLoadMore && !newsListBeans.isEmpty()) {
                            NewsListBean temp = new NewsListBean();
                            temp.setTitle("123");
                            temp.setListPicUrl(newsListBeans.get(0).getListPicUrl());
                            // Inserts into the list object taken from the result, so the
                            // placeholder ends up in the API's returned data.
                            newsListBeans.add(0, temp);
                        }


                        ResponseValues values = new ResponseValues(newsListBeans);
                        if (newsListBeans.size() > 0) {
                            mIndicator.onLoadSuccess(newsListBeans);
                        }

                        getUseCaseCallback().onSuccess(values);
                    } else {
                        getUseCaseCallback().onError();
                    }
                } else {
                    // Other class names pass null data on as a success with a null list, and the
                    // indicator is not called.
                    ResponseValues values = new ResponseValues(result.getData());
                    if (values.getNewsListBeans() != null && values.getNewsListBeans().size() > 0) {
                        mIndicator.onLoadSuccess(values.getNewsListBeans());
                    }

                    getUseCaseCallback().onSuccess(values);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }


    /**
     * The same three flags as a request elsewhere. In this use case, executeUseCase reads only
     * isLoadMore.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;
        private int mId;
        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, int id, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mId = id;
            mIsLoadMore = isLoadMore;
        }

        public int getmId() {
            return mId;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    /**
     * Holds the page's items, which may include header strings for prevLives. hasPre stays false
     * unless setHasPre is called.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private List<NewsListBean> newsListBeans;
        private boolean hasPre = false;


        public ResponseValues(List<NewsListBean> newsListBeans) {
            this.newsListBeans = newsListBeans;
        }

        public List<NewsListBean> getNewsListBeans() {
            return newsListBeans;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }
    }
}
