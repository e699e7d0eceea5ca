/*
 * Serializable holder for one message entry: a string type, a target user object, a related news
 * item, and the comment's id, author, avatar, time and text. It has no logic; getters return the
 * stored values and setters replace them.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class MyMessageBean implements Serializable {

    /**
     * 消息类型
     */
    private String msgType;
    /**
     * Both nested objects stay null when absent, so read their fields only after a null check.
     * Serializing this bean also writes both objects, so their types must be serializable.
     */
    private MessageUserInfoBean toUserInfo;
    private NewsListBean news;
    /**
     * 评论ID
     */
    private String commentId;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 留言用户昵称
     */
    private String nickName;
    /**
     * 留言用户头像
     */
    private String facePicurl;
    /**
     * 留言时间
     */
    private String createTime;
    /**
     * 留言内容
     */
    private String comContent;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public MessageUserInfoBean getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(MessageUserInfoBean toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public NewsListBean getNews() {
        return news;
    }

    public void setNews(NewsListBean news) {
        this.news = news;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFacePicurl() {
        return facePicurl;
    }

    public void setFacePicurl(String facePicurl) {
        this.facePicurl = facePicurl;
    }

    /**
     * Returns the raw stored string, with no parsing or format check on the time.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComContent() {
        return comContent;
    }

    public void setComContent(String comContent) {
        this.comContent = comContent;
    }


}
