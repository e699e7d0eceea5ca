/*
 * Renders online-video rows of list type 8 as a card with title, read count, start time, name,
 * icon, a live-state text and a cover image. Binding fills the text first, then sizes the root
 * layout and the image with the same ratio call. It loads the cover from the video's picture, or
 * else from the first list picture, and finally attaches tap and collect behaviour through
 * NewsListUtil. Taps carry "fromSearch" when application-wide search keywords are present, along
 * with the home value set through setHome.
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

/*
 * @description 在线视频
 */
public class OnLineVideoAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mKeyWord;
    /**
     * Passed unchanged to setNewsJumpWithSearchOrHome on every bind, and null until setHome is
     * called.
     */
    private String mHome;

    public void setHome(String home) {
        this.mHome = home;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // A row is claimed when the item's class is NewsListBean or a supertype of it and its list
        // type is 8.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 8;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnLineVideoViewHolder(mInflater.inflate(R.layout.item_newslist_online_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);
        OnLineVideoViewHolder onLineVideoViewHolder = (OnLineVideoViewHolder) holder;

        NewsListUtil.setNewsTitleTextSize(onLineVideoViewHolder.tv_title);
        // 文字相关
        onLineVideoViewHolder.tv_title.setText(bean.getTitle());
        // 设置搜索相关
        NewsListUtil.setColorKeyWord(onLineVideoViewHolder.tv_title, bean.getTitle(), ProjectApplication.searchKeyWords);
        // 互动数据
        onLineVideoViewHolder.tv_num.setText(bean.getReadNum() + "");
        // Time, name and icon are each set only when non-null. When a value is null, that view
        // is cleared.
        if (bean.getmStartTime2() != null) {
            onLineVideoViewHolder.tv_time.setText(bean.getmStartTime2() + "");
        } else {
            onLineVideoViewHolder.tv_time.setText("");
        }
        if (bean.getmName() != null) {
            onLineVideoViewHolder.tv_name.setText(bean.getmName());
        } else {
            onLineVideoViewHolder.tv_name.setText("");
        }
        if (bean.getmIcon() != null) {
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getmIcon(), onLineVideoViewHolder.iv_live);
        } else {
            // Clearing matters because holders are reused: without it, a row with no icon would
            // keep the icon loaded for an earlier row.
            onLineVideoViewHolder.iv_live.setImageDrawable(null);
        }
        // 类型相关
        bean.getLiveStateText(mInflater.getContext(), onLineVideoViewHolder.tv_type);

        // 视频对象
        MediaBean video = bean.getVideoUrl(); // 视频
        // 设置大小
        MyViewUtil.setViewRatio(mInflater.getContext(), onLineVideoViewHolder.rl_root, 16, 16, 9);
        // The root layout and the image receive identical arguments, so both are sized to the same
        // proportions for the current context.
        MyViewUtil.setViewRatio(mInflater.getContext(), onLineVideoViewHolder.iv_pic, 16, 16, 9);
        // The video's cover takes priority when present; a video with an empty picture URL, for
        // example, falls through to the list pictures. Either path loads a rounded image with
        // bg_preloadbig as the placeholder.
        if (video != null && !TextUtils.isEmpty(video.getPicUrl())) { // 有视频时
            // 设置视频图片

            MyGlideUtils.loadIvRoundRectBitmapHolder(mInflater.getContext(), video.getPicUrl(),
                    R.mipmap.bg_preloadbig, onLineVideoViewHolder.iv_pic, 10);
        } else {
            List<String> listPicList = bean.getListPicUrl();
            // When there is neither a video cover nor a list picture, no load is started for
            // iv_pic in this bind.
            if (listPicList != null && !listPicList.isEmpty()) { // 有图片
                String url = listPicList.get(0); //取第一张图片，为主要图片
                MyGlideUtils.loadIvRoundRectBitmapHolder(mInflater.getContext(),
                        url, R.mipmap.bg_preloadbig, onLineVideoViewHolder.iv_pic, 10);

            }
        }


        // 设置点击时跳转的位置
        String fromSearch = "";
        // fromSearch is set when the application-wide keyword list is non-null and non-empty; the
        // value set through setKeyWord plays no part here.
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            fromSearch = "fromSearch";
        }
        NewsListUtil.setNewsJumpWithSearchOrHome(onLineVideoViewHolder.itemView, bean, fromSearch, mHome);
        // Both calls receive the whole row view rather than a child, so the entire card is the
        // target for the tap handler.
        NewsListUtil.setCollectView(onLineVideoViewHolder.itemView, position);
    }

    // 在线视频
    static class OnLineVideoViewHolder extends AbstractViewHolder {
        /**
         * These field initializers run after the super constructor has received itemView, so each
         * view is looked up once when the holder is created, not on every bind.
         */
        public TextView tv_title = getView(R.id.tv_title);
        public TextView tv_num = getView(R.id.tv_num);
        public TextView tv_type = getView(R.id.tv_type);
        public TextView tv_name = getView(R.id.tv_name);
        public ImageView iv_pic = getView(R.id.iv_pic);

        public RelativeLayout rl_root = getView(R.id.rl_root);
        public ImageView iv_live = getView(R.id.iv_live);
        public TextView tv_time = getView(R.id.tv_time);

        public OnLineVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

}
