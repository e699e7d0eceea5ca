package com.ixberix.qidian.bean;

/**
 * Share request from an H5 page (JSON from the JS bridge).
 */
public class TicketEvent {
    public String title;
    public String momentTitle;
    public String url;
    public String content;
    public String imagePath;
}
