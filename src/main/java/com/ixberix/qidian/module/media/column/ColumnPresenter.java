/*
 * Loads the column screen for ColumnContract.View through two use cases run by UseCaseHandler.
 * getColumns builds a two-item list: the tag lists wrapped in a ColumnCenterBean, followed by the
 * cate lists wrapped in a RadioChannelListBean. It hands that list to the view. getBottomByTag
 * fetches again for a tag and passes only a new RadioChannelListBean to updateBottom. Each
 * constructor binds the presenter to the view, and every callback skips the view when mView is
 * null.
 */
package com.ixberix.qidian.module.media.column;

import com.ixberix.qidian.bean.ColumnCenterBean;
import com.ixberix.qidian.bean.ColumnMainBean;
import com.ixberix.qidian.bean.RadioChannelListBean;
import com.ixberix.qidian.model.column.IColumnModel;
import com.ixberix.qidian.module.media.column.usecase.GetColumnBottomList;
import com.ixberix.qidian.module.media.column.usecase.GetColumnMainList;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class ColumnPresenter implements ColumnContract.Presenter {
    private IColumnModel mModel;
    private ColumnContract.View mView;
    private GetColumnMainList getColumnMainList;
    private GetColumnBottomList getColumnBottomList;

    /**
     * This constructor leaves both use cases null and the next leaves getColumnBottomList null;
     * getColumns needs getColumnMainList and getBottomByTag needs getColumnBottomList, which only
     * the four-argument constructor sets.
     */
    public ColumnPresenter(ColumnContract.View view, IColumnModel model) {
        mView = view;
        mModel = model;
        view.bindPresenter(this);
    }

    public ColumnPresenter(ColumnContract.View view, IColumnModel model, GetColumnMainList getColumnMainList) {
        mView = view;
        mModel = model;
        this.getColumnMainList = getColumnMainList;
        view.bindPresenter(this);
    }

    public ColumnPresenter(ColumnContract.View view, IColumnModel model, GetColumnMainList getColumnMainList, GetColumnBottomList getColumnBottomList) {
        mView = view;
        mModel = model;
        this.getColumnMainList = getColumnMainList;
        this.getColumnBottomList = getColumnBottomList;
        view.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getColumns(boolean isCacheDirty, String tag) {
        // Only the tag is put into the request.
        GetColumnMainList.RequestValues requestValues = new GetColumnMainList.RequestValues(tag);
        UseCaseHandler.getInstance().execute(getColumnMainList,
                requestValues,
                new UseCase.UseCaseCallback<GetColumnMainList.ResponseValues>() {
                    @Override
                    public void onSuccess(GetColumnMainList.ResponseValues response) {
                        if (mView != null) {
                            // The refresh indicator is closed before anything else is shown, on
                            // both the success and the error path.
                            mView.refreshComplete();
                            ColumnMainBean videos = response.getVideos();
                            // Order matters: index 0 is the center section and index 1 the channel
                            // list, which ColumnFragment.updateBottom replaces by removing index
                            // 1.
                            List list = new ArrayList();
                            ColumnCenterBean centerBean = new ColumnCenterBean();
                            centerBean.setList(videos.getTagLists());
                            list.add(centerBean);
                            RadioChannelListBean channelBean = new RadioChannelListBean();
                            channelBean.setList(videos.getCateLists());
                            list.add(channelBean);
                            mView.showListData(list, false);
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.refreshComplete();
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void getBottomByTag(String tag) {
        GetColumnBottomList.RequestValues requestValues = new GetColumnBottomList.RequestValues(tag);
        UseCaseHandler.getInstance().execute(getColumnBottomList,requestValues,new UseCase.UseCaseCallback<GetColumnBottomList.ResponseValues>() {
            @Override
            public void onSuccess(GetColumnBottomList.ResponseValues response) {
                if (mView != null) {
                    ColumnMainBean videos = response.getVideos();
                    // Only the cate lists from this response are used; a new RadioChannelListBean
                    // wraps them so the view can swap it in as the bottom item.
                    RadioChannelListBean channelBean = new RadioChannelListBean();
                    channelBean.setList(videos.getCateLists());
                    mView.updateBottom(channelBean);
                }

            }
            @Override
            public void onError() {
                if (mView != null) {
                    // A failed bottom load also closes any pull-to-refresh in progress and shows
                    // the network error.
                    mView.refreshComplete();
                    mView.showNetError();
                }
            }
        });

    }


}
