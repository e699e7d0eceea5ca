/*
 * Shows a two-pane picker: a left list of classes (HotDepartmentBean) and a right, refreshable
 * list of topics for the selected class. initView requests the classes with getArea(0). showArea
 * then resolves which class is selected and fills both lists at once. Later searches, refreshes
 * and load-mores call getSubscribeListByArea with the shared nowClassBean and key, so those two
 * fields decide what the right pane shows. With isIssue set, picking a topic posts it on EventBus
 * and closes the screen instead of navigating.
 */
package com.ixberix.qidian.module.circle.circleTopicList;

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
import com.ixberix.qidian.module.circle.detail.TopicDetailsActivity;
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

public class CircleTopicClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter> implements
        OnCustomClickListener, DepartmentClassContract.View {
    public static final String TAG = "CircleTopicClassFragment";

    /**
     * Raw list whose entries the subscribe callbacks remove by account id or by stringified id.
     */
    private List list = new ArrayList();


    private EditText et_search ;
    private TextView tv_search ;
    private ImageView iv_back ;
    private RecyclerView rv_class;

    private CircleClassLeftAdapter subMyClassAdapter;

    /**
     * The left pane's own refresh wrapper (sp_class), kept apart from the inherited main refresh
     * built in getRefresh (sp).
     */
    private SmartRefresh classRefresh;




    private DepartmentClassContract.Presenter mPresenter;
    /**
     * The class the right pane is showing. It stays null until showArea or a left-list click sets
     * it, and every topic request passes it.
     */
    private HotDepartmentBean nowClassBean;
    private LinearLayout ll_search;
    /**
     * Current search text. A left-list click resets it to empty, and refresh and load-more reuse
     * it, so a search filter lasts until the class changes.
     */
    private String key="";
    /**
     * When true, picking a topic returns it to the caller instead of opening its details.
     */
    private boolean isIssue;

    public CircleTopicClassFragment(boolean isIssue) {
        super(R.layout.frg_circle_topic_list_class);
        this.isIssue = isIssue;
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        // The right-pane adapter reports row clicks to this fragment's onCustomerListener.
        MoreSubscriptionAdapter moreSubscriptionAdapter = new MoreSubscriptionAdapter(getContext(), new ArrayList<SubscriptionBean>()
        );
        moreSubscriptionAdapter.setListener(this);
        return moreSubscriptionAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        TextView tv_title = findViewById(R.id.tv_title);
        rv_class = findViewById(R.id.rv_class);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        iv_back = findViewById(R.id.iv_back);
        ll_search  = findViewById(R.id.ll_search);
        if (ProjectApplication.isInNightMode()) {
            ll_search .setBackgroundResource(R.drawable.shape_round_tf8f8f8_dark);
        } else {
            ll_search .setBackgroundResource(R.drawable.shape_round_tf8f8f8);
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
                // The search always reloads the first page (loadMore false) for the current class,
                // using the typed text as key.
                key = et_search.getText().toString();
                KeyBoardUtils.closeKeybord(et_search, getContext());
                mPresenter.getSubscribeListByArea(nowClassBean,false,key);
            }
        });

        subMyClassAdapter = new CircleClassLeftAdapter(getContext(), new ArrayList<>());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));
        classRefresh = new net.obvitra.common.widget.refresh.SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));


        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // Only the previous bean's flag is cleared before the clicked bean becomes
                // current. A full notifyDataSetChanged then redraws the whole left list.
                HotDepartmentBean bean = (HotDepartmentBean) subMyClassAdapter.getItem(position);
                if (nowClassBean!=null){
                    nowClassBean.setIsSelect(0);
                }
                nowClassBean = bean;
                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                // Clearing the key means a new class starts unfiltered, even if a search was
                // active.
                key = "";
                mPresenter.getSubscribeListByArea(bean, false,key);
            }

            @Override
            public void onErrorClick() {

            }
        });
        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the left pane reloads the class list only when the inherited canRefresh
                // allows it.
                if (canRefresh()) {
                    mPresenter.getArea(0);
                }
            }
        });
        // Initial load: the classes and the first topic list both arrive together in showArea.
        mPresenter.getArea(0);

    }

    protected boolean classCanLoadMore() {
        // True only when the class pane is not refreshing, not already loading more, and has at
        // least one item.
        return !(classRefresh != null && classRefresh.isRefreshing()) && !subMyClassAdapter.isLoadingMore() && !subMyClassAdapter.getData().isEmpty();
    }

    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, because nothing in the shown code registers this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }





    @Override
    public void showListData(List mediaList, boolean loadMore) {
        // A load-more page hides the footer, and an empty page also shows a "no more" toast.
        if (loadMore){
            showLoadingFooter(false);
            if (mediaList.size()==0){
                ToastUtil.showToast("没有更多了");
            }
        }
        refreshComplete();
        super.showListData(mediaList,loadMore);

        // The empty view is shown only for a first-page load that left the adapter with no items.
        // An empty load-more page keeps the existing rows.
        if (!loadMore && mAdapter.getData().size() == 0){
            mAdapter.showEmptyView(true);
        }
    }

    @Override
    public void showNetError() {
        // Stops any refresh indicator before the base class shows the error state.
        refreshComplete();
        super.showNetError();
    }

    @Override
    protected void onRefreshData() {

        // Reloads the first page for the same class and search key that are currently shown.
        mPresenter.getSubscribeListByArea(nowClassBean,false,key);
    }

    @Override
    protected void onLoadMore() {
        // Fewer than 8 loaded topics is taken to mean everything is already on screen. For
        // example, with 5 rows no request is made, the footer is hidden and a "no more
        // departments" toast appears. With 8 or more rows the next page is requested.
        if(mAdapter.getData().size()>= 8){
            mPresenter.getSubscribeListByArea(nowClassBean,true,key);
        }else{
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多部门了");
        }

    }

    private void onAreaLoadMore(){
        // Same rule as onLoadMore, with a threshold of 9 classes. Below it, the footer is hidden
        // and pull-to-refresh is re-enabled.
        if(subMyClassAdapter.getData().size()>= 9){
            mPresenter.getArea(0);
        }else{
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            ToastUtil.showToast("没有更多分类了");
        }
    }

    @Override
    protected Refresh getRefresh() {
        // The main list's refresh wraps R.id.sp, separate from the class pane's sp_class.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }



    @Override
    public void onCustomerListener(View root, int position) {
        switch (root.getId()) {
            case R.id.iv_more:
                LogUtil.d("position = " + position);
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            // In issue mode a tapped row's HotClassBean is posted on EventBus and the screen
            // closes. Otherwise a row tap does nothing here.
            case R.id.rl_root://选中
                HotClassBean bean  = (HotClassBean) mAdapter.getItem(position);
                if (isIssue){
                    EventBus.getDefault().post(bean);
                    getActivity().finish();
                    return;
                }
            break;
            case R.id.tv_subscribe:
                HotClassBean bean1 = (HotClassBean) mAdapter.getItem(position);
                // In issue mode the subscribe button only closes the screen and posts nothing.
                // Otherwise it opens topic details with the bean's oid as the "id" extra.
                if (isIssue){
                    getActivity().finish();
                    return;
                }
                Intent intent2 = new Intent(getContext(), TopicDetailsActivity.class);
                intent2.putExtra("id",bean1.getOid());
                IntentUtil.startIntent(getContext(),intent2);

                break;
        }
    }

    @Override
    public void bindPresenter(DepartmentClassContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // Once unbound, any handler that calls mPresenter must not run.
        mPresenter = null;
    }


    private void subscribe(View root, SubscriptionBean bean) {
        // The clicked view must be a ProgressButton. Its spinner is started here and stopped by
        // the animation in the failure callback.
        ProgressButton tvSubscribe = (ProgressButton) root;
        tvSubscribe.startRotate();
    }

    @Override
    public void subscribeSuccess(ProgressButton view, SubscriptionBean bean) {
        list.remove((bean.getAccountId()));
        // Looks up the bean by indexOf, so the row redraws only when the adapter still holds an
        // equal bean. Index -1 means the bean is not shown and is skipped.
        int index = mAdapter.getData().indexOf(bean);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton progressButton, int id) {
        ToastUtil.showToast("订阅失败");
        list.remove(("" + id));
        // The error animation on the button marks the failed subscribe attempt.
        progressButton.animError();
    }

    @Override
    public void showArea(List nums, List mediaList) {
        // On first load the selected class comes from the isSelect flags. The loop does not break,
        // so if several items are flagged the last one wins.
        if(nowClassBean==null){
            for (int i = 0;i<nums.size();i++){
                if(((HotDepartmentBean)nums.get(i)).isSelect()){
                    nowClassBean = (HotDepartmentBean)nums.get(i);
                    subMyClassAdapter.setCurrent(i );
                }
            }
        }else {
            for (int j = 0; j < nums.size(); j++) {
                // On reloads the selection is kept by matching oid: every other class is unflagged
                // and the matching index becomes current.
                if (nowClassBean.getOid()!= ((HotDepartmentBean)nums.get(j)).getOid()) {
                    ((HotDepartmentBean)nums.get(j)).setIsSelect(0);
                }else {
                    ((HotDepartmentBean)nums.get(j)).setIsSelect(1);
                    subMyClassAdapter.setCurrent(j);
                }
            }
        }
        // If the current index is 0, item 0 is flagged selected and also becomes nowClassBean when
        // nothing was chosen. For example, a first load of three classes with none flagged and
        // current index 0 selects item 0.
        if (subMyClassAdapter.getCurrent()==0 && !nums.isEmpty()){
            ((HotDepartmentBean)nums.get(0)).setIsSelect(1);
            if (nowClassBean == null) {
                nowClassBean = (HotDepartmentBean) nums.get(0);
            }
        }
        classRefresh.close();
        classRefresh.setCanRefresh(true);
        // Both panes are replaced in full, not appended. The left list gets nums and the right
        // list gets mediaList, and then both refresh controls are re-enabled.
        subMyClassAdapter.clearList();
        subMyClassAdapter.addAllData(nums);
        showLoadingFooter(false);
        refreshComplete();
        mAdapter.clearList();
        mAdapter.addAllData(mediaList);
        mAdapter.notifyDataSetChanged();
        mRefresh.setCanRefresh(true);

    }

    @Override
    public void showAreaList(List num, boolean isLoadMore) {

    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // Closes the main refresh indicator if it is still spinning when the base class reports
        // the end of the data.
        if(mRefresh != null && mRefresh.isRefreshing()){
            mRefresh.close();
        }
    }

    @Override
    public void showFollowSuccess(int position) {
        HotClassBean bean = (HotClassBean) mAdapter.getData().get(position);
        if(bean!=null){
            // The subscribe value has already been toggled: 0 shows the "unfollowed" toast and
            // anything else the "followed" toast. The row is redrawn either way.
            if(bean.getSubscribe()==0){
                ToastUtil.showCenterShortToast("取消关注成功");
            }else{
                ToastUtil.showCenterShortToast("关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);
    }

}
