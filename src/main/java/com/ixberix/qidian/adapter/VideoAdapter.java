/*
 * Lists videos and highlights the row whose bean is flagged as playing. That row gets muted
 * colors, a play icon and a transparent duration background, and the adapter remembers its bean as
 * the current video bean. Other rows get the normal colors and a dimmed duration badge, and colors
 * in both states follow night mode. Each row also shows the title, a formatted creation date, the
 * duration if present and a center-cropped cover picture, and it gets the adapter's click listener
 * when its bean has a video url.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.widget.skin.SkinRelativeLayout;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

public class VideoAdapter extends BaseListRecyclerAdapter {
    /**
     * Set as a side effect of binding a playing row, so it holds the last playing row bound, not
     * the result of a scan of the list. Binding a non-playing row does not clear it, and
     * setCurrentVideoBean can replace it from outside.
     */
    private VideoBean currentVideoBean;

    public VideoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching.
        return new VideoViewHolder(inflateItemView(R.layout.frg_video_rv_item, parent, false));
    }

    class VideoViewHolder extends AbstractViewHolder {
        private TextView tv_video_name;
        private TextView tv_source;
        private TextView tv_duration;
        private ImageView iv_play;
        private ImageView iv_logo;
        private SkinRelativeLayout srl;


        VideoViewHolder(View itemView) {
            super(itemView);
            tv_video_name = (TextView) itemView.findViewById(R.id.tv_video_name);
            tv_source = (TextView) itemView.findViewById(R.id.tv_source);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            srl = (SkinRelativeLayout) itemView.findViewById(R.id.srl);
        }

        @Override
        public void setData(int position) {

            // The cast assumes every item in the list is a VideoBean; any other type throws
            // ClassCastException.
            VideoBean bean = (VideoBean) VideoAdapter.this.getItem(position);

            // Both branches set every color and visibility they touch, because holders are
            // recycled and would otherwise keep the previous row's look.
            if (bean.isPlay()) {
                if (ProjectApplication.isInNightMode()) {
                    tv_video_name.setTextColor(mContext.getResources().getColor(R.color.color_222));
                    tv_source.setTextColor(mContext.getResources().getColor(R.color.color_222));
                    srl.setBackgroundColor(mContext.getResources().getColor(R.color.color_2c2c2c));
                } else {
                    srl.setBackgroundColor(mContext.getResources().getColor(R.color.tededed));
                    tv_video_name.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    tv_source.setTextColor(mContext.getResources().getColor(R.color.color_999));
                }
                tv_duration.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                iv_play.setVisibility(View.VISIBLE);

                currentVideoBean = bean;
            } else {
                if (ProjectApplication.isInNightMode()) {
                    tv_video_name.setTextColor(mContext.getResources().getColor(R.color.t808080));
                    tv_source.setTextColor(mContext.getResources().getColor(R.color.t808080));
                    srl.setBackgroundColor(mContext.getResources().getColor(R.color.t373737));
                } else {
                    srl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tv_video_name.setTextColor(mContext.getResources().getColor(R.color.item_video_title_text_color));
                    tv_source.setTextColor(mContext.getResources().getColor(R.color.t939393));
                }
                tv_duration.setBackgroundColor(mContext.getResources().getColor(R.color.color_66000000));
                iv_play.setVisibility(View.GONE);
            }
            tv_video_name.setText(bean.getNewsTitle());
            tv_source.setText(TimeUtil.getShowDateNew(bean.getCreateTime()));
            MediaBean videoUrl = bean.getVideoUrl();
            // Hidden first so that a row without a video url does not keep a duration shown by an
            // earlier binding of this recycled holder.
            tv_duration.setVisibility(View.GONE);
            if (videoUrl != null) {
                String timelong = videoUrl.getTime();
                // The literal string "null" is treated like an empty value, so a duration of
                // "null" hides the badge instead of printing the word.
                if (TextUtils.isEmpty(timelong) || TextUtils.equals(timelong, "null")) {
                    tv_duration.setVisibility(View.GONE);
                } else {
                    tv_duration.setVisibility(View.VISIBLE);
                    tv_duration.setText(timelong);
                }
                MyGlideUtils.loadIvCenterCrop(mContext, videoUrl.getPicUrl(), iv_logo, R.mipmap.bg_preloadmiddle);
                // The click listener is attached only inside this branch, so a row whose bean has
                // no video url gets no listener from this binding.
                VideoAdapter.this.setClickListener(itemView, position);
            }
        }
    }

    public VideoBean getCurrentVideoBean() {
        return currentVideoBean;
    }

    public void setCurrentVideoBean(VideoBean currentVideoBean) {
        this.currentVideoBean = currentVideoBean;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // All rows share one view type, 9913, which matches the single holder kind created in
        // onCreateCustomViewHolder.
        return 9913;
    }
}
