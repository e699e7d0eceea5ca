/*
 * Shows the user's saved news list with a multi-select delete mode. MultiSelectItemDecoration
 * holds the edit-mode flag and the selected adapter positions, while UserStorePresenter loads
 * pages and performs deletes. The title bar's right text toggles edit mode and the bottom bar
 * rl_collect. Taps are caught by an item touch listener, passed to a GestureDetector and toggled
 * in the decoration. The select-all row, the delete counter and every list reload read and reset
 * that same selection set, so the labels are updated by hand after each change.
 */
package com.ixberix.qidian.module.mine.store;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.skin.SkinRelativeLayout;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.WindowUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import org.greenrobot.eventbus.EventBus;

public class UserStoreFragment extends BaseRefreshFragment<NewsListAdapter> implements UserStoreContract.View {

    private ImageView iv_back;
    private RelativeLayout rl_collect_select;
    private SkinRelativeLayout rl_collect;
    private TextView tv_loading_tips;
    private CommonTitleBar commonTitleBar;
    private SkinRelativeLayout rl_empty;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private UserStoreContract.Presenter mPresenter;
    private TextView tv_collect_num;
    private TextView tv_collect_select;
    private ImageView iv_collect_select;
    /**
     * Created in getDecoration and shared by every handler below. Its position set is the only
     * record of what is selected, so it has to be cleared whenever the adapter's data is replaced.
     */
    private MultiSelectItemDecoration multiSelectItemDecoration;

