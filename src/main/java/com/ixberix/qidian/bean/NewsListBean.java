/*
 * Holds one news-feed item as parsed from server JSON, with Gson annotations mapping wire keys
 * such as newsTitle or newsShowType onto prefixed fields, and implements Serializable so the whole
 * object can travel as an Intent extra. Most members are plain accessors, but several add defaults
 * so callers get empty strings, a placeholder picture list or a fresh MediaBean instead of null.
 * getIntent reads the show type, the id and the subscription flag to pick a detail screen and fill
 * its extras, while getColumnIntent builds a separate intent for a column screen.
 * getLiveStateLogoResId and getLiveStateText turn the pair of mark and numeric live state into a
 * badge image or a styled TextView.
 */
package com.ixberix.qidian.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.module.home.news.vr.UtoVRGuideActivity;
import com.ixberix.qidian.module.home.topic.TopicDetailActivity;
import com.ixberix.qidian.module.hotline.detail.HotDetailActivity;
import com.ixberix.qidian.module.hotline.detail.HotDetailForFullActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.ixberix.qidian.module.online.details.OnLineDetailsActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;
import com.rmt.qidiannews.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;

/**
 * Items under the newslist key are NewsListBean as well, so one instance can act as a group whose
 * children parse with the same mappings. Because getIntent puts this object into an Intent as a
 * Serializable extra, a non-transient field that holds a non-serializable object would make
 * writing that extra fail.
 */
public class NewsListBean implements Serializable {

    //列表
    @Expose
    public static final transient Type LIST_TYPE = new TypeToken<List<NewsListBean>>() {
    }.getType();
    //单个实体
    @Expose
    public static final transient Type NOR_TYPE = new TypeToken<NewsListBean>() {
    }.getType();
    private String wxAppName;
    private String wxAppPath;
    /**
     * getIntent sends this value as the detailurl extra when the show type is 3.
     */
    private String androidJsonConUrl;//安卓接口
    /**
     * getNewsNavBgColor returns this colour on its own only when newsNavBgUrl is null or empty;
     * otherwise it appends the colour after the URL.
     */
    private String newsNavBgColor;//背景颜色
    private String hotSearch;
    private String shareUrl;
    private String newsNavBgUrl;
    private String newsNavBgType;
    private String newsNavBgFontType;
    private int newsModalBottom;
    private String newsModalWidth;
    /**
     * Unlike its neighbours this field has package access, so classes in the same package can
     * reach it without the accessor; Gson still maps it by its own name.
     */
    List<WelcomeNewsBean> welcomePicurlArr;
    private String newsNavBgDisplayType;
    /**
     * The JSON key newsStateStr lands here as text. It is separate from the numeric newsState held
     * in mState, which is the value the badge methods read.
     */
    @SerializedName("newsStateStr")
    private String liveState;
    private boolean updatedComplete;
    private List<HotUserInfoBean> userInfos;
    private String newsSchemaUrl;

