/*
 * Models one comment as Gson reads it through LIST_TYPE, together with client-side display state
 * that list builders set. Server fields cover identity, author, parent comment or user, content,
 * likes and state. Replies nest in replyList as a CommentChildBean holding further CommentBeans
 * plus paging. CirclePageBean.getList writes showLine, and sets commentParent and ShowReply on
 * blank placeholder instances, so one class serves both real comments and reply-block rows.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * No field carries SerializedName, so Gson keys match the field names exactly, including the
 * capitalised ShowReply and ChildCount.
 */
public class CommentBean implements Serializable {

    //评论id	int
    private String id;
    //发表评论的用户的id	int
    private String userId;
    //发表时间	char
    private String createTime;
    //若回复一个评论，该评论的id	int
    private String parCommentId;
    //若回复一个用户，该用户的id	int
    private String parUserId;
    //评论内容	char
    private String comContent;
    //同伴的人顶贴数	int
    private String comLikeNum;
    private String facePicurl;
    private String newsId;
    private String isLike;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Starts as an empty string. Gson builds this class through its default constructor, so a JSON
     * reply without a nickname keeps the empty string rather than null.
     */
    private String nickname = "";

    public boolean isInReply() {
        return isInReply;
    }

    public void setInReply(boolean inReply) {
        isInReply = inReply;
    }

    /**
     * Defaults to false and is changed only through setInReply or a matching JSON key.
     */
    private boolean isInReply = false;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    private String parUserfacePicurl;
    private int replyReply;
    private String parUsernickanme;
    private String hostCommentId;
    private int openMore;
    private int count;

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    /**
     * Defaults to false, as ChildCount defaults to 0; neither value is derived from replyList.
     */
    private boolean hasReply = false;

    public String getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(String lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    private String lastCommentId;

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * Defaults to true, meaning a divider is drawn. getList clears it for a comment followed by
     * its reply placeholder and sets it again otherwise.
     */
    private boolean showLine = true;

    public void setShowReply(int showReply) {
        ShowReply = showReply;
    }

    /**
     * Stays 0 on ordinary comments; getList sets 5 on the placeholder row it creates for a
     * comment's replies.
     */
    private int ShowReply = 0;

    private int ChildCount;

    /**
     * Null on real comments; on a placeholder row it references the comment whose replies the row
     * stands for. Serializing a placeholder therefore serializes its parent as well.
     */
    private CommentBean commentParent;
    public CommentChildBean getReplyList() {
        return replyList;
    }

    public void setReplyList(CommentChildBean replyList) {
        this.replyList = replyList;
    }

    /**
     * Nested replies with their paging and switch value; getList treats a null here, null data or
     * an empty list as no replies.
     */
    private CommentChildBean replyList;
    private int comState;//“1”正常，“0”删除
    private int memberIsLike;//会员是否点赞

    /**
     * An int like count kept beside the String comLikeNum; the two are separate fields and nothing
     * here keeps them in step.
     */
    private int likeNum;

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getFacePicurl() {
        return facePicurl;
    }

    public void setFacePicurl(String facePicurl) {
        this.facePicurl = facePicurl;
    }

    public String getComContent() {
        return comContent;
    }

    public void setComContent(String comContent) {
        this.comContent = comContent;
    }

    public int getComState() {
        return comState;
    }

    public void setComState(int comState) {
        this.comState = comState;
    }

    public String getComLikeNum() {
        return comLikeNum;
    }

    public void setComLikeNum(String comLikeNum) {
        this.comLikeNum = comLikeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getParUserId() {
        return parUserId;
    }

    public void setParUserId(String parUserId) {
        this.parUserId = parUserId;
    }

    public String getParCommentId() {
        return parCommentId;
    }

    public void setParCommentId(String parCommentId) {
        this.parCommentId = parCommentId;
    }

    public String getParUserfacePicurl() {
        return parUserfacePicurl;
    }

    public void setParUserfacePicurl(String parUserfacePicurl) {
        this.parUserfacePicurl = parUserfacePicurl;
    }

    public int getReplyReply() {
        return replyReply;
    }

    public void setReplyReply(int replyReply) {
        this.replyReply = replyReply;
    }

    public String getParUsernickanme() {
        return parUsernickanme;
    }

    public void setParUsernickanme(String parUsernickanme) {
        this.parUsernickanme = parUsernickanme;
    }

    public int getShowReply() {
        return ShowReply;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOpenMore() {
        return openMore;
    }

    public void setOpenMore(int openMore) {
        this.openMore = openMore;
    }

    public String getHostCommentId() {
        return hostCommentId;
    }

    public void setHostCommentId(String hostCommentId) {
        this.hostCommentId = hostCommentId;
    }

    public CommentBean getCommentParent() {
        return commentParent;
    }

    public void setCommentParent(CommentBean commentParent) {
        this.commentParent = commentParent;
    }

    /**
     * Gson type token for a ResultBean carrying a list of comments, built as an anonymous subclass
     * so the nested generic types survive at runtime.
     */
    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<CommentBean>>>() {
    }.getType();

    public int getMemberIsLike() {
        return memberIsLike;
    }

    public void setMemberIsLike(int memberIsLike) {
        this.memberIsLike = memberIsLike;
    }
}
