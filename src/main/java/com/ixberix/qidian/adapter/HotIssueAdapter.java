/*
 * Binds each picked media item into a grid cell. An item whose path is the "----" sentinel becomes
 * an add button. Any other item shows its Glide-loaded image, a delete button, a play badge for
 * video and a night-mode overlay. Both branches set every view they toggle, so a recycled cell
 * never keeps the other branch's state.
 */
package com.ixberix.qidian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.util.List;

public class HotIssueAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public HotIssueAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        // "----" marks the placeholder item that shows the add button
        if (TextUtils.equals(item.getPath(), "----")) {
            helper.setGone(R.id.night_bg, false);
            // INVISIBLE keeps the image view's space in the layout, unlike GONE.
            helper.getView(R.id.iv_image).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.iv_video_play, false);
        } else {
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_add, false);
            helper.setGone(R.id.iv_delete, true);

            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_image));

            // Reports taps on iv_delete to the adapter's child-click listener with the cell's
            // position. The play badge shows only when the mime type contains "video", so
            // getMimeType() must be non-null here.
            helper.addOnClickListener(R.id.iv_delete).setGone(R.id.iv_video_play, item.getMimeType().contains("video"));

            helper.setGone(R.id.night_bg, ProjectApplication.isInNightMode());
        }

    }


}
