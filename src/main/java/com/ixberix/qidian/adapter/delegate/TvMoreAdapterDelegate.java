/*
 * Binds OldLives items as a section holding a nested two-column grid of news cards. On each bind,
 * the title row is shown or hidden from isShow. The nested RecyclerView then gets a new
 * GridLayoutManager and a new ImageViewAdapter over the item's list, so the grid is rebuilt from
 * the current data. ImageViewAdapter is an inner class, so it inflates its cards with this
 * delegate's mInflater. It binds each NewsListBean to a picture, an icon, a title and a source
 * name, and sets up its jump.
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

public class TvMoreAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    public TvMoreAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches items whose runtime class is OldLives or one of its supertypes.
        if (items.get(position).getClass().isAssignableFrom(OldLives.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_tv_more,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmallPicViewHolder smallPicViewHolder = (SmallPicViewHolder) holder;
        OldLives oldLives = (OldLives) items.get(position);
        RecyclerView rv_tv_more_grid = smallPicViewHolder.rv_grid;
        smallPicViewHolder.rl_title.setVisibility(oldLives.isShow() ? View.VISIBLE : View.GONE);

        // A fresh layout manager and adapter are set on every bind, because the holder and its
        // nested RecyclerView may be recycled for another OldLives item.
        rv_tv_more_grid.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
        rv_tv_more_grid.setAdapter(new ImageViewAdapter(oldLives.getList(), mInflater.getContext()));
    }

    /**
     * rl_title is looked up by the ll_title id and only toggles the title row's visibility; the
     * other views are cached but not set here.
     */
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
            rl_title = getView(R.id.ll_title);
        }
    }

    /**
     * Non-static so it can use the enclosing delegate's mInflater. The list field holds the
     * reference passed in, so getItemCount follows that list's current size.
     */
    public class ImageViewAdapter extends RecyclerView.Adapter {
        public List<NewsListBean> list;
        public Context context;

        public ImageViewAdapter(List<NewsListBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new CenterPicViewHolder(mInflater.inflate(R.layout.item_online_recommend_huikan_list,
                    viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            NewsListBean bean = list.get(i);
            CenterPicViewHolder centerPicViewHolder = (CenterPicViewHolder) viewHolder;
            ImageView iv_pic = centerPicViewHolder.iv_pic;
            ImageView iv_icon = centerPicViewHolder.iv_icon;
            TextView tv_title = centerPicViewHolder.tv_title;
            TextView tv_from = centerPicViewHolder.tv_from;
            NewsListUtil.setNewsJump(viewHolder.itemView, bean);

            // The cover is loaded only when there is at least one picture URL, using the first one
            // with radius 10 and the bg_preloadbig placeholder.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(centerPicViewHolder.itemView.getContext(),
                                bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, iv_pic, 10);
            }
            // The icon is loaded as a circle only when it is non-null; otherwise the image view is
            // left as it is.
            if (bean.getmIcon() != null) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getmIcon(), iv_icon);
            }
            tv_title.setText(bean.getTitle());
            tv_from.setText(bean.getmName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Caches the four views of one grid card from item_online_recommend_huikan_list.
     */
    static class CenterPicViewHolder extends AbstractViewHolder {
        TextView tv_title;
        ImageView iv_pic;
        ImageView iv_icon;
        TextView tv_from;

        CenterPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_pic = getView(R.id.iv_pic);
            iv_icon = getView(R.id.iv_icon);
            tv_from = getView(R.id.tv_from);
        }
    }
}
