/*
 * Binds rows of list type 12 as large TV-program cards. Each card shows a title highlighted with
 * the app-wide search keywords, the latest episode line, a description, the first picture and up
 * to three tags, and NewsListUtil wires the tap, the lose handler and the collect view. The
 * picture is loaded in two passes: an original-size request whose success only triggers a second,
 * posted load that actually puts the image into the view.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * tv大图adapter delegate
 */

public class TvBigPicAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mKeyWord;

    public TvBigPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // The element is claimed only when its class accepts NewsListBean under isAssignableFrom
        // and its list type is 12.
        return o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 12;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_tv_big_pic, parent, false));
    }


    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean bean = (NewsListBean) items.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // The holder is kept out of recycling, so tag views made visible for one row are never
        // shown for another.
        bigPicViewHolder.setIsRecyclable(false);

        bigPicViewHolder.tv_title.setText(bean.getTitle());
        // Highlighting uses the global ProjectApplication.searchKeyWords rather than any keyword
        // set on this delegate.
        NewsListUtil.setColorKeyWord(bigPicViewHolder.tv_title,bean.getTitle(), ProjectApplication.searchKeyWords);
        // The episode number is inserted into a fixed phrase; for example, episode 12 becomes
        // "更新至12期".
        bigPicViewHolder.tv_time.setText("更新至" + bean.getNewsEpisode() + "期");
        bigPicViewHolder.tv_des.setText(bean.getNewsDescription());
        NewsListUtil.setNewsTitleTextSize(bigPicViewHolder.tv_title);

        NewsListUtil.setLoseListener(bigPicViewHolder.itemView, bean, position, mListener);

        MyViewUtil.setViewRatio(bigPicViewHolder.itemView.getContext(), bigPicViewHolder.iv_pic,16, 16, 9);

        List<String> listPicUrl = bean.getListPicUrl();

        // Only the first URL is used, and a null or empty list leaves the view without a preload
        // background or image.
        if (listPicUrl != null && !listPicUrl.isEmpty()){

            final String firstPicUrl = listPicUrl.get(0);

            bigPicViewHolder.iv_pic.setBackgroundResource(R.mipmap.bg_preloadbig);

            // The first request is made at original size through a listener. Returning false on
            // failure lets Glide handle the error in its usual way, while returning true on
            // success tells Glide the listener consumed the result, so the image itself arrives
            // through the posted second load.
            MyGlideUtils.loadIvListener(mInflater.getContext(), firstPicUrl, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    bigPicViewHolder.iv_pic.post(new Runnable() {
                        @Override
                        public void run() {
                            // URLs ending in ".gif" go to the rounded-rect GIF loader with
                            // placeholder, and all others go to the plain loader.
                            if (firstPicUrl.endsWith(".gif")) {
                                MyGlideUtils.loadIvRoundRectGIFWithHolder(mInflater.getContext(), firstPicUrl, bigPicViewHolder.iv_pic);
                            } else {
                                MyGlideUtils.loadIv(mInflater.getContext(), firstPicUrl, bigPicViewHolder.iv_pic);
                            }
                        }
                    });
                    return true;
                }
            }, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        NewsListUtil.setNewsJump(bigPicViewHolder.itemView, bean);

        //收藏
        NewsListUtil.setCollectView(bigPicViewHolder.itemView, position);

        //标签
        List<String> newsListTags = bean.getNewsListTags();
        // Tags fill tv_mark1 to tv_mark3 in order and anything past the third is ignored; for
        // example, four tags show only the first three.
        if (newsListTags != null && newsListTags.size() > 0) {
            for (int i = 0; i < newsListTags.size(); i++) {
                if (i == 0) {
                    bigPicViewHolder.tv_mark1.setVisibility(View.VISIBLE);
                    bigPicViewHolder.tv_mark1.setText(newsListTags.get(0));
                }
                if (i == 1) {
                    bigPicViewHolder.tv_mark2.setVisibility(View.VISIBLE);
                    bigPicViewHolder.tv_mark2.setText(newsListTags.get(1));
                }
                if (i == 2) {
                    bigPicViewHolder.tv_mark3.setVisibility(View.VISIBLE);
                    bigPicViewHolder.tv_mark3.setText(newsListTags.get(2));
                }
            }
        }

    }

    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_from;
        public TextView tv_title;
        public TextView tv_des;
        public ImageView iv_pic;
        public TextView tv_mark1;
        public TextView tv_mark2;
        public TextView tv_mark3;
        public ImageView iv_more;
        public TextView tv_time;
        public TextView tv_state;

        /**
         * Child views are looked up once through getView from AbstractViewHolder.
         */
        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_des = (TextView) getView(R.id.tv_des);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            tv_mark1 = (TextView) getView(R.id.tv_mark1);
            tv_mark2 = (TextView) getView(R.id.tv_mark2);
            tv_mark3 = (TextView) getView(R.id.tv_mark3);
            tv_time = (TextView) getView(R.id.tv_time);
        }
    }


}
