/*
 * Holds one comment as Gson reads it through LIST_TYPE, and renders it into a jsoup element tree
 * for an HTML comment list. getCommentElement builds the markup from the fields. The top row shows
 * avatar, name and formatted date, plus a like control whose icon and count follow isLike and
 * comLikeNum. Below come the content with an optional reply prefix, then a divider. The like
 * control and the content paragraph each carry a json attribute describing the action they stand
 * for.
 */
package com.ixberix.qidian.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Element;

/**
 * Unlike CommentBean this class is not Serializable, and getCommentElement reads neither ShowReply
 * nor replyList.
 */
public class CommentBeanOld {

    private String id;//	评论id	int	-	-
    private String newsId;//	文章id	int	-	-
    private String userId;//	用户id	int	-	-
    private String comContent;//	评论的内容	char	-	-
    private String parUserId;//	是否是回复用户的发言，是的话显示评论的用户id，否则显示空	int	根据用户id在用户信息表中获取用户昵称	-
    private String createTime;//	评论时间	data	yyyy-MM-dd HH:mm:ss	yyyy-MM-dd HH:mm:ss
    private String nickName;//用户昵称
    private String parNickName;//被回复用户昵称
    private String facePicurl;//用户头像
    private String comLikeNum;//同伴的人顶贴数
    private String isLike;//当前用户是否点赞该评论 1-已点赞，0-未点赞，
    private int ShowReply = 0;
    private CommentChildBean replyList;

    public CommentChildBean getReplyList() {
        return replyList;
    }

    public void setReplyList(CommentChildBean replyList) {
        this.replyList = replyList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getComContent() {
        return comContent;
    }

    public void setComContent(String comContent) {
        this.comContent = comContent;
    }

    public String getParUserId() {
        return parUserId;
    }

    public void setParUserId(String parUserId) {
        this.parUserId = parUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getParNickName() {
        return parNickName;
    }

    public void setParNickName(String parNickName) {
        this.parNickName = parNickName;
    }

    public String getComLikeNum() {
        return comLikeNum;
    }

    public void setComLikeNum(String comLikeNum) {
        this.comLikeNum = comLikeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<CommentBeanOld>>>() {
    }.getType();

    /**
     * Returns a div with class comment that is not yet attached to any document. Text goes in
     * through text(), so jsoup escapes the nickname and content when the tree is written out as
     * HTML.
     */
    public Element getCommentElement() {
        Element div_Conmment = new Element("div");
        div_Conmment.attr("class", "comment");

        Element div_Comment_Top = div_Conmment.appendElement("div");
        div_Comment_Top.attr("class", "comment-top");

        Element img_Comment_User = div_Comment_Top.appendElement("img");
        // The avatar's id is comment-img plus the comment id, while the like container, like icon
        // and like count below all reuse the bare comment id.
        img_Comment_User.attr("class", "comment-user").attr("id", "comment-img" + id)
                .attr("src", getFacePicurl());

        Element p_Comment_UserName = div_Comment_Top.appendElement("p");
        p_Comment_UserName.attr("class", "comment-user-name").text(getNickName());

        Element p_Comment_Date = div_Comment_Top.appendElement("p");
        // The raw createTime is turned into display text by TimeUtil.getShowDate.
        p_Comment_Date.attr("class", "comment-date").text(TimeUtil.getShowDate(getCreateTime()));

        // Like payload: type like, the comment id, the current like state and the count, stored as
        // a string on the like container. A JSONException is only printed, and the element is
        // still built with whatever was put before it.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "like");
            object.put("commentId", getId());
            object.put("state", getIsLike());
            object.put("num", comLikeNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Element div_Comment_Like = div_Comment_Top.appendElement("div");
        div_Comment_Like.attr("class", "comment-like").attr("json",
                object.toString()).attr("id", getId());
        // Only the exact string 1 selects the selected icon; null or any other value shows the
        // normal icon. Both icons load from the app's asset image folder.
        if (TextUtils.equals("1", getIsLike())) {
            Element img_Comment_Like = div_Comment_Like.appendElement("img");
            img_Comment_Like.attr("class", "comment-like").attr("src", "file:///android_asset/image/" +
                    "common_like_selected.png").attr("id", id);
        } else {
            Element img_Comment_Like = div_Comment_Like.appendElement("img");
            img_Comment_Like.attr("class", "comment-like").attr("src", "file:///android_asset/image/" +
                    "common_like_normal.png").attr("id", id);
        }
        // The count text is a space plus the raw string when it parses to 1 or more, else a single
        // space. For example, comLikeNum 3 gives " 3".
        int lNum = StrParseUtil.parseInt(comLikeNum);
        Element p_Comment_Like_Num = div_Comment_Like.appendElement("p");
        p_Comment_Like_Num.attr("class", "comment-like").attr("id", id).text(lNum >= 1 ? " " + comLikeNum : " ");

        // Reply payload: type reply, this comment's id, its author's id and nickname as host, and
        // parUserId as replyId. It is attached to the content paragraph.
        JSONObject object2 = new JSONObject();
        try {
            object2.put("type", "reply");
            object2.put("commentId", id);
            object2.put("hostId", getUserId());
            object2.put("host", nickName);
            object2.put("replyId", parUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Element p_Comment_Con = div_Conmment.appendElement("p");
        p_Comment_Con.attr("class", "comment-content").attr("json", object2.toString());
        // When parNickName is non-empty, three spans prefix the content: the reply word, the
        // replied-to nickname with class reply, then a colon.
        if (!TextUtils.isEmpty(parNickName)) {

            Element span_huifu = p_Comment_Con.appendElement("span");
            span_huifu.text("回复");

            Element span_ParNickName = p_Comment_Con.appendElement("span");
            span_ParNickName.attr("class", "reply").text(parNickName);

            Element span_Maohao = p_Comment_Con.appendElement("span");
            span_Maohao.text(":");
        }
        Element span_ComContent = p_Comment_Con.appendElement("span");
        span_ComContent.text(comContent);

        Element div_Comment_Line = div_Conmment.appendElement("div");
        div_Comment_Line.attr("class", "comment-divider");

        return div_Conmment;
    }

    public int getShowReply() {
        return ShowReply;
    }

    public void setShowReply(int showReply) {
        ShowReply = showReply;
    }
}
