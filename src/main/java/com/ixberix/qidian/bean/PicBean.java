/*
 * Describes one gallery picture: its address, caption and pixel size. The nested PixelBean keeps
 * width and height as ints, unlike the top-level PixelBean, which keeps them as strings.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * One picture of a gallery.
 */
public class PicBean implements Serializable {

    private String url;
    private String caption;
    private PixelBean pixel;

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public PixelBean getPixel() {
        return pixel;
    }

    public static class PixelBean implements Serializable {

        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
