/*
 * Binds cells the same way as the Glide grid adapter. The "----" sentinel item shows only the add
 * button, and other items show a rounded image, a delete button, a video play badge and the
 * night-mode overlay. Every toggle is set in both branches, which keeps recycled cells from
 * carrying stale visibility.
 */
package com.ixberix.qidian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

public class HotIssuePicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public HotIssuePicAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        // "----" marks the placeholder item that shows the add button
        if (TextUtils.equals(item.getPath(), "----")) {
            helper.setGone(R.id.night_bg, false);
            // INVISIBLE, not GONE, so the image view still takes its space.
            helper.getView(R.id.iv_image).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.iv_video_play, false);
        } else {
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_add, false);
            helper.setGone(R.id.iv_delete, true);

            // Loads through MyGlideUtils with the bg_preloadbig drawable and a value of 15 rather
            // than through plain Glide.
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mContext, item.getPath(), R.mipmap.bg_preloadbig, (ImageView) helper.getView(R.id.iv_image),15);

            // Taps on iv_delete reach the adapter's child-click listener. getMimeType() must be
            // non-null for the contains("video") check.
            helper.addOnClickListener(R.id.iv_delete).setGone(R.id.iv_video_play, item.getMimeType().contains("video"));

            helper.setGone(R.id.night_bg, ProjectApplication.isInNightMode());
        }

    }


}
