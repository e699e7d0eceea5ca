/*
 * Loads one circle class tree from CNWestApi and hands its data object to the use case callback.
 * The isTopic and classId fields are fixed at construction and choose the call: topics for
 * classId, or the full circle list when isTopic is false. Topic children are flagged before
 * delivery. An IOException is printed and ends in onError, with no success result.
 */
package com.ixberix.qidian.module.hotline.department.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CircleMainClassBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetCircles extends UseCase<GetCircles.RequestValues,GetCircles.ResponseValue>{
    /**
     * With these defaults, the no-argument constructor always takes the plain circle branch with
     * classId 0.
     */
    boolean isTopic=false;
    int classId =0;
    public GetCircles(){};
    public GetCircles(boolean isTopic,int classId){
        this.isTopic=isTopic;
        this.classId=classId;
    };
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            ResultBean<CircleMainClassBean> circles=null;
            if(isTopic){
                circles=CNWestApi.getTopics(classId);
                // Flags each child as a topic. A null or empty child list skips the loop, and the
                // response is still delivered.
                if(circles.getData().getChildren()!=null&&circles.getData().getChildren().size()>0){
                    for(CircleMainClassBean.CirclesBean bean:circles.getData().getChildren()){
                        bean.setTopic(true);
                    }

                }

            }else {
                 circles = CNWestApi.getCircles();
            }
            // Only the data object goes to the callback, not the ResultBean around it.
            ResponseValue responseValue=new ResponseValue(circles.getData());
            getUseCaseCallback().onSuccess(responseValue);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }
    public static final class ResponseValue implements UseCase.ResponseValue{
        private CircleMainClassBean mList;
        public ResponseValue(CircleMainClassBean list){
            mList=list;
        }

        public CircleMainClassBean getList() {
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
