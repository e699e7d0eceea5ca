/*
 * One line of a points history: the event name, its date string and the points earned as text. The
 * fields are package-private strings with no parsing.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class StoreListBean implements Serializable {
    String event;//事件名
    String dateStr;//事件时间
    String integral;//积分多少
 
    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
