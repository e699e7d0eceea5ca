/*
 * Carries one thread page: the thread itself, its comments, and the viewer's like, collect,
 * comment and subscription states. getList copies the page-level flags into the thread and its
 * user info. It then appends, in order, the thread, an optional author-statement tag, a
 * comment-count title, and either the comments or a fixed empty-comments title. It also marks each
 * comment's divider line and inserts reply placeholders, changing the beans it returns rather than
 * copies of them.
 */
package com.ixberix.qidian.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CirclePageBean implements Serializable {
    private String comment_count;
    private CommentAndDetailBean thread;
    private List<CommentBean> comments;
    private int isLike;
    private String likeNumStr;
    private int likeNum;
    private int commentSwitch;
    private int isComment;
    private int likeSwitch;
    private int collectSwitch;
    private int isCollect;
    private int collectNum;
    private int mediaSubState;
    private int mediaIsSubscribe;
    private String authorStatement;

    public String getAuthorStatement() {
        return authorStatement;
    }

    public void setAuthorStatement(String authorStatement) {
        this.authorStatement = authorStatement;
    }

    public int getMediaSubState() {
        return mediaSubState;
    }

    public void setMediaSubState(int mediaSubState) {
        this.mediaSubState = mediaSubState;
    }

    public int getMediaIsSubscribe() {
        return mediaIsSubscribe;
    }

    public void setMediaIsSubscribe(int mediaIsSubscribe) {
        this.mediaIsSubscribe = mediaIsSubscribe;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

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

    public int getCollectSwitch() {
        return collectSwitch;
    }

    public void setCollectSwitch(int collectSwitch) {
        this.collectSwitch = collectSwitch;
    }

    public int getLikeSwitch() {
        return likeSwitch;
    }

    public void setLikeSwitch(int likeSwitch) {
        this.likeSwitch = likeSwitch;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public CommentAndDetailBean getThread() {
        return thread;
    }

    public void setThread(CommentAndDetailBean thread) {
        this.thread = thread;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    /**
     * Returns a raw List because its items are of several types: CommentAndDetailBean,
     * BiaoQianBean.TagsBean, NewsDetailBlockTitle and CommentBean. Exactly one of the two blocks
     * below runs, chosen by whether comments is null or empty. Worked case: comments A (two
     * replies) and B (none) with a blank author statement give [thread, title(comment_count), A,
     * placeholder for A, B], with A.showLine false and B.showLine true.
     */
    public List getList() {
        List list = new ArrayList();
        if (comments != null && comments.size() > 0) {
            // The page-level states overwrite whatever the thread carried, so repeated calls just
            // rewrite the same values.
            thread.setIs_like(isLike);
            thread.setIs_collect(isCollect);
            thread.setIs_comment(isComment);
            thread.getUserInfo().setUserSubState(mediaSubState);
            thread.getUserInfo().setUserIsSubscribe(mediaIsSubscribe);
            list.add(thread);

            // The statement is both added as a tag item and stored on the thread itself.
            if(!TextUtils.isEmpty(getAuthorStatement())){
                BiaoQianBean.TagsBean bean = new BiaoQianBean.TagsBean();
                bean.setName(getAuthorStatement());
                thread.setAuthorStatement(getAuthorStatement());
                list.add(bean);
            }

            list.add(new NewsDetailBlockTitle(comment_count));
            for (int i = 0; i < comments.size(); i++) {
                CommentBean comment = comments.get(i);
                list.add(comment);
                // Only a non-empty reply data list earns a placeholder; a null replyList or null
                // data counts as no replies.
                if (comment.getReplyList() != null && comment.getReplyList().getData() != null && comment.getReplyList().getData().size() > 0) {
                    // The placeholder is a blank CommentBean whose commentParent points back at
                    // this comment and whose ShowReply is 5, standing for its parent's reply
                    // block. The parent then hides its own divider line.
                    CommentBean child = new CommentBean();
                    child.setCommentParent(comment);
                    child.setShowReply(5);
                    comment.setShowLine(false);
                    list.add(child);
                } else {
                    comment.setShowLine(true);
                }

            }
        }
        if (comments == null || comments.size() == 0) {
            thread.setIs_like(isLike);
            thread.setIs_collect(isCollect);
            thread.setIs_comment(isComment);
            thread.getUserInfo().setUserSubState(mediaSubState);
            thread.getUserInfo().setUserIsSubscribe(mediaIsSubscribe);
            list.add(thread);
            if(!TextUtils.isEmpty(getAuthorStatement())){
                BiaoQianBean.TagsBean bean = new BiaoQianBean.TagsBean();
                bean.setName(getAuthorStatement());
                thread.setAuthorStatement(getAuthorStatement());
                list.add(bean);
            }
            list.add(new NewsDetailBlockTitle(comment_count));
            // With no comments, the count title is followed by a second title holding fixed text
            // in place of comment rows.
            list.add(new NewsDetailBlockTitle("无评论"));
        }
        return list;
    }
}
