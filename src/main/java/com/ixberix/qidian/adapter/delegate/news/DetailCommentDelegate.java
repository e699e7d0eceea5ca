/*
 * Displays one top-level comment row in the news-detail list and reports taps back through a
 * single OnCustomClickListener. isForViewType claims CommentBean items whose showReply is 0.
 * onBindViewHolder fills the avatar, nickname, text, time, like count and like icon, then sets the
 * reply label and up to three click handlers. Each handler passes the bound position plus a
 * distinguishing view (the reply area, the comment text view or the like area), so the listener
 * tells actions apart by view. setOnCustomListener must be called before any row is tapped.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

/**
 * @ClassName DetailCommentDelegate
 * @Descriptiond 评论区域
 */
public class DetailCommentDelegate extends AdapterDelegate<List> {

    public DetailCommentDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Items with any other showReply value fall to a different delegate, so being a
        // CommentBean alone is not enough to match.
        return o != null && o.getClass().isAssignableFrom(CommentBean.class) && ((CommentBean) o).getShowReply() == 0;
    }

    private OnCustomClickListener onCustomListener;

    public void setOnCustomListener(OnCustomClickListener onCustomListener) {
        this.onCustomListener = onCustomListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_newsdetail_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;

        //头像
        CommentBean commentBean = (CommentBean) items.get(position);
        MyGlideUtils.loadIv(mInflater.getContext(), commentBean.getFacePicurl(), R.mipmap.bg_preload_head, newsDetailTitleHolder.iv_face);
        //内容
        newsDetailTitleHolder.tv_comment.setText(commentBean.getComContent());
        newsDetailTitleHolder.tv_name.setText(commentBean.getNickname());

        //时间
        if (commentBean.getCreateTime() != null && commentBean.getCreateTime().length() > 0) {
            // Time is formatted only for a non-empty createTime; for null or empty input tv_time
            // is left as it was.
            NewsListUtil.setNewsDate(newsDetailTitleHolder.tv_time, commentBean.getCreateTime());
        }

        //点赞
        newsDetailTitleHolder.tv_like_num.setText(commentBean.getLikeNum() + "");
        // A memberIsLike of 0 shows the normal icon; any other value shows the pressed icon.
        newsDetailTitleHolder.iv_like.setBackgroundResource(commentBean.getMemberIsLike() == 0 ? R.mipmap.iv_circle_like_normal : R.mipmap.iv_circle_like_press);

        newsDetailTitleHolder.iv_line.setVisibility(commentBean.isShowLine() ? View.VISIBLE : View.GONE);
        // Clears any listener left on a recycled holder and disables clicks, so the reply area is
        // inert unless the branch below attaches a new listener.
        newsDetailTitleHolder.ll_reply.setOnClickListener(null);
        newsDetailTitleHolder.ll_reply.setClickable(false);
        // A comState of 1 with isInReply false shows the sent label and no action. With isInReply
        // true it shows the view-original label and forwards taps from ll_reply. Any other
        // comState shows the reply label.
        if (commentBean.getComState() == 1) {
            if (!commentBean.isInReply()) {
                newsDetailTitleHolder.tv_reply.setText("已发送");
            } else {
                newsDetailTitleHolder.tv_reply.setText("查看原文");
                newsDetailTitleHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCustomListener.onCustomerListener(v, position);
                    }
                });
            }
        } else {
            newsDetailTitleHolder.tv_reply.setText("回复");
        }

        newsDetailTitleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes tv_comment rather than the tapped itemView, giving whole-row taps a view
                // the listener can distinguish from the reply and like areas.
                onCustomListener.onCustomerListener(newsDetailTitleHolder.tv_comment, position);
            }
        });
        newsDetailTitleHolder.ll_comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomListener.onCustomerListener(newsDetailTitleHolder.ll_comment_like, position);
            }
        });
    }


    static class NewsDetailTitleHolder extends AbstractViewHolder {
        CircleImageView iv_face;
        LinearLayout ll_top;
        TextView tv_name, tv_time, tv_comment, tv_like_num, tv_reply;
        LinearLayout ll_reply;
        ImageView iv_like, iv_line;
        LinearLayout ll_comment_like;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_face = (CircleImageView) itemView.findViewById(R.id.iv_face);

            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            ll_reply = itemView.findViewById(R.id.ll_reply);
            iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            tv_like_num = (TextView) itemView.findViewById(R.id.tv_like_num);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
            ll_comment_like = (LinearLayout) itemView.findViewById(R.id.ll_comment_like);
        }

    }


}
