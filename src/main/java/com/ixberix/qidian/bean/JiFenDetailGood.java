/*
 * Holds one points-mall item as read-only data: its names, thumbnails, rich content, point cost,
 * the member's own points, a button state and rule texts. Description, content, rule and pay rule
 * each have an int field of the same stem ending in _switch. This class never checks those
 * switches, so getting a text does not depend on them.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods detail of the points mall.
 */
public class JiFenDetailGood implements Serializable {

    private String uuid;
    private String name;
    private String subtitle;
    private List<String> thumbs;
    private String description;
    private int description_switch;
    private List<NewsHotDetailContentBean> content;
    private int content_switch;
    private List<String> content_imgs;
    /**
     * cost_integral and owner_integral are separate ints, and nothing here compares them. For
     * example, a cost of 500 against a balance of 300 still reports whatever button_type was
     * received.
     */
    private int cost_integral;
    private int owner_integral;
    private int button_type;  // 0 exchange, 1 earn points, 2 out of stock
    private String rule;
    private int rule_switch;
    private String pay_rule;
    private int pay_rule_switch;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public String getDescription() {
        return description;
    }

    public int getDescription_switch() {
        return description_switch;
    }

    public List<NewsHotDetailContentBean> getContent() {
        return content;
    }

    public int getContent_switch() {
        return content_switch;
    }

    public List<String> getContent_imgs() {
        return content_imgs;
    }

    public int getCost_integral() {
        return cost_integral;
    }

    public int getOwner_integral() {
        return owner_integral;
    }

    public int getButton_type() {
        return button_type;
    }

    public String getRule() {
        return rule;
    }

    public int getRule_switch() {
        return rule_switch;
    }

    public String getPay_rule() {
        return pay_rule;
    }

    public int getPay_rule_switch() {
        return pay_rule_switch;
    }
}
