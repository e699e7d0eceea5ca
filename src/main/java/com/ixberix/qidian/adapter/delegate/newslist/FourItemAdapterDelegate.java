/*
 * Renders list rows of type 109 as a grid of up to four pictures under a single title, taking the
 * pictures from the row's nested news list. onBindViewHolder fills the slots in list order and
 * shows the title of the active entry. Picture taps go to the listener given to setListener,
 * together with the tapped view and the entry's id. setListener must be called before any picture
 * is tapped, since each tap calls mListener directly.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class FourItemAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mHome, mKeyWord;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setHome(String home) {
        mHome = home;
    }

    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

    public FourItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * 对应itemType
     *
     * @param data
     * @param position
     * @return
     */
    @Override
    protected boolean isForViewType(List data, int position) {
        Object obj = data.get(position);
        // Matches only NewsListBean rows of list type 109; subclass instances are not matched
        // because of the direction of the isAssignableFrom check.
        return obj.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 109;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_four_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(List data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean obj = (NewsListBean) data.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        String title = "";
        // Every slot is cleared first, so a recycled holder bound to a row with fewer entries
        // shows no stale picture and keeps no stale tap target. For example, with three entries
        // iv_4 stays empty and untappable.
        ImageView[] slots = {bigPicViewHolder.iv_1, bigPicViewHolder.iv_2, bigPicViewHolder.iv_3, bigPicViewHolder.iv_4};
        for (ImageView slot : slots) {
            slot.setImageDrawable(null);
            slot.setOnClickListener(null);
        }
        // Each entry's first picture URL is read before the index is checked, so even entries past
        // the fourth need a non-empty picture list. Those later entries get no slot but can still
        // set the title.
        for (int j = 0; j < obj.getmNewsList().size(); j++) {
            String url = obj.getmNewsList().get(j).getListPicUrl().get(0);
            // A per-iteration final copy lets each click listener capture its own entry.
            final NewsListBean listBean = obj.getmNewsList().get(j);
            // When several entries are active the last one wins; with none active the title stays
            // empty.
            if (obj.getmNewsList().get(j).isNewsActive()) {
                title = obj.getmNewsList().get(j).getTitle();
            }
            if (j == 0) {
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_1);
                bigPicViewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onCustomerListener(bigPicViewHolder.iv_1, listBean.getId());
                    }
                });
            }
            if (j == 1) {
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_2);
                bigPicViewHolder.iv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onCustomerListener(bigPicViewHolder.iv_2, listBean.getId());
                    }
                });
            }
            if (j == 2) {
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_3);
                bigPicViewHolder.iv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onCustomerListener(bigPicViewHolder.iv_3, listBean.getId());
                    }
                });
            }
            if (j == 3) {
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_4);
                bigPicViewHolder.iv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onCustomerListener(bigPicViewHolder.iv_4, listBean.getId());
                    }
                });
            }
        }
        bigPicViewHolder.tv_title.setText(title);

        // The row-level listener receives the outer bean and this adapter position rather than a
        // single entry.
        NewsListUtil.setLoseListener(bigPicViewHolder.itemView, obj, position, mListener);


    }

    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Looks up the title, four container layouts and four picture slots once per inflated row;
     * only the pictures and the title are bound by this delegate.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public TextView tv_title;
        public RelativeLayout rl_1, rl_2, rl_3, rl_4;
        public ImageView iv_1, iv_2, iv_3, iv_4;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            rl_1 = (RelativeLayout) getView(R.id.rl_1);
            rl_2 = (RelativeLayout) getView(R.id.rl_2);
            rl_3 = (RelativeLayout) getView(R.id.rl_3);
            rl_4 = (RelativeLayout) getView(R.id.rl_4);
            iv_1 = (ImageView) getView(R.id.iv_1);
            iv_2 = (ImageView) getView(R.id.iv_2);
            iv_3 = (ImageView) getView(R.id.iv_3);
            iv_4 = (ImageView) getView(R.id.iv_4);
        }
    }

}
