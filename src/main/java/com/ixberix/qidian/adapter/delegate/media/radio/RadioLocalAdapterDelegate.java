/*
 * Renders a radio channel group as one list row holding a three-column grid of channels. The
 * delegate claims RadioChannelListBean items, and each bind builds a fresh GridLayoutManager and
 * an inner ImageViewAdapter over the bean's list of NewsListBean entries. ImageViewAdapter is a
 * non-static inner class that uses the outer mInflater to inflate cells and to get the Context for
 * clicks, so it needs a delegate instance. Each cell shows the first picture URL and the title,
 * and opens its entry through NewsListUtil when tapped.
 */
package com.ixberix.qidian.adapter.delegate.media.radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.RadioChannelListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class RadioLocalAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RadioLocalAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
            // True when the item's runtime class is RadioChannelListBean or one of its supertypes,
            // because the call asks whether a RadioChannelListBean could be assigned to the item's
            // class.
            if (items.get(position).getClass().isAssignableFrom(RadioChannelListBean.class)) {
                return true;
            }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_radio_local, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final SmallPicViewHolder smallPicHolder = (SmallPicViewHolder) holder;
        RadioChannelListBean bean = (RadioChannelListBean) items.get(position);
        RecyclerView rv_grid = smallPicHolder.rv_grid;
        // A new layout manager and adapter are set on every bind, so a recycled row shows only the
        // current item's channels. With three columns, seven channels fill three rows and the last
        // row holds one.
        rv_grid.setLayoutManager(new GridLayoutManager(mInflater.getContext(),3));
        rv_grid.setAdapter(new ImageViewAdapter(bean.getList(),mInflater.getContext()));
        // The title bar is hidden when there are no channels. The grid adapter already reports
        // zero items for a null list, so the grid needs no extra guard.
        if (bean.getList() == null || bean.getList().size() == 0){
            smallPicHolder.rl_title.setVisibility(View.GONE);
        }else {
            smallPicHolder.rl_title.setVisibility(View.VISIBLE);
        }

    }


    static class SmallPicViewHolder extends AbstractViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so getView searches the inflated
         * item_radio_local layout.
         */
        TextView tv_title = (TextView) getView(R.id.tv_title);
        RecyclerView rv_grid = (RecyclerView) getView(R.id.rv_grid);
        TextView tv_more = (TextView) getView(R.id.tv_more);
        RelativeLayout rl_title = (RelativeLayout) getView(R.id.ll_title);

        SmallPicViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class ImageViewAdapter extends RecyclerView.Adapter{
        public List<NewsListBean> list;
        public Context context;
        public  ImageViewAdapter(List<NewsListBean> list,Context context){
            this.list=list;
            this.context=context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new CenterPicViewHolder(mInflater.inflate(R.layout.item_radio_channel, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // getItemCount returns zero for a null list, so RecyclerView only reaches this with a
            // non-null list and an index below its size.
            final NewsListBean listBean = list.get(i);
            CenterPicViewHolder holder = (CenterPicViewHolder) viewHolder;
            ImageView iv_pic = holder.iv_pic;
            TextView tv_title = holder.tv_title;
            TextView tv_type = holder.tv_type;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int width = mInflater.getContext().getResources().getDisplayMetrics().heightPixels;
            LogUtil.d("width = "+width);


            // Only the first picture URL is used, with bg_preloadbig as the placeholder. When
            // there are no URLs, no load is started for this cell.
            if (listBean.getListPicUrl() != null && listBean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(holder.itemView.getContext(), listBean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, iv_pic,10);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this cell's bean, so a tap opens the entry that was
                    // bound here.
                    NewsListUtil.setNewsJump(mInflater.getContext(),listBean);
                }
            });
            tv_title.setText(listBean.getTitle());
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    static class CenterPicViewHolder extends AbstractViewHolder {
        TextView tv_title = getView(R.id.tv_title);
        ImageView iv_pic = getView(R.id.iv_pic);
        ImageView iv_icon = getView(R.id.iv_icon);
        TextView tv_type = getView(R.id.tv_type);
        CenterPicViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