    public UserStoreFragment() {
        super(R.layout.act_user_store);
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter newsListAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        newsListAdapter.setHome("我的收藏");
        return newsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {
        // A refresh replaces the list, so old positions would point at other rows. The selection
        // is cleared and the rows are redrawn. The counter reads 删除(0), and the title, select-all
        // row and bottom bar return to their non-edit state.
        mPresenter.refreshData();
        multiSelectItemDecoration.resetIds();
        mRecyclerView.postInvalidate();
        tv_collect_num.setText(String.format("删除(%d)", multiSelectItemDecoration.getSelectPosition().size()));
        iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
        tv_collect_select.setText("全选");
        commonTitleBar.showRightText("编辑");
        multiSelectItemDecoration.setInEditMode(false);
        rl_collect.setVisibility(View.GONE);

    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    protected Refresh getRefresh() {
        // Kept in a field so showListData can later set its bottom margin.
        mSwipeRefreshLayout = rootView.findViewById(R.id.sp);
        return new SwipeRefresh(mSwipeRefreshLayout);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        commonTitleBar = new CommonTitleBar(getActivity());
        rl_collect = rootView.findViewById(R.id.rl_collect);
        rl_collect_select = rootView.findViewById(R.id.rl_collect_select);
        rl_empty = rootView.findViewById(R.id.rl_empty);
        rl_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view posts a TabEvent with id 0 on the default EventBus and
                // closes this screen. Any further navigation is left to whichever subscriber
                // handles that event.
                TabEvent event = new TabEvent();
                event.id = 0;
                EventBus.getDefault().post(event);
                getActivity().finish();
            }
        });
        rl_collect_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiSelectItemDecoration != null) {
                    if (multiSelectItemDecoration.isInEditMode()) {
                        // While fewer positions are selected than the adapter holds, every index
                        // from 0 to size-1 is added, and clickAll never removes one. For example,
                        // 2 of 5 selected becomes 5 of 5, and the label turns to 取消全选. Once all
                        // rows are selected, the same tap clears the set and restores 全选.
                        if(multiSelectItemDecoration.getSelectPosition().size() < mAdapter.getData().size()) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                multiSelectItemDecoration.clickAll(i);
                            }
                            tv_collect_num.setText(String.format("删除(%d)", multiSelectItemDecoration.getSelectPosition().size()));
                            mRecyclerView.postInvalidate();
                            iv_collect_select.setBackgroundResource(R.mipmap.iv_is_selection);
                            tv_collect_select.setText("取消全选");
                        } else {
                            multiSelectItemDecoration.resetIds();
                            mRecyclerView.postInvalidate();
                            tv_collect_num.setText(String.format("删除(%d)", multiSelectItemDecoration.getSelectPosition().size()));
                            iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
                            tv_collect_select.setText("全选");
                        }
                    }
                }
            }
        });
        View iv_night = rootView.findViewById(R.id.iv_night);
        if (ProjectApplication.isInNightMode()) {
            iv_night.setVisibility(View.VISIBLE);
        } else {
            iv_night.setVisibility(View.GONE);
        }
        tv_collect_num = rootView.findViewById(R.id.tv_collect_num);
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        tv_collect_select = rootView.findViewById(R.id.tv_collect_select);
        iv_back = rootView.findViewById(R.id.iv_left);
        iv_collect_select = rootView.findViewById(R.id.iv_collect_select);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        commonTitleBar.showTitleText("我的收藏");
        commonTitleBar.showRightText("编辑");
        // Entering edit mode requires a non-empty adapter. Leaving it also clears the selection
        // and resets the select-all row.
        commonTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiSelectItemDecoration.isInEditMode()) {
                    if (!mAdapter.isEmpty()) {
                        commonTitleBar.showRightText("取消");
                        multiSelectItemDecoration.setInEditMode(true);
                        tv_collect_num.setText(String.format("删除(%d)", multiSelectItemDecoration.getSelectPosition().size()));
                        rl_collect.setVisibility(View.VISIBLE);
                    }
                } else {
                    commonTitleBar.showRightText("编辑");
                    multiSelectItemDecoration.setInEditMode(false);
                    multiSelectItemDecoration.resetIds();
                    rl_collect.setVisibility(View.GONE);
                    iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
                    tv_collect_select.setText("全选");
                }
                // Reruns getItemOffsets and onDraw for every row, so the left inset and the
                // checkboxes appear or vanish together.
                mRecyclerView.invalidateItemDecorations();
            }
        });

        tv_collect_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is set to 0 before deleteNews reads the selection. The selection
                // itself stays in the decoration until a reload or leaving edit mode clears it.
                commonTitleBar.showRightText("取消");
                tv_collect_num.setText(String.format("删除(%d)", 0));
                iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
                tv_collect_select.setText("全选");
                deleteNews();
            }
        });

        // Requests the first page. mPresenter is set only through bindPresenter, which
        // UserStorePresenter's constructor calls.
        showLoading();
        mPresenter.refreshData();
        multiSelectItemDecoration.getSelectPosition();
        // A touch that lands outside every child's bounds, such as in the left inset added in edit
        // mode, is intercepted and fed to mDetector. Once a touch is intercepted, the rest of that
        // gesture arrives in onTouchEvent and also reaches the detector, so it sees both the down
        // and the up event. Touches on a row take the default path.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                    mDetector.onTouchEvent(e);
                    return true;
                }
                return super.onInterceptTouchEvent(rv, e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                mDetector.onTouchEvent(e);
                super.onTouchEvent(rv, e);
            }
        });
    }

    // GestureDetector 测单点事件点击
    private GestureDetector mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Only the tap's y is used: the row is looked up at the list's horizontal centre, so a
            // tap in the inset column still resolves to the row beside it. The select-all label is
            // then chosen by comparing counts, e.g. 5 of 5 selected shows 取消全选 and 4 of 5 shows
            // 全选.
            float y = e.getY();
            View child = mRecyclerView.findChildViewUnder(mRecyclerView.getWidth() / 2, y);
            if (child != null) {
                RecyclerView.ViewHolder containingViewHolder = mRecyclerView.findContainingViewHolder(child);
                if (containingViewHolder != null) {
                    int position = containingViewHolder.getAdapterPosition();
                    multiSelectItemDecoration.clickPosition(position);
                    if (multiSelectItemDecoration.getSelectPosition().size() == mAdapter.getData().size()) {
                        iv_collect_select.setBackgroundResource(R.mipmap.iv_is_selection);
                        tv_collect_select.setText("取消全选");
                    } else {
                        iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
                        tv_collect_select.setText("全选");
                    }
                    tv_collect_num.setText(String.format("删除(%d)", multiSelectItemDecoration.getSelectPosition().size()));
                    mRecyclerView.postInvalidate();
                }
            }
            return true;
        }
    });

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        // Showing the tips also turns pull-to-refresh back on.
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }

    @Override
    public void bindPresenter(UserStoreContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);

        if (WindowUtil.isNavigationBarExist(getActivity())) {
            mSwipeRefreshLayout.setLayoutParams(MyViewUtil.setViewMargin(mSwipeRefreshLayout, 0, 0, 0, WindowUtil.getNavigationHeight(getActivity()))); //设置导航栏高度 虚拟 高度
        }

        tv_loading_tips.setVisibility(View.GONE);

        if (!isLoadMore) {//不是加载更多
            // On a fresh first page, a visible bottom bar means the user was in edit mode. Edit
            // mode stays on, but the selection is cleared because the old positions no longer
            // match the new rows. Otherwise edit mode is switched off.
            if (rl_collect.getVisibility() == View.VISIBLE) {
                multiSelectItemDecoration.setInEditMode(true);
                mRecyclerView.invalidateItemDecorations();
                multiSelectItemDecoration.resetIds();
            } else {
                multiSelectItemDecoration.setInEditMode(false);
                mRecyclerView.invalidateItemDecorations();
            }
            if (data != null && data.size() > 0) {
                rl_empty.setVisibility(View.GONE);
            } else {
                // An empty first page shows the empty view and hides both the delete bar and the
                // title's right button.
                rl_empty.setVisibility(View.VISIBLE);
                rl_collect.setVisibility(View.GONE);
                commonTitleBar.hideRight();
            }
        }

        if (isLoadMore) {
            // Newly appended rows are unselected, so once the list outgrows the selection,
            // select-all reverts to 全选. For example, 10 of 10 selected followed by 10 more loaded
            // gives 20 > 10.
            if (mAdapter.getData().size() > multiSelectItemDecoration.getSelectPosition().size()) {
                iv_collect_select.setBackgroundResource(R.mipmap.iv_selection);
                tv_collect_select.setText("全选");
            }
        }

        // An empty page ends paging with a toast when loading more, or shows the base empty state
        // on refresh.
        if (data == null || data.isEmpty()) {
            if (isLoadMore) {
                showNoMore();
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // The stored instance is the same one the RecyclerView draws, so selection changes made by
        // the handlers show up on screen.
        multiSelectItemDecoration = new MultiSelectItemDecoration();
        return multiSelectItemDecoration;
    }


    private void deleteNews() {
        // The copy returned here is unaffected by later toggles. An empty selection sends no
        // request. Each position is mapped to its bean through the adapter in the set's iteration
        // order; the order does not matter because the presenter sends only ids.
        List<Integer> selectPosition = multiSelectItemDecoration.getSelectPosition();
        if (selectPosition.isEmpty()) {
            return;
        }
        List<NewsListBean> list = new ArrayList<>();
        for (Integer integer : selectPosition) {
            list.add((NewsListBean) mAdapter.getItem(integer));
        }
        mPresenter.delete(list);
    }
}
