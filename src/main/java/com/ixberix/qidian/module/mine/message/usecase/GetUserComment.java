/*
 * Fetches a page of comment data for one id through CNWestApi.getCommentList and reports it to the
 * use-case callback. The page index comes from a PositionIndicator that lives as long as this
 * instance. A fresh load resets it, while a load-more reads it as it stands. The list of each
 * successful page is passed to its onLoadSuccess before the next request reads getCurrentIndex
 * again.
 */
package com.ixberix.qidian.module.mine.message.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserComment extends UseCase<GetUserComment.RequestValues, GetUserComment.ResponseValue> {

    /**
     * Kept across executions, so a load-more only continues from the last page if the same
     * GetUserComment object is reused.
     */
    private Indicator mIndicator = new PositionIndicator();

    @Override
    protected void executeUseCase(RequestValues values) {
        try {
            // isLoadMore false means a first load, so the index is reset before getCurrentIndex is
            // read for the request.
            if (!values.isLoadMore) {
                mIndicator.resetIndex();
            }
            ResultBean<PushMainBean> pushNews = CNWestApi.getCommentList(values.id, mIndicator.getCurrentIndex());
            ResponseValue responseValues = new ResponseValue(pushNews.getData());
            // A failed result goes to onError even though ResponseValue was already built; any
            // thrown exception, from the call or from getData(), also ends in onError below.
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
