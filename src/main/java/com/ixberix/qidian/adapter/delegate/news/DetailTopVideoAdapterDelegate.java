/*
 * Renders a NewsListBean with list type 9976 as a video card. When the item has a media bean, the
 * card's container and cover are sized to 16:9, the cover is loaded from the first picture URL,
 * and taps on it go to an optional listener with the position. Every bind then applies the title
 * text size, wires a tap on the whole row through NewsListUtil with a search flag and the home
 * value from setHome, and sets up the collect view. The key is kept for callers through getKey and
 * setKey.
 */
package com.ixberix.qidian.adapter.delegate.news;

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
import net.obvitra.common.util.StrParseUtil;

public class DetailTopVideoAdapterDelegate extends AdapterDelegate<List> {
    private String key;
    /**
     * Passed as the last argument to NewsListUtil's jump helper on each bind; it is null until
     * setHome is called.
     */
    private String mHome;
    private OnCustomClickListener mListener;

    public void setHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public DetailTopVideoAdapterDelegate( LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // The item is matched by a runtime class test, as in the other delegates, plus list type
        // 9976.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean)object).getListType() ==9976;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsListVideoViewHolder(mInflater.inflate(R.layout.item_newslist_detail_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean newsListBean =  ((NewsListBean)items.get(position));
        NewsListVideoViewHolder videoViewHolder = (NewsListVideoViewHolder) holder;

        MediaBean videoUrl = newsListBean.getVideoUrl();
        // Without a media bean, no cover is loaded and no cover listener is attached. The title
        // size, row jump and collect view below still run.
        if (videoUrl != null) {
            // The picture field may list several comma-separated URLs, and only the first is
            // loaded: "a.jpg,b.jpg" loads "a.jpg".
            List<String> imgList = StrParseUtil.splitByOperator(videoUrl.getPicUrl(), ",");
            // The container and the image get the same 16:9 ratio, so the cropped cover fills the
            // video area.
            MyViewUtil.setViewRatio(mInflater.getContext(), videoViewHolder.rl_video, 0, 16,9);
            MyViewUtil.setViewRatio(mInflater.getContext(), videoViewHolder.iv_pic, 0, 16,9);
            // bg_preloadbig is shown as the placeholder until the image arrives.
            MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), imgList.get(0), videoViewHolder.iv_pic,R.mipmap.bg_preloadbig);
            videoViewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time, not bind time, so one set after binding
                    // still gets the click.
                    if (mListener!=null){
                        mListener.onCustomerListener(v,position);
                    }
                }
            });
        }

        newsListBean.getMark();
        NewsListUtil.setNewsTitleTextSize(videoViewHolder.tv_title);
        String from = "";
        // The jump is tagged "fromSearch" whenever the global search keyword list is non-empty;
        // otherwise the tag is an empty string.
        if (ProjectApplication.searchKeyWords!=null && ProjectApplication.searchKeyWords.size()> 0){
            from = "fromSearch";
        }
        NewsListUtil.setNewsJumpWithSearchOrHome(videoViewHolder.itemView, newsListBean,from,mHome);
        // The collect view gets the adapter position of this bind.
        NewsListUtil.setCollectView(videoViewHolder.itemView,position);
    }

    /**
     * Looks up every view of the video card layout once, when the row is inflated.
     */
    static class NewsListVideoViewHolder extends AbstractViewHolder {

        public TextView tv_title;
        public TextView tv_comment_num;
        public TextView tv_num;
        public TextView tv_des;
        public TextView tv_from;
        public TextView tv_video_time;
        public TextView tv_state;
        public ImageView iv_pic;
        public ImageView iv_play;
        public RelativeLayout rl_video;


        public NewsListVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_comment_num = (TextView) getView(R.id.tv_comment_num);
            tv_num = (TextView) getView(R.id.tv_num);
            tv_des = (TextView) getView(R.id.tv_des);
            tv_from = (TextView) getView(R.id.tv_from);
            tv_video_time = (TextView) getView(R.id.tv_video_time);
            tv_state = (TextView) getView(R.id.tv_state);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            iv_play = (ImageView) getView(R.id.iv_play);
            rl_video = (RelativeLayout) getView(R.id.rl_video);
        }

    }
}
