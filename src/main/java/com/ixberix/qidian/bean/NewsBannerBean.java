/*
 * Holds a list of banner news items behind a getter that never returns null.
 */
package com.ixberix.qidian.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsBannerBean {
    List<NewsListBean> mBanners;
    /**
     *
     * 轮播图
     */
    public List<NewsListBean >getBanners() {
        // When the field is null, each call builds a new empty ArrayList that is not stored, so
        // items added to it are lost. Use setBanners to keep a list.
        return mBanners == null ? new ArrayList<NewsListBean>() : mBanners;
    }

    public void setBanners(List<NewsListBean>  banners) {
        mBanners = banners;
    }
}
