/*
 * Renders a CommentBean whose showReply is 4 as one reply row, showing the avatar, nickname, like
 * count and like icon, time and comment text. When replyReply is 1, the text is prefixed with
 * "回复", the parent nickname and a colon, and the nickname part is tinted. Taps on the like area,
 * the comment text and the reply label all go to the listener set through
 * setOnCustomClickListener, along with the position captured at bind time. That listener is called
 * without a null check, so it must be set before the list can be tapped.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ReplyDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    public ReplyDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object item = items.get(position);
        // Null items are rejected. The class test passes only when the item's runtime class is
        // exactly CommentBean or a supertype of it, so a subclass of CommentBean would not match.
        return item != null&& item.getClass().isAssignableFrom(CommentBean.class) ? ((CommentBean) item).getShowReply()==4 : false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        final CommentBean bean = (CommentBean) items.get(position);
            // Loads the avatar URL into the round image, with bg_preload_head as the placeholder.
            MyGlideUtils.loadIv(this.mInflater.getContext(), bean.getFacePicurl(), R.mipmap.bg_preload_head, newsDetailTitleHolder.iv_face);
        // Concatenating with "" turns the count into a String; passing an int to setText would be
        // read as a string resource id.
        newsDetailTitleHolder.tv_like_num.setText("" + bean.getLikeNum());
        // Only 0 shows the normal like icon; any other value shows the pressed icon.
        if (bean.getMemberIsLike() == 0)
            newsDetailTitleHolder.iv_like.setBackgroundResource(R.mipmap.iv_circle_like_normal);

        else
            newsDetailTitleHolder.iv_like.setBackgroundResource(R.mipmap.iv_circle_like_press);
        if (bean.getReplyReply() == 1) {//是否回复回复
            String content = "回复" + bean.getParUsernickanme() + ":" + bean.getComContent();
            SpannableString spannable = new SpannableString(content);
            ForegroundColorSpan charSequence = new ForegroundColorSpan(Color.parseColor("#993D3D3D"));
            // The span starts at index 2, just after the two-character "回复", and ends at nickname
            // length + 3, so it also covers the colon. For nickname "abc" in "回复abc:hi", it covers
            // indices 2 to 5, which is "abc:". The colour string is #AARRGGBB, so 99 is the alpha.
            spannable.setSpan(charSequence, 2, bean.getParUsernickanme().length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            newsDetailTitleHolder.tv_comment.setText(spannable);
        } else {
            newsDetailTitleHolder.tv_comment.setText(bean.getComContent());
        }
        // comState 1 shows "已发送"; every other value restores "回复". Both branches are needed
        // because holders are reused.
        if (bean.getComState() == 1)
            newsDetailTitleHolder.tv_reply.setText("已发送");
        else
            newsDetailTitleHolder.tv_reply.setText("回复");
        newsDetailTitleHolder.tv_name.setText(bean.getNickname());
        // The listener receives the like container itself plus the position from this bind, not a
        // position read at click time.
        newsDetailTitleHolder.ll_comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewdate) {
                onCustomClickListener.onCustomerListener(newsDetailTitleHolder.ll_comment_like, position);
            }
        });
        // The time is formatted only for a non-empty string; otherwise tv_time is left as it was.
        if (bean.getCreateTime() != null && bean.getCreateTime().length() > 0)
            NewsListUtil.setNewsDate(newsDetailTitleHolder.tv_time, bean.getCreateTime());
        newsDetailTitleHolder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
        newsDetailTitleHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports tv_comment rather than the tapped label, so the listener handles a
                // reply-label tap the same way as a tap on the comment text.
                onCustomClickListener.onCustomerListener(newsDetailTitleHolder.tv_comment, position);
            }
        });


    }

    /**
     * Caches the child views of item_reply once, when the row is created.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        CircleImageView iv_face;
        TextView tv_comment,tv_time,tv_like_num;
        ImageView iv_like;
        TextView tv_reply;
        LinearLayout ll_comment_like;
        TextView tv_name;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            this.iv_face = (CircleImageView) itemView.findViewById(R.id.iv_face);
            this.tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            this.tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.ll_comment_like = (LinearLayout) itemView.findViewById(R.id.ll_comment_like);
            this.tv_like_num = (TextView) itemView.findViewById(R.id.tv_like_num);
            this.iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
        }
    }
}
