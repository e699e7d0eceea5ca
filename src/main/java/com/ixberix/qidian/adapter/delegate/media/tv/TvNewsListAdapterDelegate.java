/*
 * Renders a titled row whose content is a horizontal ViewPager of news cards, for NewsListBean
 * items of list type 106 or 253 carrying one fixed title. Each holder creates its own MyAdapter
 * once. onBindViewHolder swaps in the bean's nested news list, resets the pager to the first page
 * and posts a RecommendInitEvent with the pager, the row position and the bean id, so receivers
 * can act on that pager. MyAdapter rebuilds every page on each data change and chooses, per card,
 * between a live-state badge and a duration or publish-time label.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

public class TvNewsListAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setmHome(String home) {
        this.mHome = home;
    }

    private String mHome;

    ViewPager viewPager;

    public TvNewsListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Only NewsListBean items are inspected; the class check comes before the cast, so other
        // item types fall through to false.
        Object obj = items.get(position);
        if (obj.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean newsListBean = (NewsListBean) obj;
            int listType = newsListBean.getListType();
            if (listType == 106 || listType == 253) {
                // Both the list type and the exact title must match; a bean of type 106 with any
                // other title is left to other delegates.
                if (TextUtils.equals("精品栏目", newsListBean.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_tv, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        // Marking the holder non-recyclable keeps each row's ViewPager and adapter tied to one
        // row, since the pager's pages are built from the data handed over here.
        viewHolder.setIsRecyclable(false);
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        viewHolder.tv_title.setText(newsListBean.getTitle());
        List<NewsListBean> list = newsListBean.getmNewsList();
        // Overwritten on each bind, so the field refers to the pager of the last bound row.
        viewPager = viewHolder.viewPager;
        // With showType 0 the more label is hidden and no jump is wired on the header; any other
        // value wires ll_top through NewsListUtil and shows the label.
        if (newsListBean.getShowType() == 0) {
            viewHolder.iv_more.setVisibility(View.GONE);
        } else {
            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.ll_top, newsListBean, "", "");
            viewHolder.iv_more.setVisibility(View.VISIBLE);
        }
        // setData calls notifyDataSetChanged, and getItemPosition returns POSITION_NONE, so all
        // pages are rebuilt from the new list.
        viewHolder.myAdapter.setData(list);
        viewHolder.viewPager.setOffscreenPageLimit(20);//ViewPager的缓存为n个界面
        // The margin is in pixels, which is the unit ViewPager.setPageMargin takes.
        viewHolder.viewPager.setPageMargin(20);
        // Returns the pager to the first card on every bind.
        viewHolder.viewPager.setCurrentItem(0);
        // Posted after the pager is set up, so a receiver gets a pager that already holds the new
        // data; pagerPosition is the row's adapter position, not a page index.
        RecommendInitEvent recommendInitEvent = new RecommendInitEvent();
        recommendInitEvent.viewPager = viewHolder.viewPager;
        recommendInitEvent.pagerPosition = position;
        recommendInitEvent.id = newsListBean.getId();
        EventBus.getDefault().post(recommendInitEvent);
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        TextView tv_title;
        ImageView iv_news_shape;
        TextView iv_more;
        LinearLayout ll_top;
        MyAdapter myAdapter;

        /**
         * The adapter starts with an empty list and is attached once here; later binds only
         * replace its data.
         */
        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            iv_more = (TextView) itemView.findViewById(R.id.iv_more);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            myAdapter = new TvNewsListAdapterDelegate.MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);

        }
    }

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= 1) {
                float s;
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                s = scaleFactor;
                page.setScaleX(s);
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }

                page.setScaleY(s);
            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }

    }

    /**
     * Supplies the cards for one row's pager; each holder owns one instance.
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            // Returns the page width as a fraction of the pager: 176 divided by the window width
            // after px2dip, e.g. 176 / 360 ≈ 0.49 when px2dip yields 360.
            int w = MyViewUtil.getWindowWidth(mInflater.getContext());
            return 176f / DensityUtil.px2dip(w);

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final NewsListBean newsListBean = list.get(position);
            View view = mInflater.inflate(R.layout.item_list_like, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView iv_tv_playing = (TextView) view.findViewById(R.id.tv_state);
            TextView iv_tv_play_preview = (TextView) view.findViewById(R.id.tv_state_1);
            TextView iv_tv_play_reply = (TextView) view.findViewById(R.id.tv_state_2);
            ImageView iv_tv_play = (ImageView) view.findViewById(R.id.tv_play);

            // Only the first picture URL is used; with a null or empty list the image keeps
            // whatever the layout gives it.
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), newsListBean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, imageView, 15);
            }

            // A non-empty live state first shows tv_state, and each recognised value then leaves
            // exactly one badge visible: prevLives shows tv_state_2, lives shows tv_state and
            // afterLives shows tv_state_1. Any other value keeps tv_state visible and leaves the
            // time label and play icon as the layout sets them.
            if (newsListBean.getLiveState() != null && newsListBean.getLiveState().length() > 0) {
                iv_tv_playing.setVisibility(View.VISIBLE);
                if (TextUtils.equals("prevLives", newsListBean.getLiveState())) {
                    iv_tv_play_preview.setVisibility(View.GONE);
                    iv_tv_playing.setVisibility(View.GONE);
                    iv_tv_play_reply.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("lives", newsListBean.getLiveState())) {
                    iv_tv_play_preview.setVisibility(View.GONE);
                    iv_tv_playing.setVisibility(View.VISIBLE);
                    iv_tv_play_reply.setVisibility(View.GONE);
                }
                if (TextUtils.equals("afterLives", newsListBean.getLiveState())) {
                    iv_tv_play_preview.setVisibility(View.VISIBLE);
                    iv_tv_playing.setVisibility(View.GONE);
                    iv_tv_play_reply.setVisibility(View.GONE);
                }
            } else {
                // With no live state all three badges are hidden, and the card can show a time
                // label instead.
                iv_tv_play_preview.setVisibility(View.GONE);
                iv_tv_playing.setVisibility(View.GONE);
                iv_tv_play_reply.setVisibility(View.GONE);
                if (newsListBean.getVideoUrl() != null) {
                    // A non-empty video time is shown in tv_time; the play icon is hidden in every
                    // branch.
                    if (newsListBean.getVideoUrl().getTime() != null && !newsListBean.getVideoUrl().getTime().equals("")) {
                        iv_tv_play.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
                        tv_time.setText(newsListBean.getVideoUrl().getTime());
                    } else {
                        iv_tv_play.setVisibility(View.GONE);
                        tv_time.setVisibility(View.GONE);
                    }
                } else {
                    iv_tv_play.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                }
                // A non-null push time replaces the text of tv_time but does not change its
                // visibility, so it is seen only when the video-time branch made the label
                // visible.
                if (list.get(position).getPushTime() != null) {
                    tv_time.setText(list.get(position).getPushTime());
                }
            }
            tv_title.setText(list.get(position).getTitle());
            // The whole card view is passed to NewsListUtil, the same call the row header uses.
            NewsListUtil.setNewsJumpWithSearchOrHome(view, newsListBean, "", "");

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            this.list = list;
            // Notifies right after swapping the list, so ViewPager sees the new count before its
            // next layout.
            notifyDataSetChanged();
            LogUtil.d("notify");

        }
    }


}
