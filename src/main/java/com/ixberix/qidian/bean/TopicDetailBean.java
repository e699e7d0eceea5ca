/*
 * Holds a topic page parsed by Gson from the JSON keys given in @SerializedName, and flattens it
 * for a list view. getCompositeList builds one mixed list: a header item, a class-list item, then
 * for every entry of the class list a section header, the news whose topic class id matches that
 * entry, and a footer. The int flags for like, collect and comment and their switches stay raw,
 * and the boolean helpers count only the value 1 as true. Building the list also writes each
 * section's position and footer label back into its TopicDetailClassBean.
 */
package com.ixberix.qidian.bean;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.util.LogUtil;

/**
 * 描述：专题查看
 */
public class TopicDetailBean implements Serializable {
	@SerializedName("likeSwitch")
	private int likeSwitch;

	@SerializedName("id")
	private String mId;//专题id
	@SerializedName("topicTitle")
	private String mTopicTitle;//专题标题
	@SerializedName("topicPicurl")
	private String mTopicPicUrl;//专题图片地址
	@SerializedName("topicSummary")
	private String mTopicSummary;//专题简介
	@SerializedName("classlist")
	private List<TopicDetailClassBean> mClassList;//分类列表
	@SerializedName("newslist")
	private List<NewsListBean> mNewsList;//新闻列表
	@SerializedName("shareUrl")
	private String mShareUrl;//专题分享地址
	@SerializedName("isCollect")
	private int mIsCollect=0;//是否收藏；0未收藏，1已收藏
	@SerializedName("isComment")
	private int mIsComment;//是否评论，值0或1
	@SerializedName("collectSwitch")
	private int mCollectSwitch;//是否显示收藏；0不显示，1显示
	@SerializedName("commentSwitch")
	private int mCommentSwitch;//是否显示评论，值0或1
	@SerializedName("collectNum")
	private int mCollectNum;//收藏数量
	@SerializedName("commentNum")
	private int mCommentNum;//评论数量
	@SerializedName("classcolnum")
	private int cos=0;

	@SerializedName("isLike")
	private int mIsLike;//点赞；0未点赞，1已点赞

	private DetailStaticsBean mcn;
	private String newsFrom; //从哪里来
	private String newsAuthor;  //作者
	private String createTime;//文章更新时间

	private String shareTitleV2; //h5分享title
	private String shareDescV2; // h5描述

	public String getShareTitleV2() {
		return shareTitleV2;
	}

	public void setShareTitleV2(String shareTitleV2) {
		this.shareTitleV2 = shareTitleV2;
	}

	public String getShareDescV2() {
		return shareDescV2;
	}

