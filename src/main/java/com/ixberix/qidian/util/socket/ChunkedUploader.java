/*
 * Uploads a local file, or an in-memory byte stream, to a server in numbered parts and then asks
 * the server to join them. Each initUpload first runs the GetFileData use case to get an upload id
 * and a chunk size. On success, a new thread cuts the data into chunks of that size and runs one
 * POST per chunk on a shared four-thread pool. Each POST carries the UploadId, PartNumber and
 * ClientAppId headers. A part counts only when the server's etag equals the MD5 hex of the bytes
 * sent. Once every chunk task has ended, completeUpload posts the collected part list and reports
 * the outcome through LoadCallBack.
 */
package com.ixberix.qidian.util.socket;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.FileCoBean;
import com.ixberix.qidian.bean.FileDesBean;
import com.ixberix.qidian.bean.FileFuBean;
import com.ixberix.qidian.bean.FileNowBean;
import com.ixberix.qidian.bean.FilePartBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.mine.usecase.GetFileData;
import com.ixberix.qidian.util.VideoUtils;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds one HTTP client per instance, but the chunk size and the thread pool are static and so
 * shared by every instance. The instance fields ClientAppId and canCom are written again by each
 * initUpload call.
 */
public class ChunkedUploader {
    /**
     * Starts at 5 MiB (5,242,880 bytes), but each successful GetFileData response overwrites it
     * with the server's chunk size before any slicing, so the server value is what the chunk
     * arithmetic actually uses.
     */
    private static int CHUNK_SIZE = 5 * 1024 * 1024;
    private final OkHttpClient client;
    private final String serverUrl;
    /**
     * Only the image-style initUpload reads or clears this flag; the FileDesBean variant tracks
     * failure with its own local AtomicBoolean instead.
     */
    private boolean canCom = true;
    private LoadCallBack loadCallBack;
    /**
     * Four worker threads serve every instance, so no more than four chunk requests from all
     * uploads together are in flight at once; further chunks wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Stored by each initUpload and read by the chunk tasks and completeUpload when they build
     * requests, so the value in effect is whatever the latest call set.
     */
    private String ClientAppId = "";
    /**
     * loadError is used only when GetFileData itself fails. loadFinish gets null data with "上传失败"
     * on any chunk or completion failure, or the server's FileNowBean (with sorts set) with
     * "上传成功".
     */
    public interface LoadCallBack {
        void loadError(String errorMsg);
        void loadFinish(FileNowBean data, String msg);
    }

    public ChunkedUploader(String serverUrl) {
        // Connect timeout is 30 s and write timeout 120 s, so a single 5 MiB chunk gets up to two
        // minutes to be sent.
        this.client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();
        this.serverUrl = serverUrl;
    }

    public ChunkedUploader(String serverUrl, LoadCallBack loadCallBack) {
        // Same client setup as the one-argument constructor, plus the callback that both
        // initUpload variants and completeUpload report through.
        this.client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build();
        this.serverUrl = serverUrl;
        this.loadCallBack = loadCallBack;
    }

