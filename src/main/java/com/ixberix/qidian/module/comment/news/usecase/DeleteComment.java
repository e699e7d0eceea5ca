/*
 * Deletes one comment by id through `CNWestApi.deleteComment`. An empty `ResponseValues` goes to
 * `onSuccess` only when the API result reports success. An unsuccessful result or an `IOException`
 * both go to `onError`, and the request carries nothing but the comment id.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.api.CNWestApi;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class DeleteComment extends UseCase<DeleteComment.RequestValues, DeleteComment.ResponseValues> {


    @Override
    protected void executeUseCase(DeleteComment.RequestValues requestValues) {

        try {

            if(CNWestApi.deleteComment(requestValues.commendId).isSuccess()) {
                getUseCaseCallback().onSuccess(new ResponseValues());
            } else {
                getUseCaseCallback().onError();
            }

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    public static class RequestValues implements UseCase.RequestValues {
        private String commendId;

        public RequestValues(String commendId) {
            this.commendId = commendId;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {

        public ResponseValues() {
        }

    }
}
