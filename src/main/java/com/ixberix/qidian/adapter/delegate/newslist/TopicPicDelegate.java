/*
 * Renders a topic-picture row for NewsListBean items of list type 24. The first picture URL is
 * loaded into a rounded image with a placeholder, and a tap anywhere on the row navigates through
 * NewsListUtil using mHome.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class TopicPicDelegate extends AdapterDelegate<List> {
    public String mHome;
    public static final String TAG = "HuoDongPicDelegate";
    public TopicPicDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public boolean show = false;

    @Override
    protected boolean isForViewType(List items,
                                    int position) {
        Object o = items.get(position);
        // Null entries are rejected before getClass. After that, only items whose runtime class is
        // exactly NewsListBean and whose list type is 24 match.
        if (o == null) {
            return false;
        }
        return o.getClass()
                        .isAssignableFrom(NewsListBean.class) &&((NewsListBean) o).getListType() == 24;
    }

    public void setShowTime(boolean show) {
        this.show = show;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_topic_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items,
                                    final int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        NewsDetailTitleHolder myholder = (NewsDetailTitleHolder) holder;
        NewsListBean bean = (NewsListBean) items.get(position);
        // Only the first URL is used. A null or empty list loads nothing, so iv_pic keeps whatever
        // the holder last displayed.
        if (bean.getListPicUrl() != null && !bean.getListPicUrl().isEmpty()) {
            String pic = bean.getListPicUrl()
                    .get(0);
            MyGlideUtils.loadIvRoundRectBitmapHolder(mInflater.getContext(), pic, R.mipmap.topic_list_preload, myholder.iv_pic, 10);
        }
        // The whole item view becomes the tap target, and mHome is forwarded as set through
        // setmHome.
        NewsListUtil.setNewsJumpWithSearchOrHome(myholder.itemView, bean, "", mHome);
    }

    /**
     * The holder resolves its single image view once in the constructor with findViewById.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {

        ImageView iv_pic;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

}
