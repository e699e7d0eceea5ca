/*
 * Shared contract of the repository and its remote and memory stores: fetch, store and invalidate
 * news by Specification.
 */
package com.ixberix.qidian.repository.news;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

import net.obvitra.common.Specification;

public interface NewsDataSource {
	List<NewsListBean> getNews(Specification specification) throws Exception;

	void saveNews(List<NewsListBean> newsListBeen) throws Exception;

	void refreshNews(Specification specification) throws Exception;
}
