/*
 * Shows the accounts of one class bean as a refreshable list whose rows can be opened or
 * subscribed to. initView registers with EventBus and asks the presenter for page "0".
 * Pull-to-refresh repeats that request and load-more asks for page "1", with results returning
 * through showListData. A subscribe tap needs a signed-in user, otherwise the login screen opens.
 * When a SubClassChangeEvent arrives, the row last opened is updated in place.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MoreSubscriptionAdapter;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubClassChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionContract;
import com.ixberix.qidian.widget.ProgressButton;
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

/**
 * Lists the accounts of one SubClassBean. The no-arg constructor leaves nowClassBean null, and
 * that null is passed on to the presenter; a fragment the system re-creates gets its bean back
 * from the arguments.
 */
public class RecommendSubscriptionClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter>
        implements OnCustomClickListener,MoreSubscriptionContract.View {
    public static final String TAG = "SubscriptionClass";

    private MoreSubscriptionContract.Presenter mPresenter;
    /**
     * Index of the row last opened in the detail screen; onSubChangeEvent updates the row at this
     * index.
     */
    private int position = 0;
    /**
     * Index of the row of the last subscribe tap, checked in subscribeSuccess.
     */
    private int subPosition;
    /**
     * Holds account ids as strings. A row whose id is here is not opened, and subscribeFailure
     * removes the id that failed.
     */
    private List list = new ArrayList();

    private SubClassBean nowClassBean;

    public RecommendSubscriptionClassFragment() {
        this(null);
    }

    public RecommendSubscriptionClassFragment(SubClassBean nowClassBean) {
        super(R.layout.frg_class_recommend_subscription);
        this.nowClassBean = nowClassBean;
        // Kept in the arguments, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putSerializable("area", nowClassBean);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null because both constructors call setArguments, but the bean
        // read from it may still be null.
        nowClassBean = (SubClassBean) getArguments().getSerializable("area");
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        MoreSubscriptionAdapter adapter = new MoreSubscriptionAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mPresenter must already be bound when initView runs, because the first page is requested
        // here; onRefreshData makes the same call.
        showLoading();
        EventBus.getDefault().register(this);
        mPresenter.getSubscribeListByArea(nowClassBean,"0");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a load-more page the footer closes, and an empty page also shows a toast saying there are
     * no more. The refresh animation ends in every case.
     */
    @Override
    public void showListData(List data, boolean loadMore) {
        if(loadMore){
            showLoadingFooter(false);
            if(data.size() == 0) {
                ToastUtil.showToast("没有更多陕西号了");
            }
        }
        refreshComplete();
        super.showListData(data, loadMore);
    }

    @Override
    public void showNetError() {
        refreshComplete();
        super.showNetError();
    }

    @Override
    public void showArea(List areaList,List mediaList) {

    }

    @Override
    public void showAreaList(List areaList,boolean loadMore) {

    }

    @Override
    protected void onRefreshData() {
        mPresenter.getSubscribeListByArea(nowClassBean,"0");
    }

    @Override
    protected void onLoadMore() {
        // With fewer than 8 rows no request is made: the footer closes and a toast says there are
        // no more. Otherwise page "1" is requested.
        if (mAdapter.getData().size()>= 8) {
            mPresenter.loadMoreAreaList(nowClassBean,"1");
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
                LogUtil.d("position = " + position);
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.rl_sub:
                SubscriptionBean item = (SubscriptionBean) mAdapter.getItem(position);
                // The id is joined to "" first because list holds strings.
                if(list.contains(""+item.getAccountId())) {
                    break;
                }
                // Remembered for onSubChangeEvent, which updates the row at this index.
                this.position = position;
                Intent subDetail = new Intent(getContext(), SubscriptionDetailActivity.class);
                subDetail.putExtra("subscriptionBean", item);
                IntentUtil.startIntent(getContext(), subDetail);
                break;
            case R.id.tv_subscribe:
                // Subscribing needs a signed-in user. Without one, a toast shows, the login screen
                // opens and the tap ends there.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), intent1);
                    return;
                }
                this.subPosition = position;
                LogUtil.d("position = " + subPosition);
                subscribe(view, (SubscriptionBean)mAdapter.getItem(position));
                break;
        }
    }
    private void subscribe(View view, SubscriptionBean subscriptionBean) {
        // Passes null where the presenter takes a ProgressButton.
        mPresenter.subscribe(null, subscriptionBean);
    }
    @Override
    public void bindPresenter(MoreSubscriptionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void subscribeSuccess(ProgressButton pb, SubscriptionBean subscriptionBean) {
        // Redraws the whole list rather than only the row at subPosition.
        if (mAdapter != null && mAdapter.getData() != null) {
            if(mAdapter.getData().size() >= subPosition) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void subscribeFailure(ProgressButton pb, int subscriptionId) {
        ToastUtil.showToast("关注失败");
        // Removing an id that is not in list changes nothing.
        list.remove(""+subscriptionId);
    }

    /**
     * Writes the event's sub flag into the row at position, then removes and re-inserts that same
     * object at the same index and redraws. The size check skips the update once the list has
     * shrunk to position rows or fewer, for example position 5 with 5 rows.
     */
    @Subscribe
    public void onSubChangeEvent(SubClassChangeEvent subChangeEvent) {
        if (mAdapter != null && mAdapter.getData() != null) {
            if(mAdapter.getData().size() > position) {
                List data = mAdapter.getData();
                SubscriptionBean data1 = (SubscriptionBean)data.get(position);
                data1.setIsSubscribed(subChangeEvent.sub);
                data.remove(position);
                data.add(position, data1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
