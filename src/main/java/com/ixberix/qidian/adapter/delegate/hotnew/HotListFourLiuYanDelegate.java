/*
 * Renders the list-type-252 row as four image tiles. Each tile opens its own news target through
 * NewsListUtil's search-or-home jump with the label "热线". The adapter picks this delegate in
 * isForViewType and inflates item_hotlist_liuyan in onCreateViewHolder. onBindViewHolder reads the
 * four child beans from getmNewsList on the row's NewsListBean. setListener and
 * setOnCustomClickListener both write the same listener field, so whichever is called last wins.
 */
package com.ixberix.qidian.adapter.delegate.hotnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class HotListFourLiuYanDelegate extends AdapterDelegate<List> {
    public static final String TAG = "HotListLiuYanDelegate";
    public   NewsDetailNewFragment newsDetailNewFragment;
    public  NewsDetailBean newsDetailBean;

    public HotListFourLiuYanDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List item, int position) {
        Object mItems = item.get(position);
        // A null entry is checked first and yields false, not an exception. The class test then
        // passes for NewsListBean or its supertypes, but not for a subclass of it.
        return mItems != null && mItems.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) mItems).getListType() == 252;
    }

    private OnCustomClickListener onCustomClickListener;

    public void setListener(OnCustomClickListener listener) {
        this.onCustomClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotlist_liuyan, parent, false));
    }

    @Override
    protected void onBindViewHolder(List item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsListBean newsListBean1 = (NewsListBean) item.get(position);
        List<NewsListBean> mNewsList = newsListBean1.getmNewsList();

        // The tiles are filled only when there are exactly four children. A null list or any other
        // count leaves the tiles untouched, so a recycled holder keeps the previous row's images
        // and click targets. Each child needs at least one picture URL, because get(0) is read.
        if (mNewsList != null && mNewsList.size() > 0 && mNewsList.size() == 4) {
            //我要留言
            MyGlideUtils.loadIv(mInflater.getContext(), mNewsList.get(0).getListPicUrl().get(0), newsDetailTitleHolder.iv_woyao);
            // Position in the child list alone decides the tile. Indexes 0 to 3 go to iv_woyao,
            // iv_chaxun, iv_zuixin and iv_huifu in turn, so the list order must follow that order.
            NewsListUtil.setNewsJumpWithSearchOrHome(newsDetailTitleHolder.iv_woyao, mNewsList.get(0), "", "热线");
            //查询留言
            MyGlideUtils.loadIv(mInflater.getContext(), mNewsList.get(1).getListPicUrl().get(0), newsDetailTitleHolder.iv_chaxun);
            NewsListUtil.setNewsJumpWithSearchOrHome(newsDetailTitleHolder.iv_chaxun, mNewsList.get(1), "", "热线");
            //最新留言
            MyGlideUtils.loadIv(mInflater.getContext(), mNewsList.get(2).getListPicUrl().get(0), newsDetailTitleHolder.iv_zuixin);
            NewsListUtil.setNewsJumpWithSearchOrHome(newsDetailTitleHolder.iv_zuixin, mNewsList.get(2), "", "热线");
            //最新回复
            MyGlideUtils.loadIv(mInflater.getContext(), mNewsList.get(3).getListPicUrl().get(0), newsDetailTitleHolder.iv_huifu);
            NewsListUtil.setNewsJumpWithSearchOrHome(newsDetailTitleHolder.iv_huifu, mNewsList.get(3), "", "热线");
        }

        // 留言进度点击
        newsDetailTitleHolder.rl_liuyanjindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Holds the four tile images and four row containers. rl_liuyanjindu is looked up under the id
     * rl_jindu, not under a matching name.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        RelativeLayout rl_woyaoliuyan, rl_zuixinliuyan, rl_zuixinhuifu, rl_liuyanjindu;
        ImageView iv_woyao,  iv_chaxun,  iv_zuixin,  iv_huifu;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            rl_zuixinliuyan = itemView.findViewById(R.id.rl_zuixinliuyan);
            rl_zuixinhuifu = itemView.findViewById(R.id.rl_zuixinhuifu);
            rl_woyaoliuyan = itemView.findViewById(R.id.rl_woyaoliuyan);
            rl_liuyanjindu = itemView.findViewById(R.id.rl_jindu);

            iv_woyao = itemView.findViewById(R.id.iv_woyao);
            iv_chaxun = itemView.findViewById(R.id.iv_chaxun);
            iv_zuixin = itemView.findViewById(R.id.iv_zuixin);
            iv_huifu = itemView.findViewById(R.id.iv_huifu);
        }
    }
}
