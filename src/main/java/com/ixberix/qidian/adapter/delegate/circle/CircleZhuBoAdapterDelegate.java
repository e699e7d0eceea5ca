/*
 * Renders feed entries of list type 633 as a titled row of circular avatars that scrolls sideways
 * without end. The delegate claims matching NewsListBean entries and inflates a holder whose
 * constructor sets up a horizontal RecyclerView that snaps to the center. Each bind colors ranges
 * of the title and attaches a GalleryAdapter, which reports Integer.MAX_VALUE items and maps each
 * position back onto the real list by modulo. Scroll callbacks and a deferred first scroll call
 * updateItemScales, which shrinks items by their distance from the center and highlights the
 * centered name. A ViewPager path (handler, page transformer, pager adapter) shares the delegate's
 * viewPager field, which each holder constructor overwrites.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class CircleZhuBoAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Shared by every holder: each RecommendSubscriptionViewHolder constructor reassigns it, so it
     * points at the pager of the most recently created holder, and the handler below advances that
     * pager.
     */
    ViewPager viewPager;
    private Timer mTimer;
    private Handler handler = new Handler() {
        //收到消息时切换到下一页
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };
    private boolean isStart = true;

    public CircleZhuBoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Matches only when the element's runtime class is NewsListBean or a supertype of it and
        // its list type is 633; the bind step then casts it to NewsListBean.
        return object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 633;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hot_banner_new, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        RecommendSubscriptionViewHolder recommendSubscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        List<NewsListBean> images = newsListBean.getmNewsList();
        // Each titleStyleIndex entry is a "start-end" pair and is paired with the titleStyleColor
        // entry at the same index; for example "0-3" with "#FF0000" colors characters 0 to 2 red,
        // because the span end is exclusive.
        if (newsListBean.getTitleStyleIndex() != null && newsListBean.getTitleStyleIndex().size() > 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder(newsListBean.getTitle());
            for (int f = 0; f < newsListBean.getTitleStyleIndex().size(); f++) {
                String[] indexs = newsListBean.getTitleStyleIndex().get(f).split("-");
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(newsListBean.getTitleStyleColor().get(f))),
                        Integer.parseInt(indexs[0]), Integer.parseInt(indexs[1]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            recommendSubscriptionViewHolder.tv_title.setText(sb);
        } else {
            recommendSubscriptionViewHolder.tv_title.setText(newsListBean.getTitle());
        }
        RecyclerView carouselView = recommendSubscriptionViewHolder.recyclerView;
        // A fresh adapter is built on every bind, so it sizes REAL_COUNT from the current item's
        // list rather than from data left over from a recycled view.
        GalleryAdapter adapter = new GalleryAdapter(images, carouselView);
        carouselView.setAdapter(adapter);

        // 设置滚动监听
        carouselView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateItemScales(recyclerView);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateItemScales(recyclerView);
                }
            }
        });

        // 添加触摸监听器，阻止父控件拦截触摸事件
        carouselView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 当触摸到RecyclerView时，告诉父控件不要拦截触摸事件
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event with the RecyclerView itself; the only effect
                // is stopping ancestors from taking horizontal drags away from the carousel.
                return false;
            }
        });

        // 初始滚动到正确位置并更新缩放
        carouselView.post(() -> {
            // The post runs after layout, so the scroll and the scale pass see measured children;
            // returning on an empty list avoids taking a modulo by zero.
            if (images.size() == 0) {
                return;
            }
            // 从中间位置附近、且与第一张图对齐的位置开始
            int startPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % images.size();
            carouselView.scrollToPosition(startPosition);
            updateItemScales(carouselView);
        });

    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        RecyclerView recyclerView;
        GalleryAdapter adapter;
        TextView tv_title;

        public RecommendSubscriptionViewHolder(@NonNull View view) {
            super(view);
            // Writes to the outer delegate's field rather than to the holder, so the handler
            // always targets the last inflated layout.
            viewPager = view.findViewById(R.id.vp_recommend);
            recyclerView = view.findViewById(R.id.recyclerView);
            tv_title = view.findViewById(R.id.tv_title);

            // 设置水平布局
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            recyclerView.setLayoutManager(layoutManager);

            // 添加SnapHelper实现居中滚动
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper settles a fling on the item nearest the center, which is the item
            // updateItemScales draws at full size.
            snapHelper.attachToRecyclerView(recyclerView);
        }

    }


    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private List<NewsListBean> images;
        private RecyclerView recyclerView;
        private final int ITEM_WIDTH;
        private final int REAL_COUNT;  // 实际图片数量
        /**
         * Stands in for an unbounded count: getItemCount returns this value and every position is
         * reduced with REAL_COUNT.
         */
        private final int MAX_ITEMS = Integer.MAX_VALUE; // 无限模拟值
        private final int CENTER = MAX_ITEMS / 2;       // 中间位置
        private int currentSelectedPosition = 0;

        public GalleryAdapter(List<NewsListBean> images, RecyclerView recyclerView) {
            this.images = images;
            this.recyclerView = recyclerView;
            // Fixed at construction; if the list changes later, the modulo mapping still uses the
            // old size.
            this.REAL_COUNT = images.size();

            // 获取屏幕宽度并计算 Item 宽度
            DisplayMetrics displayMetrics = mInflater.getContext().getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int dpWidth = (int) (screenWidth / density);

            // 动态设置每个 Item 宽度 = (屏幕宽度dp / 5) * 密度
            ITEM_WIDTH = (int) ((dpWidth / 5) * density);
        }

        public void scrollToCenter(int realPosition) {
            // Position 0 is ignored along with a missing view. Any other value is used as a raw
            // adapter position, not mapped through REAL_COUNT, and scales are refreshed
            // immediately, while the scroll listener keeps refreshing them as the smooth scroll
            // moves.
            if (recyclerView == null || realPosition == 0) return;
            recyclerView.smoothScrollToPosition(realPosition);
            updateItemScales(recyclerView);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.image_zhubo, parent, false);

            // 设置 Item 外层容器的宽度
            FrameLayout container = view.findViewById(R.id.container);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Setting the width on the container lets the row show five items and keeps the
            // offsets that updateItemScales measures consistent.
            lp.width = ITEM_WIDTH;
            container.setLayoutParams(lp);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // 计算真实图片索引
            final int realPosition = position % REAL_COUNT;
            holder.tv_name.setText(images.get(realPosition).getTitle());
            if (images.get(realPosition).getListPicUrl() != null && images.get(realPosition).getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), images.get(realPosition).getListPicUrl().get(0), holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An id of 0 means no target, so only a toast is shown. User type 2 opens
                    // ManDetailsActivity with the id under "keyId"; any other type opens
                    // ArtDetailsActivity with it under "orgId".
                    if (images.get(realPosition).getId() != 0) {
                        if (images.get(realPosition).getUserType() == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("keyId", images.get(realPosition).getId());
                            intent.setClass(mInflater.getContext(), ManDetailsActivity.class);
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                            intent.putExtra("orgId", images.get(realPosition).getId());
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }
                    } else {
                        ToastUtil.showCenterToast("未取到用户id无法跳转");
                    }

                }
            });
        }

        // 获取真实索引
        public int getRealPosition(int position) {
            return position % REAL_COUNT;
        }

        @Override
        public int getItemCount() {
            // A zero count stops RecyclerView from binding at all, which guards the modulo in
            // onBindViewHolder and getRealPosition.
            if (REAL_COUNT == 0) {
                return 0;
            }
            return MAX_ITEMS; // 返回无限大数值
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView tv_name;

            ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_channel);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    //setPageTransformer的类：
    class ScalePageTransformer implements ViewPager.PageTransformer {

        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.7f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one page away get the minimum size. Inside that range the scale runs
            // linearly from 0.7 up to 1.0; for example, a position of 0.5 gives 0.7 + 0.5 * 0.3 =
            // 0.85.
            if (position < -1 || position > 1) {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            } else {
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }


    //循环滚动的适配器
    class InfinitePagerAdapter extends PagerAdapter {
        private List<NewsListBean> imageResList;

        public InfinitePagerAdapter(List<NewsListBean> imageResList) {
            this.imageResList = imageResList;
        }

        public void setData(List<NewsListBean> imageResList) {
            this.imageResList = imageResList;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        @Override
        public int getCount() {
            // An unbounded count lets the pager keep swiping forward; instantiateItem maps each
            // index back onto the list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        // 控制每一页的宽度
        @Override
        public float getPageWidth(int position) {
            // Each page takes one fifth of the pager width, so five avatars are visible at once.
            return 0.2f;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // This expects a non-empty list whose entries each have at least one picture URL,
            // since the list size is the divisor and get(0) is read without a check.
            position = position % imageResList.size();
            View view = mInflater.inflate(R.layout.image_zhubo, container, false);
            ImageView imageView = view.findViewById(R.id.iv_channel);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), imageResList.get(position).getListPicUrl().get(0), imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        // 初始位置：中间附近且与第一张图对齐
        public int getStartPosition() {
            // Same alignment as the RecyclerView start. With 3 images: 1073741823 % 3 is 0, so the
            // start is 1073741823 itself, and that value modulo 3 is 0.
            return Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imageResList.size();
        }
    }


    private void updateItemScales(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager == null) return;

        // Positions are compared in the RecyclerView's own coordinates, so half its width is the
        // line the snap helper centers items on.
        int centerX = rv.getWidth() / 2;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child == null) continue;

            // 跳过隐藏的item
            if (layoutManager.getDecoratedLeft(child) == 0
                    && layoutManager.getDecoratedRight(child) == 0) continue;

            // 计算中心距离
            int childCenter = (layoutManager.getDecoratedLeft(child)
                    + layoutManager.getDecoratedRight(child)) / 2;
            int distance = Math.abs(centerX - childCenter);
            float maxDistance = rv.getWidth() / 2f;
            // The scale falls by up to 0.44 as an item moves half the view width away. For
            // example, on a 1080 px view an item 216 px off center gives 216 / 540 = 0.4, so 1 -
            // 0.176 = 0.824, which the next step raises to 0.85.
            float scale = 1.0f - Math.min(distance / maxDistance, 1.0f) *0.44f;

            // 应用缩放
            if (scale < 0.85){
                scale = 0.85f;
            }
            // Only an item centered exactly (distance 0) reaches a scale of exactly 1.0 and gets
            // the orange name. Every other item, including one a pixel off center, is reset to
            // black, so recycled views lose any old highlight.
            if (scale == 1.0f){
                ((TextView) child.findViewById(R.id.tv_name))
                        .setTextColor(Color.parseColor("#FD9138"));
            }else {
                ((TextView) child.findViewById(R.id.tv_name))
                        .setTextColor(Color.BLACK);
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            rv.getChildAt(i);
        }
    }
}
