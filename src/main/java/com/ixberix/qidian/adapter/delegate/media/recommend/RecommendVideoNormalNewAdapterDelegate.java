/*
 * Binds rows of list type 6 as single video cards. Each card shows a 16:9 cover, title, duration,
 * category name and icon, a like button and a more icon, with icons picked for day or night mode.
 * Taps on the cover, play icon, bottom bar, name area, like area and more icon, plus a like
 * action, all reach one OnCustomClickListener together with the row position.
 * setClickListener(listener) has to be called before rows are bound, because the helper attaches
 * no handlers while the listener is null and liked() calls it directly.
 */
package com.ixberix.qidian.adapter.delegate.media.recommend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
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

/**
 * 推荐模块（普通视频）adapter delegate
 */

public class RecommendVideoNormalNewAdapterDelegate extends AdapterDelegate<List> {

    protected OnCustomClickListener mClickListener;
    private String mKeyWord;

    public RecommendVideoNormalNewAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // The element is claimed only when its class accepts NewsListBean under isAssignableFrom
        // and its list type is 6.
        return o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 6;
    }

    public void setClickListener(OnCustomClickListener listener){
        this.mClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemVideoHolder(mInflater.inflate(R.layout.frg_recommend_video_rv_item,parent,false));
    }


    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean bean = (NewsListBean) items.get(position);
        ItemVideoHolder itemHolder = (ItemVideoHolder) holder;

        if (bean.getVideoUrl() != null){
            String url = bean.getVideoUrl().getPicUrl();
            // The 16:9 sizing and the cover load both happen only when the bean has a video
            // object.
            MyViewUtil.setViewRatio(mInflater.getContext(),itemHolder.rl_video,16,9);
            MyGlideUtils.loadIv(mInflater.getContext(),url,itemHolder.iv_pic);
        }

        itemHolder.tv_video_title.setText(bean.getTitle());

        setClickListener(itemHolder.iv_more,position);

        // The like callback reports the button and the row position to the listener. It then
        // disables the button so the same card cannot send a second like, and an unlike triggers
        // nothing.
        itemHolder.star_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                mClickListener.onCustomerListener(likeButton,position);
                likeButton.setEnabled(false);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });


        // The duration is hidden when there is no video object or the time is exactly "00:00". For
        // example, "03:15" is shown and "00:00" is hidden.
        if (bean.getVideoUrl() != null && !TextUtils.equals(bean.getVideoUrl().getTime(),"00:00")){
            itemHolder.tv_time.setText(bean.getVideoUrl().getTime());
            itemHolder.tv_time.setVisibility(View.VISIBLE);
        }else {
            itemHolder.tv_time.setVisibility(View.GONE);
        }

        itemHolder.tv_type.setText(bean.getNewsCateName());//分类
        //点赞
        itemHolder.star_button.setUnlikeDrawableRes(ProjectApplication.isInNightMode() ? R.mipmap.iv_video_like_night : R.mipmap.iv_video_like);
        itemHolder.star_button.setLikeDrawableRes(R.mipmap.iv_video_like_press);

        // Any nonzero isLike counts as liked. A liked button is locked and an unliked one is
        // unlocked, and because every bind sets both states, a reused holder does not keep the
        // previous row's lock.
        itemHolder.star_button.setLiked(bean.getIsLike() == 0 ? false : true);
        if (bean.getIsLike() != 0){
            itemHolder.star_button.setEnabled(false);
        }else {
            itemHolder.star_button.setEnabled(true);
        }
        //更多
        itemHolder.iv_more.setImageResource(ProjectApplication.isInNightMode()? R.mipmap.iv_detail_show_night :R.mipmap.iv_detail_show);

        MyGlideUtils.loadIv(mInflater.getContext(),bean.getNewsCateThumb(),itemHolder.iv_type);

        // The play icon is always shown, whether or not the bean has a video object.
        itemHolder.iv_play.setVisibility(View.VISIBLE);

        // Several views report the same position, so the listener tells them apart by the view it
        // receives.
        setClickListener(itemHolder.iv_play,position);
        setClickListener(itemHolder.iv_pic,position);
        setClickListener(itemHolder.ll_bottom,position);
        setClickListener(itemHolder.ll_name,position);
        setClickListener(itemHolder.rl_like,position);

    }

    /**
     * Returns without attaching anything when the layout lacks the view or no listener is set. The
     * click-time check covers a listener cleared after binding.
     */
    protected void setClickListener(final View view, final int position) {
        if (view == null || mClickListener == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onCustomerListener(v, position);
                }
            }
        });
    }

    class ItemVideoHolder extends AbstractViewHolder {
        public ImageView iv_pic;
        public RelativeLayout rl_video;
        public LinearLayout ll_bottom;
        public ImageView iv_play;
        public ImageView iv_type;
        public TextView tv_type;
        public RelativeLayout rl_like;
        public ShineButton iv_like;
        public TextView tv_like_num;
        public ImageView iv_more;
        public LinearLayout ll_name;
        public LikeButton star_button;
        public TextView tv_time,tv_video_title;
        

        /**
         * Resolves each child view once by id so that binding only sets content on them.
         */
        public ItemVideoHolder(View itemView) {
            super(itemView);
            rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            rl_like = (RelativeLayout) itemView.findViewById(R.id.rl_like);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            iv_like = (ShineButton) itemView.findViewById(R.id.iv_like);
            ll_name = (LinearLayout) itemView.findViewById(R.id.ll_name);
            star_button = (LikeButton) itemView.findViewById(R.id.star_button);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);

            tv_like_num = (TextView) itemView.findViewById(R.id.tv_like_num);
            tv_video_title = (TextView) itemView.findViewById(R.id.tv_video_title);

        }
    }

}
