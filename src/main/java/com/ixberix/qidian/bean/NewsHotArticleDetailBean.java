/*
 * Holds a hotline message's id, title, source, time, share URL, type, author and content, and
 * builds share parameters from them. postcard is set from outside and read only in getShareInfo,
 * where it decides between an image share and a webpage share.
 */
package com.ixberix.qidian.bean;

import android.text.TextUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.ixberix.qidian.constant.Constants;

import java.io.Serializable;
import java.util.List;

/**
 * The message part of a hotline detail.
 */
public class NewsHotArticleDetailBean implements Serializable {

    private int id;
    private String title;
    private String source;
    private String pubTime;
    private String shareUrl;
    private String postcard;
    private int type;  // 1 = posted by a user, 2 = from a source
    private NewsHotDetailAuthorBean author;
    private List<NewsHotDetailContentBean> content;

    /**
     * Share parameters for the platform. A postcard (with flage 0) is shared as an image to WeChat.
     */
    public Platform.ShareParams getShareInfo(String platName, int flage) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // A null title becomes an empty string, so the title and the Weibo text below never show
        // the word null in its place.
        String shareTitle = title == null ? "" : title;
        shareParams.setTitle(shareTitle);
        // card is true only when flage is 0 and postcard is non-empty. For example, flage 1 with a
        // postcard gives false, and so does flage 0 with a null postcard.
        boolean card = flage == 0 && !TextUtils.isEmpty(postcard);
        // For Weibo, the text joins the title straight to the share URL and uses a fixed Weibo
        // picture; card is not consulted for the image here.
        if (TextUtils.equals(platName, SinaWeibo.NAME)) {
            shareParams.setText("起点新闻：" + shareTitle + shareUrl);
            shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
        } else {
            shareParams.setText("来自起点新闻客户端");
            // Only WeChat friends and Moments get the postcard as the image; every other platform
            // gets the common picture, even when card is true.
            if (card && (TextUtils.equals(platName, Wechat.NAME) || TextUtils.equals(platName, WechatMoments.NAME))) {
                shareParams.setImageUrl(postcard);
            } else {
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
        }
        shareParams.setUrl(shareUrl);
        shareParams.setTitleUrl(shareUrl);
        // The share type depends on card alone, the same way for every platform, including Weibo.
        shareParams.setShareType(card ? Platform.SHARE_IMAGE : Platform.SHARE_WEBPAGE);
        return shareParams;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setPostcard(String postcard) {
        this.postcard = postcard;
    }

    public int getType() {
        return type;
    }

    public NewsHotDetailAuthorBean getAuthor() {
        return author;
    }

    public List<NewsHotDetailContentBean> getContent() {
        return content;
    }
}