    /**
     * Hashes the whole array in one call and renders it as lowercase hex. The result is compared
     * with the etag the server returns for a chunk, so its format must match the server's exactly.
     */
    public static String getMD5(byte[] bytes) throws Exception {
        //比如从网络下载一个文件，只要文件下载正确，那么文件的 MD5 值就不会变化。
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(bytes);
        StringBuilder hexString = new StringBuilder(32);
        for (byte b : digest) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as "ff".
            // "%02x" pads small values, for example 10 becomes "0a", which keeps the result at
            // exactly 32 characters.
            hexString.append(String.format("%02x", b & 0xFF));
        }
        return hexString.toString();
    }

    //按服务端返回的分片大小切分文件，线程池并发上传各分片，失败的分片会重试

    /**
     * @param filedes 待上传文件描述（视频或图片）
     * @param pathList 本地文件路径
     * @param fileSize 文件大小
     * @param sorts 排序序号，随上传结果回传
     * @param ClientAppId 请求头 ClientAppId
     */
    public synchronized void initUpload(FileDesBean filedes, String pathList, long fileSize, int sorts, String ClientAppId) throws Exception {
        // Reset for each call, although this overload never reads it afterwards.
        canCom = true;
        File file = filedes.getFile();
        // Type 2 is sent to GetFileData as "video" and every other type as "image".
        String fileName = filedes.getType() == 2 ? "video" : "image";
        this.ClientAppId = ClientAppId;
        if(TextUtils.equals(fileName, "video")){
            // The measured width and height are only logged here; they are not passed on to the
            // upload.
            String[] localVideoWH = VideoUtils.getLocalVideoWH(pathList);
            LogUtil.d("width = " + localVideoWH[0] + "---height = "+ localVideoWH[1]);
        }
        // The lock taken by this synchronized method covers only this setup and the scheduling of
        // the use case. The upload itself runs later on the thread started in onSuccess, after
        // this method has returned.
        GetFileData getFileData = new GetFileData(pathList, fileSize, fileName, ClientAppId);
        UseCaseHandler.getInstance().execute(getFileData, new GetFileData.RequestValues(), new UseCase.UseCaseCallback<GetFileData.ResponseValues>() {
            @Override
            public void onSuccess(GetFileData.ResponseValues response) {
                // A separate thread is started because latch.await below blocks until every chunk
                // finishes; running that wait on the callback's thread would hold it for the whole
                // upload.
                new Thread(() -> {
                    try{
                        //先返回uploadID---之后再分包
                        FileFuBean fileBean = response.getBean();
                        // The server's chunk size replaces the static value before the count is
                        // computed. For example, a 12 MiB file with 5 MiB chunks gives ceil(2.4) =
                        // 3 chunks.
                        CHUNK_SIZE = fileBean.getChunkSize();
                        long totalSize = file.length();
                        // With an empty file totalChunks is 0, the latch starts at zero, the await
                        // returns at once, and completeUpload is called with an empty part list.
                        int totalChunks = (int) Math.ceil((double) totalSize / CHUNK_SIZE);
                        FileCoBean uploadId = new FileCoBean();
                        ArrayList<FilePartBean> partBeans = new ArrayList<>();
                        uploadId.setParts(partBeans);
                        uploadId.setUploadId(fileBean.getUploadId());
                        // 分片完成计数与错误标记
                        CountDownLatch latch = new CountDownLatch(totalChunks);
                        AtomicBoolean hasError = new AtomicBoolean(false);
                        // 复用RandomAccessFile对象
                        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                            for (int i = 0; i < totalChunks; i++) {
                                final int currentChunk = i;
                                // 使用线程池提交任务
                                executor.submit(() -> {
                                    try {
                                        // 读取分块
                                        long start = (long) currentChunk * CHUNK_SIZE;
                                        // Only the last chunk is shorter. For the 12 MiB example,
                                        // chunk 2 gets 12 − 10 = 2 MiB, and chunks 0 and 1 get the
                                        // full 5 MiB.
                                        byte[] buffer = new byte[currentChunk == totalChunks - 1
                                            ? (int) (totalSize - start)
                                            : CHUNK_SIZE];
                                        // All tasks share one RandomAccessFile and its single file
                                        // pointer, so seek and readFully must run together under
                                        // one lock; otherwise another task could move the pointer
                                        // between them.
                                        synchronized (raf) { // 同步文件访问
                                            raf.seek(start);
                                            raf.readFully(buffer);
                                        }
                                        // 构建请求并同步执行
                                        final RequestBody requestBody = RequestBody.create(
                                            MediaType.parse("application/octet-stream"), buffer);
                                        // PartNumber is 1-based, so chunk 0 is sent as part 1.
                                        // ClientAppId is read from the field at the moment the
                                        // request is built.
                                        Request request = new Request.Builder()
                                            .url(serverUrl)
                                            .addHeader("UploadId", fileBean.getUploadId())
                                            .addHeader("PartNumber", (currentChunk + 1) + "")
                                            .addHeader("ClientAppId", ChunkedUploader.this.ClientAppId)
                                            .post(requestBody)
                                            .build();

                                        // 重试机制
                                        boolean success = false;
                                        int retry = 0;
                                        // Up to three attempts per chunk. An attempt succeeds only
                                        // on a 2xx status, a success flag in the body, and an etag
                                        // equal to the MD5 of this chunk's bytes.
                                        while (retry < 3 && !success) {
                                            try (Response chunkResponse = client.newCall(request).execute()) {
                                                // The body is read before the status check so the
                                                // text can be logged on failure too.
                                                String json = chunkResponse.body().string();
                                                if (!chunkResponse.isSuccessful()) {
                                                    LogUtil.d("分片上传失败==" + json);
                                                } else {
                                                    // If the body does not parse, or data or etag is
                                                    // missing, the exception falls into the catch below
                                                    // and the attempt counts as failed.
                                                    ResultBean<FilePartBean> bean = Json2ObjUtil.json2Obj(json, new TypeToken<ResultBean<FilePartBean>>() {}.getType());
                                                    LogUtil.d("md5 = " + bean.getData().getEtag() + "--"+bean.getData().getEtag().length() + "--"+ getMD5(buffer)+"---"+getMD5(buffer).length());
                                                    if(!bean.isSuccess() ||!TextUtils.equals(bean.getData().getEtag(), getMD5(buffer))){
                                                        LogUtil.d("分片上传失败 ==" + json);
                                                    } else {
                                                        FilePartBean partBean = new FilePartBean();
                                                        partBean.setPartNumber(currentChunk + 1);
                                                        partBean.setEtag(bean.getData().getEtag());
                                                        // Parts are appended in the order chunks finish, not
                                                        // in part-number order, so the list sent to
                                                        // completeUpload can be out of sequence; each entry
                                                        // carries its own part number.
                                                        synchronized (partBeans) {
                                                            partBeans.add(partBean);
                                                            success = true;
                                                        }
                                                        LogUtil.d("分片上传成功 ==" + json);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LogUtil.e("分片上传异常 " + e.getLocalizedMessage());
                                            }
                                            // 失败后按重试次数递增等待
                                            if (!success && ++retry < 3) {
                                                // Waits grow with the attempt count. After attempt 1
                                                // fails retry is 1 and the wait is 1 s; after
                                                // attempt 2 the wait is 2 s; after attempt 3 retry
                                                // reaches 3 and the loop ends without sleeping.
                                                Thread.sleep(retry * 1000);
                                            }
                                        }
                                        if (!success) {
                                            // One failed chunk marks the whole upload as failed,
                                            // but the other chunks still run to their own end.
                                            hasError.set(true);
                                            LogUtil.e("分片上传失败: " + currentChunk);
                                        }
                                    } catch (Exception e) {
                                        // This catches failures outside the retry loop, such as a
                                        // read error or an interrupted sleep, so the chunk counts
                                        // as failed instead of being lost silently.
                                        hasError.set(true);
                                        LogUtil.e("分片处理异常");
                                    } finally {
                                        // Counting down in finally makes sure every task, whether
                                        // it succeeds or fails, releases the latch once; without
                                        // it the await would block forever.
                                        latch.countDown();
                                    }
                                });
                            }
                            // 等待所有分片完成
                            latch.await();
                            // 合并处理
                            if (hasError.get()) {
                                // This is reached only after every chunk task has counted down.
                                // Any failed chunk reports failure and skips the join request.
                                loadCallBack.loadFinish(null, "上传失败");
                            } else {
                                completeUpload(uploadId, sorts);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("文件上传异常");
                        // Covers failures on the upload thread itself, such as opening the file or
                        // an interrupted await.
                        loadCallBack.loadFinish(null, "上传失败");
                    }
                }).start();
            }

            @Override
            public void onError() {
                // Reported when the GetFileData use case fails, before any chunk is sent.
                loadCallBack.loadError("视频文件过大，初始化失败");
            }
        });
    }

    //图片类型上传
    public synchronized void initUpload(File file, String filepath, ByteArrayOutputStream byteArrayOutputStream, long fileSize, int sorts, String ClientAppId) throws Exception {
        // Reset at the start of each call, because chunk tasks can only clear it and the check
        // after all futures reads it.
        canCom = true;
        this.ClientAppId = ClientAppId;
        GetFileData getFileData = new GetFileData(filepath, fileSize, "image", ClientAppId);
        UseCaseHandler.getInstance().execute(getFileData, new GetFileData.RequestValues(), new UseCase.UseCaseCallback<GetFileData.ResponseValues>() {
            @Override
            public void onSuccess(GetFileData.ResponseValues response) {
                // 分片任务结果
                List<Future<Boolean>> futures = new ArrayList<>();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //先返回uploadID---之后再分包
                        FileFuBean fileBean = response.getBean();
                        LogUtil.d("fileBean = " + fileBean.getUploadId() + "---" + fileBean.getChunkSize()+ "----"+sorts);
                        // As in the other overload, the server's chunk size replaces the shared
                        // static value before slicing.
                        CHUNK_SIZE = fileBean.getChunkSize();

                        //判断输入的是文件还是流
                        long totalSize;
                        if(file != null) {
                            totalSize = file.length();
                        }else{
                            // 字节流的总大小
                            totalSize = byteArrayOutputStream.toByteArray().length;
                        }
                        // Used only by the file branch; the stream branch steps through offsets
                        // directly instead.
                        int totalChunks = (int) Math.ceil((double) totalSize / CHUNK_SIZE);
                        List<Response> successQueue = new ArrayList<>();
                        FileCoBean uploadId = new FileCoBean();
                        List<FilePartBean> partBeans = new ArrayList<>();
                        uploadId.setParts(partBeans);
                        uploadId.setUploadId(fileBean.getUploadId());
                        if(file == null){
                            int partNumber = 0;
                            // Steps through the stream in chunk-size strides. A 7 MiB stream with
                            // 5 MiB chunks gives the ranges [0, 5 MiB) and [5 MiB, 7 MiB).
                            for (int i = 0; i < totalSize; i += CHUNK_SIZE) {
                                // 读取分块
                                //计算当前块的结束位置
                                int endIndex = (int)Math.min(CHUNK_SIZE + i, totalSize);
                                // toByteArray returns a fresh copy of the stream's contents each
                                // time it is called, and copyOfRange then takes the slice for this
                                // part.
                                byte[] buffer = Arrays.copyOfRange(byteArrayOutputStream.toByteArray(), i, endIndex);
                                // 构建请求并同步执行
                                final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), buffer);
                                // Incremented before the request is built, so the first part is
                                // sent as 1.
                                partNumber++;
                                Request request = new Request.Builder()
                                    .url(serverUrl)
                                    .addHeader("UploadId", fileBean.getUploadId())
                                    .addHeader("PartNumber", partNumber+"")
                                    .addHeader("ClientAppId", ChunkedUploader.this.ClientAppId+"")
                                    .post(requestBody)
                                    .build();
                                // Created before submission so the task only has to set the etag
                                // when the upload is accepted.
                                FilePartBean partBean = new FilePartBean();
                                partBean.setPartNumber(partNumber);
                                // 使用 submit 提交任务到线程池
                                Future<Boolean> future = executor.submit(() -> {
                                    // An exception thrown by execute or by parsing escapes the
                                    // task, and future.get below turns it into an
                                    // ExecutionException that clears canCom.
                                    try (Response chunkResponse = client.newCall(request).execute()) {
                                        boolean uploaded = false;
                                        if (chunkResponse.isSuccessful()) {
                                            String json = chunkResponse.body().string();
                                            ResultBean<FilePartBean> bean = Json2ObjUtil.json2Obj(json, new TypeToken<ResultBean<FilePartBean>>(){}.getType());
                                            // A part is accepted only if the body reports success
                                            // and the returned etag equals the MD5 of the bytes
                                            // sent.
                                            if(bean.isSuccess() && TextUtils.equals(bean.getData().getEtag(), getMD5(buffer))){
                                                LogUtil.d("message = " + json);
                                                try {
                                                    partBean.setEtag(getMD5(buffer));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                synchronized (partBeans) {
                                                    partBeans.add(partBean);
                                                }
                                                LogUtil.d("分片上传成功 ==" + chunkResponse.body().toString());
                                                synchronized (successQueue) {
                                                    successQueue.add(chunkResponse);
                                                }
                                                uploaded = true;
                                            }
                                        }
                                        // One immediate second attempt, with no delay. When it
                                        // fails, canCom is cleared and completion is skipped.
                                        if (!uploaded) {
                                            // One more attempt is made right away with the same
                                            // request; there is no wait between the two tries.
                                            LogUtil.d("这次分片提交失败，正在重试..");
                                            try (Response retryResponse = client.newCall(request).execute()){
                                                if (retryResponse.isSuccessful()) {
                                                    String json = retryResponse.body().string();
                                                    ResultBean<FilePartBean> bean = Json2ObjUtil.json2Obj(json, new TypeToken<ResultBean<FilePartBean>>(){}.getType());
                                                    if(bean.isSuccess() && TextUtils.equals(bean.getData().getEtag(), getMD5(buffer))){
                                                        LogUtil.d("message = " + json);
                                                        try {
                                                            partBean.setEtag(getMD5(buffer));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        synchronized (partBeans) {
                                                            partBeans.add(partBean);
                                                        }
                                                        LogUtil.d("分片上传成功 ==" + chunkResponse.body().toString());
                                                        synchronized (successQueue) {
                                                            successQueue.add(chunkResponse);
                                                        }
                                                    } else {
                                                        LogUtil.d("这次分片二次提交失败，请稍后再试..");
                                                        // A failed second attempt does not throw; it only
                                                        // clears canCom so that completion is skipped after
                                                        // all tasks end.
                                                        canCom = false;
                                                    }
                                                } else {
                                                    canCom = false;
                                                }
                                            }
                                        }
                                    }
                                    // Every task that does not throw returns true, so the future's
                                    // value carries no result; failures show up only through
                                    // canCom or an exception.
                                    return true;
                                });
                                futures.add(future);
                            }
                        }else{
                            try {
                                // 复用RandomAccessFile对象
                                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                                    // Each chunk is read here on the upload thread before its task
                                    // is submitted, so the tasks never touch raf and no lock is
                                    // needed around seek and read.
                                    for (int i = 0; i < totalChunks; i++) {
                                        final int currentChunk = i;
                                        // 读取分块
                                        long start = (long) currentChunk * CHUNK_SIZE;
                                        // Same sizing as the other overload: full chunks, with the
                                        // remainder in the last one.
                                        byte[] buffer = new byte[currentChunk == totalChunks - 1 ? (int) (totalSize - start) : CHUNK_SIZE];
                                        raf.seek(start);
                                        raf.readFully(buffer);
                                        final RequestBody requestBody = RequestBody.create(
                                            MediaType.parse("application/octet-stream"), buffer);
                                        // Captured as a final local so each task sends its own
                                        // 1-based part number.
                                        final int partNumber = currentChunk + 1;
                                        Request request = new Request.Builder()
                                            .url(serverUrl)
                                            .addHeader("UploadId", fileBean.getUploadId())
                                            .addHeader("PartNumber", partNumber+"")
                                            .addHeader("ClientAppId", ChunkedUploader.this.ClientAppId+"")
                                            .post(requestBody)
                                            .build();
                                        FilePartBean partBean = new FilePartBean();
                                        partBean.setPartNumber(partNumber);
                                        // 使用 submit 提交任务到线程池
                                        Future<Boolean> future = executor.submit(() -> {
                                            // Same two-try flow as the stream branch, using the
                                            // buffer that was already read for this chunk.
                                            try (Response chunkResponse = client.newCall(request).execute()) {
                                                boolean uploaded = false;
                                                if (chunkResponse.isSuccessful()) {
                                                    String json = chunkResponse.body().string();
                                                    ResultBean<FilePartBean> bean = Json2ObjUtil.json2Obj(json, new TypeToken<ResultBean<FilePartBean>>(){}.getType());
                                                    if(bean.isSuccess() && TextUtils.equals(bean.getData().getEtag(), getMD5(buffer))){
                                                        LogUtil.d("message = " + json);
                                                        try {
                                                            partBean.setEtag(getMD5(buffer));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        synchronized (partBeans) {
                                                            partBeans.add(partBean);
                                                        }
                                                        LogUtil.d("分片上传成功 ==" + chunkResponse.body().toString());
                                                        synchronized (successQueue) {
                                                            successQueue.add(chunkResponse);
                                                        }
                                                        uploaded = true;
                                                    }
                                                }
                                                if (!uploaded) {
                                                    LogUtil.d("这次分片提交失败，正在重试..");
                                                    // 重试机制
                                                    try (Response retryResponse = client.newCall(request).execute()){
                                                        if (retryResponse.isSuccessful()) {
                                                            String json = retryResponse.body().string();
                                                            ResultBean<FilePartBean> bean2 = Json2ObjUtil.json2Obj(json, new TypeToken<ResultBean<FilePartBean>>(){}.getType());
                                                            // This logs the retry's etag next to the local MD5
                                                            // only when the first response had a non-2xx status.
                                                            if (!chunkResponse.isSuccessful()) {
                                                                LogUtil.d("etag 分片上传 = " + bean2.getData().getEtag() + "----"+getMD5(buffer));
                                                            }
                                                            if(bean2.isSuccess() && TextUtils.equals(bean2.getData().getEtag(), getMD5(buffer))){
                                                                LogUtil.d("message = " + json);
                                                                try {
                                                                    partBean.setEtag(getMD5(buffer));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                synchronized (partBeans) {
                                                                    partBeans.add(partBean);
                                                                }
                                                                LogUtil.d("分片上传成功 ==" + chunkResponse.body().toString());
                                                                synchronized (successQueue) {
                                                                    successQueue.add(chunkResponse);
                                                                }
                                                            } else {
                                                                LogUtil.d("这次分片二次提交失败，请稍后再试..");
                                                                // Clears canCom as in the stream branch, which leads
                                                                // to the failure callback once every future has been
                                                                // waited on.
                                                                canCom = false;
                                                            }
                                                        } else {
                                                            canCom = false;
                                                        }
                                                    }
                                                }
                                            }
                                            return true;
                                        });
                                        futures.add(future);
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                // A read failure stops submitting further chunks. Tasks already
                                // submitted are still waited on below.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // **使用完后等待所有线程完毕, 等待所有分片上传完成, future.get() 会阻塞直到线程完成**
                        for (Future<Boolean> future : futures) {
                            try {
                                // Blocks until each task ends, in submission order. Because all
                                // futures are waited on here, every task has finished before
                                // canCom is checked below.
                                future.get();
                                LogUtil.d("线程执行完成..");
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                                // An exception inside a task, or an interrupted wait, counts as a
                                // failed upload.
                                canCom = false;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                canCom = false;
                            }
                        }
                        // Join the parts only if no chunk cleared canCom; otherwise report failure
                        // through the callback.
                        if(canCom) {
                            completeUpload(uploadId, sorts);
                        }else {
                            LogUtil.d("有分片上传失败，请稍后重试...");
                            loadCallBack.loadFinish(null, "上传失败");
                        }
                    }
                }).start();
            }

            @Override
            public void onError() {
                // Reported when the GetFileData use case fails for this overload, before any chunk
                // is sent.
                loadCallBack.loadError("文件过大，上传失败");
            }
        });
    }

    /**
     * 合并分片
     */
    private void completeUpload(FileCoBean uploadId, int sorts) {
        // Serializes the upload id and the collected part list (part number plus etag) as the JSON
        // body of the join request.
        String json = Json2ObjUtil.obj2Json(uploadId);
        LogUtil.d("json params:" + json);
        Request.Builder builder = new Request.Builder();
        RequestBody body = RequestBody.create(HttpManager.JSON, json);
        // Sent to the fixed completion URL rather than serverUrl, with the same ClientAppId header
        // that the chunks carried.
        Request request = builder.url(CNWestUrl.UPLOAD_COMPLETE).addHeader("ClientAppId", ClientAppId).post(body).build();
        // Runs synchronously on the upload thread that called it, so the callback fires on that
        // background thread.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                LogUtil.d("reponse = " + response.body().string());
                // A non-2xx status reports failure with null data after logging the body.
                loadCallBack.loadFinish(null, "上传失败");
            } else {
                String json2 = response.body().string();
                LogUtil.d("json = " + json2+ "---"+ sorts);
                ResultBean<FileNowBean> bean = Json2ObjUtil.json2Obj(json2, new TypeToken<ResultBean<FileNowBean>>(){}.getType());
                FileNowBean data = bean.getData();
                // The caller's sort index is copied onto the server's result so the caller can
                // match the finished upload to its request.
                data.setSorts(sorts);
                loadCallBack.loadFinish(data, "上传成功");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network or read errors during the join request are reported the same way as a
            // rejected response.
            loadCallBack.loadFinish(null, "上传失败");
        }
    }

    public static void main(String[] args) {
    }
}
