/*
 * Fetches the programme schedule for one channel from an IRadioProgramModel and routes the result
 * to the radio view. The constructor binds itself to the view, so the view holds this presenter
 * from then on. getRadioPrograms passes the stored channel and a callback to the model, and that
 * callback chooses between list, empty and error states.
 */
package com.ixberix.qidian.module.media.radio;

import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.model.program.radio.IRadioProgramModel;

import java.util.List;

import net.obvitra.common.Source;

public class RadioPresenter implements RadioContract.Presenter {
    private String mChannel;
    private RadioContract.View mView;
    private IRadioProgramModel mModel;

    public RadioPresenter(String channel, RadioContract.View view, IRadioProgramModel model) {
        mChannel = channel;
        mView = view;
        mModel = model;
        mView.bindPresenter(this);
    }

    @Override
    public void getRadioPrograms() {
        // With no model, the call does nothing and the view's loading state is left as it is.
        if (mModel != null) {
            Source.CallBack<List<RadioProgramBean>> callBack = new Source.CallBack<List<RadioProgramBean>>() {
                @Override
                public void onSuccess(List<RadioProgramBean> result) {
                    if (mView != null) {
                        // On success the refresh indicator is stopped first. A null or empty
                        // result then shows the empty state, and anything else replaces the list
                        // (false is passed as the mode).
                        mView.refreshComplete();
                        if (result != null && !result.isEmpty()) {
                            mView.showListData(result,false);
                        } else {
                            mView.showEmpty();
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    if (mView != null) {
                        // On failure only the network error is shown; refreshComplete is not
                        // called on this path.
                        mView.showNetError();
                    }
                }
            };

            mModel.getRadioProgram(mChannel, callBack);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
