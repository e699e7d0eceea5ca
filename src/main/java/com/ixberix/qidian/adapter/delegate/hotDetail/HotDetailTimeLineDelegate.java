/*
 * Renders one step of a hot-detail timeline as a row with content text, a status message, a status
 * icon and a connector line. onBindViewHolder first fills both texts and picks a day or night
 * background from ProjectApplication.isInNightMode. It then chooses the icon and line visibility
 * from the numeric status and the isShowColor flag. When the bean lists organisations, the content
 * text is rebuilt with the first organisation's name appended as a blue link. Tapping that link
 * opens DepartmentDetailsActivity with the organisation's id in the "orgId" extra.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.bean.NewsHotDetailTimeLineBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class HotDetailTimeLineDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";
    public NewsDetailNewFragment newsDetailNewFragment;
    private OnCustomClickListener onCustomClickListener;
    public NewsDetailBean newsDetailBean;

    public HotDetailTimeLineDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Any non-null timeline bean matches; unlike the content delegates, no type string is
        // checked.
        return o != null && o.getClass().isAssignableFrom(NewsHotDetailTimeLineBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_timeline, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        final NewsHotDetailTimeLineBean newsHotDetailTimeLineBean = (NewsHotDetailTimeLineBean) items.get(position);
        // Plain content is set first and is replaced below by a spanned version when an
        // organisation exists.
        newsDetailTitleHolder.tv_text.setText(newsHotDetailTimeLineBean.getContent());
        if (ProjectApplication.isInNightMode()) {
            newsDetailTitleHolder.tv_text.setBackgroundResource(R.drawable.shape_round_tf8f8f8_dark);
        } else {
            newsDetailTitleHolder.tv_text.setBackgroundResource(R.drawable.shape_round_tf8f8f8);
        }

        newsDetailTitleHolder.tv_state.setText(newsHotDetailTimeLineBean.getMsg());

        // Status 1 hides the connector line, and isShowColor switches to the highlighted icon
        // variant.
        if (newsHotDetailTimeLineBean.getStatus() == 1) {
            if (newsHotDetailTimeLineBean.isShowColor()) {
                newsDetailTitleHolder.iv_icon.setBackgroundResource(R.mipmap.iv_yishouli_r);
            } else {
                newsDetailTitleHolder.iv_icon.setBackgroundResource(R.mipmap.iv_shouli);
            }
            newsDetailTitleHolder.iv_line.setVisibility(View.GONE);
        }
        // Status 2 shows the connector line and again picks the icon variant from isShowColor.
        if (newsHotDetailTimeLineBean.getStatus() == 2) {
            if (newsHotDetailTimeLineBean.isShowColor()) {
                newsDetailTitleHolder.iv_icon.setBackgroundResource(R.mipmap.iv_yizhuanda_r);
            } else {
                newsDetailTitleHolder.iv_icon.setBackgroundResource(R.mipmap.iv_zhuanda);
            }
            newsDetailTitleHolder.iv_line.setVisibility(View.VISIBLE);
        }
        // Status 3 ignores isShowColor. Any other status sets neither the icon nor the line, so
        // the holder keeps whatever a previous bind left there.
        if (newsHotDetailTimeLineBean.getStatus() == 3) {
            newsDetailTitleHolder.iv_icon.setBackgroundResource(R.mipmap.iv_hot_detail_timeline);
            newsDetailTitleHolder.iv_line.setVisibility(View.VISIBLE);
        }
        // Only the first organisation is used, even when several are listed.
        if (newsHotDetailTimeLineBean.getOrg() != null && newsHotDetailTimeLineBean.getOrg().size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();//内容
            String value = newsHotDetailTimeLineBean.getContent();
            String org = newsHotDetailTimeLineBean.getOrg().get(0).getName();
            builder.append(value);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The organisation is read from the captured bean at tap time, so the id comes
                    // from whatever the bean holds at that moment.
                    IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", newsHotDetailTimeLineBean.getOrg().get(0).getId()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#3B89FF"));
                    ds.setUnderlineText(false);
                }
            };
            // The span covers only the appended name. Content "Sent to " (8 chars) plus the name
            // "Roads" (5 chars) gives start 8 and exclusive end 13.
            int start = value.length();
            builder.append(org);
            int end = value.length() + org.length();
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the span would still be drawn but would ignore taps.
            newsDetailTitleHolder.tv_text.setMovementMethod(LinkMovementMethod.getInstance());
            newsDetailTitleHolder.tv_text.setText(builder);
        }

    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Caches the four views, looked up once in the item_hotdetail_timeline layout.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_state;
        TextView tv_text;
        ImageView iv_icon;
        ImageView iv_line;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
