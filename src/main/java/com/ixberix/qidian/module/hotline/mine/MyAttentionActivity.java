/*
 * Shows the signed-in user's followed topics and followed departments as two lists, each under a
 * header giving its name and count. The activity creates a MyAttentionPresenter and asks it to
 * load on every resume while a user is signed in and on each pull-to-refresh. The result arrives
 * in onMyAttention, or an error message arrives in fail. A loading overlay made visible at start
 * is hidden by either callback. Tapping a row opens its detail screen, and the two subscribe
 * buttons open the screens for adding more follows.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MyAttentionBottomAdapter;
import com.ixberix.qidian.adapter.MyAttentionTopAdapter;
import com.ixberix.qidian.bean.MyAttentionBean;
import com.ixberix.qidian.eventbus.HotBeginEvent;
import com.ixberix.qidian.module.hotline.department.DepartmentClassActivity;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.ixberix.qidian.module.hotline.issue.TopicListActivity;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;

public class MyAttentionActivity extends BaseSlideCloseActivity implements MyAttentionUi {

    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    /**
     * Wraps the refresh layout; both callbacks close it only while a pull-to-refresh is running,
     * so a load started from onResume leaves the refresh state alone.
     */
    private SmartRefresh smartRefresh;

    /**
     * Created in getData; onResume and the refresh listener both call it, so it has to exist
     * before either runs.
     */
    private MyAttentionPresenter presenter;

    public MyAttentionActivity() {
        super(R.layout.activity_my_attention);
    }

    @Override
    protected void getData() {
        // 设置状态栏背景
        if (ProjectApplication.isInNightMode()){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_background));
        }
        presenter = new MyAttentionPresenter(this);
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {

            @Override
            public void onRefresh() {
                presenter.getMyAttention();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays visible until onMyAttention or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume updates the lists after returning from the topic or department
        // screens opened below; with no signed-in user no request is made.
        if (ProjectApplication.getCurrentUser() != null) {
            presenter.getMyAttention();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy of this screen, for subscribers elsewhere to react once it
        // closes.
        EventBus.getDefault().post(new HotBeginEvent());
    }

    @OnClick({R.id.iv_back, R.id.tv_top_subscribe, R.id.tv_bottom_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_top_subscribe: // 话题关注
                IntentUtil.startIntent(this, TopicListActivity.class);
                break;
            case R.id.tv_bottom_subscribe: // 部门关注
                IntentUtil.startIntent(this, DepartmentClassActivity.class);
                break;
        }
    }

    @Override
    public void onMyAttention(MyAttentionBean myAttentionBean) {
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        final MyAttentionBean.RxKwListBean rxKwListBean = myAttentionBean.getRxKwList();
         // Header text is the name followed by the count in parentheses, e.g. name "Topics" with
         // count 4 gives "Topics (4)".
         tvTop.setText(rxKwListBean.getName()+" ("+rxKwListBean.getCount()+")");
        // Each response builds a new layout manager and adapter, so the previous load's rows are
        // replaced, not merged.
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        final MyAttentionTopAdapter myAttentionTopAdapter = new MyAttentionTopAdapter(R.layout.attention_top_item, rxKwListBean.getList());
        rvTop.setAdapter(myAttentionTopAdapter);
        // The clicked row is read from the adapter at click time, and its id and name go to the
        // topic detail screen as keyId and title.
        myAttentionTopAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtil.startIntent(MyAttentionActivity.this,new Intent(MyAttentionActivity.this, TopicDetailsActivity.class)
                .putExtra("keyId", myAttentionTopAdapter.getData().get(position).getId())
                .putExtra("title", myAttentionTopAdapter.getData().get(position).getName())));

        final MyAttentionBean.OrgListBean orgListBean = myAttentionBean.getOrgList();
        tvBottom.setText(orgListBean.getName()+" ("+orgListBean.getCount()+")");
        rvBottom.setLayoutManager(new LinearLayoutManager(this));
        final MyAttentionBottomAdapter myAttentionBottomAdapter = new MyAttentionBottomAdapter(R.layout.attention_bottom_item, orgListBean.getList());
        rvBottom.setAdapter(myAttentionBottomAdapter);
        // Department rows pass only their oid, under the orgId key.
        myAttentionBottomAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtil.startIntent(MyAttentionActivity.this,new Intent(MyAttentionActivity.this, DepartmentDetailsActivity.class)
                .putExtra("orgId", myAttentionBottomAdapter.getData().get(position).getOid())
        ));
    }

    @Override
    public void fail(String msg) {
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        // Guarded because the binding's unbind sets this field to null.
        if (list_loding_base != null){
            list_loding_base.setVisibility(View.GONE);
        }
        ToastUtil.showToast(msg);
    }
}
