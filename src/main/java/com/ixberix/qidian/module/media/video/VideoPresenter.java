/*
 * Loads a paged list of videos for one id and passes it to a view, for both pull-to-refresh and
 * load-more. The constructor registers the presenter with the view. refreshData resets the
 * indicator and requests the first page through UseCaseHandler and GetColumnVideos, while
 * loadMoreData requests the indicator's current index. Each success callback gives the list to the
 * indicator via onLoadSuccess before the view shows it, passing false to showListData on refresh
 * and true on load more. onDestroy clears the view so that responses arriving afterwards are
 * dropped.
 */
package com.ixberix.qidian.module.media.video;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.video.usecase.GetColumnVideos;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

public class VideoPresenter implements VideoContract.Presenter {

    private VideoContract.View mView;
    private GetColumnVideos mGetColumnVideos;
    private Indicator mIndicator;
    private String mId;

    public VideoPresenter(VideoContract.View view, GetColumnVideos getColumnVideos, Indicator indicator, String id) {
        this.mView = view;
        // The view is bound before the use case, indicator and id are assigned, so a refreshData
        // call made from inside bindPresenter finds mIndicator null and does nothing.
        this.mView.bindPresenter(this);
        this.mGetColumnVideos = getColumnVideos;
        this.mIndicator = indicator;
        this.mId = id;
    }

    @Override
    public void onDestroy() {
        // Every callback checks mView for null, so clearing it here makes late responses do
        // nothing instead of touching a destroyed view.
        mView = null;
    }

    @Override
    public void start() {
    }

    @Override
    public void refreshData() {
        // Without an indicator there is no page index to request, so the call is skipped and the
        // view gets no callback at all.
        if (null != mIndicator) {
            // The index is reset before it is read, so a refresh always asks for whatever page the
            // reset index points to, not the page load-more had reached.
            mIndicator.resetIndex();
            GetColumnVideos.RequestValues requestValuesloading
                    = new GetColumnVideos.RequestValues(true,
                    mIndicator.getCurrentIndex(), mId);
            UseCaseHandler.getInstance().execute(mGetColumnVideos, requestValuesloading,
                    new UseCase.UseCaseCallback<GetColumnVideos.ResponseValues>() {
                        @Override
                        public void onSuccess(GetColumnVideos.ResponseValues response) {
                            if (null != mView) {
                                mView.refreshComplete();
                                List<VideoBean> info = response.getVideos();
                                // The indicator sees the list before the view does, and
                                // loadMoreData never changes the index itself, so the page it
                                // requests next depends on what onLoadSuccess does with this list.
                                mIndicator.onLoadSuccess(info);
                                mView.showListData(info, false);
                            }
                        }

                        @Override
                        public void onError() {
                            if (null != mView) {
                                mView.refreshComplete();
                                mView.showNetError();
                            }
                        }
                    });
        }
    }

    @Override
    public void loadMoreData() {
        if (null != mIndicator) {
            // Unlike refreshData, the index is not reset, so the request continues from wherever
            // the indicator currently stands.
            GetColumnVideos.RequestValues requestValues
                    = new GetColumnVideos.RequestValues(true,
                    mIndicator.getCurrentIndex(), mId);
            UseCaseHandler.getInstance().execute(mGetColumnVideos, requestValues,
                    new UseCase.UseCaseCallback<GetColumnVideos.ResponseValues>() {
                        @Override
                        public void onSuccess(GetColumnVideos.ResponseValues response) {
                            if (null != mView) {
                                // The footer is hidden on both success and error, so it never
                                // stays visible after a request finishes.
                                mView.showLoadingFooter(false);
                                List<VideoBean> info = response.getVideos();
                                mIndicator.onLoadSuccess(info);
                                mView.showListData(info, true);
                            }

                        }

                        @Override
                        public void onError() {
                            if (null != mView) {
                                mView.showLoadingFooter(false);
                                mView.showNetError();
                            }
                        }
                    });
        }
    }
}
