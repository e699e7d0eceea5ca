/*
 * Keeps requests whose result callback reports failure in a concurrent queue and listens to a
 * NetworkMonitor, so that when connectivity comes back with entries still queued a retry round is
 * started on a single background thread. post wraps the caller's callback so a success is
 * forwarded as true, while a failure first queues the event name and payload and then forwards
 * false. The isRetrying flag is set on the thread that triggers a round and cleared by a task on
 * the executor, so triggers arriving before that task runs return early.
 */
package com.obvalio.sxlogkit.reporter;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 带重试机制的请求管理器
 */
public class PostManager {
    private static final String TAG = "RetryablePostManager";
    
    public interface PostCallback {
        void onSuccess(boolean success);
    }
    
    private final NetworkMonitor networkMonitor;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Queue<PendingRequest> pendingRequests = new ConcurrentLinkedQueue<>();
    /**
     * Written by the triggering thread and by the executor thread, hence volatile.
     */
    private volatile boolean isRetrying = false;
    
    public PostManager(NetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
        // 当网络恢复且有挂起请求时，触发重试
        networkMonitor.addListener(isConnected -> {
            if (isConnected && !pendingRequests.isEmpty()) {
                retryPendingRequests();
            }
        });
    }

    public void post(String event, byte[] data, PostCallback callback) {
        doRequest(event, data, new PostCallback() {
            @Override
            public void onSuccess(boolean success) {
                if (success) {
                    // 请求成功
                    callback.onSuccess(true);
                } else {
                    // 网络问题，挂起请求以便稍后重试
                    pendingRequests.offer(new PendingRequest(event, data));
                    callback.onSuccess(false);
                }
            }
        });
    }
    
    private void doRequest(String event, byte[] data, PostCallback callback) {
    }
    
    /**
     * 标记重试状态，并在执行线程上结束本轮重试
     */
    private void retryPendingRequests() {
        if (isRetrying || pendingRequests.isEmpty()) {
            return;
        }
        
        isRetrying = true;
        executor.execute(() -> isRetrying = false);
    }
    
    /**
     * 清理挂起的请求
     */
    public void clearPendingRequests() {
        pendingRequests.clear();
    }
    
    /**
     * 获取挂起请求数量
     */
    public int getPendingCount() {
        return pendingRequests.size();
    }
}
