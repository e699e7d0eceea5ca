/*
 * Runs a two-pane picker. The left list (rv_class, CircleClassLeftAdapter, its own refresh layout
 * sp_class) holds departments, and the right list (the base class's mAdapter) holds the circles of
 * the current department. initView asks the presenter for getArea, whose result fills both lists
 * through showArea. Tapping a department or searching calls getSubscribeListByArea, whose pages
 * come back through showListData. The fields nowClassBean and key carry the current department and
 * search text into every later refresh and load-more. A choice leaves as a HotDepartmentBean
 * posted on EventBus before the activity closes, and initView needs mPresenter to be bound
 * already.
 */
package com.ixberix.qidian.module.circle.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CircleClassLeftAdapter;
import com.ixberix.qidian.adapter.MoreSubscriptionAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.hotline.department.DepartmentClassContract;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.widget.ProgressButton;
import com.ixberix.qidian.widget.richedit.KeyBoardUtils;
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

public class SelectClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter> implements OnCustomClickListener, DepartmentClassContract.View {


    public static final String TAG = "SelectClassFragment";
    private CircleClassLeftAdapter subMyClassAdapter;
    private DepartmentClassContract.Presenter mPresenter;
    private List list = new ArrayList();
    /**
     * Current left-pane department, null until showArea picks one. While it is null, right-list
     * requests get showNoMore from the presenter instead of data.
     */
    private HotDepartmentBean nowClassBean;
    private LinearLayout ll_search;
    private RecyclerView rv_class;
    /**
     * Last applied search text. Refresh and load-more reuse it so paging stays inside the same
     * search, and tapping a department resets it to empty.
     */
    private String key = "";
    private EditText et_search;
    private TextView tv_search;
    private ImageView iv_back;
    /**
     * When true, the adapter shows the follower hint and the title changes.
     */
    private boolean isIssue;
    private SmartRefresh classRefresh;

    /**
     * generateAdapter reads isIssue, so the value must be supplied when the fragment is built.
     */
    public SelectClassFragment(boolean isIssue) {
        super(R.layout.frg_circle_class);
        this.isIssue = isIssue;
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {

        // The right list starts empty and is filled by showArea and showListData. Row clicks come
        // back to this fragment's onCustomerListener.
        MoreSubscriptionAdapter adapter = new MoreSubscriptionAdapter(getContext(), new ArrayList<>());
            if (isIssue){
                adapter.setHintFollower();
            }
        adapter.setListener(this);
        adapter.setIsSelect(true);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    private TextView tv_select;
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        // Pairs with the isRegistered check in onDestroy, so unregistering only happens for a
        // registered fragment.
        EventBus.getDefault().register(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        rv_class = (RecyclerView) findViewById(R.id.rv_class);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        iv_back = findViewById(R.id.iv_back);
        ll_search = findViewById(R.id.ll_search);
        tv_select = findViewById(R.id.tv_select);
        if (isIssue){
            tv_title.setText("部门列表");
        }

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击 选择圈子 直接调回订阅回显数据页面 显示的字段为选择圈子
                HotDepartmentBean hotClassBean = new HotDepartmentBean();
                // The posted bean carries only this label and no oid, so the receiver gets display
                // text rather than a chosen circle.
                hotClassBean.setName("选择圈子 >");
                EventBus.getDefault().post(hotClassBean);
                getActivity().finish();
            }
        });
        
