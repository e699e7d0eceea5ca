/*
 * Message for the floating player. The show flag chooses open or close. The other fields hold a
 * snapshot of the media that was playing: ids, title, stream and share URLs, pictures, playback
 * position, a radio flag and the list item. With that snapshot the receiver can rebuild the player
 * where it stopped. Every field except show is optional and is filled through setters after
 * construction.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.NewsListBean;

import java.io.Serializable;

/**
 * Shows (show = true, with what was playing) or closes (show = false) the floating player. Also
 * handed to the video screens as the "floatingEvent" extra to resume the same video.
 */
public class FloatingEvent implements Serializable {

    /**
     * Set only by the constructor and has no setter, so an event's open or close meaning cannot
     * change later.
     */
    private boolean show;
    private String source;
    private String liveId;
    private String title;
    private String url;
    private String creatTime;
    private String postCard;
    private String shareUrl;
    private String picUrl;
    /**
     * Playback position to resume from; it stays 0 unless a setter call copies it from the player.
     */
    private long currentPosition;
    /**
     * This class has no getter for radio or mNewsListBean; they are only written here.
     */
    private boolean radio;
    /**
     * Because the event is Serializable, it can be serialized only while this bean is null or is
     * itself Serializable.
     */
    private NewsListBean mNewsListBean;

    public FloatingEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getPostCard() {
        return postCard;
    }

    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    public void setmNewsListBean(NewsListBean mNewsListBean) {
        this.mNewsListBean = mNewsListBean;
    }
}
