/*
 * Shows news-list items of list type 304 as a recommend-video card inflated from
 * item_newslist_online_recommend_pre_video. isForViewType chooses the items, onCreateViewHolder
 * caches the views in OnLineVideoViewHolder, and onBindViewHolder fills them from a NewsListBean.
 * Each bind writes the sized and keyword-marked title, the read count, the start time, the source
 * name, the circular icon and a cover picture. The keyword from setKeyWord is shared by all later
 * binds.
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

public class OnLineVideoRecommendPreAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    /**
     * Given to setColorKeyWord on each bind. It stays null until setKeyWord is called, and a new
     * value reaches only rows bound afterwards.
     */
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public OnLineVideoRecommendPreAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // The class test passes only for NewsListBean itself, not a subclass. Of those items, list
        // type 304 selects this card.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 304;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item; the parent only supplies
        // layout params.
        RecyclerView.ViewHolder viewHolder = new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_pre_video, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast is backed by isForViewType having matched this position.
        NewsListBean news = (NewsListBean) items.get(position);
        final OnLineVideoViewHolder viewHolder = (OnLineVideoViewHolder) holder;
        //设置标题大小
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);

        viewHolder.tv_title.setText(news.getTitle());
        // Called after the plain setText with the same text, so whatever it applies to tv_title is
        // kept.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, news.getTitle(), mKeyWord);
        // Concatenating with "" yields a String, so the CharSequence overload of setText is chosen
        // whatever type the getter returns.
        viewHolder.tv_num.setText(news.getReadNum() + "");
        viewHolder.tv_max.setText(news.getmStartTime() + "");
        // In this card the source name goes to tv_from and the icon to iv_icon. Each is written
        // only when its field is non-null.
        if (news.getmName() != null) {
            viewHolder.tv_from.setText(news.getmName());
        }
        if (news.getmIcon() != null) {
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), news.getmIcon(), viewHolder.iv_icon);
        }

        MediaBean mediaBean = news.getVideoUrl();
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_root, 16, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
        // Cover source order: the video picture URL if non-null and non-empty, else the first
        // entry of getListPicUrl, else no load. For example, video picUrl "" and pictures [p, q]
        // load p, with bg_preloadbig as the holder image.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getPicUrl())) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), mediaBean.getPicUrl(), R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
        } else {
            List<String> picUrls = news.getListPicUrl();
            if (picUrls != null && !picUrls.isEmpty()) {
                String picUrl = picUrls.get(0);
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, viewHolder.iv_pic, 10);
            }
        }
        // Runs after every view is filled, handing the bean and then the bound position to
        // NewsListUtil.
        NewsListUtil.setNewsJump(viewHolder.itemView, news);
        NewsListUtil.setCollectView(viewHolder.itemView, position);
    }

    /**
     * Resolves every child view once per holder through getView, so binds only read cached fields.
     */
    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_num;
        public TextView tv_type;
        public ImageView iv_icon;
        public TextView tv_from;
        public TextView tv_name;
        public ImageView iv_pic;
        public RelativeLayout ll_title;
        public RelativeLayout rl_root;
        public ImageView iv_live;
        public TextView tv_max;
        public TextView tv_time;

        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_num = (TextView) getView(R.id.tv_num);
            tv_type = (TextView) getView(R.id.tv_type);
            iv_icon = (ImageView) getView(R.id.iv_icon);
            tv_from = (TextView) getView(R.id.tv_from);
            tv_name = (TextView) getView(R.id.tv_name);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            ll_title = (RelativeLayout) getView(R.id.ll_title);
            rl_root = (RelativeLayout) getView(R.id.rl_root);
            iv_live = (ImageView) getView(R.id.iv_live);
            tv_max = (TextView) getView(R.id.tv_max);
            tv_time = (TextView) getView(R.id.tv_time);
        }
    }
}
