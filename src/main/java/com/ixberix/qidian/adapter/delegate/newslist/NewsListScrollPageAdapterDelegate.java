/*
 * Shows a RecyclerView row of list type 103 as a horizontally paged carousel of nested news items,
 * with a row of dots marking the selected page and a timer that turns the pages. onBindViewHolder
 * takes the nested list from the row's bean, stores it in ProjectApplication.currentList, rebuilds
 * the dots when their count changes, hands the list to the holder's MyAdapter and starts a
 * delegate-wide Timer if none is running. Each timer tick, while show is true, posts a message to
 * the handler, which advances whichever pager was bound last and wraps to the first page.
 * Recycling or detaching a holder cancels and clears the timer, so the next bind schedules a new
 * one.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.os.Handler;
import android.os.Message;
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

public class NewsListScrollPageAdapterDelegate extends AdapterDelegate<List> {
    private BezierPagerIndicator bezierPagerIndicator;
    private Timer mTimer;
    /**
     * Pager of the most recently bound holder, shared by the whole delegate; the handler moves
     * this pager, and it is null until the first bind.
     */
    ViewPager viewPager;
    //自动翻到下一页，最后一页之后回到第一页
    private Handler handler = new Handler() {
        // Wraps after the last page: with 4 pages, item 3 goes to 0 and item 1 goes to 2; the
        // message's what value is not read.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };
    private OnCustomClickListener mListener;
    private boolean isStart = true;
    /**
     * Read by the timer thread on each tick; setting it to false skips the page turns but leaves
     * the timer scheduled.
     */
    private boolean show = true;

    public void setShow(boolean show) {
        this.show = show;
    }

    public NewsListScrollPageAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // The check passes only when the item's runtime class is NewsListBean or one of its
        // supertypes, so instances of a NewsListBean subclass are not claimed here; list type 103
        // then picks this delegate.
        if (object.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean newsList = (NewsListBean) object;
            if (newsList.getListType() == 103) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each holder builds its own empty MyAdapter and sets it on its pager once; binding only
        // swaps that adapter's data.
        return new RecommendSubscriptionViewHolder(mInflater.inflate( R.layout.item_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // The nested list drives the page count, the dot count and the page content, and it must
        // not be null because list.size() is called on it right after.
        List<NewsListBean> list = ((NewsListBean) items.get(position)).getmNewsList();
        // Every bind replaces the application-wide list with this row's items.
        ProjectApplication.currentList = list;
        // From here on, timer ticks move this holder's pager.
        viewPager = subscriptionViewHolder.viewPager;
        // Dots are rebuilt whenever the holder's dot count differs from the list size, since
        // onPageSelected looks up dots by page position.
        if (subscriptionViewHolder.ll_indicator.getChildCount() != list.size()) {
            subscriptionViewHolder.ll_indicator.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                View rlI = mInflater.inflate(R.layout.an_dot, null);
                // Each dot's id and tag are its page index.
                rlI.setId(i);
                rlI.setTag(i);
                params.setMargins(0, 0, 0, 0);
                // Only dot 0 starts as selected (original width, 13 high); the others load the
                // unselected image at 13 by 13, which matches the pager being reset to page 0
                // below.
                if (i == 0) {
                    ImageView iv = (ImageView) rlI.findViewById(R.id.iv);
                    //选中的轮播点
                    Glide.with(mInflater.getContext()).asBitmap().centerCrop().load(R.mipmap.iv_dot_select).override(Target.SIZE_ORIGINAL, 13).into(iv);
                } else {
                    ImageView iv = (ImageView) rlI.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext()).asBitmap().centerCrop().load(R.mipmap.page_unselect).override(13, 13).into(iv);
                }
                subscriptionViewHolder.ll_indicator.addView(rlI);//轮播点总数
            }
        }
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 16, 9);
        // The data must be set before setCurrentItem(0) so that the pager has pages to select.
        subscriptionViewHolder.myAdapter.setData(list);
        //设置缓存的页面数量
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3);
        //设置viewpager中每个item的间距
        subscriptionViewHolder.viewPager.setPageMargin(20);
        subscriptionViewHolder.viewPager.setCurrentItem(0);
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks every dot unselected and then marks the dot at the new position, which
                // depends on there being exactly one dot per page; with 3 pages and position 2,
                // dots 0 and 1 are unselected and dot 2 is selected.
                LinearLayout ll_inc = subscriptionViewHolder.ll_indicator;
                for (int i = 0; i < ll_inc.getChildCount(); i++) {
                    ImageView iv = (ImageView) ll_inc.getChildAt(i).findViewById(R.id.iv);
                    Glide.with(mInflater.getContext().getApplicationContext()).asDrawable().centerCrop().load(R.mipmap.page_unselect).override(13, 13).into(iv);
                }
                // When the list is empty there are no dots, so nothing is marked as selected.
                if (list.size() > 0) {
                    ImageView iv = (ImageView) ll_inc.getChildAt(position).findViewById(R.id.iv);
                    Glide.with(mInflater.getContext().getApplicationContext()).asBitmap().centerCrop().load(R.mipmap.iv_dot_select).override(Target.SIZE_ORIGINAL, 13).into(iv);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        //默认5秒轮播一次
        // 开启定时器
        if (mTimer == null) {
            // Shared by the delegate, not per holder. The first tick comes 5000 ms after the
            // bind that creates it, then every 5000 ms.
            mTimer = new Timer();
            // TimerTask.run executes on the Timer's own thread, so it only posts message 1, and
            // the page change then runs in handleMessage on the handler's thread.
            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {

                                    if (show) {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            }, 5000, 5000);
        }
    }

    @Override
    protected void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtil.d("view被回收");
        // mTimer is cleared after cancel(), so the next bind schedules a new timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The timer starts only in onBindViewHolder, so a holder that is detached and then
        // reattached without a rebind no longer turns its pages.
        super.onViewDetachedFromWindow(holder);
        LogUtil.d("view被移除");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    /**
     * Caches the row's views and owns the MyAdapter for its pager.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        LinearLayout ll_indicator;
        //背景图片
        ImageView iv_bg;

        TextView tv_text_1;

        TextView tv_text_2;

        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_text_1 = (TextView) itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = (TextView) itemView.findViewById(R.id.tv_text_2);
            // Starting with an empty list makes getCount return 0 until the first bind.
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);

        }
    }
    //内部类 PagerAdapter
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager asks only for positions below getCount, which is the list size, so the
            // modulo leaves them unchanged; with size 4, a position of 5 would map to 1.
            position %= list.size();
            View view = mInflater.inflate(R.layout.item_newslist_page, container, false);
            TextView tvState = (TextView) view.findViewById(R.id.tv_state);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvOnline = (TextView) view.findViewById(R.id.tv_online);
            MyViewUtil.setViewRatio(mInflater.getContext(), iv, 16, 16, 9);
            MyViewUtil.setViewRatio(mInflater.getContext(), relativeLayout, 16, 16, 9);

            // The picture loads only when the item has at least one URL, and only the first URL is
            // used.
            if (list.get(position).getListPicUrl() != null && list.get(position).getListPicUrl().size() > 0) {
                String picUrl = list.get(position).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), picUrl, iv);
            }
            NewsListUtil.setNewsJumpWithSearchOrHome(view, list.get(position), "", "列表");

            NewsListUtil.setNewsTopMark(view, list.get(position).getMark());
            // The state label is shown only for list type 11.
            if (list.get(position).getListType() == 11) {
                tvState.setVisibility(View.VISIBLE);
            } else {
                tvState.setVisibility(View.GONE);
            }
            // The online label is shown for list types 302, 304, 305 and 306 and hidden for all
            // other types.
            if (list.get(position).getListType() == 304
                    || list.get(position).getListType() == 305
                    || list.get(position).getListType() == 302 || list.get(position).getListType() == 306) {
                tvOnline.setVisibility(View.VISIBLE);
            } else {
                tvOnline.setVisibility(View.GONE);
            }
            // The title is passed with an empty keyword list.
            ArrayList<String> list1 = new ArrayList<>();
            NewsListUtil.setColorKeyWord(tvTitle, list.get(position).getTitle(),list1);
            // The same view is added to the container and returned as the page key, which
            // isViewFromObject matches by identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            this.list = list;
            // getItemPosition returns POSITION_NONE, so pages already created are rebuilt with
            // the new content.
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * 自定义的ViewPager切换动画，实现了ViewPager.PageTransformer接口
     * 实现transformPage(View page, float position)方法
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Scale changes linearly from 1 at position 0 to 0.85 at position ±1; at 0.5 the scale
            // is 0.925 and the shift is -1.85 px, and at -0.5 it is +1.85. Positions below -1 also
            // take this branch, so -2 gives 0.7, while positions above 1 stay at 0.85.
            if (position <= 1) {
                float scale = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
                page.setScaleX(scale);
                //当前View在右侧
                if (position > 0) {
                    //向左微移
                    page.setTranslationX(-scale * 2);
                }
                //当前View在左侧
                else if (position < 0) {
                    //向右微移
                    page.setTranslationX(scale * 2);
                }
                page.setScaleY(scale);
            } else {
                page.setScaleX(MIN_SCALE);//0.85
                page.setScaleY(MIN_SCALE);//0.85
            }
        }
    }
}
