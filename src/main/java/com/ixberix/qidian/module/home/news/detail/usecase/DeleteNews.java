/*
 * Deletes a news item for an account by calling CNWestApi.deleteNews, with both ids fixed at
 * construction; the request values passed in are not read. A successful result sends an empty
 * ResponseValues to onSuccess, and a failed result or any exception sends onError.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

/**
 * 删除新闻
 */

public class DeleteNews extends UseCase {

    private String mNewsId;
    private String mAccountId;

    public DeleteNews(String newsId,String accountId) {
        mNewsId = newsId;
        mAccountId = accountId;
    }

    /**
     * 运行时，这个调用
     *
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            // The news id goes first and the account id second.
            ResultBean ret = CNWestApi.deleteNews(mNewsId,mAccountId);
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
