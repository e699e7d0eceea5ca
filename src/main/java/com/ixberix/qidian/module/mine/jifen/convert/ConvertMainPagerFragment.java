/*
 * Shows one page of the redeemed-order list, filtered by the order state derived from the tab
 * title in its arguments. onCreateView sets up the RecyclerView with a bottom-reach listener for
 * paging, and initView issues the first request through ConvertMainPresenter. Results come back
 * through the ConvertMainUi callbacks onJiFenDetails and fail. The scroll listener,
 * pull-to-refresh and these callbacks share mPage, canLoadMore and loadingMore: page 1 replaces
 * the list, later pages append, and only a page of at least 10 items enables the next load. Delete
 * taps from the adapter are sent to the presenter as DeleteOrder.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixberix.qidian.adapter.jifen.TicketItemAdapter;
import com.ixberix.qidian.bean.ConvertListBean;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class ConvertMainPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener,
        ConvertMainUi, OnCustomClickListener {
    private String name;
    private TicketItemAdapter newsListAdapter;
    private SmartRefresh smartRefresh;
    /**
     * Stays 0 when the title matches none of the four known strings.
     */
    private int state = 0;//0 全部  1可以使用 2，已使用  3， 已过期
    /**
     * 1-based page number; it is pre-incremented before a load-more request and stepped back by
     * fail when that request fails.
     */
    private int mPage = 1;
    /**
     * Set only in onJiFenDetails; gates onBottomReach so no request is made after a short or empty
     * page.
     */
    private boolean canLoadMore = false;
    /**
     * True from a bottom-reach request until its callback, so fail can tell a failed load-more
     * from a failed first load.
     */
    private boolean loadingMore = false;
    private int height;
    private ConvertMainPresenter presenter;
    RelativeLayout list_loding_base;

    /**
     * The title travels in the arguments under "name", where onCreateView reads it back to choose
     * the state.
     */
    public static ConvertMainPagerFragment newInstance(String name) {

        ConvertMainPagerFragment fragment = new ConvertMainPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView mRv;
    RelativeLayout rl_empty;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = new ConvertMainPresenter(this);
        // The view is inflated with no parent, so the parent's layout params are not applied to
        // its root.
        View view = View.inflate(getContext(), R.layout.frg_convert_page, null);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        list_loding_base = (RelativeLayout) view.findViewById(R.id.list_loding_base);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        sp = (SmartRefreshLayout) view.findViewById(R.id.sp);
        mRv.setNestedScrollingEnabled(true);
        if(getArguments()!=null){
            name = getArguments().getString("name");
            if ("全部".equals(name)) {
                state = 0;
            }
            if ("可使用".equals(name)) {
                state = 1;
            }
            if ("已使用".equals(name)) {
                state = 2;
            }
            if ("已过期".equals(name)) {
                state = 3;
            }
        }
        int statusBarHeight = 0;
        // Looks up the system status bar dimension by name; if it is absent the id is 0 and the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Status bar height plus 54dp rounded to pixels, e.g. 72px at density 3 gives 72 +
        // (int)(162 + 0.5) = 234.
        height = statusBarHeight + (int) (getActivity().getApplicationContext().getResources().
                getDisplayMetrics().density * 54 + 0.5f);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                LogUtil.d("nowpage =" + mPage + "---" + name);
                // With mPage at 2 and a full last page, this sets loadingMore and requests page 3.
                if (canLoadMore) {
                    loadingMore = true;
                    presenter.getDepartmentDetails(state, ++mPage);
                }
            }
        });
        initView();
        return view;
    }

    private void initView() {
        // The loading overlay stays visible until onJiFenDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
        // The adapter starts empty; rows arrive only through onJiFenDetails.
        newsListAdapter = new TicketItemAdapter(new ArrayList<>(), getActivity());
        newsListAdapter.setCustomListener(this);
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener( new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset must come before the request so the response is treated as page 1 and
                // replaces the list.
                mPage = 1;
                presenter.getDepartmentDetails(state, 1);
            }
        });
        mPage = 1;
        presenter.getDepartmentDetails(state, 1);


    }

    @Override
    public void needIntercepect(boolean needIntercepect) {
    }

    @Override
    public void onJiFenDetails(ConvertListBean detailsBean) {
        list_loding_base.setVisibility(View.GONE);
        loadingMore = false;
        LogUtil.d("page= " + mPage);
        // On page 1 the old rows are cleared first, and the empty view is shown only when the
        // response has no rows.
        if (mPage == 1) {
            newsListAdapter.clearList();
            if (detailsBean != null && detailsBean.getList() != null && detailsBean.getList().size() > 0) {
                rl_empty.setVisibility(View.GONE);
            } else {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        // The threshold matches the pageSize of "10" the presenter sends: 10 rows enable the next
        // page, 7 rows or a null list stop paging.
        if (detailsBean != null && detailsBean.getList() != null) {
            if (detailsBean.getList().size() >= 10) {
                canLoadMore = true;
            } else {
                canLoadMore = false;
            }
        } else {
            canLoadMore = false;
        }
        if (detailsBean != null) {
            newsListAdapter.addAllData(detailsBean.getList());
        }
    }


    @Override
    public void onErrorClick() {

    }

    @Override
    public void fail(String msg) {
        list_loding_base.setVisibility(View.GONE);
        if (loadingMore && mPage > 1) {
            mPage--;
        }
        loadingMore = false;
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_delete:
                LogUtil.d("remove position =" + position);
                if (newsListAdapter != null && newsListAdapter.getData() != null &&
                        newsListAdapter.getData().size() >= position) {
                    presenter.DeleteOrder(((JiFenTicketDetailGood) newsListAdapter.getData().get(position)).getOrder_id());
                }
                break;
            default:
                break;
        }
    }
}
