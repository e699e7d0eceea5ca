/*
 * Renders one rich-text paragraph of a hot-detail article as a row in a delegate-based
 * RecyclerView adapter. isForViewType claims content beans whose type is "text", and
 * onCreateViewHolder inflates a row holding a single TextView. onBindViewHolder copies the bean's
 * string into a SpannableStringBuilder, then walks its attribute list to lay bold, colour and
 * clickable link spans over inclusive character ranges. A link tap builds an Intent from that
 * attribute's payload and starts it through the inflater's context. Calling setTextSmall before
 * binding shrinks the text of every row bound afterwards.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailContentAttrBean;
import com.ixberix.qidian.bean.NewsHotDetailContentBean;
import com.ixberix.qidian.bean.NewsHotDetailContentPayLoadBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class HotDetailTextDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";
    public NewsDetailBean newsDetailBean;

    /**
     * Set only by setTextSmall and never cleared, so once set it applies to every row this
     * delegate instance binds from then on.
     */
    public boolean isSmall = false;


    public void setTextSmall() {
        isSmall = true;
    }

    public HotDetailTextDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // The item must be a content bean whose type string is exactly "text"; content beans with
        // other types, such as "video", are left to other delegates.
        if (o != null && o.getClass().isAssignableFrom(NewsHotDetailContentBean.class)) {
            return TextUtils.equals(((NewsHotDetailContentBean) o).getType(), "text");
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The gravity and text size set below are never reset, so keeping this holder out of the
        // recycle pool stops those settings from carrying over to another row.
        holder.setIsRecyclable(false);
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsHotDetailContentBean contentBean = (NewsHotDetailContentBean) items.get(position);
        if (isSmall) {
            // TextView.setTextSize takes sp units; when isSmall is false, the size from the layout
            // stays.
            newsDetailTitleHolder.tv_text.setTextSize(14);
        }
        String value = contentBean.getValue().getStr();
        SpannableStringBuilder builder = new SpannableStringBuilder();//内容
        builder.append(value);
        // Without attributes the plain string is shown and no movement method is installed.
        if (contentBean.getValue().getAttr() != null && contentBean.getValue().getAttr().size() > 0) {
            for (int i = 0; i < contentBean.getValue().getAttr().size(); i++) {
                final NewsHotDetailContentAttrBean attrBean = contentBean.getValue().getAttr().get(i);
                if (TextUtils.equals(attrBean.getTag(), "strong")) {//加粗
                    // The attribute's end is inclusive, hence the +1: start 2 and end 4 cover
                    // characters 2, 3 and 4. An end equal to or beyond the string length makes
                    // setSpan throw.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), attrBean.getStart(), attrBean.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(attrBean.getTag(), "color")) {//颜色
                    // Color.parseColor accepts forms such as "#RRGGBB"; a malformed hex throws
                    // IllegalArgumentException and fails the bind.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(attrBean.getPayload().getHex())), attrBean.getStart(), attrBean.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(attrBean.getTag(), "link")) {//链接
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The payload is read from the captured attribute when the link is
                            // tapped, not when the row is bound.
                            NewsHotDetailContentPayLoadBean payload = attrBean.getPayload();
                            Intent intent = payload.getIntent(mInflater.getContext());
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Draws link text in a fixed blue with no underline, replacing the
                            // default link style.
                            ds.setColor(Color.parseColor("#3B89FF"));
                            ds.setUnderlineText(false);
                        }
                    }, attrBean.getStart(), attrBean.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Any tag containing the letter h, such as "h1" or "h3", is bolded like "strong";
                // none of the other tags handled here contain an h.
                if (attrBean.getTag() != null && attrBean.getTag().contains("h")) {//副标题
                    builder.setSpan(new StyleSpan(Typeface.BOLD), attrBean.getStart(), attrBean.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(attrBean.getTag(), "center")) {   //居中
                    // Gravity applies to the whole TextView rather than to a range, so a single
                    // "center" attribute centers the entire paragraph.
                    newsDetailTitleHolder.tv_text.setGravity(Gravity.CENTER);
                }
            }
            // LinkMovementMethod is what routes taps to each ClickableSpan's onClick.
            newsDetailTitleHolder.tv_text.setMovementMethod(LinkMovementMethod.getInstance());
            newsDetailTitleHolder.tv_text.setText(builder);
        } else {
            newsDetailTitleHolder.tv_text.setText(builder);
        }

    }


    class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_text;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
