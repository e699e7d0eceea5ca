/*
 * Renders a feed row for beans whose list type is 10611 as a paged carousel of the bean's child
 * news items, with a row of indicator dots. Each bind publishes the child list to
 * ProjectApplication.currentList and stores the holder's pager in the delegate's viewPager field.
 * It rebuilds the dots when their count differs from the list, hands the list to the holder's
 * MyAdapter, and registers a listener that highlights the dot for the selected page. handler moves
 * the last stored pager forward one page for each message it receives. ZoomOutPageTransformer
 * scales pages by their distance from the centre and restyles the label on the centred page.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class NewsManScrollPageAdapterDelegate extends AdapterDelegate<List> {


    private BezierPagerIndicator bezierPagerIndicator;
    private Timer mTimer;
    private OnCustomClickListener mListener;

    public NewsManScrollPageAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    public void setShow(boolean b) {
        this.show = b;
    }


    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object obj = items.get(position);
        // Matches when the item's class is NewsListBean or a supertype of it and the list type is
        // 10611.
        return obj.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 10611;
    }


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newsman, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {


        RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        List list = ((NewsListBean) items.get(position)).getmNewsList();
        // currentList is a static shared across the app, so it holds the child list of whichever
        // carousel row was bound last.
        ProjectApplication.currentList = list;
        // Overwritten on every bind. handler always acts on the pager from the most recent bind.
        viewPager = subscriptionViewHolder.viewPager;

        // 指示点数与页数不同时重建
        if (subscriptionViewHolder.ll_indicator.getChildCount() != list.size()) {
            subscriptionViewHolder.ll_indicator.removeAllViews();

            // Dots are rebuilt whenever the holder's dot count differs from this bean's page
            // count.
            for (int i = 0; i < list.size(); ++i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30);


                View dotView = mInflater.inflate(R.layout.an_dot, null);

                // Each dot's id and tag are set to its index, so the dots are numbered 0 to
                // size−1.
                dotView.setId(i);
                dotView.setTag(i);
                params.setMargins(0, 0, 0, 0);


                // Dot 1 starts as the selected dot, to match setCurrentItem(1) below. With three
                // pages, dots 0 and 2 start unselected and dot 1 starts selected.
                if (i == 1) {

                    ((ImageView) dotView.findViewById(R.id.iv)).setImageResource(R.mipmap.iv_dot_shen_select);

                } else {
                    ((ImageView) dotView.findViewById(R.id.iv)).setImageResource(R.mipmap.page_unselect);

                }

                subscriptionViewHolder.ll_indicator.addView(dotView);

            }
        }

        // Sizes the pager from the context using the ratio arguments 16 and 9.
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 16, 9);
        // Swapping the list into the holder's existing adapter reuses the adapter that was created
        // with the holder.
        subscriptionViewHolder.myAdapter.setData(list);

        // Zoom transformation for page transitions
        subscriptionViewHolder.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Keep up to 3 pages on each side of the current page
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3);
        // Spacing between pages
        subscriptionViewHolder.viewPager.setPageMargin(5);

        // Opens the carousel on the second page, the one whose dot was marked as selected above.
        subscriptionViewHolder.viewPager.setCurrentItem(1);

        // Earlier listeners are cleared and a new listener is added on every bind. It runs on
        // a page change and captures the list from its own bind.
        subscriptionViewHolder.viewPager.clearOnPageChangeListeners();
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                LinearLayout ll_dot_container = subscriptionViewHolder.ll_indicator;
                // Every dot is reset to the unselected image, both directly and through a Glide
                // load of the same image sized to 13×13. After that only dot i gets the selected
                // image.
                for (int j = 0; j < ll_dot_container.getChildCount(); j++) {
                    ImageView iv = (ImageView) ll_dot_container.getChildAt(j).findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.page_unselect);
                    Glide.with(mInflater.getContext())

                            .asDrawable().centerCrop()
                            .load(R.mipmap.page_unselect)

                            .override(13, 13)

                            .into(iv);
                }
                // A dot exists at index i, since the dots follow this bind's list size.
                if (list.size() > 0)
                    ((ImageView) ll_dot_container.getChildAt(i).findViewById(R.id.iv)).setImageResource(R.mipmap.iv_dot_shen_select);

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

    }

    /**
     * Shared between onBindViewHolder, which assigns it, and handler, which reads it.
     */
    ViewPager viewPager;


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        LinearLayout ll_indicator;
        ImageView iv_bg;
        TextView tv_text_1;
        TextView tv_text_2;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_text_1 = itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = itemView.findViewById(R.id.tv_text_2);

            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());

            viewPager.setAdapter(myAdapter);


        }


    }

    /**
     * Each message advances the pager one page and wraps from the last page to the first. With
     * four pages, current page 3 goes to 0 and current page 1 goes to 2. The no-argument Handler
     * binds to the Looper of the thread that creates the delegate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {//最后页
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }

        }
    };

    private boolean isStart = true;

    private boolean show = true;

    class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        /**
         * Normal page width, the default is 1, that is, the current Viewpager width
         */
        @Override
        public float getPageWidth(int position) {
            // The window width and its dp conversion are computed, but the method returns 1f in
            // every case, so each page spans the full pager width.
            int windowWidth = MyViewUtil.getWindowWidth(mInflater.getContext());
            DensityUtil.px2dip(windowWidth);
            return 1f;
        }

        @Override
        public int getCount() {
            // The count equals the list size, with no extra pages added for looping.
            return list.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager asks only for positions below getCount, so the modulo leaves the position
            // unchanged. For example, position 2 of 5 gives 2.
            int currentPos = position % list.size();

            View inflate = mInflater.inflate(R.layout.item_newsman_page, container, false);

            TextView tv_baoliao = inflate.findViewById(R.id.tv_baoliao);
            ImageView iv_image = inflate.findViewById(R.id.iv_image);

            TextView tv_name = inflate.findViewById(R.id.tv_name);

            List<String> pic = list.get(currentPos).getListPicUrl();
            // A child with no picture URLs keeps the image view as it was inflated.
            if (pic != null && pic.size() > 0) {
                String pic1 = pic.get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), pic1, iv_image);
            }
            NewsListUtil.setNewsJumpWithStatics(inflate, list.get(currentPos), "头条<a>1");
            NewsListUtil.setNewsTopMark(inflate, list.get(currentPos).getMark());


            // The page view doubles as the page key. isViewFromObject checks it by identity, and
            // destroyItem removes that same view.
            container.addView(inflate);
            return inflate;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }


        public void setData(List<NewsListBean> list) {
            this.list = list;
            // notifyDataSetChanged makes the pager read getCount again after the list reference
            // changes.
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1.1f;

        public void transformPage(View view, float position) {
            // Scale falls linearly with distance from the centre. Position 0 gives 1.1, ±0.5 gives
            // 0.95, ±1 gives 0.8, and 2 gives 0.5.
            float scale = MIN_SCALE + (1 - Math.abs(position)) * (0.3f);

            // Pages beyond these bounds are also shifted by twice their scale in pixels. At
            // position 3 the scale is 0.8 + (1−3)×0.3 = 0.2, so the shift is −0.4 on both axes.
            if (position > 2) {
                view.setTranslationX(-scale * 2);
                view.setTranslationY(-scale * 2);

            } else if (position < -1) {
                view.setTranslationX(scale * 2);
                view.setTranslationY(scale * 2);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            TextView tv_baoliao = view.findViewById(R.id.tv_baoliao);
            // The selected style applies only when the page sits exactly at the centre. Any page
            // that is moving or off centre gets the unselected background and the colour #0137AE.
            if (position == 0f) {
                tv_baoliao.setBackgroundResource(R.mipmap.iv_baoliao_bg_select);
                tv_baoliao.setTextColor(Color.WHITE);

            } else {
                tv_baoliao.setBackgroundResource(R.mipmap.iv_baoliao_bg_unselect);
                tv_baoliao.setTextColor(Color.parseColor("#0137AE"));

            }
        }
    }
}
