/*
 * Binds the banner row and drives its page rotation. onBindViewHolder splits the bean's article
 * list between the fixed title rows and a ViewPager backed by the inner MyAdapter. It also
 * rebuilds the indicator dots, paints a gradient background, and registers a page listener that
 * moves the selected dot and can report the page picture to the host. The host sets the delegate
 * up through its setters: the Timer handed in gets a single repeating task, whose ticks go through
 * a Handler that advances whichever pager was bound last.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.MarqueeTextView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * Banner on top of the headlines (list type 113): the first two articles are marquee titles, the
 * rest rotate every 5 s on the Timer handed in. In the frosted style each page's picture goes to
 * the page through PageBitMapChangeListener as the top bar's background.
 */
public class NewsListMoreScrollPageAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Tells the page the current banner picture ("&lt;viewpager&gt;" + its address) and whether the
     * top bar is dark.
     */
    public interface PageBitMapChangeListener {
        void onChange(String url, boolean isDark);
    }

    /**
     * Passed to NewsListUtil.setNewsJumpWithStatics with every tap target, both the title rows and
     * the pages; it stays empty until setHome is called.
     */
    private String mHome = "";
    private Timer mTimer;
    /**
     * Set by the first bind that finds a Timer, so later binds and rebinds of recycled holders
     * never add a second task to it.
     */
    private boolean isTimerStart = false;
    private boolean pageShow = false;
    /**
     * Gates only the picture report in onPageSelected; rotation does not look at it.
     */
    private boolean glassShow = false;
    private PageBitMapChangeListener mPageBitMapChangeListener;
    /**
     * The pager of the most recent bind; the Handler turns only this one, and each bind overwrites
     * it.
     */
    ViewPager viewPager;

    /**
     * Turns to the next page; after the last comes the first
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With 3 pages, current item 0 goes to 1, 1 goes to 2, and 2 (count - 1) wraps to 0.
            // The no-argument Handler is tied to the looper of the thread that creates the
            // delegate, so the pager is moved there and not on the Timer's thread.
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };

    public NewsListMoreScrollPageAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setHome(String home) {
        mHome = home;
    }

    /**
     * Must be called before a bind for rotation to start. Binds made while this is null schedule
     * nothing; the first bind after it is set schedules the task.
     */
    public void setmTimer(Timer timer) {
        mTimer = timer;
    }

    /**
     * Turns pages and tells the top bar only while the page is visible.
     */
    public void setPageShow(boolean show) {
        // Checked on every Timer tick and on every page change, so setting it to false both pauses
        // rotation and stops the reports.
        pageShow = show;
    }

    public void setGlassShow(boolean show) {
        glassShow = show;
    }

    public void setPageBitMapChangeListener(PageBitMapChangeListener listener) {
        mPageBitMapChangeListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // The class is checked before the cast, so the list type is only read from news beans.
        return o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 113;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The holder creates its MyAdapter once and attaches it to the pager, so later binds only
        // swap the data.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_more_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        List<NewsListBean> list = newsListBean.getmNewsList();
        // The first two items are the marquee titles, the rest rotate
        List<NewsListBean> marqueeList = new ArrayList<>();
        // A null list, or one with fewer than two articles, skips the title rows entirely and
        // leaves marqueeList empty.
        if (list != null && list.size() >= 2) {
            NewsListBean bean = list.get(0);
            NewsListBean bean2 = list.get(1);
            subscriptionViewHolder.tv_text_1.setText(bean.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_1, bean, mHome);
            subscriptionViewHolder.tv_text_2.setText(bean2.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_2, bean2, mHome);
            // Rows 3 and 4 repeat the first two articles, so either pair of rows can be the one
            // shown, depending on the font type below.
            subscriptionViewHolder.tv_text_3.setText(bean.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_3, bean, mHome);
            subscriptionViewHolder.tv_text_4.setText(bean2.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_4, bean2, mHome);
            // Everything from index 2 on is kept for the pager; with 5 articles that is items 2, 3
            // and 4.
            for (int i = 2; i < list.size(); i++) {
                marqueeList.add(list.get(i));
            }
            // Dark text uses rows 1 and 2, light text rows 3 and 4
            boolean dark = TextUtils.equals(newsListBean.getNewsNavBgFontType(), "dark");
            subscriptionViewHolder.ll_text_1.setVisibility(dark ? View.VISIBLE : View.GONE);
            subscriptionViewHolder.ll_text_2.setVisibility(dark ? View.VISIBLE : View.GONE);
            subscriptionViewHolder.ll_text_3.setVisibility(dark ? View.GONE : View.VISIBLE);
            subscriptionViewHolder.ll_text_4.setVisibility(dark ? View.GONE : View.VISIBLE);
        }
        // The same arrow resource goes on all four rows, chosen by the app-wide red skin flag.
        int leftRes = ProjectApplication.redSkinMode ? R.mipmap.iv_marquee_left_red : R.mipmap.iv_marquee_left;
        subscriptionViewHolder.iv_left_1.setBackgroundResource(leftRes);
        subscriptionViewHolder.iv_left_2.setBackgroundResource(leftRes);
        subscriptionViewHolder.iv_left_3.setBackgroundResource(leftRes);
        subscriptionViewHolder.iv_left_4.setBackgroundResource(leftRes);
        // The pager takes the leftovers only when there are at least two of them, and otherwise
        // shows the whole list. With 5 articles the pages are items 2 to 4; with 3 articles there
        // is one leftover, so all 3 become pages; with 2 articles both become pages.
        if (marqueeList.size() > 1) {
            list = marqueeList;
        }
        // A null list becomes an empty one, which gives zero pages and zero dots.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Publishes the page list through a static field on ProjectApplication; each bind replaces
        // it.
        ProjectApplication.currentList = list;
        // Points the Handler at this holder's pager from now on.
        viewPager = subscriptionViewHolder.viewPager;
        // The dots of the previous bind are removed, then one dot is added per page, with only the
        // first marked as selected.
        subscriptionViewHolder.ll_indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View dot = mInflater.inflate(R.layout.an_dot, subscriptionViewHolder.ll_indicator, false);
            setDot((ImageView) dot.findViewById(R.id.iv), i == 0);
            subscriptionViewHolder.ll_indicator.addView(dot);
        }
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 2, 1);
        // setData swaps the list and notifies, so the pager's count is current before the item is
        // reset to 0 below.
        subscriptionViewHolder.myAdapter.setData(list);
        // Keeps up to 3 pages on each side of the current one alive, so nearby pages are not
        // inflated again as they come back.
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3);
        subscriptionViewHolder.viewPager.setPageMargin(20);
        subscriptionViewHolder.viewPager.setCurrentItem(0);

        // Background: a gradient from the channel colour (the part after "<a>") to white
        String bgColor = newsListBean.getNewsNavBgColor() == null ? "" : newsListBean.getNewsNavBgColor();
        // Only the text after the first "<a>" is used, so "x<a>#336699" gives "#336699". With
        // split's limit of -1, a trailing "<a>" yields an empty segment, which the fallback below
        // replaces.
        if (bgColor.contains("<a>")) {
            bgColor = bgColor.split("<a>", -1)[1];
        }
        // A null colour, an empty one, or an empty part after "<a>" all end up with the fixed
        // default colour.
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#f2ce6c";
        }
        // Color.parseColor must be able to parse the string, for example "#rrggbb". The gradient
        // runs from that colour at the top to white at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(bgColor), Color.parseColor("#ffffff")});
        subscriptionViewHolder.iv_bg.setBackground(gradientDrawable);

        // The anonymous listener needs an effectively final reference, and list was reassigned
        // above.
        final List<NewsListBean> finalList = list;
        // Clearing first keeps one listener per pager; otherwise each rebind of a recycled holder
        // would stack another listener.
        subscriptionViewHolder.viewPager.clearOnPageChangeListeners();
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LinearLayout indicator = subscriptionViewHolder.ll_indicator;
                // Only the dot whose index equals the new page is drawn as selected.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    setDot((ImageView) indicator.getChildAt(i).findViewById(R.id.iv), i == position);
                }
                // The report needs the frosted style, a visible page and a listener. The url is
                // "<viewpager>" followed by the page's first picture address. isDark comes from
                // the nav background type, not from the font type that picks the title rows.
                if (glassShow && pageShow && mPageBitMapChangeListener != null) {
                    mPageBitMapChangeListener.onChange("<viewpager>" + finalList.get(position).getListPicUrl().get(0),
                            TextUtils.equals(newsListBean.getNewsNavBgType(), "dark"));
                }
            }
        });
        // The page's shared Timer turns a page every 5 s, not while the page is hidden
        if (mTimer != null && !isTimerStart) {
            // The flag is set before scheduling, so no later bind schedules again.
            isTimerStart = true;
            // The first run comes after 5000 ms, then one every 5000 ms. The task runs on the
            // Timer's thread, so it only sends a message and leaves the view work to the Handler.
            // A tick that comes while the page is hidden is dropped, not delayed.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (pageShow) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 5000, 5000);
        }
    }

    private void setDot(ImageView iv, boolean select) {
        // The selected dot keeps its original width at a height of 13; an unselected dot is drawn
        // at 13 by 13. Both are centre-cropped bitmaps loaded by Glide.
        if (select) {
            Glide.with(mInflater.getContext()).asBitmap().centerCrop().load(R.mipmap.iv_dot_select).override(Target.SIZE_ORIGINAL, 13).into(iv);
        } else {
            Glide.with(mInflater.getContext()).asBitmap().centerCrop().load(R.mipmap.page_unselect).override(13, 13).into(iv);
        }
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        LinearLayout ll_indicator;
        ImageView iv_bg;
        MarqueeTextView tv_text_1;
        MarqueeTextView tv_text_2;
        MarqueeTextView tv_text_3;
        MarqueeTextView tv_text_4;
        LinearLayout ll_text_1;
        LinearLayout ll_text_2;
        LinearLayout ll_text_3;
        LinearLayout ll_text_4;
        ImageView iv_left_1;
        ImageView iv_left_2;
        ImageView iv_left_3;
        ImageView iv_left_4;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // All views are looked up once here; the pager keeps the same MyAdapter for as long as
            // the holder lives.
            viewPager = itemView.findViewById(R.id.vp_recommend);
            ll_indicator = itemView.findViewById(R.id.ll_indicator);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            tv_text_1 = itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = itemView.findViewById(R.id.tv_text_2);
            tv_text_3 = itemView.findViewById(R.id.tv_text_3);
            tv_text_4 = itemView.findViewById(R.id.tv_text_4);
            ll_text_1 = itemView.findViewById(R.id.ll_text_1);
            ll_text_2 = itemView.findViewById(R.id.ll_text_2);
            ll_text_3 = itemView.findViewById(R.id.ll_text_3);
            ll_text_4 = itemView.findViewById(R.id.ll_text_4);
            iv_left_1 = itemView.findViewById(R.id.iv_left_1);
            iv_left_2 = itemView.findViewById(R.id.iv_left_2);
            iv_left_3 = itemView.findViewById(R.id.iv_left_3);
            iv_left_4 = itemView.findViewById(R.id.iv_left_4);
            myAdapter = new MyAdapter();
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Pages are plain views. instantiateItem adds an inflated view to the container and returns
     * that view as the key, isViewFromObject compares by identity, and destroyItem removes the
     * same view.
     */
    class MyAdapter extends PagerAdapter {
        List<NewsListBean> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reads the bean by position from the list last passed to setData.
            NewsListBean bean = list.get(position);
            View view = mInflater.inflate(R.layout.item_newslist_page, container, false);
            TextView tv_state = view.findViewById(R.id.tv_state);
            RelativeLayout rl_main = view.findViewById(R.id.rl_main);
            ImageView iv_image = view.findViewById(R.id.iv_image);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_online = view.findViewById(R.id.tv_online);
            MyViewUtil.setViewRatio(mInflater.getContext(), iv_image, 16, 2, 1);
            MyViewUtil.setViewRatio(mInflater.getContext(), rl_main, 16, 2, 1);
            // Loads the first picture address, which is the same one the page listener reports to
            // the host.
            MyGlideUtils.loadIv(mInflater.getContext(), bean.getListPicUrl().get(0), iv_image);
            NewsListUtil.setNewsJumpWithStatics(view, bean, mHome);
            NewsListUtil.setNewsTopMark(view, bean.getMark());
            // The state label shows only for list type 11; the online label below shows only for
            // types 302, 304, 305 and 306.
            tv_state.setVisibility(bean.getListType() == 11 ? View.VISIBLE : View.GONE);
            int type = bean.getListType();
            tv_online.setVisibility(type == 302 || type == 304 || type == 305 || type == 306 ? View.VISIBLE : View.GONE);
            tv_title.setText(bean.getTitle());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setData(List<NewsListBean> data) {
            // Keeps the caller's list by reference instead of copying it, so later changes to that
            // list reach the pager on its next read.
            list = data;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
