/*
 * Renders the header card for a TV item: the current programme's name over a 16:9 picture, with a
 * play button and two more controls. It claims TVBean items. Each bind fills the card, remembers
 * the card's title view so setTitle can change the text later, and forwards taps on the play
 * button and both more controls to the OnCustomClickListener together with the row position.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.TVBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class TvTopAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Title view of the last bound card; it is null until the first bind.
     */
    private TextView tv_title;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public TvTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // True for an item whose class is TVBean or a supertype of it; instances of TVBean
        // subclasses are not claimed.
        if (items.get(position).getClass().isAssignableFrom(TVBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new H5ViewHolder(mInflater.inflate(R.layout.item_newslist_tv_top, parent, false));
    }

    /**
     * Before the first bind there is no view and the call does nothing; after that it changes only
     * the last bound card, and the next bind replaces the text again.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }

    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final TVBean tvBean = (TVBean) items.get(position);
        final H5ViewHolder viewHolder = (H5ViewHolder) holder;
        // Shows the play button again on every bind, even if it was hidden while the holder showed
        // another item.
        if (viewHolder.iv_play.getVisibility() == View.GONE) {
            viewHolder.iv_play.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_title.setText(tvBean.getNowPlayingName());
        tv_title = viewHolder.tv_title;
        // Both the container and the picture are sized to 16:9 before the image loads.
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 9);
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), tvBean.getOnlinePicurl(), viewHolder.iv_pic);
        viewHolder.iv_tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must run before any tap, because mListener is used without a null
                // check; the receiver tells the three controls apart by the view passed in.
                mListener.onCustomerListener(v, position);
            }
        });
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v, position);
            }
        });
        viewHolder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v, position);
            }
        });


    }

    static class H5ViewHolder extends AbstractViewHolder {
        /**
         * Field initialisers run after super(itemView), so each getView lookup happens once the
         * base constructor has finished with the item view.
         */
        public TextView tv_title = (TextView) getView(R.id.tv_title);


        public ImageView iv_pic = (ImageView) getView(R.id.iv_pic);


        public ImageView iv_play = (ImageView) getView(R.id.iv_play);
        public RelativeLayout rl_video = (RelativeLayout) getView(R.id.rl_video);
        public TextView tv_more = (TextView) getView(R.id.tv_more);
        public ImageView iv_tv_more = (ImageView) getView(R.id.iv_tv_more);

        public H5ViewHolder(View itemView) {
            super(itemView);
        }


    }

}
