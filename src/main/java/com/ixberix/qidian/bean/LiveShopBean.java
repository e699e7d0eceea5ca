/*
 * Describes one goods item tied to an activity id: its id, state, thumbnail, tag, link, name, two
 * prices, site id, description and add and update times. All are stored as strings with plain
 * getters and setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class LiveShopBean implements Serializable {

    /**
     * Ids are strings, so comparisons must use equals rather than numeric checks, and leading
     * zeros or spaces count.
     */
    private String id;
    private String act_id;
    /**
     * The state is text too; no allowed values are defined here.
     */
    private String good_state;
    private String good_thumb;
    private String tag;
    /**
     * The link is stored as given, with no URL checks.
     */
    private String good_link;
    private String good_name;
    /**
     * good_price and good_real_price are separate strings; nothing here computes a discount or
     * checks that they parse as numbers.
     */
    private String good_price;
    private String good_real_price;
    /**
     * Times are raw strings with no parsing, so their format is whatever was stored.
     */
    private String addtime;
    private String siteid;
    private String updatetime;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getGood_state() {
        return good_state;
    }

    public void setGood_state(String good_state) {
        this.good_state = good_state;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_real_price() {
        return good_real_price;
    }

    public void setGood_real_price(String good_real_price) {
        this.good_real_price = good_real_price;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGood_thumb() {
        return good_thumb;
    }

    public void setGood_thumb(String good_thumb) {
        this.good_thumb = good_thumb;
    }

    public String getGood_link() {
        return good_link;
    }

    public void setGood_link(String good_link) {
        this.good_link = good_link;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
