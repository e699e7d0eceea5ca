/*
 * Serializable holder for a news list, a hotpot list of HotTopicBean and a subcates list of
 * SubcateBean. All three are public fields with matching accessors.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 热点线索列表bean
 */

public class NewsHotLineBean implements Serializable {
    /**
     * Built once at class initialization from an anonymous TypeToken subclass, so the exact class
     * type can be passed to a Gson call that takes a Type.
     */
    public static final transient Type NOR_TYPE = new TypeToken<NewsHotLineBean>() {
    }.getType();

    /**
     * 相关新闻列表
     */
    public List<NewsListBean> list;
    /**
     * 热题列表
     */
    public List<HotTopicBean> hotpot;
    /**
     * 关键词列表
     */
    public List<SubcateBean> subcates;

    public List<SubcateBean> getSubcates() {
        return subcates;
    }

    public void setSubcates(List<SubcateBean> subcates) {
        this.subcates = subcates;
    }

    public List<NewsListBean> getList() {
        return list;
    }

    public void setList(List<NewsListBean> list) {
        this.list = list;
    }

    public List<HotTopicBean> getHotpot() {
        return hotpot;
    }

    public void setHotpot(List<HotTopicBean> hotpot) {
        this.hotpot = hotpot;
    }
}
