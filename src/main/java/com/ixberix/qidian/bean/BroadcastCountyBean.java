/*
 * Describes one selectable entry with an icon, a name, an id, normal and active color strings and
 * a selection flag, with Gson annotations tying fields to JSON keys. LIST_TYPE gives Gson the full
 * generic type of a ResultBean wrapping a list of these entries.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class BroadcastCountyBean implements Serializable {
    /**
     * The anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so a
     * parser can build ResultBean<List<BroadcastCountyBean>> rather than raw types.
     */
    public final static Type LIST_TYPE = new TypeToken<ResultBean<List<BroadcastCountyBean>>>() {
    }.getType();
    public final static String TABLE_NAME = "BroadcastCounty";
    @SerializedName("newsClassIcon")
    private String newsClassIcon;
    /**
     * Maps the JSON key id onto the field mId; the other annotations repeat their field names, so
     * renaming those fields keeps their keys.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("fontColor")
    private String fontColor;
    @SerializedName("newsClassName")
    private String newsClassName;
    /**
     * With no annotation, Gson uses the field names activeBgColor and activeFontColor as keys.
     */
    private String activeBgColor;
    private String activeFontColor;
    /**
     * Defaults to false; only setSelect changes it.
     */
    private boolean isSelect;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getNewsClassName() {
        return newsClassName;
    }

    public void setNewsClassName(String newsClassName) {
        this.newsClassName = newsClassName;
    }

    public String getNewsClassIcon() {
        return newsClassIcon;
    }

    public void setNewsClassIcon(String newsClassIcon) {
        this.newsClassIcon = newsClassIcon;
    }

    public String getActiveBgColor() {
        return activeBgColor;
    }

    public void setActiveBgColor(String activeBgColor) {
        this.activeBgColor = activeBgColor;
    }

    public String getActiveFontColor() {
        return activeFontColor;
    }

    public void setActiveFontColor(String activeFontColor) {
        this.activeFontColor = activeFontColor;
    }

}
