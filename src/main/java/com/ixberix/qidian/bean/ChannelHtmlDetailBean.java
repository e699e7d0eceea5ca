/*
 * Holds the detail record of a news column as Gson reads it from a ResultBean envelope, using the
 * TYPE token below. Most fields map explicit JSON keys onto m-prefixed names. The three
 * navigation-background fields map by their own names. Plain getters and setters expose the
 * fields, except that the background colour getter folds the background URL into its result.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ChannelHtmlDetailBean implements Serializable{
    @SerializedName("id")
    private int mId;
    @SerializedName("newsClassTypeId")
    private int mNewsClassTypeId;
    @SerializedName("newsClassName")
    private String mClassName;
    @SerializedName("isbook")
    private int mIsBook;
    // 点开新闻详情跳转的外链的地址	string
    @SerializedName("newsOuturl")
    private String mNewsOuturl;
    // 栏目的分享地址	string
    @SerializedName("shareUrl")
    private String mShareUrl;
    // 添加时间	date
    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("postcard")
    private String mPostcard;

    /**
     * No SerializedName here, so Gson matches these three fields against JSON keys spelled exactly
     * like the field names.
     */
    private String newsNavBgUrl;
    private String newsNavBgColor;
    private String newsNavBgType;

    public String getNewsNavBgUrl() {
        return newsNavBgUrl;
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
    }

    /**
     * Returns the colour alone when no background URL is set (null or empty). Otherwise it returns
     * the URL, the literal marker <a>, then the colour. For example, URL bg.png with colour #fff
     * gives bg.png<a>#fff, and a null colour gives bg.png<a>null.
     */
    public String getNewsNavBgColor() {
        if(newsNavBgUrl != null && newsNavBgUrl.length()>0){
            return newsNavBgUrl+"<a>"+newsNavBgColor;
        }else {
            return newsNavBgColor;
        }
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    public String getNewsNavBgType() {
        return newsNavBgType;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmNewsClassTypeId() {
        return mNewsClassTypeId;
    }

    public void setmNewsClassTypeId(int mNewsClassTypeId) {
        this.mNewsClassTypeId = mNewsClassTypeId;
    }

    public String getmClassName() {
        return mClassName;
    }

    public void setmClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public int getmIsBook() {
        return mIsBook;
    }

    public void setmIsBook(int mIsBook) {
        this.mIsBook = mIsBook;
    }

    public String getmNewsOuturl() {
        return mNewsOuturl;
    }

    public void setmNewsOuturl(String mNewsOuturl) {
        this.mNewsOuturl = mNewsOuturl;
    }

    public String getmShareUrl() {
        return mShareUrl;
    }

    public void setmShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getmCreateTime() {
        return mCreateTime;
    }

    public void setmCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getmPostcard() {
        return mPostcard;
    }

    public void setmPostcard(String mPostcard) {
        this.mPostcard = mPostcard;
    }

    /**
     * Gson type token for a ResultBean wrapping one ChannelHtmlDetailBean; the anonymous TypeToken
     * subclass keeps the generic argument at runtime despite erasure.
     */
    public static final Type TYPE = new TypeToken<ResultBean<ChannelHtmlDetailBean>>() {
    }.getType();
}
