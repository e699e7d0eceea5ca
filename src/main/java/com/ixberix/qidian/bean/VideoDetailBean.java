/*
 * Bundles one video's details with two lists of related VideoBean items, one from the same
 * category and one of recommended articles.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailBean implements Serializable {

	/**
	 * May be null; no getter here supplies a default, unlike VideoBean.getVideoUrl.
	 */
	private VideoBean videoDetail;//视频信息
	private List<VideoBean> cateLists; //同一分类
	private List<VideoBean> recommendLists ;  // 推荐文章集合

	public VideoBean getVideoDetail() {
		return videoDetail;
	}

	public void setVideoDetail(VideoBean videoDetail) {
		this.videoDetail = videoDetail;
	}

	public List<VideoBean> getCateLists() {
		return cateLists;
	}

	public void setCateLists(List<VideoBean> cateLists) {
		this.cateLists = cateLists;
	}

	public List<VideoBean> getRecommendLists() {
		return recommendLists;
	}

	public void setRecommendLists(List<VideoBean> recommendLists) {
		this.recommendLists = recommendLists;
	}
}
