/*
 * Shows the signed-in user's subscribed accounts as a refreshable list that starts with a header
 * row. The bound presenter is asked to refresh on resume, on pull-to-refresh and on each
 * SubChangeEvent from EventBus, and to load more once the list is long enough. Results come back
 * through showListData and showNetError. A header tap opens the more-subscriptions screen and an
 * account tap opens its detail screen. EventBus registration starts in initView and ends in
 * onDestroy.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MySubscriptionAdapter;
import com.ixberix.qidian.adapter.delegate.MySubscriptionTopAdapterDelegate;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySubscriptionFragment extends BaseRefreshFragment<MySubscriptionAdapter>
        implements OnCustomClickListener,MySubscriptionContract.View{
    public static final String TAG = "MySubscription";

    private MySubscriptionContract.Presenter mPresenter;
    /**
     * Set to true after a visible screen report is sent, so that a hidden report is sent only
     * after a visible one.
     */
    private boolean isStatics = false;

    public MySubscriptionFragment() {
        super(R.layout.frg_my_subscription);
    }

    @Override
    protected MySubscriptionAdapter generateAdapter() {
        MySubscriptionAdapter adapter = new MySubscriptionAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registered here so SubChangeEvent can reach this fragment; onDestroy unregisters only if
        // it is still registered.
        EventBus.getDefault().register(this);
        showLoading();
    }

    /**
     * Clears the rows before refreshing so the old list is not shown while loading. The header
     * comes back because the refreshed data arrives with loadMore false.
     */
    @Subscribe
    public void onSubChangeEvent(SubChangeEvent subChangeEvent) {
        showLoading();
        mAdapter.clearList();
        mPresenter.refreshData();
    }

    /**
     * Refreshes on every resume, so coming back from another screen reloads the list. Without a
     * signed-in user no request is made and the empty view is shown. mPresenter can still be null
     * if no presenter was bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(ProjectApplication.getCurrentUser() != null) {
            if(mPresenter != null) {
                mPresenter.refreshData();
            }
        } else {
              mAdapter.showEmptyView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * On a load-more page the footer is closed first. The refresh animation is ended before the
     * rows are handed to the base class.
     */
    @Override
    public void showListData(List data, boolean loadMore) {
        if(loadMore){
            showLoadingFooter(false);
        }
        LogUtil.d("data =" + data.size());
        refreshComplete();
        // A fresh list starts with the header row, whose more icon opens MoreSubscriptionActivity.
        if (!loadMore) {
            data.add(0, MySubscriptionTopAdapterDelegate.TAG);
        }
        super.showListData(data, loadMore);
        mAdapter.notifyDataSetChanged();
        // Starts at index 1 to skip the header string at index 0, because every later row is cast
        // to SubscriptionBean.
        for(int i = 1; i < mAdapter.getData().size(); i++){
            LogUtil.d(i + "----" + ((SubscriptionBean)mAdapter.getData().get(i)).getAccountName());
        }
    }

    @Override
    public void showNetError() {
        refreshComplete();
        super.showNetError();
    }

    /**
     * A visible hint always sends a visible report. A hidden hint sends a hidden report only if a
     * visible one came before. For example, the hints true, false, false send visible, then
     * hidden, then nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("我的页面显示====="+isVisibleToUser);
        if(isVisibleToUser){
            isStatics = true;
        }
        if(isStatics){
            if(isVisibleToUser) {
                SmcicUtil.appViewScreen("我的","","",true);
            }else {
                isStatics = false;
                SmcicUtil.appViewScreen("我的","","",false);
            }
        }
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refreshData();
    }

    @Override
    protected void onLoadMore() {
        // The count includes the header row. So 7 accounts plus the header make 8 and a load-more
        // request is sent. With 6 accounts, no request is made: the footer closes and a toast says
        // there is no more.
        if (mAdapter.getData().size()>= 8) {
            mPresenter.loadMoreData();
        }else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多陕西号了");
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_more:
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.rl_root:
                // The account id must be a decimal int string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                SubscriptionBean item = (SubscriptionBean) mAdapter.getItem(position);
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), ArtDetailsActivity.class);
                intent1.putExtra("orgId",Integer.parseInt(item.getAccountId()));
                IntentUtil.startIntent(getContext(), intent1);
                break;
        }
    }

    @Override
    public void bindPresenter(MySubscriptionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }



}
