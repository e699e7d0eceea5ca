/*
 * Renders the "recommended N items, tap to refresh" bar in the recommend list. The list item is a
 * String containing "refreshrecommend" followed by the count. Binding parses that count into the
 * label and forwards taps on the bar to the listener set through setListener, together with the
 * adapter position.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * 推荐列表刷新条
 */
public class RecommendRefreshAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RecommendRefreshAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Only plain String items whose text contains "refreshrecommend" are claimed. Other object
     * types, and other strings, fall through to other delegates.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // 检查是否属于该类型
        return items.get(position).getClass() == String.class && (items.get(position).toString().contains("refreshrecommend"));
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_newslist_recommend_refresh, parent, false);
        return new NoPicViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        NoPicViewHolder viewHolder = (NoPicViewHolder) holder;
        String obj = items.get(position).toString();

        LogUtil.d("item = " + obj);
        // Drops the first 16 characters, the length of "refreshrecommend", and parses the rest as
        // an int. For example, "refreshrecommend12" gives 12, shown as "已为您推荐12条新闻，点击刷新". Text
        // after that prefix that is not an integer makes parseInt throw.
        String number = obj.substring(16,obj.length());
        viewHolder.tv_1.setText("已为您推荐" + Integer.parseInt(number)+"条新闻，点击刷新");
        viewHolder.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener must be set before the bar is tapped. The listener receives the bar
                // view and the bound position.
                mListener.onCustomerListener(view, position);
            }
        });
    }

    static class NoPicViewHolder extends AbstractViewHolder {


        private final RelativeLayout rlRefresh;

        private TextView tv_1;

        public NoPicViewHolder(View itemView) {
            super(itemView);

            rlRefresh = itemView.findViewById(R.id.rl_refresh);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }

}
