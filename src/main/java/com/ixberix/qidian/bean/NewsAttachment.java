/*
 * Read-only attachment with a display name, a count text and a URL; no setters exist.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsAttachment implements Serializable {

    private String name;
    private String nums;  // download count text
    private String url;

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    public String getUrl() {
        return url;
    }
}
