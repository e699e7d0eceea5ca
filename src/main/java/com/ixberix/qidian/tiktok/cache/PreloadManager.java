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
 * 短视频预加载：列表每页绑定时登记视频地址，滑动停下后下载当前页前后 PRELOAD_COUNT 页的视频到
 * ProxyVideoCacheManager 的缓存目录，滑动中暂停。已下载完的视频播放时用本地文件。
 */
public class PreloadManager {

    /**
     * 滑动方向上预加载的页数
     */
    public static final int PRELOAD_COUNT = 2;

    private static PreloadManager sPreloadManager;

    private final Context mContext;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-preload");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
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
     * 登记一个视频，预加载没有暂停时立即开始下载
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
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
     * 滑动中：停掉滑动方向上的下载，把带宽留给当前页
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * 滑动停下：继续下载滑动方向上 PRELOAD_COUNT 页以内的视频
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            boolean inRange = isReverseScroll
                    ? task.mPosition < position && task.mPosition >= position - PRELOAD_COUNT
                    : task.mPosition > position && task.mPosition <= position + PRELOAD_COUNT;
            if (inRange) {
                task.start();
            }
        }
    }

    /**
     * 已完整缓存时返回本地文件地址，否则原样返回
     */
    public String getPlayUrl(String rawUrl) {
        if (isCached(rawUrl)) {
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
        private volatile boolean mCanceled;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void start() {
            if (mFuture != null && !mFuture.isDone() || isCached(mRawUrl)) {
                return;
            }
            mCanceled = false;
            mFuture = mExecutorService.submit(this);
        }

        void cancel() {
            mCanceled = true;
            if (mFuture != null) {
                mFuture.cancel(true);
            }
        }

        @Override
        public void run() {
            File target = ProxyVideoCacheManager.getCacheFile(mContext, mRawUrl);
            File part = new File(target.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    int read;
                    while (!mCanceled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (!mCanceled) {
                    part.renameTo(target);
                }
            } catch (Exception e) {
                LogUtil.d("preload failed: " + mRawUrl + " " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                part.delete();
            }
        }
    }
}
