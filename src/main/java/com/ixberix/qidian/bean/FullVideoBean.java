/*
 * Describes a button with a name, a link and a video value, and nests further buttons of the same
 * type through nodeList, so instances can form a tree of any depth.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class FullVideoBean implements Serializable {

    private String buttonUrl;
    private String buttonName;
    private String buttonVideo;
    /**
     * Children use this same type, so each node may carry its own nodeList; it is left null until
     * set, so a leaf may hold null rather than an empty list.
     */
    private List<FullVideoBean> nodeList;

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonVideo() {
        return buttonVideo;
    }

    public void setButtonVideo(String buttonVideo) {
        this.buttonVideo = buttonVideo;
    }

    public List<FullVideoBean> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<FullVideoBean> nodeList) {
        this.nodeList = nodeList;
    }
}
