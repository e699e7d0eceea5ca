/*
 * Shows a list of the user's points entries and their current total. getData reads the total from
 * the launching intent and wires the list and pull-to-refresh. It then asks the presenter to fetch
 * the list, and the presenter answers through onStoreList or fail. Both callbacks stop the refresh
 * and load-more indicators, so the screen is not left spinning.
 */
package com.ixberix.qidian.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.StoreListAdapter;
import com.ixberix.qidian.bean.StoreListBean;
import com.ixberix.qidian.bean.StoreListMainBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.module.hotline.issue.presenter.TopicListPresenter;
import com.ixberix.qidian.module.hotline.issue.ui.TopicListUi;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class StoreListActivity extends BaseSlideCloseActivity implements TopicListUi {


    @BindView(R.id.rv_common)
    RecyclerView rvData;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private TopicListPresenter presenter;
    private StoreListAdapter mAdapter;
    /**
     * Page counter checked in onStoreList. At 1, a response replaces the list contents instead of
     * being appended.
     */
    private int mPage = 1;
    private SmartRefresh smartRefresh;
    /**
     * Fallback total, shown when the intent carries no value under "myStore".
     */
    private String myStore = "100";
    /**
     * The backing list handed to the adapter when it is built. onStoreList clears it before a
     * page-1 response.
     */
    private List<StoreListBean> listBeans = new ArrayList<>();


    public StoreListActivity() {
        super(R.layout.act_store);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void getData() {
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.tfdcd00));
        }
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so this screen expects to be started with an
        // extras bundle.
        myStore = extras.getString("myStore", "100");
        tv_num.setText(myStore);

        // The rules link opens the shared web screen. The type, title and url extras are the keys
        // WebActivity reads.
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreListActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "积分规则");
                intent.putExtra("url", "http://news.example/app/member/integral/rule");
                IntentUtil.startIntent(StoreListActivity.this, intent);
            }
        });
        presenter = new TopicListPresenter(this);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoreListAdapter(R.layout.store_item, listBeans);
        rvData.setAdapter(mAdapter);
        // The first fetch starts before the refresh wrapper exists. smartRefresh is assigned on
        // the next lines, ahead of any presenter callback, since onStoreList and fail both read
        // it.
        presenter.getStoreList();


        smartRefresh = new SmartRefresh(sp);
        // Pull-to-refresh repeats the same request. Because mPage is 1, the answer replaces what
        // is shown.
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getStoreList();
            }
        });
    }

    @Override
    public void onTopicList(List<TopicListBean.ListBean> topicListBean) {

    }

    /**
     * Closing the indicators first means the spinner stops even if adding data fails later.
     */
    @Override
    public void onStoreList(StoreListMainBean storeListMainBean) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Clearing the list and notifying before addData avoids the adapter briefly showing stale
        // rows. With an empty list plus three new entries, the adapter ends with exactly three.
        if (mPage == 1) {
            listBeans.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(storeListMainBean.getList());
    }

    /**
     * A failure keeps the current list untouched, ends both indicators and shows the presenter's
     * message.
     */
    @Override
    public void fail(String msg) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        ToastUtil.showToast(msg);
    }

    /**
     * The back icon simply closes this screen and returns to the one that launched it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
