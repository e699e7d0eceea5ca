/*
 * One day in a week strip, with an id, day and week labels, and an active flag that is the only
 * field callers can change.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class VideoWeekBean implements Serializable {

    private int id;
    private String day;
    private String week;
    private int active;  // 1 = the selected day

    public int getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public int getActive() {
        return active;
    }

    /**
     * Moving the selection means rewriting active on each day entry involved, since no other field
     * can be changed.
     */
    public void setActive(int active) {
        this.active = active;
    }
}