        if (ProjectApplication.isInNightMode()){
            ll_search.setBackgroundResource(R.drawable.shape_round_tf8f8f8_dark);
        }else {
            ll_search.setBackgroundResource(R.drawable.shape_round_tf8f8f8);

        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search runs inside the current department with isLoadMore false, so it
                // replaces the right list. The key stays in the field for later paging.
                key = et_search.getText().toString();
                KeyBoardUtils.closeKeybord(et_search, getContext());
                mPresenter.getSubscribeListByArea(nowClassBean,false,key);
            }
        });

        subMyClassAdapter = new CircleClassLeftAdapter(getContext(), new ArrayList<>());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));
        // The left pane has its own refresh wrapper, separate from the one getRefresh builds on
        // R.id.sp for the right pane.
        classRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));
        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int id) {
                // id is the tapped position. The previous choice's flag is cleared so it stops
                // showing as selected. The key is reset so the new department's first page is
                // unfiltered.
                HotDepartmentBean subClassBean = (HotDepartmentBean) subMyClassAdapter.getItem(id);
                if(nowClassBean != null)nowClassBean.setIsSelect(0);
                nowClassBean = subClassBean;
                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                key = "";
                mPresenter.getSubscribeListByArea(subClassBean,false,key);
            }

            @Override
            public void onErrorClick() {

            }
        });

        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the left list reloads both panes through getArea, as the initial load
                // does.
                if (canRefresh()) {
                    mPresenter.getArea(0);
                }
            }

        });

        // Initial load: one getArea response fills both lists in showArea.
        mPresenter.getArea(0);
    }

    /**
     * Returns false while the left list is refreshing or already loading more, and false when it
     * is empty. Paging the left pane therefore only starts from a loaded list.
     */
    protected boolean classCanLoadMore() {
        if (classRefresh!=null && classRefresh.isRefreshing()) {
            return false;
        }
        if (subMyClassAdapter.isLoadingMore()) {
            return false;
        }
        return !subMyClassAdapter.getData().isEmpty();
    }

    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))EventBus.getDefault().unregister(this);
    }

    @Override
    public void showListData(List Data, boolean hasMore) {
        // The presenter passes its isLoadMore flag here as hasMore, so true means a next-page
        // result. The footer is closed, and an empty page gets a toast.
        if (hasMore){
            showLoadingFooter(false);
            if (Data.size() == 0)ToastUtil.showToast("没有更多部门了");
        }
        refreshComplete();

        super.showListData(Data, hasMore);
        
        // After a first-page result, the empty view appears only when the whole right list has no
        // items.
        if (!hasMore){
            if (mAdapter.getData().size() == 0){
                mAdapter.showEmptyView(true);
            }
        }
    }

    @Override
    public void showNetError() {
        refreshComplete();
        super.showNetError();
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads the first page of the current department with the current key.
        mPresenter.getSubscribeListByArea(nowClassBean,false,key);

    }

    @Override
    protected void onLoadMore() {
        // A next page is requested only when at least 8 rows are shown. For example, with 5 rows
        // the first page was short, so the footer closes with a toast and no request is sent.
        if (mAdapter.getData().size() >=8){
            mPresenter.getSubscribeListByArea(nowClassBean,true,key);
        }else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多部门了");
        }
    }

    private void onAreaLoadMore(){
        // Same check for the left pane with a threshold of 9. Below it, the footer closes, refresh
        // is re-enabled and a toast is shown.
        if (subMyClassAdapter.getData().size() >= 9){
            mPresenter.getArea(0);
        }else {
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            ToastUtil.showToast("没有更多分类了");
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Refresh wrapper for the right list, distinct from classRefresh.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    // Closes the page when a HotClassBean event is posted
    @Subscribe
    public void onMessageEvent(HotClassBean hotClassBean) {

        // getActivity returns null once the fragment is detached, hence the check before
        // finishing.
        if (getActivity()!=null)getActivity().finish();
    }

    @Override
    public void onCustomerListener(View v, int id) {

        // The clicked child's view id decides the action, and id is the row position.
        switch (v.getId()) {

            case R.id.iv_more:
                LogUtil.d("position = "+id);
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;

            case R.id.rl_root:
                //这里直接把订阅的数据传出去了 只用到ID和name
                HotClassBean hotClassBean = (HotClassBean) mAdapter.getItem(id);
                // Posted as a HotDepartmentBean, the same event type the tv_select button sends,
                // so a single subscriber handles both kinds of result.
                HotDepartmentBean hotClassBean1  = new HotDepartmentBean();
                hotClassBean1.setOid(hotClassBean.getOid());
                hotClassBean1.setName(hotClassBean.getName());
                EventBus.getDefault().post(hotClassBean1);
                getActivity().finish();

                break;
        }

    }
    
    @Override
    public void bindPresenter(DepartmentClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void subscribeSuccess(ProgressButton btn,SubscriptionBean bean){

        list.remove(bean.getAccountId());
        // indexOf depends on SubscriptionBean equality. A result of -1 means the bean is not in
        // the list, and nothing is redrawn.
        int postion = mAdapter.getData().indexOf(bean);
        if (postion != -1)mAdapter.notifyItemChanged(postion);
    }

    @Override
    public void subscribeFailure(ProgressButton progressButton,int accountId) {

        ToastUtil.showToast("订阅失败");
        list.remove(accountId+"");
        progressButton.animError();
    }

    @Override
    public void showArea(List areaList,List mediaList) {

        // On the first load, the department the response marks as selected becomes current. If
        // several are marked, the last one wins.
        if (nowClassBean == null){
            for (int i=0;i<areaList.size();i++){
                if (((HotDepartmentBean)areaList.get(i)).isSelect()){
                    nowClassBean = (HotDepartmentBean) areaList.get(i);
                }
            }
        }else {
            for (int i=0;i<areaList.size();i++){
                // On later loads, the remembered department is found by oid, flagged and made the
                // adapter's current index, and every other item is unflagged.
                if (nowClassBean.getOid() != ( (HotDepartmentBean)areaList.get(i)).getOid()){
                    ((HotDepartmentBean)areaList.get(i)).setIsSelect(0);
                }else {
                    ((HotDepartmentBean)areaList.get(i)).setIsSelect(1);
                    subMyClassAdapter.setCurrent(i);
                }
            }
        }

        // While the current index is 0, the first department is flagged, so the top item shows as
        // selected by default.
        if (subMyClassAdapter.getCurrent() == 0 && !areaList.isEmpty())((HotDepartmentBean)areaList.get(0)).setIsSelect(1);

        // Both lists are replaced rather than appended, and both refresh wrappers are re-enabled.
        classRefresh.close();
        classRefresh.setCanRefresh(true);
        subMyClassAdapter.clearList();
        subMyClassAdapter.addAllData(areaList);
        showLoadingFooter(false);
        refreshComplete();
        mAdapter.clearList();
        mAdapter.addAllData(mediaList);
        mAdapter.notifyDataSetChanged();
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showAreaList(List areaList,boolean hasMore) {
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // Closes the right list's spinner if a refresh is still running when there is nothing to
        // show.
        if (mRefresh!=null && mRefresh.isRefreshing()){
            mRefresh.close();
        }
    }


    @Override
    public void showFollowSuccess(int position) {
        // The presenter flips getSubscribe before calling this, so 0 means an unfollow just
        // succeeded and 1 means a follow did.
        HotClassBean hotClassBean = (HotClassBean) mAdapter.getData().get(position);
        if (hotClassBean != null){
            if (hotClassBean.getSubscribe() == 0){
                ToastUtil.showCenterShortToast("取消关注成功");
            }else {
                ToastUtil.showCenterShortToast("关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    private void subscribe(View view, SubscriptionBean bean) {

        // The view must be a ProgressButton, and only its spinner is started here.
        ProgressButton progressButton = (ProgressButton) view;
        progressButton.startRotate();
    }

}
