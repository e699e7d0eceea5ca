/*
 * Serializable holder for one detail view: the article, feedback and timeline lists, comment
 * settings and comments, a start and end position pair, and two NewsOwnListBean sections. Most
 * fields are public and also have accessors, so both routes reach the same value; only the two
 * position fields are private. There is no logic, so counts and lists are never reconciled with
 * each other.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class NewsHotDetailBean implements Serializable {
    /**
     * 文章内容
     */
    public NewsHotArticleDetailBean article;
    /**
     * 反馈列表
     */
    public List<NewsHotDetailFeedBackBean> feedback;
    /**
     * 时间线列表
     */
    public List<NewsHotDetailTimeLineBean> timeline;
    /**
     * 评论开关
     */
    public int commentSwitch;
    /**
     * 是否评论过
     */
    public int isComment;
    /**
     * 评论条数
     */
    public int commentNum;
    /**
     * 评论列表
     */
    public List<CommentBean> commentList;
    /**
     * 评论子集起始
     */
    private int commentStartPosition;
    /**
     * 评论子集结束
     */
    private int commentEndPosition;
    /**
     * 回应列表
     */
    public NewsOwnListBean huiying;
    /**
     * 推荐数据
     */
    public NewsOwnListBean recommendList;

    public NewsHotArticleDetailBean getArticle() {
        return article;
    }

    public void setArticle(NewsHotArticleDetailBean article) {
        this.article = article;
    }

    public List<NewsHotDetailFeedBackBean> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<NewsHotDetailFeedBackBean> feedback) {
        this.feedback = feedback;
    }

    public List<NewsHotDetailTimeLineBean> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<NewsHotDetailTimeLineBean> timeline) {
        this.timeline = timeline;
    }

    /**
     * Returned as stored. The class gives no meaning to particular values, and 0 is read when
     * nothing was set.
     */
    public int getCommentSwitch() {
        return commentSwitch;
    }

    public void setCommentSwitch(int commentSwitch) {
        this.commentSwitch = commentSwitch;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * Independent of commentList. A list of 3 items with commentNum 10 is held exactly as given;
     * the count is not the list's size.
     */
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Start and end are stored as given with no check between them; a start of 5 and an end of 2
     * are kept unchanged, so keeping them consistent is up to the caller.
     */
    public int getCommentEndPosition() {
        return commentEndPosition;
    }

    public void setCommentEndPosition(int commentEndPosition) {
        this.commentEndPosition = commentEndPosition;
    }

    public int getCommentStartPosition() {
        return commentStartPosition;
    }

    public void setCommentStartPosition(int commentStartPosition) {
        this.commentStartPosition = commentStartPosition;
    }

    /**
     * Has the same type and name as NewsDCHotLineBean.huiying but is a separate value held by this
     * bean.
     */
    public NewsOwnListBean getHuiying() {
        return huiying;
    }

    public void setHuiying(NewsOwnListBean huiying) {
        this.huiying = huiying;
    }

    public NewsOwnListBean getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(NewsOwnListBean recommendList) {
        this.recommendList = recommendList;
    }
}
