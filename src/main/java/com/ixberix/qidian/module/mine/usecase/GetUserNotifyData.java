/*
 * Pages through user notifications filtered by typeId and typeData, keeping the page position in a
 * PositionIndicator owned by this instance. A fresh request resets the position and a load-more
 * request continues from it. Each fetched list advances the indicator without checking success,
 * and the whole ALLNotifyBean goes to onSuccess.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ALLNotifyBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserNotifyData extends UseCase<GetUserNotifyData.RequestValues, GetUserNotifyData.ResponseValues> {

    /**
     * Kept per instance, so load-more works only when the same use case object runs again.
     */
    private PositionIndicator positionIndicator = new PositionIndicator();

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {

            if (!requestValues.isLoadMore) {
                positionIndicator.resetIndex();
            }

            // Unlike GetUserCollection, no page size is passed; only the type filters and the
            // current index.
            ResultBean<ALLNotifyBean> allNotyfyBeanResultBean = CNWestApi.getAllUserNotify(requestValues.typeId,
                    requestValues.typeData, positionIndicator.getCurrentIndex());
            // Requires getData() to be non-null. The indicator moves on with the returned list, so
            // the next load-more starts after these items.
            positionIndicator.onLoadSuccess(allNotyfyBeanResultBean.getData().getList());

            getUseCaseCallback().onSuccess(new GetUserNotifyData.ResponseValues(allNotyfyBeanResultBean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Public and mutable, so callers may also switch a request to load-more after constructing
         * it.
         */
        public boolean isLoadMore = false;

        public int typeId;
        public String typeData;


        /**
         * The two-argument form leaves isLoadMore false, which means starting from the first page.
         */
        public RequestValues(int typeId, String typeData) {
            this.typeId = typeId;
            this.typeData = typeData;
        }

        public RequestValues(int typeId, String typeData, boolean isLoadMore) {
            this.typeId = typeId;
            this.typeData = typeData;
            this.isLoadMore = isLoadMore;
        }

    }

    public static class ResponseValues implements UseCase.ResponseValue {

        public ALLNotifyBean getBean() {
            return bean;
        }

        private ALLNotifyBean bean;

        public ResponseValues(ALLNotifyBean bean) {
            this.bean = bean;
        }
    }


}
