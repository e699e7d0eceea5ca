/*
 * Serializable holder for one link entry: a name, a logo picture URL and a wap URL. All three are
 * strings that stay null until set, and nothing here checks that the URLs are well formed.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * 站点链接
 *
 */

public class MenuInfoBean implements Serializable {

    private String wbtName;
    private String wbtLogopicurl;
    private String wbtWapurl;

    public String getWbtName() {
        return wbtName;
    }

    public void setWbtName(String wbtName) {
        this.wbtName = wbtName;
    }

    public String getWbtLogopicurl() {
        return wbtLogopicurl;
    }

    public void setWbtLogopicurl(String wbtLogopicurl) {
        this.wbtLogopicurl = wbtLogopicurl;
    }

    public String getWbtWapurl() {
        return wbtWapurl;
    }

    public void setWbtWapurl(String wbtWapurl) {
        this.wbtWapurl = wbtWapurl;
    }
}
