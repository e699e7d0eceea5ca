/*
 * Sends the user's tags, lbs, age and gender to the server by calling CNWestApi.putUserBiaoqian
 * from executeUseCase, using the values held in RequestValues. If the call throws an IOException,
 * the stack trace is printed and the failure is reported through the use-case callback's onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;

public class PutUserBiaoqianData extends UseCase<PutUserBiaoqianData.RequestValues, PutUserBiaoqianData.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            CNWestApi.putUserBiaoqian(requestValues.tags, requestValues.lbs, requestValues.age, requestValues.gender);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        List<String> tags;
        String lbs;
        String age;
        String gender;

        /**
         * The raw List is stored as given into the List<String> field without a copy, so the
         * caller must pass strings and must not change the list before the call runs.
         */
        public RequestValues(List tags, String lbs, String age, String gender) {
            this.tags = tags;
            this.lbs = lbs;
            this.age = age;
            this.gender = gender;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {

    }

}
