/*
 * Renders a NewsListBean row with list type 112 as a trimmed title over a center-cropped
 * background image, with a select text. isForViewType picks the item, onCreateViewHolder inflates
 * the layout into a BigPicViewHolder, and onBindViewHolder fills it. The select text opens the
 * bean's jump target. The whole row gets a listener built from the bean, its position and the
 * OnCustomClickListener held at bind time, so setListener must be called before binding for that
 * listener to reach the row.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class SelectCityAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mHome;
    private String mKeyWord;

    private boolean showFrom=false;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setHome(String home) {
        this.mHome = home;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public SelectCityAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // True for a NewsListBean item whose list type is 112.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 112;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_select_city, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder baseHolder, List<Object> payloads) {
        NewsListBean listBean = (NewsListBean) items.get(position);

        BigPicViewHolder holder = (BigPicViewHolder) baseHolder;

        // Leading and trailing whitespace is trimmed before display, so padded titles still line
        // up.
        holder.tv_title.setText(listBean.getTitle().trim());

        // Assumes the picture list holds at least one URL; only the first one is loaded.
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(),listBean.getListPicUrl().get(0),holder.iv_bg);

        NewsListUtil.setNewsJump(holder.tv_select,listBean);
        // Passes the position captured at bind time, so the row listener reports the position the
        // row had when it was last bound.
        NewsListUtil.setLoseListener(holder.itemView, listBean, position, mListener);
    }


    static class BigPicViewHolder extends AbstractViewHolder {

        public TextView tv_title;
        public ImageView iv_bg;
        public TextView tv_select;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) this.getView(R.id.tv_title);
            iv_bg = (ImageView) this.getView(R.id.iv_bg);
            tv_select = (TextView) this.getView(R.id.tv_select);
        }
    }

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

}
