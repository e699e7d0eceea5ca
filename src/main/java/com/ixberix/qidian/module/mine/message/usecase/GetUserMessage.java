/*
 * Fetches a page of push-news data for one id through CNWestApi.getPushNews and passes it to the
 * use-case callback. Paging state is held in a PositionIndicator owned by this instance. It is
 * reset when isLoadMore is false and fed each successful page's list through onLoadSuccess. Only a
 * thrown exception produces onError.
 */
package com.ixberix.qidian.module.mine.message.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserMessage extends UseCase<GetUserMessage.RequestValues, GetUserMessage.ResponseValue> {

    /**
     * Survives between executions, so load-more paging depends on reusing this same use-case
     * object.
     */
    private Indicator mIndicator = new PositionIndicator();

    @Override
    protected void executeUseCase(RequestValues values) {
        try {
            // A fresh load resets the index first, so the request below asks for the starting
            // position.
            if (!values.isLoadMore) {
                mIndicator.resetIndex();
            }
            ResultBean<PushMainBean> pushNews = CNWestApi.getPushNews(values.id, mIndicator.getCurrentIndex());
            // The indicator only advances on success, but the callback still receives onSuccess
            // with whatever data came back in either case.
            if (pushNews.isSuccess()) {
                mIndicator.onLoadSuccess(pushNews.getData().getList());
            }
            ResponseValue responseValues = new ResponseValue(pushNews.getData());
            getUseCaseCallback().onSuccess(responseValues);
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
