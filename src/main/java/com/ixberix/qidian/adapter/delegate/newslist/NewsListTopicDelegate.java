/*
 * Renders a feed row for beans whose list type is 107: a title that opens the bean on tap, above a
 * vertical list of the bean's child news items. onBindViewHolder sets the title and the tap
 * handler on the top area, then initCenter gives the row's inner RecyclerView a new layout manager
 * and adapter built from the bean's child list. The inner adapter draws each child with its title,
 * date and marks, an optional rounded thumbnail and its own tap handler.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class NewsListTopicDelegate extends AdapterDelegate<List> {

    public NewsListTopicDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private String mKeyWord;

    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object obj = items.get(position);
        // Matches when the item's class is NewsListBean or a supertype of it and the list type is
        // 107; getClass requires a non-null item at this position.
        return obj.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 107;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_topic_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The casts rely on isForViewType having matched this position with this delegate.
        NewsListBean bean = (NewsListBean) items.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        bigPicViewHolder.tv_title.setText(bean.getTitle());
        NewsListUtil.setNewsJump(bigPicViewHolder.ll_top, bean);
        initCenter(bigPicViewHolder, bean);
    }


    /**
     * Looks up the title, parent container, tappable top area and inner list once, when the holder
     * is created.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public TextView tv_title;
        public LinearLayout ll_parent;

        public LinearLayout ll_top;
        public RecyclerView rv_pic;


        public BigPicViewHolder(View view) {
            super(view);

            tv_title = (TextView) getView(R.id.tv_title);
            ll_parent = (LinearLayout) getView(R.id.ll_parent);
            ll_top = (LinearLayout) getView(R.id.ll_top);
            rv_pic = (RecyclerView) getView(R.id.rv_pic);
        }
    }


    /**
     * 初始化内部新闻列表
     */
    private void initCenter(BigPicViewHolder bigPicViewHolder, NewsListBean newsListBean) {
        // A new layout manager and adapter are set on every bind, so a reused holder shows this
        // bean's children and none from the bean it showed before.
        bigPicViewHolder.rv_pic.setLayoutManager(new LinearLayoutManager(mInflater.getContext()));
        ListImageAdapterAdapter adapter = new ListImageAdapterAdapter(R.layout.item_newslist_topic_inner_list, newsListBean.getmNewsList());
        bigPicViewHolder.rv_pic.setAdapter(adapter);


    }


    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

        /**
         * Holds the same list reference that was passed to the base adapter.
         */
        public List<NewsListBean> list;

        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsListBean item) {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            RelativeLayout rl_small_video = helper.getView(R.id.rl_small_video);
            LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_time = helper.getView(R.id.tv_num);
            // Text size is applied to the title before its text is set.
            NewsListUtil.setNewsTitleTextSize(tv_title);
            NewsListUtil.setNewsDate(tv_time, item.getCreateTime());
            // The bottom bar is made visible on every bind because item views are reused.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
            NewsListUtil.setNewsListMark(helper.itemView, item.getNewsListMarkArr());

            List<String> strList = item.getListPicUrl();
            // A null or empty picture list hides the whole image frame. Otherwise only the first
            // URL is loaded, with a placeholder and a corner value of 10.
            if (strList != null && !strList.isEmpty()) {//有图
                rl_small_video.setVisibility(View.VISIBLE);
                String url = strList.get(0);
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), url, R.mipmap.bg_preloadbig, iv_pic, 10);
            } else//无图，屏蔽图框
            {
                rl_small_video.setVisibility(View.GONE);
            }


            // Each child row gets its own tap handler, with an empty string and a fixed tag string
            // passed to the shared helper.
            NewsListUtil.setNewsJumpWithSearchOrHome(helper.itemView, item, "", "头条<a>1");
        }
    }


}
