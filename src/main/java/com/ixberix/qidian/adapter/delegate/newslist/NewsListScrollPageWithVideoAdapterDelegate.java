/*
 * Binds a list item whose bean has list type 903 to a banner whose pages come from the bean's
 * nested news list. Video playback goes through an OnLineTopVideoDelegate supplied with setVideo.
 * On each bind, the holder's MyAdapter receives the list and the pager resets to item 0. About one
 * second later, the delegate is asked to play the first item's media in the adapter's current
 * primary page view. A page-change listener, replaced on every bind, makes the same kind of
 * request for each newly selected page. MyAdapter records the primary page in setPrimaryItem so
 * getNowItem can hand it to the delegate. The dot row is built but kept hidden.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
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
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.player.OnLineTopVideoDelegate;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * 头条banner
 */

public class NewsListScrollPageWithVideoAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Pager of the most recently bound holder. Each bind overwrites it, and the handler below acts
     * on it.
     */
    ViewPager viewPager;
    private Timer mTimer;

    private HashMap<Integer, View> listPagerView = new HashMap<>();
    /**
     * Runs on the Looper of the thread that constructs the delegate. A message moves viewPager one
     * page forward and wraps after the last; with 3 pages, item 2 goes to 0.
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

    /**
     * Set through setVideo. The bind path calls it without a null check, so it must be set before
     * any bind; page selection, by contrast, checks it for null.
     */
    OnLineTopVideoDelegate onLineTopVideoDelegate;

    public NewsListScrollPageWithVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private boolean isStart = true;
    private boolean show = false;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * Matches only elements whose runtime class is exactly NewsListBean and whose list type is
     * 903. Subclass instances do not pass the class check.
     */
    @Override
    protected boolean isForViewType(List datas, int position) {
        Object object = datas.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 903;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_banner_with_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List datas, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final List<NewsListBean> list = ((NewsListBean) datas.get(position)).getmNewsList();

        // Publishes the list through a static field on the application class, which then holds the
        // last bound banner list.
        ProjectApplication.currentList = list;

        viewPager = subscriptionViewHolder.viewPager;
        // The row is hidden on every bind, yet its dots are still built below on a holder's first
        // bind.
        subscriptionViewHolder.ll_indicator.setVisibility(View.GONE);
        // Dots are built only while the row is empty. A holder therefore keeps the dot count from
        // its first list, even when a later list has a different size.
        if (subscriptionViewHolder.ll_indicator.getChildCount() == 0) {
            for (int v = 0; v < list.size(); v++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(30, 30);
                View view2 = mInflater.inflate(R.layout.an_dot, null);
                view2.setId(v);
                view2.setTag(v);
                lp.setMargins(0, 0, 0, 0);
                if (v == 0) {
                    ImageView imageView = ((ImageView) view2.findViewById(R.id.iv));
                    // Loads the page_select GIF for the first dot with a loop count of 1, so it
                    // plays once. The callback only logs when the animation ends. Because this
                    // target overrides setResource, the drawable is put on the view by hand.
                    Glide.with(mInflater.getContext()).asGif()
                            .centerCrop()
                            .load(R.drawable.page_select)
                            .into(new ImageViewTarget<GifDrawable>(imageView) {
                                @Override
                                protected void setResource(GifDrawable resource) {
                                    if (resource != null) {
                                        resource.setLoopCount(1);
                                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                            @Override
                                            public void onAnimationEnd(Drawable drawable) {
                                                super.onAnimationEnd(drawable);
                                                LogUtil.d("gif结束");
                                            }
                                        });
                                        imageView.setImageDrawable(resource);
                                    }
                                }
                            });
                } else {
                    ImageView imageView = ((ImageView) view2.findViewById(R.id.iv));
                    // The remaining dots load page_unselect as a bitmap scaled to 13 by 13 pixels.
                    Glide.with(mInflater.getContext()).asBitmap()
                            .centerCrop()
                            .load(R.mipmap.page_unselect)
                            .override(13, 13)
                            .into(imageView);
                }

                subscriptionViewHolder.ll_indicator.addView(view2);
            }
        }
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 16, 9);
        subscriptionViewHolder.myAdapter.setData(list);
        // Keeps one page on each side of the current one. Pages further away are destroyed, then
        // rebuilt when the pager comes back to them.
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(1);
        subscriptionViewHolder.viewPager.setPageMargin(20);
        subscriptionViewHolder.viewPager.setCurrentItem(0);

        // About one second after each bind, the delegate lowers the volume, disables its thumbnail
        // and plays the first item's getMedia() value. The view it receives is whatever
        // setPrimaryItem last recorded, or null if none has been set. The list must be non-empty
        // here. CountDownTimer delivers onFinish on the Looper of the thread that created it.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onLineTopVideoDelegate.setVolDown();
                onLineTopVideoDelegate.setEnableThumb(false);
                onLineTopVideoDelegate.onItemClick(0, list.get(0).getMedia(), list.get(0), subscriptionViewHolder.myAdapter.getNowItem());
            }
        }.start();

        // Each bind replaces the previous listener with one that captures this bind's list and holder.
        subscriptionViewHolder.viewPager.clearOnPageChangeListeners();
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                boolean show = NewsListScrollPageWithVideoAdapterDelegate.this.show;

                // Each selection starts its own one-second timer, so quick swipes schedule one
                // playback request per page selected.
                if (onLineTopVideoDelegate != null) {
                    // The adapter is taken at selection time, but getNowItem is read only when the
                    // timer finishes. It therefore gives the primary page as it stands at that
                    // moment.
                    final MyAdapter adapter = (MyAdapter) subscriptionViewHolder.viewPager.getAdapter();
                    new CountDownTimer(1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            onLineTopVideoDelegate.setVolDown();
                            // Later pages play getVideoUrl().getUrl(), so that value must be
                            // non-null for the selected item. Unlike the bind path, this request
                            // leaves the thumbnail setting unchanged.
                            onLineTopVideoDelegate.onItemClick(0, list.get(position).getVideoUrl().getUrl(), list.get(position), adapter.getNowItem());
                        }
                    }.start();
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Supplies the video delegate that both playback paths call. Set it before the first bind.
     */
    public void setVideo(OnLineTopVideoDelegate onLineTopVideoDelegate) {
        this.onLineTopVideoDelegate = onLineTopVideoDelegate;
    }


    /**
     * Finds the banner views once and installs an empty MyAdapter, so the pager has an adapter
     * before its first bind.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        LinearLayout ll_indicator;
        ImageView iv_bg;
        TextView tv_text_1, tv_text_2;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_text_1 = (TextView) itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = (TextView) itemView.findViewById(R.id.tv_text_2);
            this.myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            this.viewPager.setAdapter(this.myAdapter);

        }
    }


    /**
     * Pager adapter over the holder's current list. Each page view is its own key, and the view
     * the pager marks as primary is kept for the video delegate.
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The count equals list.size(), so index equals position; for example, 1 of 3 stays 1.
            // An empty list gives a count of 0, and no page is requested.
            int index = position % list.size();
            View itemView = mInflater.inflate(R.layout.item_newslist_page_with_video, container, false);

            TextView tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            RelativeLayout rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            RelativeLayout rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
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
            // 302, 304, 305 and 306.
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


            // The view is added here and removed in destroyItem, and it is also the key that
            // isViewFromObject compares.
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Last page view passed to setPrimaryItem. It stays null until the pager has chosen a
         * primary item.
         */
        View currentView;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentView = (View) object;
        }

        public View getNowItem() {
            return currentView;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            // Stores the caller's list reference. getItemPosition returns POSITION_NONE, so pages
            // already built are rebuilt by notifyDataSetChanged.
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Shrinks pages toward 0.85 as they move one width off center and shifts them a couple of
     * pixels inward.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View page, float position) {
            // Every position up to 1 lands here, including positions below -1. At 0.4 the scale is
            // 0.85 + 0.6 × 0.15 = 0.94 with a shift of -1.88 px. At 0 the scale is 1.0 with no
            // shift. At -1.5 the scale is 0.775.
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
                // Positions beyond one width to the right keep the fixed minimum scale of 0.85.
                page.setScaleX(0.85f);
                page.setScaleY(0.85f);
            }
        }

    }
}
