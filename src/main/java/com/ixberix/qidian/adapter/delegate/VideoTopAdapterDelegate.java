/*
 * Binds news entries whose list type is 14 as a large video card in a delegate-based RecyclerView
 * list. isForViewType selects the entry, onCreateViewHolder inflates the card layout into an
 * OnLineVideoViewHolder, and onBindViewHolder fills the title, sizes the frame and picture, loads
 * a cover image and wires clicks. Taps on the picture are forwarded with the row position to the
 * listener given through setListener, so that listener must be set before a picture can be tapped.
 * Behaviour for the rest of the row is handed to NewsListUtil.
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

public class VideoTopAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public VideoTopAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // True when the item's class is NewsListBean or one of its supertypes and its list type is
        // exactly 14. The item is dereferenced without a null check, so null entries must not
        // reach this delegate.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 14;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_top_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        newsListBean.getState();
        OnLineVideoViewHolder onLineVideoViewHolder = (OnLineVideoViewHolder) holder;
        NewsListUtil.setNewsTitleTextSize(onLineVideoViewHolder.tv_title);
        onLineVideoViewHolder.tv_title.setText(newsListBean.getTitle());
        MediaBean mediaBean = newsListBean.getVideoUrl();
        // The same ratio arguments go to the frame and to the picture, so both keep matching
        // proportions at whatever width the row gets.
        MyViewUtil.setViewRatio(mInflater.getContext(), onLineVideoViewHolder.rl_video, 10, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), onLineVideoViewHolder.iv_pic, 10, 16, 9);
        // A new click listener is set on every bind, replacing the one left by the holder's
        // previous row, and it reports the position captured at bind time.
        onLineVideoViewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(onLineVideoViewHolder.iv_pic, position);
            }
        });
        // Prefer the video cover; fall back to the first list picture
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getPicUrl())) {
            String videoCover = mediaBean.getPicUrl();
            MyGlideUtils.loadIv(mInflater.getContext(), videoCover, R.mipmap.bg_preloadbig, onLineVideoViewHolder.iv_pic);
        } else {
            List<String> listPicUrl = newsListBean.getListPicUrl();
            // When there is neither a cover nor any list picture, no image is requested for
            // iv_pic.
            if (listPicUrl != null && !listPicUrl.isEmpty()) {
                String url = listPicUrl.get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, R.mipmap.bg_preloadbig, onLineVideoViewHolder.iv_pic);
            }
        }
        // Opening the item and the collect view are delegated to NewsListUtil, keyed by this bean
        // and by the row position.
        NewsListUtil.setNewsJump(onLineVideoViewHolder.itemView, newsListBean);
        NewsListUtil.setCollectView(onLineVideoViewHolder.itemView, position);
    }

    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public ImageView iv_pic;
        public RelativeLayout rl_video;

        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            rl_video = (RelativeLayout) getView(R.id.rl_video);
        }
    }
}
