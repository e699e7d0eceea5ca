/*
 * Serves news details from the app database through one lazily created instance that holds the
 * detail DAO. Each method forwards to a single DAO call, and liking stores nothing here.
 */
package com.ixberix.qidian.repository.newsdetail.database;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.database.AppDataBase;
import com.ixberix.qidian.database.NewsDetailDAO;
import com.ixberix.qidian.repository.newsdetail.NewsDetailDataSource;

import java.util.Arrays;
import java.util.List;

public class DBNewsDetailDataSource implements NewsDetailDataSource {

    private static DBNewsDetailDataSource INSTANCE;
    private NewsDetailDAO mDAO;

    /**
     * If opening the database throws, the trace is printed and mDAO stays null, in which case
     * getNewsDetail returns null.
     */
    private DBNewsDetailDataSource() {
        try {
            mDAO = AppDataBase.getInstances().DetailDb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DBNewsDetailDataSource getInstances() {
        if (INSTANCE == null) {
            INSTANCE = new DBNewsDetailDataSource();
        }
        return INSTANCE;
    }

    @Override
    public NewsDetailBean getNewsDetail(String id, String traceId, String position) {
        if (mDAO != null) {
            return mDAO.getNewsDetail(id);
        }
        return null;
    }

    @Override
    public boolean likeNews(String id) {
        // Always returns false; no like state is written to the database.
        return false;
    }

    @Override
    public boolean collectNews(String id, boolean isCollect) {
        // Success means the DAO reported more than zero rows changed, so an id with no stored row
        // returns false.
        if (isCollect) {
            return mDAO.collectNews(id) > 0;
        } else {
            return mDAO.removeCollectNews(id) > 0;
        }
    }

    @Override
    public void refreshAll() {
        mDAO.deleteAll();
    }

    @Override
    public void saveNews(NewsDetailBean news) {
        mDAO.saveNews(news);
    }

    @Override
    public List<NewsDetailBean> getCollections() {
        // Arrays.asList wraps the DAO's array in a fixed-size list, so callers cannot add or
        // remove items from it.
        return Arrays.asList(mDAO.getCollections());
    }

    @Override
    public void refreshNews(List<Integer> idList) {
        mDAO.delete(idList);
    }

    @Override
    public void refreshNews(String newsId) {
        mDAO.delete(newsId);
    }
}
