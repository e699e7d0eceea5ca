/*
 * Supplies banner pages for a ViewPager from a list of NewsListBean items held by BaseVPAdapter.
 * With two or more items getCount reports Integer.MAX_VALUE pages and instantiateItem maps each
 * position back into the list with a modulo, so swiping never reaches an end. Each page is a new
 * full-size ImageView showing the item's first picture, and tapping it posts a
 * ClickDiscoveryBannerEvent carrying the bean on the default EventBus.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.ClickDiscoveryBannerEvent;

import java.util.List;

import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class DiscoveryBannerAdapter extends BaseVPAdapter {

    private ViewGroup.LayoutParams params;

    public DiscoveryBannerAdapter(List list, Context context) {
        super(list, context);
        // MATCH_PARENT on both sides, so each image fills the pager.
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages, so instantiateItem never computes a modulo by zero.
        if (null == mList || mList.isEmpty()) {
            return 0;
        }
        if (mList.size() == 1) {
            return 1;
        }
        // A single item yields exactly one page, so it does not loop; two or more items give an
        // effectively endless count. For 3 items, page 1000001 shows item 1000001 % 3 = 2.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView(mContext);
        container.addView(iv, params);

        //正确索引
        int index = position % mList.size();
        if (index < mList.size()) {
            final NewsListBean bean = (NewsListBean) mList.get(index);
            if (null != bean) {
                // The listener captures the bean, so the posted event carries this page's item
                // even after the list changes.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickDiscoveryBannerEvent event = new ClickDiscoveryBannerEvent();
                        event.obj = bean;
                        EventBus.getDefault().post(event);
                    }
                });

                // A bean with no picture URLs still gets a page and a click listener, but its
                // ImageView stays empty.
                if (bean.getListPicUrl() != null && !bean.getListPicUrl().isEmpty()) {
                    String url = bean.getListPicUrl().get(0);
                    MyGlideUtils.loadIvCenterCrop(mContext, url, iv);
                }
            }
        }

        return iv;
    }
}
