/*
 * Holds two lists, website entries of MenuInfoBean and subscribe_media entries of
 * SubscriptionBean. Unlike most of these beans it is not Serializable, and its getters return the
 * stored lists or null.
 */
package com.ixberix.qidian.bean;

import java.util.List;

/**
 * 我的订阅数据
 *
 */

public class MineDataBean {
    public List<MenuInfoBean> getWebsite() {
        return website;
    }

    public void setWebsite(List<MenuInfoBean> website) {
        this.website = website;
    }

    public List<SubscriptionBean> getSubscribe_media() {
        return subscribe_media;
    }

    public void setSubscribe_media(List<SubscriptionBean> subscribe_media) {
        this.subscribe_media = subscribe_media;
    }

    private List<MenuInfoBean>  website;

    private List<SubscriptionBean> subscribe_media;

}
