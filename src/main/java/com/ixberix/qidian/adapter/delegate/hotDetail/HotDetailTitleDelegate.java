/*
 * Binds the header row of a hot-detail page from an author bean: the title, author name, display
 * time, a subscribe label and a circular avatar loaded through MyGlideUtils. isForViewType claims
 * only author beans. onBindViewHolder sets all six views on each bind, so a reused holder shows
 * nothing from its previous item. The user type decides whether the subscribe label and the small
 * image under the avatar are shown.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailAuthorBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class HotDetailTitleDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";
    public NewsDetailNewFragment newsDetailNewFragment;
    private OnCustomClickListener onCustomClickListener;
    public NewsDetailBean newsDetailBean;

    public HotDetailTitleDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Matches author beans at any position; no type string is involved.
        return o != null && o.getClass().isAssignableFrom(NewsHotDetailAuthorBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsHotDetailAuthorBean authorBean = (NewsHotDetailAuthorBean) items.get(position);

        newsDetailTitleHolder.tv_title.setText(authorBean.getTitle());//标题
        newsDetailTitleHolder.tv_name.setText(authorBean.getName());//作者
        newsDetailTitleHolder.tv_info.setText(authorBean.getShowTime());
        newsDetailTitleHolder.tv_subscribe.setText(authorBean.getRight());//订阅
        // User type 0 hides the subscribe label; any other value, including a negative one, shows
        // it.
        if (authorBean.getUserType() == 0) {
            newsDetailTitleHolder.tv_subscribe.setVisibility(View.GONE);
        } else {
            newsDetailTitleHolder.tv_subscribe.setVisibility(View.VISIBLE);
        }
        // The same test drives the image under the avatar, so it and the subscribe label are
        // always shown or hidden together.
        if (authorBean.getUserType() == 0) {
            newsDetailTitleHolder.iv_man_bottom.setVisibility(View.GONE);
        } else {
            newsDetailTitleHolder.iv_man_bottom.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded circle-cropped, with bg_preload_head passed as the placeholder
        // resource.
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), authorBean.getAvatar(), newsDetailTitleHolder.iv_logo, R.mipmap.bg_preload_head);// 头像
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_info;
        TextView tv_subscribe;
        ImageView iv_logo;
        ImageView iv_man_bottom;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_subscribe = (TextView) itemView.findViewById(R.id.tv_subscribe);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            iv_man_bottom = (ImageView) itemView.findViewById(R.id.iv_man_bottom);
        }
    }
}
