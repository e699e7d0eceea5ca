/*
 * Binds a header row, chosen for String items, that applies a night-mode background and opens
 * CityChannelActivity with the isFromWeather extra set to true when tapped.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.matrix;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.home.news.channel.city.CityChannelActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class MatrixTopAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;
    private boolean isShowFollower = false;
    private OnCustomClickListener mListener;

    public MatrixTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public void setKeyWord(String key) {
        this.mKeyWord = key;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // String is final, so in practice this claims String items; like the other delegates, it
        // tests the item's runtime class.
        return items.get(position).getClass().isAssignableFrom(String.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BigPicViewHolder holder = new BigPicViewHolder(mInflater.inflate(R.layout.item_top_matrix, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payLoads) {
        String s = (String) items.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // The background color is reapplied on every bind so that a recycled holder follows the
        // current night-mode setting.
        if (ProjectApplication.isInNightMode()) {
            bigPicViewHolder.ll_parent.setBackgroundColor(mInflater.getContext().getResources().getColor(R.color.t303030));
        } else {
            bigPicViewHolder.ll_parent.setBackgroundColor(mInflater.getContext().getResources().getColor(R.color.transparent));
        }
        // The listener sits on the whole item view and takes its Context from that view rather
        // than from the inflater.
        bigPicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isFromWeather",true);
                intent.setClass(bigPicViewHolder.itemView.getContext(), CityChannelActivity.class);
                IntentUtil.startIntent(bigPicViewHolder.itemView.getContext(), intent);
            }
        });


    }


    static class BigPicViewHolder extends AbstractViewHolder {
        /**
         * Looked up once when the holder is built, since field initializers run after
         * super(itemView).
         */
        LinearLayout ll_parent = getView(R.id.ll_parent);


        public BigPicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
