/*
 * Builds the header of a picture news story: title, source with time, description, and a swipeable
 * gallery with a current/total counter and dot indicators. The row is placed where the list holds
 * the TAG string, but its content comes from newsDetailBean, which setNewsDetailBean must supply
 * before binding. onBindViewHolder collects every picture URL into pics, sizes the gallery area
 * from the first picture's height, and hands the picture list to the inner MyAdapter. MyAdapter
 * inflates one page per picture and, on tap, passes the tapped URL and the full pics list to
 * newsDetailPicFragment when one is set.
 */
package com.ixberix.qidian.adapter.delegate.news;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.PicBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPicFragment;
import com.ixberix.qidian.widget.RecycleViewPager;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * 新闻详情：图片
 *
 * @ClassName DetailPicTitleDelegate
 * @Descriptiond 内容区域
 */
public class DetailPicTitleDelegate extends AdapterDelegate<List> {
    public final static String TAG = "DetailPicTitleDelegate";
    /**
     * Source of every bound field; when it is null, binding stops before touching the holder.
     */
    public NewsDetailBean newsDetailBean;
    public NewsDetailPicFragment newsDetailPicFragment;
    /**
     * URLs of the current gallery, rebuilt on each bind; the page click handler reads it to hand
     * the whole gallery to the fragment.
     */
    public List<String> pics = new ArrayList<>();

    public void setNewsDetailBean(NewsDetailBean newsDetailBean) {
        this.newsDetailBean = newsDetailBean;
    }

    public DetailPicTitleDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        if (o.getClass() == String.class) {
            return TextUtils.equals(TAG, o.toString());
        }
        return false;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_newsdetail_pic_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;

        //标题
        if (newsDetailBean == null) return;
        newsDetailTitleHolder.tv_top.setText(newsDetailBean.getTitle());
        //来源及时间
        newsDetailTitleHolder.tv_from.setText(newsDetailBean.getSource() + " " + newsDetailBean.getCreateTime());
        //描述
        newsDetailTitleHolder.tv_des.setText(newsDetailBean.getNewsDescription());

