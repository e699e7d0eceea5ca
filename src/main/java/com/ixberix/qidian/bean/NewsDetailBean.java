/*
 * Holds one news article's detail response as Gson fills it, and turns the raw HTML body into the
 * app's own rendered page the first time the content is read. getContent runs
 * transferRawHtmlToCustom once, which walks the Jsoup tree and feeds a NewsHtml.Builder. As a side
 * effect it fills the share abstract, the spoken text, the picture URL list and the hasPic flag,
 * so those stay empty until getContent has been called. The getShareInfo variants and
 * getSubShareInfo then build ShareSDK parameters from the title, share URL, abstract and postcard,
 * and getRecommendIntent maps a recommended article id to a launch Intent.
 */
package com.ixberix.qidian.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.ixberix.qidian.module.home.news.detail.NewsHtml;
import com.ixberix.qidian.util.AESUtils;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.obvitra.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NewsDetailBean implements Serializable {

    /**
     * Values of mIsCollect: isCollect treats 1 as collected, and setCollect writes 1 or 0.
     */
    public static final int COLLECTED = 1;
    public static final int NOT_COLLECTED = 0;

    /**
     * Gson target type for a response whose payload is wrapped in ResultBean; being static, it is
     * never part of an instance's serialized form.
     */
    public static final @Expose
    transient Type TYPE = new TypeToken<ResultBean<NewsDetailBean>>() {
    }.getType();
    public static final @Expose
    transient String TABLE_NAME = "news_detail";

    @SerializedName("id")
    private String mId;
    @SerializedName("newsTitle")
    private String mTitle;
    @SerializedName("newsFrom")
    private String mSource;
    @SerializedName("shareUrl")
    private String mShareUrl;

    @SerializedName("createTimeStr")
    private String mCreateTime;
    @SerializedName("newsContent")
    private String mContent;
    @SerializedName("newsPicurl")
    private List<PicBean> mPicList;

    @SerializedName("likeNum")
    private int mLikeNum;
    @SerializedName("commentNum")
    private int mCommentNum;
    /**
     * These flags arrive as ints; isLike and isCollect read 1 as true and any other value as
     * false.
     */
    @SerializedName("isLike")
    private int mIsLike;
    @SerializedName("isCollect")
    private int mIsCollect;
    @SerializedName("isComment")
    private int mIsComment;
    @SerializedName("commentList")
    private List<CommentBean> mComments;
    @SerializedName("recommendlist")
    private List<NewsListBean> mRecommendNews;
    @SerializedName("bhvAmt")
    private String mBhvAmt;

    /**
     * Starts at -1, so a response without this key leaves -1 in place, because Gson runs the field
     * initializers through the implicit no-argument constructor.
     */
    @SerializedName("newsListMark")
    private byte mMark = -1;
    @SerializedName("newsListType")
    private byte mListType;
    @SerializedName("newsShowType")
    private byte mShowType;
    @SerializedName("likeSwitch")
    private int likeSwitch;
    @SerializedName(value = "traceId")
    private String mTraceId;
    @SerializedName(value = "newsListpicurl")
    private List<String> mPicUrls = new ArrayList<>();

    /**
     * Share abstract built during the HTML transform from text paragraphs, up to about 100
     * characters; the Weibo share text appends it.
     */
    @Expose
    private StringBuilder mShareAbstract = new StringBuilder();
    /**
     * Guards the one-time HTML transform, so repeated getContent calls return the already
     * rewritten content instead of parsing it again.
     */
    @Expose
    private transient boolean mIsTransfer = false;
    @SerializedName(value = "commentSwitch")
    private int mCommentSwitch;
    @SerializedName(value = "collectNum")
    private int mCollectNum;
    @SerializedName(value = "collectSwitch")
    private int mCollectSwitch;
    private String mHome;

    /**
     * Image sources collected in document order by the transform; stays null when the article has
     * no img.image elements.
     */
    private List<String> mNewsPicUrls;
    /**
     * Image URL used for WeChat and Moments shares; a non-empty value together with flage 0 also
     * switches the share type to image.
     */
    private String postcard;

    private String newsDescription;
    private String creator;
    private int isOriginal;
    private String authorStatement;
    private String mediaOpenId;
    private String mediaAccountName;
    private int userType;
    private boolean isSub = false;
    private String shareTitleV2;
    private String newsView;
    private int newsTvCastSwitch;
    private String newsTvCastUrl;
    private String newsTvCastTitle;
    private String newsTvCastPoster;
    private LiveSocketBaseInfoMsg.DataBean newsLive;
    private String shareImageUrlV2;
    private int isVerticalVideo;
    private DetailStaticsBean mcn;
    private String mediaSubState;
    private List<NewsAttachment> newsAttachmentList;
    @SerializedName("newsAiAudioAndroid")
    private MediaBean newsAiAudio;

    @SerializedName("newsVideourl")
    private List<MediaBean> videoMediaBeanList;
    @SerializedName("newsAudiourl")
    private List<MediaBean> audioMediaBeanList;

    /**
     * Concatenation of every text paragraph's text with no separators, appended during the
     * transform.
     */
    private String speakContext = "";

    @SerializedName(value = "likeNumStr")
    private String likeNumStr;

    private List<NewsListBean> newsExtendList;

    private List<NewsListBean> newsMoreList;

    private String newsOuturl;

    private int commentEndPosition;
    private int commentStartPosition;

    /**
     * Set by the transform when a video container or an img.image element is found.
     */
    private boolean hasPic = false;

    public boolean isIsSub() {
        return isSub;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

    public MediaBean getNewsAiAudio() {
        return newsAiAudio;
    }

    public void setNewsAiAudio(MediaBean newsAiAudio) {
        this.newsAiAudio = newsAiAudio;
    }

    public List<MediaBean> getVideoMediaBeanList() {
        return videoMediaBeanList;
    }

    public List<MediaBean> getAudioMediaBeanList() {
        return audioMediaBeanList;
    }

    public List<String> getPicUrls() {
        return mPicUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        mPicUrls = picUrls;
    }

    public List<PicBean> getmPicList() {
        return mPicList;
    }

    public void setmPicList(List<PicBean> mPicList) {
        this.mPicList = mPicList;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getAuthorStatement() {
        return authorStatement;
    }

    public void setAuthorStatement(String authorStatement) {
        this.authorStatement = authorStatement;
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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getShareTitleV2() {
        return shareTitleV2;
    }

    public void setShareTitleV2(String shareTitleV2) {
        this.shareTitleV2 = shareTitleV2;
    }

    public String getNewsView() {
        return newsView;
    }

    public void setNewsView(String newsView) {
        this.newsView = newsView;
    }

    public int getNewsTvCastSwitch() {
        return newsTvCastSwitch;
    }

    public void setNewsTvCastSwitch(int newsTvCastSwitch) {
        this.newsTvCastSwitch = newsTvCastSwitch;
    }

    public String getNewsTvCastUrl() {
        return newsTvCastUrl;
    }

    public void setNewsTvCastUrl(String newsTvCastUrl) {
        this.newsTvCastUrl = newsTvCastUrl;
    }

    public String getNewsTvCastTitle() {
        return newsTvCastTitle;
    }

    public void setNewsTvCastTitle(String newsTvCastTitle) {
        this.newsTvCastTitle = newsTvCastTitle;
    }

    public String getNewsTvCastPoster() {
        return newsTvCastPoster;
    }

    public void setNewsTvCastPoster(String newsTvCastPoster) {
        this.newsTvCastPoster = newsTvCastPoster;
    }

    public LiveSocketBaseInfoMsg.DataBean getNewsLive() {
        return newsLive;
    }

    public void setNewsLive(LiveSocketBaseInfoMsg.DataBean newsLive) {
        this.newsLive = newsLive;
    }

    public String getShareImageUrlV2() {
        return shareImageUrlV2;
    }

    public void setShareImageUrlV2(String shareImageUrlV2) {
        this.shareImageUrlV2 = shareImageUrlV2;
    }

    public int getIsVerticalVideo() {
        return isVerticalVideo;
    }

    public void setIsVerticalVideo(int isVerticalVideo) {
        this.isVerticalVideo = isVerticalVideo;
    }

    public String getmHome() {
        return mHome;
    }

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public DetailStaticsBean getMcn() {
        return mcn;
    }

    public void setMcn(DetailStaticsBean mcn) {
        this.mcn = mcn;
    }

    public List<NewsAttachment> getNewsAttachmentList() {
        return newsAttachmentList;
    }

    public void setNewsAttachmentList(List<NewsAttachment> newsAttachmentList) {
        this.newsAttachmentList = newsAttachmentList;
    }

    public int getIsLike() {
        return mIsLike;
    }

    public int getIsCollect() {
        return mIsCollect;
    }

    public boolean isLike() {
        return mIsLike == 1;
    }

    public void setLike(boolean like) {
        mIsLike = like ? 1 : 0;
    }

    public int getLikeNum() {
        return mLikeNum;
    }

    public void setLikeNum(int likeNum) {
        this.mLikeNum = likeNum;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public String getContent() {
        // Triggers the one-time conversion, so the first call replaces mContent with the generated
        // page and later calls return that page.
        transferRawHtmlToCustom();
        return mContent;
    }

    public void setContent(String content) {
        // Does not reset mIsTransfer, so once the content has been converted, HTML set here is
        // returned as it is, without conversion.
        this.mContent = content;
    }

    public boolean isCollect() {
        return mIsCollect == 1;
    }

    public void setCollect(boolean collect) {
        mIsCollect = collect ? 1 : 0;
    }

    public List<CommentBean> getComments() {
        return mComments;
    }

    public void setComments(List<CommentBean> comments) {
        this.mComments = comments;
    }

    public List<NewsListBean> getRecommendNews() {
        return mRecommendNews;
    }

    public List<PicBean> getPicList() {
        // Returns a new empty list when none was parsed, so items added to it are not stored in
        // this bean.
        if (mPicList == null) {
            return new ArrayList<>();
        }
        return mPicList;
    }

    public String getTraceId() {
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    public String getBhvAmt() {
        return mBhvAmt;
    }

    /**
     * 内容数据处理和转换
     */
    private void transferRawHtmlToCustom() {
        if (!mIsTransfer) {
            Document document = Jsoup.parse(mContent);
            Element element = document.body();
            // The builder is keyed by the article id; it collects the title, date, source and each
            // content block, and create() at the end produces the page.
            NewsHtml.Builder html = new NewsHtml.Builder(getId());
            //特殊稿件不显示标题
            if (!isIsSub()) {
                // A non-empty title class from the response overrides the default title class.
                if (getTitleClassName() != null && getTitleClassName().length() > 0) {
                    html.setTitle(getTitle(), getTitleClassName());
                } else {
                    html.setTitle(getTitle(), "title");
                }
            }


            LogUtil.d(getCreateTime() + "---");
            LogUtil.d(getCreateTime() + "---" + getNewsView());
            // The view count arrives encoded. It is decoded with AESUtils and given a
            // two-character suffix, and any decode failure leaves it empty.
            String viewCount = "";
            if (getNewsView() != null && getNewsView().length() > 0) {

                try {

                    viewCount = AESUtils.decodeFromBase64String(getNewsView()) + "阅读";
                } catch (Exception e) {
                    e.printStackTrace();
                    viewCount = "";
                }


            }
            // A length above 2 means the decoded part was non-empty, since the suffix alone has
            // two characters; otherwise the date is shown alone.
            if (viewCount.length() > 2) {
                html.setDate(getCreateTime() + "    &nbsp;&nbsp;  " + viewCount);
            } else {
                html.setDate(getCreateTime());
            }


            html.setSource(getSource());
            html.setShare(true);
            // Flags the page for the AI audio entry only when an AI audio item was delivered.
            if (getNewsAiAudio() != null) {
                html.setHasAi(true);
            } else {
                html.setHasAi(false);
            }

            // 0-based position of each img.image element among those images only, written into its
            // click payload.
            int index = 0;
            // getAllElements yields the body itself and every descendant in document order. The
            // checks below are not chained with else, so one element can match several branches. A
            // text paragraph inside a customTit section or a table reaches addTable only with its
            // container.
            for (Element child : element.getAllElements()) {
                String tagName = child.tagName();
                Set<String> classNames = child.classNames();
                LogUtil.d("tagName = " + tagName);
                if (classNames.contains("text") && TextUtils.equals("p", tagName)) {
                    // Standalone paragraphs go to the page here; paragraphs nested in a table or a
                    // customTit section are skipped, because their container is added whole below.
                    if (!isInsideTableOrCustomTit(child)) {
                        html.addTable(child);
                    }
                    // The abstract is capped near 100 characters. With 90 stored and a
                    // 30-character paragraph, 10 characters and an ellipsis are appended, giving
                    // 103, and later paragraphs are ignored because the length is no longer under
                    // 100. A paragraph that ends exactly at 100 gets no ellipsis.
                    int length = mShareAbstract.length();
                    String text = child.text();
                    speakContext += text;
                    if (length < 100) {
                        if (text.length() + length > 100) {
                            mShareAbstract.append(text.substring(0, 100 - length));
                            mShareAbstract.append("...");
                        } else {
                            mShareAbstract.append(text);
                        }
                    }
                }

                // image-title paragraphs become picture descriptions, and each editor paragraph is
                // passed to setAuthor.
                if (classNames.contains("image-title") && TextUtils.equals("p", tagName)) {
                    html.addDescription(child.text());
                }

                if (classNames.contains("editor") && TextUtils.equals("p", tagName)) {
                    html.setAuthor(child.text());
                }

                // Every table goes to the page whole, including its nested paragraphs, which the
                // text branch above leaves out.
                if (TextUtils.equals("table", tagName)) {
                    html.addTable(child);
                }

                // audio-info carries JSON with src, title and duration. A duration such as
                // 00:03:25 loses its leading 00: and becomes 03:25, and malformed JSON skips the
                // audio block.
                if (classNames.contains("audio-container") && TextUtils.equals("div", tagName)) {
                    String audioInfo = child.attr("audio-info");
                    if (!TextUtils.isEmpty(audioInfo)) {
                        try {
                            JSONObject object = new JSONObject(audioInfo);
                            String duration = object.optString("duration");
                            if (duration.startsWith("00:")) {
                                duration = duration.substring(3);
                            }
                            html.addAudio(object.optString("src"), object.optString("title"), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (classNames.contains("video-container") && TextUtils.equals("div", tagName)) {
                    // hasPic is set before the JSON is read, so it stays true even when this video
                    // block is skipped.
                    hasPic = true;
                    String videoInfo = child.attr("video-info");
                    String style = child.attr("style");
                    LogUtil.d("video style = " + style);
                    LogUtil.d("videoInfo = " + videoInfo);
                    if (!TextUtils.isEmpty(videoInfo)) {
                        try {
                            JSONObject object = new JSONObject(videoInfo);
                            if (TextUtils.isEmpty(object.optString("picurl"))) {
                                // A missing cover picture is replaced with a bundled placeholder
                                // asset.
                                object.put("picurl", "file:///android_asset/image/bg_preloadbig.png");
                            }
                            // getString throws when ratio is absent, and the catch below then
                            // drops this video.
                            String ratio = object.getString("ratio");
                            html.addVideo(object.optString("picurl"), object.optString("url"),
                                    style, ratio);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A customTit section is added whole; its inner text paragraphs still feed the
                // abstract and the spoken text above.
                if (classNames.contains("customTit") && TextUtils.equals("section", tagName)) {
                    html.addTable(child);
                }

                // Each image gets a JSON payload with type, position and src, which is passed to
                // the page together with the source.
                if (classNames.contains("image") && TextUtils.equals("img", tagName)) {
                    String src = child.attr("src");
                    String extraClass = child.attr("class");
                    hasPic = true;
                    LogUtil.d("attr = " + child.attr("alt"));
                    LogUtil.d("attr = " + child.attr("title"));
                    LogUtil.d("attr = " + child.attr("alink"));
                    LogUtil.d("attr = " + child.attr("type"));
                    JsonObject obj = new JsonObject();
                    obj.addProperty("type", "image");
                    obj.addProperty("position", index++);
                    obj.addProperty("src", src);
                    // Only a class attribute of exactly image uses the plain form; any extra class
                    // makes the image carry its title attribute.
                    if (extraClass.equals("image")) {
                        html.addPic(src, obj.toString());
                    } else {
                        String title = child.attr("title");
                        html.addPic(src, obj.toString(), title);
                    }
                    // The list is created on the first image, so it stays null for articles
                    // without images.
                    if (getmNewsPicUrls() == null) {
                        setmNewsPicUrls(new ArrayList<String>());
                    }
                    getmNewsPicUrls().add(src);
                }
            }
            // The flag is set only after setContent, so an exception thrown before that point
            // leaves the raw content in place and the flag false.
            String s = html.create().html();
            LogUtil.d("html = " + s);
            setContent(s);
            mIsTransfer = true;
        }
    }

    /**
     * Walks the ancestors from the nearest parent outward and stops at the first table or
     * customTit section.
     */
    private static boolean isInsideTableOrCustomTit(Element child) {
        for (Element parent : child.parents()) {
            if (TextUtils.equals("table", parent.tagName())
                    || (parent.classNames().contains("customTit") && TextUtils.equals("section", parent.tagName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for the id in the recommended list, comparing it with each item's id turned into a
     * string, and returns that item's own Intent. Otherwise it opens a detail screen by id,
     * choosing the full-screen variant only on API level 26 exactly.
     */
    public Intent getRecommendIntent(Context context, String id) {
        if (mRecommendNews != null) {
            for (NewsListBean news : mRecommendNews) {
                if (TextUtils.equals(id, String.valueOf(news.getId()))) {
                    return news.getIntent(context);
                }
            }
        }
        Intent intent;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            intent = new Intent(context, NewsDetailForFullActivity.class);
        } else {
            intent = new Intent(context, NewsDetailActivity.class);
        }
        intent.putExtra("newsId", id);
        return intent;
    }

    /**
     * Returns the first list picture URL, or an empty string when the list is null or empty.
     */
    public String getFirstPic() {
        if (mPicUrls != null && mPicUrls.size() > 0) {
            return mPicUrls.get(0);
        }
        return "";
    }

    public byte getMark() {
        return mMark;
    }

    public void setMark(byte mark) {
        this.mMark = mark;
    }

    public byte getListType() {
        return mListType;
    }

    public void setListType(byte listType) {
        this.mListType = listType;
    }

    public byte getShowType() {
        return mShowType;
    }

    public void setShowType(byte showType) {
        this.mShowType = showType;
    }

    public void setIsCollect(int isCollect) {
        this.mIsCollect = isCollect;
    }

    public void setIsLike(int isLike) {
        this.mIsLike = isLike;
    }

    /**
     * flage 0 allows the postcard image; any other value uses the default share picture. Weibo
     * always gets a fixed prefix, the abstract and the URL as its text, with the Weibo share
     * picture, and the abstract stays empty unless getContent has run first.
     */
    public Platform.ShareParams getShareInfo(String platName, int flage) {

        Platform.ShareParams shareParams = new Platform.ShareParams();

        String title = mTitle == null ? "" : mTitle;

        // Line-break tags and newlines are removed from the title; this cleaned title is used only
        // when shareTitleV2 is missing or empty.
        title = title.replace("<br />", "").replace("<br/>", "").replace("<br>", "").replace("\n", "");

        if (getShareTitleV2() != null && getShareTitleV2().length() > 0) {
            shareParams.setTitle(getShareTitleV2());
        } else {
            shareParams.setTitle(title);
        }

        if (TextUtils.equals(platName, SinaWeibo.NAME)) {
            String shareText = "起点新闻：";
            if (mShareAbstract != null) {
                shareText += mShareAbstract.toString();
            }
            shareText = shareText + mShareUrl;

            shareParams.setText(shareText);
            shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
        } else {
            // Other platforms take shareDescV2 when it is non-empty, otherwise a fixed line of
            // text.
            if (getShareDescV2() != null && getShareDescV2().length() > 0) {
                shareParams.setText(getShareDescV2());
            } else {
                shareParams.setText("来自起点新闻客户端");
            }

            if (flage == 0) {

                // A postcard replaces the image only for WeChat and Moments; other platforms keep
                // the default picture.
                if (postcard == null || postcard.equals("")) {

                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);

                } else {
                    if (TextUtils.equals(platName, Wechat.NAME) || TextUtils.equals(platName, WechatMoments.NAME)) {
                        shareParams.setImageUrl(postcard);
                    } else {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                    }
                }

            } else {
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
        }
        LogUtil.d("share =" + mShareUrl);
        // Appends a random number from 0 to 99, with & when the URL already has a query and ?
        // otherwise. For example, a.html?id=5 becomes a.html?id=5&qidianv=42. The two setters draw
        // separately, so the page URL and the title URL can differ.
        if (mShareUrl.contains("?")) {
            shareParams.setUrl(mShareUrl + "&qidianv=" + new Random().nextInt(100));
            shareParams.setTitleUrl(mShareUrl + "&qidianv=" + new Random().nextInt(100));
        } else {
            shareParams.setUrl(mShareUrl + "?" + new Random().nextInt(100));
            shareParams.setTitleUrl(mShareUrl + "?" + new Random().nextInt(100));
        }
        // The image share type depends only on flage and postcard, not on the platform, so a
        // platform other than WeChat with a postcard also gets SHARE_IMAGE while its image is the
        // default picture.
        if (flage == 0 && postcard != null && !postcard.equals("")) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        return shareParams;
    }

    /**
     * Makes the same choices as the two-argument version, except that every default image slot,
     * Weibo's included, uses thumimage.
     */
    public Platform.ShareParams getShareInfo(String platName, int flage, String thumimage) {

        Platform.ShareParams shareParams = new Platform.ShareParams();

        String title = mTitle == null ? "" : mTitle;

        title = title.replace("<br />", "").replace("<br/>", "").replace("<br>", "").replace("\n", "");

        if (getShareTitleV2() != null && getShareTitleV2().length() > 0) {
            shareParams.setTitle(getShareTitleV2());
        } else {
            shareParams.setTitle(title);
        }
        if (TextUtils.equals(platName, SinaWeibo.NAME)) {
            String shareText = "起点新闻：";
            if (mShareAbstract != null) {
                shareText += mShareAbstract.toString();
            }
            shareText = shareText + mShareUrl;
            shareParams.setText(shareText);
            shareParams.setImageUrl(thumimage);
        } else {
            if (getShareDescV2() != null && getShareDescV2().length() > 0) {
                shareParams.setText(getShareDescV2());
            } else {
                shareParams.setText("来自起点新闻客户端");
            }
            if (flage == 0) {
                if (postcard == null || postcard.equals("")) {
                    shareParams.setImageUrl(thumimage);
                } else {
                    if (TextUtils.equals(platName, Wechat.NAME) || TextUtils.equals(platName, WechatMoments.NAME)) {
                        shareParams.setImageUrl(postcard);
                    } else {
                        shareParams.setImageUrl(thumimage);
                    }
                }
            } else {
                shareParams.setImageUrl(thumimage);
            }
        }
        LogUtil.d("share =" + mShareUrl);
        if (mShareUrl.contains("?")) {
            shareParams.setUrl(mShareUrl + "&qidianv=" + new Random().nextInt(100));
            shareParams.setTitleUrl(mShareUrl + "&qidianv=" + new Random().nextInt(100));
        } else {
            shareParams.setUrl(mShareUrl + "?" + new Random().nextInt(100));
            shareParams.setTitleUrl(mShareUrl + "?" + new Random().nextInt(100));
        }
        if (flage == 0 && postcard != null && !postcard.equals("")) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        return shareParams;
    }

    /**
     * 起点号稿件的分享参数
     *
     * @param platName 平台名称
     * @param imageUrl 分享图片地址，为空时使用默认图片
     * @param msg      起点号名称
     * @return 分享参数
     */
    public Platform.ShareParams getSubShareInfo(String platName, String imageUrl, String msg) {

        Platform.ShareParams shareParams = new Platform.ShareParams();

        String title = (mTitle == null ? "" : mTitle).replace("<br />", "").replace("<br/>", "").replace("<br>", "").replace("\n", "");

        if (getShareTitleV2() != null && getShareTitleV2().length() > 0) {
            shareParams.setTitle(getShareTitleV2());
        } else {
            shareParams.setTitle(title);
        }
        if (TextUtils.equals(platName, SinaWeibo.NAME)) {
            // The Weibo text is the account name framed by fixed words, followed directly by the
            // share URL.
            String shareText = "来自" + msg + "起点号";

            shareText = shareText + mShareUrl;

            shareParams.setText(shareText);
            // Only null falls back to the default picture; an empty string is passed through as
            // the image.
            if (imageUrl != null) {
                shareParams.setImageUrl(imageUrl);
            } else {
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }
        } else {
            if (getShareDescV2() != null && getShareDescV2().length() > 0) {
                shareParams.setText(getShareDescV2());
            } else {
                shareParams.setText("来自" + msg + "起点号");
            }


            if (imageUrl != null) {
                shareParams.setImageUrl(imageUrl);
            } else {
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
        }
        // Unlike getShareInfo, the URL gets no random suffix and the share type is always webpage.
        shareParams.setUrl(mShareUrl);
        shareParams.setTitleUrl(mShareUrl);

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        return shareParams;
    }

    public List<String> getmNewsPicUrls() {
        return mNewsPicUrls;
    }

    public void setmNewsPicUrls(List<String> mNewsPicUrls) {
        this.mNewsPicUrls = mNewsPicUrls;
    }

    public String getPostcard() {
        return postcard;
    }

    public void setPostcard(String postcard) {
        this.postcard = postcard;
    }

    public void setLikeSwitch(int likeSwitch) {
        this.likeSwitch = likeSwitch;
    }

    public int getLikeSwitch() {
        return likeSwitch;
    }

    /**
     * True only when likeSwitch is 1.
     */
    public boolean LikeSwitch() {
        return likeSwitch == 1;
    }

    public int getmCommentSwitch() {
        return mCommentSwitch;
    }

    public void setmCommentSwitch(int mCommentSwitch) {
        this.mCommentSwitch = mCommentSwitch;
    }

    public int getmCommentNum() {
        return mCommentNum;
    }

    public void setmCommentNum(int mCommentNum) {
        this.mCommentNum = mCommentNum;
    }

    public int getmCollectSwitch() {
        return mCollectSwitch;
    }

    public void setmCollectSwitch(int mCollectSwitch) {
        this.mCollectSwitch = mCollectSwitch;
    }

    public int getmCollectNum() {
        return mCollectNum;
    }

    public void setmCollectNum(int mCollectNum) {
        this.mCollectNum = mCollectNum;
    }

    public int getmIsComment() {
        return mIsComment;
    }

    public void setmIsComment(int mIsComment) {
        this.mIsComment = mIsComment;
    }

    /**
     * Empty until the HTML transform has run through getContent.
     */
    public String getSpeakContext() {
        return speakContext;
    }

    public List<NewsListBean> getNewsExtendList() {
        return newsExtendList;
    }

    public void setNewsExtendList(List<NewsListBean> newsExtendList) {
        this.newsExtendList = newsExtendList;
    }

    public List<NewsListBean> getNewsMoreList() {
        return newsMoreList;
    }

    public void setNewsMoreList(List<NewsListBean> newsMoreList) {
        this.newsMoreList = newsMoreList;
    }

    public int getCommentStartPosition() {
        return commentStartPosition;
    }

    public void setCommentStartPosition(int commentStartPosition) {
        this.commentStartPosition = commentStartPosition;
    }

    public int getCommentEndPosition() {
        return commentEndPosition;
    }

    public void setCommentEndPosition(int commentEndPosition) {
        this.commentEndPosition = commentEndPosition;
    }

    /**
     * Reflects the images or video found by the transform, unless it was set directly.
     */
    public boolean isHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public String getNewsOuturl() {
        return newsOuturl;
    }

    public void setNewsOuturl(String newsOuturl) {
        this.newsOuturl = newsOuturl;
    }


    public String getMediaSubState() {
        return mediaSubState;
    }

    public void setMediaSubState(String mediaSubState) {
        this.mediaSubState = mediaSubState;
    }

    public int getMediaIsSubscribe() {
        return mediaIsSubscribe;
    }

    public void setMediaIsSubscribe(int mediaIsSubscribe) {
        this.mediaIsSubscribe = mediaIsSubscribe;
    }

    private int mediaIsSubscribe;


    public String getTitleClassName() {
        return titleClassName;
    }

    public void setTitleClassName(String titleClassName) {
        this.titleClassName = titleClassName;
    }

    public String getShareDescV2() {
        return shareDescV2;
    }

    public void setShareDescV2(String shareDescV2) {
        this.shareDescV2 = shareDescV2;
    }

    /**
     * Title class name from the response, which the transform reads to style the title.
     */
    @SerializedName("newsTitleClassName")
    private String titleClassName;

    private String shareDescV2;

}
