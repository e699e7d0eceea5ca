/*
 * Pages news items in a ViewPager that appears to loop: the page count is the list size times 100,
 * and each position is reduced modulo the list size before indexing. Each page inflates a fresh
 * item view, loads the item's first picture, sets its title and top mark, and wires its
 * click-through through NewsListUtil. Because getItemPosition returns POSITION_NONE, each
 * notifyDataSetChanged from setData or addAll makes the pager discard and rebuild its pages.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class DetailPageAdapter extends PagerAdapter {
    private LayoutInflater mInflater;
    List<NewsListBean> list;
    Context context;

    public DetailPageAdapter(List<NewsListBean> list, Context context) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, 3 items give 300 pages. An empty list gives 0, so instantiateItem is never
        // called and the modulo there never divides by zero.
        return list.size() * 100;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 items, page 250 maps to item 250 % 3 = 1.
        position = position % list.size();
        View view = LayoutInflater.from(context).inflate(R.layout.item_newslist_page, container, false);
        TextView tv_state = view.findViewById(R.id.tv_state);
        RelativeLayout rl_main = view.findViewById(R.id.rl_main);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_online = view.findViewById(R.id.tv_online);
        // Element 0 of getListPicUrl is read, so each item needs at least one picture URL.
        MyGlideUtils.loadIv(mInflater.getContext(), list.get(position).getListPicUrl().get(0), iv_image);
        NewsListUtil.setNewsJumpWithSearchOrHome(view, list.get(position), "", "");
        NewsListUtil.setNewsTopMark(view, list.get(position).getMark());
        tv_title.setText(list.get(position).getTitle());
        container.addView(view);
        //添加页卡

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
        notifyDataSetChanged();
        LogUtil.d("notify");
    }

    /**
     * Appends into the list currently held (the one from the constructor or the last setData
     * call), so the caller's own list object grows too.
     */
    public void addAll(List list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
