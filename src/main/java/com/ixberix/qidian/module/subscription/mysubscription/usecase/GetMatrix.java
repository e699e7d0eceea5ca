/*
 * Fetches the matrix data for one id through CNWestApi.getMatrix and hands its area list and
 * MatrixSubBean media list to the callback without changes. An unsuccessful result, or any
 * exception such as one caused by a null data object, is reported through onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MatrixMainBean;
import com.ixberix.qidian.bean.MatrixSubBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubClassBean;

import java.util.List;

import net.obvitra.common.UseCase;

public class GetMatrix extends UseCase<GetMatrix.RequestValues, GetMatrix.ResponseValues> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            ResultBean<MatrixMainBean> resultBean = CNWestApi.getMatrix(requestValues.id);
            if (resultBean.isSuccess()) {
                List<SubClassBean> list = resultBean.getData().getArea_list();
                List<MatrixSubBean> sublist = resultBean.getData().getMedia_list();
                ResponseValues values = new ResponseValues(list, sublist);
                getUseCaseCallback().onSuccess(values);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Passed unchanged to getMatrix. It has no getter, so only the enclosing use case reads
         * it.
         */
        private int id;


        public RequestValues(int id) {
            this.id = id;
        }
    }

    /**
     * data holds SubClassBean areas and the media list holds MatrixSubBean entries, unlike the
     * SubscriptionBean media lists of the area use cases.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {

        private List mData;

        private List mMediaList;

        public ResponseValues(List data, List mediaList) {
            mData = data;
            mMediaList = mediaList;
        }

        public List getData() {
            return mData;
        }

        public List getmMediaList() {
            return mMediaList;
        }
    }
}