	public void setShareDescV2(String shareDescV2) {
		this.shareDescV2 = shareDescV2;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getNewsFrom() {
		return newsFrom;
	}

	public void setNewsFrom(String newsFrom) {
		this.newsFrom = newsFrom;
	}

	public String getNewsAuthor() {
		return newsAuthor;
	}

	public void setNewsAuthor(String newsAuthor) {
		this.newsAuthor = newsAuthor;
	}

	public DetailStaticsBean getMcn() {
		return mcn;
	}

	public void setMcn(DetailStaticsBean mcn) {
		this.mcn = mcn;
	}

	public int getIsLike() {
		return mIsLike;
	}

	/**
	 * Only 1 counts as liked; 0 or any other value reads false, and isCollect and LikeSwitch
	 * follow the same rule.
	 */
	public boolean isLike() {
		return mIsLike==1;
	}

	public void setLikeSwitch(int likeSwitch) {
		this.likeSwitch = likeSwitch;
	}

	public int getLikeSwitch() {
		return likeSwitch;
	}
	public boolean LikeSwitch(){
		return likeSwitch==1;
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

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	/**
	 * Turns a null or empty title into "" so callers, including the header built in
	 * getCompositeList, never get null; the other getters return fields as stored.
	 */
	public String getTopicTitle() {
		return TextUtils.isEmpty(mTopicTitle)?"": mTopicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		mTopicTitle = topicTitle;
	}

	public String getTopicPicUrl() {
		return mTopicPicUrl;
	}

	public void setTopicPicUrl(String topicPicUrl) {
		mTopicPicUrl = topicPicUrl;
	}

	public String getTopicSummary() {
		return mTopicSummary;
	}

	public void setTopicSummary(String topicSummary) {
		mTopicSummary = topicSummary;
	}

	public List<TopicDetailClassBean> getClassList() {
		return mClassList;
	}

	public void setClassList(List<TopicDetailClassBean> classList) {
		mClassList = classList;
	}

	public List<NewsListBean> getNewsList() {
		return mNewsList;
	}

	public void setNewsList(List<NewsListBean> newsList) {
		mNewsList = newsList;
	}

	public String getShareUrl() {
		return mShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		mShareUrl = shareUrl;
	}

	public int getIsCollect() {
		return mIsCollect;
	}

	public void setIsCollect(int isCollect) {
		mIsCollect = isCollect;
	}
	public boolean isCollect(){
		return mIsCollect==1;
	}

	/**
	 * Returns a raw, mixed-type list in display order. Example: classes with ids 7 and 9 and news
	 * with class ids 9, 7, 9, 5 give [TopicHeaderBean, TopicClassListBean, header 7, news 7,
	 * footer 7, header 9, news 9, news 9, footer 9]; the news with class 5 has no section and is
	 * dropped. With a null or empty class list only the first two items come back. Each call
	 * rebuilds the list and rewrites the class beans' positions.
	 */
	public List getCompositeList() {
		List list = new ArrayList();
		list.add(new TopicHeaderBean(getTopicTitle(), getTopicSummary(), getTopicPicUrl()));
		TopicClassListBean item = new TopicClassListBean();
		item.setCos(cos);
		item.setList(getClassList());
		list.add(item);
		// Maps each class id to its bucket of news; the int keys are matched against
		// NewsListBean.getTopicClassId.
		SparseArray<List<NewsListBean>> array = new SparseArray<>();
		if (getClassList() != null && getClassList().size() > 0) {
			for (TopicDetailClassBean topicDetailClassBean : getClassList()) {
				// A repeated class id replaces the earlier empty bucket, so both classes with that
				// id share one bucket and show the same news.
				array.put(topicDetailClassBean.getId(), new ArrayList<>());
			}
		}
		if (getNewsList() != null) {
			for (NewsListBean newsListBean : getNewsList()) {
				//添加到列表中
				List<NewsListBean> classNews = array.get(newsListBean.getTopicClassId());
				LogUtil.d("size = " + classNews + " " + getNewsList().size());
				if (classNews != null)
					classNews.add(newsListBean);
			}
		}
		// Counts the sections added so far, giving each header its zero-based topIndex.
		int i = 0;
		if (getClassList() != null && getClassList().size() > 0) {
			for (TopicDetailClassBean topicDetailClassBean : getClassList()) {
				List<NewsListBean> classNews = array.get(topicDetailClassBean.getId());
				LogUtil.d("size = " + classNews.size());
				if (classNews != null) {
					TopicNewsHeaderBean headerBean = new TopicNewsHeaderBean(topicDetailClassBean.getId() + "", topicDetailClassBean.getTopicClassName());
					headerBean.setTopIndex(i);
					headerBean.setNowPage(topicDetailClassBean.getPageSize());
					headerBean.setNowSize(topicDetailClassBean.getNewsNum());
					i++;
					// list.size() before the add is the index the header will take, e.g. 2 for the
					// first section because the header and class-list items fill indexes 0 and 1;
					// the same index goes on the class bean and on its header.
					topicDetailClassBean.setPostion(list.size());
					headerBean.setPosition(list.size());
					list.add(headerBean);
					list.addAll(classNews);
					// Written onto the class bean, which the footer below holds by reference.
					topicDetailClassBean.setFootName("阅读更多");
					list.add(new TopicNewsFooterBean(topicDetailClassBean));
				}
			}
		}
		return list;
	}

	public int getCos() {
		return cos;
	}

	public void setCos(int cos) {
		this.cos = cos;
	}
}
