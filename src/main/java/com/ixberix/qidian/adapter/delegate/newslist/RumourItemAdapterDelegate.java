/*
 * Renders list items of type 97 as a card with a tappable header title and a vertical inner list
 * of entry titles, each of which opens its own entry. Each bind builds a new layout manager and
 * ListImageAdapterAdapter for the bean's entry list, and paints the card with a top-to-bottom
 * gradient from the bean's two colours.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

public class RumourItemAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Read by every inner row in convert and passed as the last argument of its click setup; it
     * applies to rows drawn after setHome is called.
     */
    private String home;
    ViewPager viewPager;
    private OnCustomClickListener mListener;

    public void setHome(String home) {
        this.home = home;
    }

    public RumourItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Claims only a bean whose own class NewsListBean can be assigned to and whose list type
        // is 97.
        return item.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) item).getListType() == 97;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_rumour, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder recommendSubscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Marks this holder as not recyclable, so RecyclerView will not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        NewsListBean bean = (NewsListBean) items.get(position);
        List<NewsListBean> list = bean.getmNewsList();
        recommendSubscriptionViewHolder.tv_top_name.setText(bean.getTitle());

        /**
         * 设置Adapter
         */
        LinearLayoutManager manager = new LinearLayoutManager(recommendSubscriptionViewHolder.itemView.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recommendSubscriptionViewHolder.rvCity.setLayoutManager(manager);

        ListImageAdapterAdapter adapter = new ListImageAdapterAdapter(R.layout.item_newslist_rumour_list_item, list);
        recommendSubscriptionViewHolder.rvCity.setAdapter(adapter);

        // The header row opens the card bean itself.
        NewsListUtil.setNewsJumpWithSearchOrHome(recommendSubscriptionViewHolder.ll_top, bean, "", "");

        // The gradient needs both colours, so if either is null the card falls back to plain
        // white. A colour string that is present but not parseable also falls back to plain white.
        if (bean.getNewsStartBgColor() != null && bean.getNewsEndBgColor() != null) {
            try {
                int[] colors = new int[]{Color.parseColor(bean.getNewsStartBgColor()), Color.parseColor(bean.getNewsEndBgColor())};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                recommendSubscriptionViewHolder.itemView.setBackground(gradientDrawable);
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                recommendSubscriptionViewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        } else {
            recommendSubscriptionViewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Holds the inner RecyclerView, the header layout and the header title.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        RecyclerView rvCity;
        LinearLayout ll_top;
        TextView tv_top_name;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            rvCity = (RecyclerView) itemView.findViewById(R.id.rv);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tv_top_name = itemView.findViewById(R.id.tv_top_name);
        }
    }

    /**
     * Inner adapter backed by the entry list; list holds the same reference that is passed to the
     * base class.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            list = data;
        }

        public List<NewsListBean> list;

        @Override
        protected void convert(BaseViewHolder helper, NewsListBean item) {
            LogUtil.d("set title " + item.getTitle());
            TextView tv_title = helper.getView(R.id.tv_title);
            NewsListUtil.setNewsJumpWithSearchOrHome(helper.itemView, item, "", home);
            tv_title.setText(item.getTitle());
        }
    }
}
