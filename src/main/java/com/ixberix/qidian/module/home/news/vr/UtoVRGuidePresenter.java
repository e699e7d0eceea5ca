/*
 * Fetches a VR news item's details through the model and sends the result to the view. A negative
 * rate with a non-empty time difference becomes a countdown via showDetails. Any other rate opens
 * the player with that rate and url.
 */
package com.ixberix.qidian.module.home.news.vr;

import com.ixberix.qidian.bean.NewsVRVideoBean;
import com.ixberix.qidian.bean.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class UtoVRGuidePresenter implements UtoVRGuideContract.Presenter{
    private UtoVRGuideContract.View mView;
    private UtoVRGuideContract.Model mModel;

    public UtoVRGuidePresenter(UtoVRGuideContract.View mView, UtoVRGuideContract.Model mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void getDetails(String newsId) {
        mModel.getVRDetail(newsId, new JsonHttpCallBack<ResultBean<NewsVRVideoBean>>("",false) {

            @Override
            public void onSuccess(Call call, ResultBean<NewsVRVideoBean> data) {
                // Loading is hidden on every response delivered to onSuccess, including ones where
                // isSuccess is false.
                mView.hideLoading();
                if(data.isSuccess()){
                    mView.hideLoading();
                    NewsVRVideoBean detailBean = data.getData();

                    // The rate is parsed as a float. For example, "-1" takes the countdown branch
                    // and "0" opens the player. Text that is null or non-numeric throws.
                    if(Float.parseFloat(detailBean.getRate())<0){
                        if(detailBean.getTimeDifference()!=null&&!detailBean.getTimeDifference().equals("")) {
                            mView.showDetails(detailBean.getTimeDifference());
                        }
                    }else{
                        mView.JumpToVRDetail(detailBean.getRate(),detailBean.getUrl().getUrl());
                    }
                }
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type so Gson can build
                // ResultBean with NewsVRVideoBean inside.
                return new TypeToken<ResultBean<NewsVRVideoBean>>(){}.getType();
            }
        });

    }


}
