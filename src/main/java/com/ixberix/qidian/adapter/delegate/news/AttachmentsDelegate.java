/*
 * Renders each attachment in a news detail list as one clickable title. isForViewType claims
 * NewsAttachment items, and onBindViewHolder writes the attachment name into the title, followed
 * by a grey, 40-pixel download-count suffix when a count is present. Taps are not handled here;
 * they are forwarded with the row position to the OnCustomClickListener set through
 * setOnCustomListener.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsAttachment;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * @Desc:附件
 */

public class AttachmentsDelegate extends AdapterDelegate<List> {

    public AttachmentsDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Receives title taps; the click handler calls it directly, so setOnCustomListener must be
     * called before any title is tapped.
     */
    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomListener(OnCustomClickListener onCustomListener) {
        this.onCustomClickListener = onCustomListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object obj = items.get(position);
        // Null items are rejected before getClass is called; otherwise the item matches when its
        // class is NewsAttachment or a supertype of it.
        return obj != null && obj.getClass().isAssignableFrom(NewsAttachment.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @Nullable List<Object> payloads) {
        NewsDetailTitleHolder viewHolder = (NewsDetailTitleHolder) holder;

        NewsAttachment attachment = (NewsAttachment) items.get(position);

        String allStr;
        // Only an empty count string selects the plain name; any other value, including null,
        // gives name plus suffix, e.g. name "a.pdf" with nums "3" gives "a.pdf（下载次数：3)".
        if (!TextUtils.equals("", attachment.getNums())) {
            allStr = attachment.getName() + "（下载次数：" + attachment.getNums() + ")";

            SpannableString spanStr = new SpannableString(allStr);

            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#ff7a7a7a"));
            spanStr.setSpan(foregroundSpan, attachment.getName().length(), allStr.length(),
                    0);

            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(40);
            spanStr.setSpan(absoluteSizeSpan, attachment.getName().length(), allStr.length(), 0);

            viewHolder.tv_title.setText(spanStr);
        }else{
            allStr = attachment.getName();
            viewHolder.tv_title.setText(allStr);
        }
        //对 部分文字 颜色的操作
        SpannableString spanStr = new SpannableString(allStr);

        //从名称末尾开始对字符串进行颜色操作
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#ff7a7a7a"));
        // Spans run from the end of the name to the end of allStr, so only the suffix is restyled:
        // for "a.pdf" (length 5) they cover index 5 to the end. With no suffix, start equals end
        // and the spans cover nothing.
        spanStr.setSpan(foregroundSpan, attachment.getName().length(), allStr.length(),
                0);

        //从名称末尾开始对字符串进行大小操作
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(40);
        // The size is 40 pixels, because the one-argument AbsoluteSizeSpan constructor takes px,
        // so the suffix does not scale with screen density.
        spanStr.setSpan(absoluteSizeSpan, attachment.getName().length(), allStr.length(), 0);

        viewHolder.tv_title.setText(spanStr);

        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was last bound.
                onCustomClickListener.onCustomerListener(v, position);
            }
        });
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            // Looks up tv_attach directly with findViewById instead of going through getView.
            tv_title = (TextView) itemView.findViewById(R.id.tv_attach);
        }
    }
}
