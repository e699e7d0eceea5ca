/*
 * Keeps one download task per video address, each tagged with the page position it was registered
 * for. Scroll events cancel tasks by position and restart those near the landing page. The tasks
 * run one at a time on a single worker thread. Each writes to a side file that is renamed into the
 * cache folder only when the download completes, and getPlayUrl and the cache checks go by that
 * final file alone.
 */
package com.ixberix.qidian.tiktok.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import net.obvitra.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Short-video preloading: each page registers its video address when bound; when scrolling stops,
 * the videos up to PRELOAD_COUNT pages around the current one download to ProxyVideoCacheManager's
 * cache folder, paused while scrolling. A fully downloaded video plays from the local file.
 */
public class PreloadManager {

    /**
     * How many pages are preloaded in the scroll direction
     */
    public static final int PRELOAD_COUNT = 2;

    /**
     * Built once from the first caller's context, and getInstance guards creation with
     * double-checked locking.
     */
    private static PreloadManager sPreloadManager;

    private final Context mContext;
    /**
     * A single daemon worker, so downloads run one after another in submission order and do not
     * keep the process alive.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-preload");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Keyed by address, so there is one task per video; LinkedHashMap iterates in registration
     * order.
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    /**
     * Cleared by pausePreload and set by resumePreload. While it is false, addPreloadTask stores
     * new tasks without starting them, and only resumePreload's range check starts them later.
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * Registers a video; downloads it at once unless preloading is paused
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        // An empty address, an already cached file or an existing task does nothing, so binding
        // the same page again queues no second download.
        if (TextUtils.isEmpty(rawUrl) || isCached(rawUrl) || mPreloadTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.start();
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            // Stops the download but leaves any finished file in the cache.
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * Scrolling: stops the downloads in the scroll direction, leaving the bandwidth to the current
     * page
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example: a forward scroll at position 5 cancels the tasks at 0 through 5 and leaves
            // 6 and up running; a reverse scroll at 5 cancels 5 and up.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Scrolling stopped: resumes the downloads within PRELOAD_COUNT pages in the scroll direction
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example with PRELOAD_COUNT 2: forward at position 5 starts the tasks at 6 and 7,
            // reverse at 5 starts 3 and 4. Tasks outside the range keep their state, and start
            // skips any that are queued, running or cached.
            boolean inRange = isReverseScroll
                    ? task.mPosition < position && task.mPosition >= position - PRELOAD_COUNT
                    : task.mPosition > position && task.mPosition <= position + PRELOAD_COUNT;
            if (inRange) {
                task.start();
            }
        }
    }

    /**
     * The local file's address when fully cached, else the address as given
     */
    public String getPlayUrl(String rawUrl) {
        if (isCached(rawUrl)) {
            // The cache file appears only through the rename at the end of a completed download,
            // so a half-written side file does not count as cached here.
            return Uri.fromFile(ProxyVideoCacheManager.getCacheFile(mContext, rawUrl)).toString();
        }
        return rawUrl;
    }

    private boolean isCached(String rawUrl) {
        return !TextUtils.isEmpty(rawUrl) && ProxyVideoCacheManager.getCacheFile(mContext, rawUrl).exists();
    }

    private class PreloadTask implements Runnable {

        private final String mRawUrl;
        private final int mPosition;
        private Future<?> mFuture;
        /**
         * Volatile because cancel sets it on the manager's calling thread while run reads it on
         * the worker.
         */
        private volatile boolean mCanceled;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void start() {
            // && binds before ||, so this returns when a download is queued or running, or the
            // file is cached. A cancelled Future counts as done, so a cancelled task can be
            // submitted again.
            if (mFuture != null && !mFuture.isDone() || isCached(mRawUrl)) {
                return;
            }
            // Reset before submitting, so a task cancelled earlier can run to the end this time.
            mCanceled = false;
            mFuture = mExecutorService.submit(this);
        }

        void cancel() {
            mCanceled = true;
            if (mFuture != null) {
                // cancel(true) keeps a queued task from starting and interrupts a running one; the
                // mCanceled check ends the copy loop before its next read.
                mFuture.cancel(true);
            }
        }

        @Override
        public void run() {
            File target = ProxyVideoCacheManager.getCacheFile(mContext, mRawUrl);
            // Writing to a side file means the target path only ever receives a complete download.
            File part = new File(target.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any status other than 200 ends the task with no file; the finally block still
                // disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    int read;
                    // Stops at end of stream or on cancel, checked before each read of up to 8192
                    // bytes.
                    while (!mCanceled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (!mCanceled) {
                    // Renamed only when the loop reached end of stream without a cancel; a
                    // cancelled copy stays as the side file and is deleted below.
                    part.renameTo(target);
                }
            } catch (Exception e) {
                // Timeouts after 10000 ms and I/O errors are only logged. The task does not retry
                // by itself, but a later start can submit it again.
                LogUtil.d("preload failed: " + mRawUrl + " " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // After a successful rename the side file's path is gone, so this removes only
                // what a failed or cancelled download left behind.
                part.delete();
            }
        }
    }
}
