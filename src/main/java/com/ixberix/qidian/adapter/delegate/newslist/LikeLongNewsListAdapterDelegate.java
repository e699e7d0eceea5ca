/*
 * Binds recommendation cards of list type 115: a header with title, source, date and close button
 * above a horizontal ViewPager carousel of the bean's nested news. Each holder owns one MyAdapter
 * whose data is swapped on bind. A RecommendInitEvent carrying the pager is then posted on the
 * default EventBus. Pages are narrow, so several show at once. When the first item's showType is
 * 25, a tap opens TikTokActivity with every item as a video and the tapped one first. Otherwise a
 * tap uses the normal news jump with mHome.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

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
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.tiktok.TikTokActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐列表（横向轮播）
 */
public class LikeLongNewsListAdapterDelegate extends AdapterDelegate<List> {
    private String mHome;
    private OnCustomClickListener mListener;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public LikeLongNewsListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Same type test as the sibling delegates, keyed to list type 115.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 115;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_long_like, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder myholder = (RecommendSubscriptionViewHolder) holder;
        // The holder is not recycled, so each bind of this row works with a freshly created pager
        // and adapter once the old row has left the screen.
        holder.setIsRecyclable(false);
        NewsListBean mDataBean = ((NewsListBean) items.get(position));
        myholder.tv_title.setText(mDataBean.getTitle());
        final List<NewsListBean> list = mDataBean.getmNewsList();

        NewsListUtil.setNewsListMark(myholder.itemView, mDataBean.getNewsListMarkArr());
        myholder.tv_from.setText(mDataBean.getFrom());
        NewsListUtil.setNewsDate(myholder.tv_num, mDataBean.getCreateTime());
        // The date text is always set, but the label stays visible only when the creation time
        // falls on the current day.
        if (TimeUtil.isToday(mDataBean.getCreateTime())) {
            myholder.tv_num.setVisibility(View.VISIBLE);
        } else {
            myholder.tv_num.setVisibility(View.GONE);
        }
        /**
         * 设置关闭按钮功能
         */
        NewsListUtil.setLoseListener(myholder.itemView, mDataBean, position, mListener);

        // Keeps the most recently bound pager in the delegate's own viewPager field, which is
        // overwritten by each later bind.
        viewPager = myholder.viewPager;
        NewsListUtil.setNewsJumpWithSearchOrHome(myholder.itemView, mDataBean, "", "");
        myholder.myAdapter.setData(list);
        // Keeps up to 20 pages alive on each side of the current page, so a carousel of up to 41
        // items is never torn down while swiping. The page gap is 20 pixels.
        myholder.viewPager.setOffscreenPageLimit(20);
        myholder.viewPager.setPageMargin(20);
        myholder.viewPager.setCurrentItem(0);

