/*
 * Builds the first page of a hot-line channel as one mixed list. executeUseCase branches on the
 * channel name, fetches page 1 from CNWestApi for that channel, then inserts header beans such as
 * subcategory rows, notices, org rows or a slider at the front of the item list before passing it
 * to onSuccess. Four names are handled; any other name matches no branch and no callback fires.
 * The outer try turns any exception thrown on the calling thread, from a network IOException to a
 * NullPointerException on a missing field, into onError. setSubCateId must be called before
 * execution for the subcategory selection to apply.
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
import com.ixberix.qidian.bean.NewsQidianHotLineBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubCateListBean;
import com.ixberix.qidian.bean.SubcateBean;
import com.ixberix.qidian.bean.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

public class GetHotFirst extends UseCase<GetHotFirst.RequestValues, GetHotFirst.ResponseValues> {
    private HotIndicatorBean mChannel;
    /**
     * Selected subcategory id, read only by the 投诉11 branch, where null or empty means none was
     * chosen.
     */
    private String subCateId;

    public GetHotFirst(HotIndicatorBean channelBean) {
        this.mChannel = channelBean;
    }

    public void setSubCateId(String subCateId) {
        this.subCateId = subCateId;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            // A null channel or name throws here and ends in onError through the outer catch.
            LogUtil.d("name = " + mChannel.getName());
            // Result order: the data bean as header at 0, the subcategory row at 1 when there are
            // subcategories, then the list items. If getData() is null, onError fires.
            if (mChannel.getName().equals("投诉11")) {
                // Page 1 is fetched with subCateId passed as is, which may be null.
                ResultBean<NewsHotLineBean> resultBean = CNWestApi.getHotLists(1, subCateId);
                if (resultBean.getData() != null) {
                    ResponseValues responseValues = new ResponseValues(resultBean.getData().getList());
                    // Inserts the data bean into the very list returned by getList, since
                    // ResponseValues keeps that reference.
                    responseValues.getNewsListBeans().add(0, resultBean.getData());

                    // A null getSubcates throws and ends in onError through the outer catch.
                    if (resultBean.getData().getSubcates().size() > 0) {
                        SubCateListBean subCateListBean = new SubCateListBean();
                        subCateListBean.setSubcates(resultBean.getData().getSubcates());
                        // Example: with subCateId empty, the first subcategory is marked selected
                        // and the rest are left as they came. With subCateId "7", only the bean
                        // whose id is "7" is selected and all others are cleared; if none matches,
                        // none is selected.
                        if(TextUtils.isEmpty(subCateId)){
                            subCateListBean.getSubcates().get(0).setSelect(true);
                        }else {
                            for (SubcateBean bean:subCateListBean.getSubcates()) {
                                if(TextUtils.equals(subCateId,bean.getId())){
                                    bean.setSelect(true);
                                }else {
                                    bean.setSelect(false);
                                }
                            }
                        }

                        responseValues.getNewsListBeans().add(1, subCateListBean);
                    }
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    getUseCaseCallback().onError();
                }

            } else if (mChannel.getName().equals("关注")) {
                LogUtil.d("refresh == " + mChannel.getName());
                CNWestApi.getUser(new CommonCallBack() {
                    @Override
                    public void onBack(final UserBean userBean) {

                        // Stays null if getOwnLists throws, which leads to onError below.
                        ResultBean<NewsOwnHotLineBean> resultBean = null;
                        try {
                            resultBean = CNWestApi.getOwnLists(1, "huiying");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        List newsListBeans = new ArrayList();


                        if (resultBean != null && resultBean.isSuccess() && resultBean.getData() != null) {

                            if (resultBean.getData().getNewsList() != null && resultBean.getData().getNewsList().getNewsList() != null) {
                                newsListBeans.addAll(resultBean.getData().getNewsList().getNewsList());
                            }

                            ResponseValues responseValues = new ResponseValues(newsListBeans);
                            if (resultBean.getData() != null) {
                                if (resultBean.getData().getNoticeList() != null) {
                                    // Notices go in front of the news items, then the data bean
                                    // goes in front of both. For 2 notices and 3 news, the data
                                    // bean is at 0, the notices at 1 and 2, and the news at 3 to
                                    // 5.
                                    responseValues.getNewsListBeans().addAll(0, resultBean.getData().getNoticeList());

                                }
                                responseValues.getNewsListBeans().add(0, resultBean.getData());


                            }
                            getUseCaseCallback().onSuccess(responseValues);

                        } else {
                            if (resultBean == null) {
                                getUseCaseCallback().onError();
                            }
                            if (resultBean != null && !resultBean.isSuccess()) {
                                getUseCaseCallback().onError();
                            }
                        }


                    }
                });

            } else if (mChannel.getName().equals("起点帮")) {
                ResultBean<NewsDCHotLineBean> resultBean;
                // In this branch the name is 起点帮, so the call with an empty filter is the one that
                // runs.
                if (TextUtils.equals("投诉", mChannel.getName())) {
                    resultBean = CNWestApi.getDCLists(1, "投诉");
                } else {
                    resultBean = CNWestApi.getDCLists(1, "");

                }
                List newsListBeans = new ArrayList();
                // Takes the full layout only when the diaocha news list is non-empty; a null
                // getData, getDiaocha or getHuiying throws and reaches onError through the outer
                // catch.
                if (resultBean != null && resultBean.isSuccess() && resultBean.getData().getDiaocha().getNewsList() != null && resultBean.getData().getDiaocha().getNewsList() != null && resultBean.getData().getDiaocha().getNewsList().size() > 0) {
                    newsListBeans.addAll(resultBean.getData().getDiaocha().getNewsList());
                    ResponseValues responseValues = new ResponseValues(newsListBeans);
                    if (resultBean.getData().getHuiying().getTotal() != 0) {
                        // Each later add(0) pushes earlier headers down. With all three present
                        // and 4 news, the slider row is at 0, the org row at 1, huiying at 2, and
                        // the news at 3 to 6.
                        responseValues.getNewsListBeans().add(0, resultBean.getData().getHuiying());
                    }
                    if (resultBean.getData().getOrglist() != null && resultBean.getData().getOrglist().size() > 0) {
                        NewsQidianHotLineBean newsQidianHotLineBean = new NewsQidianHotLineBean();
                        newsQidianHotLineBean.setSubscribeList(resultBean.getData().getOrglist());
                        responseValues.getNewsListBeans().add(0, newsQidianHotLineBean);
                    }
                    if (resultBean.getData().getSlider() != null) {
                        if (resultBean.getData().getSlider().total > 0) {
                            NewsListBean newsListBean = new NewsListBean();
                            // list type of the scrolling slider row
                            newsListBean.setListType(103);
                            newsListBean.setmNewsList(resultBean.getData().getSlider().getNewsList());
                            responseValues.getNewsListBeans().add(0, newsListBean);
                        }
                    }
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    // A successful response with no diaocha news still succeeds, carrying only the
                    // org row when there is one, or else an empty list.
                    ResponseValues responseValues = new ResponseValues(newsListBeans);
                    if (resultBean != null && resultBean.isSuccess()) {
                        if (resultBean.getData().getOrglist() != null && resultBean.getData().getOrglist().size() > 0) {
                            NewsQidianHotLineBean newsQidianHotLineBean = new NewsQidianHotLineBean();
                            newsQidianHotLineBean.setSubscribeList(resultBean.getData().getOrglist());
                            responseValues.getNewsListBeans().add(0, newsQidianHotLineBean);
                        }
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        getUseCaseCallback().onError();
                    }
                }
            } else if (mChannel.getName().equals("投诉")) {
                ResultBean<NewsDCHotLineBean> resultBean;
                // Here the name is 投诉, so the filtered call is the one that runs.
                if (TextUtils.equals("投诉", mChannel.getName())) {
                    resultBean = CNWestApi.getDCLists(1, "投诉");
                } else {
                    resultBean = CNWestApi.getDCLists(1, "");

                }
                List newsListBeans = new ArrayList();
                if (resultBean != null && resultBean.isSuccess() && resultBean.getData().getDiaocha().getNewsList() != null && resultBean.getData().getDiaocha().getNewsList() != null && resultBean.getData().getDiaocha().getNewsList().size() > 0) {
                    newsListBeans.addAll(resultBean.getData().getDiaocha().getNewsList());
                    ResponseValues responseValues = new ResponseValues(newsListBeans);
                    // Only the huiying header is added in this branch, and only when its total is
                    // non-zero.
                    if (resultBean.getData().getHuiying().getTotal() != 0) {
                        responseValues.getNewsListBeans().add(0, resultBean.getData().getHuiying());
                    }
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    // A successful response without news items yields an empty list through
                    // onSuccess.
                    ResponseValues responseValues = new ResponseValues(newsListBeans);
                    if (resultBean != null && resultBean.isSuccess()) {
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        getUseCaseCallback().onError();
                    }
                }
            }
        } catch (Exception e) {
            // Every exception caught here, checked or runtime, is reported the same way, so
            // callers cannot tell a network failure from malformed data.
            e.printStackTrace();

            getUseCaseCallback().onError();

        }
    }

    /**
     * Input carrier with a refresh flag, an id and a load-more flag, fixed at construction; the
     * branches above request page 1 in every case.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;

        public int getmId() {
            return mId;
        }

        private int mId;

        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, int id, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mId = id;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    /**
     * The raw List mixes header beans and item beans, so a consumer must check each element's type
     * before use.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private List newsListBeans;

        public ResponseValues(List list) {
            newsListBeans = list;
        }

        public List getNewsListBeans() {
            return newsListBeans;
        }
    }
}
