/*
 * A titled, refreshable list of matrix accounts grouped under category headers. initView sets up
 * the title bar and asks the presenter for getMatrix(0). showArea then fills the adapter and
 * rebuilds a TitleItemDecoration that reads each row's category name from adapterList.
 * Pull-to-refresh calls getMatrixById(0), a NewsSubBeginEvent triggers an automatic refresh and a
 * scroll to the top, and night-mode events reload. Subscribe clicks keep account ids in list while
 * a request is pending, and a row opens details only when its id is absent. EventBus registration
 * happens in initView and ends in onDestroy.
 */
package com.ixberix.qidian.module.subscription.submatrix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MatrixSubscriptionAdapter;
import com.ixberix.qidian.bean.MatrixSubBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.NewsSubBeginEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionContract;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.ProgressButton;
import com.ixberix.qidian.widget.decoration.TitleItemDecoration;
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

public class SubscriptionMatrixNewFragment extends BaseRefreshFragment<MatrixSubscriptionAdapter> implements OnCustomClickListener, MoreSubscriptionContract.View {

    public static final String TAG = "SubscriptionMatrixNewFragment";

    private CommonTitleBar mCommonTitleBar;
    private MoreSubscriptionContract.Presenter mPresenter;
    /**
     * Account ids as strings (for example "42") whose subscribe request has not yet reported back.
     */
    private List list = new ArrayList();
    private RelativeLayout ll_main;
    private TextView tv_name;

    private boolean isStatics = false;
    private SubClassBean nowClassBean;
    /**
     * The last mediaList shown. The decoration callback reads categories from it by position, so
     * it must match the adapter's order.
     */
    private List adapterList = new ArrayList();
    /**
     * Kept so the previous decoration can be removed before a new one is added. Without this, each
     * showArea would stack another set of headers.
     */
    private TitleItemDecoration mTitleDecoration;

    public SubscriptionMatrixNewFragment() {
        super(R.layout.frg_class_martix_new);
    }

    public SubscriptionMatrixNewFragment(SubClassBean nowClassBean) {
        super(R.layout.frg_class_martix_new);
        this.nowClassBean = nowClassBean;
    }

    @Override
    protected MatrixSubscriptionAdapter generateAdapter() {
        MatrixSubscriptionAdapter adapter = new MatrixSubscriptionAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    /**
     * Load-more is reported as unavailable, and onLoadMore is empty to match.
     */
    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same pattern as a page-view pair: visible reports true and sets isStatics; the next
     * invisible call reports false and clears it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics){
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("起点号-矩阵","","","起点号",true);

            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("起点号-矩阵","","","起点号",false);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        // Registration here is paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);

        ll_main = (RelativeLayout) findViewById(R.id.ll_main);
        tv_name = (TextView) findViewById(R.id.tv_name);

        mCommonTitleBar = new CommonTitleBar(rootView);
        mCommonTitleBar.showTitleText("起点号矩阵");

        // The title bar's left button closes the host activity.
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Precondition: the presenter must be bound first, as
        // SubscriptionMatrixActivity.getFragment arranges, because there is no null check.
        mPresenter.getMatrix(0);
    }


    /**
     * Night-mode changes reload the matrix with argument 0, which needs a bound presenter.
     */
    @Subscribe
    public void onNightMode(NightModeEvent BeginEvent) {
        LogUtil.d("matrix nightMode change");
        mPresenter.getMatrix(0);
    }

    /**
     * Only acts while a presenter is bound: it starts the refresh animation and jumps the list to
     * the first row.
     */
    @Subscribe
    public void onBegin(NewsSubBeginEvent BeginEvent) {
        if (mPresenter != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * On a load-more page, hides the footer and shows a toast when the page is empty. The refresh
     * indicator is closed in every case before the base class takes the list.
     */
    @Override
    public void showListData(List list,  boolean isLoadMore) {
        if(isLoadMore){
            showLoadingFooter(false);
            if(list.size() == 0){
                ToastUtil.showToast("没有更多陕西号了");
            }
        }
        mRefresh.close();

        super.showListData(list, isLoadMore);
    }

    @Override
    public void showNetError() {
        refreshComplete();

        super.showNetError();
    }

    @Override
    protected void onRefreshData() {
        // Refreshes with 0 rather than a class id; nowClassBean is not consulted.
        mPresenter.getMatrixById(0);
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * Dispatches adapter clicks by the id of the clicked view.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_subscribe:
                if (ProjectApplication.getCurrentUser() != null) {
                    // The id is recorded before the request, and it blocks the rl_sub branch until
                    // a success or failure callback removes it.
                    list.add(((SubscriptionBean) mAdapter.getItem(position)).getAccountId() + "");
                    subscribe(v, (SubscriptionBean)mAdapter.getItem(position));
                }else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
            case R.id.iv_more:
                LogUtil.d("position = " + position);
                //跳转更多
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.rl_sub:
                SubscriptionBean accountBean = ((SubscriptionBean) mAdapter.getItem(position));
                // Opens details only when no subscribe request is pending for this account.
                if (!list.contains(accountBean.getAccountId() + "")) {
                    //跳转订阅号详情页面
                    intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                    intent.putExtra("subscriptionBean", accountBean);

                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
        }
    }

    @Override
    public void bindPresenter(MoreSubscriptionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }


    //关注订阅号
    @Override
    public void subscribeSuccess(ProgressButton button, SubscriptionBean accountBean) {
        list.remove(accountBean.getAccountId() + "");
        int pos = mAdapter.getData().indexOf(accountBean);
        if (pos != -1){
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton button, int accountId) {
        // Clearing the pending id lets the row open details again.
        ToastUtil.showToast("关注失败");
        list.remove(accountId + "");
    }

    @Override
    public void showArea(List areaList, List mediaList) {

        // Finishes loading and refresh state before the data is replaced, even when the context
        // check below skips the update.
        showLoadingFooter(false);
        refreshComplete();

        adapterList = mediaList;
        // When the fragment has no context, the decoration and adapter are left untouched.
        // adapterList still changes, so it can differ from the adapter's contents.
        if (getContext() != null) {
            if (mTitleDecoration != null) {
                mRecyclerView.removeItemDecoration(mTitleDecoration);
            }
            // Each position is its own group id. Headers therefore depend on the category names
            // the callback returns.
            mTitleDecoration = new TitleItemDecoration(getContext(), new TitleItemDecoration.TitleDecorationCallback() {
                @Override
                public String getGroupName(int position) {
                    // Assumes every entry of mediaList is a MatrixSubBean at the same position the
                    // adapter shows.
                    return ((MatrixSubBean)adapterList.get(position)).getCatename();
                }

                @Override
                public long getGroupId(int position) {
                    return position;
                }
            });
            mRecyclerView.addItemDecoration(mTitleDecoration);


            // The adapter is refilled from the same mediaList the decoration reads, so their
            // positions line up.
            mAdapter.clearList();
            mAdapter.addAllData(mediaList);
            mAdapter.notifyDataSetChanged();
            mRefresh.setCanRefresh(true);
        }
    }


    /**
     * There is no class list here, so a load-more result only hides the footer and first pages are
     * ignored.
     */
    @Override
    public void showAreaList(List areaList, boolean isLoadMore) {
        if(isLoadMore){
            showLoadingFooter(false);
        }
    }
    /**
     * Sends the subscribe request with a null button argument.
     */
    private void subscribe(View v, SubscriptionBean accountBean) {
        mPresenter.subscribe(null, accountBean);
    }
}
