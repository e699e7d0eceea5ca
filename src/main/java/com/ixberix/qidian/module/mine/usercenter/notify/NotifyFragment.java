/*
 * Shows one notification category as a refreshable list, selected by the type in notifyClassBean.
 * BaseRefreshFragment takes the MyNotifyAdapter from generateAdapter, a vertical
 * LinearLayoutManager from getManager and the SmartRefreshLayout wrapped by getRefresh.
 * Pull-to-refresh and load-more become presenter calls. The presenter is attached through
 * bindPresenter and replies through showListData or showNetError. onResume reloads when a user is
 * signed in and otherwise shows the empty view. Item taps open other screens, and visibility
 * changes are reported to SmcicUtil.
 */
package com.ixberix.qidian.module.mine.usercenter.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MyNotifyAdapter;
import com.ixberix.qidian.bean.NotifyClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.mysubscription.MySubscriptionContract;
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

public class NotifyFragment extends BaseRefreshFragment<MyNotifyAdapter>
    implements OnCustomClickListener, MySubscriptionContract.View{
  /**
   * Null until bindPresenter and again after unbindPresenter; onResume checks it before
   * requesting.
   */
  private MySubscriptionContract.Presenter mPresenter;
  public static final String TAG = "MySubscription";
  /**
   * Its getType value is passed with every data request, so it must be set before the fragment
   * resumes or refreshes.
   */
  private NotifyClassBean notifyClassBean;

  public NotifyFragment() {
    super(R.layout.frg_my_subscription);
  }

  public NotifyClassBean getNotifyClassBean() {
    return notifyClassBean;
  }

  public void setNotifyClassBean(
      NotifyClassBean notifyClassBean) {
    this.notifyClassBean = notifyClassBean;
  }

  @Override protected MyNotifyAdapter generateAdapter() {
    // The adapter starts empty and reports item clicks back to this fragment's onCustomerListener.
    MyNotifyAdapter ma =  new MyNotifyAdapter(getContext(),  new ArrayList<>());
    ma.setListener(this);
    return ma;
  }

  @Override protected RecyclerView.LayoutManager getManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override protected void initView(Bundle savedInstanceState) {
    showLoading();
  }

  @Override public void onResume() {
    super.onResume();
    // With no signed-in user no request is made and the adapter shows its empty view instead.
    if(ProjectApplication.getCurrentUser() != null){
      if (mPresenter!=null)
        mPresenter.getNotifyData(notifyClassBean.getType());
    }else {
      mAdapter.showEmptyView(true);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * A load-more reply first hides the loading footer. Every reply ends the refresh state before
   * the base class takes the data and the list is redrawn.
   */
  @Override public void showListData(List data, boolean fromMore) {
    if (fromMore) {
      showLoadingFooter(false);
    }
    LogUtil.d("data =" + data.size());
    refreshComplete();
    super.showListData(data,fromMore);
    mAdapter.notifyDataSetChanged();
  }

  @Override public void showNetError() {
    refreshComplete();
    super.showNetError();
  }

  //==============================
  //=====    Fragment生命周期 =====
  //==============================
  private boolean isStatics = false;
  /**
   * fragment是否显示出来了
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // isStatics marks an open visible period so each hide is reported once. For example, true sets
    // it and reports shown. A later false reports hidden and clears it. A false with no earlier
    // true reports nothing.
    super.setUserVisibleHint(isVisibleToUser);
    LogUtil.d("我的页面显示=====" + isVisibleToUser);
    if (isVisibleToUser) {
      isStatics = true;
    }
    if (isStatics) {
      if (isVisibleToUser) {
        SmcicUtil.appViewScreen("我的", "", "", true);
      } else {
        isStatics = false;
        SmcicUtil.appViewScreen("我的", "", "", false);
      }
    }
  }

  @Override protected void onRefreshData() {
    mPresenter.getNotifyData(notifyClassBean.getType());
  }

  @Override protected void onLoadMore() {
      // More is requested only when at least 8 items are shown; with 5 items the footer is hidden
      // and a "no more" toast appears without any request.
      if (mAdapter.getData().size() >= 8) {
        mPresenter.getMoreNotifyData(notifyClassBean.getType());
      } else {
        showLoadingFooter(false);
        ToastUtil.showToast("没有更多了");
      }
  }

  @Override protected Refresh getRefresh() {
    return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
  }

  @Override public void onCustomerListener(View v, int position) {
    switch (v.getId()) {
      // The item is read as a SubscriptionBean and its account id is parsed to an int for the
      // "orgId" extra, so the id must be a decimal integer string or parseInt throws.
      case R.id.rl_root:
        SubscriptionBean subscriptionBean = (SubscriptionBean) mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getContext(), ArtDetailsActivity.class);
        intent.putExtra("orgId",Integer.parseInt(subscriptionBean.getAccountId()));
        IntentUtil.startIntent(getContext(), intent);
        break;
      case R.id.iv_more:
        // The more icon opens MoreSubscriptionActivity with no extras.
        Intent intentSub = new Intent(getContext(), MoreSubscriptionActivity.class);
        IntentUtil.startIntent(getContext(), intentSub);
        break;
      default:
        break;
    }
  }

  @Override public void bindPresenter(MySubscriptionContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  @Override public void unbindPresenter() {
    this.mPresenter = null;
  }
}
