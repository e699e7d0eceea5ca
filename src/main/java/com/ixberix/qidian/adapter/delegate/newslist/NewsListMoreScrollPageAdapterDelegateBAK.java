/*
 * Renders a banner row for news beans of list type 111113: the first two child items fill headline
 * text rows, and the rest feed a paged card carousel with a row of dot indicators. Auto-advance is
 * driven by animation rather than a timer. The selected dot plays the page_select GIF once, its
 * end callback posts a message to the handler, the handler moves the pager on by one page with
 * wrap-around, and onPageSelected restarts the GIF on the new dot. Each holder owns one MyAdapter
 * that binding refills, while the viewPager field and ProjectApplication.currentList are
 * overwritten by every bind.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.MarqueeTextView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class NewsListMoreScrollPageAdapterDelegateBAK extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private Timer mTimer;
    /**
     * 创建一个Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //在此更新UI
            //切换图片
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };
    /**
     * Pager of the most recently bound holder; the handler always advances this one, whichever
     * row's dot animation posted the message.
     */
    ViewPager viewPager;
    private boolean isStart = true;
    private boolean show = false;
    //点击处
    private float downX = 0;
    private float downY = 0;
    private BezierPagerIndicator bezierPagerIndicator;

    public NewsListMoreScrollPageAdapterDelegateBAK(LayoutInflater inflater) {
        super(inflater);
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * Passes for an item whose class is NewsListBean itself, since isAssignableFrom is asked of
     * the item's class, so an instance of a NewsListBean subclass fails; the list type must also
     * equal 111113.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        //根据类型来判断生成哪一类View
        Object o = items.get(position);
        return o.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) o).getListType() == 111113;//主要对轮播样式样式处理
    }

    /**
     * Inflates item_more_banner without attaching it to the parent; the holder constructor gives
     * the pager a fresh, empty MyAdapter.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // 指定对应的ViewHolder
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_more_banner, parent, false));
    }

    /**
     * Binds in a fixed order: headline rows, marquee icons by skin, the choice of pager list,
     * indicator dots, pager data with a reset to page 0, the gradient background, and last the
     * page listener that keeps the dot GIF chain going.
     */
    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        //用于轮播的数据
        List list = newsListBean.getmNewsList();
        //除去前两个后剩余的数据
        List<NewsListBean> marqueeList = new ArrayList<>();
        // With fewer than two children the four text rows are not touched here, so a recycled
        // holder keeps the titles and visibility from its previous bind.
        if (list != null && list.size() >= 2) {
            //前两个item拿来做跑马灯使用
            NewsListBean bean = (NewsListBean) list.get(0);
            NewsListBean bean2 = (NewsListBean) list.get(1);
            subscriptionViewHolder.tv_text_1.setText(bean.getTitle());
            // Every headline row is wired through NewsListUtil with the same label string that the
            // carousel cards use.
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_1, //控件
                    bean,
                    "头条<a>1");
            subscriptionViewHolder.tv_text_2.setText(bean2.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_2, //控件
                    bean2,
                    "头条<a>1");

            // Row 3 shows the first title, like row 1.
            subscriptionViewHolder.tv_text_3.setText(bean.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_3, //控件
                    bean,
                    "头条<a>1");
            subscriptionViewHolder.tv_text_4.setText(bean2.getTitle());
            NewsListUtil.setNewsJumpWithStatics(subscriptionViewHolder.ll_text_4, //控件
                    bean2,
                    "头条<a>1");
            //把剩余的数据放在marqueeList里，用来轮播
            for (int i = 2; i < list.size(); i++) {
                NewsListBean bean1 = (NewsListBean) list.get(i);
                marqueeList.add(bean1);
            }

            //设置跑马灯文字
            if (TextUtils.equals(newsListBean.getNewsNavBgFontType(), "dark")) {
                subscriptionViewHolder.ll_text_1.setVisibility(View.VISIBLE);
                subscriptionViewHolder.ll_text_2.setVisibility(View.VISIBLE);
                subscriptionViewHolder.ll_text_3.setVisibility(View.GONE);
                subscriptionViewHolder.ll_text_4.setVisibility(View.GONE);
            } else {
                LogUtil.d("type = light");
                subscriptionViewHolder.ll_text_1.setVisibility(View.GONE);
                subscriptionViewHolder.ll_text_2.setVisibility(View.GONE);
                subscriptionViewHolder.ll_text_3.setVisibility(View.VISIBLE);
                subscriptionViewHolder.ll_text_4.setVisibility(View.VISIBLE);
            }
        }
        //设置跑马灯左边的背景
        if (ProjectApplication.redSkinMode) {
            subscriptionViewHolder.iv_left_1.setBackgroundResource(R.mipmap.iv_marquee_left_red);
            subscriptionViewHolder.iv_left_2.setBackgroundResource(R.mipmap.iv_marquee_left_red);
            subscriptionViewHolder.iv_left_3.setBackgroundResource(R.mipmap.iv_marquee_left_red);
            subscriptionViewHolder.iv_left_4.setBackgroundResource(R.mipmap.iv_marquee_left_red);
        } else {
            subscriptionViewHolder.iv_left_1.setBackgroundResource(R.mipmap.iv_marquee_left);
            subscriptionViewHolder.iv_left_2.setBackgroundResource(R.mipmap.iv_marquee_left);
            subscriptionViewHolder.iv_left_3.setBackgroundResource(R.mipmap.iv_marquee_left);
            subscriptionViewHolder.iv_left_4.setBackgroundResource(R.mipmap.iv_marquee_left);
        }

        //判断是否能用轮播
        if (marqueeList.size() > 1 || list == null) {
            list = marqueeList;
        }
        // Publishes the chosen page list application-wide; each bind replaces it.
        ProjectApplication.currentList = list;
        // Points the handler at this row's pager.
        viewPager = subscriptionViewHolder.viewPager;
        // Dots are rebuilt whenever the indicator's dot count differs from the list size.
        if (subscriptionViewHolder.ll_indicator.getChildCount() != list.size()) {
            // When the counts already match, the existing dots are kept as they are and are not
            // reloaded here.
            subscriptionViewHolder.ll_indicator.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                //设置点的距离
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(30, 30);
                View view = mInflater.inflate(R.layout.an_dot, null);
                // Each dot's id and tag are its page index, 0 to n-1.
                view.setId(i);
                view.setTag(i);
                linearLayoutParams.setMargins(0, 10, 0, 0);
                // Only dot 0 gets the GIF, matching the reset to page 0 below. It plays once (loop
                // count 1), and its end posts the message that advances the pager, which starts
                // the chain.
                if (i == 0) {
                    final ImageView iv = view.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext()).asGif().centerCrop().load(R.drawable.page_select).into(new ImageViewTarget<GifDrawable>(iv) {
                        @Override
                        protected void setResource(GifDrawable resource) {
                            if (resource != null) {
                                resource.setLoopCount(1);
                                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        LogUtil.d("gif结束");
                                        //动画播完后切到下一页
                                        handler.sendEmptyMessage(1);
                                    }
                                });
                                iv.setImageDrawable(resource);
                            }
                        }
                    });
                } else {
                    final ImageView iv = view.findViewById(R.id.iv);
                    // Every other dot gets the static unselected image, decoded at 13 by 13 px.
                    Glide.with(mInflater.getContext()).asBitmap().centerCrop().load(R.mipmap.page_unselect).override(13, 13).into(iv);
                }
                subscriptionViewHolder.ll_indicator.addView(view);
            }
        }
        MyViewUtil.setViewRatio(mInflater.getContext(), subscriptionViewHolder.viewPager, 2, 1);
        // setData swaps in the list and notifies the adapter. Up to three pages on each side of
        // the current one stay built, pages are 20 px apart, and the pager is put back on the
        // first page.
        subscriptionViewHolder.myAdapter.setData(list);
        //设置预加载页数
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3);
        //设置边距
        subscriptionViewHolder.viewPager.setPageMargin(20);
        //回到第一页
        subscriptionViewHolder.viewPager.setCurrentItem(0);

        //设置背景颜色
        GradientDrawable gradientDrawable = new GradientDrawable();

        //线性渐变
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设定颜色
        String bgColor = "";
        // The colour is the text after the first "<a>". The split keeps empty parts (limit -1), so
        // "a<a>#336699" gives "#336699", while "a<a>" gives "", which falls back to #f2ce6c. A
        // value without "<a>" is used whole.
        if (newsListBean.getNewsNavBgColor().contains("<a>")) {
            bgColor = newsListBean.getNewsNavBgColor().split("<a>", -1)[1];
        } else {
            bgColor = newsListBean.getNewsNavBgColor();
        }
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#f2ce6c";
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; the gradient
        // runs from this colour at the top to white at the bottom.
        gradientDrawable.setColors(new int[]{Color.parseColor(bgColor), Color.parseColor("#ffffff")});
        //设置方向
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        subscriptionViewHolder.iv_bg.setBackground(gradientDrawable);
        // An effectively final copy, so the anonymous listener below can capture it.
        List finalList = list;
        // Clearing first keeps one listener per pager when a recycled holder is bound again;
        // otherwise each rebind would add another, and each selection would start one more GIF
        // load.
        subscriptionViewHolder.viewPager.clearOnPageChangeListeners();
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All dots are reset to the static unselected image, then the selected dot gets
                // the one-shot GIF. The GIF's end posts the next advance, which keeps auto-play
                // running past the first page.
                LinearLayout LinearLayoutIndicator = subscriptionViewHolder.ll_indicator;
                for (int i = 0; i < LinearLayoutIndicator.getChildCount(); i++) {
                    View view = LinearLayoutIndicator.getChildAt(i);
                    final ImageView iv = view.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext()).asDrawable().centerCrop().load(R.mipmap.page_unselect).override(13, 13).into(iv);
                }
                if (finalList.size() > 0) {
                    // This relies on the dot row having one child per page, which the rebuild in
                    // onBindViewHolder ensures whenever the counts differ.
                    View view = LinearLayoutIndicator.getChildAt(position);
                    final ImageView iv = view.findViewById(R.id.iv);

                    Glide.with(mInflater.getContext()).asGif().centerCrop().load(R.drawable.page_select).into(new ImageViewTarget<GifDrawable>(iv) {
                        @Override
                        protected void setResource(GifDrawable resource) {
                            if (resource != null) {
                                resource.setLoopCount(1);
                                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        //动画播完后切到下一页
                                        handler.sendEmptyMessage(1);
                                    }
                                });
                                iv.setImageDrawable(resource);
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Scales pages by their distance from the centre: scale = 0.85 + 0.15 × (1 − |position|), so 0
     * gives 1.0, ±0.5 gives 0.925 and 1 gives 0.85. Positions above 1 are pinned at 0.85. The test
     * has no lower bound, so -2 gives 0.7.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position <= MAX_SCALE) {
                //表示将view缩小
                // 缩放系数 一般是0-1  0是缩小到消失  1是大小不变
                //缩放系数
                float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scale);

                // Side pages are moved 2 × scale px toward the centre, about 1.7 to 2 px. At
                // exactly 0, translationX is left as it was.
                if (position > 0) {
                    //该view为右边的view 根据需求进行调整位置
                    view.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    //视图左右闭合
                    view.setTranslationX(scale * 2);
                }
                view.setScaleY(scale);
            } else {
                //恢复大小
                //保证左右板块缩放一致
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    //Adapter持有的ViewHolder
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
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_text_1 = (MarqueeTextView) itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = (MarqueeTextView) itemView.findViewById(R.id.tv_text_2);
            tv_text_3 = (MarqueeTextView) itemView.findViewById(R.id.tv_text_3);
            tv_text_4 = (MarqueeTextView) itemView.findViewById(R.id.tv_text_4);
            ll_text_1 = (LinearLayout) itemView.findViewById(R.id.ll_text_1);
            ll_text_2 = (LinearLayout) itemView.findViewById(R.id.ll_text_2);
            ll_text_3 = (LinearLayout) itemView.findViewById(R.id.ll_text_3);
            ll_text_4 = (LinearLayout) itemView.findViewById(R.id.ll_text_4);
            iv_left_1 = (ImageView) itemView.findViewById(R.id.iv_left_1);
            iv_left_2 = (ImageView) itemView.findViewById(R.id.iv_left_2);
            iv_left_3 = (ImageView) itemView.findViewById(R.id.iv_left_3);
            iv_left_4 = (ImageView) itemView.findViewById(R.id.iv_left_4);
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            // 设置适配器
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Builds one card per list item. The inflated view itself is the page key, which is why
     * isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {
        List<NewsListBean> list = new ArrayList<>();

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
            //根据Item的位置获得对应数据源的position
            final int realPosition = position % list.size();
            //自定义页卡布局
            View view = mInflater.inflate(R.layout.item_newslist_page, container, false);
            TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
            RelativeLayout rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_online = (TextView) view.findViewById(R.id.tv_online);

            //设置页卡中ImageView的比例
            MyViewUtil.setViewRatio(mInflater.getContext(), iv_image, 16, 2, 1);
            MyViewUtil.setViewRatio(mInflater.getContext(), rl_main, 16, 2, 1);
            // Only the first picture URL is loaded; a null or empty URL list leaves the image view
            // empty.
            if (list.get(realPosition).getListPicUrl() != null
                    && list.get(realPosition).getListPicUrl().size() > 0) {
                String photoPath = list.get(realPosition).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(), photoPath, iv_image);
            }
            NewsListUtil.setNewsJumpWithStatics(view, list.get(realPosition), "头条<a>1");
            NewsListUtil.setNewsTopMark(view, list.get(realPosition).getMark());
            // List type 11 shows the state label, and types 302, 304, 305 and 306 show the online
            // label; other types hide them.
            if (list.get(realPosition).getListType() == 11) {
                tv_state.setVisibility(View.VISIBLE);
            } else {
                tv_state.setVisibility(View.GONE);
            }
            if (list.get(realPosition).getListType() == 304
                    || list.get(realPosition).getListType() == 305
                    || list.get(realPosition).getListType() == 302
                    || list.get(realPosition).getListType() == 306) {
                tv_online.setVisibility(View.VISIBLE);
            } else {
                tv_online.setVisibility(View.GONE);
            }
            tv_title.setText(list.get(realPosition).getTitle());
            // The view is added to the container and returned as the key that destroyItem later
            // removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Keeps the caller's list reference without copying it. Because getItemPosition is not
         * overridden, PagerAdapter's default treats pages already built as unchanged, so they keep
         * their content after this notify.
         */
        public void setData(List<NewsListBean> data) {
            list = data;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
