/*
 * Holds the post shown at the top of a circle post page: its title, time, layout type with
 * pictures or video, author, circle, subjects and an author statement. Only the statement and the
 * like, collect and comment flags have setters, so only these can change after loading.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The post at the top of a circle post page.
 */
public class CommentAndDetailBean implements Serializable {

    private String title;
    private String created_at;
    private int newsListType;  // 601 no picture, 602 one picture, 603/604 several pictures, 605 video
    /**
     * Picture urls for the picture layouts; the video is held separately in newsVideourl.
     */
    private List<String> newsListpicurl;
    private MediaBean newsVideourl;
    private HotUserInfoBean userInfo;
    /**
     * The circle and subject types come from ThreadBean, so changes to ThreadBean change the shape
     * of this model too.
     */
    private ThreadBean.CircleBean circle;
    private List<ThreadBean.SubjectsBean> subjects;
    private String authorStatement;
    /**
     * These are int flags with setters, so the page can update them in place after a like, collect
     * or comment.
     */
    private int is_like;
    private int is_collect;
    private int is_comment;

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getNewsListType() {
        return newsListType;
    }

    public List<String> getNewsListpicurl() {
        return newsListpicurl;
    }

    public MediaBean getNewsVideourl() {
        return newsVideourl;
    }

    public HotUserInfoBean getUserInfo() {
        return userInfo;
    }

    public ThreadBean.CircleBean getCircle() {
        return circle;
    }

    public List<ThreadBean.SubjectsBean> getSubjects() {
        return subjects;
    }

    public String getAuthorStatement() {
        return authorStatement;
    }

    public void setAuthorStatement(String authorStatement) {
        this.authorStatement = authorStatement;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
}
