/*
 * Renders a NewsListBean as a card holding a title, an optional date, a time, a name, a rounded
 * first picture, an icon, and state-dependent badges. isForViewType accepts every NewsListBean
 * except one titled "123". onBindViewHolder fills the card and wires a click through NewsListUtil.
 * The badge views are chosen by the bean's state, 0, 1 or 2.
 */
package com.ixberix.qidian.adapter.delegate.online;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class HuiKanDateDelegate extends AdapterDelegate<List> {

    public static final String TAG = "PushDateDelegate";
    public boolean show = false;


    public HuiKanDateDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * 重写isForViewType()方法，只需保证正确的判断当前item对应此Delegate
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        if (item != null && item.getClass().isAssignableFrom(NewsListBean.class)) {
            // A null title throws a NullPointerException here. Every other non-null NewsListBean
            // is claimed by this delegate.
            if (((NewsListBean) item).getTitle().equals("123")) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void setShowTime(boolean show) {

        this.show = show;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_huikan_date, parent, false));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder detailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsListBean listBean = (NewsListBean) items.get(position);
        detailTitleHolder.tv_title.setText(listBean.getTitle());
        // Only a null date hides tv_date. An empty string still leaves it VISIBLE with blank text.
        if (listBean.getViewDate() != null) {
            detailTitleHolder.tv_date.setVisibility(View.VISIBLE);
            detailTitleHolder.tv_date.setText(listBean.getViewDate());
        } else {
            detailTitleHolder.tv_date.setVisibility(View.GONE);
        }
        detailTitleHolder.tv_time.setText(listBean.getViewTime());
        detailTitleHolder.tv_title.setText(listBean.getTitle());

        // An empty or null name clears tv_name.
        if (!TextUtils.isEmpty(listBean.getmName())) {
            detailTitleHolder.tv_name.setText(listBean.getmName());
        } else {
            detailTitleHolder.tv_name.setText("");
        }
        String picUrl = "";
        // Only the first picture is used. A null or empty list leaves the URL empty.
        if (listBean.getListPicUrl() != null && !listBean.getListPicUrl().isEmpty()) {
            picUrl = listBean.getListPicUrl().get(0);
        }
        // Both the picture and the root layout are sized through MyViewUtil before the image is
        // loaded into iv_pic.
        MyViewUtil.setViewRatio(mInflater.getContext(), detailTitleHolder.iv_pic, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), detailTitleHolder.rl_root, 16, 16, 9);
        // An empty picUrl is still passed to the loader along with the bg_preloadbig placeholder
        // and corner value 10. The icon, by contrast, is loaded straight through Glide.
        MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, detailTitleHolder.iv_pic, 10);
        Glide.with(mInflater.getContext()).load(listBean.getmIcon()).into(detailTitleHolder.iv_icon);
        // Empty strings are passed as the search and home arguments for the click navigation.
        NewsListUtil.setNewsJumpWithSearchOrHome(detailTitleHolder.itemView, listBean, "", "");
        // State 0 shows tv_yugao and puts the start time in tv_max. State 1 shows only tv_type.
        // State 2 shows only tv_back. tv_type becomes INVISIBLE rather than GONE, so it keeps its
        // space. Any other state changes no visibility, so a recycled holder keeps the badges from
        // its previous item.
        switch (listBean.getState()) {
            case 0:
                detailTitleHolder.tv_yugao.setVisibility(View.VISIBLE);
                detailTitleHolder.tv_type.setVisibility(View.INVISIBLE);
                detailTitleHolder.tv_back.setVisibility(View.GONE);
                detailTitleHolder.tv_max.setVisibility(View.VISIBLE);
                detailTitleHolder.tv_max.setText(listBean.getmStartTime());
                break;
            case 1:
                detailTitleHolder.tv_yugao.setVisibility(View.GONE);
                detailTitleHolder.tv_type.setVisibility(View.VISIBLE);
                detailTitleHolder.tv_back.setVisibility(View.GONE);
                detailTitleHolder.tv_max.setVisibility(View.GONE);
                break;
            case 2:
                detailTitleHolder.tv_yugao.setVisibility(View.GONE);
                detailTitleHolder.tv_type.setVisibility(View.INVISIBLE);
                detailTitleHolder.tv_back.setVisibility(View.VISIBLE);
                detailTitleHolder.tv_max.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds its views with findViewById once, when the holder is created.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_date;
        TextView tv_time;
        TextView tv_title;
        ImageView iv_pic;
        RelativeLayout rl_root;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_type;
        TextView tv_back;
        TextView tv_yugao;
        TextView tv_max;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_back = (TextView) itemView.findViewById(R.id.tv_back);
            tv_yugao = (TextView) itemView.findViewById(R.id.tv_yugao);
            tv_max = (TextView) itemView.findViewById(R.id.tv_max);
        }
    }

}
