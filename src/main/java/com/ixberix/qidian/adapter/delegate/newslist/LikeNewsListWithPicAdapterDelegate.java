/*
 * Renders a news-list row holding a horizontal ViewPager of picture cards that scrolls by itself.
 * Binding passes the bean's sub-list to the pager adapter, which also refreshes the page width,
 * the item count and the scroll limit. A Timer then ticks every 30 ms, and the Handler moves the
 * pager 3 px per tick, jumping back to the start once it passes the limit. The page-change
 * listener copies the pager's real scroll offset into nowX, so manual swipes resync the loop. The
 * scroll fields belong to the delegate, so all bound rows share one set.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻列表中自动横向滚动的图片布局
 */

public class LikeNewsListWithPicAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Pager of the most recently bound row; the handler and the page listener scroll and read this
     * one.
     */
    ViewPager viewPager;
    /**
     * Current horizontal offset in pixels; the handler advances it and each scroll callback
     * overwrites it with the pager's own scrollX.
     */
    int nowX = 0;
    /**
     * Offset past which the timer sends message 2 instead of 1. The handler recomputes it on each
     * tick because the pager may measure 0 wide at bind time.
     */
    int maxScroll = 0;
    /**
     * Fraction of the pager width that one page takes, cached from getPageWidth.
     */
    float pageWidth = 0;
    /**
     * Page count of the last data set; attaching a row restarts the timer only when this is above
     * 1.
     */
    private int size = 0;
    private OnCustomClickListener mListener;
    private Timer mTimer;
    private String mHome;
    /**
     * True while this delegate has no timer running. startTimer clears it and detach sets it
     * again, so binding again cannot start a second timer.
     */
    private boolean isStart = true;

    public LikeNewsListWithPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * Claims an item only when it is a NewsListBean with list type 96; a subclass instance fails
     * the isAssignableFrom check.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        if (object.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean bean = (NewsListBean) object;
            if (bean.getListType() == 96) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_like_with_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        // Stops RecyclerView from recycling this holder, so its pager, adapter and attach listener
        // stay tied to one row.
        viewHolder.setIsRecyclable(false);
        NewsListBean bean = (NewsListBean) items.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        List<NewsListBean> list = bean.getmNewsList();
        // Points the shared field at this row's pager, so the timer and handler drive this row
        // from now on.
        viewPager = viewHolder.viewPager;


        // Show type 0 hides the more button and sets no jump; any other value makes both the title
        // and the button open the bean's target.
        if (bean.getShowType() == 0) {
            viewHolder.iv_more.setVisibility(View.GONE);
        } else {
            NewsListUtil.setNewsJump(viewHolder.tv_title, bean);
            NewsListUtil.setNewsJump(viewHolder.iv_more, bean);
            viewHolder.iv_more.setVisibility(View.VISIBLE);
        }
        // Must run before maxScroll is used, since it refreshes size, pageWidth and maxScroll from
        // this list.
        viewHolder.myAdapter.setData(list);
        // Keeps up to 20 pages on each side instantiated, so auto-scrolling across them does not
        // recreate views; pages are 20 px apart.
        viewHolder.viewPager.setOffscreenPageLimit(20);
        viewHolder.viewPager.setPageMargin(20);
        viewHolder.viewPager.setCurrentItem(0);

        // Posts the pager, row position and bean id to the default EventBus for any subscriber.
        RecommendInitEvent event = new RecommendInitEvent();
        event.viewPager = viewHolder.viewPager;
        event.pagerPosition = position;
        event.id = bean.getId();
        EventBus.getDefault().post(event);


        // 每 30ms 触发一次自动滚动
        if (list.size() > 1 && isStart) {
            // A single page gives nothing to scroll, and the isStart check prevents a second
            // timer.
            startTimer();

        }

        event.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //当前为第几项的view
                LogUtil.d("pageSelect = " + position + "--" + viewPager.getScrollX());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LogUtil.d("onPageScrolled = " + position + "--" + viewPager.getScrollX());
                // Syncs nowX to the real offset, so a manual drag continues from where the user
                // left it.
                nowX = viewPager.getScrollX();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //int state:当前滑动的状态,0静止,1点击或移动,2自动滚动中
            }
        });
    }


    /**
     * The task runs on the timer thread, so it only posts messages and leaves all view work to the
     * handler. It sends message 2 once nowX exceeds maxScroll, otherwise message 1.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (nowX > maxScroll) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }, 0, 30);
        // Cleared after scheduling, so both bind and attach see that a timer is running.
        isStart = false;
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        TextView tv_title;
        ImageView iv_news_shape;
        TextView iv_more;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            iv_more = (TextView) itemView.findViewById(R.id.tv_more);
            // Starts with an empty list; onBindViewHolder replaces it through setData.
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Uses the delegate-wide size set by the most recent setData.
                    if (size > 1 && isStart) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // When the row leaves the window, stops the ticks, drops queued scroll
                    // messages and marks the timer as stopped, so the next bind or attach restarts
                    // it.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    handler.removeCallbacksAndMessages(null);
                    isStart = true;
                }
            });
        }
    }

    public class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        /**
         * Same value for every position: 176 divided by the window width in dp. For example, a 360
         * dp window gives about 0.49.
         */
        public float getPageWidth(int position) {
            return 176f / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NewsListBean bean = list.get(position);
            View inflate = mInflater.inflate(R.layout.item_list_like_with_pic, container, false);
            ImageView iv = (ImageView) inflate.findViewById(R.id.iv_pic);
            TextView timeId = (TextView) inflate.findViewById(R.id.tv_time);
            TextView stateId = (TextView) inflate.findViewById(R.id.tv_state);
            TextView stateId1 = (TextView) inflate.findViewById(R.id.tv_state_1);
            TextView stateId2 = (TextView) inflate.findViewById(R.id.tv_state_2);
            ImageView iv_play = (ImageView) inflate.findViewById(R.id.tv_play);

            // Only the first picture URL is loaded; with no URLs nothing is loaded.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvGifOrPicWithHolder(mInflater.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, iv);
            }

            // A non-empty live state shows exactly one badge for prevLives, lives or afterLives.
            // Any other non-empty value leaves tv_state visible and the other two as inflated.
            // Null or empty hides all three.
            if (bean.getLiveState() != null && bean.getLiveState().length() > 0) {
                stateId.setVisibility(View.VISIBLE);
                if (TextUtils.equals("prevLives", bean.getLiveState())) {
                    stateId1.setVisibility(View.GONE);
                    stateId.setVisibility(View.GONE);
                    stateId2.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals("lives", bean.getLiveState())) {
                    stateId1.setVisibility(View.GONE);
                    stateId.setVisibility(View.VISIBLE);
                    stateId2.setVisibility(View.GONE);
                }
                if (TextUtils.equals("afterLives", bean.getLiveState())) {
                    stateId1.setVisibility(View.VISIBLE);
                    stateId.setVisibility(View.GONE);
                    stateId2.setVisibility(View.GONE);
                }
            } else {
                stateId1.setVisibility(View.GONE);
                stateId.setVisibility(View.GONE);
                stateId2.setVisibility(View.GONE);
            }

            // The play icon is hidden in both branches. A non-empty video duration fills the time
            // label. Otherwise the label shows the picture count with "张" when it is at least one
            // (5 gives "5张") and stays hidden at 0.
            if (bean.getVideoUrl() != null && bean.getVideoUrl().getTime() != null && !bean.getVideoUrl().getTime().equals("")) {
                iv_play.setVisibility(View.GONE);
                timeId.setVisibility(View.VISIBLE);
                timeId.setText(bean.getVideoUrl().getTime());
            } else {
                iv_play.setVisibility(View.GONE);
                timeId.setVisibility(View.GONE);
                if (bean.getPicNum() >= 1) {
                    timeId.setCompoundDrawables(null, null, null, null);
                    timeId.setVisibility(View.VISIBLE);
                    timeId.setText(bean.getPicNum() + "张");
                }
            }

            // A push time replaces the label text but not its visibility, so the label stays
            // hidden if the branch above hid it.
            if (list.get(position).getPushTime() != null)
                timeId.setText(list.get(position).getPushTime());


            // The search argument is an empty string; mHome is null unless setmHome ran first.
            NewsListUtil.setNewsJumpWithSearchOrHome(inflate, bean, "", mHome);
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Besides swapping the list, recomputes pageWidth, size and maxScroll. Example: pageWidth
         * 0.5, a pager measured at 1000 px and 5 items give (int)500 × 4 = 2000; an unmeasured
         * pager gives 0.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            pageWidth = getPageWidth(0);
            size = list.size();
            maxScroll = (int) (pageWidth * viewPager.getMeasuredWidth()) * (size - 1);
            LogUtil.d("notify");
        }
    }

    /**
     * Scales pages by their distance from the center: position 0 gives 1.0, ±1 gives 0.85 and 0.5
     * gives 0.925. A ±2×scale px shift nudges side pages inward, and positions above 1 stay at
     * 0.85.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        public void transformPage(View page, float position) {
            if (position <= MAX_SCALE) {
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                page.setScaleX(scaleFactor);
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);

            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);

            }
        }


    }

    // 1: 继续向右滚动; 2: 超出末尾后回到起点
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 scrolls right 3 px per tick, about 100 px/s, then sets maxScroll to the
            // full range minus 300; with the example above, 2000 − 300 = 1700.
            if (msg.what == 1) {
                nowX += 3;
                viewPager.scrollTo(nowX, 0);
                maxScroll = (int) (pageWidth * viewPager.getMeasuredWidth()) * (size - 1) - 300;
            }
            // Message 2 keeps advancing nowX without scrolling until nowX reaches maxScroll + 300
            // (2000). From there it snaps the pager to 0 on each tick, and at maxScroll + 600
            // (2300) it resets nowX so message 1 resumes from the start.
            if (msg.what == 2) {
                nowX += 3;
                if (nowX >= maxScroll + 300) {
                    viewPager.scrollTo(0, 0);
                }
                if (nowX >= maxScroll + 300 * 2) {
                    nowX = 0;
                }
                maxScroll = (int) (pageWidth * viewPager.getMeasuredWidth()) * (size - 1) - 300;
            }
        }
    };
}
