/*
 * Shows two lists side by side: categories (HotDepartmentBean) on the left and circles
 * (HotClassBean) for the current category on the right. initView wires the views and asks the
 * bound presenter for page 0 of the categories. showArea then fills both lists and picks the
 * current category. Picking a category, searching, pulling to refresh and loading more all call
 * getSubscribeListByArea with nowClassBean and key. The results return through showListData.
 * bindPresenter must run before initView, because initView calls mPresenter directly. Row taps
 * join a circle or open its detail, and joining needs a logged-in user.
 */
package com.ixberix.qidian.module.circle.circleList;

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
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.hotline.department.DepartmentClassContract;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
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

/**
 * Describe：圈子列表页面
 *
 */
public class CircleClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter>
        implements OnCustomClickListener, DepartmentClassContract.View {

    public static final String TAG = "SelectClassFragment";


    private List list = new ArrayList<>();
    /**
     * Current search text. It is empty when there is no filter, reset to empty whenever a category
     * is tapped, and reused by refresh and load-more.
     */
    private String key = "";
    private DepartmentClassContract.Presenter mPresenter;
    private RecyclerView rv_class;
    private SmartRefresh classRefresh;
    private CircleClassLeftAdapter subMyClassAdapter;//左侧分类列表的数据适配器
    /**
     * Stays null until showArea finds a flagged category or the user taps one.
     */
    private HotDepartmentBean nowClassBean;//当前分类
    private EditText et_search;
    private TextView tv_search;
    private ImageView iv_back;
    private LinearLayout ll_search;
    private boolean isIssue;

    public CircleClassFragment(boolean isIssue) {
        super(R.layout.frg_circle_list_class);
        this.isIssue=isIssue;
        // Kept in the arguments, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putBoolean("isIssue", isIssue);
        setArguments(args);
    }

    /**
     * The system re-creates fragments through the no-argument constructor, and onCreate then
     * replaces this false with the stored flag.
     */
    public CircleClassFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both constructors set the arguments, so getArguments is not null here and the flag
        // survives re-creation.
        isIssue = getArguments().getBoolean("isIssue");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded only once a category is known, so the first resume before showArea
        // sends no request. Coming back from a detail or login page reloads the list.
        if(nowClassBean!=null){
            onRefreshData();
        }
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        MoreSubscriptionAdapter adapter = new MoreSubscriptionAdapter(getContext(), new ArrayList<>());
        if(isIssue){
            adapter.setHintFollower();
        }
        // The cast picks the OnCustomClickListener overload, so row clicks arrive in
        // onCustomerListener below.
        adapter.setListener((OnCustomClickListener) this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state lasts until showArea or showListData answers the request made at the
        // end of initView.
        showLoading();
        TextView tv_title = findViewById(R.id.tv_title);
        rv_class = findViewById(R.id.rv_class);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        iv_back = findViewById(R.id.iv_back);
        ll_search = findViewById(R.id.ll_search);
        if (isIssue){
            tv_title.setText("部门列表");
        }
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
                // A search reloads the first page (isLoadMore false) of the current category,
                // filtered by the typed text.
                key=et_search.getText().toString();
                KeyBoardUtils.closeKeybord(et_search,getContext());
                mPresenter.getSubscribeListByArea(nowClassBean,false,key);

            }
        });

        subMyClassAdapter = new CircleClassLeftAdapter(getContext(), new ArrayList<>());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));
        // The left list has its own SmartRefresh on sp_class, separate from the right list's
        // refresh on sp that getRefresh builds.
        classRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));
        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // The old category's flag is cleared before the new one becomes current. The
                // search key is reset, so the new category loads unfiltered from its first page.
                HotDepartmentBean bean = (HotDepartmentBean) subMyClassAdapter.getItem(position);
                if (nowClassBean != null) {
                    nowClassBean.setIsSelect(0);
                }
                nowClassBean = bean;
                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                key="";
                mPresenter.getSubscribeListByArea(bean, false,key);
            }

            @Override
            public void onErrorClick() {

            }
        });
        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the left list reloads the categories from page 0, but only when the base
                // class's canRefresh allows it.
                if (canRefresh()) {
                    mPresenter.getArea(0);
                }

            }
        });
        mPresenter.getArea(0);

    }


    /**
     * True only when the left refresh is idle (a null refresh counts as idle), the left adapter is
     * not already loading, and it holds data.
     */
    protected boolean classCanLoadMore() {
        return (classRefresh == null || !classRefresh.isRefreshing()) && !subMyClassAdapter.isLoadingMore()
                && !subMyClassAdapter.getData().isEmpty();
    }

    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard makes unregistering happen only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showListData(List list, boolean isLoadMore) {
        // An empty load-more page only hides the footer and shows a toast. An empty first page
        // ends with the empty view. In both cases the refresh is stopped before the base class
        // merges or replaces the rows.
        if (isLoadMore) {
            showLoadingFooter(false);
            if (list.size() == 0) {
                ToastUtil.showToast("没有更多了");
            }
        }
        refreshComplete();
        super.showListData(list, isLoadMore);
        if (!isLoadMore && mAdapter.getData().size() == 0) {
            mAdapter.showEmptyView(true);
        }
    }

    @Override
    public void showNetError() {
        // The refresh spinner is stopped before the base class shows the error state.
        refreshComplete();
        super.showNetError();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.getSubscribeListByArea(nowClassBean, false,key);
    }

    @Override
    protected void onLoadMore() {
        // The next page is requested only when at least 8 rows are loaded. With 5 rows, the footer
        // is hidden and a toast shows instead of a request.
        if (mAdapter.getData().size() >= 8) {
            mPresenter.getSubscribeListByArea(nowClassBean, true,key);
        } else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多部门了");
        }
    }

    private void onAreaLoadMore() {
        // With 9 or more categories, page 0 is requested again. With fewer, the footer is hidden,
        // pull-to-refresh is re-enabled and a toast shows.
        if (subMyClassAdapter.getData().size() >= 9) {
            mPresenter.getArea(0);
        } else {
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            ToastUtil.showToast("没有更多分类了");
        }
    }

    @Override
    protected Refresh getRefresh() {
        // A new SmartRefresh is wrapped around the sp layout on every call.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // The clicked view id decides the action. iv_more opens MoreSubscriptionActivity.
        // tv_subscribe joins the circle or enters it. rl_root opens the circle detail, with the
        // oid passed as "keyId".
        switch (v.getId()) {
            case R.id.iv_more:
                LogUtil.d("position = " + position);
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.tv_subscribe:
                if(ProjectApplication.getCurrentUser()!=null){
                    HotClassBean bean =  (HotClassBean) mAdapter.getItem(position);
                    TextView view = (TextView) v;
                    // A circle already joined opens its detail. Otherwise the button text and the
                    // bean are updated before the join request, so the next tap on this row opens
                    // the detail.
                    if(bean.getIs_joined()==1){
                        IntentUtil.startIntent(getActivity(), new Intent(getActivity(), CircleDetailsActivity.class)
                                .putExtra("keyId", bean.getOid()));
                    }else {
                        view.setText("进入");
                        bean.setIs_joined(1);
                        mPresenter.subBean(bean.getOid());
                    }
                }else {
                    // Without a current user nothing is joined, and the login page opens instead.
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getContext(), LoginActivity.class);
                }

                break;
            case R.id.rl_root:
                HotClassBean bean =  (HotClassBean) mAdapter.getItem(position);
                IntentUtil.startIntent(getActivity(), new Intent(getActivity(), CircleDetailsActivity.class)
                        .putExtra("keyId", bean.getOid()));
                break;
        }
    }

    @Override
    public void bindPresenter(DepartmentClassContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void subscribeSuccess(ProgressButton progressButton, SubscriptionBean subscriptionBean) {
        // The row is redrawn only if an equal bean is still in the adapter, since indexOf returns
        // -1 otherwise.
        list.remove(subscriptionBean.getAccountId());
        int index = mAdapter.getData().indexOf(subscriptionBean);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton progressButton, int accountId) {
        ToastUtil.showToast("订阅失败");
        // The id is removed here in its string form, while subscribeSuccess removes it by the
        // value getAccountId returns.
        list.remove(accountId + "");
        progressButton.animError();
    }

    @Override
    public void showArea(List list, List mediaList) {
        // On the first load the server's flags choose the category. If several are flagged, the
        // last one wins both nowClassBean and the adapter's current index.
        if (nowClassBean == null) {
            for (int i = 0; i < list.size(); i++) {
                if (((HotDepartmentBean)list.get(i)).isSelect()) {
                    nowClassBean = (HotDepartmentBean) list.get(i);
                    subMyClassAdapter.setCurrent(i);
                }
            }
        } else {
            // On later loads the flags are rewritten to match the previous category by oid, so the
            // selection survives a reload of the categories.
            for (int i = 0; i < list.size(); i++) {
                if (nowClassBean.getOid() != ((HotDepartmentBean)list.get(i)).getOid()) {
                    ((HotDepartmentBean)list.get(i)).setIsSelect(0);
                } else {
                    ((HotDepartmentBean)list.get(i)).setIsSelect(1);
                    subMyClassAdapter.setCurrent(i);
                }
            }
        }
        // When the current index is 0, the first category is flagged as selected. This covers a
        // list with no flag, while nowClassBean is left as it is.
        if (subMyClassAdapter.getCurrent() == 0 && !list.isEmpty()) {
            ((HotDepartmentBean)list.get(0)).setIsSelect(1);
        }
        // The left list is closed and refilled first. Then the right list's loading ends and its
        // rows are replaced by mediaList, and pull-to-refresh is enabled again on both lists.
        classRefresh.close();
        classRefresh.setCanRefresh(true);
        subMyClassAdapter.clearList();
        subMyClassAdapter.addAllData(list);
        showLoadingFooter(false);
        refreshComplete();
        mAdapter.clearList();
        mAdapter.addAllData(mediaList);
        mAdapter.notifyDataSetChanged();
        mRefresh.setCanRefresh(true);
    }


    @Override
    public void showNoMore() {
        super.showNoMore();
        // A refresh still running when the last page arrives is closed as well, so the spinner
        // does not stay open.
        if (mRefresh != null && mRefresh.isRefreshing()) mRefresh.close();
    }


    @Override
    public void showFollowSuccess(int position) {
        // The toast depends on the bean's state after the change: subscribe 0 means an unfollow
        // succeeded, any other value means a follow did.
        HotClassBean bean = (HotClassBean) mAdapter.getData().get(position);
        if (bean != null) {
            if (bean.getSubscribe() == 0) {
                ToastUtil.showCenterShortToast("取消关注成功");
            } else {
                ToastUtil.showCenterShortToast("关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    private void subscribe(View v, SubscriptionBean bean) {
        // The view must be a ProgressButton, or the cast throws before the spinner starts.
        ProgressButton subTextView = (ProgressButton) v;
        subTextView.startRotate();

    }

    @Override
    public void showAreaList(List area, boolean isLoadMore) {
    }
}
