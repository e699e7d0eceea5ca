/*
 * Binds list entries of type 306 to a video card. isForViewType selects them, and
 * onCreateViewHolder inflates the home video layout into OnLineVideoViewHolder. onBindViewHolder
 * fills the title, read and max counts, source name, avatar and cover, then hands the row to
 * NewsListUtil. It follows the type 302 card but writes the name to tv_from and the avatar to
 * iv_icon, has no state-based toggling and no start time, and logs the jump URL before setting the
 * jump.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class OnLineVideoRecommendHomeAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Read on each bind and passed with the title to setColorKeyWord, so changing it only affects
     * rows bound afterwards.
     */
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoRecommendHomeAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only a NewsListBean whose list type is 306 matches; the class test runs first so the
        // cast cannot be reached for other entries.
        if (o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 306) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_home_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //正常新闻
        final NewsListBean item = (NewsListBean) items.get(position);
        final OnLineVideoViewHolder onLineVideoViewHolder = (OnLineVideoViewHolder) holder;
        NewsListUtil.setNewsTitleTextSize(onLineVideoViewHolder.tv_title);
        onLineVideoViewHolder.tv_title.setText(item.getTitle());
        // The title text is set just before this call, which receives the same title plus
        // mKeyWord.
        NewsListUtil.setColorKeyWord(onLineVideoViewHolder.tv_title,item.getTitle(),mKeyWord);
        // Both counts go through string concatenation, so a numeric value becomes text and a null
        // would show as null.
        onLineVideoViewHolder.tv_num.setText(""+item.getReadNum());
        onLineVideoViewHolder.tv_max.setText(""+item.getMaxView());
        // A null name or icon leaves tv_from or iv_icon untouched, so a recycled holder keeps the
        // previous row's value.
        if (item.getmName()!=null){
            onLineVideoViewHolder.tv_from.setText(item.getmName());
        }
        if (item.getmIcon()!=null){
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),item.getmIcon(),onLineVideoViewHolder.iv_icon);
        }

        final MediaBean video = item.getVideoUrl();
        // The same setViewRatio arguments are applied to the root and to the picture on every
        // bind.
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.rl_root,16,16,9);
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.iv_pic,16,16,9);
        // The video picUrl wins when present and non-empty. Otherwise the first entry of
        // getListPicUrl is used, with bg_preloadbig as the placeholder. If both are missing,
        // nothing is loaded.
        if (video != null && !TextUtils.isEmpty(video.getPicUrl())) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(),
                    video.getPicUrl(), R.mipmap.bg_preloadbig,onLineVideoViewHolder.iv_pic, 10);
        } else {
            List<String> tempBeanList = item.getListPicUrl();

            if (tempBeanList != null && !tempBeanList.isEmpty()) {
                String tempBean = tempBeanList.get(0);

                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(),
                        tempBean, R.mipmap.bg_preloadbig, onLineVideoViewHolder.iv_pic, 10);
            }
        }
        // Logged at debug level just before setNewsJump receives the same item; a null URL appears
        // in the log as null.
        LogUtil.d("set news jump "+ item.getAndroidJsonConUrl());
        NewsListUtil.setNewsJump(onLineVideoViewHolder.itemView, item);
        NewsListUtil.setCollectView(onLineVideoViewHolder.itemView, position);
    }

    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title, tv_name, tv_type, tv_num, tv_from,tv_max,tv_time;
        public ImageView iv_pic, iv_icon, iv_live;
        public RelativeLayout ll_title, rl_root;

        /**
         * Views are resolved once per inflated card and kept in these fields for reuse across
         * binds.
         */
        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_num = getView(R.id.tv_num);
            tv_type=getView(R.id.tv_type);
            tv_name=getView(R.id.tv_name);
            iv_pic = getView(R.id.iv_pic);
            tv_from = getView(R.id.tv_from);
            ll_title = getView(R.id.ll_title);
            rl_root = getView(R.id.rl_root);
            iv_icon=getView(R.id.iv_icon);
            iv_live=getView(R.id.iv_live);
            tv_max=getView(R.id.tv_max);
            tv_time=getView(R.id.tv_time);
        }
    }
}
