/*
 * Lists topics page by page through TopicListPresenter, which reports back through onTopicList or
 * fail. The isShowMore extra picks what a row does: open that topic's details, or post the chosen
 * topic on EventBus and close. Pull-to-refresh resets to page one, and paging forward is driven by
 * the adapter's load-more listener, which each result installs anew. mPage is the shared cursor:
 * every request uses it and fail rolls it back.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicListAdapter;
import com.ixberix.qidian.bean.StoreListMainBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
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

import org.greenrobot.eventbus.EventBus;

public class TopicListActivity extends BaseSlideCloseActivity implements TopicListUi {

  @BindView(R.id.rv_data)
  RecyclerView rvData;
  @BindView(R.id.list_loding_base)
  RelativeLayout list_loding_base;
  @BindView(R.id.sp)
  SmartRefreshLayout sp;

  private TopicListAdapter mAdapter;
  /**
   * One-based page number of the latest request.
   */
  private int mPage = 1;
  private List<TopicListBean.ListBean> listBeans = new ArrayList<>();

  private SmartRefresh smartRefresh;

  private TopicListPresenter presenter;

  public TopicListActivity() {
    super(R.layout.activity_topic_list);
  }

  @Override
  protected void getData() {
    // The status bar color follows the app's night-mode setting.
    if (ProjectApplication.isInNightMode()){
      StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.t373737));
    }else {
      StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.common_background));
    }
    // Defaults to true, so callers must pass false to use the list as a topic picker.
    boolean isShowMore = getIntent().getBooleanExtra("isShowMore", true);
    presenter = new TopicListPresenter(this);
    rvData.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new TopicListAdapter(R.layout.topic_item, listBeans,isShowMore);
    rvData.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicListBean.ListBean listBean = (TopicListBean.ListBean) mAdapter.getData().get(position);
        if (isShowMore){//打开详情，否则把所选话题回传
          Intent intent = new Intent(TopicListActivity.this, TopicDetailsActivity.class);
          intent.putExtra("keyId",listBean.getId());
          intent.putExtra("title",listBean.getName());
          IntentUtil.startIntent(TopicListActivity.this,intent);
        }else {
          EventBus.getDefault().post(listBean);
          finish();
        }

      }
    });
    presenter.getTopicList(mPage);

    smartRefresh = new SmartRefresh(sp);
    smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh restarts from page one; the result handler then clears the old rows.
        mPage = 1;
        presenter.getTopicList(mPage);
      }
    });
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }

  @Override
  public void onTopicList(final List<TopicListBean.ListBean> topicListBean) {
    list_loding_base.setVisibility(View.GONE);
    if (smartRefresh.isRefreshing()) {
      smartRefresh.close();
    }
    if (mAdapter.isLoading()) {
      mAdapter.loadMoreComplete();
    }

    // A page-one result replaces the list rather than appending to it.
    if (mPage == 1) {
      listBeans.clear();
      mAdapter.notifyDataSetChanged();
    }
    mAdapter.addData(topicListBean);
    // The listener is replaced after every result and captures that result: a non-empty page asks
    // for the next one, while an empty page ends loading. For example, page 2 returns items, so
    // scrolling to the end fetches page 3; page 3 returns none, so the next trigger calls
    // loadMoreEnd.
    mAdapter.setOnLoadMoreListener(() -> {
      if (topicListBean != null && topicListBean.size() > 0) {
        mPage++;
        presenter.getTopicList(mPage);
      } else {
        mAdapter.loadMoreEnd();
      }
    }, rvData);
  }

  @Override
  public void fail(String msg) {
    list_loding_base.setVisibility(View.GONE);
    if (smartRefresh.isRefreshing()) {
      smartRefresh.close();
    }
    if (mAdapter.isLoading()) {
      mAdapter.loadMoreComplete();
    }
    // Rolls the cursor back so that the load-more listener, still holding the previous non-empty
    // page, retries the same page: a failed page 3 sets mPage to 2, and the next trigger requests
    // page 3 again.
    if (mPage > 1) mPage--;

    ToastUtil.showToast(msg);
  }

  @Override
  public void onStoreList(StoreListMainBean storeListMainBean) {

  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {finish();}
}
