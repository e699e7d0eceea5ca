/*
 * Renders a comment row in a news detail list for CommentBean items whose showReply value is 1, 2
 * or 3. The nickname and comment text share one line with the nickname in blue. Below it, a reply
 * area is shown or hidden according to showReply and openMore. An optional OnCustomClickListener,
 * set before binding, receives taps on the comment text along with the adapter position. When
 * showReply is 2 and openMore is 1, tapping the reply area opens NewsReplyActivity with the parent
 * comment, the host comment id and the news id.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.module.comment.news.NewsReplyActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class DetailReplyDelegate extends AdapterDelegate<List> {

    /**
     * Read at bind time; if it is null, no tap handler is attached to the comment text.
     */
    private OnCustomClickListener onCustomListener;

    public void setOnCustomListener(OnCustomClickListener onCustomListener) {
        this.onCustomListener = onCustomListener;
    }
    public DetailReplyDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        boolean res = false;
        if (object != null && object.getClass().isAssignableFrom(CommentBean.class)){
            CommentBean bean = (CommentBean) object;
            // Values outside 1..3, including 0 and negatives, leave the item to another delegate.
            if (bean.getShowReply() > 0 && bean.getShowReply() <= 3){
                res = true;
            }
        }
        return res;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_newsdetail_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        final CommentBean commentBean = (CommentBean) items.get(position);
        //评论内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The separator is a full-width colon, one char long. For example, nickname "Ann" and
        // content "hi" give "Ann：hi".
        builder.append(commentBean.getNickname()+"："+commentBean.getComContent());
        // The end index is nickname length + 1, so the colon is colored too. For "Ann" the span
        // covers 0..4, i.e. "Ann：".
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B89FF")), 0, commentBean.getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newsDetailTitleHolder.tv_comment.setText(builder);
        if (onCustomListener!=null) {
            newsDetailTitleHolder.tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured as final at bind time, so the callback reports the
                    // position from this row's latest bind.
                    onCustomListener.onCustomerListener(newsDetailTitleHolder.tv_comment,position);
                }
            });
        }
        // Clearing the listener first stops a recycled row from keeping an earlier comment's
        // click. Only the showReply 2 with openMore 1 branch sets it again.
        newsDetailTitleHolder.ll_reply.setOnClickListener(null);
        if (commentBean.getShowReply() == 1){      //没有回复

            newsDetailTitleHolder.ll_reply.setVisibility(View.GONE);
            newsDetailTitleHolder.tv_reply.setVisibility(View.GONE);
        }else if (commentBean.getShowReply() == 2){//有回复且回复一条

            newsDetailTitleHolder.ll_reply.setVisibility(View.VISIBLE);
            newsDetailTitleHolder.tv_reply.setVisibility(View.VISIBLE);
            // When openMore is not 1, the reply area stays visible but the count text is hidden
            // and taps do nothing.
            if (commentBean.getOpenMore() == 1){ //是否显示共几条回复
                newsDetailTitleHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parent bean is read only when the user taps, not at bind time.
                        CommentBean parentBean = commentBean.getCommentParent();//parentBean里包含起新闻id
                        String hostCommentId = commentBean.getHostCommentId();
                        Intent intent = new Intent();
                        intent.putExtra("commentBean",parentBean);
                        intent.putExtra("commentId",hostCommentId);//用户点击回复的主评论的id
                        // The news id and the reply-count title are sent only when the parent has
                        // a non-empty news id; otherwise a fixed id string is sent and no title
                        // extra.
                        if (parentBean.getNewsId() != null && parentBean.getNewsId().length() > 0){
                            intent.putExtra("newsId", parentBean.getNewsId());
                            // With a count of 5, the title extra becomes "5条回复".
                            intent.putExtra("title",commentBean.getCount()+"条回复");
                        }else {
                            intent.putExtra("newsId", "123445");
                        }
                        intent.setClass(mInflater.getContext(), NewsReplyActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }
                });
                newsDetailTitleHolder.ll_reply.setVisibility(View.VISIBLE);
                // With a count of 5, the text reads "共5条回复 >". tv_reply was already made visible
                // above.
                newsDetailTitleHolder.tv_reply.setText("共"+commentBean.getCount()+"条回复 >");
            }else{
                newsDetailTitleHolder.tv_reply.setVisibility(View.GONE);
            }

        }else{//有回复且回复多条

            // Reached only for showReply 3, the last value isForViewType lets through: the area is
            // shown and the count text is hidden.
            newsDetailTitleHolder.ll_reply.setVisibility(View.VISIBLE);
            newsDetailTitleHolder.tv_reply.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the comment line, the reply container and the reply-count text for reuse when the row
     * is rebound.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        LinearLayout ll_reply;
        TextView tv_comment;
        TextView tv_reply;
        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
        }
    }
}
