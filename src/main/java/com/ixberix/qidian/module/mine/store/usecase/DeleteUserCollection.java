/*
 * Sends the given ids to CNWestApi.deleteUserCollections and reports an empty ResponseValue
 * through onSuccess when the returned ResultBean says isSuccess(). A result that is not
 * successful, or any exception thrown by the call, reports onError instead.
 */
package com.ixberix.qidian.module.mine.store.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;

public class DeleteUserCollection extends UseCase<DeleteUserCollection.RequestValues, DeleteUserCollection.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean mResult = CNWestApi.deleteUserCollections(requestValues.mIdList);
            if (mResult.isSuccess()){
              getUseCaseCallback().onSuccess(new ResponseValue());
            } else {
              getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            getUseCaseCallback().onError();
            e.printStackTrace();
        }
    }

    /**
     * Carries the ids of the collected items to delete; the list is stored by reference and passed
     * as-is to the API.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private List<Integer> mIdList;
        public RequestValues(List<Integer> mIdList){
            this.mIdList = mIdList;
        }
    }

    /**
     * Holds no data, because reaching onSuccess is the whole result of a delete.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

    }

}
