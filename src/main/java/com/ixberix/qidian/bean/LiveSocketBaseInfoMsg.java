/*
 * Wraps one data object holding view and like counts as text, an int live status and the stream
 * media. Only the media resolution can be changed after the object is built.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A "baseinfo" message of the live socket (also the live part of a news detail).
 */
public class LiveSocketBaseInfoMsg implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * view and like are Strings, so they can be shown as received but need parsing before any
         * arithmetic.
         */
        private String view;
        private String like;
        private int status;  // 0 not started, 1 live, 2 ended, -1 interrupted
        private MediaBean media;

        public String getView() {
            return view;
        }

        public String getLike() {
            return like;
        }

        public int getStatus() {
            return status;
        }

        public MediaBean getMedia() {
            return media;
        }
    }

    /**
     * This nested type is separate from the top-level MediaBean in this package; outside the class
     * it is reached as LiveSocketBaseInfoMsg.MediaBean.
     */
    public static class MediaBean implements Serializable {

        private String url;
        private String resolution;
        private String dar;
        private long duration;

        public String getUrl() {
            return url;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getDar() {
            return dar;
        }

        public long getDuration() {
            return duration;
        }
    }
}
