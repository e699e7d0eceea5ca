/*
 * Fetches a page of read-list data for one id through CNWestApi.getReadList and delivers it to the
 * use-case callback. A PositionIndicator held by this instance tracks the page: a fresh load
 * resets it, a load-more keeps it, and a successful page's list is fed to onLoadSuccess. An
 * unsuccessful result or any exception produces onError.
 */
package com.ixberix.qidian.module.mine.message.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserRead extends UseCase<GetUserRead.RequestValues, GetUserRead.ResponseValue> {

    /**
     * Lives as long as the use case, so paging continues only when the same GetUserRead instance
     * runs the follow-up loads.
     */
    private Indicator mIndicator = new PositionIndicator();

    @Override
    protected void executeUseCase(RequestValues values) {
        try {
            // Without this reset a non-load-more request would reuse the index left by earlier
            // loads.
            if (!values.isLoadMore) {
                mIndicator.resetIndex();
            }
            ResultBean<PushMainBean> pushNews = CNWestApi.getReadList(values.id, mIndicator.getCurrentIndex());

            ResponseValue responseValues = new ResponseValue(pushNews.getData());
            // The indicator is updated before onSuccess fires, so it already reflects this page
            // when the caller reacts and perhaps asks for more.
            if (pushNews.isSuccess()) {
                mIndicator.onLoadSuccess(pushNews.getData().getList());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        private boolean isLoadMore;
        private int id;

        public RequestValues(boolean isLoadMore, int id) {
            this.id = id;
            this.isLoadMore = isLoadMore;
        }

    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private PushMainBean mList;

        public ResponseValue(PushMainBean list) {
            mList = list;
        }

        public PushMainBean getList() {
            return mList;
        }

    }

}
