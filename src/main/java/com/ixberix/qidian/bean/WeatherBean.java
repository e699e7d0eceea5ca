/*
 * Mutable record of one weather report whose values, including temperatures and humidity, are all
 * held as String. Every value is null until its setter runs, and each getter returns the stored
 * reference unchanged. Callers must therefore handle null and parse any numbers themselves.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes it, and instances serialized before the
 * change then fail to read back with InvalidClassException.
 */
public class WeatherBean implements Serializable {
    private String weaWeaid;
    /**
     * The two background picture fields are independent: nothing here falls back from
     * weaBackPicurl to weaBackPicurlDefault, so a caller that wants a fallback must choose between
     * them itself.
     */
    private String weaBackPicurl;
    private String weaBackPicurlDefault;
    private String weaDate;
    private String weaWeek;
    private String weaCityname;
    /**
     * Temperatures are kept as strings, so any unit or sign text in the source value passes
     * through untouched, and comparisons must parse the text first.
     */
    private String weaTemperature;
    /**
     * The underscore in this name and the next carries into the accessor names
     * getWeaTemperature_high and getWeaTemperature_low. Renaming only the field keeps callers
     * compiling, but any reflection-based mapping keyed on the field name changes.
     */
    private String weaTemperature_high;
    private String weaTemperature_low;
    private String weaTemperatureCurr;
    private String weaHumidity;
    private String weaWeather;
    private String weaWeatherCurr;
    private String weaIcon;
    private String aqi;
    private String weaWind;
    private String weaWinp;

    public String getWeaWeaid() {
        return weaWeaid;
    }

    public void setWeaWeaid(String weaWeaid) {
        this.weaWeaid = weaWeaid;
    }

    public String getWeaBackPicurl() {
        return weaBackPicurl;
    }

    public void setWeaBackPicurl(String weaBackPicurl) {
        this.weaBackPicurl = weaBackPicurl;
    }

    public String getWeaBackPicurlDefault() {
        return weaBackPicurlDefault;
    }

    public void setWeaBackPicurlDefault(String weaBackPicurlDefault) {
        this.weaBackPicurlDefault = weaBackPicurlDefault;
    }

    public String getWeaDate() {
        return weaDate;
    }

    public void setWeaDate(String weaDate) {
        this.weaDate = weaDate;
    }

    public String getWeaWeek() {
        return weaWeek;
    }

    public void setWeaWeek(String weaWeek) {
        this.weaWeek = weaWeek;
    }

    public String getWeaCityname() {
        return weaCityname;
    }

    public void setWeaCityname(String weaCityname) {
        this.weaCityname = weaCityname;
    }

    public String getWeaTemperature() {
        return weaTemperature;
    }

    public void setWeaTemperature(String weaTemperature) {
        this.weaTemperature = weaTemperature;
    }

    public String getWeaTemperature_high() {
        return weaTemperature_high;
    }

    public void setWeaTemperature_high(String weaTemperature_high) {
        this.weaTemperature_high = weaTemperature_high;
    }

    public String getWeaTemperature_low() {
        return weaTemperature_low;
    }

    public void setWeaTemperature_low(String weaTemperature_low) {
        this.weaTemperature_low = weaTemperature_low;
    }

    public String getWeaTemperatureCurr() {
        return weaTemperatureCurr;
    }

    public void setWeaTemperatureCurr(String weaTemperatureCurr) {
        this.weaTemperatureCurr = weaTemperatureCurr;
    }

    public String getWeaHumidity() {
        return weaHumidity;
    }

    public void setWeaHumidity(String weaHumidity) {
        this.weaHumidity = weaHumidity;
    }

    public String getWeaWeather() {
        return weaWeather;
    }

    public void setWeaWeather(String weaWeather) {
        this.weaWeather = weaWeather;
    }

    public String getWeaWeatherCurr() {
        return weaWeatherCurr;
    }

    public void setWeaWeatherCurr(String weaWeatherCurr) {
        this.weaWeatherCurr = weaWeatherCurr;
    }

    public String getWeaIcon() {
        return weaIcon;
    }

    public void setWeaIcon(String weaIcon) {
        this.weaIcon = weaIcon;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getWeaWind() {
        return weaWind;
    }

    public void setWeaWind(String weaWind) {
        this.weaWind = weaWind;
    }

    public String getWeaWinp() {
        return weaWinp;
    }

    public void setWeaWinp(String weaWinp) {
        this.weaWinp = weaWinp;
    }
}
