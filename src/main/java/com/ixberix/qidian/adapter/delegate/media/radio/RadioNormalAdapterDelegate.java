/*
 * Binds one radio programme row for NewsListBean items: the title, the description, an episode
 * line and a rounded cover picture. The row's tap behaviour is handed to NewsListUtil. Views come
 * from the holder's field lookups, so binding is plain assignment.
 */
package com.ixberix.qidian.adapter.delegate.media.radio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class RadioNormalAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RadioNormalAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // True when the item's class is NewsListBean or one of its supertypes.
        if (items.get(position).getClass().isAssignableFrom(NewsListBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_radio_normal, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final SmallPicViewHolder smallPicHolder = (SmallPicViewHolder) holder;
        NewsListBean bean = (NewsListBean) items.get(position);
        smallPicHolder.tv_title.setText(bean.getTitle());
        smallPicHolder.tv_des.setText(bean.getNewsDescription());
        // Builds the text 更新至N期 ("updated to episode N") from the episode value, so 12 gives
        // 更新至12期.
        smallPicHolder.tv_es.setText("更新至"+bean.getNewsEpisode()+"期");
        // The whole row view is passed, so NewsListUtil handles a tap anywhere on the row for this
        // bean.
        NewsListUtil.setNewsJump(smallPicHolder.itemView,bean);
        // Only the first cover URL is loaded, with bg_preloadbig as the placeholder. When there
        // are no URLs, no load starts.
        if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(smallPicHolder.itemView.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, smallPicHolder.iv_icon,10);
        }
    }



    static class SmallPicViewHolder extends AbstractViewHolder {
        /**
         * These lookups run after super(itemView), so they search the inflated item_radio_normal
         * layout.
         */
        ImageView iv_icon = getView(R.id.iv_icon);
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_des = getView(R.id.tv_des);
        TextView tv_es = getView(R.id.tv_es);

        SmallPicViewHolder(View itemView) {
            super(itemView);
        }
    }

}
