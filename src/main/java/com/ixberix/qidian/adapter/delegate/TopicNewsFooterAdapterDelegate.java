/*
 * Binds a TopicNewsFooterBean as the footer under a topic class's news. The footer text appears
 * only when the class has more than five news items. A click on the footer is forwarded, with the
 * position it was bound at, to the OnCustomClickListener set on this delegate.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.TopicNewsFooterBean;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class TopicNewsFooterAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener onCustomClickListener;

    public TopicNewsFooterAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches items whose runtime class is TopicNewsFooterBean or one of its supertypes.
        if (items.get(position).getClass().isAssignableFrom(TopicNewsFooterBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopicNewsFooterHolder(mInflater.inflate(R.layout.item_topic_class_footer,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopicNewsFooterHolder footerHolder = (TopicNewsFooterHolder) holder;
        TopicNewsFooterBean footerBean = (TopicNewsFooterBean) items.get(position);
        // The text is hidden at 5 or fewer news items and shown at 6 or more; for example, 5 hides
        // it and 6 shows the class's footName.
        if (footerBean.getTopicClassBean().getNewsNum() <= 5) {
            footerHolder.sk_text.setVisibility(View.GONE);
        } else {
            footerHolder.sk_text.setText(footerBean.getTopicClassBean().getFootName());
            footerHolder.sk_text.setVisibility(View.VISIBLE);
        }
        // The listener captures the position passed to this bind. setOnCustomClickListener must be
        // called before a click arrives, because the field is used directly.
        footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });

    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    static class TopicNewsFooterHolder extends AbstractViewHolder {

        private SkinTextView sk_text;

        public TopicNewsFooterHolder(View itemView) {
            super(itemView);
            sk_text = getView(R.id.sk_text);
        }

        /**
         * Only delegates to the base implementation.
         */
        @Override
        public void setData(int position) {
            super.setData(position);
        }
    }
}
