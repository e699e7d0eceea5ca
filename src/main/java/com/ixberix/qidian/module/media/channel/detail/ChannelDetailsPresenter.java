/*
 * Connects the channel details view to the GetChannelDetailsVideos use case. Refresh and load-more
 * both go through getVideos, which runs the use case through UseCaseHandler. In the callbacks it
 * closes the refresh or footer indicator, then passes the videos or a network error to the view.
 * The presenter binds itself to the view on construction and drops the view in onDestroy, so
 * callbacks that arrive later do nothing.
 */
package com.ixberix.qidian.module.media.channel.detail;

import com.ixberix.qidian.module.media.channel.detail.usecase.GetChannelDetailsVideos;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

public class ChannelDetailsPresenter implements ChannelDetailsContract.Presenter {
    private ChannelDetailsContract.View mView;
    private GetChannelDetailsVideos getChannelDetailsVideos;
    /**
     * 页码指示器
     */
    private Indicator mIndicator;

    private String mId;

    public ChannelDetailsPresenter(ChannelDetailsContract.View view, GetChannelDetailsVideos getChannelDetailsVideos,
                                   String id) {
        this.getChannelDetailsVideos = getChannelDetailsVideos;
        mIndicator = mIndicator;
        mId = id;
        mView = view;
        view.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Callbacks still in flight check mView against null, so clearing it here keeps them away
        // from a destroyed view.
        mView = null;
    }

    @Override
    public void refreshData() {
        getVideos(false, true);
    }

    @Override
    public void loadMoreData() {
        getVideos(true, false);
    }

    @Override
    public void getVideos(boolean isLoadMore, boolean isCacheDirty) {
        GetChannelDetailsVideos.RequestValues requestValues
                = new GetChannelDetailsVideos.RequestValues(false, isLoadMore, 0, mId);
        UseCaseHandler.getInstance().execute(getChannelDetailsVideos,
                requestValues,
                new UseCase.UseCaseCallback<GetChannelDetailsVideos.ResponseValues>() {
                    @Override
                    public void onSuccess(GetChannelDetailsVideos.ResponseValues response) {
                        if (mView != null) {
                            // isLoadMore picks which loading UI to close: the footer for an
                            // appended page, and the pull-to-refresh header otherwise.
                            if (isLoadMore) {
                                mView.showLoadingFooter(false);
                            } else {
                                mView.refreshComplete();
                            }
                            mView.showListData(response.getVideos(), isLoadMore);
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            if (isLoadMore) {
                                mView.showLoadingFooter(false);
                            } else {
                                mView.refreshComplete();
                            }
                            mView.showNetError();
                        }
                    }
                });
    }
}
