/*
 * Renders a row of list type 111 as a horizontal RecyclerView of news cards. Each bind takes the
 * bean's sub-list and builds a new horizontal LinearLayoutManager and a new BaseQuickAdapter over
 * it. The adapter fills each card with its title and first picture, and makes the picture open
 * that item's news target.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * 横向滑动的新闻列表
 */

public class MoreItemAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    ViewPager viewPager;

    public MoreItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * Matches only NewsListBean instances whose list type is 111.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        if (object.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean bean = (NewsListBean) object;
            if (bean.getListType() == 111) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_moreitem, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        // Marks the holder non-recyclable, so its nested list stays with this row.
        viewHolder.setIsRecyclable(false);
        NewsListBean bean = (NewsListBean) items.get(position);
        List<NewsListBean> list = bean.getmNewsList();

        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
        // Without this the manager would lay the cards out vertically, its default orientation.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvCity.setLayoutManager(mLayoutManager);

        // A fresh adapter on every bind; the bean's sub-list becomes the adapter's data.
        ListImageAdapterAdapter mAdapter = new ListImageAdapterAdapter(R.layout.item_more_item_list, list);
        viewHolder.rvCity.setAdapter(mAdapter);

    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        RecyclerView rvCity;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            rvCity = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }


    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
        public List<NewsListBean> list;

        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            list = data;
        }

        /**
         * BaseQuickAdapter calls this once per card. Only the picture gets the jump; the title
         * just shows text. Expects at least one picture URL and loads the first into the card's
         * image with Glide.
         */
        @Override
        protected void convert(BaseViewHolder helper, final NewsListBean item) {
            LogUtil.d("set title " + item.getTitle());
            final ImageView iv_img = helper.getView(R.id.iv_pic);
            final TextView tv_title = helper.getView(R.id.tv_title);
            NewsListUtil.setNewsJump(iv_img, item);
            tv_title.setText(item.getTitle());
            Glide.with(mContext).load(item.getListPicUrl().get(0)).into(iv_img);
        }
    }
}
