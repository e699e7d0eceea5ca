/*
 * Reads duration, frame size and a thumbnail of a video through MediaMetadataRetriever. For URLs,
 * the size is read on a worker thread and sent to a Handler.
 */
package com.ixberix.qidian.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoUtils {

    /**
     * 获得本地视频时长
     */
    public static long getLocalVideoDuration(String path) {
        // 0 is both the initial value and the result for any failure.
        long duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            // 播放时长（毫秒）
            String duration_ = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration makes parseLong throw, which the catch turns into 0; metadata
            // "273000" gives 273000 ms.
            duration = Long.parseLong(duration_);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration;
    }

    /**
     * 获得本地视频宽高
     */
    public static String[] getLocalVideoWH(String path) {
        // Holds the raw strings, such as "1280" and "720", or null for a missing key; a failing
        // setDataSource propagates to the caller.
        String wh[] = new String[2];
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        wh[0] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        wh[1] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return wh;
    }

    /**
     * 获取视频宽高
     */
    public static void getVideoWidthAndHeightAndVideoTimes(final String videoUrl, final Handler handler) {
        Log.e("ssssssss", "videoUrl:" + videoUrl);
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // The data source is opened on the calling thread with an empty header map; only the
        // metadata extraction runs on the worker thread.
        mediaMetadataRetriever.setDataSource(videoUrl, new HashMap());
        new Thread() {
            @Override
            public void run() {
                super.run();
                float width = 0f;
                float height = 0f;
                // A missing or unparsable value makes both dimensions 0, even if one of them was
                // read.
                try {
                    width = Float.parseFloat(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Float.parseFloat(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } catch (Exception e) {
                    // 读取失败时宽高都按0回传
                    width = 0f;
                    height = 0f;
                } finally {
                    try {
                        // Releasing in finally frees the retriever on success and on failure
                        // alike.
                        mediaMetadataRetriever.release();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // The message is always sent, with what 1 and obj a List<Float> of [width,
                    // height], e.g. [1280.0, 720.0] or [0.0, 0.0], and is handled on the Handler's
                    // thread.
                    List<Float> list = new ArrayList<>();
                    list.add(width);
                    list.add(height);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = list;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 取视频缩略图
     *
     * @param videoPath 视频路径
     * @return Bitmap
     */
    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        // Takes the frame returned by getFrameAtTime with no time argument; setDataSource errors
        // propagate.
        return media.getFrameAtTime();
    }
}
