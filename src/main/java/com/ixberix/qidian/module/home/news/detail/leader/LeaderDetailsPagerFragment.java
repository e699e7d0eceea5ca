/*
 * A page fragment that lists either organizations or news items for one tab, built from a
 * TopicDetailsBean.ListBean passed in its arguments. When the tab name is "部门" the adapter holds
 * HotClassBean entries, otherwise NewsListBean items, and every later cast follows that same name
 * test. Reaching the bottom requests the next page through DepartmentDetailsPresenter while fewer
 * items are shown than the tab's total. onDepartmentDetails appends only the entry whose type name
 * matches this tab, and fail rolls the page counter back. A follow click stores its row in
 * mPosition so that onSubscribe and onUnSubscribe can update that row.
 */
package com.ixberix.qidian.module.home.news.detail.leader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsPresenter;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsUi;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

/**
 * 领导详情ViewPager内容Fragment
 */

public class LeaderDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, DepartmentDetailsUi, OnCustomClickListener {

    private InnerRecyclerView mRv;
    /**
     * Status bar height plus a 54dp title bar, in pixels, handed to the recycler view as its max
     * Y.
     */
    private int height;
    private NewsListAdapter hotNewsListAdapter;
    /**
     * Starts at 1 because the arguments already carry the first page; the first load-more request
     * asks for page 2.
     */
    private int mPage = 1;
    /**
     * True only while a load-more request is pending, so fail can tell when to undo the page
     * increment.
     */
    private boolean mLoadingMore;
    private int keyid;
    private DepartmentDetailsPresenter presenter;
    /**
     * Stays -1 until a follow button is clicked, and the subscribe callbacks index with it.
     */
    private int mPosition = -1;
    private TopicDetailsBean.ListBean topicBean;
    private String name;

    /**
     * 获取Fragment实例
     */
    public static LeaderDetailsPagerFragment newInstance(int keyid, String name, TopicDetailsBean.ListBean topicBean) {
        LeaderDetailsPagerFragment leaderDetailsPagerFragment = new LeaderDetailsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyid", keyid);
        bundle.putString("name", name);
        bundle.putSerializable("topic", topicBean);
        leaderDetailsPagerFragment.setArguments(bundle);
        return leaderDetailsPagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = new DepartmentDetailsPresenter(this);
        View v = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) v.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        // Without arguments, keyid stays 0 and name and topicBean stay null.
        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
        }

        // Reads the system status_bar_height dimension and uses 0 when the resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        // 54dp 标题栏高度换算为像素
        int activityBarHeight = (int) (getActivity().getApplicationContext().getResources().getDisplayMetrics().density * 54 + 0.5f);
        // For example, density 3 gives 54 × 3 + 0.5 = 162.5, truncated to 162; with a 72px status
        // bar, height is 234.
        height = statusBarHeight + activityBarHeight;

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // No adapter yet means there is nothing to compare against the total.
                if (hotNewsListAdapter == null) {
                    return;
                }

                // For example, with 20 of 45 items shown, mPage becomes 2 and page 2 is requested.
                // The pre-increment is what fail reverses.
                if (hotNewsListAdapter.getData().size() < topicBean.getTotal()) {
                    mLoadingMore = true;
                    presenter.getDepartmentDetails(keyid, ++mPage);
                }
            }
        });
        initView();
        return v;
    }

    private void initView() {
        // The tab name chooses the source list: organizations for "部门", news items for every other
        // tab.
        if (TextUtils.equals("部门", name)) {
            hotNewsListAdapter = new NewsListAdapter(getActivity(), topicBean.getOrgList());
        } else {
            hotNewsListAdapter = new NewsListAdapter(getActivity(), topicBean.getNewsList());
        }
        // The empty view is shown only when the initial list has no items.
        hotNewsListAdapter.showEmptyView(hotNewsListAdapter.isEmpty());
        hotNewsListAdapter.setListener(this);
        hotNewsListAdapter.setHintHotCommonAdapterDelegateFollower();
        mRv.setAdapter(hotNewsListAdapter);
        hotNewsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void needIntercepect(boolean intercepect) {

    }

    @Override
    public void onDepartmentDetails(DepartmentDetailsBean details) {
        mLoadingMore = false;
        // The response can hold entries for every tab. Only the entry whose typeName equals this
        // tab's name is appended, and the rest are ignored.
        for (TopicDetailsBean.ListBean bean : details.getList()) {
            if (TextUtils.equals(bean.getTypeName(), name)) {
                if (TextUtils.equals("部门", name)) {
                    hotNewsListAdapter.addAllData(bean.getOrgList());
                } else {
                    hotNewsListAdapter.addAllData(bean.getNewsList());
                }
            }
        }
    }

    @Override
    public void onSubscribe() {
        // The row type is cast by the same name test used in initView, at the row stored by
        // onCustomerListener.
        if (TextUtils.equals("部门", name)) {
            ((HotClassBean) hotNewsListAdapter.getData().get(mPosition)).setSubscribe(1);
        } else {
            ((NewsListBean) hotNewsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        }
        // Redraws only the changed row instead of the whole list.
        hotNewsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        if (TextUtils.equals("部门", name)) {
            ((HotClassBean) hotNewsListAdapter.getData().get(mPosition)).setSubscribe(0);
        } else {
            ((NewsListBean) hotNewsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        }

        hotNewsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消成功");
    }

    @Override
    public void fail(String msg) {
        // Undoing the increment lets the next bottom reach retry the same page. Other failures
        // only show the message.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onCustomerListener(View view, int Position) {
        // tv_right and tv_subscribe both toggle follow, and a logged-out user is sent to
        // LoginActivity instead.
        if (view.getId() == R.id.tv_right || view.getId() == R.id.tv_subscribe) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (hotNewsListAdapter != null) {
                // Remembers the row so the asynchronous subscribe callback knows which item to
                // update.
                mPosition = Position;
                int mOrgId = 0;
                // The org id comes from HotClassBean.getOid on the "部门" tab, and from the news
                // item's feedback oid otherwise.
                if (TextUtils.equals("部门", name)) {
                    mOrgId = ((HotClassBean) hotNewsListAdapter.getData().get(Position)).getOid();
                } else {
                    mOrgId = ((NewsListBean) hotNewsListAdapter.getData().get(Position)).getFeedback().getOid();
                }
                // The clicked view's selected state decides the request: unselected follows,
                // selected unfollows, both with type "org".
                if (!view.isSelected()) {
                    presenter.subscribe("org", mOrgId);
                } else {
                    presenter.unSubscribe("org", mOrgId);
                }
            }
        }

        // Tapping a row opens DepartmentDetailsActivity only on the "部门" tab; news rows do nothing
        // here.
        if (view.getId() == R.id.rl_root) {
            if (hotNewsListAdapter != null) {
                //关注部门详情
                if (TextUtils.equals("部门", name)) {
                    HotClassBean hotClassBean = (HotClassBean) hotNewsListAdapter.getData().get(Position);
                    Intent intent = new Intent(getActivity(), DepartmentDetailsActivity.class);
                    intent.putExtra("orgId", hotClassBean.getOid());
                    IntentUtil.startIntent(getActivity(), intent);
                }
            }
        }
    }
}
