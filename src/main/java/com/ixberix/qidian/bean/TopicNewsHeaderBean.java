/*
 * Holds a topic class's id and name, fixed by the constructor, plus four int counters for position
 * and paging that callers set later. Each counter is 0 until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Title row of a topic class.
 */
public class TopicNewsHeaderBean implements Serializable {

    private String id;
    private String name;
    private int topIndex;
    /**
     * Page and size are stored per header, so each topic class keeps its own paging state.
     */
    private int nowPage;
    private int nowSize;
    private int position;

    public TopicNewsHeaderBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public void setTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getNowSize() {
        return nowSize;
    }

    public void setNowSize(int nowSize) {
        this.nowSize = nowSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
