/*
 * Downloads a video over HTTP with OkHttp in one of two ways: to a File in a given directory with
 * percentage progress, or into the shared Downloads collection through MediaStore. Each method
 * queues an asynchronous call and returns at once. The outcome is reported only through
 * DownloadListener, from OkHttp's background thread rather than the caller's thread. The File path
 * streams the body in 8 KB chunks and deletes the partial file on a write error. The MediaStore
 * path inserts a pending entry, streams into it, and then clears the pending flag.
 */
package com.ixberix.qidian.util.video;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDownloader {
    /**
     * Callbacks shared by both download methods. They run on OkHttp's background thread, so any UI
     * work in an implementation has to be posted to the main thread.
     */
    public interface DownloadListener {
        void onSuccess(File file); // 下载成功
        void onFailure(Exception e); // 下载失败
        void onProgress(int progress); // 下载进度
    }

    /**
     * A new OkHttpClient is built for each call. The result arrives later through listener, never
     * as a return value.
     */
    public static void download(String videoUrl, String fileName, File saveDir, DownloadListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(videoUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is reported before any file is opened, so no empty file is
                // created in saveDir.
                if (!response.isSuccessful()) {
                    listener.onFailure(new IOException("Unexpected code " + response));
                    return;
                }

                // contentLength() is -1 when the length is unknown. The totalBytes check below then
                // skips progress, but the download still completes.
                long totalBytes = response.body().contentLength();
                // FileOutputStream opens without append, so an existing file with the same name in
                // saveDir is overwritten.
                File file = new File(saveDir, fileName);

                try (InputStream input = response.body().byteStream();
                     FileOutputStream output = new FileOutputStream(file)) {

                    byte[] buffer = new byte[8192];
                    long bytesRead = 0;
                    int read;

                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        bytesRead += read;
                        if (totalBytes > 0) {
                            // Multiplying before dividing keeps whole-percent precision, and
                            // bytesRead is a long so 100 * bytesRead cannot overflow on large
                            // files. Example: 2,500 of 10,000 bytes read gives 100 * 2500 / 10000
                            // = 25.
                            int progress = (int) (100 * bytesRead / totalBytes);
                            listener.onProgress(progress); // 回调进度
                        }
                    }

                    output.flush();
                } catch (IOException e) {
                    // By the time this catch runs, try-with-resources has already closed both
                    // streams, so the truncated file can be deleted.
                    file.delete();
                    listener.onFailure(e);
                    return;
                }

                // Reached only after the streams are closed, so the file is complete when the
                // listener gets it.
                listener.onSuccess(file); // 成功回调
            }
        });
    }

    /**
     * MediaStore.Downloads and VOLUME_EXTERNAL_PRIMARY exist from Android 10 (API 29). The MIME
     * type is fixed to video/mp4 whatever the server sends, and the success callback receives no
     * File.
     */
    public static void saveToPublicDownloads(Context context, String videoUrl, String displayName, VideoDownloader.DownloadListener listener) {
        // 1. 通过OkHttp下载视频
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(videoUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!response.isSuccessful()){
                    listener.onFailure(new Exception());
                    return;
                }

                // 2. 设置元数据（文件名、类型等）
                ContentValues values = new ContentValues();

                values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
                values.put(MediaStore.Downloads.MIME_TYPE, "video/mp4");
                // While is_pending is 1 the entry stays hidden from other apps; the update after
                // the write sets it back to 0 once the bytes are written.
                values.put(MediaStore.Downloads.IS_PENDING, 1); // 标记为待写入
                // Inserting into this collection returns the content Uri of the new row, which the
                // output stream and the later update both use.
                Uri collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                // 3. 获取存储Uri
                Uri uri = context.getContentResolver().insert(collection, values);
                if (uri == null) return;

                // 4. 写入文件数据
                try (OutputStream os = context.getContentResolver().openOutputStream(uri);
                     InputStream is = response.body().byteStream()) {

                    byte[] buffer = new byte[8 * 1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                } catch (IOException e) {
                    // Removes the half-written pending row so that no incomplete entry stays in
                    // Downloads.
                    context.getContentResolver().delete(uri, null, null);
                    listener.onFailure(e);
                    return;
                }

                // 5. 标记文件可见
                values.clear();
                // The values are cleared first so the update changes only the pending flag; the
                // display name and type keep their inserted values.
                values.put(MediaStore.Downloads.IS_PENDING, 0);
                listener.onSuccess(null);
                context.getContentResolver().update(uri, values, null, null);
            }
        });

    }
}
