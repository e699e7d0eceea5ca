/*
 * Binds list entries of type 305 to a compact video card. isForViewType selects them,
 * onCreateViewHolder inflates the last-video layout, and onBindViewHolder fills the title, source
 * name, avatar and cover, then hands the row to NewsListUtil. The keyword for the title comes from
 * the static ProjectApplication.searchKeyWords, so every row reads the same application-wide value
 * at bind time. Covers are loaded without a placeholder image.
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

import com.ixberix.qidian.ProjectApplication;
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

public class OnLineVideoRecommendLastAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoRecommendLastAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only a NewsListBean with list type 305 matches, and the class test guards the cast that
        // follows.
        if (o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 305) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_recommend_last_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //正常新闻
        final NewsListBean item = (NewsListBean) items.get(position);
        final OnLineVideoViewHolder onLineVideoViewHolder = (OnLineVideoViewHolder) holder;
        NewsListUtil.setNewsTitleTextSize(onLineVideoViewHolder.tv_title);
        // No setText comes before this call, so the title shown depends on what setColorKeyWord
        // writes from the title and the global search keywords.
        NewsListUtil.setColorKeyWord(onLineVideoViewHolder.tv_title,item.getTitle(),ProjectApplication.searchKeyWords);
        // Null name or icon leaves the view as it was, so a reused holder keeps the earlier row's
        // value.
        if (item.getmName()!=null){
            onLineVideoViewHolder.tv_from.setText(item.getmName());
        }
        if (item.getmIcon()!=null){
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),item.getmIcon(),onLineVideoViewHolder.iv_icon);
        }
        final MediaBean video = item.getVideoUrl();
        // The root and the picture get identical setViewRatio arguments before the cover load is
        // started.
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.rl_root,16,16,9);
        MyViewUtil.setViewRatio(mInflater.getContext(),onLineVideoViewHolder.iv_pic,16,16,9);
        // The video picUrl is used when it exists and is non-empty, otherwise the first URL of
        // getListPicUrl. Unlike the other video cards, no placeholder resource is passed, and with
        // no URL nothing is loaded.
        if (video != null && !TextUtils.isEmpty(video.getPicUrl())) {
            MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(),
                    video.getPicUrl(), onLineVideoViewHolder.iv_pic, 10);
        } else {
            List<String> tempBeanList = item.getListPicUrl();

            if (tempBeanList != null && !tempBeanList.isEmpty()) {
                String tempBean = tempBeanList.get(0);

                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(),
                        tempBean,  onLineVideoViewHolder.iv_pic, 10);
            }
        }
        // The row is handed over last, after all its views are filled, together with the position
        // being bound.
        NewsListUtil.setNewsJump(onLineVideoViewHolder.itemView, item);
        NewsListUtil.setCollectView(onLineVideoViewHolder.itemView, position);
    }

    static class OnLineVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title, tv_name, tv_type, tv_num, tv_from,tv_max,tv_time;
        public ImageView iv_pic, iv_live,iv_icon;
        public RelativeLayout ll_title, rl_root;

        /**
         * Each child is fetched once by id when the card is inflated and reused on every later
         * bind.
         */
        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_num = getView(R.id.tv_num);
            iv_icon = getView(R.id.iv_icon);
            tv_type=getView(R.id.tv_type);
            tv_name=getView(R.id.tv_name);
            tv_from=getView(R.id.tv_from);
            iv_pic = getView(R.id.iv_pic);
            ll_title = getView(R.id.ll_title);
            rl_root = getView(R.id.rl_root);
            iv_live=getView(R.id.iv_live);
            tv_max=getView(R.id.tv_max);
            tv_time=getView(R.id.tv_time);
        }
    }
}
