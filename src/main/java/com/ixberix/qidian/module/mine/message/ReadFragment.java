/*
 * Shows one list of read messages for the id set through setId, fed by a MessageContract presenter
 * that must be bound before initView for the first load to happen. The first load and
 * pull-to-refresh both call getUserReadList with false, and load-more calls loadUserReadListMore.
 * Results arrive through showListData or showNoMore. When the view is destroyed the presenter is
 * cleared, so later gestures send no requests.
 */
package com.ixberix.qidian.module.mine.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.PushMessageAdapter;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class ReadFragment extends BaseRefreshFragment<PushMessageAdapter> implements MessageContract.View {

    private MessageContract.Presenter mPresenter;
    /**
     * Sent with every presenter call. It is 0 unless setId runs before loading starts.
     */
    private int id = 0;


    public ReadFragment() {
        super(R.layout.frg_message_push);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Without a bound presenter no request is made, and the list remains empty.
        if (mPresenter != null) {
            mPresenter.getUserReadList(false, id);
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected PushMessageAdapter generateAdapter() {


        PushMessageAdapter temp = new PushMessageAdapter(getActivity(), new ArrayList<>());
        // Starts empty and shows each item's time.
        temp.setShowTime(true);
        return temp;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected boolean canLoadMore() {
        return true;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh sends the same request as the first load, with false and the current id.
        if (mPresenter != null) {
            mPresenter.getUserReadList(false, id);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadUserReadListMore(id);
        }
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * The callbacks from here through showList do nothing, so presenter calls to them leave the
     * screen unchanged.
     */
    @Override
    public void showLatestComment() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void showLoadingTips() {

    }

    @Override
    public void showLoadFailure() {

    }

    @Override
    public void showList(boolean refresh, List data) {

    }

    @Override
    public void showListData(List data, boolean loadMore) {
        // Closes a running refresh spinner before the base class takes the data and the loadMore
        // flag.
        if (mRefresh.isRefreshing()) {
            mRefresh.close();
        }
        super.showListData(data, loadMore);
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
    public void showNoMore() {
        super.showNoMore();
        // Once the base class marks the end of the list, the footer is hidden and a toast says the
        // bottom is reached.
        mAdapter.showLoadingFooter(false);
        ToastUtil.showToast("已经到底了");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter makes every later refresh or load-more a no-op until a presenter
        // is bound again.
        unbindPresenter();
    }
}