    private ThreadBean thread;
    private List<NewsHotDetailContentBean> newsAndroidContent;
    private int userType;
    private List<HotReplyInfoBean> relayInfo;//热线详情信息
    private HotFeedBackInfoBean feedback;
    private String orgReplay;//热线主帖回复内容
    private String cateThumb;//分类图标
    /**
     * This list of marks is kept alongside the single byte mMark; the badge methods look only at
     * mMark.
     */
    private List<Integer> newsListMarkArr;
    private String newsCateName;//分类名称
    private String newsListTypeExtra;
    private String authorStatement;
    /**
     * The annotation repeats the field name, so it does not change the JSON key. This count is
     * independent of commentNum below, and each has its own accessors.
     */
    @SerializedName("newsCommentNum")
    private int newsCommentNum;//评论条数
    private int commentNum;//评论条数
    private int tabBarIndexId;//导航栏位置
    private int is_top;//置顶标识
    /**
     * Initial values such as this false stay in force when the JSON omits the key, because Gson
     * creates the object through the implicit no-argument constructor, which runs these
     * initializers.
     */
    private boolean showTitle = false;
    private String bgcolor;
    private boolean newsActive = false;
    private String newsCateThumb;
    private String newsCateId;
    /**
     * Only the value 1 makes isShowCommentNum return true; 0, a missing key or any other number
     * hides the count.
     */
    @SerializedName("newsCommentNumSwitch")
    private int newsCommentNumSwitch;
    private String mediaAccountNameS;
    private String newsFromS;
    private int watermarkType;//水印
    private String newsNavBgLeaveUrl;
    private String newsNavBgLeaveColor;
    private int newsNavBgLeaveItemOffset;
    private int likeNum;//喜欢
    private String likeNumStr;
    private String votePercent; // 投票比例
    private String voteSum; // 投票数
    private String voteViews;
    private int voteViewDataSwitch;
    private String commentSummary;
    private int collectNum;//收集
    private int collectSwitch;
    /**
     * isCollect and isLike back the boolean helpers isCollect() and isLike(), which test for
     * exactly 1. newsIsLike and newsIsCollect further down are separate fields with no boolean
     * helper.
     */
    private int isCollect;
    private int isLike;
    private int likeSwitch;
    private int commentSwitch;
    private int isComment;
    /**
     * transient keeps this flag out of Java serialization and out of Gson's default processing.
     * The copy of this bean placed in an Intent therefore arrives with false here, and the value
     * reaches the next screen only through the flag extra that getIntent adds.
     */
    @Expose
    private transient boolean isFromSub;//是否来自订阅
    private String mediaSubState;
    private String mediaAccountListType;
    @SerializedName("liveTitle")
    private String mliveTitle;
    /**
     * With no SerializedName, the JSON key for this field is the name mClassId itself.
     */
    @Expose
    private String mClassId;
    /**
     * Sent as the newsId extra for show type 17, in place of the numeric id that the other
     * branches send.
     */
    private String liveId;//直播Id
    @SerializedName("uid")
    private String mUid;
    /**
     * A missing or zero id counts as absent: getId then returns hashCode(), and hasId compares
     * against that value to detect the case.
     */
    @SerializedName("id")
    private int mId;
    /**
     * getIntent switches on this value to choose a destination activity. The value 3 also marks
     * the item as a topic for isTopicNews and setId.
     */
    @SerializedName("newsShowType")
    private int mShowType;//新闻详情类型
    /**
     * Starts at -1 and keeps that value when the JSON has no moreNewsClassId key; the topic
     * variant below behaves the same way.
     */
    @SerializedName("moreNewsClassId")
    private int mMoreNewsClassId = -1;
    @SerializedName("moreTopicClassId")
    private int mMoreTopicClassId = -1;
    @Expose
    private boolean mIsBanner;//是否为轮播图
    @SerializedName("newsTitle")
    private String mTitle;
    private String mediaAccountName;
    private String mediaAccountAvatar;
    private String mediaAccountDescription;
    private String mediaAccountId;
    @SerializedName("newsSummary")
    private String mSummary;
    @SerializedName("newsOuturl")
    private String mOutUrl;//外链地址
    @SerializedName("newsAudiourl")
    private MediaBean mAudioUrl;
    @SerializedName("newsVideourl")
    private MediaBean mVideoUrl;
    /**
     * Read through getListPicUrl, which returns a one-element placeholder list instead of null or
     * an empty list, and through getPicUrlByIndex, which returns an empty string for a missing
     * index.
     */
    @SerializedName("newsListpicurl")
    private List<String> mListPicUrl;
    @SerializedName("userId")
    private int mUserId;
    /**
     * Declared long while setId copies an int into it. setId overwrites it only for show type 3,
     * and getIntent sends it as the topicid extra.
     */
    @SerializedName("showTopicId")
    private long mTopicId;
    /**
     * Starts at -1 when the key is absent. Only 5 and 6 produce a badge in getLiveStateLogoResId
     * and getLiveStateText, so with the default mark the first returns -1 and the second leaves
     * the TextView untouched.
     */
    @SerializedName("newsListMark")
    private byte mMark = -1;
    @SerializedName("newsFrom")
    private String mFrom;
    @SerializedName("newsListType")
    private int mListType;
    @SerializedName("objName")
    private String mName;//名称
    /**
     * Starts empty rather than null. getIntent copies it into the postcard extra for every show
     * type, including the rebuilt intent of type 101.
     */
    @SerializedName("postcard")
    private String mPostcard = "";
    @SerializedName("objAvatar")
    private String mIcon;//图标
    @SerializedName("startTime")
    private String mStartTime;//开始时间
    @SerializedName("startTime2")
    private String mStartTime2;//开始时间
    /**
     * Read together with mMark. 0, 1, and 2 or 3 choose the three badge variants; any other value
     * gives no badge.
     */
    @SerializedName("newsState")
    private int mState;//直播状态
    @SerializedName("topicClassId")
    private int mTopicClassId;
    /**
     * getPushTime and getmPushTime both read this same field, and both setters write it.
     */
    @SerializedName("pushTime")
    private String mPushTime;// 列表时间
    @SerializedName("isrecomment")
    private int mIsRecommend;
    /**
     * Child items of the same type, so an entry can carry its own nested list; toString prints
     * these children in full.
     */
    @SerializedName("newslist")
    private List<NewsListBean> mNewsList;
    private HotUserInfoBean userInfo;
    //title
    private List<String> titleStyleColor;
    private List<String> titleStyleIndex;
    private int newsDeleteSwitch;
    /**
     * Kept apart from isLike; isLike() reads isLike, never this field.
     */
    private int newsIsLike;
    private int newsIsCollect;
    private int newsPageNum;
    private String newsListMarkStr;
    private String shareImageUrlV2;
    private String readNumStr;
    private String readNumTrend;
    private String viewNumStr;
    private String newsLikeNumStr;
    private String newsCommentNumStr;
    private String shareDescV2;
    private String shareTitleV2;
    private List<ContentBean> newsComplaintTypes;

    private String newsEpisode;

    private ListStaticBean mcn;
    private String newsSearchDesc;

    public List<Integer> getNewsListMarkArr() {
        return newsListMarkArr;
    }

    public void setNewsListMarkArr(List<Integer> newsListMarkArr) {
        this.newsListMarkArr = newsListMarkArr;
    }

    /**
     * Filled from the JSON key replay_media.
     */
    @SerializedName("replay_media")
    private String mReplayMedia;

    public int getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getNewsBgPicUrl2() {
        return newsBgPicUrl2;
    }

    public void setNewsBgPicUrl2(String newsBgPicUrl2) {
        this.newsBgPicUrl2 = newsBgPicUrl2;
    }

    public String getNewsFullTitle() {
        return newsFullTitle;
    }

    public void setNewsFullTitle(String newsFullTitle) {
        this.newsFullTitle = newsFullTitle;
    }

    /**
     * Turns a null schema URL into an empty string, so callers can use string methods on the
     * result without a null check. The setter stores null unchanged.
     */
    public String getNewsSchemaUrl() {
        return newsSchemaUrl == null ? "" : newsSchemaUrl;
    }

