/*
 * Carries an image URL, and optionally a color string and a second URL, depending on which
 * constructor is used.
 */
package com.ixberix.qidian.eventbus;

public class BitmapChangeEvent {

    public String url;
    /**
     * With the one-argument constructor, redUrl stays empty while redColor stays null, so only the
     * color can be null there.
     */
    public String redUrl = "";
    public String redColor;

    public BitmapChangeEvent(String url) {
        this.url = url;
    }
    public BitmapChangeEvent(String url, String redColor, String redUrl) {
        this.url = url;
        this.redColor = redColor;
        this.redUrl = redUrl;
    }

}
