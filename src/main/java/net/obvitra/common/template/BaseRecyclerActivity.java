/*
 * Sets up a list screen whose layout must hold a RecyclerView with the id name rv_common.
 * Subclasses supply the layout manager, the adapter and, if they choose, a decoration and a
 * Refresh widget, and initCommonView wires them in that order. canRefresh and canLoadMore decide
 * whether pull-to-refresh or paging may start, based on the adapter's loading-more flag. onDestroy
 * closes the Refresh widget, and finish applies the shared open and close animations.
 */
package net.obvitra.common.template;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.ArrayList;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.widget.refresh.Refresh;

public abstract class BaseRecyclerActivity<T extends BaseListRecyclerAdapter> extends BaseActivity {


    protected RecyclerView mRecyclerView;
    protected T mAdapter;
    protected Refresh mRefresh;

    public BaseRecyclerActivity(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // The id is looked up by name at runtime, so a layout without rv_common leaves
        // mRecyclerView null and the next line throws.
        mRecyclerView = findViewById(getResources().getIdentifier("rv_common", "id", getPackageName()));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A cache size of 0 keeps no scrolled-off views ready for reuse without rebinding, so
        // every returning item is bound again through the adapter.
        mRecyclerView.setItemViewCacheSize(0);
        mRecyclerView.setLayoutManager(getManager());
        RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null)
            mRecyclerView.addItemDecoration(decoration);
        mAdapter = generateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Stays null unless getRefresh is overridden, and while it is null canRefresh always
        // returns false.
        mRefresh = getRefresh();
    }

    protected abstract T generateAdapter();


    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    protected abstract RecyclerView.LayoutManager getManager();


    protected Refresh getRefresh() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (mRefresh != null)
            mRefresh.close();
        super.onDestroy();
    }

    /**
     * True hides the paging footer, false ends a pull-to-refresh; both branches skip a null
     * target.
     */
    private void close(boolean isFootLoading) {
        if (isFootLoading) {
            if (mAdapter != null)
                mAdapter.showLoadingFooter(false);
        } else {
            if (mRefresh != null)
                mRefresh.close();
        }
    }

    /**
     * @param list          原本List对象
     * @param isMoreLoading 是否isMoreLoading
     */
    @Deprecated
    public void showList(ArrayList list, boolean isMoreLoading) {
        // A null or empty list changes nothing, so an empty first page leaves the old rows in
        // place; otherwise a non-paging call clears the adapter's data before appending.
        if (list != null && !list.isEmpty()) {
            if (!isMoreLoading) {
                mAdapter.getData().clear();
            }
            mAdapter.addAllData(list);
        }
    }


    protected boolean canRefresh() {
        return (mRefresh != null && mAdapter != null && !mAdapter.isLoadingMore());
    }

    /**
     * Paging is allowed when no refresh is running, or there is no Refresh widget, and the adapter
     * is not already loading more.
     */
    protected boolean canLoadMore() {
        return (mRefresh == null || !mRefresh.isRefreshing())
                && !mAdapter.isLoadingMore();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so these animation resources replace the default exit
        // transition.
        overridePendingTransition(R.anim.activity_common_open, R.anim.activity_common_close);
    }
}
