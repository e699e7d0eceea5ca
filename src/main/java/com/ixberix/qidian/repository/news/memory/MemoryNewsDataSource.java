/*
 * Keeps fetched news in memory grouped by class id, with one id set that blocks storing the same
 * id twice across all classes. saveNews appends unseen items, refreshNews drops one class and
 * frees its ids, and getNews answers either a title search over every stored item or a page-1
 * lookup for one class.
 */
package com.ixberix.qidian.repository.news.memory;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.repository.news.NewsDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.obvitra.common.Specification;
import net.obvitra.common.util.LogUtil;

/**
 * 新闻的内存数据库
 */

public class MemoryNewsDataSource implements NewsDataSource {

	private static MemoryNewsDataSource INSTANCE;

	private HashMap<String, List<NewsListBean>> mMemoryData = new HashMap<>();

	/**
	 * Shared by all classes: an id first saved under class A is skipped when later saved under
	 * class B.
	 */
	private HashSet<Integer> mNewsId = new HashSet<>();

	private MemoryNewsDataSource() {
	}

	public static MemoryNewsDataSource getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MemoryNewsDataSource();
		}
		return INSTANCE;
	}

	@Override
	public List<NewsListBean> getNews(Specification specification) throws Exception {
		String symbol = specification.getSymbol();
		Map<String, Object> params = specification.getParams();
		String newsClassId = (String) params.get("newsclassid");
		boolean isSearch = TextUtils.equals(symbol, CNWestUrl.GET_SEARCH_NEWS);

		List<NewsListBean> data = getNewsByClassId(newsClassId);
		// Search needs both an absent class id and the GET_SEARCH_NEWS symbol; it scans every
		// class, skipping items with empty titles.
		if (TextUtils.isEmpty(newsClassId) && isSearch) {
			List<NewsListBean> searchList = new ArrayList<>();
			String keyword = (String) params.get("keyword");
			for (List<NewsListBean> list : mMemoryData.values()) {
				for (NewsListBean newsListBean : list) {
					String title = newsListBean.getTitle();
					if (TextUtils.isEmpty(title)) {
						continue;
					}
					if (title.contains(keyword)) {
						searchList.add(newsListBean);
					}
				}
			}

			return searchList;
		}
		// A missing class gives null and an empty one its empty list; stored items are returned
		// only for page 1, any other or absent page gives null.
		if (data == null || data.isEmpty()) {
			return data;
		} else {
			Integer page = (Integer) params.get("page");
			if (page != null && page == 1) {
				return data;
			} else {
				return null;
			}
		}
	}

	private List<NewsListBean> getNewsByClassId(String newsClassId) {
		return mMemoryData.get(newsClassId);
	}

	@Override
	public void saveNews(List<NewsListBean> newsListBeen) throws Exception {
		if (newsListBeen == null) {
			LogUtil.e("news is NULL");
			return;
		}
		for (NewsListBean bean : newsListBeen) {
			String classId = bean.getClassId();
			List<NewsListBean> savedList = mMemoryData.get(classId);
			int id = bean.getId();
			// The class key is registered before the duplicate check, so it exists even when every
			// item was skipped.
			if (savedList == null) {
				savedList = new ArrayList<>();
				mMemoryData.put(classId, savedList);
			}
			boolean isAdded = mNewsId.add(id);
			if (isAdded) {
				savedList.add(bean);
			}
		}
	}

	@Override
	public void refreshNews(Specification specification) throws Exception {
		String classId = (String) specification.getParams().get("newsclassid");
		// Freeing the ids lets those items be saved again afterwards.
		List<NewsListBean> removed = mMemoryData.remove(classId);
		if (removed != null) {
			for (NewsListBean bean : removed) {
				int id = bean.getId();
				mNewsId.remove(id);
			}
		}
	}
}
