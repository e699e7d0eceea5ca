/*
 * Shows the subscription list screen: a title bar, a pull-to-refresh list loaded through the
 * GetData use case, and subscribe actions run through SubscribeSubscription. initView registers
 * the fragment on the default EventBus, creates both use cases and starts the first load, so it
 * must run before any refresh, load-more or subscribe click. Refresh results are reordered so that
 * one recommended entry sits second, then shown. Skin, login and logout events reload the list,
 * and text size changes redraw it. Clicks posted as ClickRecommendSubscriptionEvent either
 * subscribe, open the detail screen or send the user to log in.
 */
package com.ixberix.qidian.module.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SubscriptionAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ClickRecommendSubscriptionEvent;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.SubBeginEvent;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.ixberix.qidian.module.subscription.usecase.GetData;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.CustomLinearLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionFragment extends BaseRefreshFragment<SubscriptionAdapter>
        implements OnCustomClickListener{
    public static final String TAG = "SubscriptionFragment";
    /**
     * One instance serves both refresh and load-more; the two requests differ only in the second
     * flag.
     */
    private GetData mGetData;
    private SubscribeSubscription mSubscribe;
    private CommonTitleBar mCommonTitleBar;
    public SubscriptionFragment() {
        super(R.layout.frg_subscription);
    }

    @Override
    protected SubscriptionAdapter generateAdapter() {
        SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(getContext(), new ArrayList<>());
        subscriptionAdapter.setListener(this);
        return subscriptionAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        CustomLinearLayout linearLayout = (CustomLinearLayout) rootView.findViewById(R.id.csl_frg_subscripation);
        // Pads the top by the status bar height so the content starts below the status bar.
        linearLayout.setPadding(0, Constants.STATUS_BAR_HEIGHT,0,0);
        mCommonTitleBar = new CommonTitleBar(rootView);
        mCommonTitleBar.showTitleText("陕西号");
        mCommonTitleBar.getIvLeft().setVisibility(View.GONE);
        mGetData = new GetData(new PositionIndicator());
        mSubscribe = new SubscribeSubscription();
        // Shows the loading state and requests the first page at once, without waiting for a pull
        // gesture.
        showLoading();
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        UseCaseHandler.getInstance().execute(mGetData, new GetData.RequestValues(false,
                        false, false),
                new UseCase.UseCaseCallback<GetData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetData.ResponseValues response) {
                        // refreshComplete runs first on both outcomes, so the pull indicator stops
                        // whatever the result.
                        refreshComplete();
                        List list = response.getData();
                        Iterator iterator = list.iterator();
                        NewsListBean recommend = null;
                        // Only the first NewsListBean with isRecommend set is taken. Items of
                        // other types are skipped, and any later recommended items stay where they
                        // are.
                        while (iterator.hasNext()) {
                            Object object = iterator.next();
                            if (!(object instanceof NewsListBean)) {
                                continue;
                            }
                            NewsListBean newsListBean = (NewsListBean) object;
                            if (newsListBean.isRecommend()) {
                                iterator.remove();
                                recommend = newsListBean;
                                break;
                            }
                        }
                        // move the recommended item to the second position
                        if (recommend != null) {
                            // The index is min(1, size) after removal. [A, B, R, C] becomes [A, B,
                            // C], and R goes back in at 1, giving [A, R, B, C]. If R was the only
                            // item, the list is empty and it goes in at 0.
                            list.add(Math.min(1, list.size()), recommend);
                        }
                        showListData(list,false);
                    }

                    @Override
                    public void onError() {
                        refreshComplete();
                        showNetError();
                    }
                });
    }

    @Override
    protected void onLoadMore() {
        // Same request as onRefreshData except that the second flag is true.
        UseCaseHandler.getInstance().execute(mGetData, new GetData.RequestValues(false,
                        true, false),
                new UseCase.UseCaseCallback<GetData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetData.ResponseValues response) {
                        // Hides the load footer and closes a running pull refresh, on success and
                        // on error alike.
                        showLoadingFooter(false);
                        showListData(response.getData(), true);
                        if (mRefresh.isRefreshing()) {
                            mRefresh.close();
                        }
                    }

                    @Override
                    public void onError() {
                        showLoadingFooter(false);
                        showNetError();
                        if (mRefresh.isRefreshing()) {
                            mRefresh.close();
                        }
                    }
                });
    }

    @Subscribe
    public void onBegin(SubBeginEvent BeginEvent){
        // Skipped while mRecyclerView is null; otherwise it starts a refresh and scrolls to the
        // top.
        if (mRecyclerView != null){
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matters because initView registers again when the view is recreated,
        // and EventBus rejects registering the same subscriber twice. The isRegistered check lets
        // this method and onDestroy each run without unregistering twice.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Only the iv_more view reacts. Position 0, or no logged-in user, opens
        // SubscriptionClassActivity with showTag "more". A logged-in user at any other position,
        // for example 2, gets "my".
        if (v.getId() == R.id.iv_more){
            Intent intent = new Intent(getActivity(),SubscriptionClassActivity.class);
            if (position == 0 || ProjectApplication.getCurrentUser() == null){
                intent.putExtra("showTag","more");
            }else {
                intent.putExtra("showTag","my");
            }

            LogUtil.d("position = " + position);
            IntentUtil.startIntent(getContext(),intent);
        }
    }

    @Subscribe
    public void click(final ClickRecommendSubscriptionEvent event){
        final SubscriptionBean subs = event.mSubscriptionBean;
        // There are three outcomes. A logged-out user gets a toast and the login screen. A
        // logged-in user with flag 0 subscribes. Any other flag opens the detail screen with the
        // bean as the "subscriptionBean" extra.
        if (ProjectApplication.getCurrentUser() != null){
            if (subs.getIsSubscribed() == 0){
                event.add.setBackgroundResource(R.color.transparent);
                // The success animation plays before the request returns. onSuccess then marks the
                // bean subscribed with 1, stops the animation and clears the image.
                event.add.setAnimation("sub_success.json");
                event.add.loop(false);
                event.add.playAnimation();
                UseCaseHandler.getInstance().execute(mSubscribe, new SubscribeSubscription.RequestValues(subs), new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {
                    @Override
                    public void onSuccess(SubscribeSubscription.ResponseValues response) {
                        subs.setIsSubscribed(1);
                        event.add.cancelAnimation();
                        event.add.setImageResource(R.color.transparent);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }else {
                Intent intent = new Intent(getContext(),SubscriptionDetailActivity.class);
                intent.putExtra("subscriptionBean",subs);
                IntentUtil.startIntent(getContext(),intent);
            }
        }else {
            ToastUtil.showToast("登录账号,体验更多功能");
            Intent intentlogin = new Intent(getActivity(),LoginActivity.class);
            IntentUtil.startIntent(getContext(),intentlogin);
        }
    }

    @Subscribe
    public void onFontEvent(TextSizeChangeEvent event){
        // Redraws the rows with the current data so a new text size applies without a reload.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onSkinEvent(SkinChangeEvent event){
        LogUtil.d("skin event");
        // Empties the adapter and reloads from the use case, unlike the text-size event, which
        // only redraws.
        mAdapter.clearList();
        onRefreshData();
    }
     @Subscribe
    public void onLoginEvent(LoginEvent event){
         // Login and logout both trigger a full reload.
         onRefreshData();
    }
    @Subscribe
    public void onLogoutEvent(LogoutEvent event){
        onRefreshData();
    }

    @Subscribe
    public void onSubChangeEvent(SubChangeEvent event){
        // Only logs the event id; the list is not changed.
        LogUtil.d("onSubEvent---"+ event.id );
    }



}