    public void setNewsSchemaUrl(String newsSchemaUrl) {
        this.newsSchemaUrl = newsSchemaUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNewsBgPicUrl() {
        return newsBgPicUrl;
    }

    public void setNewsBgPicUrl(String newsBgPicUrl) {
        this.newsBgPicUrl = newsBgPicUrl;
    }

    public String getNewsStartBgColor() {
        return newsStartBgColor;
    }

    public void setNewsStartBgColor(String newsStartBgColor) {
        this.newsStartBgColor = newsStartBgColor;
    }

    public String getNewsEndBgColor() {
        return newsEndBgColor;
    }

    public void setNewsEndBgColor(String newsEndBgColor) {
        this.newsEndBgColor = newsEndBgColor;
    }

    public String getWxAppName() {
        return wxAppName;
    }

    public void setWxAppName(String wxAppName) {
        this.wxAppName = wxAppName;
    }

    public String getWxAppPath() {
        return wxAppPath;
    }

    public void setWxAppPath(String wxAppPath) {
        this.wxAppPath = wxAppPath;
    }

    public String getNewsListTypeExtra() {
        return newsListTypeExtra;
    }

    public void setNewsListTypeExtra(String newsListTypeExtra) {
        this.newsListTypeExtra = newsListTypeExtra;
    }

    /**
     * Sent as the time extra when the show type is 17.
     */
    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("readNum")
    private int mReadNum;
    @SerializedName("newsPicNum")
    private int mPicNum;
    private String newsEndBgColor;//背景
    private String newsStartBgColor;//背景
    private String newsBgPicUrl;//背景
    private String newsBgPicUrl2;//背景
    private String newsDescription;
    private int myDetailType;
    private String viewDate;
    private String viewTime;
    private String topicName;
    private String topicButtonHidden;
    private String objButtonHidden;
    private int topicId;
    private String pushDate;
    private String newsCommentSubTime;
    private String newsCommentSubDate;
    private String newsCommentContent;
    private String duringDay;
    private String maxView;
    private int isOriginal;
    private int duringTime;
    private String newsFullTitle;
    private String media;
    private int mediaIsSubscribe;
    private String mediaOpenId;
    private int mediaSubscribeNum;
    private int episodeCounts;//集数
    private String mediaIsVerify;
    private int mediaAreaId;

    /**
     * Returns the text state read from newsStateStr, not the numeric mState that getState returns.
     */
    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public List<String> getTitleStyleColor() {
        return titleStyleColor;
    }

    public void setTitleStyleColor(List<String> titleStyleColor) {
        this.titleStyleColor = titleStyleColor;
    }

    public List<String> getTitleStyleIndex() {
        return titleStyleIndex;
    }

    public void setTitleStyleIndex(List<String> titleStyleIndex) {
        this.titleStyleIndex = titleStyleIndex;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public HotUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HotUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getEpisodeCounts() {
        return episodeCounts;
    }

    public void setEpisodeCounts(int episodeCounts) {
        this.episodeCounts = episodeCounts;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

    public String getVoteViews() {
        return voteViews;
    }

    public void setVoteViews(String voteViews) {
        this.voteViews = voteViews;
    }

    public int getVoteViewDataSwitch() {
        return voteViewDataSwitch;
    }

    public void setVoteViewDataSwitch(int voteViewDataSwitch) {
        this.voteViewDataSwitch = voteViewDataSwitch;
    }

    public String getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }

    public String getVotePercent() {
        return votePercent;
    }

    public void setVotePercent(String votePercent) {
        this.votePercent = votePercent;
    }

    public String getmStartTime2() {
        return mStartTime2;
    }

    public void setmStartTime2(String mStartTime2) {
        this.mStartTime2 = mStartTime2;
    }

    public String getNewsSearchDesc() {
        return newsSearchDesc;
    }

    public void setNewsSearchDesc(String newsSearchDesc) {
        this.newsSearchDesc = newsSearchDesc;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getNewsEpisode() {
        return newsEpisode;
    }

    public void setNewsEpisode(String newsEpisode) {
        this.newsEpisode = newsEpisode;
    }

    public int getLikeSwitch() {
        return likeSwitch;
    }

    public void setLikeSwitch(int likeSwitch) {
        this.likeSwitch = likeSwitch;
    }

    public String getNewsCateName() {
        return newsCateName;
    }

    public void setNewsCateName(String newsCateName) {
        this.newsCateName = newsCateName;
    }

    public String getNewsCateThumb() {
        return newsCateThumb;
    }

    public void setNewsCateThumb(String newsCateThumb) {
        this.newsCateThumb = newsCateThumb;
    }

    public String getNewsCateId() {
        return newsCateId;
    }

    public void setNewsCateId(String newsCateId) {
        this.newsCateId = newsCateId;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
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

    /**
     * The backing list is declared just below; it is returned as stored, and may be null.
     */
    public List<String> getNewsListTags() {
        return newsListTags;
    }

    public void setNewsListTags(List<String> newsListTags) {
        this.newsListTags = newsListTags;
    }

    private List<String> newsListTags;

    public String getmUid() {
        return mUid;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }

    public String getmReplayMedia() {
        return mReplayMedia;
    }

    public void setmReplayMedia(String mReplayMedia) {
        this.mReplayMedia = mReplayMedia;
    }

    public int getMyDetailType() {
        return myDetailType;
    }

    public void setMyDetailType(int myDetailType) {
        this.myDetailType = myDetailType;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public String getObjButtonHidden() {
        return objButtonHidden;
    }

    public void setObjButtonHidden(String objButtonHidden) {
        this.objButtonHidden = objButtonHidden;
    }

    public String getTopicButtonHidden() {
        return topicButtonHidden;
    }

    public void setTopicButtonHidden(String topicButtonHidden) {
        this.topicButtonHidden = topicButtonHidden;
    }

    public String getNewsCommentContent() {
        return newsCommentContent;
    }

    public void setNewsCommentContent(String newsCommentContent) {
        this.newsCommentContent = newsCommentContent;
    }

    public String getViewDate() {
        return viewDate;
    }

    public void setViewDate(String viewDate) {
        this.viewDate = viewDate;
    }

    public String getNewsCommentSubDate() {
        return newsCommentSubDate;
    }

    public void setNewsCommentSubDate(String newsCommentSubDate) {
        this.newsCommentSubDate = newsCommentSubDate;
    }

    public String getNewsCommentSubTime() {
        return newsCommentSubTime;
    }

    public void setNewsCommentSubTime(String newsCommentSubTime) {
        this.newsCommentSubTime = newsCommentSubTime;
    }

    public String getPushDate() {
        return pushDate;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public String getMediaSubState() {
        return mediaSubState;
    }

    public void setMediaSubState(String mediaSubState) {
        this.mediaSubState = mediaSubState;
    }

    public List<NewsHotDetailContentBean> getNewsAndroidContent() {
        return newsAndroidContent;
    }

    public void setNewsAndroidContent(List<NewsHotDetailContentBean> newsAndroidContent) {
        this.newsAndroidContent = newsAndroidContent;
    }

    public String getMediaAccountId() {
        return mediaAccountId;
    }

    public void setMediaAccountId(String mediaAccountId) {
        this.mediaAccountId = mediaAccountId;
    }

    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public void setMediaOpenId(String mediaOpenId) {
        this.mediaOpenId = mediaOpenId;
    }

    public String getMediaAccountName() {
        return mediaAccountName;
    }

    public void setMediaAccountName(String mediaAccountName) {
        this.mediaAccountName = mediaAccountName;
    }

    public String getMediaAccountAvatar() {
        return mediaAccountAvatar;
    }

    public void setMediaAccountAvatar(String mediaAccountAvatar) {
        this.mediaAccountAvatar = mediaAccountAvatar;
    }

    public String getMediaAccountDescription() {
        return mediaAccountDescription;
    }

    public void setMediaAccountDescription(String mediaAccountDescription) {
        this.mediaAccountDescription = mediaAccountDescription;
    }

    public String getMediaAccountListType() {
        return mediaAccountListType;
    }

    public void setMediaAccountListType(String mediaAccountListType) {
        this.mediaAccountListType = mediaAccountListType;
    }

    public int getMediaIsSubscribe() {
        return mediaIsSubscribe;
    }

    public void setMediaIsSubscribe(int mediaIsSubscribe) {
        this.mediaIsSubscribe = mediaIsSubscribe;
    }

    public int getMediaSubscribeNum() {
        return mediaSubscribeNum;
    }

    public void setMediaSubscribeNum(int mediaSubscribeNum) {
        this.mediaSubscribeNum = mediaSubscribeNum;
    }

    public String getMediaIsVerify() {
        return mediaIsVerify;
    }

    public void setMediaIsVerify(String mediaIsVerify) {
        this.mediaIsVerify = mediaIsVerify;
    }

    public int getMediaAreaId() {
        return mediaAreaId;
    }

    public void setMediaAreaId(int mediaAreaId) {
        this.mediaAreaId = mediaAreaId;
    }

    /**
     * Falls back to the identity hashCode when mId is 0, so a bean without a server id still
     * yields an int that differs between objects. Example: mId 0 with a hash code of 12345 returns
     * 12345, and mId 77 returns 77. A deserialized copy in another screen can report a different
     * fallback value.
     */
    public int getId() {
        return mId == 0 ? hashCode() : mId;
    }

    /**
     * Also copies the id into mTopicId when the show type is already 3, so for a topic item
     * setShowType must run first. With the type still 0, only mId changes.
     */
    public void setId(int id) {
        mId = id;
        if (isTopicNews()) {
            mTopicId = id;
        }
    }

    /**
     * A null title comes back as an empty string; the setter accepts null.
     */
    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getMliveTitle() {
        return mliveTitle;
    }

    public void setMliveTitle(String mliveTitle) {
        this.mliveTitle = mliveTitle;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getOutUrl() {
        return mOutUrl;
    }

    public void setOutUrl(String outUrl) {
        mOutUrl = outUrl;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public byte getMark() {
        return mMark;
    }

    public void setMark(byte mark) {
        mMark = mark;
    }

    public int getListType() {
        return mListType;
    }

    public void setListType(int listType) {
        mListType = listType;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public int getPicNum() {
        return mPicNum;
    }

    public void setPicNum(int picNum) {
        mPicNum = picNum;
    }

    public int getReadNum() {
        return mReadNum;
    }

    public void setReadNum(int readNum) {
        mReadNum = readNum;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    /**
     * Builds a new one-element list holding an empty string on every call and returns it when
     * there are no pictures, so index 0 can be read without a size check. A non-empty stored list
     * is returned as the field itself, so changes the caller makes to it affect this bean.
     */
    public List<String> getListPicUrl() {
        ArrayList<String> listPicUrls = new ArrayList<>();
        listPicUrls.add("");
        if (mListPicUrl == null || mListPicUrl.size() == 0) {
            return listPicUrls;
        }
        return mListPicUrl;
    }

    public void setListPicUrl(List<String> listPicUrl) {
        mListPicUrl = listPicUrl;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public int getTopicClassId() {
        return mTopicClassId;
    }

    public void setTopicClassId(int topicClassId) {
        mTopicClassId = topicClassId;
    }

    /**
     * A null field yields a new empty MediaBean on each call, and it is not stored, so values set
     * on it are lost; only setAudioUrl keeps one. getVideoUrl below behaves the same way.
     */
    public MediaBean getAudioUrl() {
        return mAudioUrl == null ? new MediaBean() : mAudioUrl;
    }

    public void setAudioUrl(MediaBean audioUrl) {
        mAudioUrl = audioUrl;
    }

    public MediaBean getVideoUrl() {
        return mVideoUrl == null ? new MediaBean() : mVideoUrl;
    }

    public void setVideoUrl(MediaBean videoUrl) {
        mVideoUrl = videoUrl;
    }

    public boolean isBanner() {
        return mIsBanner;
    }

    public void setBanner(boolean banner) {
        mIsBanner = banner;
    }

    public String getClassId() {
        return mClassId;
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    public boolean isFromSub() {
        return isFromSub;
    }

    public void setFromSub(boolean fromSub) {
        isFromSub = fromSub;
    }

    /**
     * Stores the raw int. isRecommend below is true only when it equals 1.
     */
    public void setIsRecommend(int isRecommend) {
        mIsRecommend = isRecommend;
    }

    public String getPushTime() {
        return mPushTime;
    }

    public void setPushTime(String pushTime) {
        mPushTime = pushTime;
    }

    public boolean isRecommend() {
        return mIsRecommend == 1;
    }

    /**
     * Returns true when getId fell back to hashCode, that is when mId is 0, or in the rare case
     * that mId equals the hash code. getIntent's case 4 uses it to choose the external-link
     * screen.
     */
    private boolean hasId() {
        return getId() == hashCode();
    }

    /**
     * Same field as getPushTime and setPushTime.
     */
    public String getmPushTime() {
        return mPushTime;
    }

    public void setmPushTime(String mPushTime) {
        this.mPushTime = mPushTime;
    }

    public int getWatermarkType() {
        return watermarkType;
    }

    public void setWatermarkType(int watermarkType) {
        this.watermarkType = watermarkType;
    }

    /**
     * 根据类型跳转到对应的细节页
     *
     * @param context 上下文
     * @return 意图
     */
    public Intent getIntent(Context context) {
        // Extras shared by every branch go in first: the subscription flag, the postcard, and this
        // whole bean as a Serializable extra.
        Intent mIntent = new Intent();
        mIntent.putExtra("flag", isFromSub());
        mIntent.putExtra("postcard", getmPostcard());
        mIntent.putExtra("newsListBean", this);

        // Each case sets the target class and adds the extras that screen reads. The frg extra
        // names a fragment for the detail activity to show.
        switch (getShowType()) {
            case 1:
                // The full-screen variant is chosen only when the SDK level equals
                // Build.VERSION_CODES.O (API 26) exactly. API 27 and later take the regular
                // activity, as do older levels.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    mIntent.setClass(context, NewsDetailForFullActivity.class);
                } else {
                    mIntent.setClass(context, NewsDetailActivity.class);
                }
                mIntent.putExtra("frg", "NewsDetailFragment");
                // newsId travels as a String built from getId, so an item without a server id
                // sends its hash code as text.
                mIntent.putExtra("newsId", String.valueOf(getId()));

                break;

            case 2:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    mIntent.setClass(context, NewsDetailForFullActivity.class);
                } else {
                    mIntent.setClass(context, NewsDetailActivity.class);
                }
                // Same activities as case 1; only the fragment name differs.
                mIntent.putExtra("frg", "PicNewsDetailFragment");
                mIntent.putExtra("newsId", String.valueOf(getId()));

                break;
            case 32:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    mIntent.setClass(context, NewsDetailForFullActivity.class);
                } else {
                    mIntent.setClass(context, NewsDetailActivity.class);
                }
                // Type 32 also reuses the detail activities and differs from types 1 and 2 only in
                // the fragment name.
                mIntent.putExtra("frg", "NewsDetailPicFragment");
                mIntent.putExtra("newsId", String.valueOf(getId()));
                break;
            case 4:
                // When getId has fallen back to hashCode, the item opens in NewsOutDetailActivity
                // with its out URL and title. An item with a real id opens the detail activity
                // with the external-link fragment instead.
                if (hasId()) {
                    mIntent.setClass(context, NewsOutDetailActivity.class);
                    mIntent.putExtra("url", getOutUrl());
                    mIntent.putExtra("title", getTitle());
                } else {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        mIntent.setClass(context, NewsDetailForFullActivity.class);
                    } else {
                        mIntent.setClass(context, NewsDetailActivity.class);
                    }
                    mIntent.putExtra("frg", "ExternalLinkNewsDetailFragment");
                    mIntent.putExtra("newsId", String.valueOf(getId()));
                }
                break;
            case 17:
                // Unlike the other branches, newsId here carries the liveId string, while the
                // numeric id goes under Id as an int; listType 17 and the create time are added as
                // well.
                mIntent.setClass(context, NewsOutDetailActivity.class);
                mIntent.putExtra("url", getOutUrl());
                mIntent.putExtra("title", getTitle());
                mIntent.putExtra("listType", 17);
                mIntent.putExtra("newsId", getLiveId());
                LogUtil.d("进入：id=" + getId());
                mIntent.putExtra("Id", getId());
                mIntent.putExtra("time", getCreateTime());
                break;
            case 5:
                // The bean ends up in this intent twice: under newsListBean from the common
                // extras, and under data for the VR guide screen.
                mIntent.setClass(context, UtoVRGuideActivity.class);
                mIntent.putExtra("data", this);
                break;
            case 18:
                mIntent.setClass(context, OnLineDetailsActivity.class);
                // This key is spelled newslistBean with a lowercase l, so it is a separate extra
                // from the newsListBean put at the top.
                mIntent.putExtra("newslistBean", this);
                break;
            case 23:
                // Adds the media, the summary, the background colour and the second picture (index
                // 1) for the player. The picture is an empty string when fewer than two pictures
                // exist. It then opens the same online-details screen as case 18.
                mIntent.putExtra("VRPlayerActivity", getMedia());
                mIntent.putExtra("VRPlayerActivity_TEXT", getSummary());
                mIntent.putExtra("VRPlayerActivity_COLOR", getBgcolor());
                LogUtil.d("url =" + getPicUrlByIndex(1));
                mIntent.putExtra("VRPlayerActivity_BG", getPicUrlByIndex(1));
                mIntent.setClass(context, OnLineDetailsActivity.class);
                mIntent.putExtra("newslistBean", this);
                break;
            case 3:
                // Topic items send the title, the androidJsonConUrl value and the topic id
                // converted to a String.
                mIntent.setClass(context, TopicDetailActivity.class);
                mIntent.putExtra("topicname", getTitle());
                mIntent.putExtra("detailurl", getAndroidJsonConUrl());
                mIntent.putExtra("topicid", String.valueOf(getmTopicId()));
                break;
            case 101:
                // Replaces the intent built so far, which drops the flag extra set at the top.
                // Postcard and the bean are added again, and newsId goes as an int rather than a
                // String.
                mIntent = new Intent();
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    mIntent.setClass(context, HotDetailForFullActivity.class);
                } else {
                    mIntent.setClass(context, HotDetailActivity.class);
                }
                mIntent.putExtra("postcard", getmPostcard());
                mIntent.putExtra("newsId", getId());
                mIntent.putExtra("newsListBean", this);
                break;
            case 104:
                // Opens the external page directly, like the hashCode path of case 4, but always,
                // whether or not the item has an id.
                mIntent.setClass(context, NewsOutDetailActivity.class);
                mIntent.putExtra("url", getOutUrl());
                mIntent.putExtra("title", getTitle());
                break;
            default:
                // No class is set, so the returned intent has no component. isSupport becomes
                // false and nothing in this class sets it back to true.
                isSupport = false;
        }
        LogUtil.d("--- intent = " + mIntent.getPackage());
        // Runs after the switch, so for a subscription item it replaces any frg set above with
        // NewsSubDetailFragment, and adds one for branches that set none.
        if (isFromSub()) {
            mIntent.putExtra("frg", "NewsSubDetailFragment");
        }
        return mIntent;
    }

    /**
     * Returns an empty string when the list is null, empty or too short; for example, index 1 on a
     * one-picture list gives "". A negative index passes the check and makes get throw.
     */
    public String getPicUrlByIndex(int index) {
        if (mListPicUrl == null || mListPicUrl.isEmpty() || mListPicUrl.size() <= index) {
            return "";
        } else {
            return mListPicUrl.get(index);
        }
    }

    /**
     * 支持
     */
    public boolean isSupport = true;

    /**
     * Reads the saved font-type preference through MobSDK's global context, with 系统默认 as the
     * default. The _si image variants are used only when the value equals 思源宋体 exactly.
     */
    public int getLiveStateLogoResId() {
        String fontType =
                PreferencesUtil.getStringPreferences(MobSDK.getContext(), "font-type", "系统默认");
        boolean isSiYuan = false;
        if (fontType.equals("思源宋体")) {
            isSiYuan = true;
        }
        // Marks 5 and 6 map states in the same way. Any other mark or state returns -1, which is
        // not a valid resource id, so a caller must test for it before loading an image.
        if (mMark == 5) {
            switch (mState) {
                case 0: // 未开始
                    return isSiYuan ? R.mipmap.label_livepic_willstart_si : R.mipmap.label_livepic_willstart;
                case 1: // 直播中
                    return isSiYuan ? R.mipmap.label_livepic_start_si : R.mipmap.label_livepic_start;
                case 2:
                case 3:
                    return isSiYuan ? R.mipmap.label_livepic_finish_si : R.mipmap.label_livepic_finish;
                default:
                    return -1;
            }
        } else if (mMark == 6) {
            switch (mState) {
                case 0: // 未开始
                    return isSiYuan ? R.mipmap.label_livepic_willstart_si : R.mipmap.label_livepic_willstart;
                case 1: // 直播中
                    return isSiYuan ? R.mipmap.label_livepic_start_si : R.mipmap.label_livepic_start;
                case 2:
                case 3:
                    return isSiYuan ? R.mipmap.label_livepic_finish_si : R.mipmap.label_livepic_finish;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Styles the given TextView instead of returning a value. State 1 gets the live label, the
     * live_play background and a left icon at its intrinsic size. States 0, 2 and 3 get their
     * labels on the live_no_play background, with compound drawables cleared.
     */
    public void getLiveStateText(Context mContext, TextView tvTag) {
        if (mMark == 5) {
            switch (mState) {
                case 1:
                    tvTag.setText("直播中");
                    tvTag.setBackgroundResource(R.mipmap.live_play);
                    Drawable leftdrawable = mContext.getResources().getDrawable(R.mipmap.on_video_img);
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(leftdrawable, null, null, null);
                    break;
                case 0:
                    tvTag.setText("预告");
                    tvTag.setBackgroundResource(R.mipmap.live_no_play);
                    tvTag.setCompoundDrawables(null, null, null, null);
                    break;
                case 2:
                case 3:
                    tvTag.setText("回顾");
                    tvTag.setBackgroundResource(R.mipmap.live_no_play);
                    tvTag.setCompoundDrawables(null, null, null, null);
                    break;
                // An unknown state, or a mark other than 5 or 6, leaves the TextView exactly as it
                // was, including text and background from an earlier bind.
                default:
            }
        } else if (mMark == 6) {
            switch (mState) {
                case 1:
                    tvTag.setText("直播中");
                    tvTag.setBackgroundResource(R.mipmap.live_play);
                    // This branch loads the icon from MobSDK's global context rather than from the
                    // mContext argument used for mark 5.
                    Drawable leftdrawable =
                            MobSDK.getContext().getResources().getDrawable(R.mipmap.on_video_img);
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(leftdrawable, null, null, null);
                    break;
                case 0:
                    tvTag.setText("预告");
                    tvTag.setBackgroundResource(R.mipmap.live_no_play);
                    tvTag.setCompoundDrawables(null, null, null, null);
                    break;
                case 2:
                case 3:
                    tvTag.setText("回顾");
                    tvTag.setBackgroundResource(R.mipmap.live_no_play);
                    tvTag.setCompoundDrawables(null, null, null, null);
                    break;
                default:
            }
        }
    }

    /**
     * 是否是专题新闻
     *
     * @return 是/否
     */
    public boolean isTopicNews() {
        // setId relies on this check, so a change to the topic show type also changes when
        // mTopicId gets overwritten.
        return getShowType() == 3;
    }

    public long getmTopicId() {
        return mTopicId;
    }

    public void setmTopicId(long mTopicId) {
        this.mTopicId = mTopicId;
    }

    public String getmIcon() {
        return mIcon;
    }

    public void setmIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmPostcard() {
        return mPostcard;
    }

    public void setmPostcard(String mPostcard) {
        this.mPostcard = mPostcard;
    }

    public List<NewsListBean> getmNewsList() {
        return mNewsList;
    }

    public void setmNewsList(List<NewsListBean> mNewsList) {
        this.mNewsList = mNewsList;
    }

    /**
     * Returns -1 when the JSON carried no moreNewsClassId.
     */
    public int getmMoreNewsClassId() {
        return mMoreNewsClassId;
    }

    public void setmMoreNewsClassId(int mMoreNewsClassId) {
        this.mMoreNewsClassId = mMoreNewsClassId;
    }

    public int getmMoreTopicClassId() {
        return mMoreTopicClassId;
    }

    public void setmMoreTopicClassId(int mMoreTopicClassId) {
        this.mMoreTopicClassId = mMoreTopicClassId;
    }

    public List<HotReplyInfoBean> getRelayInfo() {
        return relayInfo;
    }

    public void setRelayInfo(List<HotReplyInfoBean> relayInfo) {
        this.relayInfo = relayInfo;
    }

    public HotFeedBackInfoBean getFeedback() {
        return feedback;
    }

    public void setFeedback(HotFeedBackInfoBean feedback) {
        this.feedback = feedback;
    }

    public String getOrgReplay() {
        return orgReplay;
    }

    public void setOrgReplay(String orgReplay) {
        this.orgReplay = orgReplay;
    }

    public String getCateThumb() {
        return cateThumb;
    }

    public void setCateThumb(String cateThumb) {
        this.cateThumb = cateThumb;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getTabBarIndexId() {
        return tabBarIndexId;
    }

    public void setTabBarIndexId(int tabBarIndexId) {
        this.tabBarIndexId = tabBarIndexId;
    }

    public int getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(int duringTime) {
        this.duringTime = duringTime;
    }

    public String getDuringDay() {
        return duringDay;
    }

    public void setDuringDay(String duringDay) {
        this.duringDay = duringDay;
    }

    /**
     * For show type 23, getIntent sends this value as the VRPlayerActivity extra.
     */
    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /**
     * For show type 17, getIntent sends this string as newsId.
     */
    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Builds its intent without the extras that getIntent adds; the component is set in the
     * constructor, with the same exact API 26 switch to the full-screen variant.
     */
    public Intent getColumnIntent(Context context) {
        Intent mIntent;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mIntent = new Intent(context, ColumnDetailsForFullActivity.class);
        } else {
            mIntent = new Intent(context, ColumnDetailsActivity.class);
        }
        // The id extra is the constant 183 for every bean, not this item's id. The category name,
        // thumbnail and share URL come from this bean's fields and may be null.
        mIntent.putExtra("id", 183);
        mIntent.putExtra("videoClassName", newsCateName);
        mIntent.putExtra("videoClassImage", newsCateThumb);
        mIntent.putExtra("shareUrl", shareUrl);
        return mIntent;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields, including the transient isFromSub and the public
        // isSupport. Lists and nested beans print through their own toString, so a bean with
        // children prints every child in full.
        return "NewsListBean{" +
                "isFromSub=" + isFromSub +
                ", mOutUrl='" + mOutUrl + '\'' +
                ", mIsBanner=" + mIsBanner +
                ", mClassId='" + mClassId + '\'' +
                ", mIsRecommend=" + mIsRecommend +
                ", mId=" + mId +
                ", mTitle='" + mTitle + '\'' +
                ", mLiveTitle='" + mliveTitle + '\'' +
                ", mSummary='" + mSummary + '\'' +
                ", mListPicUrl=" + mListPicUrl +
                ", mAudioUrl=" + mAudioUrl +
                ", mVideoUrl=" + mVideoUrl +
                ", mUserId=" + mUserId +
                ", mTopicId=" + mTopicId +
                ", mFrom='" + mFrom + '\'' +
                ", mMark=" + mMark +
                ", mMoreNewsClassId=" + mMoreNewsClassId +
                ", mMoreTopicClassId=" + mMoreTopicClassId +
                ", mListType=" + mListType +
                ", mShowType=" + mShowType +
                ", mState=" + mState +
                ", mPicNum=" + mPicNum +
                ", mReadNum=" + mReadNum +
                ", mCreateTime='" + mCreateTime + '\'' +
                ", mPostcard='" + mPostcard + '\'' +
                ", newsUnlikeSwitch=" + newsUnlikeSwitch +
                ", newsCommentNumSwitch=" + newsCommentNumSwitch +
                ", newsCommentNum=" + newsCommentNum +
                ", mNewsList=" + mNewsList +
                ", userInfo=" + userInfo +
                ", feedback=" + feedback +
                ", relayInfo=" + relayInfo +
                ", orgReplay='" + orgReplay + '\'' +
                ", cateThumb='" + cateThumb + '\'' +
                ", media='" + media + '\'' +
                ", liveId='" + liveId + '\'' +
                ", commentNum=" + commentNum +
                ", duringTime=" + duringTime +
                ", maxView=" + maxView +
                ", duringDay='" + duringDay + '\'' +
                ", tabBarIndexId=" + tabBarIndexId +
                ", showTitle=" + showTitle +
                ", mTopicClassId=" + mTopicClassId +
                ", mPushTime='" + mPushTime + '\'' +
                ", mName='" + mName + '\'' +
                ", mIcon='" + mIcon + '\'' +
                ", mStartTime='" + mStartTime + '\'' +
                ", mReplayMedia='" + mReplayMedia + '\'' +
                ", mUid='" + mUid + '\'' +
                ", isSupport=" + isSupport +
                ", myDetailType=" + myDetailType +
                '}';
    }

    public void setMaxView(String max) {
        this.maxView = max;
    }

    public String getMaxView() {
        return maxView;
    }

    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    /**
     * True only for 1; getIsCollect returns the raw int.
     */
    public boolean isCollect() {
        return isCollect == 1;
    }

    /**
     * True only when likeSwitch is 1; getLikeSwitch returns the raw int.
     */
    public boolean LikeSwitch() {
        return likeSwitch == 1;
    }

    /**
     * True only when collectSwitch is 1; getCollectSwitch returns the raw int.
     */
    public boolean collectSwitch() {
        return collectSwitch == 1;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    /**
     * Reads newsUnlikeSwitch and is true only for the value 1.
     */
    public boolean isShowLose() {
        return newsUnlikeSwitch == 1;
    }

    public boolean isShowCommentNum() {
        return newsCommentNumSwitch == 1;
    }

    public int getNewsCommentNum() {
        return newsCommentNum;
    }

    public void setNewsCommentNum(int newsCommentNum) {
        this.newsCommentNum = newsCommentNum;
    }

    public int getNewsPageNum() {
        return newsPageNum;
    }

    public void setNewsPageNum(int newsPageNum) {
        this.newsPageNum = newsPageNum;
    }

    public String getNewsNavBgDisplayType() {
        return newsNavBgDisplayType;
    }

    public void setNewsNavBgDisplayType(String newsNavBgDisplayType) {
        this.newsNavBgDisplayType = newsNavBgDisplayType;
    }

    public int getNewsTopNum() {
        return newsTopNum;
    }

    public void setNewsTopNum(int newsTopNum) {
        this.newsTopNum = newsTopNum;
    }

    public String getCommentSummary() {
        return commentSummary;
    }

    public void setCommentSummary(String commentSummary) {
        this.commentSummary = commentSummary;
    }

    public String getMediaAccountNameS() {
        return mediaAccountNameS;
    }

    public void setMediaAccountNameS(String mediaAccountNameS) {
        this.mediaAccountNameS = mediaAccountNameS;
    }

    public String getNewsFromS() {
        return newsFromS;
    }

    public void setNewsFromS(String newsFromS) {
        this.newsFromS = newsFromS;
    }

    public String getNewsView() {
        return newsView;
    }

    public void setNewsView(String newsView) {
        this.newsView = newsView;
    }


    public String getNewsLikeNumStr() {
        return newsLikeNumStr;
    }

    public void setNewsLikeNumStr(String newsLikeNumStr) {
        this.newsLikeNumStr = newsLikeNumStr;
    }

    public List<ContentBean> getNewsComplaintTypes() {
        return newsComplaintTypes;
    }

    public void setNewsComplaintTypes(List<ContentBean> newsComplaintTypes) {
        this.newsComplaintTypes = newsComplaintTypes;
    }

    /**
     * Separate from isLike and its boolean helper; nothing in this class syncs the two.
     */
    public int getNewsIsLike() {
        return newsIsLike;
    }

    public void setNewsIsLike(int newsIsLike) {
        this.newsIsLike = newsIsLike;
    }

    public int getNewsIsCollect() {
        return newsIsCollect;
    }

    public void setNewsIsCollect(int newsIsCollect) {
        this.newsIsCollect = newsIsCollect;
    }

    public int getNewsDeleteSwitch() {
        return newsDeleteSwitch;
    }

    public void setNewsDeleteSwitch(int newsDeleteSwitch) {
        this.newsDeleteSwitch = newsDeleteSwitch;
    }

    public String getNewsListMarkStr() {
        return newsListMarkStr;
    }

    public void setNewsListMarkStr(String newsListMarkStr) {
        this.newsListMarkStr = newsListMarkStr;
    }

    public String getNewsNavBgLeaveUrl() {
        return newsNavBgLeaveUrl;
    }

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    public String getNewsNavBgLeaveColor() {
        return newsNavBgLeaveColor;
    }

    public void setNewsNavBgLeaveColor(String newsNavBgLeaveColor) {
        this.newsNavBgLeaveColor = newsNavBgLeaveColor;
    }

    public int getNewsNavBgLeaveItemOffset() {
        return newsNavBgLeaveItemOffset;
    }

    public void setNewsNavBgLeaveItemOffset(int newsNavBgLeaveItemOffset) {
        this.newsNavBgLeaveItemOffset = newsNavBgLeaveItemOffset;
    }

    public String getNewsFontColor() {
        return newsFontColor;
    }

    public void setNewsFontColor(String newsFontColor) {
        this.newsFontColor = newsFontColor;
    }

    public String getShareDescV2() {
        return shareDescV2;
    }

    public void setShareDescV2(String shareDescV2) {
        this.shareDescV2 = shareDescV2;
    }

    public String getShareTitleV2() {
        return shareTitleV2;
    }

    public void setShareTitleV2(String shareTitleV2) {
        this.shareTitleV2 = shareTitleV2;
    }

    public String getShareImageUrlV2() {
        return shareImageUrlV2;
    }

    public void setShareImageUrlV2(String shareImageUrlV2) {
        this.shareImageUrlV2 = shareImageUrlV2;
    }

    public List<HotUserInfoBean> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<HotUserInfoBean> userInfos) {
        this.userInfos = userInfos;
    }

    public ThreadBean getThread() {
        return thread;
    }

    public void setThread(ThreadBean thread) {
        this.thread = thread;
    }

    public String getReadNumStr() {
        return readNumStr;
    }

    public void setReadNumStr(String readNumStr) {
        this.readNumStr = readNumStr;
    }

    public String getReadNumTrend() {
        return readNumTrend;
    }

    public void setReadNumTrend(String readNumTrend) {
        this.readNumTrend = readNumTrend;
    }

    public String getNewsNavBgFontType() {
        return newsNavBgFontType;
    }

    public void setNewsNavBgFontType(String newsNavBgFontType) {
        this.newsNavBgFontType = newsNavBgFontType;
    }

    public String getNewsNavBgUrl() {
        return newsNavBgUrl;
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
    }

    public String getNewsNavBgType() {
        return newsNavBgType;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
    }

    /**
     * When a background URL is present, returns it joined to the colour by the literal <a>. For
     * example, "bg.png" and "#FF0000" give "bg.png<a>#FF0000", and a null colour gives
     * "bg.png<a>null". With no URL, or an empty one, the bare colour comes back, possibly null. A
     * reader must split on <a> to get both parts.
     */
    public String getNewsNavBgColor() {
        if (newsNavBgUrl != null && newsNavBgUrl.length() > 0) {
            return newsNavBgUrl + "<a>" + newsNavBgColor;
        }
        return newsNavBgColor;
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    public int getNewsModalBottom() {
        return newsModalBottom;
    }

    public void setNewsModalBottom(int newsModalBottom) {
        this.newsModalBottom = newsModalBottom;
    }

    public String getNewsModalWidth() {
        return newsModalWidth;
    }

    public void setNewsModalWidth(String newsModalWidth) {
        this.newsModalWidth = newsModalWidth;
    }

    public List<WelcomeNewsBean> getWelcomePicurlArr() {
        return welcomePicurlArr;
    }

    public void setWelcomePicurlArr(List<WelcomeNewsBean> welcomePicurlArr) {
        this.welcomePicurlArr = welcomePicurlArr;
    }

    public String getAuthorStatement() {
        return authorStatement;
    }

    public void setAuthorStatement(String authorStatement) {
        this.authorStatement = authorStatement;
    }

    public String getDramaClassId() {
        return dramaClassId;
    }

    public void setDramaClassId(String dramaClassId) {
        this.dramaClassId = dramaClassId;
    }

    private String dramaClassId;

    public DramasBean getDramasInfo() {
        return dramasInfo;
    }

    public void setDramasInfo(DramasBean dramasInfo) {
        this.dramasInfo = dramasInfo;
    }

    public List<MediaBean> getDramaEpisodes() {
        return dramaEpisodes;
    }

    public void setDramaEpisodes(List<MediaBean> dramaEpisodes) {
        this.dramaEpisodes = dramaEpisodes;
    }

    private DramasBean dramasInfo;

    private List<MediaBean> dramaEpisodes;

    /**
     * This string is kept apart from the boolean updatedComplete field declared near the top.
     */
    public String getUpdatedCompleteStr() {
        return updatedCompleteStr;
    }

    public void setUpdatedCompleteStr(String updatedCompleteStr) {
        this.updatedCompleteStr = updatedCompleteStr;
    }

    private String updatedCompleteStr;

    private int newsTopNum;
    private String newsView;

    /**
     * Mapped explicitly to newsUnlikeSwitch and read by isShowLose.
     */
    @SerializedName("newsUnlikeSwitch")
    private int newsUnlikeSwitch;
    private String newsFontColor;

    public String getAndroidJsonConUrl() {
        return androidJsonConUrl;
    }

    /**
     * Stores its argument in androidJsonConUrl, which getIntent sends as detailurl for topic
     * items.
     */
    public void setAndroidJsonConUrl(String shareTitle) {
        this.androidJsonConUrl = shareTitle;
    }

    public ListStaticBean getMcn() {
        return mcn;
    }

    public void setMcn(ListStaticBean mcn) {
        this.mcn = mcn;
    }

    public boolean isNewsActive() {
        return newsActive;
    }

    public void setNewsActive(boolean newsActive) {
        this.newsActive = newsActive;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    private String requestId;

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    /**
     * The string form is kept apart from the int newsCommentNum; nothing in this class converts
     * between them.
     */
    public String getNewsCommentNumStr() {
        return newsCommentNumStr;
    }

    public void setNewsCommentNumStr(String newsCommentNumStr) {
        this.newsCommentNumStr = newsCommentNumStr;
    }

    public String getViewNumStr() {
        return viewNumStr;
    }

    public void setViewNumStr(String viewNumStr) {
        this.viewNumStr = viewNumStr;
    }

}
