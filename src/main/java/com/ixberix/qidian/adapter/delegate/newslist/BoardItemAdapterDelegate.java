/*
 * Renders a NewsListBean with listType 99 as a swipeable ViewPager of ranking boards. Each page
 * lists up to five titles, numbered continuously across pages, above a row of indicator dots, on
 * an optional top-to-bottom gradient background. The holder creates one MyAdapter and attaches it
 * once; each bind swaps in the bean's inner list, rebuilds the dots when their count differs from
 * the page count, and adds a page listener that moves the selected dot. MyAdapter rebuilds every
 * page on each data change. Each row links to its news item through NewsListUtil.
 * ListImageAdapterAdapter is a row adapter that numbers items by holder position.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class BoardItemAdapterDelegate extends AdapterDelegate<List> {

    public BoardItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Matches when the item's runtime class is NewsListBean or a supertype of it, and its
        // listType is 99.
        return o.getClass().isAssignableFrom(NewsListBean.class) ? ((NewsListBean) o).getListType() == 99 : false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(this.mInflater.inflate(R.layout.item_newslist_board, parent, false));
    }

    /**
     * Overwritten on every bind, so it points at the most recently bound pager.
     */
    ViewPager viewPager;

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Keeps the holder out of the recycle pool, so the pager, dots and listeners built here
        // stay with this row.
        holder.setIsRecyclable(false);
        NewsListBean bean = (NewsListBean) items.get(position);
        //横向轮播 Adapter
        bean.getmNewsList();
        viewPager = subscriptionViewHolder.mPager;

        List list= bean.getmNewsList();
        // setData replaces the list and notifies the adapter. Because getItemPosition returns
        // POSITION_NONE, every page is rebuilt, even when the count is unchanged.
        subscriptionViewHolder.mAdapter.setData(list);
        // Keeps up to three pages alive on each side of the current one; the margin between pages
        // is 20 pixels.
        subscriptionViewHolder.mPager.setOffscreenPageLimit(3);
        subscriptionViewHolder.mPager.setPageMargin(20);
        // Starts at the first page, which matches the first dot being drawn selected below.
        subscriptionViewHolder.mPager.setCurrentItem(0);

        //滚动圆点指示器
        if (subscriptionViewHolder.ll_indicator.getChildCount() != list.size()) {
            // Dots are rebuilt only when their count differs from the page count. For example, 3
            // dots and 4 boards means remove all and add 4; with equal counts the existing dots
            // are kept.
            subscriptionViewHolder.ll_indicator.removeAllViews();
            for (int j = 0; j < list.size(); j++) {
                // Wraps the width and sets the height to 30 pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                View view = mInflater.inflate(R.layout.an_dot, null);
                // Both the id and the tag are the dot's index.
                view.setId(j);
                view.setTag(j);
                params.setMargins(0, 0, 0, 0);
                // Only dot 0 starts selected, matching setCurrentItem(0).
                if (j == 0) {
                    ((ImageView) (view.findViewById(R.id.iv))).setImageResource(R.mipmap.iv_dot_shen_select);
                } else {
                    ((ImageView) (view.findViewById(R.id.iv))).setImageResource(R.mipmap.iv_dot_shen_unselect);
                }
                subscriptionViewHolder.ll_indicator.addView(view);
            }
        }

        // On selection, every dot is reset to unselected and then the dot at the selected index is
        // marked. This relies on the indicator having one child per page.
        subscriptionViewHolder.mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int selectPosition) {
                LinearLayout ll_indicator = subscriptionViewHolder.ll_indicator;
                for (int i = 0; i < ll_indicator.getChildCount(); i++) {
                    ((ImageView) (ll_indicator.getChildAt(i).findViewById(R.id.iv))).setImageResource(R.mipmap.iv_dot_shen_unselect);
                }
                // Skipped for an empty list; otherwise getChildAt(selectPosition) must exist.
                if (list.size() > 0) {
                    ((ImageView) (ll_indicator.getChildAt(selectPosition).findViewById(R.id.iv))).setImageResource(R.mipmap.iv_dot_shen_select);
                }
            }
        });

        // Both colors are required. A string Color.parseColor cannot parse leaves the background
        // as it is, as a missing one does. The gradient runs from top to bottom.
        if (bean.getNewsStartBgColor() != null && bean.getNewsEndBgColor() != null) {
            try {
                int colors[] = {Color.parseColor(bean.getNewsStartBgColor()), Color.parseColor(bean.getNewsEndBgColor())};//分别为开始颜色，结束颜色
                GradientDrawable mImage = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);//创建drawable
                subscriptionViewHolder.itemView.setBackground(mImage);
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                LogUtil.d("bad board colour");
            }
        }
    }


    /**
     * The holder creates one pager adapter with an empty list and attaches it once; later binds
     * only change its data.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        public MyAdapter mAdapter;

        ViewPager mPager;
        LinearLayout ll_indicator;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            this.mPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);

            mAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            mPager.setAdapter(mAdapter);
        }
    }

    /**
     * PagerAdapter
     */
    class MyAdapter extends PagerAdapter {
        /**
         * The list passed in is stored directly, so the adapter works on the caller's list.
         */
        public List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The page count is the board count; an empty list shows no pages.
            return this.list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Because getCount equals list.size(), position is always below the size, so index
            // equals position. For example, position 2 of 3 gives 2. This is never reached with an
            // empty list.
            int index = position % list.size();
            View inflate = mInflater.inflate(R.layout.item_newslist_board_list_item, container, false);
            TextView tv_title=(TextView)inflate.findViewById(R.id.tv_title);
            TextView tv_title_1=(TextView)inflate.findViewById(R.id.tv_title_1);
            TextView tv_title_2=(TextView)inflate.findViewById(R.id.tv_title_2);
            TextView tv_title_3=(TextView)inflate.findViewById(R.id.tv_title_3);
            TextView tv_title_4=(TextView)inflate.findViewById(R.id.tv_title_4);
            TextView tv_0=(TextView)inflate.findViewById(R.id.tv_num);
            TextView tv_1=(TextView)inflate.findViewById(R.id.tv_num_2);
            TextView tv_2=(TextView)inflate.findViewById(R.id.tv_num_3);
            TextView tv_3=(TextView)inflate.findViewById(R.id.tv_num_4);
            TextView tv_4=(TextView)inflate.findViewById(R.id.tv_num_5);

            LinearLayout ll_0=(LinearLayout)inflate.findViewById(R.id.ll_0);
            LinearLayout ll_1=(LinearLayout)inflate.findViewById(R.id.ll_1);
            LinearLayout ll_2=(LinearLayout)inflate.findViewById(R.id.ll_2);
            LinearLayout ll_3=(LinearLayout)inflate.findViewById(R.id.ll_3);
            LinearLayout ll_4=(LinearLayout)inflate.findViewById(R.id.ll_4);

            // Ranks continue across pages: page index n shows n*5+1 to n*5+5, so page 1 shows 6 to
            // 10. A hidden row also hides its number.
            tv_0.setText((index*5+1)+"");
            tv_1.setText((index*5+2)+"");
            tv_2.setText((index*5+3)+"");
            tv_3.setText((index*5+4)+"");
            tv_4.setText((index*5+5)+"");

            NewsListBean bean = list.get(index);
            // The first row is always filled, so each board's inner list needs at least one item,
            // or get(0) throws.
            NewsListUtil.setNewsJumpWithSearchOrHome(ll_0, bean.getmNewsList().get(0),"","");
            tv_title.setText(bean.getmNewsList().get(0).getTitle());

            // Each check hides its own row and every row after it, and the later checks repeat
            // this, so row k ends up visible only when the list has more than k items. For
            // example, size 3 shows rows 0 to 2 and hides rows 3 and 4.
            if (bean.getmNewsList().size()>=2) {
                ll_1.setVisibility(View.VISIBLE);
                tv_title_1.setText(bean.getmNewsList().get(1).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(ll_1, bean.getmNewsList().get(1),"","");
            }else{
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_4.setVisibility(View.GONE);
            }

            if (bean.getmNewsList().size()>=3) {
                ll_2.setVisibility(View.VISIBLE);
                tv_title_2.setText(bean.getmNewsList().get(2).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(ll_2, bean.getmNewsList().get(2),"","");
            }else{
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_4.setVisibility(View.GONE);
            }

            if (bean.getmNewsList().size()>=4) {
                ll_3.setVisibility(View.VISIBLE);
                tv_title_3.setText(bean.getmNewsList().get(3).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(ll_3, bean.getmNewsList().get(3),"","");
            }else{
                ll_3.setVisibility(View.GONE);
                ll_4.setVisibility(View.GONE);
            }

            if (bean.getmNewsList().size()>=5) {
                ll_4.setVisibility(View.VISIBLE);
                tv_title_4.setText(bean.getmNewsList().get(4).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(ll_4, bean.getmNewsList().get(4),"","");
            }else{
                ll_4.setVisibility(View.GONE);
            }


            // The page view is added to the container and also returned as its key, which
            // isViewFromObject matches by identity.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone, so notifyDataSetChanged destroys and re-creates all
            // pages instead of keeping stale ones.
            return POSITION_NONE;
        }

        /**
         * Keeps a reference to the given list and refreshes the pager.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Binds NewsListBean rows with a tv_num and a tv_title. Each whole row opens its news item,
     * and the number shown is the holder position plus one.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
        public List<NewsListBean> list;

        public ListImageAdapterAdapter(int layoutResId, @Nullable List<NewsListBean> data) {
            super(layoutResId, data);
            this.list=data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final NewsListBean item) {

            LogUtil.d("set title "+item.getTitle());

                TextView num = (TextView) helper.getView(R.id.tv_num);
                TextView title = (TextView) helper.getView(R.id.tv_title);
            // Attaches the news item's jump action to the whole row.
            NewsListUtil.setNewsJump(helper.itemView, item);
                title.setText(item.getTitle());
            // The holder's adapter position plus one, so position 0 shows "1".
            num.setText((helper.getAdapterPosition()+1)+"");
            }


    }
}
