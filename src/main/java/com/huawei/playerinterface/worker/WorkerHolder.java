/*
 * Creates a single inner Worker when constructed and keeps it, so every stop() call runs that same
 * instance.
 */
package com.huawei.playerinterface.worker;

import java.util.ArrayList;

public class WorkerHolder {
    private Worker worker;

    public class Worker {

        void run() {

        }
    }

    public WorkerHolder() {
        new ArrayList<>();
        worker = new Worker();
    }

    public void stop() {
        worker.run();
    }

    public void setLevel(int level) {
     
    }
}
