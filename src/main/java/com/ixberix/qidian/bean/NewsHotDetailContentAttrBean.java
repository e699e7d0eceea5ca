package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A style range of a text block; end is inclusive.
 */
public class NewsHotDetailContentAttrBean implements Serializable {

    private String tag;  // strong, color, link, center, h...
    private int start;
    private int end;
    private NewsHotDetailContentPayLoadBean payload;

    public String getTag() {
        return tag;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public NewsHotDetailContentPayLoadBean getPayload() {
        return payload;
    }
}
