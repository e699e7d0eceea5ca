/*
 * Holds one subscribable account together with its latest content item, filled from JSON through
 * Gson's key mapping and passed between components as a Serializable object. Identity is the
 * account id alone: equals and hashCode both read only mAccountId, so hash sets and list lookups
 * treat beans with the same id as one. The subscribed flag is an int in which only 1 counts as
 * subscribed. The static Subscribe toggles that flag through isSubscribed, and the list holders
 * call it after finding a bean by id. TYPE and LIST_TYPE give Gson the generic types it needs to
 * parse one bean or a list of them.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class SubscriptionBean implements Serializable {

    /**
     * 账号id
     */
    @SerializedName("account_id")
    private String mAccountId;

    /**
     * 账号名称
     */
    @SerializedName("account_name")
    private String mAccountName;

    /**
     * 账号头像
     */
    @SerializedName("avatar")
    private String mAvatar;

    /**
     * 账号描述
     */
    @SerializedName("desc")
    private String mDesc;

    /**
     * 账号描述
     */
    @SerializedName("description")
    private String mDescription;

    /**
     * The key is camel-case and equal to the field name; the annotation keeps the JSON key
     * createTime even if the field is renamed.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * 账号订阅数
     */
    @SerializedName("subscribeNum")
    private String mSubscribeNum;

    /**
     * 是否认证
     */
    @SerializedName("is_verify")
    private String mIsVerify;

    /**
     * 是否认证
     */
    private String mediaIsVerify;

    /**
     * 本账号共发布媒体号文章数量
     */
    private int mediaNewsListTotal;

    /**
     * 是否订阅账号 1：订阅，0：没有订阅
     */
    @SerializedName("issubscribe")
    private int mIsSubscribed = 0;

    /**
     * 订阅分类类型
     */
    @SerializedName("type")
    private String mType;

    /**
     * 媒体号openId
     */
    private String mediaOpenId;

    /**
     * 非资源属性:黑名单
     */
    private String isblack;

    /**
     * content_time : 作品发布时间
     * is_update : 0是订阅的作品不更新，1是订阅的作品更新了
     */
    @SerializedName("content_time")
    private String mContentTime;
    /**
     * The content keys here are snake_case (content_time, content_title), unlike
     * SubscriptionNewBean, which reads contentTitle and contentTime.
     */
    @SerializedName("content_title")
    private String mContentTitle;
    @SerializedName("area_id")
    private String mAreaId;


    /**
     * dotnum, contentId, contentThumb and title carry no annotation, so Gson reads them from keys
     * spelled exactly like the field names, unless the Gson instance applies another naming
     * policy.
     */
    private String dotnum;
    /**
     * is_update is read into an int; when the key is absent, hasUpdate keeps the int default 0.
     */
    @SerializedName("is_update")
    private int hasUpdate;
    private String contentId;
    private String contentThumb;
    private String title;

    // 自定义数据类型
    @Expose
    public final static transient Type TYPE = new TypeToken<SubscriptionBean>() {
    }.getType();
    /**
     * The anonymous TypeToken subclass keeps the List<SubscriptionBean> argument at runtime, which
     * List.class loses to erasure. Pass LIST_TYPE to Gson's fromJson to get SubscriptionBean
     * elements instead of generic maps. Static fields are skipped by both Gson and Java
     * serialization.
     */
    @Expose
    public final static transient Type LIST_TYPE = new TypeToken<List<SubscriptionBean>>() {
    }.getType();

    /**
     * 切换订阅状态。
     *
     * @param _s 订阅
     */
    public static void Subscribe(SubscriptionBean _s) {
        // Only 1 counts as subscribed, so 1 becomes 0 and every other value becomes 1. For
        // example, a bean parsed with issubscribe 0 flips to 1, and a second call flips it back to
        // 0; a stray 2 also becomes 1. A null argument throws NullPointerException.
        if (isSubscribed(_s.getIsSubscribed())) _s.setIsSubscribed(0);
        else _s.setIsSubscribed(1);
    }

    public String getMediaIsVerify() {
        return mediaIsVerify;
    }

    public void setMediaIsVerify(String mediaIsVerify) {
        this.mediaIsVerify = mediaIsVerify;
    }

    public int getMediaNewsListTotal() {
        return mediaNewsListTotal;
    }

    public void setMediaNewsListTotal(int mediaNewsListTotal) {
        this.mediaNewsListTotal = mediaNewsListTotal;
    }

    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public void setMediaOpenId(String mediaOpenId) {
        this.mediaOpenId = mediaOpenId;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
    }

    public String getContentTime() {
        return mContentTime;
    }

    public void setContentTime(String contentTime) {
        mContentTime = contentTime;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getIsVerify() {
        return mIsVerify;
    }

    public void setIsVerify(String isVerify) {
        mIsVerify = isVerify;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getSubscribeNum() {
        return mSubscribeNum;
    }

    public void setSubscribeNum(String subscribeNum) {
        mSubscribeNum = subscribeNum;
    }

    /**
     * Returns the raw int from issubscribe; use isSubscribed to interpret it rather than comparing
     * to 0.
     */
    public int getIsSubscribed() {
        return mIsSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        mIsSubscribed = isSubscribed;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a SubscriptionBean, including null, falls to Object.equals, which
        // compares references and so returns false.
        if (o instanceof SubscriptionBean) {
            SubscriptionBean s = (SubscriptionBean) o;
            // Compares only account ids. Two beans with id "12" are equal even if their names or
            // counts differ, and two beans with null ids are equal to each other.
            return this.mAccountId == null ? s.getAccountId() == null : this.mAccountId.equals(s.getAccountId());
        } else return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans get equal hashes; a
        // null id hashes to 0.
        return mAccountId == null ? 0 : mAccountId.hashCode();
    }

    public static boolean isSubscribed(int _c) {
        // Only 1 means subscribed; 0, negative numbers and any other value count as not
        // subscribed.
        return _c == 1;
    }

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public String getDotnum() {
        return dotnum;
    }

    public void setDotnum(String dotnum) {
        this.dotnum = dotnum;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /**
     * Reads the description key, which is filled independently of desc behind getDesc; the two
     * fields can hold different text.
     */
    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmAreaId() {
        return mAreaId;
    }

    public void setmAreaId(String mAreaId) {
        this.mAreaId = mAreaId;
    }

    public String getContentThumb() {
        return contentThumb;
    }

    public void setContentThumb(String contentThumb) {
        this.contentThumb = contentThumb;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
