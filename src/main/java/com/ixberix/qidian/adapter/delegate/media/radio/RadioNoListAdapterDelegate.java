/*
 * Shows a placeholder row for String items by inflating item_newslist_no_radio and binding nothing
 * into it. It also defines MyAdapter, a ViewPager adapter that builds one card per NewsListBean
 * with a picture, live-state labels, a time and a title. Each card is sized so that several cards
 * share the pager width. MyAdapter holds its list directly, and setData swaps the list and tells
 * the pager to rebuild.
 */
package com.ixberix.qidian.adapter.delegate.media.radio;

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
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class RadioNoListAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mHome;
    ViewPager viewPager;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public RadioNoListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // True for any String item, whatever its text. String is final, so only String itself or
        // one of its supertypes can pass this test.
        if (items.get(position).getClass().isAssignableFrom(String.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_no_radio, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Binding sets nothing, so the row shows only what its layout holds.
        final RecommendSubscriptionViewHolder subscriptionHolder = (RecommendSubscriptionViewHolder) holder;
    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
        }

    }


    public class MyAdapter extends PagerAdapter{
        List<NewsListBean> list;
        public MyAdapter(List<NewsListBean> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            // The list must be non-null before the pager asks for its count. setData is the way to
            // replace it.
            return list.size();
        }
        @Override
        public float getPageWidth(int position) {
            // Each page takes 176 divided by the px2dip value of the window width. For a value of
            // 360 that gives 176/360 ≈ 0.49, so about two cards show at once.
            return 176f/ DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));//设置ViewPager每一个页面所占的比例
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            final NewsListBean bean=list.get(position);
            // A fresh view is inflated for every page, so the label visibilities start from the
            // item_list_like defaults.
            View view = mInflater.inflate(R.layout.item_list_like, container, false);
            ImageView ivPic=view.findViewById(R.id.iv_pic);
            TextView tvTime=view.findViewById(R.id.tv_time);
            TextView tvTitle=view.findViewById(R.id.tv_title);
            TextView tvState=view.findViewById(R.id.tv_state);
            TextView tvState1=view.findViewById(R.id.tv_state_1);
            TextView tvState2=view.findViewById(R.id.tv_state_2);
            ImageView tvPlay=view.findViewById(R.id.tv_play);


            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig,ivPic,15);
            }

            // The live state picks the label. prevLives shows only tvState2, lives only tvState,
            // and afterLives only tvState1. Any other non-empty value leaves tvState visible and
            // the other two at their layout defaults. A null or empty state hides all three.
            if (bean.getLiveState() != null && bean.getLiveState().length() >0) {
                //是直播数据
                tvState.setVisibility(View.VISIBLE);
                if (TextUtils.equals("prevLives",bean.getLiveState())){
                    tvState1.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvState2.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("lives",bean.getLiveState())){
                    tvState1.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                    tvState2.setVisibility(View.GONE);
                }
                if (TextUtils.equals("afterLives",bean.getLiveState())){
                    tvState1.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                    tvState2.setVisibility(View.GONE);
                }
            }else {
                tvState1.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvState2.setVisibility(View.GONE);
            }

            // With a non-empty video time, the time label shows it; otherwise the label is hidden.
            // The play icon is hidden in both cases.
            if (bean.getVideoUrl() != null && bean.getVideoUrl().getTime() != null && !bean.getVideoUrl().getTime().equals("")) {
                //是视频数据
                tvPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.getVideoUrl().getTime());
            } else {
                tvPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
            // A non-null push time overwrites the video time text but leaves the visibility set
            // above. Without video data the label therefore stays hidden.
            if (list.get(position).getPushTime() != null) {
                tvTime.setText(list.get(position).getPushTime());
            }

            tvTitle.setText(list.get(position).getTitle());

            NewsListUtil.setNewsJumpWithSearchOrHome(view,bean,"","");
            // The page must be added to the container before it is returned; destroyItem removes
            // the same view.
            container.addView(view);
            return view;

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Replaces the list reference and makes the pager recount and rebuild its pages.
         */
        public void setData(List<NewsListBean> list) {
            this.list=list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
