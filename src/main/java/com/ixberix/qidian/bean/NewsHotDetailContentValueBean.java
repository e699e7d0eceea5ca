/*
 * One block of hotline detail content: text with its style ranges, or a picture item with its
 * link, picture address and pixel size.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class NewsHotDetailContentValueBean implements Serializable {

    private String str;
    private List<NewsHotDetailContentAttrBean> attr;
    private String url;
    private String picurl;
    /**
     * Uses the top-level PixelBean, whose sizes are strings, not PicBean.PixelBean with int sizes.
     */
    private PixelBean pixel;

    public String getStr() {
        return str;
    }

    public List<NewsHotDetailContentAttrBean> getAttr() {
        return attr;
    }

    public String getUrl() {
        return url;
    }

    public String getPicurl() {
        return picurl;
    }

    public PixelBean getPixel() {
        return pixel;
    }
}
