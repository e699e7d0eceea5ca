/*
 * Shows channels in a four-column grid with section headers. The user can drag their own
 * non-pinned channels to reorder them and tap channels to subscribe or unsubscribe. Taps and drag
 * ends go to the presenter, which calls back showListData, subscribe or unSubscribe so the adapter
 * can move items. mChannelChanged records any change, and onDestroy posts a ChannelChangeEvent
 * when it is set. The presenter must be bound before initView runs, or the first load is skipped.
 */
package com.ixberix.qidian.module.home.news.channel;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixberix.qidian.adapter.NewsSubscribeAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.eventbus.ChannelChangeEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRecyclerFragment;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class ChannelFragment extends BaseRecyclerFragment<NewsSubscribeAdapter> implements ChannelContract.View, View.OnClickListener, OnCustomClickListener {

    /**
     * Set by bindPresenter when the presenter is constructed and cleared in onDestroy, so most
     * calls check it for null first.
     */
    private ChannelContract.Presenter mPresenter;
    private CommonTitleBar mTitleBar;

    /**
     * Last channel whose name was tapped; its id is sent in the change event on exit.
     */
    private ChannelBean mChannel;
    /**
     * Set after a drag is saved or any subview is clicked; onDestroy checks it to decide whether
     * to post an event.
     */
    private boolean mChannelChanged;

    @Override
    protected NewsSubscribeAdapter generateAdapter() {
        // The adapter starts empty and is filled by showListData; setListener(this) sends subview
        // clicks to onCustomerListener.
        NewsSubscribeAdapter mAdapter = new NewsSubscribeAdapter(getContext(), new ArrayList());
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        // Each position's span comes from the adapter out of 4 per row, so an item with span 4
        // fills a row and one with span 1 takes a quarter.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getItemSpan(position);
            }
        });
        return manager;
    }

    public ChannelFragment() {
        super(R.layout.frg_news_subscribe);
    }

    /**
     * 处理 频道的拖拽 排序
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Headers, channels the user has not subscribed to, and top channels get no movement
            // flags, so they cannot be dragged.
            final int itemPosition = viewHolder.getAdapterPosition();
            if (mAdapter.isHeader(itemPosition)) {
                return 0;
            }
            ChannelBean channelBean = (ChannelBean) mAdapter.getItem(itemPosition);
            if (!channelBean.isMine() || channelBean.isTop()) {
                return 0;
            }
            // Dragging is allowed in all four directions because items move across a grid; swipe
            // flags are 0, so swiping never starts.
            final int gridDragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(gridDragFlags, 0);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // The drop target passes the same checks as the dragged item, so a channel can never
            // land on a header, a recommended channel or a pinned top channel.
            final int position = target.getAdapterPosition();
            if (mAdapter.isHeader(position)) {
                return false;
            }
            ChannelBean channelBean = (ChannelBean) mAdapter.getItem(position);
            if (!channelBean.isMine() || channelBean.isTop()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            // onMove fires each time the dragged item crosses an allowed target; each call swaps
            // the two adapter positions, and returning true accepts the move.
            mAdapter.exchangePosition(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        // Runs when a drag ends, whether or not anything moved, so a save happens after every
        // drag.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds the item at its final position; an exception is only printed, so the save
            // below still runs.
            try {
                int pos = viewHolder.getAdapterPosition();
                mAdapter.notifyItemChanged(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //持久化
            List mySubscribe = mAdapter.getMySubscribe();
            List recommend = mAdapter.getRecommend();
            if (mPresenter != null) {
                mPresenter.saveLocalData(mySubscribe,recommend);
                mChannelChanged = true;
            }
        }
    });

    @Override
    protected void initView(Bundle savedInstanceState) {
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mTitleBar = new CommonTitleBar(rootView);
        mTitleBar.showTitleText("编辑频道");
        mTitleBar.getIvLeft().setVisibility(View.GONE);
        mTitleBar.showRightImage(R.mipmap.iv_close);
        mTitleBar.setRightClickListener(this);

        // Shows the loading state, then requests data with needRefresh true.
        if (mPresenter != null) {
            mAdapter.showLoading(true);
            mPresenter.getData(true);
        }

        // Adds and removes animate in 120 ms, changes and moves in 250 ms; change animations stay
        // on so notifyItemChanged in clearView animates.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(120);
        mRecyclerView.getItemAnimator().setChangeDuration(250);
        mRecyclerView.getItemAnimator().setMoveDuration(250);
        mRecyclerView.getItemAnimator().setRemoveDuration(120);
        // The cast holds because DefaultItemAnimator extends SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(true);
    }

    /**
     * 频道有变化时，退出时通知更新
     */
    @Override
    public void onDestroy() {
        // The event carries the tapped channel's id if a name was tapped, otherwise it has no id;
        // it is posted before the presenter is unbound.
        if (mChannelChanged){
            if (mChannel != null) {
                LogUtil.d("id = " + mChannel.getId());
                EventBus.getDefault().post(new ChannelChangeEvent(mChannel.getId()));
            } else {
                EventBus.getDefault().post(new ChannelChangeEvent());
            }
        }
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public void bindPresenter(ChannelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showEmpty() {
        mAdapter.showEmptyView(true);
    }

    @Override
    public void showNetError() {
        mAdapter.showNetError(true);
    }

    @Override
    public void onClick(View v) {
        // Only the right close icon is handled, and it closes the hosting activity.
        switch (v.getId()) {
            case R.id.iv_right:
                getActivity().finish();
                break;
        }
    }

    /**
     * 处理 subview点击事件
     *
     * @param v        view
     * @param position position
     */
    @Override
    public void onCustomerListener(View v, int position) {
        // The item position comes from the view holder that contains the clicked subview.
        View itemView = mRecyclerView.findContainingItemView(v);
        int itemPosition = mRecyclerView.findContainingViewHolder(itemView).getAdapterPosition();
        ChannelBean channelBean = (ChannelBean) mAdapter.getItem(itemPosition);
        switch (v.getId()) {
            case R.id.iv_delete:
                //去取消频道
                mPresenter.unSubscribeChannel(channelBean);
                break;
            case R.id.tv_name:
                // Tapping a recommended channel subscribes it; tapping a subscribed one closes the
                // screen, and on exit the event carries this channel's id.
                mChannel = channelBean;
                if (!channelBean.isMine()) {
                    //去订阅频道
                    mPresenter.subscribeChannel(channelBean);
                } else {
                    getActivity().finish();
                }
                break;
        }
        // Set for every subview click, including a tap that only closes the screen.
        mChannelChanged = true;
    }

    @Override
    public void onErrorClick() {
        mAdapter.showLoading(true);
        // Retrying after an error requests data with needRefresh false.
        mPresenter.getData(false);
    }

    @Override
    public void showListData(List list, boolean isLoadMore) {
        if (!isLoadMore) {
            mAdapter.clearList();
        }
        mAdapter.addAllData(list);
    }

    @Override
    public void subscribe(ChannelBean channelBean) {
        // Moves the channel by removing it and reinserting it at the adapter's getLastPosition
        // index.
        mAdapter.remove(channelBean);
        mAdapter.addData(mAdapter.getLastPosition(), channelBean);
    }

    @Override
    public void unSubscribe(ChannelBean channelBean) {
        mAdapter.remove(channelBean);
        // Removes the channel and reinserts it with addData, which takes no index.
        mAdapter.addData(channelBean);
    }
}
