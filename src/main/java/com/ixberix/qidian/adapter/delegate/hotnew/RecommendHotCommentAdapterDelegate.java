/*
 * Renders a list item of type 255 as a horizontal strip of hot-comment cards: the item's nested
 * news list feeds a ViewPager through MyAdapter, which sizes each page as a fraction of the window
 * width. Each card shows the comment summary, the author's nickname or a fallback label, and the
 * quoted post title, with quote marks and backgrounds that alternate between even and odd
 * positions. The holder is marked non-recyclable and the adapter returns POSITION_NONE, so each
 * bind rebuilds the pages already instantiated from the new list. FixedSpeedScroller gives a
 * ViewPager a fixed scroll duration, and ZoomOutPageTransformer scales pages as they are swiped.
 */
package com.ixberix.qidian.adapter.delegate.hotnew;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;

/**
 * 轮播视图
 */
public class RecommendHotCommentAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    private String mHome;
    private Timer mTimer;
    /**
     * Set to the pager of the most recently bound holder; the handler acts only on this field.
     */
    ViewPager viewPager;



    /**
     * Bound to the looper of the constructing thread; each message, whatever its what value, moves
     * the pager one page forward.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1));
        }
    };


    private boolean isStart = true;

    public RecommendHotCommentAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * Same exact-class check as the carousel delegate uses, but for list type 255.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object mObject = items.get(position);
        return mObject.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) mObject).getListType() == 255;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hotlist_comment, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder mHolder = (RecommendSubscriptionViewHolder) holder;
        // Opting out of recycling keeps this holder, with its pager and built pages, from being
        // handed to another adapter position.
        holder.setIsRecyclable(false);

        final NewsListBean bean = (NewsListBean) items.get(position);
        final List<NewsListBean> list = bean.getmNewsList();

        viewPager = mHolder.viewPager;

        // The title's tap behaviour comes from the parent bean, while each card's comes from its
        // own child bean.
        NewsListUtil.setNewsJump(mHolder.tv_title, bean);



        mHolder.myAdapter.setData(list);
        // Up to 20 pages on each side of the current one stay built, so with POSITION_NONE a
        // single bind can rebuild as many as 41 pages.
        mHolder.viewPager.setOffscreenPageLimit(20);                                        //设置缓存数量
        mHolder.viewPager.setPageMargin(20);                                            //setPageMargin方法传入的是px值
        // Every bind returns the strip to the first comment.
        mHolder.viewPager.setCurrentItem(0);

        RecommendInitEvent recommendInitEvent = new RecommendInitEvent();
        recommendInitEvent.viewPager = mHolder.viewPager;
        recommendInitEvent.pagerPosition = position;            //当前viewPager在recommendViewPager里面所在的位置。

        recommendInitEvent.id = bean.getId();



    }


    /**
     * Both startScroll overloads run for mDuration milliseconds, 1500 by default, whatever
     * duration the caller passes, so a ViewPager using it pages at a constant pace whatever the
     * distance. setmDuration applies only to scrolls started afterwards.
     */
    public class FixedSpeedScroller extends Scroller {
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        /**
         * This overload would otherwise use Scroller's default duration; it is sent to the same
         * fixed value.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    /**
     * Looks up the pager, title, more label and shape image once; the adapter starts empty and
     * gets its list on bind.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {


        ViewPager viewPager;


        TextView tv_title;
        TextView tv_more;
        ImageView iv_news_shape;

        MyAdapter myAdapter;


        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.vp_recommend);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_more = itemView.findViewById(R.id.tv_more);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);


        }
    }

    public class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;



        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Pages map one-to-one onto list entries with no wrap-around, so an empty list yields
            // no pages.
            return list.size();
        }


        /**
         * Returns 307 divided by the window width after px2dip, the same for every page. If that
         * width comes out as 360, each page takes 307 / 360 ≈ 0.85 of the pager, which leaves
         * about 15% for the next card to show. A width under 307 gives a value above 1.
         */
        @Override
        public float getPageWidth(int position) {                //此方法可以改变显示view的比例.范围是0-1
            return 307.0F / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));      //每页宽307dp
        }

        @Override
        public boolean isViewFromObject( View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {                  //有PagerPosition和position两个位置，PagerPosition才是在RecommendViewPager里的viewPager的位置，position是在这个viewPager里面的各个item的位置
            // position is this pager's own index and is used directly as the list index.
            final NewsListBean bean = list.get(position);

            View view = mInflater.inflate(R.layout.item_hot_list_comment_item, container, false);

            ImageView iv_yin_shang = view.findViewById(R.id.iv_yin_shang);
            ImageView iv_yin_xia = view.findViewById(R.id.iv_yin_xia);
            TextView tv_from = view.findViewById(R.id.tv_from);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_comment = view.findViewById(R.id.tv_comment);
            LinearLayout ll_bg = view.findViewById(R.id.ll_bg);

            // Even positions use the ziyinhao marks and the first background pair, and odd
            // positions use the chengyinhao marks and the _1 backgrounds; night mode picks the
            // _dark variant of each. Two adjacent cards therefore never share a style.
            if (position % 2 == 0) {
                iv_yin_shang.setBackgroundResource(R.mipmap.ziyinhaoshang);
                iv_yin_xia.setBackgroundResource(R.mipmap.ziyinhaoxia);
                ll_bg.setBackgroundResource(ProjectApplication.isInNightMode() ? R.drawable.iv_hot_comment_bg_dark : R.drawable.iv_hot_comment_bg);
            } else {
                iv_yin_shang.setBackgroundResource(R.mipmap.chengyinhaoshang);
                iv_yin_xia.setBackgroundResource(R.mipmap.chengyinhaoxia);
                ll_bg.setBackgroundResource(ProjectApplication.isInNightMode() ? R.drawable.iv_hot_comment_bg_1_dark : R.drawable.iv_hot_comment_bg_1);
            }

            tv_comment.setText(bean.getCommentSummary());
            // The nickname is read only when user info is present; otherwise a fixed fallback name
            // follows the same prefix.
            if (bean.getUserInfo() != null) {
                tv_from.setText("- -" + "来自" + bean.getUserInfo().getNickname());
            } else {
                tv_from.setText("- -" + "来自" + "起点网友");                           //没有昵称显示网友
            }

            tv_title.setText("原贴：" + bean.getTitle());
            // Tapping anywhere on the card opens the quoted post through the shared jump helper,
            // with empty strings for both extra arguments.
            NewsListUtil.setNewsJumpWithSearchOrHome(view, bean, "", "");

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returned for every page whatever the object, so ViewPager treats none of its built pages
         * as still valid after a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            this.list = list;
            // getItemPosition returns POSITION_NONE, so pages that are already built are rebuilt
            // from the new list.
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }


    //缩放，
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        /**
         * Scale is 1 at position 0 and 0.85 at ±1; position 0.4 gives 0.85 + 0.6 × 0.15 = 0.94.
         * Positions below -1 still go through the formula, so -1.5 gives 0.775, while anything
         * above 1 is pinned at 0.85. Pages on the right move left and pages on the left move
         * right, by twice the scale in pixels.
         */
        public void transformPage(View view, float position) {
            // view:       要改变的view对象，
            // position:   当前view对象在viewPager里的相对位置，当position=0.0的时候，表示这个view就是当前页面，就是现在显示的这页
            // 当position=负数的时候，表示这个view要被滑动到左边屏幕外面，
            // 当position=0--1之间的数字的时候，表示这个view仍然是显示在屏幕上，只是向左移动
            // 当position=正数的时候，表示这个view再屏幕右边，
            if (position <= 1) {
                // Modify the default slide transition to
                // shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    //拉伸的效果,此处一般设为-x
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    //拉伸的效果
                    view.setTranslationX(scaleFactor * 2);

                }
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

}
