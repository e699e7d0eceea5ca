/*
 * Holds a video's rate, media URL bean, time difference and play-time string, mapped from JSON
 * keys by Gson's SerializedName.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsVRVideoBean implements Serializable {

    @SerializedName("rate")
    private String mRate;

    @SerializedName("newsVideourl")
    private MediaBean mUrl;
    @SerializedName("timedifference")
    private String mTimeDifference;
    @SerializedName("videoplaytime")
    private String mVideoPlayTime; //0:00:00


    public String getRate() {
        return mRate;
    }


    /**
     * Never returns null. When no media bean is set, it hands back a fresh empty MediaBean on each
     * call, so changes made to that object are not kept; call setUrl to store one.
     */
    public MediaBean getUrl() {
        if(mUrl == null){
            return new MediaBean();
        }
        return mUrl;
    }

    public void setUrl(MediaBean url) {
        this.mUrl = url;
    }

    public String getTimeDifference() {
        return mTimeDifference;
    }
}
