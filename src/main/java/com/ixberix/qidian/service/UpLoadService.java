/*
 * Downloads a file to the app's external downloads folder on the IntentService worker thread,
 * shows progress in an ongoing notification, then installs it as an APK. onCreate posts the
 * notification and creates a main-thread Handler; download progress callbacks push one reused
 * UpdateTask onto that Handler, which redraws the progress bar. A failure shows a toast, and
 * onDestroy removes the notification.
 */
package com.ixberix.qidian.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rmt.qidiannews.R;

import java.io.File;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.ProgressListener;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.UpdateUtil;

public class UpLoadService extends IntentService {

    /**
     * The same id is used for every notify and for the cancel in onDestroy, so all updates replace
     * one notification.
     */
    private static final int NOTIFY_ID = 112;

    private RemoteViews mRemoteViews;

    private Notification mNotification;

    private NotificationManager mNotificationManager;

    private Handler mHandler;

    private UpdateTask mTask;

    public UpLoadService() {
        super("UpLoadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        File cacheDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Without usable external storage the service stops without downloading or telling the
        // user.
        if (cacheDir == null || !cacheDir.exists()) {
            return;
        }
        // The name keeps its leading slash, for example ".../app.apk" gives "/app.apk", which File
        // then joins under the cache directory.
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(cacheDir.getAbsolutePath(), fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            HttpManager.getInstance().syncDownloadFile(url, file.getAbsolutePath(), new ProgressListener() {
                @Override
                public void onProgress(final long current, final long total) {
                    // The task is built on the first callback with that callback's total, then
                    // reused, so later callbacks only update current.
                    if (mTask == null) {
                        mTask = new UpdateTask(total);
                    }
                    mTask.setCurrent(current);
                    // Progress arrives on the download thread, but the notification views are
                    // changed on the main looper.
                    mHandler.post(mTask);
                }
            });
            // Drops any progress updates still queued before installing, so none run after the
            // download has finished.
            mHandler.removeCallbacks(mTask);
            mTask = null;
            mHandler = null;
            UpdateUtil.installApk(this, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to create the file, download it or install it ends here, with only a
            // toast.
            ToastUtil.showToast(R.string.download_apk_failed);
        }
    }

    @Override
    public void onDestroy() {
        mNotificationManager.cancel(NOTIFY_ID);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.nf_download);
        mRemoteViews.setTextViewText(R.id.n_title, "起点新闻版本升级");
        // An ongoing notification cannot be swiped away by the user.
        mNotification = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContent(mRemoteViews).setOngoing(true).build();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFY_ID, mNotification);
        mHandler = new Handler(getMainLooper());
    }

    class UpdateTask implements Runnable {

        private long total;

        private long current;

        public UpdateTask(long total) {
            this.total = total;
            current = 0;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        @Override
        public void run() {
            int percent = 0;
            if (total != 0) {
                // current is a long, so the multiplication does not overflow int; for example, 512
                // of 2048 bytes gives 51200 / 2048 = 25 percent, and a total of 0 leaves the bar
                // at 0.
                percent = (int) (current * 100 / total);
            }
            mRemoteViews.setProgressBar(R.id.n_progress, 100, percent, false);
            mNotificationManager.notify(NOTIFY_ID, mNotification);
        }
    }
}
