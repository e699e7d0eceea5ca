/*
 * Combines a remote and an in-memory news source: getNews always fetches remotely and copies the
 * result into memory, while refreshNews only marks memory stale. The next successful getNews then
 * clears that class from memory before saving.
 */
package com.ixberix.qidian.repository.news;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Specification;

/**
 * 新闻数据仓库
 */

public class NewsRepository implements NewsDataSource {

	private static NewsRepository INSTANCE;

	private NewsDataSource mRemoteSource;
	private NewsDataSource mMemorySource;

	private boolean mIsMemoryCacheDirty = false;

	private NewsRepository() {
	}

	private NewsRepository(NewsDataSource remoteSource, NewsDataSource memorySource) {
		this.mRemoteSource = remoteSource;
		this.mMemorySource = memorySource;
	}

	/**
	 * Arguments matter only on the first call; later calls return the existing instance with its
	 * original sources.
	 */
	public static NewsRepository getInstance(NewsDataSource remoteSource, NewsDataSource memorySource) {
		if (INSTANCE == null) {
			INSTANCE = new NewsRepository(remoteSource, memorySource);
		}
		return INSTANCE;
	}

	@Override
	public List<NewsListBean> getNews(Specification specification) throws Exception {
		List<NewsListBean> tempList;
		try {
			if (specification == null) {
				return new ArrayList<NewsListBean>();
			}

			tempList = mRemoteSource.getNews(specification);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		// Reached only after a successful fetch; a failed fetch rethrows above and leaves memory
		// and the stale flag untouched.
		if (mIsMemoryCacheDirty) {
			mMemorySource.refreshNews(specification);
		}
		mMemorySource.saveNews(tempList);
		mIsMemoryCacheDirty = false;
		return tempList;
	}

	@Override
	public void saveNews(List<NewsListBean> newsListBeen) throws Exception {
		mMemorySource.saveNews(newsListBeen);
	}

	@Override
	public void refreshNews(Specification specification) throws Exception {
		mIsMemoryCacheDirty = true;
	}
}