        // A non-null list must hold at least one picture, since index 0 is read below.
        final List<PicBean> list = newsDetailBean.getmPicList();
        if (list != null) {
            pics = new ArrayList<>();
            for (PicBean picBean : list) {
                pics.add(picBean.getUrl());
            }
            //设置顶部图片显示区域大小
            int windowWidth = MyViewUtil.getWindowWidth(mInflater.getContext());//宽度
            // The clamp heights match the ratios passed below: with a 1080-pixel width, maxHeight
            // is 1440 (width 3 to height 4) and minHeight is 576 (width 15 to height 8).
            int maxHeight = windowWidth * 4 / 3;
            int minHeight = windowWidth * 8 / 15;
            LogUtil.d("屏幕宽度= " + windowWidth + "---最大高度 =" + maxHeight + "---最小高度 =" + minHeight);


            // Only the first picture decides the area's shape. For a 1080 width, a height of 2000
            // clamps to 3:4, a height of 400 clamps to 15:8, and a height of 900 uses the width
            // and height directly. A missing pixel bean or a non-positive height falls back to
            // 3:4.
            PicBean.PixelBean pixelBean = list.get(0).getPixel();
            if (pixelBean != null) {
                if (pixelBean.getHeight() > 0) {
                    if (pixelBean.getHeight() > maxHeight) {//若是图片高度是大于最大高度，这重新设置"最大"
                        // Each branch sizes rl_top and vp with the same arguments, keeping the
                        // frame and the pager the same shape.
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.rl_top, windowWidth, 3, 4);
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.vp, windowWidth, 3, 4);
                    } else if (pixelBean.getHeight() < minHeight) {//图片高度 小于最小高度
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.rl_top, windowWidth, 15, 8);
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.vp, windowWidth, 15, 8);
                    } else {
                        LogUtil.d("设置顶部显示区域高度 = " + pixelBean.getHeight() + "----顶部显示区域宽度 = " + windowWidth);
                        //宽高
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.rl_top, windowWidth, windowWidth, pixelBean.getHeight());
                        MyViewUtil.setViewRatio(newsDetailTitleHolder.vp, windowWidth, windowWidth, pixelBean.getHeight());
                    }
                } else {//没有获取到高度，设置默认的宽高比
                    MyViewUtil.setViewRatio(newsDetailTitleHolder.rl_top, windowWidth, 3, 4);
                    MyViewUtil.setViewRatio(newsDetailTitleHolder.vp, windowWidth, 3, 4);
                }
            } else {//没有获取到高度，设置默认的宽高比
                MyViewUtil.setViewRatio(newsDetailTitleHolder.rl_top, windowWidth, 3, 4);
                MyViewUtil.setViewRatio(newsDetailTitleHolder.vp, windowWidth, 3, 4);
            }


            // Dots are built only while the indicator is still empty, so a recycled holder keeps
            // its existing dots. They are also built only for more than one picture; a single
            // picture gets no dots, and onPageSelected then skips the dot update.
            if (newsDetailTitleHolder.ll_indicator.getChildCount() == 0 && list.size() > 1) {
                for (int i = 0; i < list.size(); i++) {
                    // Sizes are raw pixel values: each dot view is 26 by 26, and its image is 20
                    // by 20 with 3-pixel side margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(26, 26);//设置小白点尺寸
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(20, 20);//设置小白点尺寸
                    View view = mInflater.inflate(R.layout.an_dot, null);

                    view.setId(i);
                    view.setTag(i);

                    ivParams.setMargins(3, 0, 3, 0);
                    view.setLayoutParams(params);
                    // The first dot gets the same image that onPageSelected gives the current
                    // page, matching the pager starting at page 0.
                    if (i == 0) {
                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                        iv.setImageResource(R.mipmap.iv_dot_shen_unselect);
                        iv.setLayoutParams(ivParams);
                    } else {
                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                        iv.setImageResource(R.mipmap.page_unselect);
                        iv.setLayoutParams(ivParams);
                    }
                    newsDetailTitleHolder.ll_indicator.addView(view);
                }
            }

            // A fresh adapter starts empty and is attached before setData fills it and notifies
            // the pager. The pager is then reset to page 0 and the counter to "1/N", for example
            // "1/5" for five pictures.
            newsDetailTitleHolder.myAdapter = new MyAdapter(new ArrayList<PicBean>());
            newsDetailTitleHolder.vp.setAdapter(newsDetailTitleHolder.myAdapter);

            newsDetailTitleHolder.myAdapter.setData(list);
            newsDetailTitleHolder.vp.setCurrentItem(0);
            newsDetailTitleHolder.tv_num.setText("1" + "/" + list.size());

            // Keeps the counter and dots in step with swipes: selecting index 2 of 5 shows "3/5",
            // resets every dot, then highlights dot 2.
            newsDetailTitleHolder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i,float v,int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    String n = "" + (i + 1);
                    newsDetailTitleHolder.tv_num.setText(n + "/" + list.size());

                    LinearLayout ll_indicator = newsDetailTitleHolder.ll_indicator;
                    if (ll_indicator.getChildCount() > 0) {
                        for (int m = 0; m < ll_indicator.getChildCount(); m++) {
                            ImageView iv = ll_indicator.getChildAt(m).findViewById(R.id.iv);
                            iv.setImageResource(R.mipmap.page_unselect);
                        }
                        if (list.size() > 0) {
                            ImageView iv = ll_indicator.getChildAt(i).findViewById(R.id.iv);
                            iv.setImageResource(R.mipmap.iv_dot_shen_unselect);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // A null picture list hides the whole gallery frame.
            newsDetailTitleHolder.rl_top.setVisibility(View.GONE);
        }
    }


    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_top, tv_from, tv_des, tv_num;
        RelativeLayout rl_top;
        LinearLayout ll_indicator;
        MyAdapter myAdapter;
        RecycleViewPager vp;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);

            tv_top = (TextView) itemView.findViewById(R.id.tv_top);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);

            rl_top = (RelativeLayout) itemView.findViewById(R.id.rl_top);
            ll_indicator = (LinearLayout) itemView.findViewById(R.id.ll_indicator);
            vp = (RecycleViewPager) itemView.findViewById(R.id.vp);
        }

    }

    /**
     * Pager adapter whose keys are the page views themselves, so isViewFromObject compares by
     * identity and destroyItem removes the returned view.
     */
    public class MyAdapter extends PagerAdapter {
        List<PicBean> list;

        public MyAdapter(List<PicBean> list) {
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
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page inflates its own view, loads its picture with a large placeholder, and
            // adds it to the container before returning it, as PagerAdapter requires.
            final PicBean bean = list.get(position);
            final View view = mInflater.inflate(R.layout.item_pic_item, container, false);
            ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);

            // Every page is sized from the first picture's pixel data with the same clamps as the
            // header, so all pages share one shape regardless of their own dimensions.
            PicBean.PixelBean pixelBean = list.get(0).getPixel();
            //设置顶部图片显示区域大小
            int windowWidth = MyViewUtil.getWindowWidth(mInflater.getContext());//宽度
            int maxHeight = windowWidth * 4 / 3;
            int minHeight = windowWidth * 8 / 15;
            if (pixelBean != null) {
                if (pixelBean.getHeight() > 0) {
                    if (pixelBean.getHeight() > maxHeight) {//若是图片高度是大于最大高度，这重新设置"最大"
                        MyViewUtil.setViewRatio(iv_pic, windowWidth, 3, 4);
                    } else if (pixelBean.getHeight() < minHeight) {//图片高度 小于最小高度
                        MyViewUtil.setViewRatio(iv_pic, windowWidth, 15, 8);
                    } else {
                        //宽高
                        MyViewUtil.setViewRatio(iv_pic, windowWidth, windowWidth, pixelBean.getHeight());
                    }
                } else {//没有获取到高度，设置默认的宽高比
                    MyViewUtil.setViewRatio(iv_pic, windowWidth, 3, 4);
                }
            } else {//没有获取到高度，设置默认的宽高比
                MyViewUtil.setViewRatio(iv_pic, windowWidth, 3, 4);
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until newsDetailPicFragment is assigned; the fragment then
                    // receives the tapped URL plus the whole pics list.
                    if (newsDetailPicFragment != null) {
                        newsDetailPicFragment.showPics(list.get(position).getUrl(), pics);
                    }
                }
            });

            MyGlideUtils.loadIv(mInflater.getContext(), bean.getUrl(), R.mipmap.bg_preloadbig, iv_pic);
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Replaces the list and notifies the pager, so getCount and page creation use the new
         * pictures.
         */
        public void setData(List<PicBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }


}
