/*
 * Describes a scheduled live push: its name, start and end times, time left before the start, and
 * the push address.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A live push entry.
 */
public class PushBean implements Serializable {

    private String name;
    /**
     * Milliseconds, the same unit as endTime, so the two can be subtracted directly.
     */
    private long startTime;  // ms
    private long endTime;  // ms
    private long startRemain;  // time left until the start, <= 0 once started
    private UrlGroupBean urlGroup;

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartRemain() {
        return startRemain;
    }

    public UrlGroupBean getUrlGroup() {
        return urlGroup;
    }

    /**
     * Holds the push address one level down, so callers read it as getUrlGroup().getPushUrl().
     */
    public static class UrlGroupBean implements Serializable {

        private String pushUrl;

        public String getPushUrl() {
            return pushUrl;
        }
    }
}
