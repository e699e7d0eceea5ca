/*
 * A grid adapter for a channel subscription screen, where header rows and channel rows share one
 * list and each kind is handled by a delegate registered under a fixed view type with its own span
 * size. A channel's isMine flag marks it as subscribed; channels without the flag count as
 * recommended. exchangePosition moves a channel within the list and swaps the flags when the
 * channel crosses between the two kinds. getMySubscribe and getRecommend read the flags back. The
 * channel delegate alone receives click and long-click listeners.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.NewsClassHeaderAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NewsClassSubscribeAdapterDelegate;
import com.ixberix.qidian.bean.ChannelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.OnCustomLongClickListener;

public class NewsSubscribeAdapter extends BaseListRecyclerAdapter {
    /**
     * Fixed view-type keys, used both as span-map keys and for comparison with manager results in
     * isHeader, getRecommend and getMySubscribe.
     */
    private static final int HEADER_ITEM = 9917;
    private static final int CLASS_ITEM = 9918;

    private NewsClassHeaderAdapterDelegate mClassHeaderAdapterDelegate;
    private NewsClassSubscribeAdapterDelegate mClassSubscribeAdapterDelegate;

    public NewsSubscribeAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        mClassHeaderAdapterDelegate = new NewsClassHeaderAdapterDelegate(layoutInflater);
        mManager.addDelegate(HEADER_ITEM, mClassHeaderAdapterDelegate);

        mClassSubscribeAdapterDelegate = new NewsClassSubscribeAdapterDelegate(layoutInflater);
        mManager.addDelegate(CLASS_ITEM, mClassSubscribeAdapterDelegate);

        // A header takes 4 spans and a channel takes 1, so in a 4-column grid a header fills a
        // whole row and four channels share one.
        mSpanMap.put(HEADER_ITEM, 4);
        mSpanMap.put(CLASS_ITEM, 1);
    }

    @Override
    public void setListener(OnCustomClickListener l) {
        super.setListener(l);
        if (mClassSubscribeAdapterDelegate != null) {
            mClassSubscribeAdapterDelegate.setListener(l);
        }

    }

    @Override
    public void setLongClickListener(OnCustomLongClickListener l) {
        if (mClassSubscribeAdapterDelegate != null) {
            mClassSubscribeAdapterDelegate.setOnLongClickListener(l);
        }
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }


//在这个类主要是用了方法交换两个条目的位置
//首先获取到这两个条目的具体的对象src和dst。
//若两者isMine不同，则互换两者的isMine
//然后遍历集合，[srcPosition,dstPosition)区间条目依次前移
//(dstPosition,srcPosition]区间条目依次后移
//最后，将原始的srcPosition位置条目存放在dstPosition处。
    public void exchangePosition(int srcPosition, int dstPosition) {
        // Both positions must hold ChannelBean items or the cast throws; the moves below change
        // mList in place.
        ChannelBean src = (ChannelBean) getItem(srcPosition);
        ChannelBean dst = (ChannelBean) getItem(dstPosition);

        // Flags are swapped only when they differ: a subscribed src dropped onto a recommended dst
        // becomes recommended while dst becomes subscribed. If both flags match, nothing changes.
        if (src.isMine() && !dst.isMine()) {
            src.setMine(false);
            dst.setMine(true);
        }else if (!src.isMine() && dst.isMine()) {
            src.setMine(true);
            dst.setMine(false);
        }

        // Neighbour swaps move the item one step at a time: for src 2 and dst 5, swaps (2,3),
        // (3,4) and (4,5) put the item at 5, and the items from 3 to 5 each shift up to 2 to 4.
        if(srcPosition < dstPosition){
            for (int i = srcPosition; i<dstPosition;i++){
                Collections.swap(mList, i, i+1);
            }
        }else {
            // For src 5 and dst 2, swaps (5,4), (4,3) and (3,2) bring the item to 2, and the items
            // from 2 to 4 each shift down to 3 to 5.
            for (int i = srcPosition;i>dstPosition;i--){
                Collections.swap(mList,i,i-1);
            }
        }
        // One move notification matches the net effect of the swap loop.
        notifyItemMoved(srcPosition, dstPosition);
    }

    public boolean isHeader(int dstPosition) {
        // A null or empty list returns true without consulting the manager.
        if (mList == null || mList.isEmpty()) {
            return true;
        }
        return HEADER_ITEM == mManager.getItemViewType(mList, dstPosition);
    }

    public List<ChannelBean> getRecommend() {
        List<ChannelBean> recommendLists = new ArrayList<>();
        // The view-type test skips header rows before the cast, so only channels with isMine false
        // are collected, in list order.
        for (int i = 0; i < getItemCount(); i++) {

            if(CLASS_ITEM==mManager.getItemViewType(mList, i)){
                ChannelBean channelBean = (ChannelBean) getItem(i);
                if(!channelBean.isMine()){
                    recommendLists.add(channelBean);
                }
            }
        }
        return recommendLists;
    }

    public List<ChannelBean> getMySubscribe() {
        // This is the same scan as getRecommend with the flag test inverted.
        List<ChannelBean> recommendLists = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if(CLASS_ITEM==mManager.getItemViewType(mList, i)){
                ChannelBean channelBean = (ChannelBean) getItem(i);
                if(channelBean.isMine()){
                    recommendLists.add(channelBean);
                }
            }
        }
        return recommendLists;

    }

    //已订阅数量加一
    public int getLastPosition(){
        // With three subscribed channels this returns 4; the whole list is rescanned on each call.
        int lastPosition=getMySubscribe().size()+1;
        return lastPosition;
    }
}
