/*
 * Shows news-list items of list type 308 as a recommend-video card built from
 * item_newslist_online_recommend_online_old_video. isForViewType selects the items.
 * onCreateViewHolder inflates the card and caches its child views in OnLineVideoViewHolder.
 * onBindViewHolder then fills those views from one NewsListBean: it sizes and keyword-marks the
 * title, sets or clears the time, name and circular icon, and loads a cover picture. The keyword
 * given to setKeyWord is shared by every bind that follows.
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

public class OnLineVideoRecommendOnLineOldAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    /**
     * Passed to NewsListUtil.setColorKeyWord on every bind. It is null until setKeyWord is called,
     * and a new value affects only rows bound after that.
     */
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public OnLineVideoRecommendOnLineOldAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Matches only items whose runtime class is NewsListBean itself, because the Class of a
        // subclass is not assignable from NewsListBean. Of those items, only list type 308 is
        // taken, which is what makes the cast in onBindViewHolder hold.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 308;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent still
        // supplies the layout params.
        RecyclerView.ViewHolder viewHolder = new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_online_old_video, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NewsListBean news = (NewsListBean) items.get(position);
        news.getState();
        final OnLineVideoViewHolder viewHolder = (OnLineVideoViewHolder) holder;

        //设置标题大小
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);

        viewHolder.tv_title.setText(news.getTitle());
        // Runs after the plain setText and gets the same title and view, so whatever it applies to
        // tv_title is not overwritten afterwards.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, news.getTitle(), mKeyWord);

        // A null field clears the view, so a recycled holder does not keep the time, name or
        // icon of the item it showed before.
        if (news.getmStartTime2() != null) {
            // Appending "" makes a String, so the CharSequence overload of setText is used
            // whatever type the getter returns.
            viewHolder.tv_time.setText(news.getmStartTime2() + "");
        } else {
            viewHolder.tv_time.setText("");
        }
        if (news.getmName() != null) {
            viewHolder.tv_name.setText(news.getmName());
        } else {
            viewHolder.tv_name.setText("");
        }
        if (news.getmIcon() != null) {
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), news.getmIcon(), viewHolder.iv_live);
        } else {
            viewHolder.iv_live.setImageDrawable(null);
        }

        MediaBean mediaBean = news.getVideoUrl();
        // The root and the cover picture get identical ratio arguments, so both are sized by the
        // same rule.
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_root, 16, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
        // Cover source order: first the video bean's picture URL if it is non-null and non-empty,
        // otherwise the first entry of the list-picture URLs. With neither, no load starts. For
        // example, an empty video picUrl with list pictures [a, b] loads a.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getPicUrl())) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), mediaBean.getPicUrl(), R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
        } else {
            List<String> picUrls = news.getListPicUrl();
            if (picUrls != null && !picUrls.isEmpty()) {
                String picUrl = picUrls.get(0);
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
            }
        }

        // Runs last, once all content is set. The bean goes to setNewsJump and the bound position
        // goes to setCollectView.
        NewsListUtil.setNewsJump(viewHolder.itemView, news);
        NewsListUtil.setCollectView(viewHolder.itemView, position);
    }

    /**
     * Looks up each child view by id through getView once per holder, so later binds only read
     * these fields.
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
        }
    }
}
