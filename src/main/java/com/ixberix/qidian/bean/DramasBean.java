/*
 * Holds display data for one drama entry as a serializable plain object. Each private field is
 * read and written only through its matching getter and setter, with no validation or derived
 * values, so whatever a caller stores is returned unchanged.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class DramasBean implements Serializable {

    /**
     * Kept as text rather than a number, so any arithmetic on the episode count needs the caller
     * to parse it first.
     */
    private String episodeCount;
    private String watermarkType;
    private int badgeColorType;
    private String dramaTagsStr;
    /**
     * A plain flag that defaults to false; it does not clear or guard the badge text and color
     * fields, which keep their values whatever it holds.
     */
    private boolean badgeSwitch;
    private String badgeText;
    private String badgeColor;

    public String getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(String episodeCount) {
        this.episodeCount = episodeCount;
    }

    public String getWatermarkType() {
        return watermarkType;
    }

    public void setWatermarkType(String watermarkType) {
        this.watermarkType = watermarkType;
    }

    public int getBadgeColorType() {
        return badgeColorType;
    }

    public void setBadgeColorType(int badgeColorType) {
        this.badgeColorType = badgeColorType;
    }

    public String getDramaTagsStr() {
        return dramaTagsStr;
    }

    public void setDramaTagsStr(String dramaTagsStr) {
        this.dramaTagsStr = dramaTagsStr;
    }

    public boolean isBadgeSwitch() {
        return badgeSwitch;
    }

    public void setBadgeSwitch(boolean badgeSwitch) {
        this.badgeSwitch = badgeSwitch;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }
}
