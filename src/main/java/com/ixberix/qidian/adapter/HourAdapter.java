/*
 * Shows a ranked list of NewsListBean items in a RecyclerView, with one row layout for every
 * position. The base adapter creates a PushViewHolder per row and calls its setData, which reads
 * the bean from mList. setData marks the top three rows with rank images and later rows with a
 * number. It then builds the title text as a styled span string holding the read count and an
 * optional trend icon. Tapping a row hands that bean to NewsListUtil.setNewsJump.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.skin.SkinImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.DensityUtil;

public class HourAdapter extends BaseListRecyclerAdapter {

    public HourAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates R.layout.item_hour into a PushViewHolder.
        return new PushViewHolder(inflateItemView(R.layout.item_hour, parent, false));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Only one view type exists, so every position is bound by a PushViewHolder.
        return 0;
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // Builds the holder for the base adapter's loading view: a SkinImageView that fills its
        // parent and shows R.mipmap.preload_homepage.
        SkinImageView imageView = new SkinImageView(mContext);
        imageView.setImageResource(R.mipmap.preload_homepage);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AbstractViewHolder abstractHolder = new AbstractViewHolder(imageView);
        return abstractHolder;
    }

    private class PushViewHolder extends AbstractViewHolder {
        private TextView tv_title;
        private TextView tv_rank;

        public PushViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_rank = (TextView) getView(R.id.tv_rank);
        }

        @Override
        public void setData(int position) {
            // Every item in mList must be a NewsListBean; any other type makes this cast throw
            // ClassCastException.
            final NewsListBean pushBean = (NewsListBean) mList.get(position);
            NewsListUtil.setNewsJump(tv_title, pushBean);
            // Rows 0 to 2 show a rank image with empty text and a 17sp title. Holders are
            // recycled, so each rank branch sets text, background and size again to clear whatever
            // an earlier row left behind.
            if (position == 0) {
                tv_rank.setText("");
                tv_rank.setBackgroundResource(R.mipmap.hot_rank_first);
                tv_title.setTextSize(17);
            }
            if (position == 1) {
                tv_rank.setText("");
                tv_rank.setBackgroundResource(R.mipmap.hot_rank_second);
                tv_title.setTextSize(17);
            }
            if (position == 2) {
                tv_rank.setText("");
                tv_rank.setBackgroundResource(R.mipmap.hot_rank_third);
                tv_title.setTextSize(17);
            }

            // From row 3 on, the rank is the 1-based number on a transparent background with a
            // 15sp title; for example, position 3 shows 4.
            if (position > 2) {
                tv_rank.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                tv_rank.setText((position + 1) + "");
                tv_title.setTextSize(15);
            }
            String title;

            // Three spaces separate the title from the read count unless the title ends in 。, ！ or
            // 】. Example: title Rain with read count 1.2w gives "Rain   1.2w", 11 characters.
            // getTitle() and getReadNumStr() must not be null, since endsWith and length are
            // called on them.
            if (!pushBean.getTitle().endsWith("。") && !pushBean.getTitle().endsWith("！") && !pushBean.getTitle().endsWith("】"))
                title = pushBean.getTitle() + "   " + pushBean.getReadNumStr();
            else
                title = pushBean.getTitle() + pushBean.getReadNumStr();

            SpannableStringBuilder ssb = new SpannableStringBuilder(title);


            // With a non-empty read count, the read-count characters get a normal-weight 12sp
            // style in R.color.t60222222. In the example the span runs from 7 to 11: the title
            // length 4 plus the 3 spaces, up to that plus the 4 read-count characters.
            if (pushBean.getReadNumStr().length() > 0) {
                if (!pushBean.getTitle().endsWith("。") && !pushBean.getTitle().endsWith("！") && !pushBean.getTitle().endsWith("】")) {
                    ColorStateList lightBlueColor = ColorStateList.valueOf(mContext.getResources().getColor(R.color.t60222222));
                    ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                    DensityUtil.sp2px(mContext, 12), lightBlueColor, null),
                            pushBean.getTitle().length() + 3, pushBean.getTitle().length() + 3 + pushBean.getReadNumStr().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    // The title ends in one of the three marks, so the read count starts right at
                    // the title's length.
                    ColorStateList lightBlueColor = ColorStateList.valueOf(mContext.getResources().getColor(R.color.t60222222));
                    ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                    DensityUtil.sp2px(mContext, 12), lightBlueColor, null),
                            pushBean.getTitle().length(), pushBean.getTitle().length() + pushBean.getReadNumStr().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // In either branch, a second span with the same style starts at the title's length
                // and covers as many characters as the read count has.
                ColorStateList lightBlueColor = ColorStateList.valueOf(mContext.getResources().getColor(R.color.t60222222));
                ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                DensityUtil.sp2px(mContext, 12), lightBlueColor, null),
                        pushBean.getTitle().length(), pushBean.getTitle().length() + pushBean.getReadNumStr().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // A trend of "1" adds R.mipmap.shangsheng and "-1" adds R.mipmap.xiajiang; any other
            // value adds no icon. The ImageSpan covers the last character of the built text, so
            // the icon is drawn in its place. That character is the read count's last one, or the
            // title's when the count is empty.
            if (TextUtils.equals(pushBean.getReadNumTrend(), "1")) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shangsheng);
                // The bounds run from y 15 to the intrinsic height, so the icon is drawn 15 pixels
                // shorter than its intrinsic size, with its bottom on the text baseline.
                drawable.setBounds(0, 15, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ssb.setSpan(span, title.length() - 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals(pushBean.getReadNumTrend(), "-1")) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xiajiang);
                drawable.setBounds(0, 15, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ssb.setSpan(span, title.length() - 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Sets the read-count style once more from the title's end, over the same range as the
            // span set just before the trend check.
            if (pushBean.getReadNumStr().length() > 0) {
                ColorStateList lightBlueColor = ColorStateList.valueOf(mContext.getResources().getColor(R.color.t60222222));
                ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                DensityUtil.sp2px(mContext, 12), lightBlueColor, null),
                        pushBean.getTitle().length(), pushBean.getTitle().length() + pushBean.getReadNumStr().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            tv_title.setText(ssb);

            // The listener is set again on each bind so that it captures this row's bean, not one
            // from an earlier row that used this holder.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsListUtil.setNewsJump(mContext, pushBean);
                }
            });
        }
    }

}
