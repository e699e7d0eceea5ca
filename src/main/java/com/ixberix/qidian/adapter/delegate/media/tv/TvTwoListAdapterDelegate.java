/*
 * Fills a list row that shows up to two child news items side by side, each with a rounded
 * picture, a title and a tap target. The row is chosen for NewsListBean items of list type 91. The
 * children come from that item's nested news list. Each view is created once in onCreateViewHolder
 * and filled again from the current item on every bind.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class TvTwoListAdapterDelegate extends AdapterDelegate<List> {

    public TvTwoListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Matches only when the item's runtime class is NewsListBean or one of its supertypes, so a
     * subclass of NewsListBean never matches, and its list type must be 91. Type 91 with another
     * class falls through to other delegates.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object items1 = items.get(position);
        if (items1.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) items1).getListType() == 91)
            return true;
        else
            return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_tv_two, parent
                , false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder itemHolder = (RecommendSubscriptionViewHolder) holder;

        NewsListBean newsListBean = (NewsListBean) items.get(position);


        // Child 0 goes to the left slot and child 1 to the right slot. Children from index 2 on
        // pass through the loop and set nothing. With a single child, the second slot keeps
        // whatever an earlier bind of this recycled holder put there.
        for (int i = 0; i < newsListBean.getmNewsList().size(); i++) {
            NewsListBean newsListBean1 = newsListBean.getmNewsList().get(i);
            if (i == 0) {
                // Each child needs at least one picture URL, because get(0) on an empty list
                // throws IndexOutOfBoundsException. The picture is sized before loading so the
                // placeholder fills the final shape.
                MyViewUtil.setViewHalfRatio(mInflater.getContext(), itemHolder.iv_pic_1, 8, 16, 9);
                MyGlideUtils.loadIvRoundRectFitBitmapWithHolder(mInflater.getContext(),
                        newsListBean1.getListPicUrl().get(0),
                        R.mipmap.bg_preloadbig, itemHolder.iv_pic_1, 5);
                itemHolder.tv_title_1.setText(newsListBean1.getTitle());
                // Tapping the whole left column, not just the picture, opens this child.
                NewsListUtil.setNewsJumpWithSearchOrHome(itemHolder.ll_1, newsListBean1, "", "");
            }
            if (i == 1) {
                MyViewUtil.setViewHalfRatio(mInflater.getContext(), itemHolder.iv_pic_2, 8, 16, 9);
                MyGlideUtils.loadIvRoundRectFitBitmapWithHolder(mInflater.getContext(),
                        newsListBean1.getListPicUrl().get(0),
                        R.mipmap.bg_preloadbig, itemHolder.iv_pic_2, 5);
                itemHolder.tv_title_2.setText(newsListBean1.getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(itemHolder.ll_2, newsListBean1, "", "");

            }
        }

    }

    /**
     * Holds the views of both slots, looked up once per inflated row so binds skip repeated
     * lookups.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {


        TextView tv_title_1;
        TextView tv_title_2;
        ImageView iv_pic_1;
        ImageView iv_pic_2;
        LinearLayout ll_1;
        LinearLayout ll_2;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            tv_title_1 = (TextView) getView(R.id.tv_title_1);
            tv_title_2 = (TextView) getView(R.id.tv_title_2);
            iv_pic_1 = (ImageView) getView(R.id.iv_pic_1);
            iv_pic_2 = (ImageView) getView(R.id.iv_pic_2);
            ll_1 = (LinearLayout) getView(R.id.ll_1);
            ll_2 = (LinearLayout) getView(R.id.ll_2);

        }
    }

}
