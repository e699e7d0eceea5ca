/*
 * Feeds a ViewPager banner of news images that loops by reporting many more pages than items and
 * wrapping each page position back onto the list. Page views are plain ImageViews recycled through
 * a stack: instantiateItem pops one or builds a new one, and destroyItem pushes it back and stops
 * its image load.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;
import java.util.Stack;

import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.util.MyGlideUtils;

public class BannerAdapter extends BaseVPAdapter {

    private Stack<ImageView> mViewPool = new Stack<>();

    public BannerAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        if (mList.size() == 1) {
            return 1;
        }
        // Multiplying by 100 gives the pager many pages to swipe through for a short list, e.g. 3
        // items give 300 pages; a single item stays at one page.
        return mList.size() * 100;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView ivBg = getImageView();
        // Wraps the page index back into the list, e.g. with 3 items page 7 shows item 7 % 3 = 1.
        int newPosition = position % mList.size();

        NewsListBean bean = (NewsListBean) mList.get(newPosition);

        if (bean != null) {
            NewsListUtil.setNewsJump(ivBg, bean);

            List<String> images = bean.getListPicUrl();
            if (images != null && !images.isEmpty()) {
                MyGlideUtils.loadIvCenterCrop(mContext, images.get(0), ivBg, R.mipmap.bg_preloadbig);
            } else {
                ivBg.setImageResource(R.mipmap.bg_preloadbig);
            }
            container.addView(ivBg);
        }

        return ivBg;
    }

    public void setData(List data) {
        mList = data;
        // Replacing the list and notifying makes the pager recount its pages from the new size.
        notifyDataSetChanged();
    }

    private ImageView getImageView() {
        //从池中获取 ImageView 展示到 ViewPager 中
        if (!mViewPool.isEmpty()) {
            return mViewPool.pop();
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.iv_banner);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A translucent black tint darkens every banner image built here; pooled views keep it
        // when reused.
        imageView.setColorFilter(Color.parseColor("#30000000"));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        ImageView view = (ImageView) object;
        //在加入池子中后   调用对应的框架的停止加载逻辑
        mViewPool.push(view);
        MyGlideUtils.clear(mContext, view);
    }
}
