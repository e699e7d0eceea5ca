/*
 * Contract shared by the database and in-memory news detail stores: lookup by id, like and collect
 * flags, saving, listing collections and removing entries.
 */
package com.ixberix.qidian.repository.newsdetail;

import com.ixberix.qidian.bean.NewsDetailBean;

import java.util.List;

public interface NewsDetailDataSource {

    NewsDetailBean getNewsDetail(String id, String traceId, String position);

    boolean likeNews(String id);

    boolean collectNews(String id, boolean isCollect);

    void refreshAll();

    void saveNews(NewsDetailBean news);

    List<NewsDetailBean> getCollections();

    void refreshNews(List<Integer> idList);

    void refreshNews(String newsId);

}
