/*
 * Weather summary item with city, temperature and its unit as text plus a nested icon object;
 * LIST_TYPE describes a ResultBean wrapping a list of these for Gson.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class WeatherNewBean implements Serializable {
    /**
     * The fields are public as well as having accessors, so direct writes bypass the setters. Java
     * serialization of a non-null newsUrlIcon also needs WeatherUrlBean to be Serializable, or
     * writeObject throws NotSerializableException.
     */
    public String newsCity;
    public String newsTemp;
    public String newsTempUnit;
    public WeatherUrlBean newsUrlIcon;
    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<WeatherNewBean>>>() {
    }.getType();

    public String getNewsCity() {
        return newsCity;
    }

    public void setNewsCity(String newsCity) {
        this.newsCity = newsCity;
    }

    public String getNewsTemp() {
        return newsTemp;
    }

    public void setNewsTemp(String newsTemp) {
        this.newsTemp = newsTemp;
    }

    public String getNewsTempUnit() {
        return newsTempUnit;
    }

    public void setNewsTempUnit(String newsTempUnit) {
        this.newsTempUnit = newsTempUnit;
    }

    public WeatherUrlBean getNewsUrlIcon() {
        return newsUrlIcon;
    }

    public void setNewsUrlIcon(WeatherUrlBean newsUrlIcon) {
        this.newsUrlIcon = newsUrlIcon;
    }
}
