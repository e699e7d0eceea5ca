/*
 * Loads radio data for the channel screen and turns each outcome into a call on the bound view.
 * Channel data comes from running GetRadioMain through the shared UseCaseHandler and is handed to
 * showListData as a one-element list; a channel's programs come from a RadioProgrammModelImpl
 * callback and go to showRadioProgramList. Both paths check mView for null before touching it, and
 * both constructors bind this presenter into the view.
 */
package com.ixberix.qidian.module.media.channel;

import com.ixberix.qidian.bean.RadioMainBean;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.model.channel.IRadioChannelModel;
import com.ixberix.qidian.model.program.radio.RadioProgrammModelImpl;
import com.ixberix.qidian.module.media.channel.usecase.GetRadioMain;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Source;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class RadioChannelPresenter implements RadioChannelContract.Presenter {
    private RadioChannelContract.View mView;
    private IRadioChannelModel mModel;
    private GetRadioMain getRadioMain;

    /**
     * This constructor uses a GetRadioMain with an empty id, as the other callers pass.
     */
    public RadioChannelPresenter(RadioChannelContract.View view, IRadioChannelModel model) {
        this.mView = view;
        this.mModel = model;
        this.getRadioMain = new GetRadioMain("");
        // Binding here means the view can issue requests as soon as the presenter exists.
        mView.bindPresenter(this);
    }
    public RadioChannelPresenter(RadioChannelContract.View view, GetRadioMain getRadioMain, IRadioChannelModel model) {
        this.mView = view;
        this.mModel = model;
        this.getRadioMain = getRadioMain;
        mView.bindPresenter(this);
    }
    @Override
    public void start() {
    }

    @Override
    public void getRadioChanel(boolean isCacheDirty) {
        // The use case runs with a null request value; results arrive through the callback below.
        UseCaseHandler.getInstance().execute(getRadioMain, null, new UseCase.UseCaseCallback<GetRadioMain.ResponseValues>() {
            @Override
            public void onSuccess(GetRadioMain.ResponseValues response) {
                if(mView != null) {
                    RadioMainBean mainBean = response.getVideos();
                    // A non-null bean ends the refresh and is passed as a one-element list with
                    // false as the second argument; a null bean shows the empty state instead.
                    if (mainBean != null) {
                        mView.refreshComplete();
                        List data = new ArrayList<>();
                        data.add(mainBean);
                        mView.showListData(data, false);
                    } else {
                        mView.showEmpty();
                    }
                }
            }

            @Override
            public void onError() {
                // A failed channel load ends the refresh indicator before showing the network
                // error state.
                if(mView != null) {
                    mView.refreshComplete();
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getRadioPrograms(String mChannel) {
        // Programs are fetched only when a model was supplied to the constructor.
        if(mModel != null) {
            Source.CallBack<List<RadioProgramBean>> callBack = new Source.CallBack<List<RadioProgramBean>>() {
                @Override
                public void onSuccess(List<RadioProgramBean> result) {
                    if(mView != null) {
                        mView.refreshComplete();
                        // refreshComplete runs first, then a null or empty list shows the empty
                        // state and any other list is shown as is.
                        if (result != null && !result.isEmpty()) {
                            mView.showRadioProgramList(result);

                        } else {
                            mView.showEmpty();
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    // A failed program load shows the network error state.
                    if(mView != null) {
                        mView.showNetError();
                    }
                }
            };
            new RadioProgrammModelImpl().getRadioProgram(mChannel, callBack);
        }
    }

    @Override
    public void onDestroy() {

    }
}
