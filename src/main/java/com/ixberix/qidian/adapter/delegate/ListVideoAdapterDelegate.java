/*
 * Binds video news items, which are NewsListBean entries with list type 6, into the
 * item_newslist_video layout. onBindViewHolder fills the summary and title using the app-wide
 * ProjectApplication.searchKeyWords and shows source, date and read count. It then sizes the cover
 * views and loads the first picture of the bean's video. Cover clicks go to the listener from
 * setListener. Row clicks go through NewsListUtil, which is told whether keywords are present and
 * is given the value from setHome. The setters should run before rows are bound, since binding
 * reads these fields directly.
 */
package com.ixberix.qidian.adapter.delegate;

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
import net.obvitra.common.util.TimeUtil;

public class ListVideoAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Receives cover clicks and is also handed to setLoseListener; cover clicks are dropped while
     * it is null.
     */
    private OnCustomClickListener mListener;
    /**
     * Only stored and returned through getKey; binding does not read it.
     */
    private String                key;
    /**
     * Passed unchanged to setNewsJumpWithSearchOrHome on every bind.
     */
    private String mHome;

    public void setHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    public ListVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Claims only items of list type 6; HotPhoneHeaderAdapterDelegate takes type 10 from the
        // same bean class.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 6;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsListVideoViewHolder(mInflater.inflate(R.layout.item_newslist_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        NewsListBean           bean       = (NewsListBean) items.get(position);
        NewsListVideoViewHolder viewHolder = (NewsListVideoViewHolder) holder;
        // Summary and title use the static search keywords rather than a per-delegate keyword, so
        // they follow whatever keywords the application currently holds.
        NewsListUtil.setNewsDes(bean, viewHolder.tv_des, ProjectApplication.searchKeyWords); // 摘要

        NewsListUtil.setColorKeyWord(viewHolder.tv_title, bean.getTitle(), ProjectApplication.searchKeyWords); // 标题

        // The duration label is hidden on every row.
        viewHolder.tv_video_time.setVisibility(View.GONE);

        viewHolder.tv_from.setText(bean.getFrom());
        NewsListUtil.setNewsDate(viewHolder.tv_num, bean.getCreateTime());
        NewsListUtil.setNewsRead(viewHolder.tv_comment_num, bean.getNewsView());
        NewsListUtil.setLoseListener(viewHolder.itemView, bean, position, mListener);
        // tv_num has just received the date; it is hidden here, and its final visibility is
        // decided by the today check at the end of the method.
        viewHolder.tv_num.setVisibility(View.GONE);


        MediaBean mediaBean = bean.getVideoUrl();
        if (mediaBean != null) {
            // picUrl may list several pictures separated by commas, and only index 0 is loaded;
            // for example, "a.jpg,b.jpg" shows a.jpg.
            List<String> pics = StrParseUtil.splitByOperator(mediaBean.getPicUrl(), ",");
            // The container and the picture get identical ratio arguments, so both are sized
            // alike.
            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 16, 9);
            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
            MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), pics.get(0), viewHolder.iv_pic,
                    R.mipmap.bg_preloadbig);
            viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCustomerListener(v, position);
                    }
                }
            });
        } else {
            // Without video data, the cover loses its listener and clickability and shows the
            // placeholder, undoing what an earlier bind of a recycled holder may have set.
            viewHolder.iv_pic.setOnClickListener(null);
            viewHolder.iv_pic.setClickable(false);
            viewHolder.iv_pic.setImageResource(R.mipmap.bg_preloadbig);
        }

        bean.getMark();
        NewsListUtil.setNewsListMark(viewHolder.itemView, bean.getNewsListMarkArr());

        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);

        // type becomes "fromSearch" only when at least one search keyword is present; that value
        // is what the jump helper receives alongside mHome.
        String type = "";
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            type = "fromSearch";
        }
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.itemView, bean, type, mHome);

        NewsListUtil.setCollectView(viewHolder.itemView, position);

        // Items created today show the date in tv_num instead of the source; older items show the
        // source and hide the date.
        if (TimeUtil.isToday(bean.getCreateTime())) {
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.tv_from.setVisibility(View.GONE);
        } else {
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_from.setVisibility(View.VISIBLE);
        }
    }

    static class NewsListVideoViewHolder extends AbstractViewHolder {
        public TextView  tv_title;
        public TextView  tv_state;
        public TextView  tv_comment_num;
        public TextView  tv_num;
        public TextView  tv_des;
        public ImageView iv_pic;
        public ImageView iv_play;
        public TextView  tv_from;
        public TextView  tv_video_time;
        public RelativeLayout rl_video;

        public NewsListVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_state = getView(R.id.tv_state);
            tv_comment_num = getView(R.id.tv_comment_num);
            tv_num = getView(R.id.tv_num);
            tv_des = getView(R.id.tv_des);
            tv_from = getView(R.id.tv_from);
            iv_pic = getView(R.id.iv_pic);
            iv_play = getView(R.id.iv_play);
            tv_video_time = getView(R.id.tv_video_time);
            rl_video = getView(R.id.rl_video);
        }

    }
}
