/*
 * Mutable holder for one crash record: numeric id, message, crash type, the page current at the
 * time, and the timestamp as text. Build it with the five-argument constructor, or with the empty
 * one followed by the setters; nothing is checked, so any string field may stay null.
 */
package com.obvalio.sxlogkit.reporter;

/**
 * One stored crash, a row of DatabaseHelper's crashlog table.
 */
public class CrashLog {
    private long id;
    private String msg;
    private String type;
    private String curPage;
    /**
     * Kept as a String, so sorting or comparing times depends on the text format the writer used.
     */
    private String timestamp;

    public CrashLog() {
    }

    public CrashLog(long id, String msg, String type, String curPage, String timestamp) {
        this.id = id;
        this.msg = msg;
        this.type = type;
        this.curPage = curPage;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
