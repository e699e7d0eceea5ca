/*
 * Feeds a mixed discovery list in which each item's own type picks its row: a List becomes a
 * banner carousel, NewsListBean a live entry, TitleInfoBean a section title, MenuInfoBean a menu
 * tile and MoreMenuBean a fold/unfold button. The constructor records each type's span width in
 * the base adapter's mSpanMap. getCustomItemViewType maps an item to one of the five type
 * constants, and onCreateCustomViewHolder inflates the matching layout and holder. Each holder's
 * setData casts getItem(position) back to its bean and routes taps through setClickListener with
 * the row position.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.MenuInfoBean;
import com.ixberix.qidian.bean.MoreMenuBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TitleInfoBean;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.widget.BannerPager;

public class DiscoveryAdapter extends BaseListRecyclerAdapter {

    private static final int HEAD_ITEM = 9917;
    private static final int LIVE_ITEM = 9918;
    private static final int TITLE_ITEM = 9919;
    private static final int MENU_ITEM = 9920;
    private static final int MORE_ITEM = 9921;

    public DiscoveryAdapter(Context context, List list) {
        super(context, list);

        // Head, live, title and more rows take a span of 4; menu tiles take 1, a quarter of that,
        // so four tiles fit in the width of one full row.
        mSpanMap.put(HEAD_ITEM, 4);
        mSpanMap.put(LIVE_ITEM, 4);
        mSpanMap.put(TITLE_ITEM, 4);
        mSpanMap.put(MORE_ITEM, 4);
        mSpanMap.put(MENU_ITEM, 1);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The List check comes first because the banner row's item is a whole list of
        // NewsListBean, not a single bean.
        Object obj = getItem(position);
        if (obj instanceof List) {
            return HEAD_ITEM;
        }
        // isAssignableFrom is called on the item's runtime class, so this matches when that class
        // is NewsListBean itself or one of its supertypes; an instance of a NewsListBean subclass
        // does not match. The same holds for the checks below.
        if (obj.getClass().isAssignableFrom(NewsListBean.class)) {
            return LIVE_ITEM;
        }
        if (obj.getClass().isAssignableFrom(TitleInfoBean.class)) {
            return TITLE_ITEM;
        }
        if (obj.getClass().isAssignableFrom(MenuInfoBean.class)) {
            return MENU_ITEM;
        }
        if (obj.getClass().isAssignableFrom(MoreMenuBean.class)) {
            return MORE_ITEM;
        }

        // An item of any other type gets 0, for which onCreateCustomViewHolder has no branch and
        // returns null.
        return 0;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Each branch pairs one type constant with its layout and holder class; a new item type
        // needs a constant, a check in getCustomItemViewType, a branch here and a span entry in
        // the constructor.
        if (viewType == HEAD_ITEM) {
            View convertView = inflateItemView(R.layout.frg_discover_head_rv_item, null, false);
            return new HeadViewHolder(convertView);
        } else if (viewType == TITLE_ITEM) {
            View convertView = inflateItemView(R.layout.frg_discover_title_rv_item, null, false);
            return new TitleViewHolder(convertView);
        } else if (viewType == LIVE_ITEM) {
            View convertView = inflateItemView(R.layout.frg_discover_live_rv_item, null, false);
            return new LiveViewHolder(convertView);
        } else if (viewType == MENU_ITEM) {
            View convertView = inflateItemView(R.layout.frg_discover_menu_rv_item, null, false);
            return new MenuViewHolder(convertView);
        } else if (viewType == MORE_ITEM) {
            View convertView = inflateItemView(R.layout.frg_discover_more_rv_item, null, false);
            return new MoreViewHolder(convertView);
        }
        return null;
    }

    //轮播
    class HeadViewHolder extends AbstractViewHolder {
        private BannerPager mPager;
        private DiscoveryBannerAdapter mAdapter;
        private LinearLayout ll_indicator;

        public HeadViewHolder(View itemView) {
            super(itemView);
            mPager = itemView.findViewById(R.id.bp_banner);
            // The banner pager's size is set with the ratio 16 to 9.
            MyViewUtil.setViewRatio(itemView.getContext(), mPager, 16, 9);
            //adapter
            mAdapter = new DiscoveryBannerAdapter(new ArrayList(), mContext);
            // One banner adapter is created per holder with an empty list, and setData refills it
            // on each bind.
            mPager.setAdapter(mAdapter);
            ll_indicator = itemView.findViewById(R.id.ll_indicator);
        }

        @Override
        public void setData(int pos) {
            // The adapter's list is cleared and refilled in place, then notified, so the pager
            // keeps the same adapter instance across binds.
            List<NewsListBean> list = (List<NewsListBean>) getItem(pos);
            if (null != list) {
                mAdapter.getData().clear();
                mAdapter.getData().addAll(list);
                mAdapter.notifyDataSetChanged();

                // The indicator gets one dot per banner item, using the banner dot selector.
                mPager.setOvalLayout(ll_indicator, list.size(), R.drawable.selector_banner_dot);
                // Each bind returns the pager to page 0.
                mPager.setCurrentItem(0);
            }
        }
    }

    //标题
    class TitleViewHolder extends AbstractViewHolder {
        private TextView tv_title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void setData(int position) {
            TitleInfoBean bean = (TitleInfoBean) getItem(position);
            tv_title.setText(bean.getWebClassName());
        }
    }

    //直播
    class LiveViewHolder extends AbstractViewHolder {
        private TextView tv_info;
        private TextView tv_more;
        private ImageView iv_live_pic;
        private ImageView iv_live_state;
        private TextView tv_num;

        public LiveViewHolder(View itemView) {
            super(itemView);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_live_pic = itemView.findViewById(R.id.iv_live_pic);
            iv_live_state = itemView.findViewById(R.id.iv_live_state);
        }

        @Override
        public void setData(int position) {
            NewsListBean bean = (NewsListBean) getItem(position);
            // Appending "" turns the read count into text before it reaches setText.
            tv_num.setText(bean.getReadNum() + "");
            tv_info.setText(bean.getTitle());
            MyGlideUtils.loadIvCenterCrop(mContext, bean.getPicUrlByIndex(0), iv_live_pic);
            iv_live_state.setImageResource(bean.getLiveStateLogoResId());

            // The more link, the picture and the title all report the same row position, so the
            // click handler receives the same position whichever of the three is tapped.
            setClickListener(tv_more, position);
            setClickListener(iv_live_pic, position);
            setClickListener(tv_info, position);
        }
    }


    class MenuViewHolder extends AbstractViewHolder {
        private ImageView iv_logo;
        private TextView tv_name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(int position) {
            MenuInfoBean menuinfoBean = (MenuInfoBean) getItem(position);
            tv_name.setText(menuinfoBean.getWbtName());
            MyGlideUtils.loadIv(mContext, menuinfoBean.getWbtLogopicurl(), iv_logo);

            // Only the logo is wired for clicks; the name text is not.
            setClickListener(iv_logo, position);
        }
    }

    //折叠按钮
    class MoreViewHolder extends AbstractViewHolder {
        private ImageView iv_more_menu;

        public MoreViewHolder(View itemView) {
            super(itemView);
            iv_more_menu = (ImageView) getView(R.id.iv_more_menu);
        }

        @Override
        public void setData(int position) {
            //设置 展开/收缩
            MoreMenuBean bean = (MoreMenuBean) getItem(position);
            // The icon shows the fold image while the bean is expanded and the unfold image
            // otherwise; the click reports the position so the handler can change the state.
            if (bean.isExpand()) {
                iv_more_menu.setImageResource(R.mipmap.frg_discover_fold);
            } else {
                iv_more_menu.setImageResource(R.mipmap.frg_discover_unfold);
            }
            setClickListener(iv_more_menu, position);
        }
    }

}
