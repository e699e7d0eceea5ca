/*
 * Renders NewsOwnSubmitBean items whose news list type is 226 with the same item_hotline_my_submit
 * layout used for NewsListBean rows, showing only the bean's news title. isForViewType filters by
 * class and type, onCreateViewHolder inflates the row, and onBindViewHolder writes the title into
 * the holder's single text view.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsOwnSubmitBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class HotOwnSubAdapterDelegate extends AdapterDelegate<List> {


    private String mKeyWord;
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public HotOwnSubAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object listObject = items.get(position);
        // isAssignableFrom is true only for NewsOwnSubmitBean itself or its supertypes, so a
        // subclass instance is not claimed; a news list type other than 226 also returns false.
        if (listObject.getClass().isAssignableFrom(NewsOwnSubmitBean.class)) {
            NewsOwnSubmitBean bean = (NewsOwnSubmitBean) listObject;
            return bean.getNewsListType() == 226;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HotOwnSubAdapterDelegate.BigPicViewHolder(mInflater.inflate(R.layout.item_hotline_my_submit, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsOwnSubmitBean bean = (NewsOwnSubmitBean) items.get(position);
        HotOwnSubAdapterDelegate.BigPicViewHolder bigPicViewHolder = (HotOwnSubAdapterDelegate.BigPicViewHolder) holder;
        // This bean type exposes its title through getNewsTitle; each bind replaces the text left
        // by any earlier row in a reused holder.
        bigPicViewHolder.tv_text.setText(bean.getNewsTitle());
    }

    /**
     * Caches the row's one text view so later binds skip findViewById.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_text;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
