/*
 * Loads one page of list items for a hot-line channel, choosing the request by the exact channel
 * name: "热线", "关注", "起点帮" or "投诉", with any other name loading videos by channel id. Each branch
 * has its own Indicator for paging. A request that is not load-more resets that indicator before
 * its current index is sent, and on page 1 extra header beans are put ahead of the news items. A
 * non-empty page is handed to the indicator's onLoadSuccess, and the outcome goes to the use-case
 * callback. The "关注" branch does its loading inside the callback it gives to CNWestApi.getUser.
 */
package com.ixberix.qidian.module.hotline.normal.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CommonCallBack;
import com.ixberix.qidian.bean.HotIndicatorBean;
import com.ixberix.qidian.bean.NewsDCHotLineBean;
import com.ixberix.qidian.bean.NewsHotLineBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsOwnHotLineBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

public class GetHotList extends UseCase<GetHotList.RequestValues, GetHotList.ResponseValues> {

    public void setSubCateId(String subCateId) {
        // Sent as the sub-category argument of getHotLists in the "热线" branch. It stays null until
        // this setter is called.
        this.subCateId = subCateId;
    }

    private String subCateId;
    /**
     * The name picks the branch and the id is used only by the video branch. A null channel makes
     * getName throw inside the try, which reports onError.
     */
    private HotIndicatorBean mChannel;
    /**
     * Used for paging by both the "起点帮"/"投诉" branch and the video branch.
     */
    private Indicator mIndicator;

    /**
     * Used by the "关注" branch. It must be set through setGmIndicator before that branch runs, or
     * the NullPointerException becomes onError.
     */
    private Indicator GmIndicator;
    /**
     * Only refreshIndicator reads this. No branch of executeUseCase uses it.
     */
    private Indicator DIndicator;
    /**
     * Used by the "热线" branch. It must be set through setTmIndicator first, or calling
     * getCurrentIndex fails and the request reports onError.
     */
    private Indicator TmIndicator;

