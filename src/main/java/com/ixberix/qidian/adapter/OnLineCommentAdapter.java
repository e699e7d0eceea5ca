/*
 * A BaseQuickAdapter that shows each live-chat message as one HTML-built line (sender name, a
 * colon and the content), colored by user type. When the sender icon is an http URL, Glide loads
 * it as a bitmap and the line is then built with the icon drawn as a round image before the name.
 * Otherwise the text is set at once without an icon. In both paths an img tag with source 点赞 in
 * the content is drawn with a local 18dp icon.
 */
package com.ixberix.qidian.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.LiveSocketMsg;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.DensityUtil;

public class OnLineCommentAdapter extends BaseQuickAdapter<LiveSocketMsg.DataBean.DatalistsBean, BaseViewHolder> {
    public OnLineCommentAdapter(int layoutResId, List<LiveSocketMsg.DataBean.DatalistsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSocketMsg.DataBean.DatalistsBean item) {
        // A null user type throws NullPointerException in this switch; types other than sys and
        // member set no color, so the view keeps the color it last had.
        switch (item.getUserType()) {
            case "sys":
                helper.setTextColor(R.id.tv_comment, mContext.getColor(R.color.color_ffe3a6));

                break;
            case "member":
                helper.setTextColor(R.id.tv_comment, mContext.getColor(R.color.tffffff));
                break;
        }
        // The item is stored as a tag on the text view so that the asynchronous image callback can
        // check whether this view still shows the same item.
        helper.getView(R.id.tv_comment).setTag(R.id.tv_comment, item);
        // getUser() must be non-null here; the icon is only loaded when it is non-empty and
        // contains http.
        if (!TextUtils.isEmpty(item.getUser().getIcon()) && item.getUser().getIcon().contains("http")) {

            // Until the bitmap arrives, the text view keeps whatever text it showed before.
            Glide.with(mContext).asBitmap()
                    .load(item.getUser().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // If the view has been recycled for another item, the callback returns, so a
                    // late image never overwrites a newer message.
                    if (helper.getView(R.id.tv_comment).getTag(R.id.tv_comment) != item) {
                        return;
                    }


                    // The img tag with source 头像 goes before the name, and the getter below maps
                    // it to the loaded bitmap; any source the getter does not match gets null.
                    Spanned spanned = Html.fromHtml("<img src=头像> " + item.getUser().getName() + ": " + item.getContent(), source -> {
                        switch (source) {
                            case "头像": {

                                // A new drawable wraps the Glide bitmap each time the text is
                                // built.
                                RoundedBitmapDrawable roundedBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                //使drawable圆角化
                                roundedBitmapDrawable.setCircular(true);
                                //设置显示的图片大小(单位px)
                                roundedBitmapDrawable.setBounds(0, 0, DensityUtil.dip2px(20), DensityUtil.dip2px(20));

                                return roundedBitmapDrawable;
                            }
                            case "点赞": {
                                // This case is only reached when the content itself contains an
                                // img tag with source 点赞.
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.online_msg_like);
                                drawable.setBounds(0, 0, DensityUtil.dip2px(18), DensityUtil.dip2px(18));
                                return drawable;
                            }
                        }
                        return null;
                    }, null);

                    helper.setText(R.id.tv_comment, spanned);
                }
            });
        } else {

            // Without a usable icon, the text is set during binding, with no avatar tag and no tag
            // check.
            helper.setText(R.id.tv_comment, Html.fromHtml(item.getUser().getName() + ": " + item.getContent(), source -> {
                switch (source) {

                    case "点赞": {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.online_msg_like);
                        drawable.setBounds(0, 0, DensityUtil.dip2px(18), DensityUtil.dip2px(18));
                        return drawable;
                    }
                }
                return null;
            }, null));
        }
    }
}
