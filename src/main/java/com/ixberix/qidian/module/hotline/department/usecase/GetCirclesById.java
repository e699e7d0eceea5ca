/*
 * Fetches one page of circles, or of topics when built with isTopic true, for a type and a
 * keyword. Paging uses a PositionIndicator held in the instance. A fresh request resets the
 * indicator, while a load-more request keeps its index, so one instance should serve a first load
 * before its load-more calls. Topic items are flagged, the indicator is given each loaded list,
 * and the list then goes to the callback. An IOException ends in onError.
 */
package com.ixberix.qidian.module.hotline.department.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CircleMainClassBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetCirclesById extends UseCase<GetCirclesById.RequestValues,GetCirclesById.ResponseValue>{
    private boolean isTopic=false;
    /**
     * The paging state outlives each execution, so one instance follows one list across its pages.
     */
    private Indicator mIndicator;
    public GetCirclesById(){
        mIndicator=new PositionIndicator();
    };
    public GetCirclesById(boolean isTopic){
        mIndicator=new PositionIndicator();
        this.isTopic=isTopic;
    }
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // A first load or refresh resets the index, while load-more keeps the index left by
            // earlier loads.
            if(!requestValues.isLoadMore()){
                mIndicator.resetIndex();
            }
            ResultBean<List<CircleMainClassBean.CirclesBean>> listResultBean;
            if(isTopic){
                // The arguments are sent as strings, so type 7 and index 2 become "7" and "2". The
                // outer class can read the nested class's private fields directly.
                listResultBean=CNWestApi.getTopicsById(""+requestValues.mType,""+mIndicator.getCurrentIndex(),requestValues.mKeyWord);
                if(listResultBean.getData()!=null&& listResultBean.getData().size()>0){
                    for(CircleMainClassBean.CirclesBean bean:listResultBean.getData()){
                        bean.setTopic(true);
                    }

                }

            }else {
                listResultBean=CNWestApi.getCirclesById(""+requestValues.mType,""+mIndicator.getCurrentIndex(),requestValues.mKeyWord);
            }
            // The indicator gets the list before the callback runs, so any index change it makes
            // is already in place when the caller asks for the next page.
            mIndicator.onLoadSuccess(listResultBean.getData());
            ResponseValue responseValue=new ResponseValue(listResultBean.getData());
            getUseCaseCallback().onSuccess(responseValue);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }
    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mIsLoadMore =false;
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

    public static final class ResponseValue implements UseCase.ResponseValue{
        private List<CircleMainClassBean.CirclesBean> mList;
        public ResponseValue(List<CircleMainClassBean.CirclesBean> list){
            mList=list;
        }

        public List<CircleMainClassBean.CirclesBean> getList() {
            return mList;
        }
    }
}
