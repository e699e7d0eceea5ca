/*
 * Shows a paged list of items loaded by MyIssuePresenter, with pull-to-refresh, load-more at the
 * bottom, a follow toggle on each row and a full-screen image viewer. Pages reach a
 * NewsListAdapter through onMyIssue: a page with isLoadMore false replaces the list, and one with
 * true appends to it. fail shows an error state and undoes a load-more page step. A follow tap
 * records its row in mPosition so onSubscribe and onUnSubscribe can flip that row's attentive
 * flag. Picture events from the EventBus open the viewer, which also receives back presses.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.MyIssueBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyIssueActivity extends BaseSlideCloseActivity implements MyIssueUi, OnCustomClickListener {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    private SmartRefresh smartRefresh;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    private MyIssuePresenter presenter;
    private NewsListAdapter newsListAdapter;
    /**
     * mPage is the last page requested, starting at 1; mTotal is the total item count from the
     * latest response and caps load-more.
     */
    private int mPage = 1, mTotal = 0;
    /**
     * Row of the last follow tap; onSubscribe and onUnSubscribe update this row, so it must still
     * index the same item when the reply arrives.
     */
    private int mPosition;
    /**
     * True only while a load-more request is outstanding; fail uses it to decide whether mPage
     * must step back.
     */
    private boolean mLoadingMore;

    public MyIssueActivity() {
        super(R.layout.activity_my_issue);
    }

    @Override
    protected void getData() {
        // 设置状态栏背景
        if (ProjectApplication.isInNightMode()){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_background));
        }
        presenter = new MyIssuePresenter(this);
        // The first load requests page 1 as a replacing load.
        presenter.getMyIssue(mPage,false);
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and replaces the list.
                mPage = 1;
                presenter.getMyIssue(mPage,false);
            }
        });

        rvData.addOnScrollListener(new CustomRecyclerScrollListener(this) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // Load the next page only while fewer items are shown than mTotal. For example,
                // with 20 of 45 loaded, page 2 is requested. mPage advances before the request and
                // is stepped back in fail if it fails.
                if (newsListAdapter != null && newsListAdapter.getData().size() < mTotal){
                    mLoadingMore = true;
                    presenter.getMyIssue(++mPage,true);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; onPic receives picture events only while
        // registered.
        EventBus.getDefault().register(this);

        newsListAdapter = new NewsListAdapter(this, new ArrayList<>());
        newsListAdapter.setListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(newsListAdapter);
        // The adapter's loading view shows until the first onMyIssue or fail.
        newsListAdapter.showLoading(true);
    }

    @Override
    public void onMyIssue(MyIssueBean issueBean,boolean isLoadMore) {
        // Cleared first so a later fail is not taken for a failed load-more page.
        mLoadingMore = false;
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        newsListAdapter.showLoading(false);
        newsListAdapter.showNetError(false);
        if (!isLoadMore) {
            // A replacing load clears the old rows before adding the new ones; a load-more keeps
            // them.
            newsListAdapter.getData().clear();
        }
        // With no news list in the response, mTotal keeps its previous value and nothing is added.
        if(null != issueBean.getNewsList()) {
            mTotal = issueBean.getNewsList().getTotal();
            newsListAdapter.addAllData(issueBean.getNewsList().getNewsList());
        }
        if (!isLoadMore) {
            // The empty view is decided only for replacing loads, since an appended page never
            // shrinks the list.
            newsListAdapter.showEmptyView(newsListAdapter.getData().size() == 0);
        }
    }

    @Override
    public void onSubscribe() {
        ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        // Redraws only the tapped row, which must be a NewsListBean with feedback for the cast
        // above.
        newsListAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void onUnSubscribe() {
         ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        newsListAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void fail(String msg) {
        // Example: a load-more for page 3 fails, so mPage drops back to 2 and the next bottom
        // reach asks for page 3 again; a failed refresh or first load leaves mPage at 1.
        if (mLoadingMore && mPage > 1) {
            mPage--;
        }
        mLoadingMore = false;
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        newsListAdapter.showLoading(false);
        newsListAdapter.showNetError(true);
        ToastUtil.showToast(msg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Only the tv_right view in a row toggles following; other clicks do nothing here.
        if (v.getId() == R.id.tv_right) {
            // Following needs a signed-in user; without one, a toast asks the user to sign in and
            // the login screen opens.
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(this, LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                mPosition = position;
                int oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                // The view's selected state is the current follow state: unselected subscribes the
                // row's oid as an org, selected unsubscribes it.
                if (!v.isSelected()) {
                    presenter.subscribe("org", oid);
                } else {
                    presenter.unSubscribe("org", oid);
                }
            }
        }
    }

    @Override
    public void onErrorClick() {
        // Retry after an error restarts from page 1 as a replacing load.
        newsListAdapter.showLoading(true);
        mPage = 1;
        presenter.getMyIssue(mPage,false);
    }

    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  ="+picEvent.pic);
            List<String> list = new ArrayList<>();
            list.add(picEvent.pic);
            // Raises the viewer above its sibling views so it draws over the list.
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic,picEvent.urls);
        }
    }

    @Override
    public void onBackPressed() {
        if (imageWatcher != null) {
           // A false return from handleBackPressed passes back to the activity; a true one
           // consumes it.
           if (!imageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregistering is skipped if the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
