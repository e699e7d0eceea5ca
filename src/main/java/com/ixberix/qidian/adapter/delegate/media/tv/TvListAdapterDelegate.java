/*
 * Renders a row holding a horizontally scrolling strip of TV channels, plus a paged variant of the
 * same strip. The delegate claims TVListBean items. Each bind builds a fresh LinearLayoutManager
 * and CenterAdapter over the row's TVBean list and scrolls to the channel whose check flag is set.
 * A tap on a channel clears every check flag in that list, sets the tapped one, runs an AddLive
 * use case with its id and posts a TvEvent carrying its index on the default EventBus. MyAdapter
 * shows the same items through a ViewPager with fixed-width pages and posts the same event on tap,
 * but does not run the use case.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.TVListBean;
import com.ixberix.qidian.eventbus.TvEvent;
import com.ixberix.qidian.module.mine.myart.usecase.AddLive;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

public class TvListAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Holds the strip of the most recently bound row; each onBindViewHolder overwrites it, so with
     * several TVListBean rows it refers to the last one bound.
     */
    private RecyclerView rv_city;
    /**
     * Adapter created on the latest bind; it is replaced on every bind along with rv_city.
     */
    private CenterAdapter subCateAdapter;
    ViewPager viewPager;

    public TvListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // isAssignableFrom is called on the item's class, so this is true when the item is exactly
        // a TVListBean or its class is a supertype of TVListBean; an instance of a subclass of
        // TVListBean is not claimed.
        if (items.get(position).getClass().isAssignableFrom(TVListBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_tv_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        TVListBean tvListBean = (TVListBean) items.get(position);
        List<TVBean> tvBeanList = tvListBean.getTvBeans();
        // A new layout manager and adapter are built on every bind, so a rebound row always shows
        // the current tvBeanList and starts from a fresh scroll state.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_city = viewHolder.rvCity;
        viewHolder.rvCity.setLayoutManager(layoutManager);
        subCateAdapter = new CenterAdapter(tvBeanList);
        viewHolder.rvCity.setAdapter(subCateAdapter);
        int currentPosition = 0;
        // The loop does not stop at the first match, so the last checked channel wins; e.g. flags
        // [false, true, true] give 2, and with none checked the strip stays at 0.
        for (int i = 0; i < tvBeanList.size(); i++) {
            if (tvBeanList.get(i).isCheck()) {
                currentPosition = i;
            }
        }
        // Offset 0 places the checked channel at the strip's leading edge.
        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        RecyclerView rvCity;
        ImageView iv_news_shape;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            rvCity = (RecyclerView) itemView.findViewById(R.id.vp_recommend);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
        }
    }


    /**
     * Binds one channel per TVBean and shares the row's list object with its click handlers, so
     * check flags changed on a tap are read back on the next bind.
     */
    class CenterAdapter extends RecyclerView.Adapter {
        List<TVBean> listData;

        public CenterAdapter(List<TVBean> listData) {
            this.listData = listData;
            LogUtil.d("new");
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {

            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_tv_recommend, parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position1) {

            ViewHolder mHolder = (ViewHolder) holder;

            TVBean tvBean = listData.get(position1);
            String onlineIcon = tvBean.getOnlineIcon();
            final int finalPosition = position1;

            // Icon and name are set on every bind because holders are reused for other channels.
            MyGlideUtils.loadIv( mInflater.getContext(), onlineIcon, mHolder.imageView);
            mHolder.tv_title.setText(listData.get(position1).getOnlineName());
            mHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps at most one channel checked in
                    // this list.
                    for(int i=0;i<listData.size();i++){
                            listData.get(i).setCheck(false);
                    }
                    TVBean tvBean = listData.get(finalPosition);
                    tvBean.setCheck(true);

                    // The channel id is passed to the use case as a string and run through
                    // UseCaseHandler with both other arguments null. This handler only changes
                    // flags and posts; the highlight on screen changes when the rows are bound
                    // again.
                    AddLive addInteraction = new AddLive(tvBean.getId() + "");
                    UseCaseHandler.getInstance().execute(addInteraction, null, null);
                    TvEvent tvEvent = new TvEvent();
                    tvEvent.position = finalPosition;
                    EventBus.getDefault().post(tvEvent);
                }
            });
            LogUtil.d("position ="+position1+"__"+tvBean.isCheck());
            // Both indicator views are set in each branch because a reused holder may still show
            // the previous channel's state.
            if (tvBean.isCheck()) {
                mHolder.iv_bg.setVisibility(View.VISIBLE);
                mHolder.iv_tv_icon.setVisibility(View.VISIBLE);
            } else {
                mHolder.iv_tv_icon.setVisibility(View.GONE);
                mHolder.iv_bg.setVisibility(View.GONE);
            }
        }
        @Override
        public int getItemCount() {
            return listData.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_title;
            ImageView imageView;
            ImageView iv_tv_icon;
            ImageView iv_bg;
            ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.tv_icon);
                iv_tv_icon = (ImageView) view.findViewById(R.id.iv_tv_icon);
                iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
                // tv_title reads the view with the id tv_name.
                tv_title = (TextView) view.findViewById(R.id.tv_name);

            }
        }
    }
    /**
     * Paged version of the channel strip; it keeps its own list reference and does not run AddLive
     * on a tap.
     */
    public class MyAdapter extends PagerAdapter {

        List<TVBean> list;
        int currentPosition=0;

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public MyAdapter(List<TVBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough to match them.
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            // Returns the page width as a fraction of the pager: 155 divided by the window width
            // after px2dip, e.g. 155 / 360 ≈ 0.43 when px2dip yields 360, so about two and a third
            // pages fit.
            int w = MyViewUtil.getWindowWidth(mInflater.getContext());
            return 155f/DensityUtil.px2dip(w);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

          // getCount returns list.size(), so positions stay within 0 to size-1 and the modulo
          // leaves them unchanged, e.g. 3 % 5 = 3; with a count of 0 no page is requested.
          final int  finalPosition = position%list.size();
            TVBean tvBean = list.get(finalPosition);

            View view = mInflater.inflate(R.layout.item_list_tv_recommend, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.tv_icon);
            ImageView iv_tv_icon = (ImageView) view.findViewById(R.id.iv_tv_icon);
            ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_name);
            String onlineIcon = tvBean.getOnlineIcon();
            MyGlideUtils.loadIv( mInflater.getContext(), onlineIcon, imageView);
            tv_title.setText(list.get(finalPosition).getOnlineName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the tapped item and clears all the others in one pass, leaving exactly
                    // one checked.
                    for(int i=0;i<list.size();i++){
                        if(i==finalPosition){
                            list.get(finalPosition).setCheck(true);
                        }else {
                            list.get(i).setCheck(false);
                        }
                    }
                    TvEvent tvEvent = new TvEvent();
                    tvEvent.position = finalPosition;
                    EventBus.getDefault().post(tvEvent);
                }
            });
            LogUtil.d("position ="+finalPosition+"__"+tvBean.isCheck());
            // Pages are freshly inflated, so each branch only has to pick the state; the checked
            // page also gets opaque white text and the others translucent white.
            if (tvBean.isCheck()) {
                iv_bg.setVisibility(View.VISIBLE);
                iv_tv_icon.setVisibility(View.VISIBLE);
                tv_title.setTextColor(Color.parseColor("#ffFFFFFF"));
            } else {
                iv_tv_icon.setVisibility(View.GONE);
                iv_bg.setVisibility(View.GONE);
                tv_title.setTextColor(Color.parseColor("#99FFFFFF"));
            }
            // The page is added to the container before it is returned, as PagerAdapter expects of
            // instantiateItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Only swaps the list reference; ViewPager needs notifyDataSetChanged to pick up a changed
         * count, and this method does not call it.
         */
        public void setData(List<TVBean> list) {
            this.list = list;
            LogUtil.d("notify");

        }
    }

}
