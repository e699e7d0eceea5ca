/*
 * Sends the dingtalkInstall value given at construction to CNWestApi.dingDing. A normal return
 * invokes no callback; an IOException is printed and reported through onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class PutDingDingData extends UseCase<PutDingDingData.RequestValues, PutDingDingData.ResponseValues> {

    int dingtalkInstall = 0;

    /**
     * The only constructor, so every instance sends the value passed here instead of the 0
     * initializer.
     */
    public PutDingDingData(int dingtalkInstall) {
        this.dingtalkInstall = dingtalkInstall;
    }

    @Override
    protected void executeUseCase(PutDingDingData.RequestValues requestValues) {
        try {

            CNWestApi.dingDing(dingtalkInstall);

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }


    public static class ResponseValues implements UseCase.ResponseValue {

    }


}
