/*
 * Deletes a circle news item through CNWestApi.deleteCircleNews, using the id given at
 * construction; the request values are not read. An empty ResponseValues goes to onSuccess when
 * the result reports success, and onError is called on failure or on any exception.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

/**
 * 删除圈子新闻
 */

public class DeleteCircleNews extends UseCase {

    private String mNewsId;

    public DeleteCircleNews(String newsId) {
        mNewsId = newsId;
    }

    /**
     * 运行时，这个调用
     *
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            // Any exception thrown here, including from the network call, is caught below and
            // turned into onError.
            ResultBean ret = CNWestApi.deleteCircleNews(mNewsId);
            if (ret.isSuccess()) {
                ResponseValues result = new ResponseValues();
                getUseCaseCallback().onSuccess(result);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * 实现接口
     */
    public static final class ResponseValues implements UseCase.ResponseValue {
    }
}
