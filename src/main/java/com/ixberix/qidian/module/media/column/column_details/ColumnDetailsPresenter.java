/*
 * Loads the column's videos a page at a time for the detail view. Both refreshData and
 * loadMoreData go through getVideos, which builds a request from the Indicator's current index and
 * the column id and runs it on UseCaseHandler. Results and errors reach the view according to
 * whether the call was a refresh or an append.
 */
package com.ixberix.qidian.module.media.column.column_details;

import com.ixberix.qidian.module.media.column.column_details.usecase.GetColumnDetailsVideos;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

public class ColumnDetailsPresenter implements ColumnDetailsContract.Presenter {
    private ColumnDetailsContract.View mView;
    private GetColumnDetailsVideos mGetColumnDetailsVideos;
    private Indicator mIndicator;
    private String mId;

    public ColumnDetailsPresenter(ColumnDetailsContract.View view, GetColumnDetailsVideos getColumnDetailsVideos,
                                  Indicator indicator, String id) {
        mGetColumnDetailsVideos = getColumnDetailsVideos;
        mIndicator = indicator;
        mId = id;
        mView = view;
        // Binding happens inside the constructor, so the view has its presenter as soon as this
        // object exists.
        mView.bindPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void refreshData() {
        // A refresh forces the cache to be treated as dirty; the fragment's first load passes
        // false for both flags.
        getVideos(false,true);
    }

    @Override
    public void loadMoreData() {
        getVideos(true,false);
    }

    @Override
    public void getVideos(final boolean isLoadMore, boolean isCacheDirty) {
        if (!isLoadMore) {
            // A refresh or first load resets the indicator so paging starts over; load-more keeps
            // the index advanced by earlier successes.
            mIndicator.resetIndex();
        }
        GetColumnDetailsVideos.RequestValues values =
                new GetColumnDetailsVideos.RequestValues(isCacheDirty, mIndicator.getCurrentIndex(),mId);
        UseCaseHandler.getInstance().execute(mGetColumnDetailsVideos, values, new UseCase.UseCaseCallback<GetColumnDetailsVideos.ResponseValues>() {
            @Override
            public void onSuccess(GetColumnDetailsVideos.ResponseValues response) {
                if (mView != null) {
                    if (isLoadMore) {
                        mView.showLoadingFooter(false);
                    } else {
                        mView.refreshComplete();
                    }
                    mView.showListData(response.getVideos(), isLoadMore);
                    // The indicator advances only after the view has shown the page, and not at
                    // all on error, so a failed load-more asks for the same index again.
                    mIndicator.onLoadSuccess(response.getVideos());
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
    @Override
    public void onDestroy() {
    }
}
