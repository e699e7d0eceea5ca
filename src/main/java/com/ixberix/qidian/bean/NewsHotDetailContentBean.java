/*
 * Serializable pair of a string type and a NewsHotDetailContentValueBean value. Both are public
 * and null until set, and nothing ties the value's content to the type.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsHotDetailContentBean implements Serializable {
    public String type;
    public NewsHotDetailContentValueBean value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NewsHotDetailContentValueBean getValue() {
        return value;
    }

    public void setValue(NewsHotDetailContentValueBean value) {
        this.value = value;
    }
}
