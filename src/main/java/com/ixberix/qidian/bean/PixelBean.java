package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Pixel size of a picture or video, as text.
 */
public class PixelBean implements Serializable {

    private String width;
    private String height;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
