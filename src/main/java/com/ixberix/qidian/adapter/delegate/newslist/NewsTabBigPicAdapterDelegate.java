/*
 * Renders one news-list row type: a horizontal tab strip of NewsListBean items, with a large
 * picture or video cover below it that shows the first entry of the selected tab. The delegate
 * claims matching items and inflates the row. On each bind it builds a BigCateAdapter for the
 * strip and a click listener that moves the active flag between tabs, scrolls the strip and
 * redraws the cover; tapping the tab that is already active opens it instead. Selection lives in
 * the beans' active flags, which outlast a bind, and in a last-selected index that each bind
 * resets. The recyclerView and adapter fields hold whatever the latest bind set, and the nested
 * scroller reads that field.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixberix.qidian.adapter.BigCateAdapter;
import com.ixberix.qidian.adapter.CommonCateAdapter;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.CenterLayoutManager;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.StrParseUtil;

public class NewsTabBigPicAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private CenterLayoutManager centerLayoutManager;

    public NewsTabBigPicAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // The && short-circuits, so the cast runs only after the class check passes.
        // isAssignableFrom is asked of the item's own class, so an instance of a NewsListBean
        // subclass does not match. The list type must also equal 126.
        Object object = items.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 126;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_tab_big_pic, parent, false));
    }

    /**
     * bind data to the item views
     */
    @Override
    protected void onBindViewHolder(final List dataSet, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        NewsListBean bean = (NewsListBean) dataSet.get(position);
        // These fields are shared by every holder this delegate binds, so after several binds they
        // point at the last one bound.
        recyclerView = viewHolder.vp_recommend_top;
        List<NewsListBean> list = bean.getmNewsList();
        if (list != null && list.size() > 0) {
            // The active flag is stored on the bean itself, so it survives rebinding and stays in
            // the same list that the strip adapter draws from.
            list.get(0).setNewsActive(true);
        }
        // A new layout manager is set on every bind, including the empty case below, so a recycled
        // holder never keeps the previous row's manager.
        centerLayoutManager = new CenterLayoutManager(viewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);

        if (list == null || list.size() <= 0) {
            return;
        }

        //加载二级列表
        final int[] lastSelected = {0};
        // A one-element array lets the anonymous listener update the index. The array, adapter and
        // listener are all created again on each bind, so the selection restarts at tab 0.
        subCateAdapter = new BigCateAdapter(list);
        recyclerView.setAdapter(subCateAdapter);
        subCateAdapter.setOnItemClickListener(new BigCateAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int currentPosition) {
                // lastSelected starts at 0 on each bind, matching tab 0 being active. Tapping the
                // tab that is already selected opens its entry instead of switching.
                if (lastSelected[0] != currentPosition) {
                    // Example: with lastSelected 0 and a tap on tab 2, tab 2 becomes active, tab 0
                    // becomes inactive, the strip scrolls from 0 to 2 and redraws, and the cover
                    // shows the first entry of tab 2's sub-list. The index then becomes 2, so a
                    // second tap on tab 2 takes the else branch.
                    list.get(currentPosition).setNewsActive(true);
                    list.get(lastSelected[0]).setNewsActive(false);

                    ((CenterLayoutManager) viewHolder.vp_recommend_top.getLayoutManager()).smoothScrollToPosition(viewHolder.vp_recommend_top, new RecyclerView.State(), lastSelected[0], currentPosition);
                    viewHolder.vp_recommend_top.getAdapter().notifyDataSetChanged();
                    // A tab whose sub-list is null or empty switches the highlight but leaves the
                    // previous title and cover on screen.
                    if (list.get(currentPosition).getmNewsList() != null && list.get(currentPosition).getmNewsList().size() > 0) {
                        NewsListBean bean = list.get(currentPosition).getmNewsList().get(0);
                        viewHolder.tv_title.setText(bean.getTitle());
                        MediaBean mediaBean = bean.getVideoUrl();
                        // getUrl() must be non-null here; an empty URL counts as "no video" and
                        // falls through to the picture branch.
                        if (mediaBean != null && mediaBean.getUrl().length() > 0) {//视频
                            viewHolder.iv_play.setVisibility(View.VISIBLE);
                            // The cover image is the first comma-separated piece of the media's
                            // picture URL.
                            List<String> listVideo = StrParseUtil.splitByOperator(mediaBean.getPicUrl(),",");
                            //根据比例给视频高度赋值
                            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 16, 9);
                            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
                            MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), listVideo.get(0), viewHolder.iv_pic, R.mipmap.bg_preloadbig);
                            bean.setVideoUrl(mediaBean);
                            bean.setId(bean.getId());
                            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.iv_pic, bean, "", "");

                        } else {//图片
                            // This clears the field on the shared bean, so a later bind or tap
                            // also sees this entry as having no video.
                            bean.setVideoUrl(null);
                            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 16, 9);
                            MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
                            // With no picture URLs, the image view keeps whatever it showed
                            // before; only the title and the jump target change.
                            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                                String picUrl = bean.getListPicUrl().get(0);
                                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), picUrl, viewHolder.iv_pic, R.mipmap.bg_preloadbig);
                            }
                            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.iv_pic, bean, "", "");
                            viewHolder.iv_play.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A repeat tap on the active tab navigates to that tab's bean rather than to
                    // its first sub-entry.
                    NewsListUtil.JumpWithSearchOrHome(mInflater.getContext(), list.get(currentPosition), "", "");
                }
                lastSelected[0] = currentPosition;
            }
        });


        //默认显示第一个的视频或者图片
        if (list != null && list.size() > 0) {
            // The same cover logic as the click branch, applied to tab 0's first sub-entry, so the
            // row has content before any tap.
            if (list.get(0).getmNewsList() != null && list.get(0).getmNewsList().size() > 0) {
                NewsListBean bean2 = list.get(0).getmNewsList().get(0);
                viewHolder.tv_title.setText(bean2.getTitle());
                MediaBean mediaBean = bean2.getVideoUrl();
                if (mediaBean != null && mediaBean.getUrl().length() > 0) {//视频
                    viewHolder.iv_play.setVisibility(View.VISIBLE);
                    List<String> listVideo = StrParseUtil.splitByOperator(mediaBean.getPicUrl(),",");
                    //根据比例给视频高度赋值
                    MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 16, 9);
                    MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
                    MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), listVideo.get(0), viewHolder.iv_pic, R.mipmap.bg_preloadbig);
                    bean2.setVideoUrl(mediaBean);
                    bean2.setId(bean2.getId());
                    NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.iv_pic, bean2, "", "");

                } else {//图片
                    bean2.setVideoUrl(null);
                    MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.rl_video, 16, 16, 9);
                    MyViewUtil.setViewRatio(mInflater.getContext(), viewHolder.iv_pic, 16, 16, 9);
                    if (bean2.getListPicUrl() != null && bean2.getListPicUrl().size() > 0) {
                        String picUrl = bean2.getListPicUrl().get(0);
                        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), picUrl, viewHolder.iv_pic, R.mipmap.bg_preloadbig);
                    }
                    NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.iv_pic, bean2, "", "");
                    viewHolder.iv_play.setVisibility(View.GONE);
                }
                // The flags persist on the beans, so an earlier selection may have left another
                // tab active. All of them are cleared, tab 0 is made active again to match
                // lastSelected, and the strip is redrawn.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setNewsActive(false);
                }
                list.get(0).setNewsActive(true);
                subCateAdapter.notifyDataSetChanged();
            }
        }


    }


    /**
     * Caches the row's child views once, so later binds do no view lookups.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        RecyclerView vp_recommend_top;
        TextView tv_title_news;
        TextView tv_title;
        RelativeLayout rl_video;
        ImageView iv_pic;
        ImageView iv_play;


        public RecommendSubscriptionViewHolder(View view) {
            super(view);
            vp_recommend_top = view.findViewById(R.id.vp_recommend_top);
            tv_title_news = view.findViewById(R.id.tv_title_news);
            tv_title = view.findViewById(R.id.tv_title);
            rl_video = view.findViewById(R.id.rl_video);
            iv_pic = view.findViewById(R.id.iv_pic);
            iv_play = view.findViewById(R.id.iv_play);

        }
    }


    /**
     * Draws strip cells from a bean list, highlighting whichever bean has its active flag set.
     */
    class MyTopAdapter extends RecyclerView.Adapter {

        private List<NewsListBean> listData;
        private CommonCateAdapter.OnItemClickListener mOnItemClickListener;

        public MyTopAdapter(List<NewsListBean> listBeans) {
            this.listData = listBeans;
        }




        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_vp_top, viewGroup, false);
            return new ViewHolder(view);
        }

        public void setOnItemClickListener(CommonCateAdapter.OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final ViewHolder holder1 = (ViewHolder) holder;
            // Both branches reset the width because holders are recycled. The last cell fills the
            // parent and the others wrap their content.
            if (position == listData.size() - 1) {//最后一个
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(params);
            }
            final NewsListBean countyBean = listData.get(position);
            LogUtil.d(countyBean.getTitle()+"---"+countyBean.isNewsActive());

            // INVISIBLE keeps the date's space, so active and inactive cells keep the same height.
            // The active cell's time text turns orange and the others turn dark grey.
            holder1.tv_date.setVisibility(countyBean.isNewsActive() ? View.VISIBLE : View.INVISIBLE);
            holder1.tv_time.setTextColor(Color.parseColor(countyBean.isNewsActive() ? "#FE9807" : "#3D3D3D"));
            LogUtil.d("bind tv name click");
            //点击选中
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.d("tv_name click"+countyBean.getTitle());
                    mOnItemClickListener.onClick(view, position);
                    countyBean.setNewsActive(true);
                }
            });


            if (position == listData.size() - 1) {
                LogUtil.d("设置最后一个布局为屏幕宽度");
                // The divider is hidden only on the last cell.
                holder1.line.setVisibility(View.INVISIBLE);
            } else {
                holder1.line.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        /**
         * The divider view is looked up by an id from another package's R class.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_date;
            private final TextView tv_time;
            private final ImageView line;
            private final RelativeLayout rl_root;


            ViewHolder(View view) {
                super(view);
                tv_date = view.findViewById(R.id.tv_date);
                tv_time = view.findViewById(R.id.tv_time);
                line = view.findViewById(com.king.zxing.R.id.line);
                rl_root = view.findViewById(R.id.rl_root);
            }
        }
    }



    /**
     * Builds ViewPager pages from a bean list. Each page's tap opens its bean, while the title
     * shows fixed text with the position appended.
     */
    class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list= list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        //实例化item视图
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // getCount() returns list.size(), so positions are already within 0..size-1 and the
            // modulo leaves them unchanged. For example, with size 3, position 2 stays 2.
            position %= list.size();

            View v = mInflater.inflate(R.layout.item_vp_bottom, container, false);

            TextView tv = v.findViewById(R.id.tv_title);
            tv.setText("起点图解 丨 高温来袭！这些“热”知识让你热的明明白白！---" + position);
            NewsListUtil.setNewsJumpWithSearchOrHome(v, list.get(position), "", "列表");
            // The page view is added to the container and returned as the page key, which is what
            // isViewFromObject compares against.
            container.addView(v);
            return v;
        }

        //移除视图
        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {

            // The key is the view returned by instantiateItem, so casting it back to View is
            // enough to remove the page.
            container.removeView((View) o);

        }

        //设置数据
        public void setData(List<NewsListBean> list) {
            // With PagerAdapter's default getItemPosition, pages that already exist are kept after
            // this notify; only pages created later read the new list.
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        //判断instantiateItem中创建的视图是否是对应的view
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private BigCateAdapter subCateAdapter;//二级类别的adapter
    RecyclerView recyclerView;
    private int lastClick;


    /**
     * SNAP_TO_START lines the target's start edge up with the list's start edge.
     */
    class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        private int getContainerLeft() {
            // Reads the shared recyclerView field, so the padding comes from the most recently
            // bound row.
            return recyclerView.getPaddingStart();
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is the number of milliseconds per pixel, so a 1000-pixel scroll takes about 500
            // ms.
            return 0.5f;
        }
    }
    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The base handling runs first; the override adds only a log line.
        super.onViewRecycled(holder);
        LogUtil.d("view被回收");

    }


    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Like onViewRecycled, this only adds a log line after the base call.
        super.onViewDetachedFromWindow(holder);
        LogUtil.d("view被移除");

    }
}
