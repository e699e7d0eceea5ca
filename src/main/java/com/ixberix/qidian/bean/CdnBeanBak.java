/*
 * Holds a set of configuration values in plain fields. Each field has a getter that returns it and
 * a setter that overwrites it, with no checks, parsing or defaults beyond Java's own: null for
 * strings, lists and the nested bean, and 0 for ints. The nested ApiMapsBean groups five string
 * values and is reached only through apiMaps, which stays null until setApiMaps is called. Nothing
 * ties one field to another, so calls may come in any order and each getter just reflects the last
 * setter call for its field.
 */
package com.ixberix.qidian.bean;

import java.util.List;

/**
 * 全局配置
 */
public class CdnBeanBak {

    /**
     * The newsNavBg* strings have the same names as fields on ChannelBean, whose getFragment(int)
     * hands its own values of them to NewsListFragment; nothing in this class copies values
     * between the two.
     */
    private String newsVideoUa;
    private String newsNavBgColor;
    private String newsNavBgType;
    private String newsNavBgLeaveColor;
    private String newsNavBgLeaveType;
    private String newsNavBgUrl;
    private String newsNavBgLeaveUrl;
    private String newsNavBgDisplayType;
    private String grayHomeSkinCates;

    /**
     * These ints start at 0 and are never range-checked, so a zero or negative value is stored and
     * returned as given.
     */
    private int videoContentLength;
    private int imageContentLength;
    private String tabBarTextColor;
    private String tabBarTextColorActive;
    private int newsNavBgLeaveItemOffset;

    /**
     * The switches and modes are held as raw strings rather than booleans or enums, so only
     * callers of the getters give their values a meaning, and an unset one reads as null.
     */
    private String hadoopSwitch;
    private String hadoopWebSwitch;
    private String cdnMode;
    private String redSkinMode;
    private String graySkinMode;
    private String grayHomeSkinMode;
    /**
     * Stays null until setApiMaps is called, so a chained call such as
     * getApiMaps().getWelcomeCdn() throws NullPointerException on a bean whose apiMaps was never
     * set.
     */
    private ApiMapsBean apiMaps;
    /**
     * The wildcard element type means nothing here says what these lists hold, so readers must
     * cast each element themselves.
     */
    private List<?> newsNavBgUrlSize;
    private List<?> newsNavBgLeaveUrlSize;

    /**
     * The two icon lists are stored independently, and nothing checks that they have equal length
     * or matching order.
     */
    private List<String> tabBarIcons;
    private List<String> tabBarIconsActive;

    public String getNewsVideoUa() {
        return newsVideoUa;
    }

    public void setNewsVideoUa(String newsVideoUa) {
        this.newsVideoUa = newsVideoUa;
    }

