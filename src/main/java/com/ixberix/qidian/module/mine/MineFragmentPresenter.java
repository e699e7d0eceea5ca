package com.ixberix.qidian.module.mine;

import com.ixberix.qidian.module.mine.usecase.DoTodayData;
import com.ixberix.qidian.module.mine.usecase.GetMineData;
import com.ixberix.qidian.module.mine.usecase.GetSubNumData;
import com.ixberix.qidian.module.mine.usecase.GetTodayData;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

/**
 * Runs the mine tab's use cases and hands their results to the view. Each callback checks mView,
 * which onDestroy clears.
 */
public class MineFragmentPresenter implements MineFragmentContract.Presenter {

    private MineFragmentContract.View mView;

    public MineFragmentPresenter(MineFragmentContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        getMineData();
    }

    @Override
    public void getMineData() {
        UseCaseHandler.getInstance().execute(new GetMineData(), new GetMineData.RequestValues(),
                new UseCase.UseCaseCallback<GetMineData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetMineData.ResponseValues response) {
                        if (mView != null) {
                            mView.onSuccess(response.getBean());
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.onError();
                        }
                    }
                });
    }

    @Override
    public void getToday() {
        UseCaseHandler.getInstance().execute(new GetTodayData(), new GetTodayData.RequestValues(),
                new UseCase.UseCaseCallback<GetTodayData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetTodayData.ResponseValues response) {
                        if (mView != null) {
                            mView.updateStoreList(response.getBean());
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.onError();
                        }
                    }
                });
    }

    @Override
    public void doToday() {
        UseCaseHandler.getInstance().execute(new DoTodayData(), new DoTodayData.RequestValues(),
                new UseCase.UseCaseCallback<DoTodayData.ResponseValues>() {
                    @Override
                    public void onSuccess(DoTodayData.ResponseValues response) {
                        if (mView != null) {
                            mView.updateStoreList(response.getBean());
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.onError();
                        }
                    }
                });
    }

    @Override
    public void getSubNum() {
        UseCaseHandler.getInstance().execute(new GetSubNumData(), new GetSubNumData.RequestValues(),
                new UseCase.UseCaseCallback<GetSubNumData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetSubNumData.ResponseValues response) {
                        if (mView != null) {
                            mView.refreshStore();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
