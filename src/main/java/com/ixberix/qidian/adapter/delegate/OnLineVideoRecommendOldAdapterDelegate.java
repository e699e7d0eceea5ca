/*
 * Renders an OldLives entry as a row holding a two-column grid of news items. The outer delegate
 * picks OldLives entries and inflates the row into SmallPicViewHolder. On each bind it toggles the
 * title bar and attaches a fresh GridLayoutManager and ImageViewAdapter over the entry's list.
 * ImageViewAdapter is an inner class that uses the outer mInflater; it inflates each cell into
 * CenterPicViewHolder and fills the cover, avatar, title and source name.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.OldLives;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class OnLineVideoRecommendOldAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoRecommendOldAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Selection is by class alone, with no list-type test. It matches when OldLives can be
        // assigned to the entry's runtime class, and a null entry would throw.
        if (items.get(position).getClass().isAssignableFrom(OldLives.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_online_recommend_huikan, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmallPicViewHolder smallPicHolder = (SmallPicViewHolder) holder;
        OldLives newsListBean = (OldLives) items.get(position);
        RecyclerView rv_grid = smallPicHolder.rv_grid;

        // isShow decides the title bar, and both outcomes are set so a recycled row never keeps
        // the old state.
        smallPicHolder.rl_title.setVisibility(newsListBean.isShow() ? View.VISIBLE : View.GONE);
        // A new layout manager and adapter are attached on every bind, so a recycled row drops the
        // previous entry's grid. With two columns, five items fill three rows.
        rv_grid.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
        rv_grid.setAdapter(new ImageViewAdapter(newsListBean.getList(), mInflater.getContext()));
    }


    /**
     * Non-static so it can reach the outer delegate's mInflater. One instance is created per bound
     * OldLives row and holds that row's list.
     */
    public class ImageViewAdapter extends RecyclerView.Adapter {
        public List<NewsListBean> list;//集合
        public Context context;//上下文对象

        public ImageViewAdapter(List<NewsListBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // There is only one cell type, so the view type argument is not consulted.
            return new CenterPicViewHolder(mInflater.inflate(R.layout.item_online_recommend_huikan_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            NewsListBean bean = list.get(i);
            CenterPicViewHolder holder = (CenterPicViewHolder) viewHolder;
            ImageView iv_pic = holder.iv_pic;
            ImageView iv_icon = holder.iv_icon;
            TextView tv_title = holder.tv_title;
            TextView tv_from = holder.tv_from;

            // The jump is attached first, before any content is filled, using the cell's own
            // NewsListBean.
            NewsListUtil.setNewsJump(viewHolder.itemView, bean);

            // A cover is loaded only when the list has at least one URL, and index 0 is used with
            // bg_preloadbig as the placeholder.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(holder.itemView.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, iv_pic, 10);
            }
            // A null icon skips the load, leaving iv_icon as the recycled cell last showed it.
            if (bean.getmIcon() != null) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getmIcon(), iv_icon);
            }
            tv_title.setText(bean.getTitle());

            // The name is set unconditionally, so every bind replaces the text of a reused cell.
            tv_from.setText(bean.getmName());
        }

        //返回个数
        @Override
        public int getItemCount() {
            // The size is read directly from the list, so the list passed to the constructor must
            // be non-null once the adapter is attached.
            return list.size();
        }
    }

    static class SmallPicViewHolder extends AbstractViewHolder {
        TextView tv_title;
        RecyclerView rv_grid;
        TextView tv_more;
        RelativeLayout rl_title;

        SmallPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            rv_grid = getView(R.id.rv_grid);
            tv_more = getView(R.id.tv_more);
            // rl_title holds the view with id ll_title, which is the bar that isShow toggles in
            // the outer bind.
            rl_title = getView(R.id.ll_title);
        }

    }

    static class CenterPicViewHolder extends AbstractViewHolder {
        TextView tv_title;
        ImageView iv_pic, iv_icon;
        TextView tv_from;

        /**
         * The four views are looked up once when a cell is inflated and reused for every item
         * bound into it.
         */
        CenterPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_pic = getView(R.id.iv_pic);
            iv_icon = getView(R.id.iv_icon);
            tv_from = getView(R.id.tv_from);
        }

    }
}
