/*
 * Holds a collect count as a string, so callers parse it before doing any arithmetic.
 */
package com.ixberix.qidian.bean;

public class NewsCollectBean {
    private String collectNum;

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

}
