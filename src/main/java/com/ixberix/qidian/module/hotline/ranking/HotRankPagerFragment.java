/*
 * Shows one ranking list inside the tabbed pager. newInstance packs the title and page bean into
 * the fragment arguments, and onCreateView reads them back. It then sets up an InnerRecyclerView
 * with a linear layout, a maximum Y of status bar height plus 54dp, and this fragment as its
 * intercept listener, and hands the bean to HotRankPagerListAdapter.
 */
package com.ixberix.qidian.module.hotline.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixberix.qidian.adapter.HotRankPagerListAdapter;
import com.ixberix.qidian.bean.HotRankPageBean;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.ixberix.qidian.widget.recycleView.OutRecyclerView;
import com.rmt.qidiannews.R;

public class HotRankPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener {
    private InnerRecyclerView mRv;
    private OutRecyclerView outRecyclerView;
    private float downX;
    private float downY;
    private int height;
    private String title;
    private HotRankPageBean hotRankBean;
    private GridLayoutManager gridLayoutManager;

    /**
     * Passing values as arguments lets the fragment rebuild them after recreation; the bean goes
     * in through putSerializable.
     */
    public static HotRankPagerFragment newInstance(String title, HotRankPageBean hot) {
        HotRankPagerFragment fragment = new HotRankPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("hot", hot);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 提供外层控件
     */
    public void setOutRecyclerView(OutRecyclerView recyclerView) {
        this.outRecyclerView = recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        // Without arguments, title and bean stay null and the adapter receives null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            hotRankBean = (HotRankPageBean) getArguments().getSerializable("hot");
        }
        // Looks up the platform status bar height; when the resource is missing, 0 is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The +0.5f rounds dp to pixels; e.g. a 72px status bar at density 3.0 gives 72 +
        // (int)162.5 = 234.
        height = statusHeight + (int) (54 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        initView();

        return view;
    }

    private void initView() {
        HotRankPagerListAdapter adapter = new HotRankPagerListAdapter(hotRankBean);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void needIntercepect(boolean needIntercepect) {

    }

    /**
     * 判断滑动方向：返回 'r'(114)、'l'(108)、'b'(98) 或 't'(116)
     */
    private int getOrientation(float disX, float disY) {
        if (Math.abs(disX) > Math.abs(disY)) {
            return disX > 0 ? 114 : 108;
        } else {
            return disY > 0 ? 98 : 116;
        }
    }
}
