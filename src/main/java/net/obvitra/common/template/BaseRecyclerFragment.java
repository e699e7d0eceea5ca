/*
 * Fragment version of the list base: initCommonView finds the rv_common RecyclerView inside
 * rootView and installs the subclass's layout manager, decoration and adapter, with a private view
 * pool and no item animations. onHiddenChanged records visibility in isFrgHidden and clears the
 * isClearData flag once the fragment is shown again.
 */
package net.obvitra.common.template;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;

/**
 * 列表Frg的基类
 */
public abstract class BaseRecyclerFragment<T extends BaseListRecyclerAdapter> extends BaseFragment {
    protected RecyclerView mRecyclerView;

    protected T mAdapter;
    protected boolean isFrgHidden = false; //fragment是否隐藏
    protected boolean isClearData = false;//是否清除数据
    /**
     * 实例化
     *
     * @param layoutId 布局文件
     */
    public BaseRecyclerFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        String packageName = getContext().getPackageName();
        // rootView must already be inflated, and the layout needs a view whose id name is
        // rv_common because the lookup is by name.
        mRecyclerView = rootView.findViewById(getResources().getIdentifier("rv_common", "id", packageName));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setItemViewCacheSize(0);
        mRecyclerView.setLayoutManager(getManager());
        RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null)
            mRecyclerView.addItemDecoration(decoration);
        mAdapter = generateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A fresh pool for each fragment means recycled item views are not shared with other
        // lists.
        mRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // With no animator, adapter change notifications redraw rows at once instead of animating
        // them.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFrgHidden = hidden;
        // isClearData is a one-shot flag that is reset the first time the fragment becomes
        // visible.
        if (isClearData && !hidden) {
            isClearData = false;
        }

    }

    /**
     * Only the footer case is handled here; passing false does nothing in this class.
     */
    protected void close(boolean isFootLoading) {
        if (isFootLoading) {
            if (mAdapter != null)
                mAdapter.showLoadingFooter(false);
        }
    }

    protected abstract T generateAdapter();


    protected RecyclerView.ItemDecoration getDecoration() {
        // Returns an empty decoration with no offsets and no drawing, so initCommonView adds one
        // unless a subclass returns null.
        return new RecyclerView.ItemDecoration() {
        };
    }


    protected abstract RecyclerView.LayoutManager getManager();


}
