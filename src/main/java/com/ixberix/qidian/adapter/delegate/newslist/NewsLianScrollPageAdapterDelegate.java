/*
 * Renders a news row whose list type is 128 as two linked views: a horizontal timeline strip of
 * push dates and times on top, and a ViewPager of headlines below. Each bind marks the first entry
 * as the only active one, then keeps both views in step: selecting a page scrolls the strip and
 * moves the highlight, and tapping a strip item selects the matching page. Pages 0 to 4 are
 * visible. Dragging past page 4 by more than the threshold reveals a prompt, and lifting the
 * finger snaps the pager back to page 4 and fires the row's jump call with the "jump" tag. The
 * drag state lives in delegate fields, so all bound rows share it.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.adapter.CommonCateAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

/**
 * 区信息流联滑PageAdapterDelegate
 */
public class NewsLianScrollPageAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Fraction of a page the user must drag beyond page 4 before the prompt shows: with 0.3, an
     * offset of 0.35 on position 4 shows it and 0.25 hides it again.
     */
    private float threshold = 0.3F;
    /**
     * Set by onPageScrolled when the drag past page 4 exceeds threshold, and read and cleared on
     * finger up. It is a delegate field, so one flag serves every row rather than each holder.
     */
    private boolean isBigToSmall = false;
    private boolean isJump = false;




    public NewsLianScrollPageAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // An item matches only if its class accepts NewsListBean and its list type is 128; every
        // other item is left to other delegates.
        Object object = items.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 128;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_lianji, parent, false));
    }



    /**
     * Both fields are overwritten on each bind, so they refer only to the most recently bound row.
     */
    private  LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView ;
    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {

        RecommendSubscriptionViewHolder vh = (RecommendSubscriptionViewHolder) holder;
        recyclerView = vh.vp_recommend_top;
        NewsListBean allBean = (NewsListBean)items.get(position);

        List<NewsListBean> newsList = allBean.getmNewsList();

        // Clearing every flag and then setting index 0 leaves exactly one highlighted entry;
        // get(0) needs a non-empty list.
        for (NewsListBean newsListBean : newsList) {
            newsListBean.setNewsActive(false);
        }
        newsList.get(0).setNewsActive(true);

        vh.tv_title_news.setText(allBean.getTitle());
        // The bottom adapter belongs to the holder and only receives the new list, and
        // setCurrentItem(0) returns a recycled pager to its first page.
        vh.myBottomAdapter.setData(newsList);
        vh.vp_recommend_bottom.setCurrentItem(0);
        // The new top adapter shares the same newsList objects as the pager, so active flags
        // changed from either side show in both.
        vh.myTopAdapter = new MyTopAdapter(newsList);


        // Tapping the row outside the pager pages and strip items uses the default jump with an
        // empty tag. Pages and strip items set their own handlers.
        NewsListUtil.setNewsJumpWithSearchOrHome(vh.itemView, allBean,"","");


        linearLayoutManager = new LinearLayoutManager(vh.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        vh.vp_recommend_top.setLayoutManager(linearLayoutManager);
        vh.vp_recommend_top.setAdapter(vh.myTopAdapter);

        vh.vp_recommend_top.setScrollingTouchSlop(20);
        // Blocks manual dragging of the strip, so it moves only through the smooth scrollers
        // started from the pager or from item taps.
        vh.vp_recommend_top.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 按下时的坐标
             */
            private float lastX;
            private float lastY;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Consuming every move keeps RecyclerView's own onTouchEvent from seeing
                        // it, so no drag scroll starts; the location is pinned to the down point.
                        motionEvent.setLocation(lastX, lastY);
                        return true;
                    case MotionEvent.ACTION_UP:
                        float endX = motionEvent.getX();
                        float run = Math.abs(endX - lastX);
                        // A release more than 3 px sideways from the press is consumed, so a short
                        // slide is not passed on as a normal release.
                        if (run > 3) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });


        // The holder is reused across binds, so old listeners must go first. Otherwise each
        // earlier bind's listener would keep acting on its own captured newsList.
        vh.vp_recommend_bottom.clearOnPageChangeListeners();
        vh.vp_recommend_bottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 4 with a growing offset means the user is dragging from the last
                // visible page toward the invisible page 5.
                if (position == 4) {

                    // The prompt is shown once per crossing of the threshold; dropping back to the
                    // threshold or below resets the flag and hides it.
                    if (positionOffset > threshold && !isBigToSmall) {
                        vh.tv_chakan.setVisibility(View.VISIBLE);
                        isBigToSmall = true;
                    } else if (positionOffset <= threshold) {
                        isBigToSmall = false;
                        vh.tv_chakan.setVisibility(View.GONE);
                    }
                }


                // Once page 5 or later is actually reached, the prompt is hidden regardless of the
                // flag.
                if(position>4){
                    vh.tv_chakan.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position) {


                LogUtil.d("vp_bottom select = " + position);

                // Pages past 4 are never kept: landing on page 6, for example, snaps straight back
                // to 4.
                if(position>4){
                    vh.vp_recommend_bottom.setCurrentItem(4);
                }else{
                    // For a visible page, the strip scrolls that entry to its start, and the
                    // highlight moves to it before the strip redraws.
                    TopSmoothScroller topSmoothScroller = new TopSmoothScroller( vh.itemView.getContext());
                    topSmoothScroller.setTargetPosition(position);
                    vh.vp_recommend_top.getLayoutManager().startSmoothScroll(topSmoothScroller);
                    for (NewsListBean newsListBean : newsList) {
                        newsListBean.setNewsActive(false);
                    }
                    newsList.get(position).setNewsActive(true);
                    vh.myTopAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }



        });

        vh.vp_recommend_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release matters here: if the drag had crossed the threshold, the pager
                // returns to page 4, the row jumps, and the prompt and flag are reset.
                if(event.getAction()== MotionEvent.ACTION_UP){
                    LogUtil.d("触发手指弹起事件");
                    if (isBigToSmall) {
                        LogUtil.d("符合跳转弹起事件");
                        vh.vp_recommend_bottom.setCurrentItem(4);
                        NewsListUtil.setNewsJumpWithSearchOrHome(vh.itemView,allBean,"","jump");
                        vh.tv_chakan.setVisibility(View.GONE);
                        isBigToSmall = false;
                    }

                }

                // Returning false lets the ViewPager still handle every event itself, including
                // the fling that settles the page.
                return false;
            }
        });

        // A tap on a strip entry moves the highlight and scroll the same way onPageSelected does,
        // then drives the pager to match.
        vh.myTopAdapter.setOnItemClickListener(new CommonCateAdapter.OnItemClickListener(){
            @Override
            public void onClick(View view, int position) {
                for (NewsListBean newsListBean : newsList) {
                    newsListBean.setNewsActive(false);
                }
                newsList.get(position).setNewsActive(true);
                TopSmoothScroller topSmoothScroller = new TopSmoothScroller( vh.itemView.getContext());
                topSmoothScroller.setTargetPosition(position);
                vh.vp_recommend_top.getLayoutManager().startSmoothScroll(topSmoothScroller);
                vh.myTopAdapter.notifyDataSetChanged();

                // The animated page change also triggers onPageSelected, which repeats the scroll
                // and highlight for the same position.
                vh.vp_recommend_bottom.setCurrentItem(position,true);

            }
        });


        // A non-empty background URL wins. Otherwise a gradient needs both colors; a string
        // Color.parseColor can't parse falls back to white, as a missing one does.
        if (allBean.getNewsBgPicUrl() != null && allBean.getNewsBgPicUrl().length() > 0) {
            MyGlideUtils.loadIv(vh.itemView.getContext(), allBean.getNewsBgPicUrl2(), vh.iv_bg);
        } else {
            if (allBean.getNewsStartBgColor() != null && allBean.getNewsEndBgColor() != null) {
                try {
                    int[] mColors = {Color.parseColor(allBean.getNewsStartBgColor()),
                            Color.parseColor(allBean.getNewsEndBgColor())};
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors);
                    vh.itemView.setBackground(gradientDrawable);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    vh.iv_bg.setBackgroundColor(Color.WHITE);
                }
            } else {
                vh.iv_bg.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtil.d("view被回收");
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.d("view被移除");
    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        RecyclerView vp_recommend_top;
        ViewPager vp_recommend_bottom;
        TextView tv_title_news;
        TextView tv_chakan;
        RelativeLayout rl_bg;
        ImageView iv_bg;
        MyTopAdapter myTopAdapter;
        MyAdapter myBottomAdapter;
        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            vp_recommend_top = itemView.findViewById(R.id.vp_recommend_top);
            vp_recommend_bottom = itemView.findViewById(R.id.vp_recommend_bottom);
            tv_title_news = itemView.findViewById(R.id.tv_title_news);
            tv_chakan = itemView.findViewById(R.id.tv_chakan);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            myBottomAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            vp_recommend_bottom.setAdapter(myBottomAdapter);
        }
    }


    /**
     * Builds headline pages straight from the bound list; the count equals the list size, and an
     * empty list yields no pages.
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Because the count is list.size(), position is already in range, so the modulo leaves
            // it unchanged: with 8 entries, position 6 gives 6.
            int size = position % list.size();
            View inflate = mInflater.inflate(R.layout.item_vp_bottom, container,false);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setText(list.get(size).getTitle());
            // Pages past index 4 still exist but stay invisible, which gives room to drag beyond
            // page 4 and trigger the prompt.
            if(size>4){
                inflate.setVisibility(View.INVISIBLE);
            }else{
                inflate.setVisibility(View.VISIBLE);
            }
            // Each page carries its own jump with the "列表" tag, separate from the row-level one.
            NewsListUtil.setNewsJumpWithSearchOrHome(inflate, list.get(size),"","列表");
            container.addView(inflate);

            //返回的view在isViewFromObject中与页面对应
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view returned from instantiateItem is the page key, so it is the object removed
            // here.
            container.removeView((View) object);
        }

        /**
         * Swaps in the list reference and refreshes the page count; the old list is no longer
         * read.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }


    /**
     * Timeline strip showing each entry's push date and time, and colouring the active entry
     * differently.
     */
    class MyTopAdapter extends RecyclerView.Adapter {

        /**
         * 点击事件
         */
        private CommonCateAdapter.OnItemClickListener mOnItemClickListener;

        private List<NewsListBean> listData;

        public MyTopAdapter(List<NewsListBean> list) {
            this.listData = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vp_top_new, parent, false);
            return new ViewHolder(inflate);
        }

        /**
         * <p>设置点击事件</p>
         */
        public void setOnItemClickListener(CommonCateAdapter.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ViewHolder myHoolder = (ViewHolder) holder;
            NewsListBean countyBean = listData.get(position);

            // Formats with the Date getters in local time: a push on 3 March at 9:05 gives "03.03"
            // and "09:05", with single digits zero-padded.
            Date date = TimeUtil.toDate(countyBean.getPushDate());
            int month = date.getMonth() + 1;
            int day = date.getDate();

            LogUtil.d("date" + month+"---"+day);
            String dateStr = (month < 10 ? "0" + month : month + "") + "." + (day < 10 ? "0" + day : day + "");

            int hour = date.getHours();
            int minutes = date.getMinutes();
            String timeStr =(hour < 10 ? "0" + hour : hour + "") + ":" +(minutes < 10 ? "0" + minutes : minutes + "");

            myHoolder.tv_date.setText(dateStr);
            myHoolder.tv_time.setText(timeStr);

            LogUtil.d(countyBean.getTitle() + "---" + countyBean.isNewsActive());
            // Inactive entries draw the date fully transparent, so only the active entry shows its
            // date; the time changes from grey to orange.
            myHoolder.tv_date.setTextColor(Color.parseColor(countyBean.isNewsActive() ? "#99FE9807" : "#00ffffff"));
            myHoolder.tv_time.setTextColor(Color.parseColor(countyBean.isNewsActive() ? "#ffFE9807" : "#ff9C9C9C"));

            myHoolder.dot.setBackgroundResource(countyBean.isNewsActive() ? R.drawable.shape_circle_tef9807 : R.drawable.shape_circle_t9c9c9c);

            LogUtil.d("bind tv name click");
            // The position is captured at bind time, so the handler acts on the index the row had
            // when it was last bound.
            myHoolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("123");
                    // Entries past index 4 have no visible page to select, so they set show type
                    // 10 and jump directly.
                    if(position>4){
                        countyBean.setShowType(10);
                        NewsListUtil.setNewsJumpWithSearchOrHome(myHoolder.itemView,countyBean,"","jump");
                    }else{
                        LogUtil.d("tv_name click" +countyBean.getTitle());
                        // The item listener must be set before any tap; onBindViewHolder of the
                        // delegate sets it right after creating this adapter.
                        mOnItemClickListener.onClick(v, position);
                        countyBean.setNewsActive(true);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_date;
            private final TextView tv_time;
            private final ImageView line;
            private final ImageView dot;
            private final RelativeLayout rl_root;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_time = itemView.findViewById(R.id.tv_time);
                line = itemView.findViewById(com.king.zxing.R.id.line);
                dot = itemView.findViewById(R.id.dot);
                rl_root = itemView.findViewById(R.id.rl_root);
            }
        }

    }


    /**
     * Scrolls the target strip entry to the start edge. At 0.5 ms per pixel, a 300 px move takes
     * about 150 ms.
     */
    class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        //让选中的item滑动到最左侧
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        //重写该方法来设置滑动的速率
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
           //毫秒/像素，数值越大，滑动速度 越慢
            return 0.5f;
        }

        // 列表的左侧内边距
        private int getContainerLeft()
        {
            // Reads the delegate's recyclerView field, i.e. the strip from the most recent bind,
            // not necessarily the one this scroller runs on.
            return recyclerView.getPaddingStart();
        }
    }
}
