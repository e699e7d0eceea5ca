/*
 * Builds a message for the live socket: an event name fixed by the constructor and an optional
 * payload with the client's OS, version, IP and network. The payload fields have only setters, so
 * this class writes them but never reads them back.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A message sent to the live socket.
 */
public class OnLiveSendBean implements Serializable {

    private String event;
    private DataBean data;

    public OnLiveSendBean(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Until this is called, data stays null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String os;
        private String toutiaoVer;
        private String ip;
        private String network;

        public void setOs(String os) {
            this.os = os;
        }

        public void setToutiaoVer(String toutiaoVer) {
            this.toutiaoVer = toutiaoVer;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setNetwork(String network) {
            this.network = network;
        }
    }
}
