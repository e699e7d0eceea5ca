/*
 * Loads the program schedule for one channel id through an IVideoProgramModel and drives the live
 * list view with the result. The constructor binds the presenter to the view, so the view holds it
 * before any refresh. refreshData reports success, empty or network failure; loadMoreData only
 * closes the refresh and hides the footer, as the schedule comes in one call.
 */
package com.ixberix.qidian.module.media.live;

import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.model.program.video.IVideoProgramModel;

import java.util.List;

import net.obvitra.common.Source;

public class LivePresenter implements LiveContract.Presenter {

    private LiveContract.View mView;

    private String mId;

    private IVideoProgramModel mModel;

    public LivePresenter(LiveContract.View listView, String id, IVideoProgramModel model) {
        this.mView = listView;
        this.mId = id;
        this.mModel = model;
        listView.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // With no model nothing happens, and the view's refresh indicator is never closed.
        if (mModel != null) {
            Source.CallBack<List<VideoProgramBean>> callBack = new Source.CallBack<List<VideoProgramBean>>() {
                @Override
                public void onSuccess(List<VideoProgramBean> listBeans) {
                    if (mView != null) {
                        mView.refreshComplete();
                        // A null list shows the empty state, but an empty non-null list goes to
                        // showListData; isEnd is always false here.
                        if (null != listBeans) {
                            mView.showListData(listBeans, false);
                        } else {
                            mView.showEmpty();
                        }
                    }

                }

                @Override
                public void onFail(Throwable throwable) {
                    if (mView != null) {
                        mView.refreshComplete();
                        mView.showNetError();
                    }
                }
            };
            mModel.getVideoProgram(mId, callBack);
        }
    }

    @Override
    public void loadMoreData() {
        if (mView != null) {
            mView.refreshComplete();
            mView.showLoadingFooter(false);
        }
    }

    @Override
    public void onDestroy() {

    }

}
