/*
 * Renders a top banner row for list type 111309: a title and a 16:9 picture loaded from the bean's
 * first picture URL. The "in" text opens the bean's news target through NewsListUtil. Tapping the
 * picture reports the view and the row position to the listener from setListener, which must be
 * set before any tap.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * 顶部轮播图
 */

public class MarqueeTopDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }


    public MarqueeTopDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Matches only NewsListBean instances whose list type is 111309.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        if (object.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean bean = (NewsListBean) object;
            if (bean.getListType() == 111309) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new H5ViewHolder(mInflater.inflate(R.layout.item_newslist_marquee_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        H5ViewHolder viewHolder = (H5ViewHolder) holder;
        viewHolder.tv_title.setText(newsListBean.getTitle());
        // Sizes both the video container and the picture to a 16:9 ratio before the image loads.
        MyViewUtil.setViewRatio(mInflater.getContext(),viewHolder.rl_video,16,9);
        MyViewUtil.setViewRatio(mInflater.getContext(),viewHolder.iv_pic,16,9);
        // Expects a non-empty picture list; only the first URL is used, center-cropped.
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), newsListBean.getListPicUrl().get(0), viewHolder.iv_pic);

        viewHolder.tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);
            }
        });
        viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, not one read again at click time.
                mListener.onCustomerListener(view,position);
            }
        });
    }

    /**
     * Looks up all seven views once; onBindViewHolder uses only the title, the "in" text, the
     * picture and the video container.
     */
    static class H5ViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_in;
        public ImageView iv_pic;
        public ImageView iv_play;
        public RelativeLayout rl_video;
        public TextView tv_more;
        public ImageView iv_tv_more;

        public H5ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_in = (TextView) getView(R.id.tv_in);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            iv_play = (ImageView) getView(R.id.iv_play);
            rl_video = (RelativeLayout) getView(R.id.rl_video);
            tv_more = (TextView) getView(R.id.tv_more);
            iv_tv_more = (ImageView) getView(R.id.iv_tv_more);
        }
    }
}
