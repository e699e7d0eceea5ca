/*
 * Binds list rows of type 309 to a 16:9 card that shows a title and a cover picture. Tapping the
 * tv_in text opens the item through NewsListUtil.setNewsJump, while tapping the picture is passed
 * to the listener given to setListener, together with the row position.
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

public class OnLineTopAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }
    public OnLineTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Matches NewsListBean items whose list type is 309.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) item).getListType() == 309;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new H5ViewHolder(this.mInflater.inflate(
                R.layout.item_newslist_online_top,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        final H5ViewHolder h = (H5ViewHolder) holder;
        h.tv_title.setText(newsListBean.getTitle());
        // 重新布局
        MyViewUtil.setViewRatio(mInflater.getContext(), h.rl_video, 16, 9);
        // 重新布局
        MyViewUtil.setViewRatio(mInflater.getContext(), h.iv_pic, 16, 9);
        // Reads the first picture URL without a check, so items of this type need a non-empty
        // picture list.
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), newsListBean.getListPicUrl().get(0), h.iv_pic);
        // 点击事件
        h.tv_in.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);
            }
        });
        h.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and setListener must be called before any tap
                // because mListener is used without a null check.
                mListener.onCustomerListener(v,position);
            }
        });
    }

    static class H5ViewHolder extends AbstractViewHolder {
        public TextView tv_title, tv_more, tv_in;
        public ImageView iv_pic, iv_play, iv_tv_more;
        public RelativeLayout rl_video;

        public H5ViewHolder(View itemView) {
            super(itemView);
            // Looks up each view once, when the holder is created, so binding only sets content
            // and listeners.
            tv_title = getView(R.id.tv_title);
            tv_in = getView(R.id.tv_in);
            iv_pic = getView(R.id.iv_pic);
            iv_play = getView(R.id.iv_play);
            rl_video = getView(R.id.rl_video);
            tv_more = getView(R.id.tv_more);
            iv_tv_more = getView(R.id.iv_tv_more);
        }
    }
}
