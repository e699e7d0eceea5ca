/*
 * Binds a list item whose bean has list type 103 to a banner. The banner is a ViewPager of image
 * pages built from the bean's nested news list, with a row of dots and two TopSkinSwitchTextViews
 * fed the same list. Each bind points the shared viewPager field at the bound holder's pager and
 * hands the list to that holder's MyAdapter. It also installs a page-change listener that moves
 * the highlighted dot and, while show is true, posts a BitmapChangeEvent. A Timer sends a message
 * to the handler every 10 s, and the handler steps viewPager forward. The isStart and mTimer
 * fields decide when binding or re-attaching starts that timer.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.skin.TopSkinSwitchTextView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 头条banner
 */

public class NewsListScrollPageAdapterDelegateBAK2 extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Pager of the most recently bound holder. Each bind overwrites it, so the handler and the
     * detach check act on this one pager only, not on every banner that was ever bound.
     */
    ViewPager viewPager;
    private BezierPagerIndicator bezierPagerIndicator;
    private Timer mTimer;
    /**
     * Built with the no-argument constructor, so messages run on the Looper of the thread that
     * constructs the delegate. Each message moves viewPager one page and wraps after the last:
     * with 5 pages, item 4 goes to 0 and item 2 goes to 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 切换到下一个页面。
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };

    public NewsListScrollPageAdapterDelegateBAK2(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * True while the bind path may start a timer. startTimer clears it and detaching the bound
     * pager sets it again.
     */
    private boolean isStart = true;
    /**
     * Read at each page selection rather than at bind time, so setShow also affects listeners that
     * are already installed.
     */
    private boolean show = true;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * True when the element's runtime class is NewsListBean itself and its list type is 103. An
     * instance of a subclass of NewsListBean does not match this check.
     */
    @Override
    protected boolean isForViewType(List datas, int position) {
        Object object = datas.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 103;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_toutiao_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List datas, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // The banner pages come from the nested list inside the NewsListBean at this position, not
        // from datas itself.
        final List<NewsListBean> list = ((NewsListBean) datas.get(position)).getmNewsList();

        // Publishes the list through a static field on the application class, so that field holds
        // whichever banner list was bound last.
        ProjectApplication.currentList = list;


        viewPager = subscriptionViewHolder.viewPager;
        // Both switching text views receive the same list. The click targets below index that list
        // with each view's getPosition(), so that value must lie within the list.
        subscriptionViewHolder.topSkinSwitchTextView1.startPlay(list);
        subscriptionViewHolder.topSkinSwitchTextView1.setTextColor(Color.WHITE);
        subscriptionViewHolder.topSkinSwitchTextView2.startPlay(list);
        subscriptionViewHolder.topSkinSwitchTextView2.setTextColor(Color.WHITE);
        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.topSkinSwitchTextView1, list.get(subscriptionViewHolder.topSkinSwitchTextView1.getPosition()), "", "");
        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.topSkinSwitchTextView2, list.get(subscriptionViewHolder.topSkinSwitchTextView2.getPosition()), "", "");

        // Dots are rebuilt whenever the holder's dot count differs from the list length.
        if (subscriptionViewHolder.ll_indicator.getChildCount() != list.size()) {
            subscriptionViewHolder.ll_indicator.removeAllViews();
            for (int v = 0; v < list.size(); v++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, 30);
                View view2 = mInflater.inflate(R.layout.an_dot, null);
                view2.setId(v);
                view2.setTag(v);
                lp.setMargins(0, 0, 0, 0);
                // Only the first dot starts highlighted, matching the pager being reset to item 0
                // further down.
                if (v == 0) {
                    ((ImageView) view2.findViewById(R.id.iv)).setImageResource(R.mipmap.iv_dot_select);
                } else {
                    ((ImageView) view2.findViewById(R.id.iv)).setImageResource(R.mipmap.page_unselect);
                }

                subscriptionViewHolder.ll_indicator.addView(view2);
            }
        }
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 16, 9);
        subscriptionViewHolder.myAdapter.setData(list);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping or autoplaying.
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3);
        subscriptionViewHolder.viewPager.setPageMargin(20);
        // The old listener is removed before setCurrentItem(0) and the new one is added after it,
        // so this reset does not reach the new listener. When the dot count is unchanged, the
        // existing dots keep whatever images they already had.
        subscriptionViewHolder.viewPager.clearOnPageChangeListeners();
        subscriptionViewHolder.viewPager.setCurrentItem(0);

        // Each bind replaces the listeners with one that captures this bind's list and holder.
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout ll_indicator = subscriptionViewHolder.ll_indicator;
                for (int v = 0; v < ll_indicator.getChildCount(); v++) {
                    ((ImageView) ll_indicator.getChildAt(v).findViewById(R.id.iv)).setImageResource(R.mipmap.page_unselect);
                }
                // getChildAt(position) relies on the row having exactly one dot per list item,
                // which the rebuild above maintains.
                if (list.size() > 0) {
                    ((ImageView) ll_indicator.getChildAt(position).findViewById(R.id.iv)).setImageResource(R.mipmap.iv_dot_select);
                }

                // The selected item must have at least one picture URL here, because get(0) runs
                // without a size check. The posted string is that URL with the literal "<a>"
                // appended.
                if (NewsListScrollPageAdapterDelegateBAK2.this.show) {
                    EventBus.getDefault().post(new BitmapChangeEvent(list.get(position).getListPicUrl().get(0) + "<a>"));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Autoplay runs only for two or more items. It stops when the bound pager leaves the
        // window and starts again when a pager comes back or on the next bind. The first step
        // comes after 10 s, then one every 10 s. The TimerTask runs on the Timer's own thread, so
        // it only sends a message to the handler.
        if (list.size() > 1 && isStart) {
            startTimer();
        }


    }

    /**
     * Creates a fresh Timer whose task sends message 1 to the handler, first after 10000 ms and
     * then every 10000 ms. Clearing isStart stops later binds from starting a second timer while
     * this one runs.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 10000, 10000);
        isStart = false;
    }


    /**
     * Looks up the banner views once and gives the pager an empty MyAdapter at creation. As a
     * result, the pager already has an adapter before its first bind, which the handler's
     * getAdapter() call needs.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        LinearLayout ll_indicator;
        ImageView iv_bg;
        TextView tv_text_1, tv_text_2;
        TopSkinSwitchTextView topSkinSwitchTextView1;
        TopSkinSwitchTextView topSkinSwitchTextView2;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_text_1 = (TextView) itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = (TextView) itemView.findViewById(R.id.tv_text_2);
            topSkinSwitchTextView1 = (TopSkinSwitchTextView) itemView.findViewById(R.id.tv_switch1);
            topSkinSwitchTextView2 = (TopSkinSwitchTextView) itemView.findViewById(R.id.tv_switch2);
            this.myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            this.viewPager.setAdapter(this.myAdapter);
            // The listener belongs to each holder, but every holder's listener drives the single
            // shared mTimer.
            this.viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarts autoplay when a pager comes back into the window. It does so only
                    // if no timer exists and this holder's adapter holds more than one item.
                    if (mTimer == null && myAdapter.list.size() > 1) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only the most recently bound pager stops the timer; detaching another
                    // holder's pager leaves the timer running. Removing pending message 1 stops a
                    // queued step from moving the pager after cancel. Setting isStart lets the
                    // next bind start a new timer.
                    if (v == NewsListScrollPageAdapterDelegateBAK2.this.viewPager && mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        handler.removeMessages(1);
                        isStart = true;
                    }
                }
            });
        }
    }


    /**
     * Pager adapter over the holder's current news list. Each page is a freshly inflated view that
     * also serves as its own key object.
     */
    class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount equals list.size(), so position stays below it and index equals position;
            // for example, position 2 of 4 stays 2. With an empty list the count is 0, so the
            // pager requests no pages and the modulo never runs.
            int index = position % list.size();
            View itemView = mInflater.inflate(R.layout.item_newslist_page, container, false);

            TextView tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            RelativeLayout rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);

            ImageView iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tv_online = (TextView) itemView.findViewById(R.id.tv_online);
            MyViewUtil.setViewRatio(mInflater.getContext(), iv_image, 16, 16, 9);
            MyViewUtil.setViewRatio(mInflater.getContext(), rl_main, 16, 16, 9);
            // A page whose item has no picture URL keeps the image view's layout default.
            if (list.get(index).getListPicUrl() != null && list.get(index).getListPicUrl().size() > 0) {
                String url = list.get(index).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), url, iv_image);
            }
            NewsListUtil.setNewsJumpWithStatics(itemView, list.get(index), "头条<a>1");
            NewsListUtil.setNewsTopMark(itemView, list.get(index).getMark());
            // The state label shows only for list type 11, and the online label only for types
            // 302, 304, 305 and 306. Each branch sets visibility both ways, which a reused layout
            // would need.
            if (list.get(index).getListType() == 11) {
                tv_state.setVisibility(View.VISIBLE);
            } else {
                tv_state.setVisibility(View.GONE);
            }
            if (list.get(index).getListType() == 304 || list.get(index).getListType() == 305 || list.get(index).getListType() == 302 || list.get(index).getListType() == 306 ) {
                tv_online.setVisibility(View.VISIBLE);
            } else {
                tv_online.setVisibility(View.GONE);
            }
            tv_title.setText(list.get(index).getTitle());


            // The view is added here and removed in destroyItem. The returned view is the key that
            // isViewFromObject compares by identity.
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            // Stores the caller's list reference without copying it. getItemPosition returns
            // POSITION_NONE, so pages already built are rebuilt by
            // notifyDataSetChanged.
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Scales each page from 1.0 at the center down to 0.85 one page away. It also shifts the page
     * by twice its scale, in pixels, toward the center.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View page, float position) {
            // Every position up to 1 takes this branch, including positions left of -1. At 0.5 the
            // scale is 0.85 + 0.5 × 0.15 = 0.925 with a shift of -1.85 px. At -1 the scale is 0.85
            // with a shift of +1.7 px. At -2 the scale is 0.7.
            if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                // 调整两个视图页面的间距
                // 默认情况下position为正负1，如果scaleFactor为0.85，间距则为2*0.85=1.7，
                // 想让两个视图直接没有间距，就要将间距变成0
                if (position > 0) {
                    /**
                     * 向左滑动(下一个)时，向右翻一页(previous)与当前页(current)排列方式为：
                     * |   |  ▲|   |  ■|   |
                     * |   |  ▲|   |   |  ■|
                     */
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    /**
                     * 向右滑动(前一个)时，向左翻一页(next)与当前页(current)排列方式为：
                     * |   |     |   |  ■|  ▲|   |
                     * |   |  ■|     |   |  ▲|
                     */
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);
            } else {  // (1,+Infinity]
                // Pages more than one width to the right are held at the minimum scale, 0.85.
                page.setScaleX(0.85f);
                page.setScaleY(0.85f);
            }
        }

    }
}
