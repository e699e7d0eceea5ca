/*
 * Runs use cases off the main thread and delivers their results on it. execute wraps the caller's
 * callback in a UiCallbackWrapper, then submits a task to a cached thread pool. That task installs
 * the values and the wrapper on the use case and calls run. When the use case reports through
 * getUseCaseCallback, the wrapper forwards to notifyResponse or notifyError, which post the call
 * to a main-looper Handler. One shared instance comes from getInstance.
 */
package net.obvitra.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用例执行器: 用例在线程池中执行, 结果回调切换到主线程.
 */
public class UseCaseHandler {

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static UseCaseHandler INSTANCE;

    /**
     * A cached pool starts threads on demand and reuses idle ones, so different use cases run
     * concurrently. Only runs of the same use case object are serialized, by the lock in execute.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so every callback runs on the UI thread, whichever worker thread
     * the use case reports from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    /**
     * values and callback may be null; a null callback drops the result.
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, final T values, UseCase.UseCaseCallback<R> callback) {
        // Built on the caller's thread before the task is queued, so each run carries the callback
        // given with it.
        final UiCallbackWrapper<R> wrapper = new UiCallbackWrapper<R>(callback, this);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A use case handed in again before its last run started keeps each run's own
                // values and callback: runs of one use case object take turns.
                synchronized (useCase) {
                    useCase.setRequestValues(values);
                    useCase.setUseCaseCallback(wrapper);
                    useCase.run();
                }
            }
        });
    }

    private <R extends UseCase.ResponseValue> void notifyResponse(final R response,
                                                                  final UseCase.UseCaseCallback<R> useCaseCallback) {
        // The call is posted, not invoked, so onSuccess runs on a later main-loop turn and the
        // worker thread does not wait for it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (useCaseCallback != null) {
                    useCaseCallback.onSuccess(response);
                }
            }
        });
    }

    private <R extends UseCase.ResponseValue> void notifyError(final UseCase.UseCaseCallback<R> useCaseCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (useCaseCallback != null) {
                    useCaseCallback.onError();
                }
            }
        });
    }

    /**
     * 把用例在工作线程中的回调转到主线程
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        UiCallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            mUseCaseHandler.notifyResponse(response, mCallback);
        }

        @Override
        public void onError() {
            mUseCaseHandler.notifyError(mCallback);
        }
    }
}
