/*
 * Keeps up to ten recently used news details in an LruCache keyed by id string, shared through one
 * lazily created instance. saveNews fills the cache, the like and collect calls change cached
 * beans in place, and the refresh methods evict entries by id or all at once.
 */
package com.ixberix.qidian.repository.newsdetail.memory;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.repository.newsdetail.NewsDetailDataSource;

import java.util.ArrayList;
import java.util.List;

public class MemoryNewsDetailDataSource implements NewsDetailDataSource {

    private static MemoryNewsDetailDataSource INSTANCE;

    private LruCache<String, NewsDetailBean> mMemoryCache;

    private MemoryNewsDetailDataSource() {
        // The cache counts entries, so putting an eleventh distinct id evicts the least recently
        // used one.
        mMemoryCache = new LruCache<>(10);
    }

    public static MemoryNewsDetailDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MemoryNewsDetailDataSource();
        }
        return INSTANCE;
    }

    @Override
    public NewsDetailBean getNewsDetail(String id, String traceId, String position) {
        // A null or empty id returns null without touching the cache or its usage order.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return mMemoryCache.get(id);
    }

    @Override
    public boolean likeNews(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Changes the cached bean itself, so any holder of that reference sees like set and the
        // count raised, e.g. 7 to 8; a miss returns false and changes nothing.
        NewsDetailBean news = mMemoryCache.get(id);
        if (news != null) {
            news.setLike(true);
            news.setLikeNum(news.getLikeNum() + 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean collectNews(String id, boolean isCollect) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        NewsDetailBean news = mMemoryCache.get(id);
        if (news != null) {
            news.setCollect(isCollect);
            return true;
        }
        return false;
    }

    @Override
    public void refreshAll() {
        mMemoryCache.evictAll();
    }

    @Override
    public void saveNews(NewsDetailBean news) {
        // Keyed by getId(), so saving a bean whose id is already cached replaces the older entry.
        mMemoryCache.put(news.getId(), news);
    }

    @Override
    public List<NewsDetailBean> getCollections() {
        // Copies every cached bean regardless of its collect flag, so the list holds at most ten
        // entries.
        return new ArrayList<>(mMemoryCache.snapshot().values());
    }

    @Override
    public void refreshNews(List<Integer> idList) {
        if (idList != null) {
            for (Integer id : idList) {
                // Integer ids become the string keys saveNews uses, e.g. 42 becomes "42"; a null
                // list is ignored.
                mMemoryCache.remove(String.valueOf(id));
            }
        }
    }

    @Override
    public void refreshNews(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            mMemoryCache.remove(newsId);
        }
    }
}
