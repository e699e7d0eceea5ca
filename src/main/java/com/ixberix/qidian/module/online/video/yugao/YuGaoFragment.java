/*
 * A single list screen with a back button and pull-to-refresh, acting as the view side of
 * OnLineVideoListContract. The presenter attaches itself through bindPresenter. initView then asks
 * it for data with refreshData(false), and a pull-to-refresh asks with refreshData(true). Results
 * come back through showListData, where an empty list switches to the empty state. Loading more is
 * turned off. onDestroyView drops the presenter, and each call into it is guarded by a null check,
 * so refreshes after that do nothing.
 */
package com.ixberix.qidian.module.online.video.yugao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.YuGaoAdapter;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListContract;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class YuGaoFragment extends BaseRefreshFragment<YuGaoAdapter> implements OnLineVideoListContract.View {
    private ImageView iv_back;
    private OnLineVideoListContract.Presenter mPresenter;

    public YuGaoFragment(){
        super(R.layout.frg_yugao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The initial load only happens if bindPresenter ran before initView; otherwise no first
        // request is made.
        if (mPresenter != null) {
            mPresenter.refreshData(false);
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Returning false turns off load-more, which is why onLoadMore is empty.
        return false;
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's SmartRefreshLayout (id sp) as the base class's Refresh.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected YuGaoAdapter generateAdapter() {
        return new YuGaoAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showLoadingTips() {

    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData(true);
        }
    }

    @Override
    public void bindPresenter(OnLineVideoListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean showNoMore) {
        super.showListData(data, showNoMore);
    }

    @Override
    public void showListData(List data, boolean showNoMore, boolean isHasHeaderAdd) {
        // For example, an empty list shows the empty state, while a list of three items goes to
        // the two-argument showListData.
        if (data.size() == 0) {
            LogUtil.d("show empty");
            showEmpty();
        } else {
            super.showListData(data, showNoMore);
        }
    }

    @Override
    public void showEmpty() {
        LogUtil.d("showEmpty() show empty");
        super.showEmpty();
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // Also shows a toast saying there is no more data.
        ToastUtil.showToast("没有更多数据了");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
    }
}
