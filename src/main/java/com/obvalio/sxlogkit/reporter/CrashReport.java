/*
 * Sends stored crash records and then removes them. report opens DatabaseHelper and takes up to
 * eight of the newest rows. It passes each row's text, type and page to Other.FormException, then
 * deletes that row.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class CrashReport {

    private static final String TAG = "CrashReport";

    public Context mContext;
    public String group;
    public String url;
    public DatabaseHelper db;
    public Other mOther;

    public CrashReport(Context con, String group, String url) {
        this.mContext = con;
        this.group = group;
        this.url = url;
    }

    public void report() {
        db = new DatabaseHelper(mContext);
        Log.i(TAG, "crashlogCount: " + db.getCrashLogCount());
        List<CrashLog> crashlogs = db.getAllCrashLog();
        for (int i = 0; i < crashlogs.size(); i++) {
            CrashLog crashLog = crashlogs.get(i);
            long id = crashLog.getId();
            String msg = crashLog.getMsg();
            String type = crashLog.getType();
            String cur_page = crashLog.getCurPage();
            Log.i(TAG, "id: " + crashLog.getId() + " msg: " + crashLog.getMsg() + " type: " + crashLog.getType() + " cur_page: " + crashLog.getCurPage() + " timestamp: " + crashLog.getTimestamp());
            new Other(mContext, group, url).FormException(msg, type, cur_page);
            // Deletion follows the call, so if FormException throws, the loop stops and this row
            // and later ones stay for the next report.
            db.deleteCrashLog(id);
        }
    }
}
