/*
 * Binds NewsListBean items whose list type is 11 as a topic news card with a title, an optional
 * topic label and a picture. Words in the title matching the app-wide search keywords are
 * coloured. Jump and collect behaviour on the card is set up through NewsListUtil, based on the
 * bean and the adapter position.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class TopicListAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;

    private boolean showFrom = false;
    private String mHome;

    public TopicListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Requires both a class match, where the item's class is NewsListBean or a supertype of
        // it, and listType 11; other NewsListBean types are left to other delegates.
        if (item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 11) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_topic,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        bigPicViewHolder.tv_title.setText(newsListBean.getTitle());
        // Colouring uses ProjectApplication.searchKeyWords, which is static, not the mKeyWord set
        // on this delegate.
        NewsListUtil.setColorKeyWord(bigPicViewHolder.tv_title, newsListBean.getTitle(), ProjectApplication.searchKeyWords);
        // Only an exact empty string hides the topic label; any other value, null included, makes
        // it visible and sets it as the text.
        if (TextUtils.equals("", newsListBean.getNewsListTypeExtra())){
            bigPicViewHolder.tv_topic_title.setVisibility(View.GONE);
        }else{
            bigPicViewHolder.tv_topic_title.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_topic_title.setText(newsListBean.getNewsListTypeExtra());
        }

        // Logs the mark cast to int, which drops any fractional part.
        LogUtil.d("big mark  =" + (int)newsListBean.getMark());
        NewsListUtil.setNewsListMark(bigPicViewHolder.itemView, newsListBean.getNewsListMarkArr());
        NewsListUtil.setNewsTitleTextSize(bigPicViewHolder.tv_title);

        List<String> picUrl = newsListBean.getListPicUrl();
        // The picture is loaded only when the URL list has at least one entry, and only its first
        // URL is used.
        if (picUrl != null && !picUrl.isEmpty()) {
            String url = picUrl.get(0);
            // A URL ending in .gif is loaded as an animated GIF; any other URL is loaded as a
            // rounded-corner bitmap with radius 10 and the topic_list_preload placeholder.
            if (url.endsWith(".gif")) {
                Glide.with(mInflater.getContext())
                        .asGif()
                        .load(url)
                        .into(bigPicViewHolder.iv_pic);
            } else {
                MyGlideUtils.loadIvRoundRectBitmapHolder(mInflater.getContext(), url, R.mipmap.topic_list_preload, bigPicViewHolder.iv_pic, 10);
            }
        }
        NewsListUtil.setNewsJump(bigPicViewHolder.itemView, newsListBean);
        NewsListUtil.setCollectView(bigPicViewHolder.itemView, position);
    }

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Caches all views of item_newslist_topic; tv_num, tv_from and tv_state are looked up but not
     * set by this delegate's bind.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_title, tv_topic_title;
        public TextView tv_num, tv_from, tv_state;
        public ImageView iv_pic;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_topic_title = getView(R.id.tv_topic_title);
            tv_num = getView(R.id.tv_num);
            tv_from = getView(R.id.tv_from);
            tv_state = getView(R.id.tv_state);
            iv_pic = getView(R.id.iv_pic);
        }
    }
}
