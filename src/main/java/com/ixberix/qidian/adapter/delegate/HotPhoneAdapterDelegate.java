/*
 * Binds NewsListBean items with listType 9 to a hotline row. The row shows the title with the
 * current keyword highlighted, a summary, an optional source, a state label and the time without
 * seconds. NewsListUtil sets the title size, the jump on tap and the collect view. The keyword set
 * through setKeyWord is applied on every later bind, so it must be set before the list binds to
 * take effect.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class HotPhoneAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public HotPhoneAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only NewsListBean itself (not a subclass) with listType 9 matches. A null item throws
        // here.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean)o).getListType()==9;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HotPhoneViewHolder(mInflater.inflate(R.layout.item_newslist_hotphone, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean itemData = (NewsListBean) items.get(position);
        final HotPhoneViewHolder viewHolder = (HotPhoneViewHolder) holder;
        viewHolder.tv_title.setText(itemData.getTitle());
        // The plain text set first is then passed to setColorKeyWord with the current keyword.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, itemData.getTitle(),mKeyWord);
        viewHolder.tv_summary.setText(itemData.getSummary());
        // An empty or null source hides the view entirely rather than leaving a blank gap.
        if(!TextUtils.isEmpty(itemData.getFrom())){
            viewHolder.tv_from.setVisibility(View.VISIBLE);
            viewHolder.tv_from.setText(itemData.getFrom());
        }else{
            viewHolder.tv_from.setVisibility(View.GONE);
        }
        // Only states 4, 5 and 6 set a label: "待转达" (awaiting relay), "已转达" (relayed) and "已反馈"
        // (replied). Any other state leaves tv_state as it was.
        if(itemData.getState()==4 ){
            viewHolder.tv_state.setText("待转达");
        }else if(itemData.getState()==5){
            viewHolder.tv_state.setText("已转达");
        }else if(itemData.getState()==6){
            viewHolder.tv_state.setText("已反馈");
        }
        // Drop the trailing seconds from the time
        if(itemData.getCreateTime()!=null && itemData.getCreateTime().split(":").length>=2){
            // The last three characters are cut off. For example, "08:05:09" (length 8) becomes
            // substring(0, 5), which is "08:05".
            viewHolder.tv_time.setText(itemData.getCreateTime().substring(0,itemData.getCreateTime().length()-3));
        }
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);
        NewsListUtil.setNewsJump(viewHolder.itemView, itemData);
        NewsListUtil.setCollectView(viewHolder.itemView, position);
    }

    /**
     * Views are fetched once through AbstractViewHolder.getView when the holder is created.
     */
    static class HotPhoneViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_summary;
        public TextView tv_from;
        public TextView tv_state;
        public TextView tv_class;
        public TextView tv_time;


        public HotPhoneViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_summary = (TextView) getView(R.id.tv_summary);
            tv_from = (TextView) getView(R.id.tv_from);
            tv_state = (TextView) getView(R.id.tv_state);
            tv_class = (TextView) getView(R.id.tv_class);
            tv_time = (TextView) getView(R.id.tv_time);
        }
    }
}
