/*
 * Binds list entries of type 302 to a video card row. isForViewType picks those entries, and
 * onCreateViewHolder inflates the card and caches its child views in OnLineVideoViewHolder.
 * onBindViewHolder then fills the title, counts, start time, name, avatar and cover for one
 * position, and lastly passes the row to NewsListUtil.setNewsJump and setCollectView. The keyword
 * given to setKeyWord is shared by every row this delegate binds.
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
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class OnLineVideoRecommendAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Read on every bind, so a new keyword only affects rows bound after it is set; a null is
     * passed on to NewsListUtil unchanged.
     */
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoRecommendAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Matches when NewsListBean can be assigned to the entry's runtime class, as for a plain
        // NewsListBean, and its list type is 302. The cast runs only after the class test passes
        // because && short-circuits, and a null entry would throw at getClass.
        if (o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 302) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //正常新闻
        final NewsListBean item = (NewsListBean) items.get(position);
        // A state of 1 shows tv_max and tv_type and hides tv_back further down; any other value, 0
        // included, does the reverse.
        int isLive = item.getState();
        final OnLineVideoViewHolder onLineVideoViewHolder = (OnLineVideoViewHolder) holder;
        // Both branches set visibility, so a recycled holder never keeps the title state of the
        // row it showed before.
        if (item.isShowTitle()) {
            onLineVideoViewHolder.ll_title.setVisibility(View.VISIBLE);
        } else {
            onLineVideoViewHolder.ll_title.setVisibility(View.GONE);
        }
        NewsListUtil.setNewsTitleTextSize(onLineVideoViewHolder.tv_title);
        // The text is set first, and then the same title goes with mKeyWord to setColorKeyWord.
        onLineVideoViewHolder.tv_title.setText(item.getTitle());
        NewsListUtil.setColorKeyWord(onLineVideoViewHolder.tv_title,item.getTitle(),mKeyWord);
        // Concatenating with an empty string turns the value into text whatever its type, and a
        // null would print as null.
        onLineVideoViewHolder.tv_num.setText(""+item.getReadNum());
        onLineVideoViewHolder.tv_max.setText(""+item.getMaxView());
        // When a field is null the view is left as it was, so a reused holder keeps the value from
        // the row it last showed.
        if (item.getmStartTime2()!=null){
            onLineVideoViewHolder.tv_time.setText(""+item.getmStartTime2());
        }
        if (item.getmName()!=null){
            onLineVideoViewHolder.tv_name.setText(item.getmName());
        }
        if (item.getmIcon()!=null){
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),item.getmIcon(),onLineVideoViewHolder.iv_live);
        }

        if (isLive==1){
            onLineVideoViewHolder.tv_max.setVisibility(View.VISIBLE);
            onLineVideoViewHolder.tv_type.setVisibility(View.VISIBLE);
            onLineVideoViewHolder.tv_back.setVisibility(View.GONE);
        }else {
            onLineVideoViewHolder.tv_max.setVisibility(View.GONE);
            onLineVideoViewHolder.tv_type.setVisibility(View.GONE);
            onLineVideoViewHolder.tv_back.setVisibility(View.VISIBLE);
        }
        final MediaBean video = item.getVideoUrl();
        // The root and the picture receive the same setViewRatio arguments on every bind, before
        // any image load starts.
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.rl_root,16,16,9);
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.iv_pic,16,16,9);
        // The cover is the video's picUrl when the video exists and that URL is non-empty.
        // Otherwise it is entry 0 of getListPicUrl, so a list of three URLs uses the first. With
        // neither, no load is started and iv_pic keeps its current image.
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
        // These run last, once every view is filled, and setCollectView gets the adapter position
        // being bound.
        NewsListUtil.setNewsJump(onLineVideoViewHolder.itemView, item);
        NewsListUtil.setCollectView(onLineVideoViewHolder.itemView, position);
    }

    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title, tv_name, tv_type, tv_num, tv_back,tv_max,tv_time;
        public ImageView iv_pic, iv_live;
        public RelativeLayout ll_title, rl_root;

        /**
         * Each child view is looked up once here by id, and the fields are reused on every later
         * bind.
         */
        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_num = getView(R.id.tv_num);
            tv_type=getView(R.id.tv_type);
            tv_name=getView(R.id.tv_name);
            iv_pic = getView(R.id.iv_pic);
            tv_back = getView(R.id.tv_back);
            ll_title = getView(R.id.ll_title);
            rl_root = getView(R.id.rl_root);
            iv_live=getView(R.id.iv_live);
            tv_max=getView(R.id.tv_max);
            tv_time=getView(R.id.tv_time);
        }
    }
}
