/*
 * Binds news items whose list type is 3 into a large-picture row showing title, source, date, read
 * count, description, marks and one picture. Most formatting, marks, click and collect wiring is
 * delegated to NewsListUtil helpers, with this delegate supplying the item, position, listener and
 * mHome value. Search context comes from the global ProjectApplication.searchKeyWords list rather
 * than from any field here. showFrom selects how the date and source labels share the space.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import net.obvitra.common.util.TimeUtil;

public class BigPicAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Passed to NewsListUtil.setLoseListener on every bind, so it must be set before binding if
     * that helper needs it.
     */
    private OnCustomClickListener mListener;
    private String mHome;

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public BigPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }
    private String mKeyWord;
    public void setHome(String from) {
        mHome=from;
    }
    public void setKeyWord(String mKeyWord) {
        this.mKeyWord=mKeyWord;
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        if (obj.getClass().isAssignableFrom(NewsListBean.class)){
            // Accepts only items whose runtime class is NewsListBean or a supertype of it, and
            // then only those with list type 3.
            return ((NewsListBean) obj).getListType()==3;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BigPicViewHolder newsListViewHolder =new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_big_pic, parent, false));
        return newsListViewHolder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean newsListBean =(NewsListBean)items.get(position) ;
        BigPicViewHolder viewHolder = (BigPicViewHolder) holder;
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for other
        // positions while the flag is set.
        viewHolder.setIsRecyclable(false);
        viewHolder.tv_title.setText(newsListBean.getTitle());
        NewsListUtil.setColorKeyWord(viewHolder.tv_title,newsListBean.getTitle(), ProjectApplication.searchKeyWords);
        viewHolder.tv_from.setText(newsListBean.getFrom());
        NewsListUtil.setNewsDate(viewHolder.tv_num,newsListBean.getCreateTime());
        NewsListUtil.setNewsRead(viewHolder.tv_comment_num,newsListBean.getNewsView());
        NewsListUtil.setNewsDes(newsListBean,viewHolder.tv_des, ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsListMark(viewHolder.itemView,newsListBean.getNewsListMarkArr());
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);
        NewsListUtil.setLoseListener(viewHolder.itemView,newsListBean,position,mListener);

        MyViewUtil.setViewRatio(viewHolder.itemView.getContext(),viewHolder.iv_pic,16,16,9);
        List<String> banners = newsListBean.getListPicUrl();
        // Only the first picture URL is used, and a null or empty list loads nothing. A URL ending
        // in ".gif" goes to the GIF loader; any other URL goes to the rounded fit loader with
        // bg_preloadbig as placeholder and 10 as its last argument.
        if (banners!=null&&!banners.isEmpty()) {
            String url=banners.get(0);
            viewHolder.iv_pic.setBackgroundResource(R.mipmap.bg_preloadbig);
            if (url.endsWith(".gif")){
                MyGlideUtils.loadIvRoundRectGIFWithHolder(mInflater.getContext(),url,viewHolder.iv_pic);
            }else {
                MyGlideUtils.loadIvRoundRectFitBitmapWithHolder(mInflater.getContext(),url,R.mipmap.bg_preloadbig,viewHolder.iv_pic,10);
            }
        }
        // Becomes "fromSearch" when the global keyword list is non-empty and "" otherwise. The
        // helper receives it together with mHome.
        String From=ProjectApplication.searchKeyWords!=null&&ProjectApplication.searchKeyWords.size()>0?"fromSearch":"";
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.itemView,newsListBean,From,mHome);
        NewsListUtil.setCollectView(viewHolder.itemView,position);
        // With showFrom true, the source label is left alone and the date shows only for items
        // created today. With showFrom false the two swap: an item from today shows the date and
        // hides the source, while an older item hides the date and shows the source.
        if (showFrom){
            if (TimeUtil.isToday(newsListBean.getCreateTime())){
                viewHolder.tv_num.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_num.setVisibility(View.GONE);
            }
        }else {
            if (TimeUtil.isToday(newsListBean.getCreateTime())){
                viewHolder.tv_num.setVisibility(View.VISIBLE);
                viewHolder.tv_from.setVisibility(View.GONE);
            }else {
                viewHolder.tv_num.setVisibility(View.GONE);
                viewHolder.tv_from.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Defaults to false, which gives the date/source swap in onBindViewHolder.
     */
    private boolean showFrom=false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom=showFrom;
    }

    /**
     * Finds all child views once through AbstractViewHolder.getView, so binding works only on
     * these fields.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_num;
        public TextView tv_from;
        public TextView tv_state;
        public ImageView iv_pic;
        public TextView tv_des;
        public TextView tv_comment_num;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_num = (TextView) getView(R.id.tv_num);
            tv_from = (TextView) getView(R.id.tv_from);
            tv_state = (TextView) getView(R.id.tv_state);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            tv_des = (TextView) getView(R.id.tv_des);
            tv_comment_num = (TextView) getView(R.id.tv_comment_num);
        }
    }
}
