/*
 * Binds list items of type 122 to a one-line marquee row: the title goes into the MarqueeView at a
 * fixed 16 sp with a dark text colour, and the background image view is made the tap target
 * through NewsListUtil.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.MarqueeView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * 跑马灯样式
 */
public class NewsListScrollDelegate extends AdapterDelegate<List> {

    public static final String TAG = "NewsListScrollDelegate";

    public NewsListScrollDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Passes only when the item's class is NewsListBean itself and its list type is 122; a
     * subclass instance fails, because isAssignableFrom is asked of the item's class.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        //根据类型来判断生成哪一类View
        Object o = items.get(position);
        return o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 122;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new CityViewHolder(mInflater.inflate(R.layout.item_newslist_one_scroll, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        NewsListBean newsListBean = (NewsListBean) items.get(position);

        cityViewHolder.tv_text_1.setText(newsListBean.getTitle());
        // Size and colour are set again on every bind, so a recycled holder never keeps values
        // from another row.
        cityViewHolder.tv_text_1.setTextSize(16);
        cityViewHolder.tv_text_1.setTextStyle(newsListBean.getTitle());
        cityViewHolder.tv_text_1.setTextColor(Color.parseColor("#1A1F25"));
        // Tapping the background image, not the text, opens the item; both extra arguments are
        // empty strings.
        NewsListUtil.setNewsJumpWithSearchOrHome(cityViewHolder.iv_bg_1, //控件
                newsListBean,//新闻bean
                "",
                "");

    }

    //Adapter持有的ViewHolder
    static class CityViewHolder extends AbstractViewHolder {
        /**
         * Field initializers run right after super(itemView) returns, so these getView lookups see
         * the view handed to the base constructor.
         */
        public MarqueeView tv_text_1 = (MarqueeView) getView(R.id.tv_text_1);
        public LinearLayout ll_1 = (LinearLayout) getView(R.id.ll_1);
        public ImageView iv_bg_1 = (ImageView) getView(R.id.iv_bg_1);

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
