/*
 * Holds a title, a selection index and a MediaBean, and derives a cover image from the media's
 * picture value.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

import net.obvitra.common.util.StrParseUtil;

public class LiveHeaderBean implements Serializable {

    private MediaBean mVideoUrl;

    private String title;
    /**
     * Starts at -1 rather than 0, so a fresh instance does not match index 0.
     */
    int select = -1;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Asks StrParseUtil to split picUrl by "," and returns the first element; if there is no media
     * or the list is empty, it returns an empty string instead of null.
     */
    public String getVideoCover() {
        MediaBean item = getmVideoUrl();
        if (item != null) {
            List<String> list = StrParseUtil.splitByOperator(item.getPicUrl(), ",");
            if (!list.isEmpty()) {
                return list.get(0);
            }
        }
        return "";
    }

    public MediaBean getmVideoUrl() {
        return mVideoUrl;
    }

    public void setmVideoUrl(MediaBean mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
