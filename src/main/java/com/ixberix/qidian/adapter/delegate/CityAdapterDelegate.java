/*
 * Shows a city channel entry bar for list items whose toString() equals "CityAdapterDelegate". A
 * tap on the bar's title opens CityChannelActivity.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.module.home.news.channel.city.CityChannelActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

/**
 * 城市频道入口
 */

public class CityAdapterDelegate extends AdapterDelegate<List> {
    public static final String TAG = "CityAdapterDelegate";


    public CityAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        // Matches on the item's text, so a plain String "CityAdapterDelegate" placed in the list
        // selects this row.
        if (TextUtils.equals(obj.toString(),"CityAdapterDelegate")){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CityViewHolder cityViewHolder =new CityViewHolder(mInflater.inflate(R.layout.item_newslist_city_bar, parent, false));
        return cityViewHolder;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final CityViewHolder cityViewHolder = (CityViewHolder) holder;

        // Only the title view is clickable, not the whole row. Each bind replaces the previous
        // listener.
        cityViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(cityViewHolder.itemView.getContext(), CityChannelActivity.class);
            }
        });
    }



    /**
     * Caches the title view found in the constructor.
     */
    static class CityViewHolder extends AbstractViewHolder {
        public TextView tv_title;

        public CityViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)getView(R.id.tv_title);

        }
    }


}
