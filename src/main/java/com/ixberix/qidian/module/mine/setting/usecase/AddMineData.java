/*
 * Sends the id given at construction to CNWestApi.addMineData when the use case runs. Request and
 * response carry no fields, so that id is the only input. An IOException is printed and reported
 * through the callback's onError.
 */
package com.ixberix.qidian.module.mine.setting.usecase;

import com.ixberix.qidian.api.CNWestApi;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class AddMineData extends UseCase<AddMineData.RequestValues, AddMineData.ResponseValues> {

    int id;

    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValues implements UseCase.ResponseValue {

    }

    public AddMineData(int id) {
        this.id = id;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            CNWestApi.addMineData(id);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
}
