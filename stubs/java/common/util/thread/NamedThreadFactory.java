// Stand-in for the Huawei player SDK's thread helper (common.util.thread, not served): threads named
// from a pattern. Own code, written from its callers.
package common.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String namePattern;
    private final int priority;
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    /**
     * namePattern takes the thread's number, e.g. "CameraRotation-%d" gives "CameraRotation-0".
     */
    public NamedThreadFactory(String namePattern, int priority, boolean daemon) {
        this.namePattern = namePattern;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, String.format(namePattern, count.getAndIncrement()));
        thread.setPriority(priority);
        thread.setDaemon(daemon);
        return thread;
    }
}
