/*
 * Holds one radio program's name with its start and end times, all kept as strings with no parsing
 * and no order check between start and end.
 */
package com.ixberix.qidian.bean;

public class RadioProgramBean {
    
    private String ramStart;
    private String ramEnd;
    private String ramName;

    public String getRamStart() {
        return ramStart;
    }

    public void setRamStart(String ramStart) {
        this.ramStart = ramStart;
    }

    public String getRamEnd() {
        return ramEnd;
    }

    public void setRamEnd(String ramEnd) {
        this.ramEnd = ramEnd;
    }

    public String getRamName() {
        return ramName;
    }

    public void setRamName(String ramName) {
        this.ramName = ramName;
    }
}
