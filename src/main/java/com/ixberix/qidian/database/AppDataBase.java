/*
 * Owns the app's single SQLite helper and the one NewsDetailDAO bound to its writable connection.
 * Callers reach the table through getInstances().DetailDb(), which opens the database on first
 * use.
 */
package com.ixberix.qidian.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixberix.qidian.ProjectApplication;

/**
 * The app's local database (news details kept for reading and collecting).
 */
public class AppDataBase extends SQLiteOpenHelper {

    private static final String NAME = "qidian.db";
    private static final int VERSION = 1;

    private static AppDataBase INSTANCE;
    private NewsDetailDAO mDetailDAO;

    private AppDataBase(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Synchronized, so threads racing on the first call still share one helper.
     */
    public static synchronized AppDataBase getInstances() {
        if (INSTANCE == null) {
            INSTANCE = new AppDataBase(ProjectApplication.getInstance());
        }
        return INSTANCE;
    }

    /**
     * The first call runs getWritableDatabase, which creates the file and runs onCreate when
     * needed. Later calls return the same DAO and connection.
     */
    public synchronized NewsDetailDAO DetailDb() {
        if (mDetailDAO == null) {
            mDetailDAO = new NewsDetailDAO(getWritableDatabase());
        }
        return mDetailDAO;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(NewsDetailDAO.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
