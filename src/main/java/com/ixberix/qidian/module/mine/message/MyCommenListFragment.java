/*
 * Shows the current user's comment messages in a refreshable list backed by PushMessageAdapter,
 * with pages requested from the bound MessageContract.Presenter. The presenter calls bindPresenter
 * on this view, and the first page loads in initView. Pull-to-refresh and load-more call the
 * presenter's comment list methods with the stored id, and unbindPresenter runs in onDestroyView.
 */
package com.ixberix.qidian.module.mine.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.PushMessageAdapter;
import com.ixberix.qidian.bean.MyMessageBean;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class MyCommenListFragment extends BaseRefreshFragment<PushMessageAdapter> implements MessageContract.View{

    private MessageContract.Presenter mPresenter;
    /**
     * This id is sent with every comment request. setId must be called before initView for the
     * first load to use it, otherwise 0 is sent.
     */
    private int id =0;
    public MyCommenListFragment(){
        super(R.layout.frg_message_push);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing loads here unless a presenter has already been bound.
        if(mPresenter !=null){
            mPresenter.getUserCommentList(false,id);
        }
    }
    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }
    @Override
    protected PushMessageAdapter generateAdapter() {
        // The adapter starts with an empty list, and setShowTime(true) turns on the time display
        // for items.
        PushMessageAdapter adapter = new PushMessageAdapter(getActivity(), new ArrayList<>());
        adapter.setShowTime(true);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onRefreshData() {
        if(mPresenter !=null){
            mPresenter.getUserCommentList(true,id);
        }
    }

    @Override
    protected void onLoadMore() {
        if(mPresenter !=null){
            mPresenter.loadUserCommentListMore(id);
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Load more is never turned off here. The end of the list is signalled through showNoMore
        // instead.
        return true;
    }

    @Override
    public void unbindPresenter() {
        mPresenter =null;
    }

    @Override
    public void showListData(List data, boolean islistBottom) {
        // An open pull-to-refresh is closed before the base class shows the data, so the refresh
        // indicator does not stay on screen.
        if (mRefresh.isRefreshing()) {
            mRefresh.close();
        }
        super.showListData(data, islistBottom);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void bindPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showList(boolean isRefresh, List list) {

    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // This hides the loading footer and shows a toast saying there is no more data.
        showLoadingFooter(false);
        ToastUtil.showToast("没有更多数据了");
    }

    @Override
    public void showLoadingTips() {

    }

    @Override
    public void showLatestComment() {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void showLoadFailure() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, refresh and load-more calls skip the presenter until bindPresenter runs
        // again.
        unbindPresenter();
    }



}
