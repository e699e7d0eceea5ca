/*
 * Keeps crash records in a single SQLite table, crashlog, through SQLiteOpenHelper. CrashHandler
 * writes one row per crash with insertCrashLog; CrashReport reads batches with getAllCrashLog and
 * removes sent rows with deleteCrashLog. Those three methods close the database before returning,
 * so the next call reopens it.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "db_crashlogs";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused; timestamp defaults to SQLite's
        // CURRENT_TIMESTAMP, UTC text in the form YYYY-MM-DD HH:MM:SS.
        db.execSQL("CREATE TABLE crashlog(id INTEGER PRIMARY KEY AUTOINCREMENT,msg TEXT,type TEXT,cur_page TEXT,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS crashlog");

        onCreate(db);
    }

    public long insertCrashLog(CrashLog crashLog) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The record's timestamp is not written, so the row gets the column default at insert
        // time. insert returns the new id, or -1 on failure.
        values.put("msg", crashLog.getMsg());
        values.put("type", crashLog.getType());
        values.put("cur_page", crashLog.getCurPage());

        long id = db.insert("crashlog", null, values);
        db.close();
        return id;
    }

    public CrashLog getCrashLog(long id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("crashlog",
                new String[]{"id", "msg", "type", "cur_page", "timestamp"},
                "id=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // Expects the id to exist; with no matching row, moveToFirst fails and the column reads
        // throw.
        if (cursor != null)
            cursor.moveToFirst();
        CrashLog crashLog = new CrashLog(cursor.getLong(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("msg")),
                cursor.getString(cursor.getColumnIndex("type")),
                cursor.getString(cursor.getColumnIndex("cur_page")),
                cursor.getString(cursor.getColumnIndex("timestamp")));
        cursor.close();
        return crashLog;
    }

    public int getCrashLogCount() {
        // Counts by loading every row and taking the cursor's size.
        String countQuery = "SELECT  * FROM crashlog";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    public List<CrashLog> getAllCrashLog() {
        List<CrashLog> crashlogs = new ArrayList<CrashLog>();

        // Newest eight entries
        String selectQuery = "SELECT  * FROM crashlog ORDER BY timestamp DESC LIMIT 8";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CrashLog crashlog = new CrashLog();
                crashlog.setId(cursor.getInt(cursor.getColumnIndex("id")));
                crashlog.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
                crashlog.setType(cursor.getString(cursor.getColumnIndex("type")));
                crashlog.setCurPage(cursor.getString(cursor.getColumnIndex("cur_page")));
                crashlog.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));

                crashlogs.add(crashlog);
            } while (cursor.moveToNext());
        }

        db.close();

        return crashlogs;
    }

    public void deleteCrashLog(long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("crashlog", "id = ?",
                new String[]{String.valueOf(id)});
        db.close();
    }
}
