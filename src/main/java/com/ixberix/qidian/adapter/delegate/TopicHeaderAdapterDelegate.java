/*
 * Binds a TopicHeaderBean to the topic's top bar, showing its title and summary and loading its
 * first picture. The item is chosen by class match in isForViewType and bound once per
 * onBindViewHolder call.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.TopicHeaderBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.StrParseUtil;

public class TopicHeaderAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;

    public TopicHeaderAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches items whose runtime class is TopicHeaderBean or one of its supertypes, because
        // isAssignableFrom is called on the item's class.
        if (items.get(position).getClass().isAssignableFrom(TopicHeaderBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopicHeaderHolder(mInflater.inflate(R.layout.item_topic_top_bar,
                parent, false));
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopicHeaderHolder topicHeaderHolder = (TopicHeaderHolder) holder;
        TopicHeaderBean topicHeaderBean = (TopicHeaderBean) items.get(position);
        topicHeaderHolder.tv_topic_title.setText(topicHeaderBean.getTitle());
        topicHeaderHolder.tv_summary.setText(topicHeaderBean.getSummary());

        // Only an exactly empty summary hides the view. equals is called on the summary, so the
        // bean must return a non-null summary here.
        if (topicHeaderBean.getSummary().equals("")){
            topicHeaderHolder.tv_summary.setVisibility(View.GONE);
        }

        // picUrl can hold several comma-separated URLs. Only the first is loaded, with
        // iv_preload_topic as the placeholder, so the split must yield at least one element.
        List<String> list = StrParseUtil.splitByOperator(topicHeaderBean.getPicUrl(), ",");
        MyGlideUtils.loadIv(mInflater.getContext(), list.get(0), R.mipmap.iv_preload_topic, topicHeaderHolder.iv_pic);

    }

    /**
     * Caches the title, summary and picture views looked up once from item_topic_top_bar.
     */
    static class TopicHeaderHolder extends AbstractViewHolder {
        private TextView tv_topic_title;
        private TextView tv_summary;
        private ImageView iv_pic;

        public TopicHeaderHolder(View itemView) {
            super(itemView);
            tv_topic_title = getView(R.id.tv_topic_title);
            tv_summary = getView(R.id.tv_summary);
            iv_pic = getView(R.id.iv_pic);
        }
    }
}
