/*
 * Serializable holder for four parts of one response: two NewsOwnListBean sections, an org list of
 * NewsNoticeBean and a slider section. The fields are public, so reading one directly or through
 * its getter gives the same reference.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 调查线索bean
 */

public class NewsDCHotLineBean implements Serializable {
    /**
     * Captures the full class type once, at class initialization, for passing to Gson calls that
     * take a Type. Being static, it is not part of an instance's serialized state.
     */
    public static final transient Type NOR_TYPE = new TypeToken<NewsDCHotLineBean>() {
    }.getType();
    /**
     * 调查列表
     */
    public NewsOwnListBean diaocha;
    /**
     * 回应列表
     */
    public NewsOwnListBean huiying;
    /**
     * 公众号组织栏目列表
     */
    public List<NewsNoticeBean> orglist;
    /**
     * 活动轮播列表数据(图片含链接)
     */
    public NewsOwnListBean slider;

    public NewsOwnListBean getSlider() {
        return slider;
    }

    public void setSlider(NewsOwnListBean slider) {
        this.slider = slider;
    }

    public List<NewsNoticeBean> getOrglist() {
        return orglist;
    }

    public void setOrglist(List<NewsNoticeBean> orglist) {
        this.orglist = orglist;
    }

    public NewsOwnListBean getDiaocha() {
        return diaocha;
    }

    public void setDiaocha(NewsOwnListBean diaocha) {
        this.diaocha = diaocha;
    }

    public NewsOwnListBean getHuiying() {
        return huiying;
    }

    public void setHuiying(NewsOwnListBean huiying) {
        this.huiying = huiying;
    }

}
