/*
 * Describes one media attachment: its URL and cover, duration text, title, size, pixel info,
 * episode number and ids. Only url, picUrl, width, height and ref can be set, and the rest are
 * read-only here.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A video, audio or picture attachment.
 */
public class MediaBean implements Serializable {

    private String url;
    private String picUrl;
    private String time;  // duration text, e.g. "03:20"
    private String title;
    /**
     * width and height are ints that default to 0, so a 0 by 0 size means neither was set nor
     * received; check height before dividing by it.
     */
    private int width;
    private int height;
    private PixelBean pixel;
    private int episode;  // episode number of a short drama
    private String attaId;
    private String imageUploadId;
    private String ref;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PixelBean getPixel() {
        return pixel;
    }

    public int getEpisode() {
        return episode;
    }

    public String getAttaId() {
        return attaId;
    }

    public String getImageUploadId() {
        return imageUploadId;
    }

    /**
     * ref has a setter but no getter, so a value written here cannot be read back through this
     * class.
     */
    public void setRef(String ref) {
        this.ref = ref;
    }
}
