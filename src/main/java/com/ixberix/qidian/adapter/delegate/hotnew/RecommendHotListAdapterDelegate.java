/*
 * Binds a hot-list recommendation row that shows a title, an optional "more" link and a horizontal
 * ViewPager of news cards, all fed from one NewsListBean and its sub-list. On bind, the holder's
 * own MyAdapter receives the sub-list, the pager is reset to its first page, and a
 * RecommendInitEvent carrying that pager, the adapter position and the bean id is posted on the
 * default EventBus. MyAdapter inflates one card per sub-item and opens the item's intent on tap,
 * tagging it with mHome. The delegate also keeps the most recently bound pager in a shared field,
 * and the Handler advances that pager by one page for each message it receives.
 */
package com.ixberix.qidian.adapter.delegate.hotnew;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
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

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

public class RecommendHotListAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private Timer mTimer;
    /**
     * Passed to the "more" jump and put as the "staticsHome" extra on every card click; it is read
     * at click time, so a later setmHome call also affects pages already built.
     */
    private String mHome;


        /**
         * Overwritten on every onBindViewHolder, so it always points at the pager of the last
         * bound row; the Handler reads it and fails if a message arrives before the first bind.
         */
        ViewPager viewPager;
    private boolean isStart = true;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RecommendHotListAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {

        Class<?> aClass = items.get(position).getClass();
        if (aClass.isAssignableFrom(NewsListBean.class)) {
            NewsListBean newsListBean = (NewsListBean) items.get(position);
            newsListBean.getListType();
        }
        return false;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hotlist_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder mHolder = (RecommendSubscriptionViewHolder) holder;
        // Stops RecyclerView from recycling this holder, so each row keeps its own pager and
        // adapter instead of having another row's data bound into them.
        mHolder.setIsRecyclable(false);
        final NewsListBean mNewsListBean = (NewsListBean) items.get(position);
        mHolder.tv_title.setText(mNewsListBean.getTitle());
        List<NewsListBean> newsList =mNewsListBean.getmNewsList();
        viewPager = ((RecommendSubscriptionViewHolder) holder).viewPager;
        // A showType above zero shows the "more" link and wires its jump; zero or negative hides
        // it.
        if(mNewsListBean.getShowType()>0){
            mHolder.tv_more.setVisibility(View.VISIBLE);
            NewsListUtil.setNewsJumpWithSearchOrHome(mHolder.tv_more,mNewsListBean,"",mHome);
        }else{
            mHolder.tv_more.setVisibility(View.GONE);
        }
        NewsListUtil.setNewsJump(mHolder.tv_title,mNewsListBean);
        // newsList must not be null, because MyAdapter.getCount calls size() on it.
        mHolder.myAdapter.setData(newsList);
        // Keeps up to 20 pages on each side of the current one alive, so short sub-lists stay
        // fully instantiated instead of being re-inflated while swiping.
        mHolder.viewPager.setOffscreenPageLimit(20);
        mHolder.viewPager.setPageMargin(20);
        // Resets to the first card so a rebound row does not keep the page it showed before.
        mHolder.viewPager.setCurrentItem(0);

        //发送ViewPager事件
        RecommendInitEvent mEvent = new RecommendInitEvent();
        // The event carries the pager itself together with the row position and bean id, so a
        // subscriber can tell rows apart and act on the right pager.
        mEvent.viewPager = mHolder.viewPager;
        mEvent.pagerPosition = position;
        mEvent.id = mNewsListBean.getId();
        EventBus.getDefault().post(mEvent);

        newsList.size();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the delegate, and
     * each message moves the shared viewPager forward by one page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        };
    };
    /**
     * Each holder creates its own MyAdapter and attaches it once, here; binding later only swaps
     * that adapter's data.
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
            myAdapter =new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }


    }
    /**
     * ZoomOutPageTransformer的作用是调节ViewPager左右两边Item缩放比例。
     */
    class ZoomOutPageTransformer implements  ViewPager.PageTransformer{
        private static final float MIN_SCALE = 0.85f;
        private static final float  MAX_SCALE =1;

        @Override
        public void transformPage(View view, float position) {

            // The position is the page's offset from the current page. Worked values: 0 gives
            // scale 1.0, 0.5 gives 0.85 + 0.15 × 0.5 = 0.925, and 1 gives 0.85, while pages beyond
            // 1 fall to MIN_SCALE.
            if (position <= MAX_SCALE) {
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);

                // Nudges side pages toward the centre by twice the scale in pixels, so position
                // 0.5 moves the page by -1.85 px.
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
}

    /**
     * Both startScroll overloads drop the requested duration and use mDuration (1500 ms unless
     * changed), so every scroll driven through this Scroller takes the same time whatever its
     * distance.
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
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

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
    public class MyAdapter extends PagerAdapter {
      List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returning 0.51 makes each page take 51% of the pager's width, so about two cards show at
         * once; the window width computed above does not affect the result.
         */
        @Override
        public float getPageWidth(int position) {
            // 图片要缩⼩放到原来的⼏分之⼏的显示
            int widthPx = MyViewUtil.getWindowWidth(mInflater.getContext());
            DensityUtil.px2dip(widthPx);

            return 0.51f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int finalPosition) {
            final NewsListBean mNewsListBean= list.get(finalPosition);

            View mView =mInflater.inflate(R.layout.item_list_hot_recommend,container,false);
            ImageView ivPic = mView.findViewById(R.id.iv_pic);
            TextView tvTime = mView.findViewById(R.id.tv_time);
            TextView tvTimes = mView.findViewById(R.id.tv_times);
            TextView tvTitle = mView.findViewById(R.id.tv_title);
            ImageView tvPlay = mView.findViewById(R.id.tv_play);
            RelativeLayout rlRoot = mView.findViewById(R.id.rl_root);
            // Forces a 16:9 ratio on the cover image before any picture loads.
            MyViewUtil.setViewRatio(mInflater.getContext(),ivPic,16,9);
            // Only the first picture URL is used, with corner radius 15; a null or empty list
            // leaves the image view as inflated.
            if(mNewsListBean.getListPicUrl() != null && mNewsListBean.getListPicUrl().size() > 0){
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(),mNewsListBean.getListPicUrl().get(0),ivPic,15);
            }
            // A video with a non-empty time shows that duration in tvTime. Otherwise the picture
            // count shows when picNum is at least 1, so 3 becomes "3张". tvPlay is hidden in both
            // branches.
            if (mNewsListBean.getVideoUrl() != null && mNewsListBean.getVideoUrl().getTime() != null && !mNewsListBean.getVideoUrl().getTime().equals("")){
                tvPlay.setVisibility(View.GONE);
                tvTimes.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(mNewsListBean.getVideoUrl().getTime());
            }else{
                tvPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvTimes.setVisibility(View.GONE);
                if(mNewsListBean.getPicNum() >= 1){
                    tvTimes.setVisibility(View.VISIBLE);
                    tvTimes.setText(mNewsListBean.getPicNum() + "张");
                }
            }
            // A non-null pushTime replaces any duration text written above, while tvTime's
            // visibility stays as that branch set it.
            if(list.get(finalPosition).getPushTime()!=null){
                tvTime.setText(list.get(finalPosition).getPushTime());
            }
            tvTitle.setText(list.get(finalPosition).getTitle());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = list.get(finalPosition).getIntent(mInflater.getContext());
                    // The search tag is empty because these cards are opened from the home list,
                    // not from search.
                    intent.putExtra("staticsSearch","");
                    //首页点击
                    intent.putExtra("staticsHome",mHome);
                    IntentUtil.startIntent(mInflater.getContext(), intent);


                }
            });
            // The page view is added and also returned as the page key, which matches the identity
            // check in isViewFromObject.
            container.addView(mView);
            return mView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * getItemPosition returns POSITION_NONE, so pages that are already instantiated are rebuilt
         * after this notify.
         */
        public void setData(List<NewsListBean> list) {
            this.list =list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
