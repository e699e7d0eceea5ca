/*
 * Carries a title, a share URL and a postcard value for sharing, as public fields that the getters
 * and setters read and write directly, so field access and accessors always see the same values.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HtmlShareBean implements Serializable {
    public String title;
    public String shareUrl;
    public String postCard;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPostCard() {
        return postCard;
    }

    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
