/*
 * Shows one category's goods in a two-column grid and reloads them through JiFenMainPresenter when
 * the cost filter, the sort order or the scroll position changes. The first page comes from the
 * ListBean passed in the arguments. Later responses arrive in onJiFenDetails, which appends them
 * when paging (loadMore true) or replaces the list after setJiFenQuJian or setJiFenSort (loadMore
 * false). In both cases it uses only the entries whose type name equals this fragment's name. The
 * scroll listener, both setters and the callbacks share mPage, loadMore and the two filter
 * strings. A failed request steps mPage back.
 */
package com.ixberix.qidian.module.mine.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.jifen.GoodItemAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.JiFenMainListBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class JiFenMainPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, JiFenMainUi, OnCustomClickListener {
    /**
     * Category id sent as cateId in every request.
     */
    private int keyid;
    /**
     * Compared with each response entry's type name to pick the goods that belong to this page.
     */
    private String name;
    /**
     * Status bar height plus 54dp in pixels, given to the recycler view as its max Y.
     */
    private int height;
    private JiFenMainPresenter presenter;
    private InnerRecyclerView mRv;
    /**
     * One-based page number; the first bottom reach requests page 2, and both setters reset it to
     * 1.
     */
    private int mPage = 1;
    /**
     * True appends the next response to the grid, false replaces its content; it starts true and
     * onBottomReach sets it back to true.
     */
    private boolean loadMore = true;
    private int mPosition = -1;

    private GoodItemAdapter newsListAdapter;
    private JiFenMainListBean.ListBean topicBean;
    private RelativeLayout rl_empty;
    /**
     * Current filter values, empty until a setter runs; they go with every request, including
     * paging, so later pages keep the same filter and sort.
     */
    private String costInterVal = "";
    private String costSort = "";

    /**
     * 获取实例对象
     */
    public static JiFenMainPagerFragment newInstance(int keyId, String name, JiFenMainListBean.ListBean topicBean) {
        JiFenMainPagerFragment hotRankPagerFragment = new JiFenMainPagerFragment();
        LogUtil.d("keyId = " + keyId);
        LogUtil.d("name = " + name);
        Bundle bundle = new Bundle();
        bundle.putInt("keyid", keyId);
        bundle.putString("name", name);
        bundle.putSerializable("topic", topicBean);
        hotRankPagerFragment.setArguments(bundle);
        return hotRankPagerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists only from here on, so a setter called earlier resets mPage and
        // loadMore but sends no request.
        presenter = new JiFenMainPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) view.findViewById(R.id.rv);
        rl_empty = view.findViewById(R.id.rl_empty);
        mRv.setNestedScrollingEnabled(true);
        // Without arguments keyid stays 0 and name stays null.
        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            LogUtil.d("onCreateView name = " + name);
            LogUtil.d("onCreateView keyid = " + keyid);
            topicBean = (JiFenMainListBean.ListBean) getArguments().getSerializable("topic");
        }

        // 计算当前的toolbar布局
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The 0.5f rounds to the nearest pixel: at density 3.0, 54 * 3.0 + 0.5 = 162.5 becomes
        // 162, and with a 72px status bar height is 234.
        height = statusBarHeight + (int) (54 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (newsListAdapter != null) {
                    LogUtil.d("onBottomReach keyId = " + keyid);
                    loadMore = true;
                    // The pre-increment means the request asks for the next page; fail steps mPage
                    // back if the request fails.
                    presenter.getDepartmentDetails(keyid, ++mPage, costInterVal, costSort);
                }
            }
        });
        initView();
        return view;
    }

    @Override
    public void needIntercepect(boolean isNeed) {
    }

    private void initView() {
        // The grid starts with the argument bean's goods, and later pages are added to the same
        // adapter data.
        newsListAdapter = new GoodItemAdapter(topicBean.getGoodsList(), getActivity());
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJiFenDetails(JiFenMainListBean detailsBean) {
        // Append mode adds the goods of every matching entry; if several entries match, listBean1
        // ends up as the last one.
        if (loadMore) {
            JiFenMainListBean.ListBean listBean1 = null;
            for (JiFenMainListBean.ListBean listBean : detailsBean.getList()) {
                if (TextUtils.equals(listBean.getTypeName(), name)) {
                    newsListAdapter.addAllData(listBean.getGoodsList());
                    listBean1 = listBean;
                }
            }
            // The toast shows when nothing matched or the last match has a null or empty goods
            // list.
            if (listBean1 == null || (listBean1 != null && listBean1.getGoodsList() == null) || (listBean1 != null && listBean1.getGoodsList() != null && listBean1.getGoodsList().size() <= 0)) {
                ToastUtil.showToast("没有更多商品了");
            }
        } else {
            // Replace mode clears the grid before searching, so the grid stays empty when no entry
            // matches.
            newsListAdapter.getData().clear();
            newsListAdapter.notifyDataSetChanged();
            JiFenMainListBean.ListBean listBean2 = null;
            for (JiFenMainListBean.ListBean listBean : detailsBean.getList()) {
                LogUtil.d("listbean name = " + listBean.getTypeName() + "--- name =" + name);
                if (TextUtils.equals(listBean.getTypeName(), name)) {
                    listBean2 = listBean;
                }
            }

            // The empty view is updated only in replace mode; append mode leaves it as it was.
            if (listBean2 != null && listBean2.getGoodsList() != null && listBean2.getGoodsList().size() > 0) {
                rl_empty.setVisibility(View.GONE);
                newsListAdapter.addAllData(listBean2.getGoodsList());
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                ToastUtil.showToast("没有更多商品了");
            }
        }

    }

    @Override
    public void updateStore(JiFenMainListBean detailsBean) {

    }

    @Override
    public void fail(String msg) {
        // Undoes the increment made on bottom reach so the next scroll retries the same page;
        // because of the guard, a failure at page 1 leaves mPage at 1.
        if (mPage > 1) mPage--;
        ToastUtil.showToast(msg);
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onCustomerListener(View view, int position) {
        // Both buttons need a logged-in user; without one the user is sent to LoginActivity and
        // the method returns before any other branch.
        if (view.getId() == R.id.tv_right || view.getId() == R.id.tv_subscribe) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                mPosition = position;
                if (TextUtils.equals("部门", name)) {
                    int oid = ((HotClassBean) newsListAdapter.getData().get(position)).getOid();
                } else {
                    int oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                }
            }
        }
        // A root click opens DepartmentDetailsActivity only when name equals that literal, and it
        // casts the item at position to HotClassBean.
        if (view.getId() == R.id.rl_root) {
            if (newsListAdapter != null) {
                if (TextUtils.equals("部门", name)) {
                    HotClassBean hotClassBean = (HotClassBean) newsListAdapter.getData().get(position);
                    IntentUtil.startIntent(
                            getActivity(),
                            new Intent(getActivity(), DepartmentDetailsActivity.class)
                                    .putExtra("orgId", hotClassBean.getOid())
                    );
                }
            }
        }
    }

    /**
     * Switches to page 1 in replace mode, stores the interval only when the presenter exists, then
     * reloads with the current sort.
     */
    public void setJiFenQuJian(String costInterval) {
        loadMore = false;
        mPage = 1;
        LogUtil.d("data = " + presenter + "---" + keyid);
        if (presenter != null) {
            this.costInterVal = costInterval;
            presenter.getDepartmentDetails(keyid, mPage,costInterval, costSort);
        }
    }

    /**
     * Keeps the current cost interval, so the filter and the sort apply together on reload.
     */
    public void setJiFenSort(String sort) {
        loadMore = false;
        mPage = 1;
        LogUtil.d("data = " + presenter + "---" + keyid);
        if (presenter != null) {
            this.costSort = sort;
            presenter.getDepartmentDetails(keyid, mPage,costInterVal, costSort);
        }
    }

}
