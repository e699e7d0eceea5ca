/*
 * Requests a column's main list from CNWestApi by id and reports the ColumnMainBean to the
 * use-case callback, following the same steps as the bottom-list use case but keyed by id instead
 * of tag. An unsuccessful ResultBean and any exception both lead to onError.
 */
package com.ixberix.qidian.module.media.column.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ColumnMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class GetColumnMainList extends UseCase<GetColumnMainList.RequestValues, GetColumnMainList.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<ColumnMainBean> resultBean = CNWestApi.getColumnMain(requestValues.id);
            // A failed result gives onError with no detail, the same as a thrown exception.
            if (resultBean.isSuccess()) {
                ResponseValues responseValues = new ResponseValues(resultBean.getData());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        public String id;

        public RequestValues(String id){
            this.id = id;
        }

    }

    public static final class ResponseValues implements UseCase.ResponseValue {

        /**
         * Holds the whole ColumnMainBean despite the field and getter names.
         */
        private ColumnMainBean mVideos;

        public ResponseValues(ColumnMainBean columnMainBean){
            mVideos = columnMainBean;
        }

        public ColumnMainBean getVideos(){
            return mVideos;
        }

    }

}
