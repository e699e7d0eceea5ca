/*
 * Shows one tab of the org detail screen as a list. The fragment is created with the org id, the
 * tab name and that tab's first-page entry. It renders the entry's org list when the name is "部门"
 * and its news list otherwise, both through NewsListAdapter. Reaching the bottom asks its own
 * DepartmentDetailsPresenter for the next page and appends only the matching tab's entry. Follow
 * taps record the item position and call subscribe or unsubscribe, and the presenter callbacks
 * then update that item in place.
 */
package com.ixberix.qidian.module.hotline.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

public class DepartmentDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, DepartmentDetailsUi, OnCustomClickListener {
    private InnerRecyclerView mRv;
    private int keyid;
    private String name;
    private NewsListAdapter newsListAdapter;
    private TopicDetailsBean.ListBean topicBean;
    private DepartmentDetailsPresenter presenter;
    /**
     * Last page requested. It starts at 1 because page 1 arrives through the arguments, is
     * incremented before each load-more request, and is rolled back by fail.
     */
    private int mPage = 1;// 第一页
    /**
     * Adapter position of the item whose follow button was last tapped, -1 until a tap. The
     * subscribe callbacks update this item.
     */
    private int mPosition = -1;
    /**
     * True only while a load-more request is pending, so fail knows whether to undo the page
     * increment.
     */
    private boolean mLoadingMore;
    private int height;

    /**
     * The arguments carry the request id, the tab name and the list entry; putSerializable needs
     * the entry to be Serializable.
     */
    public static DepartmentDetailsPagerFragment newInstance(int keyid,String name,TopicDetailsBean.ListBean topicBean) {
        DepartmentDetailsPagerFragment departmentDetailsPagerFragment = new DepartmentDetailsPagerFragment();
        Bundle args = new Bundle();
        args.putInt("keyid",keyid);
        args.putString("name",name);
        args.putSerializable("topic",topicBean);
        departmentDetailsPagerFragment.setArguments(args);
        return departmentDetailsPagerFragment;
    }

    @Override
    public void needIntercepect(boolean needIntercepect) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new DepartmentDetailsPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
        }
        int statusBarHeight = 0;
        // The status bar height comes from the platform dimen and counts as 0 when the dimen is
        // missing. Then 54dp is added with rounding. For example, at density 3 with a 72px status
        // bar: 72 + (int)162.5 = 234px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        height = statusBarHeight + (int) (getActivity().getApplicationContext().getResources().getDisplayMetrics().density * 54 + 0.5f);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // Loads more only while the adapter holds fewer items than the entry's total. For
                // example, 20 items of 45 requests page 2, while 45 of 45 sends nothing. The page
                // is pre-incremented so the request carries the new number.
                if (newsListAdapter != null && newsListAdapter.getData().size() < topicBean.getTotal()) {
                    mLoadingMore = true;
                    presenter.getDepartmentDetails(keyid, ++mPage);
                }
            }
        });
        initView();
        return view;
    }

    private void initView() {
        // The "部门" name check picks the org list; every handler repeats it to treat items as
        // HotClassBean in that tab and NewsListBean otherwise.
        if (TextUtils.equals("部门", name)){
            newsListAdapter = new NewsListAdapter(getActivity(), topicBean.getOrgList());
        }else{
            newsListAdapter = new NewsListAdapter(getActivity(), topicBean.getNewsList());
        }
        // Shows the empty view when the first-page list has no items.
        newsListAdapter.showEmptyView(newsListAdapter.isEmpty());
        newsListAdapter.setListener(this);
        newsListAdapter.setHintHotCommonAdapterDelegateFollower();
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean) {
        // A load-more response carries every tab's entry. Only the entry whose typeName equals
        // this fragment's name is appended, using the same "部门" test as initView.
        mLoadingMore = false;
        for (TopicDetailsBean.ListBean bean : detailsBean.getList()) {
            if (TextUtils.equals(bean.getTypeName(),name)) {
                if (TextUtils.equals("部门", name)) {
                    newsListAdapter.addAllData(bean.getOrgList());
                }else{
                    newsListAdapter.addAllData(bean.getNewsList());
                }
            }
        }
    }

    @Override
    public void onSubscribe() {
        // Marks the tapped item as followed (subscribe flag 1 for org rows, feedback attentive
        // true for news rows) and then redraws only that row.
        if (TextUtils.equals("部门", name)){
            ((HotClassBean)newsListAdapter.getData().get(mPosition)).setSubscribe(1);
        }else{
            ((NewsListBean)newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        }
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        if (TextUtils.equals("部门", name)){
            ((HotClassBean)newsListAdapter.getData().get(mPosition)).setSubscribe(0);
        }else{
            ((NewsListBean)newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        }
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消成功");
    }

    @Override
    public void fail(String msg) {
        // Rolling back lets the next bottom reach retry the same page; for example, a failed page
        // 3 request leaves mPage at 2.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onCustomerListener(View view, int position) {
        if (view.getId() == R.id.tv_right || view.getId() == R.id.tv_subscribe) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                mPosition = position;
                int oid = 0;
                if (TextUtils.equals("部门", name)){
                    oid = ((HotClassBean) newsListAdapter.getData().get(position)).getOid();
                }else{
                    oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                }
                if (!view.isSelected()) {
                    presenter.subscribe("org", oid);
                } else {
                    presenter.unSubscribe("org", oid);
                }
            }
        }
        // In the "部门" tab only, tapping a row opens another DepartmentDetailsActivity for that
        // org's oid.
        if (view.getId() == R.id.rl_root){
            if (newsListAdapter != null && TextUtils.equals("部门", name)){
                HotClassBean hotClassBean = (HotClassBean) newsListAdapter.getData().get(position);
                IntentUtil.startIntent(getActivity(),new Intent(getActivity(), DepartmentDetailsActivity.class).putExtra("orgId",hotClassBean.getOid()));
            }
        }
    }
}
