/*
 * Shows a refreshable list of subscriptions in the circle section and acts as the view side of
 * MySubscriptionContract. Data comes through the presenter given to bindPresenter, which is asked
 * to refresh on resume, on pull to refresh and on each SubChangeEvent. That event arrives over the
 * EventBus, which this fragment joins in initView and leaves in onDestroy. Item clicks reach
 * onCustomerListener through the adapter listener set in generateAdapter. The add button opens
 * login or IssueMainActivity depending on the signed-in member.
 */
package com.ixberix.qidian.module.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CircleListAdapter;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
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
import org.greenrobot.eventbus.Subscribe;

public class CircleListItemFragment extends BaseRefreshFragment<CircleListAdapter> implements OnCustomClickListener, MySubscriptionContract.View {
    public static final String TAG = "CircleListItemFragment";

    private MySubscriptionContract.Presenter mPresenter;
    private ImageView iv_add;

    public CircleListItemFragment() {
        super(R.layout.frg_circle_list_item);
    }

    @Override
    protected CircleListAdapter generateAdapter() {
        CircleListAdapter circleListAdapter = new CircleListAdapter(getContext(), new ArrayList());
        // Routes clicks from the adapter's item views to onCustomerListener.
        circleListAdapter.setListener(this);
        return circleListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle state) {
        EventBus.getDefault().register(this);
        showLoading();

        iv_add = rootView.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no signed-in user opens the login screen; a user without
                // member data only gets a toast; user type 2 opens IssueMainActivity with from
                // "dongtai", and any other type opens it with from "tupian".
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getActivity(), LoginActivity.class);
                } else if (ProjectApplication.nowMemberData == null) {
                    ToastUtil.showToast("重新登录账号,体验更多功能");
                } else if (ProjectApplication.nowMemberData.getUserType() == 2) {
                    // 跳转动态
                    Intent intent = new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "dongtai");
                    IntentUtil.startIntent(getActivity(), intent);
                } else {
                    Intent intent = new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "tupian");
                    IntentUtil.startIntent(getActivity(), intent);
                }
            }
        });

    }


    @Subscribe
    public void onSubChangeEvent(SubChangeEvent subChangeEvent) {
        // Events that arrive before a presenter is bound are ignored.
        if (mPresenter == null) {
            return;
        }
        showLoading();
        // Clearing first keeps the old subscriptions off screen while the refreshed list loads.
        mAdapter.clearList();
        mPresenter.refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showListData(List list, boolean append) {
        // list must not be null, since its size is logged before the base class receives it.
        if (append) {
            showLoadingFooter(false);
        }
        LogUtil.d("data =" + list.size());
        // Ends any running refresh animation before the base class applies the data.
        refreshComplete();
        super.showListData(list, append);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetError() {
        // Stops the refresh indicator so a failed load does not leave it spinning.
        refreshComplete();
        super.showNetError();
    }

    /**
     * True between a reported show and its matching hide, so hide events for "圈子列表" are sent only
     * after a show.
     */
    private boolean isStatics = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("圈子列表页面显示=====" + isVisibleToUser);

        if (isVisibleToUser) {
            isStatics = true;
        }

        if (isStatics) {
            if (isVisibleToUser) {

                SmcicUtil.appViewScreen("圈子列表", "", "", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("圈子列表", "", "", false);
            }
        }
    }

    @Override
    protected void onRefreshData() {
        // Requires a presenter already bound through bindPresenter.
        mPresenter.refreshData();
    }

    @Override
    protected void onLoadMore() {
        // With at least 8 items loaded the presenter fetches more; with 7 or fewer the footer is
        // hidden and a no-more toast is shown instead of a request.
        if (mAdapter.getData().size() >= 8) {
            mPresenter.loadMoreData();
        } else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onCustomerListener(View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_more) {
            Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
            IntentUtil.startIntent(getContext(), intent);
        } else if (id == R.id.rl_root) {

            // Opens the account's detail page; accountId must be a decimal integer string, because
            // Integer.parseInt throws on anything else.
            SubscriptionBean subscriptionBean = (SubscriptionBean) mAdapter.getItem(position);
            Intent intent1 = new Intent();
            intent1.setClass(getContext(), ArtDetailsActivity.class);
            intent1.putExtra("orgId", Integer.parseInt(subscriptionBean.getAccountId()));
            IntentUtil.startIntent(getContext(), intent1);
        }
    }

    @Override
    public void bindPresenter(MySubscriptionContract.Presenter presenter) {
        // The presenter is supplied from outside; until this runs, the refreshes on resume and on
        // events do nothing.
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // After unbinding, onResume and onSubChangeEvent skip their refreshes.
        mPresenter = null;
    }
}
