/*
 * Shows news-list items of list type 307 as a recommend-video card inflated from
 * item_newslist_online_recommend_online_pre_video. isForViewType picks the items and
 * onCreateViewHolder caches the card's views in OnLineVideoViewHolder. onBindViewHolder fills
 * those views from a NewsListBean: it sets the title with keyword marking, then the start time,
 * name and circular icon, each written only when non-null, then a cover from the video picture or
 * the first list picture. The keyword set through setKeyWord applies to every later bind.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class OnLineVideoRecommendOnlinePreAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    /**
     * Read on each bind and null until setKeyWord runs. Changing it does not redraw rows that are
     * already bound.
     */
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public OnLineVideoRecommendOnlinePreAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Only an exact NewsListBean with list type 307 passes, since a subclass's Class is not
        // assignable from NewsListBean.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 307;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated against the parent for layout params, but not attached, because RecyclerView
        // adds the view itself.
        RecyclerView.ViewHolder viewHolder = new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_online_pre_video, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Safe to cast because isForViewType accepted this position.
        NewsListBean news = (NewsListBean) items.get(position);
        news.getState();
        final OnLineVideoViewHolder viewHolder = (OnLineVideoViewHolder) holder;

        //设置标题大小
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);

        viewHolder.tv_title.setText(news.getTitle());
        // Runs after setText with the same title, so any keyword styling it applies is the last
        // change to tv_title.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, news.getTitle(), mKeyWord);

        // In this card the start time goes to tv_max, not tv_time. The "" concatenation makes
        // setText take it as text.
        if (news.getmStartTime() != null) {
            viewHolder.tv_max.setText(news.getmStartTime() + "");
        }
        if (news.getmName() != null) {
            viewHolder.tv_name.setText(news.getmName());
        }
        if (news.getmIcon() != null) {
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), news.getmIcon(), viewHolder.iv_live);
        }

        MediaBean mediaBean = news.getVideoUrl();
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_root, 16, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
        // Cover source order: the video picture URL when non-null and non-empty, otherwise the
        // first list picture. For example, a null MediaBean with list pictures [x] loads x, and
        // with no pictures at all no load is started.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getPicUrl())) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), mediaBean.getPicUrl(), R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
        } else {
            List<String> picUrls = news.getListPicUrl();
            if (picUrls != null && !picUrls.isEmpty()) {
                String picUrl = picUrls.get(0);
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
            }
        }

        // These two calls come after all content is set: the first gets the bean, the second the
        // bound position.
        NewsListUtil.setNewsJump(viewHolder.itemView, news);
        NewsListUtil.setCollectView(viewHolder.itemView, position);
    }

    /**
     * Caches the card's views, including tv_max, by id once when the holder is created.
     */
    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_num;
        public ImageView iv_pic;
        public TextView tv_back;
        public RelativeLayout rl_root;
        public ImageView iv_live;
        public TextView tv_time;
        public TextView tv_name;
        public TextView tv_max;

        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_num = (TextView) getView(R.id.tv_num);
            tv_name = (TextView) getView(R.id.tv_name);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            tv_back = (TextView) getView(R.id.tv_back);
            rl_root = (RelativeLayout) getView(R.id.rl_root);
            iv_live = (ImageView) getView(R.id.iv_live);
            tv_time = (TextView) getView(R.id.tv_time);
            tv_max = (TextView) getView(R.id.tv_max);
        }
    }
}
