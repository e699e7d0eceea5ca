/*
 * Shows two linked lists: departments in rv_class through subMyClassAdapter, and the child items
 * of the selected department in the base class's main list. initView asks the presenter for
 * departments with getArea(0), and showArea then picks the selected department and fills both
 * adapters. Tapping a department stores it in nowClassBean and asks the presenter for its
 * children, which come back through showListData. In issue mode, tapping an item posts it on the
 * default EventBus and closes the screen; otherwise it opens the item's details, and the subscribe
 * button goes through the presenter's follow.
 */
package com.ixberix.qidian.module.hotline.department;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.HotDepartmentAdapter;
import com.ixberix.qidian.adapter.MoreSubscriptionAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.search.HotSearchActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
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

public class DepartmentClassFragment extends BaseRefreshFragment<MoreSubscriptionAdapter> implements OnCustomClickListener, DepartmentClassContract.View {
    /**
     * Refresh wrapper for the department list (sp_class), separate from the main list's wrapper
     * returned by getRefresh.
     */
    private SmartRefresh classRefresh;
    private RecyclerView rv_class;
    private DepartmentClassContract.Presenter mPresenter;
    private HotDepartmentAdapter subMyClassAdapter;
    /**
     * The selected department. It stays null until showArea finds a flagged one or the user taps
     * one, and the main list's pull refresh reloads from it.
     */
    private HotDepartmentBean nowClassBean;
    private List list = new ArrayList();
    public static final String TAG = "SubscriptionClass";
    private boolean isIssue;
    private TextView et_search;
    private ImageView iv_back;
    private LinearLayout ll_search;

    public DepartmentClassFragment(boolean isIssue) {
        super(R.layout.frg_hotline_department);
        this.isIssue = isIssue;
        // Kept in the arguments, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putBoolean("isIssue", isIssue);
        setArguments(args);
    }

