/*
 * Holds a light and a dark AllTheme plus a hotSearch string, reachable both as public fields and
 * through accessors. LIST_TYPE gives Gson the full ResultBean<List<ThemeBean>> type, so a response
 * parsed with it yields ThemeBean elements instead of maps.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ThemeBean implements Serializable {

    public final static Type LIST_TYPE = new TypeToken<ResultBean<List<ThemeBean>>>() {
    }.getType();

    public String hotSearch;

    public AllTheme getLight() {
        return light;
    }

    public void setLight(AllTheme light) {
        this.light = light;
    }

    public AllTheme light;


    public AllTheme getDark() {
        return dark;
    }

    public void setDark(AllTheme dark) {
        this.dark = dark;
    }

    public AllTheme dark;

    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }
}
