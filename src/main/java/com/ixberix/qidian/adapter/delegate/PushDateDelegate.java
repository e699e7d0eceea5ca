/*
 * Renders NewsListBean rows in one of two layouts picked by the `show` flag. One is a push-history
 * block with year, month-day and hour-minute taken from the creation time. The other shows a
 * comment or view date, a comment time and the comment text. isForViewType claims the row,
 * onCreateViewHolder inflates item_push_date into a NewsDetailTitleHolder, and onBindViewHolder
 * fills it. The flag is read on every bind, so setShowTime must be called before rows are bound
 * for the change to show.
 */
package com.ixberix.qidian.adapter.delegate;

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

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.TimeUtil;

public class PushDateDelegate extends AdapterDelegate<List> {

    public static final String TAG = "PushDateDelegate";
    /**
     * True selects the comment/view block, false (the default) the push date block; it is shared
     * by every row this delegate binds.
     */
    public boolean show = false;

    public PushDateDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // isAssignableFrom in this direction matches items whose runtime class is NewsListBean or
        // one of its supertypes, so an instance of a NewsListBean subclass returns false, unlike
        // instanceof; null items are rejected.
        return object != null && object.getClass().isAssignableFrom(NewsListBean.class);
    }

    public void setShowTime(boolean show) {
        this.show = show;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_push_date, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder viewHolder, @Nullable List<Object> list) {
        NewsDetailTitleHolder holder = (NewsDetailTitleHolder) viewHolder;
        final NewsListBean bean = (NewsListBean) items.get(position);
        holder.tv_title.setText(bean.getTitle());

        if (show) {
            // Both blocks get an explicit visibility in each mode because a recycled holder keeps
            // whatever visibility its previous row left behind.
            holder.ll_other.setVisibility(View.VISIBLE);
            holder.ll_push.setVisibility(View.GONE);
            // The date label is hidden only when both dates are null; if both are set, the view
            // date wins because it is written after the comment date.
            if (bean.getNewsCommentSubDate() == null && bean.getViewDate() == null) {
                holder.tv_other_date.setVisibility(View.GONE);
            }
            if (bean.getNewsCommentSubDate() != null) {
                holder.tv_other_date.setVisibility(View.VISIBLE);
                holder.tv_other_date.setText(bean.getNewsCommentSubDate());
            }
            if (bean.getViewDate() != null) {
                holder.tv_other_date.setVisibility(View.VISIBLE);
                holder.tv_other_date.setText(bean.getViewDate());
            }
            if (bean.getNewsCommentSubTime() != null) {
                holder.tv_other_time.setVisibility(View.VISIBLE);
                holder.tv_other_time.setText(bean.getNewsCommentSubTime());
            } else {
                holder.tv_other_time.setVisibility(View.GONE);
            }
            if (bean.getNewsCommentContent() != null) {
                holder.tv_comment.setVisibility(View.VISIBLE);
                holder.tv_comment.setText(bean.getNewsCommentContent());
            } else {
                holder.tv_comment.setVisibility(View.GONE);
            }
        } else {
            holder.ll_other.setVisibility(View.GONE);
            holder.ll_push.setVisibility(View.VISIBLE);

            // When TimeUtil.IsNowYear returns an empty string the year label is hidden, otherwise
            // its result is shown; the call is made again with the same input to get the text.
            if (TextUtils.equals("", TimeUtil.IsNowYear(bean.getCreateTime()))) {
                holder.tv_year.setVisibility(View.GONE);
            } else {
                holder.tv_year.setVisibility(View.VISIBLE);
                holder.tv_year.setText(TimeUtil.IsNowYear(bean.getCreateTime()));
            }
            holder.tv_date.setText(TimeUtil.getMonthAndDay(bean.getCreateTime()));
            holder.tv_time.setText(TimeUtil.getHourAndMinute(bean.getCreateTime()));
        }
        // The title tap target is set in both modes, after the text is filled.
        NewsListUtil.setNewsJump(holder.tv_title, bean);
    }

    /**
     * Looks up the views of item_push_date once per inflated row, so binding only sets text and
     * visibility.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_date;
        TextView tv_time;
        TextView tv_title;
        TextView tv_year;
        ImageView iv_icon;
        ImageView iv_line;
        LinearLayout ll_push;
        LinearLayout ll_other;
        TextView tv_other_date;
        TextView tv_other_time;
        TextView tv_comment;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_year = (TextView) itemView.findViewById(R.id.tv_year);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            ll_push = (LinearLayout) itemView.findViewById(R.id.ll_push);
            ll_other = (LinearLayout) itemView.findViewById(R.id.ll_other);
            tv_other_date = (TextView) itemView.findViewById(R.id.tv_other_date);
            tv_other_time = (TextView) itemView.findViewById(R.id.tv_other_time);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
