/*
 * Read-only trio of a video URL, a cover image URL and a prompt text; this class defines no
 * setters for any of them.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HtmlVideoBean implements Serializable {

    private String videoUrl;
    private String imageUrl;
    private String prompt;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrompt() {
        return prompt;
    }
}