    public String getNewsNavBgColor() {
        return newsNavBgColor;
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    public String getNewsNavBgType() {
        return newsNavBgType;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
    }

    public String getNewsNavBgLeaveColor() {
        return newsNavBgLeaveColor;
    }

    public void setNewsNavBgLeaveColor(String newsNavBgLeaveColor) {
        this.newsNavBgLeaveColor = newsNavBgLeaveColor;
    }

    public String getNewsNavBgLeaveType() {
        return newsNavBgLeaveType;
    }

    public void setNewsNavBgLeaveType(String newsNavBgLeaveType) {
        this.newsNavBgLeaveType = newsNavBgLeaveType;
    }

    public String getNewsNavBgUrl() {
        return newsNavBgUrl;
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
    }

    public String getNewsNavBgLeaveUrl() {
        return newsNavBgLeaveUrl;
    }

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    /**
     * The offset has no bounds, and an unset value reads as 0.
     */
    public int getNewsNavBgLeaveItemOffset() {
        return newsNavBgLeaveItemOffset;
    }

    public void setNewsNavBgLeaveItemOffset(int newsNavBgLeaveItemOffset) {
        this.newsNavBgLeaveItemOffset = newsNavBgLeaveItemOffset;
    }

    public String getNewsNavBgDisplayType() {
        return newsNavBgDisplayType;
    }

    public void setNewsNavBgDisplayType(String newsNavBgDisplayType) {
        this.newsNavBgDisplayType = newsNavBgDisplayType;
    }

    public String getGrayHomeSkinCates() {
        return grayHomeSkinCates;
    }

    public void setGrayHomeSkinCates(String grayHomeSkinCates) {
        this.grayHomeSkinCates = grayHomeSkinCates;
    }

    public int getVideoContentLength() {
        return videoContentLength;
    }

    public void setVideoContentLength(int videoContentLength) {
        this.videoContentLength = videoContentLength;
    }

    public int getImageContentLength() {
        return imageContentLength;
    }

    public void setImageContentLength(int imageContentLength) {
        this.imageContentLength = imageContentLength;
    }

    public String getTabBarTextColor() {
        return tabBarTextColor;
    }

    public void setTabBarTextColor(String tabBarTextColor) {
        this.tabBarTextColor = tabBarTextColor;
    }

    public String getTabBarTextColorActive() {
        return tabBarTextColorActive;
    }

    public void setTabBarTextColorActive(String tabBarTextColorActive) {
        this.tabBarTextColorActive = tabBarTextColorActive;
    }

    public String getHadoopSwitch() {
        return hadoopSwitch;
    }

    public void setHadoopSwitch(String hadoopSwitch) {
        this.hadoopSwitch = hadoopSwitch;
    }

    public String getHadoopWebSwitch() {
        return hadoopWebSwitch;
    }

    public void setHadoopWebSwitch(String hadoopWebSwitch) {
        this.hadoopWebSwitch = hadoopWebSwitch;
    }

    public String getCdnMode() {
        return cdnMode;
    }

    public void setCdnMode(String cdnMode) {
        this.cdnMode = cdnMode;
    }

    public String getRedSkinMode() {
        return redSkinMode;
    }

    public void setRedSkinMode(String redSkinMode) {
        this.redSkinMode = redSkinMode;
    }

    public String getGraySkinMode() {
        return graySkinMode;
    }

    public void setGraySkinMode(String graySkinMode) {
        this.graySkinMode = graySkinMode;
    }

    public String getGrayHomeSkinMode() {
        return grayHomeSkinMode;
    }

    public void setGrayHomeSkinMode(String grayHomeSkinMode) {
        this.grayHomeSkinMode = grayHomeSkinMode;
    }

    public ApiMapsBean getApiMaps() {
        return apiMaps;
    }

    public void setApiMaps(ApiMapsBean apiMaps) {
        this.apiMaps = apiMaps;
    }

    /**
     * Returns the very list passed to the setter, not a copy, so a change made through either
     * reference is seen through both.
     */
    public List<?> getNewsNavBgUrlSize() {
        return newsNavBgUrlSize;
    }

    public void setNewsNavBgUrlSize(List<?> newsNavBgUrlSize) {
        this.newsNavBgUrlSize = newsNavBgUrlSize;
    }

    public List<?> getNewsNavBgLeaveUrlSize() {
        return newsNavBgLeaveUrlSize;
    }

    public void setNewsNavBgLeaveUrlSize(List<?> newsNavBgLeaveUrlSize) {
        this.newsNavBgLeaveUrlSize = newsNavBgLeaveUrlSize;
    }

    public List<String> getTabBarIcons() {
        return tabBarIcons;
    }

    public void setTabBarIcons(List<String> tabBarIcons) {
        this.tabBarIcons = tabBarIcons;
    }

    public List<String> getTabBarIconsActive() {
        return tabBarIconsActive;
    }

    public void setTabBarIconsActive(List<String> tabBarIconsActive) {
        this.tabBarIconsActive = tabBarIconsActive;
    }

    /**
     * Because it is a static nested class, it can be created without a CdnBeanBak instance and
     * attached later with setApiMaps.
     */
    public static class ApiMapsBean {

        private String newsClassCdn;
        private String welcomeCdn;
        private String updateCdn;
        private String weatherCdn;
        private String newsListCdn;

        public String getNewsClassCdn() {
            return newsClassCdn;
        }

        /**
         * The parameter is spelled newscLassCdn, but its value goes into newsClassCdn, which
         * getNewsClassCdn returns.
         */
        public void setNewsClassCdn(String newscLassCdn) {
            this.newsClassCdn = newscLassCdn;
        }

        public String getWelcomeCdn() {
            return welcomeCdn;
        }

        public void setWelcomeCdn(String welcomeCdn) {
            this.welcomeCdn = welcomeCdn;
        }

        public String getUpdateCdn() {
            return updateCdn;
        }

        public void setUpdateCdn(String updateCdn) {
            this.updateCdn = updateCdn;
        }

        public String getWeatherCdn() {
            return weatherCdn;
        }

        public void setWeatherCdn(String weatherCdn) {
            this.weatherCdn = weatherCdn;
        }

        public String getNewsListCdn() {
            return newsListCdn;
        }

        public void setNewsListCdn(String newsListCdn) {
            this.newsListCdn = newsListCdn;
        }
    }
}
