/*
 * Binds the author and action row of a news detail list: like and favorite buttons, a like count
 * and four share entries. The list marks this row's slot with a String equal to TAG. Before
 * binding, the host sets newsDetailBean, the click listener and whichever detail fragment is
 * showing. On bind, the row copies the bean's like and favorite state into the LikeButtons and
 * passes those buttons and the count TextView to the fragment through its setters. Every tap goes
 * to OnCustomClickListener with the row position. The bean's switch fields decide which of the
 * like and favorite entries appear, and setNighNode then picks the share icons.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPicFragment;
import com.ixberix.qidian.util.NewsListUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;

/**
 * @Desc:NEWS
 */

public class DetailAuthorDelegate extends AdapterDelegate<List> {
    /**
     * Hosting fragments; binding passes views to the New and Act fragments only when those fields
     * are non-null.
     */
    public NewsDetailNewFragment newsDetailNewFragment;
    public NewsDetailActFragment newsDetailActFragment;
    public NewsDetailPicFragment newsDetailPicFragment;
    /**
     * Marker text: a list item equal to this string is what selects this delegate for a position.
     */
    public static final String TAG = "DetailAuthorDelegate";

    public DetailAuthorDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Must be assigned before the row binds, since onBindViewHolder reads its like, favorite and
     * switch fields directly.
     */
    public NewsDetailBean newsDetailBean;

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        boolean canDeal = false;
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        // Only items whose class is exactly String are compared, so other CharSequence types never
        // match; the position is logged on every type check.
        if (o.getClass() == String.class) {
            canDeal = TextUtils.equals(TAG, o.toString());
        }
        return canDeal;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_newsdetail_author, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull final RecyclerView.ViewHolder holder, @Nullable List<Object> payloads) {
        final NewsDetailTitleHolder viewHolder = (NewsDetailTitleHolder) holder;
        viewHolder.like.setLikeDrawableRes(R.mipmap.iv_detail_like);
        viewHolder.like.setUnlikeDrawableRes(R.mipmap.iv_detail_like_nor);
        viewHolder.like.setLiked(newsDetailBean.isLike());
        NewsListUtil.setDetailSet(viewHolder.iv_shape, "topic", mInflater.getContext());
        // A zero count shows the label text instead of a number; any other count shows as digits,
        // e.g. 12 becomes "12".
        if (newsDetailBean.getLikeNum() == 0) {
            viewHolder.tv_num.setText("点赞");
        } else {
            viewHolder.tv_num.setText(newsDetailBean.getLikeNum() + "");
        }
        if (newsDetailNewFragment != null) {
            newsDetailNewFragment.setTvNum(viewHolder.tv_num);
        }
        if (newsDetailActFragment != null) {
            newsDetailActFragment.setTvNum(viewHolder.tv_num);
        }
        viewHolder.collect.setLikeDrawableRes(R.mipmap.iv_fav_press);
        viewHolder.collect.setUnlikeDrawableRes(R.mipmap.iv_fav);
        viewHolder.collect.setLiked(newsDetailBean.isCollect());
        // Taps on the surrounding layouts are forwarded to the LikeButtons with callOnClick, so
        // each button runs its own toggle and then fires its OnLikeListener.
        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.like.callOnClick();
            }
        });
        viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.collect.callOnClick();
            }
        });
        // The call carries no liked or unliked flag. ll_like is passed in both cases, which
        // separates likes from the favorite callbacks that pass ll_collect.
        viewHolder.like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                onCustomClickListener.onCustomerListener(viewHolder.ll_like, position);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                onCustomClickListener.onCustomerListener(viewHolder.ll_like, position);
            }
        });
        if (newsDetailNewFragment != null) {
            newsDetailNewFragment.setLikeBtn(viewHolder.like);
            newsDetailNewFragment.setCollectBtn(viewHolder.collect);
        }
        if (newsDetailActFragment != null) {
            newsDetailActFragment.setLikeBtn(viewHolder.like);
            newsDetailActFragment.setCollectBtn(viewHolder.collect);
        }

        viewHolder.collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                onCustomClickListener.onCustomerListener(viewHolder.ll_collect, position);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                onCustomClickListener.onCustomerListener(viewHolder.ll_collect, position);

            }
        });

        // Each share entry passes the tapped layout itself, so the listener tells the four entries
        // apart by view.
        viewHolder.ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });

        viewHolder.ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });

        viewHolder.ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });

        viewHolder.ll_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });
        // likeSwitch 0 hides the like entry and gives the favorite entry 110dp margins on both
        // sides. The cast requires ll_collect's parent to be a LinearLayout.
        if(newsDetailBean.getLikeSwitch() == 0){
            viewHolder.ll_like.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ll_collect.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(110),0,DensityUtil.dip2px(110),0);
            viewHolder.ll_collect.setLayoutParams(params);
        }
        // collectSwitch 0 mirrors the case above: it hides favorites and widens the margins around
        // the like entry instead.
        if(newsDetailBean.getmCollectSwitch() == 0){
            viewHolder.ll_collect.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ll_like.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(110),0,DensityUtil.dip2px(110),0);
            viewHolder.ll_like.setLayoutParams(params);
        }
        // With both switches at 0, the whole like and favorite container is hidden.
        if(newsDetailBean.getLikeSwitch() == 0 && newsDetailBean.getmCollectSwitch() == 0){
            viewHolder.ll_collect_like.setVisibility(View.GONE);
        }
        setNighNode(viewHolder);
    }


    /**
     * Views are resolved once per holder. The share layouts are the click targets, while the iv_
     * share icons only receive backgrounds in setNighNode.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        LikeButton like, collect;
        ImageView iv_shape, iv_weChat, iv_moment, iv_weibo, iv_qq;
        TextView tv_num, tv_author;
        LinearLayout ll_like, ll_collect, ll_collect_like;
        LinearLayout ll_weibo, ll_qq, ll_weichat, ll_moment;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            like = itemView.findViewById(R.id.like);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            iv_weChat = itemView.findViewById(R.id.iv_weChat);
            iv_moment = itemView.findViewById(R.id.iv_moment);
            iv_weibo = itemView.findViewById(R.id.iv_weibo);
            iv_qq = itemView.findViewById(R.id.iv_qq);
            collect = itemView.findViewById(R.id.collect);
            tv_num = itemView.findViewById(R.id.tv_num);
            ll_like = itemView.findViewById(R.id.ll_like);
            ll_collect = itemView.findViewById(R.id.ll_collect);
            ll_collect_like = itemView.findViewById(R.id.ll_collect_like);

            ll_weibo = itemView.findViewById(R.id.ll_weibo);
            ll_moment = itemView.findViewById(R.id.ll_moment);
            ll_qq = itemView.findViewById(R.id.ll_qq);
            ll_weichat = itemView.findViewById(R.id.ll_weichat);
        }
    }

    /**
     * Receives every tap from this row; it must be set before the user interacts, because the
     * handlers call it directly.
     */
    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Chooses share icons from isInNightMode(). Only the weibo and picture-share icons differ
     * between the branches; the WeChat and moment icons use the dark resources in both.
     */
    private void setNighNode(NewsDetailTitleHolder holder) {
        if(ProjectApplication.isInNightMode()){
            holder.iv_weChat.setBackgroundResource(R.mipmap.iv_detail_share_wechat_dark);
            holder.iv_moment.setBackgroundResource(R.mipmap.iv_detail_share_moment_dark);
            holder.iv_weibo.setBackgroundResource(R.mipmap.iv_share_weibo_dark);
            holder.iv_qq.setBackgroundResource(R.mipmap.iv_detail_share_picture_dark);
        }else {
            holder.iv_weChat.setBackgroundResource(R.mipmap.iv_detail_share_wechat_dark);
            holder.iv_moment.setBackgroundResource(R.mipmap.iv_detail_share_moment_dark);
            holder.iv_weibo.setBackgroundResource(R.mipmap.iv_dialog_weibo);
            holder.iv_qq.setBackgroundResource(R.mipmap.iv_share_picture);
        }
    }
}
