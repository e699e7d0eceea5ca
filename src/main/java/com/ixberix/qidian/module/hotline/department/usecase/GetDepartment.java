/*
 * Requests the hot department list from CNWestApi with the fixed argument "123" and passes the
 * returned list, unchanged, to the use case callback as a ResponseValue. An IOException is printed
 * and reported through onError instead of onSuccess.
 */
package com.ixberix.qidian.module.hotline.department.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetDepartment extends UseCase<GetDepartment.RequestValues,GetDepartment.ResponseValue>{
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<List<HotDepartmentBean>> listResultBean = CNWestApi.getDepartment("123");
            ResponseValue responseValue=new ResponseValue(listResultBean.getData());
            getUseCaseCallback().onSuccess(responseValue);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
    /**
     * Holds the list exactly as getData returned it, with no copy or null check here, so callers
     * may receive null.
     */
    public static final class ResponseValue implements UseCase.ResponseValue{
        private List<HotDepartmentBean> mList;
        public ResponseValue(List<HotDepartmentBean> list){
            mList=list;
        }

        public List<HotDepartmentBean> getList() {
            return mList;
        }
    }
    public static final class RequestValues implements UseCase.RequestValues{
        private boolean mIsLoadMore=false;
        private String mKeyWord;
        private int mType;

        public RequestValues(int type,boolean isLoadMore, String keyWord) {
            mIsLoadMore = isLoadMore;
            mKeyWord = keyWord;
            mType=type;
        }

        public String getKeyWord() {
            return mKeyWord;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }

        public int getmType() {
            return mType;
        }
    }
}
