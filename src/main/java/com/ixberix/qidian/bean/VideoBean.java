/*
 * Models a video item parsed by Gson, which can nest its episodes as further VideoBean objects,
 * and builds the Intents that open it. getIntent sends the whole bean to a recommend details
 * screen, while getColumnIntent sends only the category fields to a column details screen; each
 * picks the ForFull activity when the device runs exactly API level 26. Interaction flags use 0
 * and 1, and the boolean helpers count only 1 as true. Equality rests on the id alone, and isPlay
 * and the playback position are kept on the bean through their setters.
 */
package com.ixberix.qidian.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsActivity;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsForFullActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoBean implements Serializable {

	@SerializedName("id")
	private String mId;//视频详情id
	@SerializedName("newsTitle")
	private String mNewsTitle;//视频详情title

	@SerializedName("newsCateId")
	private String mNewsCateId;//视频分类id
	@SerializedName("newsCateName")
	private String mNewsCateName;//视频分类名称

	@Expose
	private String mColumnId;


	/**
	 * Parsed from newsVideourl as a nested object; may be null until getVideoUrl fills it.
	 */
	@SerializedName("newsVideourl")
	private MediaBean mVideoUrl;
	private boolean isPlay;

	@SerializedName("shareUrl")
	private String mShareUrl; // 视频链接

	@SerializedName("createTime")
	private String mCreateTime;//录制日期

	@SerializedName("postcard")
	private String mPostCard;//视频封面
	/**
	 * Category share link; within this class only getColumnIntent reads it, passing it under the
	 * key shareUrl, while mShareUrl is the video's own link.
	 */
	@SerializedName("shareCateUrl")
	private String shareCateUrl;

	/************栏目与推荐区别字段***************/

	@Expose
	private boolean isRecommend;//科普栏目标识字段，无后台字段添加

	/**
	 * Starts empty on construction so callers can iterate without a null check, though
	 * setmVideoList can still replace it with null.
	 */
	@SerializedName("newslist")
	private List<VideoBean> mVideoList = new ArrayList<>();//视频集数

	/**
	 * Stored as a byte, so it holds only values from -128 to 127.
	 */
	@SerializedName("newsListType")
	private byte mType; // 列表类型

	@SerializedName("newsCateThumb")
	private String newsCateThumb; // 栏目头像

	@SerializedName("likeNum")
	private String likeNum; // 点赞数量

	@SerializedName("isLike")
	private int isLike; // 点赞；0未点赞，1已点赞

	@SerializedName("likeSwitch")
	private int likeSwitch; // 是否显示收赞；0不显示，1显示

	@SerializedName("collectNum")
	private int collectNum; //收藏数量

	@SerializedName("isCollect")
	private int isCollect;//是否收藏；0未收藏，1已收藏

	@SerializedName("collectSwitch")
	private int collectSwitch;//是否显示收藏；0不显示，1显示

	@SerializedName("isComment")
	private int isComment;//是否评论，值0或1
	@SerializedName("commentNum")
	private int commentNum;//评论数量
	@SerializedName("commentSwitch")
	private int commentSwitch;

	private int   moreNewsClassId;
	private String  newsEpisode; // 多集序号
	private String readNumStr;  //阅读数量
	private int readSwitch;  // 值为 1 时,读显示	readNumStr的阅读量
	private String newsDescription;

	private String newsFrom; // 从哪里来

	private List<String> newsListTags;  // 标签

	public String getmShareUrl() {
		return mShareUrl;
	}

	public void setmShareUrl(String mShareUrl) {
		this.mShareUrl = mShareUrl;
	}

	public String getNewsFrom() {
		return newsFrom;
	}

	public void setNewsFrom(String newsFrom) {
		this.newsFrom = newsFrom;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public void setNewsDescription(String newsDescription) {
		this.newsDescription = newsDescription;
	}

	public int getReadSwitch() {
		return readSwitch;
	}

	public void setReadSwitch(int readSwitch) {
		this.readSwitch = readSwitch;
	}

	public String getReadNumStr() {
		return readNumStr;
	}

	public void setReadNumStr(String readNumStr) {
		this.readNumStr = readNumStr;
	}

	public List<String> getNewsListTags() {
		return newsListTags;
	}

	public void setNewsListTags(List<String> newsListTags) {
		this.newsListTags = newsListTags;
	}

	public int getMoreNewsClassId() {
		return moreNewsClassId;
	}

	public String getNewsEpisode() {
		return newsEpisode;
	}

	public void setNewsEpisode(String newsEpisode) {
		this.newsEpisode = newsEpisode;
	}

	public void setMoreNewsClassId(int moreNewsClassId) {
		this.moreNewsClassId = moreNewsClassId;
	}

	/**
	 * These helpers treat a flag as set only when it equals 1; 0 and any other value read false.
	 */
	public boolean isCollect(){
		return isCollect==1;
	}
	public boolean LikeSwitch(){
		return likeSwitch==1;
	}		public boolean collectSwitch(){
		return collectSwitch==1;
	}
	public boolean isLike(){
		return isLike==1;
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

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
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

	public int getLikeSwitch() {
		return likeSwitch;
	}

	public void setLikeSwitch(int likeSwitch) {
		this.likeSwitch = likeSwitch;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public String getNewsCateThumb() {
		return newsCateThumb;
	}

	public void setNewsCateThumb(String newsCateThumb) {
		this.newsCateThumb = newsCateThumb;
	}

	public String getmNewsCateId() {
		return mNewsCateId;
	}

	public void setmNewsCateId(String mNewsCateId) {
		this.mNewsCateId = mNewsCateId;
	}

	public String getmNewsCateName() {
		return mNewsCateName;
	}

	public void setmNewsCateName(String mNewsCateName) {
		this.mNewsCateName = mNewsCateName;
	}

	public boolean isPlay() {
		return isPlay;
	}

	public void setPlay(boolean play) {
		isPlay = play;
	}

	public String getNewsTitle() {
		return mNewsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		mNewsTitle = newsTitle;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		mCreateTime = createTime;
	}

	public boolean isRecommend() {
		return isRecommend;
	}

	public void setRecommend(boolean recommend) {
		isRecommend = recommend;
	}

	public String getColumnId() {
		return mColumnId;
	}

	public void setColumnId(String columnId) {
		mColumnId = columnId;
	}

	/**
	 * Never returns null: a missing video object is replaced by an empty MediaBean that is stored,
	 * so later calls return that same instance.
	 */
	public MediaBean getVideoUrl() {
		if (mVideoUrl == null){
			mVideoUrl = new MediaBean();
		}
		return mVideoUrl;
	}

	public void setVideoUrl(MediaBean videoUrl) {
		mVideoUrl = videoUrl;
	}

	public String getmPostCard() {
		return mPostCard;
	}

	public void setmPostCard(String mPostCard) {
		this.mPostCard = mPostCard;
	}

	/**
	 * Chooses RecommendDetailsForFullActivity only when SDK_INT equals 26 (O) exactly, not 26 and
	 * above; the bean itself goes in as the Serializable extra videoBean, so its nested episode
	 * list and video object travel with it.
	 */
	public Intent getIntent(Context context) {
		Intent intent = null;
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			intent = new Intent(context, RecommendDetailsForFullActivity.class);
		} else {
			intent = new Intent(context, RecommendDetailsActivity.class);
		}
		intent.putExtra("videoBean", this);
		return intent;
	}
	/**
	 * Makes the same API 26 choice between the column screens but passes the category, not the
	 * video: name, thumbnail, share link and id under the keys below, where id carries mNewsCateId
	 * rather than mId.
	 */
	public Intent getColumnIntent(Context context) {
		Intent intent = null;
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			intent = new Intent(context, ColumnDetailsForFullActivity.class);
		} else {
			intent = new Intent(context, ColumnDetailsActivity.class);
		}
		intent.putExtra("videoClassName",mNewsCateName);
		intent.putExtra("videoClassImage",newsCateThumb);
		intent.putExtra("shareUrl",shareCateUrl);
		intent.putExtra("id",mNewsCateId);
		return intent;
	}

	public List<VideoBean> getmVideoList() {
		return mVideoList;
	}

	public void setmVideoList(List<VideoBean> mVideoList) {
		this.mVideoList = mVideoList;
	}

	public byte getmType() {
		return mType;
	}

	public void setmType(byte mType) {
		this.mType = mType;
	}

	/**
	 * Two beans are equal when their ids match, whatever their other fields; TextUtils.equals also
	 * makes two null ids equal. List lookups such as contains and indexOf rely on this.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof VideoBean) {
			VideoBean videoBean = (VideoBean) obj;
			return TextUtils.equals(mId, videoBean.getId());
		} else {
			return false;
		}
	}

	/**
	 * Playback position in the bean; it starts at 0 and, as a field of a Serializable bean, goes
	 * along in the videoBean extra of getIntent.
	 */
	private long currentTime = 0; // 播放时间

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
}
