/*
 * Binds a single recommended video card, for VideoBean items of type 6, inside a RecyclerView
 * list. The delegate claims the row and inflates the card layout. On bind it fills the thumbnail,
 * title, duration, category name and icon, and the like button, picking night-mode icons when the
 * app is in night mode. Taps on the play icon, thumbnail, bottom bar, name area, like area and
 * more icon, and a like on the star button, all go to one OnCustomClickListener with the row
 * position. That listener must be set before rows are bound, because views bound without it get no
 * click handler.
 */
package com.ixberix.qidian.adapter.delegate.RecommendVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.VideoBean;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class RecommendVideoNormalAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Receives every tap and like from the cards; while it is null, binding attaches no click
     * handlers.
     */
    protected OnCustomClickListener mClickListener;
    private String mKeyWord;

    public RecommendVideoNormalAdapterDelegate(LayoutInflater
                                                       layoutInflater) {
        super(layoutInflater);
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // Same exact-class VideoBean test as the list delegate, but for type code 6.
        if (object.getClass().isAssignableFrom(VideoBean.class)) {
            VideoBean headBean = (VideoBean) object;
            if (headBean.getmType() == 6) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(OnCustomClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemVideoHolder(mInflater.inflate(
                R.layout.frg_recommend_video_rv_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        VideoBean newsListBean = (VideoBean) items.get(position);
        ItemVideoHolder videoHolder = (ItemVideoHolder) holder;
        // The 16:9 ratio is applied to the video frame, and the thumbnail is loaded, only when
        // video info exists.
        if (newsListBean.getVideoUrl() != null) {
            String pic = newsListBean.getVideoUrl().getPicUrl();
            MyViewUtil.setViewRatio(mInflater.getContext(), videoHolder.rl_video, 16, 9);
            MyGlideUtils.loadIv(mInflater.getContext(), pic, videoHolder.iv_pic);
        }
        videoHolder.tv_video_title.setText(newsListBean.getNewsTitle());
        setClickListener(videoHolder.iv_more, position);
        videoHolder.star_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A like reports the LikeButton itself with the row position and then disables the
                // button, so a liked card cannot be unliked from the list.
                if (mClickListener != null) {
                    mClickListener.onCustomerListener(likeButton, position);
                }
                likeButton.setEnabled(false);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
            }
        });
        // With no video info the duration text is set to null, which clears anything a recycled
        // holder still showed.
        videoHolder.tv_time.setText(newsListBean.getVideoUrl() != null ? newsListBean.getVideoUrl().getTime() : null);
        videoHolder.tv_type.setText(newsListBean.getmNewsCateName());
        videoHolder.star_button.setUnlikeDrawableRes(ProjectApplication.isInNightMode() ? R.mipmap.iv_video_like_night : R.mipmap.iv_video_like);
        videoHolder.star_button.setLikeDrawableRes(R.mipmap.iv_video_like_press);
        // Any non-zero isLike shows the liked drawable and disables the button. Zero re-enables
        // it, which matters because holders are recycled between rows.
        videoHolder.star_button.setLiked((newsListBean.getIsLike() != 0) ? true : false);
        if (newsListBean.getIsLike() != 0) {
            videoHolder.star_button.setEnabled(false);
        } else {
            videoHolder.star_button.setEnabled(true);
        }
        videoHolder.iv_more.setImageResource(ProjectApplication.isInNightMode() ? R.mipmap.iv_detail_show_night : R.mipmap.iv_detail_show);
        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getNewsCateThumb(), videoHolder.iv_type);
        videoHolder.iv_play.setVisibility(View.VISIBLE);
        setClickListener(videoHolder.iv_play, position);
        setClickListener(videoHolder.iv_pic, position);
        setClickListener(videoHolder.ll_bottom, position);
        setClickListener(videoHolder.ll_name, position);
        setClickListener(videoHolder.rl_like, position);
    }

    /**
     * Wires one view to report clicks with the bound position. Nothing is attached when the view
     * is absent from the layout or no listener is set yet. The field is read again at click time,
     * so a listener set later is the one called.
     */
    protected void setClickListener(View view, final int position) {
        if (view != null && mClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onCustomerListener(v, position);
                    }
                }
            });
        }
    }

    /**
     * Holds the card's views, looked up once when the holder is created; a field stays null if its
     * id is absent from the inflated layout.
     */
    class ItemVideoHolder extends AbstractViewHolder {
        public RelativeLayout rl_video;
        public RelativeLayout rl_like;
        public ImageView iv_play;
        public ImageView iv_pic;
        public ImageView iv_type;
        public ShineButton iv_like;
        public LinearLayout ll_name;
        public LikeButton star_button;
        public TextView tv_time;
        public TextView tv_like_num;
        public ImageView iv_more;
        public LinearLayout ll_bottom;
        public TextView tv_type;
        public TextView tv_video_title;

        public ItemVideoHolder(View itemView) {
            super(itemView);
            rl_video = itemView.findViewById(R.id.rl_video);
            rl_like = itemView.findViewById(R.id.rl_like);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_like = itemView.findViewById(R.id.iv_like);
            ll_name = itemView.findViewById(R.id.ll_name);
            star_button = itemView.findViewById(R.id.star_button);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_more = itemView.findViewById(R.id.iv_more);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
        }
    }
}
