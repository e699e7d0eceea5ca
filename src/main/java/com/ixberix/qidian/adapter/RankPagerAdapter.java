/*
 * Pages through a list of ranked news items, one page per item, followed by a single hint page at
 * the end. News pages show the item's first picture, title, jump target and top mark through
 * NewsListUtil. The hint page's arrow and text views are exposed as public fields. Replacing the
 * data rebuilds every existing page.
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
import net.obvitra.common.util.MyViewUtil;

public class RankPagerAdapter extends PagerAdapter {
    /**
     * Set each time the hint page is instantiated, so these point at the most recently created
     * hint page and are null before it is first created.
     */
    public ImageView iv_arrow;
    public TextView tv_slideText;
    List<NewsListBean> list;
    LayoutInflater mInflater;
    public RankPagerAdapter(List<NewsListBean> list,Context context){
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }
    // one extra page at the end shows the slide hint
    @Override
    public int getCount() {
        // Example: 3 items give 4 pages, positions 0 to 2 for news and 3 for the hint; an empty
        // list gives only the hint page.
        return list.size()+1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position<list.size()){
            View pagerview = mInflater.inflate(R.layout.item_newslist_page,container,false);
            TextView tv_state =(TextView) pagerview.findViewById(R.id.tv_state);
            RelativeLayout rl_main = (RelativeLayout) pagerview.findViewById(R.id.rl_main);
            ImageView iv_image = (ImageView)pagerview.findViewById(R.id.iv_image);
            TextView tv_title = (TextView)pagerview.findViewById(R.id.tv_title);

            // Image and container are sized with the same MyViewUtil.setViewRatio arguments, so
            // their sizes match.
            MyViewUtil.setViewRatio(mInflater.getContext(), iv_image, 16, 16, 9);
            MyViewUtil.setViewRatio(mInflater.getContext(), rl_main, 16, 16, 9);
            // Each item must have at least one picture URL; only the first is shown.
            MyGlideUtils.loadIv(mInflater.getContext(), list.get(position).getListPicUrl().get(0), iv_image);
            NewsListUtil.setNewsJump(pagerview, list.get(position));
            NewsListUtil.setNewsTopMark(pagerview,list.get(position).getMark());
            // The state label is shown only for list type 11.
            if (list.get(position).getListType()==11){
                tv_state.setVisibility(View.VISIBLE);
            }else{
                tv_state.setVisibility(View.GONE);
            }
            tv_title.setText(list.get(position).getTitle());
            // The page is added to the container before it is returned, since destroyItem later
            // removes that same view.
            container.addView(pagerview);
            return pagerview;
        }else{
            LogUtil.d("show hint");
            View view = mInflater.inflate(R.layout.item_newslist_hint,container,false);
            iv_arrow = (ImageView) view.findViewById(R.id.arrowImage);
            tv_slideText = (TextView) view.findViewById(R.id.slideText);
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 更新列表数据
     */
    public void setData(List<NewsListBean> list) {
        this.list = list;
        // getItemPosition returns POSITION_NONE, so pages already built are rebuilt with the new data.
        notifyDataSetChanged();
        LogUtil.d("notify");
    }
}
