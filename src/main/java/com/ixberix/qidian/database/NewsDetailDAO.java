/*
 * Stores news details as Gson JSON in news_detail, keyed by the bean's id, with a separate collect
 * column of 1 or 0 marking favourites. Reads turn the JSON back into NewsDetailBean. Writes update
 * first and insert only on a miss, so a re-save keeps collect.
 */
package com.ixberix.qidian.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.NewsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * News details stored as JSON by id, each with a collected flag.
 */
public class NewsDetailDAO {

    /**
     * Run by AppDataBase.onCreate; collect defaults to 0, so inserted details start uncollected.
     */
    static final String CREATE_TABLE = "CREATE TABLE news_detail (id TEXT PRIMARY KEY, json TEXT, collect INTEGER NOT NULL DEFAULT 0)";

    private final SQLiteDatabase mDb;
    private final Gson mGson = new Gson();

    /**
     * Package-private, so only AppDataBase builds it, passing its writable database.
     */
    NewsDetailDAO(SQLiteDatabase db) {
        mDb = db;
    }

    public NewsDetailBean getNewsDetail(String id) {
        Cursor cursor = mDb.query("news_detail", new String[]{"json"}, "id = ?", new String[]{id}, null, null, null);
        try {
            // Returns null when no row has this id; the finally block closes the cursor even if
            // parsing throws.
            return cursor.moveToFirst() ? mGson.fromJson(cursor.getString(0), NewsDetailBean.class) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Saves or replaces the detail; a stored collected flag is kept.
     */
    public void saveNews(NewsDetailBean news) {
        ContentValues values = new ContentValues();
        values.put("json", mGson.toJson(news));
        // The update writes only json, leaving collect as stored. Zero changed rows means the id
        // is new, so the row is inserted and collect takes its default of 0.
        if (mDb.update("news_detail", values, "id = ?", new String[]{news.getId()}) == 0) {
            values.put("id", news.getId());
            mDb.insert("news_detail", null, values);
        }
    }

    /**
     * @return the number of rows marked (0 when the detail is not stored)
     */
    public int collectNews(String id) {
        return setCollect(id, 1);
    }

    public int removeCollectNews(String id) {
        return setCollect(id, 0);
    }

    /**
     * Returns the number of rows changed: 1 for a stored id because id is the primary key,
     * otherwise 0.
     */
    private int setCollect(String id, int collect) {
        ContentValues values = new ContentValues();
        values.put("collect", collect);
        return mDb.update("news_detail", values, "id = ?", new String[]{id});
    }

    public NewsDetailBean[] getCollections() {
        List<NewsDetailBean> list = new ArrayList<>();
        // Matches only rows whose collect is 1; with no ORDER BY, the order of rows is not fixed.
        Cursor cursor = mDb.query("news_detail", new String[]{"json"}, "collect = ?", new String[]{"1"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(mGson.fromJson(cursor.getString(0), NewsDetailBean.class));
            }
        } finally {
            cursor.close();
        }
        // An empty result gives a zero-length array, never null.
        return list.toArray(new NewsDetailBean[0]);
    }

    public void delete(String id) {
        mDb.delete("news_detail", "id = ?", new String[]{id});
    }

    public void delete(List<Integer> idList) {
        for (Integer id : idList) {
            // Each number becomes its decimal text, so 42 deletes the row whose id is "42".
            delete(String.valueOf(id));
        }
    }

    public void deleteAll() {
        // Removes collected rows too.
        mDb.delete("news_detail", null, null);
    }
}
