/*
 * Renders list rows of type 110 as up to four captioned pictures taken from the row's nested news
 * list. onBindViewHolder walks the entries in order and loads each of the first four into its slot
 * with its title and a tap target set through NewsListUtil.setNewsJump. It then uses visibility to
 * hide the slots that have no entry. Finally the row as a whole gets the listener given to
 * setListener, together with its position.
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

public class FourItemWithTitleAdapterDelegate extends AdapterDelegate<List> {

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

    public FourItemWithTitleAdapterDelegate(LayoutInflater inflater) {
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
        // Matches only NewsListBean rows of list type 110. The check runs from the element's
        // class, so subclass instances do not match.
        return obj.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 110;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_four_item_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean obj = (NewsListBean) data.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // Each index rewrites all four visibilities, so the last index reached decides the final
        // layout. With two entries, the pass for index 1 leaves rl_1 and rl_2 visible and rl_3 and
        // rl_4 gone. Entries past the fourth are skipped, leaving all four visible. An empty
        // nested list skips the loop, so a recycled holder keeps the visibility, pictures and
        // captions of the row it last showed.
        for (int j = 0; j < obj.getmNewsList().size(); j++) {

            if (j == 0) {
                // Only the first picture URL of an entry is used, so each shown entry needs a
                // non-empty picture list.
                String url = obj.getmNewsList().get(j).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_1);
                bigPicViewHolder.tv_1.setText(obj.getmNewsList().get(j).getTitle());
                // The tap target is the whole slot container, not only the picture, so tapping the
                // caption opens the same entry.
                NewsListUtil.setNewsJump(bigPicViewHolder.rl_1, obj.getmNewsList().get(j));
                bigPicViewHolder.rl_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_2.setVisibility(View.GONE);
                bigPicViewHolder.rl_3.setVisibility(View.GONE);
                bigPicViewHolder.rl_4.setVisibility(View.GONE);
            }
            if (j == 1) {
                String url = obj.getmNewsList().get(j).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_2);
                bigPicViewHolder.tv_2.setText(obj.getmNewsList().get(j).getTitle());
                NewsListUtil.setNewsJump(bigPicViewHolder.rl_2, obj.getmNewsList().get(j));
                bigPicViewHolder.rl_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_2.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_3.setVisibility(View.GONE);
                bigPicViewHolder.rl_4.setVisibility(View.GONE);
            }
            if (j == 2) {
                String url = obj.getmNewsList().get(j).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_3);
                bigPicViewHolder.tv_3.setText(obj.getmNewsList().get(j).getTitle());
                NewsListUtil.setNewsJump(bigPicViewHolder.rl_3, obj.getmNewsList().get(j));
                bigPicViewHolder.rl_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_2.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_3.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_4.setVisibility(View.GONE);
            }
            if (j == 3) {
                String url = obj.getmNewsList().get(j).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, bigPicViewHolder.iv_4);
                bigPicViewHolder.tv_4.setText(obj.getmNewsList().get(j).getTitle());
                NewsListUtil.setNewsJump(bigPicViewHolder.rl_4, obj.getmNewsList().get(j));
                bigPicViewHolder.rl_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_2.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_3.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_4.setVisibility(View.VISIBLE);
            }
        }


        // The row-level listener receives the outer bean and this adapter position rather than a
        // single entry.
        NewsListUtil.setLoseListener(bigPicViewHolder.itemView, obj, position, mListener);


    }

    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Looks up the row title plus four container, picture and caption views once per inflated row,
     * numbered 1 to 4 to match entries 0 to 3.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public TextView tv_title, tv_1, tv_2, tv_3, tv_4;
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
            tv_1 = (TextView) getView(R.id.tv_1);
            tv_2 = (TextView) getView(R.id.tv_2);
            tv_3 = (TextView) getView(R.id.tv_3);
            tv_4 = (TextView) getView(R.id.tv_4);

        }
    }

}
