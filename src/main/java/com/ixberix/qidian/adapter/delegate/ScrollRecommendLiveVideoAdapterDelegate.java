/*
 * Shows a "live preview" row for PrevLives items. A SkinSwitchTextView cycles through the upcoming
 * lives, and a label shows how many there are. Tapping the row header opens YuGaoActivity. Tapping
 * the switching text opens the intent of whichever entry the switcher reports as current, so the
 * click handler relies on getPosition indexing the same list passed to startPlay.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.PrevLives;
import com.ixberix.qidian.module.online.video.yugao.YuGaoActivity;
import com.ixberix.qidian.widget.skin.SkinSwitchTextView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

/**
 * 直播视频 预告
 */
public class ScrollRecommendLiveVideoAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    ViewPager viewPager;


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public ScrollRecommendLiveVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }



    /**
     * Claims PrevLives items, or items whose runtime class is a superclass of PrevLives, without
     * checking whether the list is empty.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        //检查是否属于该类型
        if (object.getClass().isAssignableFrom(PrevLives.class)) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //inflate
        View view = mInflater.inflate(R.layout.item_newslist_yugao, parent, false);
        //创建viewholder 传入view对象
        return new RecommendSubscriptionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {//绑定holder和数据

        //基本都是强制类型转换
        //不复用该holder
        holder.setIsRecyclable(false);
        // Holders are made non-recyclable before the cast, so each bound row keeps its own
        // switcher and listeners.
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        final PrevLives listBean = (PrevLives) items.get(position);
        final SkinSwitchTextView skinSwitchTextView = viewHolder.skinSwitchTextView;
        viewHolder.rl_yugao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(mInflater.getContext(),YuGaoActivity.class);
            }
        });
        // The same list drives both the switcher and the count label. For example, three entries
        // show "3场即将开始".
        skinSwitchTextView.startPlay(listBean.getList());

        viewHolder.tv_size.setText(listBean.getList().size()+"场即将开始");

        skinSwitchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("position =" + skinSwitchTextView.getPosition());
                // The switcher's current index is read at tap time, not bind time, so the opened
                // intent matches the entry visible when the user tapped.
                Intent intent = listBean.getList().get(skinSwitchTextView.getPosition()).getIntent(mInflater.getContext());
                IntentUtil.startIntent(mInflater.getContext(),intent);
            }
        });
    }


    /**
     * ViewHolder内部类，负责复用
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        SkinSwitchTextView skinSwitchTextView;
        RelativeLayout rl_yugao;
        TextView tv_size;


        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            skinSwitchTextView = itemView.findViewById(R.id.tv_switch);
            rl_yugao = itemView.findViewById(R.id.rl_yugao);
            tv_size = itemView.findViewById(R.id.tv_size);
        }


    }


}