    public GetHotList(HotIndicatorBean channelBean, Indicator Indicator) {
        mChannel = channelBean;
        mIndicator = Indicator;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            boolean isLoadMore = requestValues.isLoadMore();
            LogUtil.d("name = " + mChannel.getName());
            if (mChannel.getName().equals("热线")) {
                if (!isLoadMore) {
                    // The reset has to come before the index is read, so that a fresh load asks
                    // for the first page and not the page after the last one loaded.
                    TmIndicator.resetIndex();
                }
                ResultBean<NewsHotLineBean> tmResult = CNWestApi.getHotLists(TmIndicator.getCurrentIndex(), subCateId);
                // A null result or null data is reported as onError.
                if (tmResult == null || tmResult.getData() == null) {
                    getUseCaseCallback().onError();
                    return;
                }
                // The list returned by getList is stored as it is, so the header insert below
                // changes that same list.
                ResponseValues responseValues = new ResponseValues(tmResult.getData().getList());
                // add热点
                if ((TmIndicator.getCurrentIndex() == 1)
                        && (tmResult.getData().getHotpot() != null)) {
                    responseValues.getNewsListBeans().add(0, tmResult.getData());
                }
                // onSuccess still runs for an empty page, but only a non-empty page reaches the
                // indicator.
                if (responseValues.getNewsListBeans() != null
                        && responseValues.getNewsListBeans().size() > 0) {
                    TmIndicator.onLoadSuccess(responseValues.getNewsListBeans());
                }
                getUseCaseCallback().onSuccess(responseValues);
            } else if (mChannel.getName().equals("关注")) {
                LogUtil.d("关注----");
                if (!isLoadMore) {
                    GmIndicator.resetIndex();
                }
                CNWestApi.getUser(new CommonCallBack() {
                    @Override
                    public void onBack(UserBean bean) {
                        ResultBean gmResult = null;
                        LogUtil.d("关注----");
                        try {
                            // An IOException is printed and leaves gmResult null, which the next
                            // check turns into onError. Other exceptions are not caught in this
                            // block.
                            gmResult = CNWestApi.getOwnLists(GmIndicator.getCurrentIndex(), "huiying");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (gmResult == null) {
                            getUseCaseCallback().onError();
                            return;
                        }
                        List<NewsListBean> lists = new ArrayList<>();
                        // There are three outcomes. A success with a news list builds the page. A
                        // success with data but no news list reports onSuccess with an empty list.
                        // Anything else reports onError.
                        if (gmResult.isSuccess()
                                && (gmResult.getData() != null)
                                && (((NewsOwnHotLineBean) gmResult.getData()).getNewsList() != null)) {
                            lists.addAll(((NewsOwnHotLineBean) gmResult.getData()).getNewsList().getNewsList());
                            ResponseValues responseValues = new ResponseValues(lists);
                            LogUtil.d("index = " + GmIndicator.getCurrentIndex());
                            // Notices are put in at 0 first and the data bean at 0 after them. For
                            // example, notices [n1, n2] and news [a, b] become [data, n1, n2, a,
                            // b].
                            if ((GmIndicator.getCurrentIndex() == 1)
                                    && (gmResult.getData() != null)) {
                                if (((NewsOwnHotLineBean) gmResult.getData()).getNoticeList() != null) {
                                    responseValues.getNewsListBeans().addAll(0, ((NewsOwnHotLineBean) gmResult.getData()).getNoticeList());
                                }
                                responseValues.getNewsListBeans().add(0, gmResult.getData());
                            }
                            if (responseValues.getNewsListBeans() != null
                                    && responseValues.getNewsListBeans().size() > 0) {
                                GmIndicator.onLoadSuccess(responseValues.getNewsListBeans());
                            }
                            getUseCaseCallback().onSuccess(responseValues);
                        } else if (gmResult.isSuccess()
                                && (gmResult.getData() != null)) {
                            // This empty page is reported as success, and the indicator is left
                            // alone.
                            ResponseValues responseValues = new ResponseValues(lists);
                            getUseCaseCallback().onSuccess(responseValues);
                        } else {
                            getUseCaseCallback().onError();
                        }
                    }
                });

            } else if (mChannel.getName().equals("起点帮")
                    || mChannel.getName().equals("投诉")) {
                if (!isLoadMore) {
                    mIndicator.resetIndex();
                }

                ResultBean dcResult;
                // "投诉" passes its own name as the category argument. "起点帮" passes an empty string.
                if (TextUtils.equals("投诉", mChannel.getName())) {
                    dcResult = CNWestApi.getDCLists(mIndicator.getCurrentIndex(), "投诉");
                } else {
                    dcResult = CNWestApi.getDCLists(mIndicator.getCurrentIndex(), "");
                }
                List<NewsListBean> lists = new ArrayList<>();
                // This log reads the slider total only when the slider is present. Null data
                // throws here and becomes onError.
                LogUtil.d("lists = " + sliderTotal(dcResult));
                // Null data, or a null getDiaocha, throws here and becomes onError. An
                // unsuccessful result, or an empty diaocha list, goes to the else branch as
                // onSuccess with an empty list.
                if (dcResult.isSuccess()
                        && (((NewsDCHotLineBean) dcResult.getData()).getDiaocha().getNewsList() != null)
                        && (((NewsDCHotLineBean) dcResult.getData()).getDiaocha().getNewsList() != null)
                        && (((NewsDCHotLineBean) dcResult.getData()).getDiaocha().getNewsList().size() > 0)) {
                    lists.addAll(((NewsDCHotLineBean) dcResult.getData()).getDiaocha().getNewsList());
                    ResponseValues responseValues = new ResponseValues(lists);
                    LogUtil.d("lists = " + sliderTotal(dcResult));

                    // On page 1 the huiying bean is put first only when its total is non-zero. A
                    // null huiying throws and becomes onError.
                    if ((mIndicator.getCurrentIndex() == 1)
                            && (((NewsDCHotLineBean) dcResult.getData()).getHuiying().getTotal() != 0)) {
                        responseValues.getNewsListBeans().add(0, ((NewsDCHotLineBean) dcResult.getData()).getHuiying());
                    }
                    if (responseValues.getNewsListBeans() != null
                            && responseValues.getNewsListBeans().size() > 0) {
                        mIndicator.onLoadSuccess(responseValues.getNewsListBeans());
                    }
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    ResponseValues responseValues = new ResponseValues(lists);
                    getUseCaseCallback().onSuccess(responseValues);
                }
            } else {
                // Any other channel name loads the video list by channel id. An unsuccessful
                // result is reported as onError.
                if (!isLoadMore) {
                    mIndicator.resetIndex();
                }
                // The video branch is the only one that sends the channel id instead of a name or
                // category.
                ResultBean<List<NewsListBean>> lists = CNWestApi.getVideoLists(mIndicator.getCurrentIndex(), mChannel.getId());
                if (lists.isSuccess()) {
                    ResponseValues responseValues = new ResponseValues(lists.getData());
                    if (responseValues.getNewsListBeans() != null
                            && responseValues.getNewsListBeans().size() > 0) {
                        mIndicator.onLoadSuccess(responseValues.getNewsListBeans());

                    }
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    getUseCaseCallback().onError();
                }
            }
        } catch (Exception e) {
            // This catches exceptions from the synchronous part of every branch, including those
            // from indicators that were never set, and turns them into onError.
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Casts the payload to NewsDCHotLineBean, so any other payload type throws ClassCastException.
     * It returns the slider's total, or null when there is no slider.
     */
    private static Object sliderTotal(ResultBean result) {
        NewsDCHotLineBean data = (NewsDCHotLineBean) result.getData();
        return data.getSlider() == null ? null : data.getSlider().total;
    }

    public Indicator getGmIndicator() {
        return GmIndicator;
    }

    public void setGmIndicator(Indicator gmIndicator) {
        GmIndicator = gmIndicator;
    }

    public void setDIndicator(Indicator DIndicator) {
        this.DIndicator = DIndicator;
    }

    public void setTmIndicator(Indicator tmIndicator) {
        TmIndicator = tmIndicator;
    }

    /**
     * Sets the current index of each indicator that is not null to 2, including DIndicator, which
     * executeUseCase never uses.
     */
    public void refreshIndicator() {
        if (GmIndicator != null) {
            GmIndicator.setCurrentIndex(2);
        }
        if (TmIndicator != null) {
            TmIndicator.setCurrentIndex(2);
        }
        if (DIndicator != null) {
            DIndicator.setCurrentIndex(2);
        }
        if (mIndicator != null) {
            mIndicator.setCurrentIndex(2);
        }
    }

    /**
     * executeUseCase reads only isLoadMore. The refresh flag and the id are carried but not read
     * here.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;

        private boolean mIsLoadMore;

        private int mId;

        public RequestValues(boolean forceUpdate, int id, boolean isLoadMore) {
            mNeedRefresh = forceUpdate;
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

    public static class ResponseValues implements UseCase.ResponseValue {

        /**
         * A raw List, because it holds header beans of several types next to NewsListBean items.
         * The constructor keeps the reference it is given.
         */
        private List newsListBeans;

        public ResponseValues(List lists) {
            newsListBeans = lists;
        }

        public List getNewsListBeans() {
            return newsListBeans;
        }
    }
}