        /**
         * 发送轮播初始化事件
         */
        RecommendInitEvent event = new RecommendInitEvent();
        // Subscribers receive the pager itself together with this row's adapter position and the
        // card bean's id, so they can drive this specific carousel.
        event.viewPager = myholder.viewPager;
        event.pagerPosition = position;
        event.id = mDataBean.getId();
        EventBus.getDefault().post(event);

    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        ViewPager viewPager;
        TextView tv_title;
        TextView tv_from;
        TextView tv_num;
        ImageView iv_news_shape;

        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);

            // The adapter is created once per holder with an empty list, and each bind then
            // replaces its data through setData.
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * 轮播Adapter
     */
    public class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public float getPageWidth(int position) {
            // The page width is a fraction of the pager: 170 divided by the window width that
            // px2dip returns. If px2dip gives 360 for the window, each page takes 170/360 ≈ 0.47
            // of the width, so about two pages fit on screen.
            return 170.0f / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so the identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final NewsListBean bean = list.get(position);
            View view = mInflater.inflate(R.layout.item_list_long_like, container, false);
            ImageView pic = view.findViewById(R.id.iv_pic);
            TextView time = view.findViewById(R.id.tv_time);
            TextView title = view.findViewById(R.id.tv_title);

            TextView tv_state = view.findViewById(R.id.tv_state);
            TextView tv_state_1 = view.findViewById(R.id.tv_state_1);
            TextView tv_state_2 = view.findViewById(R.id.tv_state_2);

            ImageView tv_play = view.findViewById(R.id.tv_play);

            // Only the first picture is loaded, with a placeholder and a corner value of 15. Pages
            // are inflated fresh, so no image from another item can remain.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolderFitXY(mInflater.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, pic, 15);

            }


            // The time label shows the video duration when it is non-empty. Otherwise it shows the
            // picture count, such as "3张" when picNum is 3, with its drawables cleared. A non-null
            // push time then replaces the text but does not change visibility. With no video and
            // picNum 0, the label stays hidden even when a push time is set.
            if (bean.getVideoUrl() != null && bean.getVideoUrl().getTime() != null && !bean.getVideoUrl().getTime().equals("")) {
                time.setVisibility(View.VISIBLE);
                time.setText(bean.getVideoUrl().getTime());
            } else {
                time.setVisibility(View.GONE);
                if (bean.getPicNum() >= 1) {
                    time.setCompoundDrawables(null, null, null, null);
                    time.setVisibility(View.VISIBLE);
                    time.setText(bean.getPicNum() + "张");

                }


            }
            if (list.get(position).getPushTime() != null) {

                time.setText(list.get(position).getPushTime());
            }

            // "lives" shows tv_state, "prevLives" shows tv_state_2 and "afterLives" shows
            // tv_state_1. Any other non-empty value leaves tv_state visible and the other two
            // untouched. A null or empty state hides all three.
            if (bean.getLiveState() != null && bean.getLiveState().length() > 0) {

                tv_state.setVisibility(View.VISIBLE);


                if (TextUtils.equals("prevLives", bean.getLiveState())) {

                    tv_state_1.setVisibility(View.GONE);
                    tv_state.setVisibility(View.GONE);
                    tv_state_2.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals("lives", bean.getLiveState())) {
                    tv_state_1.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state_2.setVisibility(View.GONE);

                }
                if (TextUtils.equals("afterLives", bean.getLiveState())) {
                    tv_state_1.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.GONE);
                    tv_state_2.setVisibility(View.GONE);


                }


            } else {
                tv_state_1.setVisibility(View.GONE);
                tv_state.setVisibility(View.GONE);
                tv_state_2.setVisibility(View.GONE);

            }


            title.setText(list.get(position).getTitle());
            boolean shortVideo = false;

            // The mode comes from the first item's showType and not from the tapped one, so every
            // page of a carousel behaves the same way.
            if (list.get(0).getShowType() == 25) {
                shortVideo = true;
            }

            if (shortVideo) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies each item into a VideoBean and moves the tapped item to the front
                        // while the others keep their order. With items A, B, C and a tap on B,
                        // the list becomes B, A, C.
                        List<VideoBean> videoList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            NewsListBean bean = list.get(i);
                            VideoBean videoBean = new VideoBean();
                            videoBean.setId("" + bean.getId());
                            videoBean.setNewsTitle(bean.getTitle());
                            videoBean.setVideoUrl(bean.getVideoUrl());
                            videoBean.setCreateTime(bean.getCreateTime());
                            videoBean.setLikeNum("" + bean.getLikeNum());
                            videoBean.setNewsDescription(bean.getNewsDescription());


                            // 点击的视频放在首位
                            if (i != position) {
                                videoList.add(videoBean);
                            } else {
                                videoList.add(0, videoBean);
                            }
                        }
                        // Starts playback at index 0, which is the tapped video.
                        TikTokActivity.start(mInflater.getContext(), 0, videoList);
                    }
                });
            } else {
                NewsListUtil.setNewsJumpWithSearchOrHome(view, list.get(position), "", mHome);

            }

            // The page is added to the container and returned as its own key, which matches
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Existing pages are rebuilt on every data change.
            return POSITION_NONE;
        }

        /**
         * Replaces the list reference and notifies the pager. Because getItemPosition returns
         * POSITION_NONE, every existing page is rebuilt from the new data.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            this.notifyDataSetChanged();
            LogUtil.d("notify");

        }

    }

    // 设置缩放效果（画廊效果）
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= 1) {

                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);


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
    ViewPager viewPager;

}
