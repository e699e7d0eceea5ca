/*
 * Shows a list of VideoBean items as recycler rows built from item_recommend_details_list, each
 * with a cover, title, category name and icon, and a like icon with its count. Taps on the more
 * button, the video area and the like icon all go to one OnItemClickListener, which is given the
 * tapped view and the row position. The listener must be registered through setOnItemClickListener
 * before any row is tapped, because the click handlers call it without a null check.
 */
package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.VideoBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

public class RecommendDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, used as given; getItemCount and onBindViewHolder both read it, so it must not
     * be null.
     */
    private List<VideoBean> listData;

    public RecommendDetailsAdapter(List<VideoBean> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_details_list, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        VideoBean videoBean = listData.get(position);
        // The cover is loaded from the video URL object when it exists. Otherwise iv_pic is
        // loaded with no source, so the previous item's cover is not kept.
        if (videoBean.getVideoUrl() != null) {
            String videoImage = videoBean.getVideoUrl().getPicUrl();
            MyGlideUtils.loadIv(holder.itemView.getContext(), videoImage, myViewHolder.iv_pic);
        } else {
            MyGlideUtils.loadIv(holder.itemView.getContext(), null, myViewHolder.iv_pic);
        }
        myViewHolder.tv_video_title.setText(videoBean.getNewsTitle());
        myViewHolder.tv_type.setText(videoBean.getmNewsCateName());
        myViewHolder.tv_type.setText(videoBean.getmNewsCateName());
        // An isLike of 0 picks the unliked icon, in its night variant when the app is in night
        // mode; any other value picks the pressed icon whatever the mode.
        myViewHolder.iv_like.setImageResource(videoBean.getIsLike() == 0 ? (ProjectApplication.isInNightMode() ? R.mipmap.iv_video_like_night : R.mipmap.iv_video_like) : R.mipmap.iv_video_like_press);

        MyGlideUtils.loadIv(holder.itemView.getContext(), videoBean.getNewsCateThumb(), myViewHolder.iv_type);
        myViewHolder.tv_like_num.setText( videoBean.getLikeNum());
        // A likeSwitch of 0 hides both the like icon and its count; any other value shows them
        // again, which matters because recycled holders keep the previous row's visibility.
        if (videoBean.getLikeSwitch() == 0) {
            myViewHolder.iv_like.setVisibility(View.GONE);
            myViewHolder.tv_like_num.setVisibility(View.GONE);
        } else {
            myViewHolder.iv_like.setVisibility(View.VISIBLE);
            myViewHolder.tv_like_num.setVisibility(View.VISIBLE);
        }


        // All three click targets report the position captured at bind time; the listener tells
        // them apart by the view it receives.
        myViewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickListener(v, position);
            }
        });
        myViewHolder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickListener(v, position);
            }
        });
        myViewHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not look them up
     * again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_video;
        private ImageView iv_play;
        private ImageView iv_pic;
        private TextView tv_video_title;
        private ImageView iv_type;
        private TextView tv_type;
        private ImageView iv_like;
        private TextView tv_like_num;
        private ImageView iv_more;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_video = itemView.findViewById(R.id.rl_video);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            iv_more = itemView.findViewById(R.id.iv_more);

        }
    }

    /**
     * Set only through setOnItemClickListener; it stays null until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickListener(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
