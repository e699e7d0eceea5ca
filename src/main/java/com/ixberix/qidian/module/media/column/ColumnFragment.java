/*
 * Shows the column screen as a refreshable list. On creation and on pull-to-refresh it asks the
 * presenter for the full two-section list. A ColumnBottomChangeEvent from EventBus makes it
 * remember the event's tag and reload only the bottom section. Tapping an item's base view opens a
 * column details activity with the item's id, name, icon and share link. Visibility changes are
 * reported to SmcicUtil, and load-more only closes the footer.
 */
package com.ixberix.qidian.module.media.column;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.MediaColumnAdapter;
import com.ixberix.qidian.bean.ColumnBean;
import com.ixberix.qidian.bean.RadioChannelListBean;
import com.ixberix.qidian.eventbus.ColumnBottomChangeEvent;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ColumnFragment extends BaseRefreshFragment implements ColumnContract.View, OnCustomClickListener {
    public static final String TAG = "column";

    private ColumnContract.Presenter mPresenter;
    /**
     * Tag used when loading columns; it starts empty and is replaced by each bottom change event,
     * so later refreshes use the last tag received.
     */
    private String tag="";

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        mAdapter = new MediaColumnAdapter(getContext(), new ArrayList());
        mAdapter.setListener(this);
        return mAdapter;
    }

    public ColumnFragment() {
        super(R.layout.frg_column);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Nothing is requested if no presenter has been bound yet.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getColumns(false,tag);
        }
    }

    @Subscribe
    public void onBottomChangeEvent(ColumnBottomChangeEvent bottomChangeEvent){
        if (mPresenter != null){
            // The tag is stored only when a presenter exists, so an event that arrives before
            // binding is dropped entirely.
            this.tag = bottomChangeEvent.tag;
            mPresenter.getBottomByTag(bottomChangeEvent.tag);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getColumns(true,tag);
        }
    }


    private void updateBottom(String tag) {
        mPresenter.getBottomByTag(tag);
    }

    @Override
    protected void onLoadMore() {
        showLoadingFooter(false);
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void bindPresenter(ColumnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initView, so EventBus keeps no reference
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        unbindPresenter();
    }

    @Override
    public void onCustomerListener(View v, int position) {
        if (v.getId() == R.id.ll_base) {
            // The item at this position must be a ColumnBean, or the cast throws.
            ColumnBean bean = (ColumnBean) mAdapter.getItem(position);
            Intent intent;
            // ColumnDetailsForFullActivity opens only on API level 26 (Android 8.0); every other
            // version gets ColumnDetailsActivity.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                intent = new Intent(getContext(), ColumnDetailsForFullActivity.class);
            } else {
                intent = new Intent(getContext(), ColumnDetailsActivity.class);
            }
            intent.putExtra("id", String.valueOf(bean.getId()));
            intent.putExtra("videoClassName", bean.getVideoClassName());
            intent.putExtra("videoClassImage", bean.getVideoClassIcon());
            intent.putExtra("shareUrl", bean.getShareCateUrl());
            IntentUtil.startIntent(getContext(), intent);
        }
    }

    /**
     * Tracks whether a visible report was sent, so a hidden report goes out only after a visible
     * one.
     */
    private boolean isStatics = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For example, a hint of true sets the flag and reports visible; a later false reports
        // hidden and clears the flag; a false with no true before it reports nothing.
        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("找栏目", "", "", "找栏目", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("找栏目", "", "", "找栏目", false);
            }
        }
    }

    @Override
    public void updateBottom(RadioChannelListBean bean) {
        if (mAdapter != null) {
            List list = mAdapter.getData();
            list.remove(1);
            list.add(bean);
            mAdapter.notifyDataSetChanged();
        }
    }
}
