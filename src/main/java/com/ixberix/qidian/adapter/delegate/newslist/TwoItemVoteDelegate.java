/*
 * Binds NewsListBean items with list type 117 as a two-option vote row in a RecyclerView.
 * isForViewType picks the items, onCreateViewHolder inflates item_vote_two_new, and
 * onBindViewHolder fills the row from the bean and its first two child entries. The first child's
 * bar is then animated against the second child's fixed-weight bar, so the row splits in
 * proportion to the two vote percentages. The listener set through setListener is passed to
 * NewsListUtil together with the bound position.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;

/**
 * 两项投票 Delegate
 */
public class TwoItemVoteDelegate extends AdapterDelegate<List> {

    private String mKeyWord;
    private String mHome;
    private boolean showFrom = false;
    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setHome(String home) {
        mHome = home;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public TwoItemVoteDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * 重写isForViewType()方法，只需保证正确的判断当前item对应此Delegate
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Passes only when the item's runtime class is NewsListBean (or a supertype of it) and its
        // list type is 117. A null item throws here rather than returning false.
        return item.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) item).getListType() == 117;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(
                R.layout.item_vote_two_new, parent, false));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The bean must hold at least two children in getmNewsList; with fewer, the get(1) below
        // throws IndexOutOfBoundsException.
        NewsListBean bean = (NewsListBean) items.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        bigPicViewHolder.tv_title.setText(bean.getTitle().trim());
        bigPicViewHolder.iv_more.setVisibility(View.GONE);
        bigPicViewHolder.tv_num.setText("已参与："+bean.getVoteViews());
        // A switch value of 1 shows the per-option counts and the participant total. Any other
        // value hides the counts and makes tv_num INVISIBLE, so its space in the layout is kept.
        if (bean.getVoteViewDataSwitch()==1){
            bigPicViewHolder.tv_item_1.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_item_2.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_num.setVisibility(View.VISIBLE);
        }else {
            bigPicViewHolder.tv_item_1.setVisibility(View.GONE);
            bigPicViewHolder.tv_item_2.setVisibility(View.GONE);
            bigPicViewHolder.tv_num.setVisibility(View.INVISIBLE);
        }
        NewsListBean item1 = bean.getmNewsList().get(0);
        NewsListBean item2 = bean.getmNewsList().get(1);

        // Both bars have width 0 and share the row by weight. iv_2 stays fixed at weight 1 (0 when
        // only the first option has votes), so iv_1's weight alone sets the split.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(26));
        layoutParams.weight = 1;
        bigPicViewHolder.iv_2.setLayoutParams(layoutParams);
        // Percent strings are cut at their last "%" before parsing, so "62.5%" gives 62.5. A
        // string with no "%" makes lastIndexOf return -1, and substring then throws.
        float a1 =Float.parseFloat( item1.getVotePercent().substring(0, item1.getVotePercent().lastIndexOf("%")));
        float a2 = Float.parseFloat(item2.getVotePercent().substring(0, item2.getVotePercent().lastIndexOf("%")));
        // When only the first option has votes, iv_2 drops to weight 0 so iv_1 can take the whole
        // row. If both are 0, iv_2 keeps weight 1.
        if (a2 == 0 && a1 != 0) {
            layoutParams.weight = 0;
            bigPicViewHolder.iv_2.setLayoutParams(layoutParams);
        }
        bigPicViewHolder.tv_1.setText(item1.getTitle());
        bigPicViewHolder.tv_2.setText(item2.getTitle());
        bigPicViewHolder.tv_item_1.setText(item1.getVoteSum() + "票 " + item1.getVotePercent());
        bigPicViewHolder.tv_item_2.setText(item2.getVoteSum() + "票 " + item2.getVotePercent());
        LogUtil.d("a1 = "+a1+"----a2= "+a2);
        // iv_1 的权重按两项占比相对 iv_2（权重 1）动画变化
        ValueAnimator animator = ValueAnimator.ofFloat(1, a2 == 0 ? 100 : a1/a2* 100).setDuration(3000);
        ValueAnimator.ofInt(1, 1).setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.d("value = "+animation.getAnimatedValue());
                // Each frame builds new LayoutParams at the same 26dp height and calls
                // requestLayout, so the weight change is measured on that frame.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(26));
                layoutParams.weight = ((Float) animation.getAnimatedValue())/100;
                bigPicViewHolder.iv_1.setLayoutParams(layoutParams);
                bigPicViewHolder.iv_1.requestLayout();
            }
        });
        animator.start();
        // Wires the row click to the bean's news target. The lose listener receives the adapter
        // position and the stored listener.
        NewsListUtil.setNewsJump(bigPicViewHolder.itemView, bean);
        NewsListUtil.setLoseListener(bigPicViewHolder.itemView,bean,position,mListener);
    }

    public void setShowFrom(boolean b) {
        showFrom = b;
    }


    /**
     * 两项投票 ViewHolder
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public ImageView iv_bg;
        public TextView iv_1;
        public TextView iv_2;
        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_item_1;
        public TextView tv_item_2;
        public TextView tv_num;
        public RealtimeBlurView iv_more;
        public TextView tv_select;


        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            iv_bg = (ImageView) getView(R.id.iv_bg);
            iv_1 = (TextView) getView(R.id.iv_1);
            iv_2 = (TextView) getView(R.id.iv_2);
            tv_1 = (TextView) getView(R.id.tv_1);
            tv_2 = (TextView) getView(R.id.tv_2);
            tv_item_1 = (TextView) getView(R.id.tv_item_1);
            tv_item_2 = (TextView) getView(R.id.tv_item_2);
            tv_num = (TextView) getView(R.id.tv_num);
            iv_more = (RealtimeBlurView) getView(R.id.iv_more);
            tv_select = (TextView) getView(R.id.tv_select);
        }
    }
}
