/*
 * Connects the mine tab's four use cases to its view. Each contract method runs one use case
 * through the shared UseCaseHandler singleton and passes a ViewCallback that forwards the response
 * to the matching view method. The only shared state is mView: onDestroy nulls it, and each
 * callback checks it first, so results that arrive after teardown are dropped. start loads only
 * the mine data; the other three requests run only when the view calls them.
 */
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

    /**
     * Set once by the constructor and nulled by onDestroy; no view call is made once it is null.
     */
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
                new ViewCallback<GetMineData.ResponseValues>() {
                    @Override
                    void show(GetMineData.ResponseValues response) {
                        mView.onSuccess(response.getBean());
                    }
                });
    }

    @Override
    public void getToday() {
        UseCaseHandler.getInstance().execute(new GetTodayData(), new GetTodayData.RequestValues(),
                new ViewCallback<GetTodayData.ResponseValues>() {
                    @Override
                    void show(GetTodayData.ResponseValues response) {
                        mView.updateStoreList(response.getBean());
                    }
                });
    }

    @Override
    public void doToday() {
        // Signing in returns the same assets bean as getToday, so the view redraws points and days
        // through the same updateStoreList method.
        UseCaseHandler.getInstance().execute(new DoTodayData(), new DoTodayData.RequestValues(),
                new ViewCallback<DoTodayData.ResponseValues>() {
                    @Override
                    void show(DoTodayData.ResponseValues response) {
                        mView.updateStoreList(response.getBean());
                    }
                });
    }

    @Override
    public void getSubNum() {
        UseCaseHandler.getInstance().execute(new GetSubNumData(), new GetSubNumData.RequestValues(),
                new ViewCallback<GetSubNumData.ResponseValues>() {
                    @Override
                    void show(GetSubNumData.ResponseValues response) {
                        // Only signals a refresh; the response itself is not passed to the view.
                        mView.refreshStore();
                    }

                    // Overrides ViewCallback.onError so that a failed count fetch stays silent and
                    // does not reach the view's onError.
                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    /**
     * A non-static inner class, so it reads the presenter's mView at callback time rather than the
     * value it had when the request was made.
     */
    private abstract class ViewCallback<R> implements UseCase.UseCaseCallback<R> {
        @Override
        public void onSuccess(R response) {
            // Both paths test mView before any view call, which keeps late responses from touching
            // a destroyed view.
            if (mView != null) {
                show(response);
            }
        }

        @Override
        public void onError() {
            if (mView != null) {
                mView.onError();
            }
        }

        abstract void show(R response);
    }
}
