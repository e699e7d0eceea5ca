/*
 * Shows the push-notification history as a list of rows. Each row reads a NewsListBean and shows
 * its formatted push time, title and source. It picks a thumbnail from the bean's picture list,
 * then its video picture, then its audio picture. Tapping a row opens a news detail screen for
 * that item's id. Every item uses the single custom view type, and a full-size placeholder image
 * serves as the loading view.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.ixberix.qidian.widget.skin.SkinImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

/**
 * 功 能: 消息推送历史适配器
 */

public class PushHistoryAdapter extends BaseListRecyclerAdapter {

    /**
     * Every element of the list must be a NewsListBean, because setData casts each item to that
     * type without checking.
     */
    public PushHistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        return new PushViewHolder(inflateItemView(R.layout.item_push_history, parent, false));
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // The loading placeholder fills the parent in both directions, so it covers the whole list
        // area while data is loading.
        SkinImageView imageView = new SkinImageView(mContext);
        imageView.setImageResource(R.mipmap.preload_homepage);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new AbstractViewHolder(imageView);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Returning a constant sends every item through onCreateCustomViewHolder, so each row is
        // built as a PushViewHolder.
        return 0;
    }

    private class PushViewHolder extends AbstractViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_come;
        ImageView iv_news;

        /**
         * Child views are looked up once per holder, so that setData only has to fill in content
         * when a holder is reused.
         */
        public PushViewHolder(View view) {
            super(view);
            tv_time = getView(R.id.tv_time);
            tv_title = getView(R.id.tv_title);
            tv_come = getView(R.id.tv_come);
            iv_news = getView(R.id.iv_news);
        }


        @Override
        public void setData(int position) {
            final NewsListBean pushBean = (NewsListBean) mList.get(position);
            String time = TimeUtil.getShowDate(pushBean.getPushTime());

            tv_time.setText(time);
            tv_title.setText(pushBean.getTitle());
            tv_come.setText(pushBean.getFrom());

            // Picks the first URL that is found: the first list picture if the list is non-null
            // and non-empty; otherwise the video picture; and if that is still empty, the audio
            // picture. For example, with no list pictures and a video whose picUrl is empty, the
            // audio picture is used.
            String imageUrl = "";
            if (null != pushBean.getListPicUrl() && pushBean.getListPicUrl().size() != 0) {
                imageUrl = pushBean.getListPicUrl().get(0);
            } else {
                MediaBean videoMediaBean = pushBean.getVideoUrl();
                if (videoMediaBean != null)
                    imageUrl = videoMediaBean.getPicUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    MediaBean audioMediaBean = pushBean.getAudioUrl();
                    if (audioMediaBean != null)
                        imageUrl = audioMediaBean.getPicUrl();
                }
            }
            // The image view is hidden when no URL was found, so a reused holder does not show the
            // previous row's thumbnail.
            if (!TextUtils.isEmpty(imageUrl)) {
                iv_news.setVisibility(View.VISIBLE);
                MyGlideUtils.loadIv(mContext, imageUrl, iv_news);
            } else {
                iv_news.setVisibility(View.GONE);
            }

            // The listener is set again on each bind, so that it captures the bean for the current
            // position.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;

                    // Only API level 26 exactly opens NewsDetailForFullActivity; every other
                    // version opens NewsDetailActivity.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        intent = new Intent(mContext, NewsDetailForFullActivity.class);
                    } else {
                        intent = new Intent(mContext, NewsDetailActivity.class);
                    }

                    // The id is joined with an empty string, so the extra is stored as a String
                    // rather than as a number.
                    intent.putExtra("newsId", pushBean.getId() + "");
                    IntentUtil.startIntent(mContext, intent);
                }
            });
        }
    }

}