    /**
     * Android re-creates fragments through the public no-argument constructor, and this one starts
     * with isIssue false until onCreate reads the saved arguments.
     */
    public DepartmentClassFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the argument here replaces the false that the no-argument constructor set after
        // a re-creation.
        isIssue = getArguments().getBoolean("isIssue");
    }

    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        MoreSubscriptionAdapter subscriptionAdapter = new MoreSubscriptionAdapter(getContext(), new ArrayList());
        if (isIssue) {
            // In issue mode the row adapter is switched to its follower-hint layout before any
            // data arrives.
            subscriptionAdapter.setHintFollower();
        }
        subscriptionAdapter.setListener(this);
        return subscriptionAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }


    /**
     * mPresenter must be bound before this runs, because the getArea(0) call at the end uses it
     * straight away. The department tap and pull listeners also use it later.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        // Registered here and removed in onDestroy, so onMessageEvent receives events only while
        // the view exists.
        EventBus.getDefault().register(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        rv_class = (RecyclerView) findViewById(R.id.rv_class);
        et_search = (TextView) findViewById(R.id.et_search);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        if (isIssue) {
            // The title changes only in issue mode; otherwise the layout's own text stays.
            tv_title.setText("部门列表");
        }


        if (ProjectApplication.isInNightMode()) {
            ll_search.setBackgroundResource(R.drawable.shape_round_tf8f8f8_dark);
        } else {
            ll_search.setBackgroundResource(R.drawable.shape_round_tf8f8f8);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getContext(), HotSearchActivity.class);
                // The search screen gets the source and the issue flag, so it can carry on in the
                // same mode.
                intent.putExtra("from","department");
                intent.putExtra("isIssue",isIssue);
                IntentUtil.startIntent(getContext(), intent);
            }
        });


        subMyClassAdapter = new HotDepartmentAdapter(getContext(), new ArrayList());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));

        classRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));
        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                HotDepartmentBean bean = (HotDepartmentBean) subMyClassAdapter.getItem(position);
                // Only the previous bean's isSelect flag is cleared here, then the full redraw
                // shows the new selection.
                if (null !=nowClassBean) nowClassBean.setIsSelect(0);
                nowClassBean = bean;
                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                // The presenter serves this from the bean's already-loaded children, and its
                // answer arrives through showListData.
                mPresenter.getSubscribeListByArea(bean);
            }

            @Override
            public void onErrorClick() {

            }
        });
        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull on the department list is ignored while the base class's canRefresh
                // says no; otherwise the whole department list is fetched again.
                if (canRefresh()) {
                    mPresenter.getArea( 0);
                }
            }
        });

        mPresenter.getArea(0);
    }

    /**
     * Load more is refused while the department list is refreshing, already loading more, or
     * empty.
     */
    protected boolean classCanLoadMore() {
        if (classRefresh != null && classRefresh.isRefreshing()) return false;
        if (subMyClassAdapter.isLoadingMore()) return false;
        return !subMyClassAdapter.getData().isEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in initView, so the check skips the unregister when initView
        // never ran.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void showListData(List contentDataBeans, boolean isLoadMore) {
        // On a load-more page, the footer is hidden first, and an empty page tells the user that
        // the list has ended.
        if (isLoadMore) {
            showLoadingFooter(false);
            if (contentDataBeans.size() == 0) {
                ToastUtil.showToast("没有更多部门了");
            }
        }
        // The refresh indicator is stopped before the base class fills the list, for both first
        // pages and load-more pages.
        refreshComplete();
        super.showListData(contentDataBeans, isLoadMore);
    }

    @Override
    public void showNetError() {
        refreshComplete();
        super.showNetError();
    }

    @Override
    protected void onRefreshData() {
        // When no department is selected (null), the presenter answers with showNoMore instead of
        // list data.
        mPresenter.getSubscribeListByArea(nowClassBean);
    }

    @Override
    protected void onLoadMore() {
        // A list with fewer than 8 items is treated as complete: for example, with 5 rows the
        // footer is hidden and the toast is shown without asking the presenter.
        if (mAdapter.getData().size() >= 8) {
            mPresenter.loadMoreAreaList(nowClassBean);
        } else {
            showLoadingFooter(false);
            ToastUtil.showToast("没有更多部门了");
        }
    }

    private void onAreaLoadMore() {
        // The department list uses a threshold of 9. Below it, the footer is hidden and pull
        // refresh is turned back on, so the list can still be reloaded.
        if (subMyClassAdapter.getData().size() >= 9) {
            mPresenter.getArea(0);
        } else {
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            ToastUtil.showToast("没有更多分类了");
        }

    }

    @Override
    protected net.obvitra.common.widget.refresh.Refresh getRefresh() {
        // A new wrapper around the main list's sp layout is created on each call.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }



    @Subscribe()
    public void onMessageEvent(HotClassBean bean) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Dispatches on the clicked child view's id, and position indexes mAdapter's data for the
        // row cases.
        switch (v.getId()) {
            case R.id.iv_more:
                LogUtil.d("position = " + position);
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);

                break;
            case R.id.rl_root:
                HotClassBean item = (HotClassBean) mAdapter.getItem(position);
                // In issue mode the chosen item goes back to the waiting screen by EventBus;
                // otherwise the details screen opens with the item's oid as "orgId".
                if (isIssue) {

                    EventBus.getDefault().post(item);
                    getActivity().finish();
                } else {
                    IntentUtil.startIntent(getActivity(), new Intent(getActivity(), DepartmentDetailsActivity.class).putExtra("orgId", item.getOid()));
                }


                break;
            case R.id.tv_subscribe:
                // 获取当前账号
                if (ProjectApplication.getCurrentUser() != null) {
                    //订阅,做数据请求
                    HotClassBean hotClassBean = (HotClassBean) mAdapter.getItem(position);
                    mPresenter.follow(hotClassBean, position);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getContext(), LoginActivity.class);
                }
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
    public void subscribeSuccess(ProgressButton view, SubscriptionBean bean) {
        list.remove(bean.getAccountId());
        // indexOf uses equals, so the row is redrawn only if a list element equals the returned
        // bean.
        int i = mAdapter.getData().indexOf(bean);
        if (i != -1) {
            mAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton view, int accountId) {
        ToastUtil.showToast("订阅失败");
        list.remove(accountId + "");
        // The toast and the button's error animation show the failure; the row data is left
        // unchanged.
        view.animError();
    }

    @Override
    public void showArea(List areaList, List mediaList) {
        if (null == nowClassBean) {
            for (int i = 0; i < areaList.size(); i++) {
                if (((HotDepartmentBean) areaList.get(i)).isSelect()) {
                    nowClassBean = (HotDepartmentBean) areaList.get(i);
                }
            }
        } else {
            for (int i = 0; i < areaList.size(); i++) {
                if (nowClassBean.getOid() != ((HotDepartmentBean) areaList.get(i)).getOid()) {
                    ((HotDepartmentBean) areaList.get(i)).setIsSelect(0);
                } else {
                    ((HotDepartmentBean) areaList.get(i)).setIsSelect(1);
                    subMyClassAdapter.setCurrent(i);
                }
            }
        }

        // When the current index is 0, the first department is flagged as well, so a first load
        // with nothing matched still highlights a row.
        if (0 == subMyClassAdapter.getCurrent()) {
            ((HotDepartmentBean) areaList.get(0)).setIsSelect(1);
        }
        classRefresh.close();
        classRefresh.setCanRefresh(true);
        subMyClassAdapter.clearList();
        subMyClassAdapter.addAllData(areaList);
        showLoadingFooter(false);
        refreshComplete();

        // mediaList holds the children of the department at the index passed to getArea, which is
        // the first one for getArea(0), not necessarily nowClassBean's.
        mAdapter.clearList();
        mAdapter.addAllData(mediaList);
        mAdapter.notifyDataSetChanged();
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showAreaList(List areaList, boolean loadMore) {
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // After the base class handles the no-more state, a pull spinner that is still turning on
        // the main list is closed.
        if (mRefresh != null) {
            if (mRefresh.isRefreshing()) {
                mRefresh.close();
            }
        }
    }

    @Override
    public void showFollowSuccess(int position) {
        // The presenter has already flipped the subscribe flag, so 0 here means the user has just
        // unfollowed and 1 means they have just followed.
        HotClassBean hotClassBean = (HotClassBean) mAdapter.getData().get(position);
        if (hotClassBean != null) {
            if (hotClassBean.getSubscribe() == 0) {
                //没有关注状态,显示关注 ,点击关注
                ToastUtil.showCenterShortToast("取消关注成功");
            } else {
                ToastUtil.showCenterShortToast("关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);

    }

    private void subscribe(View v, SubscriptionBean bean) {
        // v must be a ProgressButton, or the cast throws.
        ProgressButton button = (ProgressButton) v;
        button.startRotate();
    }
}
