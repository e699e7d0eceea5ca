/*
 * Supplies banner images to a ViewPager and maps each page to a banner by taking the page position
 * modulo the list size, so swiping keeps cycling through the banners. Each page is a full-size,
 * center-cropped ImageView with rounded corners. A tap opens either a web page or a goods detail
 * screen, depending on the banner's show type.
 */
package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.JiFenMainListBean;
import com.ixberix.qidian.module.mine.jifen.detail.JiFenDetailActivity;

import java.util.LinkedList;
import java.util.List;

import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;

public class JiFenPagerAdapter extends BaseVPAdapter {

    private LinkedList<View> mViewCache = null;

    public JiFenPagerAdapter(List list) {
        super(list);
    }

    public JiFenPagerAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        // A single banner gets exactly one page, so it does not cycle, while two or more get a
        // large page count. With 3 banners, page 7 shows banner 7 % 3 = 1.
        return mList.size() == 1 ? 1 : 10000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String imgUrl = ((JiFenMainListBean.BannerData) mList.get(position % mList.size())).getBannerImg();
        MyGlideUtils.loadIvRoundRectBitmap(mContext, imgUrl, imageView, 15);
        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JiFenMainListBean.BannerData bean = (JiFenMainListBean.BannerData) mList.get((position) % mList.size());

                // Any show type other than 4, including unexpected values, falls through to the
                // goods detail screen using goodsId.
                if (bean.getNewsShowType() == 4) {//打开线上url
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "起点新闻");
                    intent.putExtra("url", bean.getNewsOuturl());
                    IntentUtil.startIntent(mContext, intent);
                } else {//打开商品详情
                    Intent intent = new Intent();
                    intent.setClass(mContext, JiFenDetailActivity.class);
                    intent.putExtra("id", bean.getGoodsId());
                    IntentUtil.startIntent(mContext, intent);

                }

            }
        });

        return imageView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Cancels any pending image load on the discarded page after the base adapter has handled
        // its removal.
        MyGlideUtils.clear(mContext, (View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
