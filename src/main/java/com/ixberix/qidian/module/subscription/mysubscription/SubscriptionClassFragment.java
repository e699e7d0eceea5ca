/*
 * Shows one category page, with a left-hand column of area tags (subMyClassAdapter in rv_class)
 * and a refreshable main list of subscription accounts (mAdapter from BaseRefreshFragment). All
 * loading goes through a MoreSubscriptionContract presenter that must be bound before initView
 * runs. initView asks for the area through getAreaDis, and the results come back through
 * showAreaList, showArea and showListData. showAreaList works out the current tag and requests the
 * accounts filtered by that tag's id, with "0" when there is no tag. A tag tap or a
 * SubBottomChangeEvent changes nowTagBean and reloads the list. A SubClassChangeEvent updates the
 * subscribed flag on the row last opened.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MoreSubscriptionAdapter;
import com.ixberix.qidian.adapter.SubTagClassAdapter;
import com.ixberix.qidian.bean.AreaTagBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubBottomChangeEvent;
import com.ixberix.qidian.eventbus.SubClassChangeEvent;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionContract;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.ProgressButton;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter> implements OnCustomClickListener, MoreSubscriptionContract.View {
    public static final String TAG = "SubscriptionClass";
    /**
     * Set by bindPresenter and cleared by unbindPresenter. Only onTagEvent checks it for null, so
     * every other path relies on it being bound.
     */
    private MoreSubscriptionContract.Presenter mPresenter;
    /**
     * Holds the account ids, as strings built with ""+id, whose subscribe request is still
     * running. While an id is here, tapping its row does not open the detail screen.
     */
    private List list = new ArrayList();
    /**
     * Index of the row last opened into ArtDetailsActivity, used by onSubChangeEvent. The click
     * handler's parameter and the local in subscribeSuccess shadow it.
     */
    private int position = 0;
    private SmartRefresh classRefresh;
    private RecyclerView rv_class;
    private SubTagClassAdapter subMyClassAdapter;
    private LinearLayout ll_left;
    /**
     * The tag currently selected. It stays null until showAreaList, a tag tap or a
     * SubBottomChangeEvent sets it.
     */
    private AreaTagBean nowTagBean;
    /**
     * Becomes true when the page is shown, and is reset after the hide report. This makes each
     * hide report pair with an earlier show report.
     */
    private boolean isStatics = false;
    private SubClassBean nowClassBean;

    /**
     * Creates the page with a null area. onCreate then replaces nowClassBean with whatever the
     * arguments hold.
     */
    public SubscriptionClassFragment(){
        this(null);
    }

    public SubscriptionClassFragment(SubClassBean area){
        super(R.layout.frg_class_subscription);
        this.nowClassBean = area;
        // Kept in the arguments, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putSerializable("area", area);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the area back from the arguments, so a page built by either constructor ends up
        // with the bean stored there.
        nowClassBean = (SubClassBean) getArguments().getSerializable("area");
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        // The list starts empty and fills through showListData. Taps on its rows reach
        // onCustomerListener.
        MoreSubscriptionAdapter adapter=new MoreSubscriptionAdapter(getContext(),new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Subscribe
    public void onTagEvent(SubBottomChangeEvent tabLiveEvent){
        // Switches the tag and reloads the accounts for the same area. The highlight in the tag
        // column is not changed here.
        nowTagBean = tabLiveEvent.tag;
        if (mPresenter != null){
            mPresenter.getSubscribeListByArea(nowClassBean,""+nowTagBean.getId());
        }
    }

    @Subscribe
    public void onSubChangeEvent(SubClassChangeEvent liveEvent){
        // Acts only when the remembered row still exists, so a list that has since shrunk is left
        // alone.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > position){
            List data = mAdapter.getData();
            SubscriptionBean subscriptionBean = (SubscriptionBean)data.get(position);
            // The row must belong to the account named in the event. For example, if row 2 holds
            // account "15", only an event for "15" changes its subscribed flag.
            if (!TextUtils.equals(subscriptionBean.getAccountId(), liveEvent.accountId)){
                return;
            }
            subscriptionBean.setIsSubscribed(liveEvent.sub);
            // The same bean is removed and put back at the same index. The full notify then
            // redraws the row with its new flag.
            data.remove(position);
            data.add(position,subscriptionBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        // Registration happens here, and onDestroy unregisters only when registered.
        EventBus.getDefault().register(this);

        rv_class = (RecyclerView)findViewById(R.id.rv_class);
        ll_left = (LinearLayout)findViewById(R.id.ll_left);

        subMyClassAdapter = new SubTagClassAdapter(getContext(),new ArrayList<>());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));
        // Wraps the refresh layout of the tag column. This is separate from the main list's
        // refresh, which getRefresh builds from R.id.sp.
        classRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));

        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // A tap makes the tapped tag current, shows the loading view and requests the
                // area's accounts filtered by that tag's id.
                AreaTagBean areaTagBean = (AreaTagBean) subMyClassAdapter.getItem(position);
                if (nowClassBean != null){
                    nowClassBean.setSelect(false);
                }
                nowTagBean = areaTagBean;
                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                mPresenter.getSubscribeListByArea(nowClassBean,""+nowTagBean.getId());
            }

            @Override
            public void onErrorClick() {

            }
        });
        rv_class.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();

            }
        });

        // Pulling the tag column only closes the refresh again, and no data is requested.
        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                classRefresh.close();
            }
        });


        LogUtil.d("tag = "+nowClassBean.getSubclassName());
        // mPresenter must be bound before initView runs; nowClassBean is set by the one-argument
        // constructor and kept in the arguments.
        mPresenter.getAreaDis(nowClassBean.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * On a load-more, the footer is hidden, and an empty page also shows the end-of-list toast. In
     * every case the refresh is ended before the base class gets the data.
     */
    @Override
    public void showListData(List data, boolean isLoadMore) {
        if(isLoadMore) {
            showLoadingFooter(false);
            if (data.size() == 0){
                ToastUtil.showToast("没有更多陕西号了");
            }
        }
        refreshComplete();
        super.showListData(data,isLoadMore);
    }

    @Override
    public void showNetError() {
        refreshComplete();
        super.showNetError();
    }


    /**
     * Reloads with the current tag's id, or with "0" when no tag has been chosen yet.
     */
    @Override
    protected void onRefreshData() {
        if (nowTagBean != null){
            mPresenter.getSubscribeListByArea(nowClassBean,""+nowTagBean.getId());
        }else {
            mPresenter.getSubscribeListByArea(nowClassBean,"0");
        }

    }

    @Override
    protected void onLoadMore() {
        // More rows are requested only when at least 8 are already shown. For example, with 5 rows
        // the footer is hidden, a toast is shown and no request is made.
        if (mAdapter.getData().size()>= 8) {
            if (nowTagBean != null){
                mPresenter.loadMoreAreaList(nowClassBean,""+nowTagBean.getId());
            }else {
                mPresenter.loadMoreAreaList(nowClassBean,"0");
            }

        } else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多陕西号了");
        }
    }


    /**
     * Requests more tags through getArea(true) only when the column holds at least 9. Otherwise it
     * stops the footer, re-enables the column's refresh, closes it and shows a toast.
     */
    private void onAreaLoadMore(){
        if (subMyClassAdapter.getData().size()>= 9) {
            mPresenter.getArea(true);
        } else {
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            classRefresh.close();
            ToastUtil.showToast("没有更多分类了");
        }
    }

    /**
     * Reports page views for the area's name and id. A visible call reports a show and sets
     * isStatics. The next hidden call reports a hide and clears isStatics, and a further hidden
     * call reports nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser){
            isStatics = true;
        }

        if (isStatics){
            if (isVisibleToUser){
                SmcicUtil.appViewScreen(nowClassBean.getSubclassName(),"", nowClassBean.getId()+"",nowClassBean.getSubclassName(),true);
            }else {
                isStatics = false;
                SmcicUtil.appViewScreen(nowClassBean.getSubclassName(),"", nowClassBean.getId()+"",nowClassBean.getSubclassName(),false);
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * Handles three views. A row tap opens the account's detail screen, the subscribe button
     * subscribes or sends the user to log in, and the "more" icon opens MoreSubscriptionActivity.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        int id = v.getId();
        if (id == R.id.rl_sub) {
            SubscriptionBean item = (SubscriptionBean) mAdapter.getItem(position);
            if (!list.contains(""+item.getAccountId())){
                this.position = position;
                Intent intent = new Intent();
                intent.setClass(getContext(), ArtDetailsActivity.class);
                // The account id is passed as an int, so it must be numeric text or parseInt
                // throws.
                intent.putExtra("orgId", Integer.parseInt(item.getAccountId()));
                IntentUtil.startIntent(getContext(), intent);
            }
        } else if (id == R.id.tv_subscribe) {
            // Subscribing needs a logged-in user. The id is recorded as pending before the request
            // is made.
            if (ProjectApplication.getCurrentUser() != null){
                list.add(""+((SubscriptionBean)mAdapter.getItem(position)).getAccountId());
                subscribe(v, (SubscriptionBean)mAdapter.getItem(position));
            }else {
                ToastUtil.showToast("登录账号,体验更多功能");
                Intent intent = new Intent(getActivity(),LoginActivity.class);
                IntentUtil.startIntent(getContext(),intent);
            }
        } else if (id == R.id.iv_more) {
            LogUtil.d("position = "+position);
            Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
            IntentUtil.startIntent(getContext(),intent);
        }
    }


    private void subscribe(View v, SubscriptionBean subscriptionBean){
        // No ProgressButton is passed, so the presenter receives null for the button.
        mPresenter.subscribe(null,subscriptionBean);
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
    public void subscribeSuccess(ProgressButton button, SubscriptionBean result) {
        // Clears the pending id. The row is then redrawn only if the result bean is still found in
        // the list by equals.
        list.remove(result.getAccountId());
        int position= mAdapter.getData().indexOf(result);
        if(position!=-1){
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton view, int orgId) {
        ToastUtil.showToast("关注失败");
        // The int id is turned into the same string form used when it was added to the pending
        // list.
        list.remove(""+orgId);
    }

    /**
     * Ends the loading states, empties the main list and requests it again for the current tag.
     */
    @Override
    public void showArea(List areaList, List mediaList) {

        showLoadingFooter(false);
        refreshComplete();

        mAdapter.clearList();
        mPresenter.getSubscribeListByArea(nowClassBean,""+nowTagBean.getId());
    }

    @Override
    public void showAreaList(List data, boolean isLoadMore) {
        if (data.size()>0){
            // When the adapter's current index is 0, the first tag is flagged as selected before
            // the rest of the matching.
            if (subMyClassAdapter.getCurrent() == 0){
                ((AreaTagBean)data.get(0)).setSelect(true);
            }
            // With no current tag, the last tag flagged as selected becomes current.
            if (nowTagBean == null){
                for (int i = 0; i < data.size();i++){
                    if (((AreaTagBean)data.get(i)).isSelect()){
                        nowTagBean = (AreaTagBean) data.get(i);
                    }
                }
            }else {
                // With a current tag, only the entry with the same id stays flagged, and the
                // adapter's current index moves to it. For example, with tag ids [3, 7, 9] and a
                // current id of 7, index 1 is flagged and the adapter's current index becomes 1.
                for (int i = 0; i < data.size();i++){
                    if (nowTagBean.getId() == ((AreaTagBean)data.get(i)).getId()){
                        (  ((AreaTagBean)data.get(i))).setSelect(true);
                        subMyClassAdapter.setCurrent(i);
                    }else{
                        LogUtil.d("subclass = "+  ((AreaTagBean)data.get(i)).getName());
                        (  ((AreaTagBean)data.get(i))).setSelect(false);
                    }
                }
            }

            classRefresh.close();
            classRefresh.setCanRefresh(true);

            // The column's tags are replaced rather than appended. The column is shown, and then
            // the accounts for the current tag are requested.
            subMyClassAdapter.clearList();
            subMyClassAdapter.addAllData(data);
            ll_left.setVisibility(View.VISIBLE);
            mPresenter.getSubscribeListByArea(nowClassBean,""+nowTagBean.getId());
        }else {
            // With no tags, the column is hidden and the accounts are requested with "0".
            ll_left.setVisibility(View.GONE);
            mPresenter.getSubscribeListByArea(nowClassBean,"0");
        }
    }

    private void initLeft(){

    }

}
