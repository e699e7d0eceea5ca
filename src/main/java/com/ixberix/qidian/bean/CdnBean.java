/*
 * Holds a flat set of settings: skin and mode values as raw strings, navigation and tab bar
 * colors, lists of tab icons, tag pairs and hosts, a few ints and one nested ApiMapsBean. The
 * nested ApiMapsBean carries a set of named String values reached through getApiMaps, and Tags
 * pairs a tag with a name for the required and optional lists. Every accessor only reads or writes
 * its field, with no parsing, validation or defaults, so any value never set stays null or 0.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class CdnBean implements Serializable {

    /**
     * These mode and switch values are kept as raw strings; nothing in this class compares, trims
     * or converts them, so callers see exactly the text that was stored, including null when it
     * was never set.
     */
    public String grayHomeSkinCates;
    public String newsNavBgType;
    public String newsVideoUa;
    public String cdnMode;
    public String hadoopSwitch;
    public String graySkinMode;
    public String redSkinMode;
    public String grayHomeSkinMode;
    public String newsNavBgColor;
    /**
     * The only private field of CdnBean, so it can be reached only through getApiMaps and
     * setApiMaps. Those accessor names differ from the field name, so anything that maps by field
     * name sees apiMapsAndroid, not apiMaps.
     */
    private ApiMapsBean apiMapsAndroid;
    public String newsNavBgUrl;
    public String tabBarTextColor;
    public String tabBarTextColorActive;
    /**
     * tabBarIcons and tabBarIconsActive are separate lists; nothing here keeps their sizes or
     * orders in step, so code that pairs them by index has to check both lengths, for example when
     * one holds five entries and the other four.
     */
    public List<String> tabBarIcons;
    public List<String> tabBarIconsActive;
    /**
     * Each Tags entry uses default Object equality, so the same tag and name appearing twice count
     * as two distinct entries, and nothing here removes duplicates or checks which list a tag
     * belongs to.
     */
    public List<Tags> requiredTags;
    public List<Tags> optionalTags;
    /**
     * Public like most fields here, so it can be replaced directly as well as through
     * setOpenUserHost.
     */
    public List<String> openUserHost;
    /**
     * These ints default to 0 when never set, which looks the same to a caller as an explicit 0;
     * for example a bean whose imageContentLength was never assigned returns 0 from
     * getImageContentLength.
     */
    public int imageContentLength;
    public int videoContentLength;
    /**
     * Kept as an int, not a boolean; this class gives no meaning to any value, so 0, 1 or any
     * other number is stored and returned as is.
     */
    public int newsSearchBarHidden;


    public int getNewsSearchBarHidden() {
        return newsSearchBarHidden;
    }

    public void setNewsSearchBarHidden(int newsSearchBarHidden) {
        this.newsSearchBarHidden = newsSearchBarHidden;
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


    /**
     * Returns the stored list itself, or null if setRequiredTags was never called; changes made
     * through the returned list show up in this bean.
     */
    public List<Tags> getRequiredTags() {
        return requiredTags;
    }

    public void setRequiredTags(List<Tags> requiredTags) {
        this.requiredTags = requiredTags;
    }

    public List<Tags> getOptionalTags() {
        return optionalTags;
    }


    public List<String> getOpenUserHost() {
        return openUserHost;
    }

    public void setOpenUserHost(List<String> openUserHost) {
        this.openUserHost = openUserHost;
    }

    /**
     * Stores the given reference as is; a later change to the caller's list also changes what
     * getOptionalTags returns.
     */
    public void setOptionalTags(List<Tags> optionalTags) {
        this.optionalTags = optionalTags;
    }

    public String getGrayHomeSkinCates() {
        return grayHomeSkinCates;
    }

    public void setGrayHomeSkinCates(String grayHomeSkinCates) {
        this.grayHomeSkinCates = grayHomeSkinCates;
    }

    public String getNewsVideoUa() {
        return newsVideoUa;
    }

    public void setNewsVideoUa(String newsVideoUa) {
        this.newsVideoUa = newsVideoUa;
    }

    public String getNewsNavBgType() {
        return newsNavBgType;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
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

    public String getNewsNavBgUrl() {
        return newsNavBgUrl;
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
    }

    /**
     * Same reference rule as the other list getters: the bean's own list comes back, not a copy.
     */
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

    public String getGrayHomeSkinMode() {
        return grayHomeSkinMode;
    }

    public void setGrayHomeSkinMode(String grayHomeSkinMode) {
        this.grayHomeSkinMode = grayHomeSkinMode;
    }


    public String getGraySkinMode() {
        return graySkinMode;
    }

    public void setGraySkinMode(String graySkinMode) {
        this.graySkinMode = graySkinMode;
    }


    public String getHadoopSwitch() {
        return hadoopSwitch;
    }

    public void setHadoopSwitch(String hadoopSwitch) {
        this.hadoopSwitch = hadoopSwitch;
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

    public String getNewsNavBgColor() {
        return newsNavBgColor;
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    /**
     * Reads apiMapsAndroid, which is null until setApiMaps runs, so a caller chaining into its
     * getters needs a null check first.
     */
    public ApiMapsBean getApiMaps() {
        return apiMapsAndroid;
    }

    public void setApiMaps(ApiMapsBean apiMaps) {
        this.apiMapsAndroid = apiMaps;
    }

    /**
     * Static nested, so instances can exist without a CdnBean; Serializable so a serialized
     * CdnBean can carry it. Each field is a String that its getter returns unchanged.
     */
    public static class ApiMapsBean implements Serializable {
        /**
         * The field name MyCircle starts with a capital letter, and that exact name is what
         * field-based mapping uses, while the accessors are getMyCircle and setMyCircle.
         */
        private String MyCircle;
        private String circleSquare;
        //帖子
        private String circleSubjects;

        public String getCircleSquare() {
            return circleSquare;
        }

        public void setCircleSquare(String circleSquare) {
            this.circleSquare = circleSquare;
        }

        public String getCircleSubjects() {
            return circleSubjects;
        }

        public void setCircleSubjects(String circleSubjects) {
            this.circleSubjects = circleSubjects;
        }

        public String getMyCircle() {
            return MyCircle;
        }

        public void setMyCircle(String myCircle) {
            MyCircle = myCircle;
        }

        /**
         * Stored exactly as given: no joining with a base address and no format check happen here,
         * so an empty or malformed value reaches callers unchanged.
         */
        private String newsListCdn;
        private String newsUnLikeSubmitUrl;
        private String newsStatisticsUrl;
        private String newsGatherUrl;
        private String newsCommentSubmitUrl;
        private String newsLiveCommentSubmitUrl;
        private String newsLikeSubmitUrl;
        private String newsLiveLikeSubmitUrl;
        private String memberLiketag;
        private String searchRecent;
        private String searchResult;
        private String memberAccountLB1;
        private String memberSignInList;
        private String rexianHome;
        private String updateV3Cdn;
        private String newsClassCdn;
        private String welcomeCdn;
        private String updateCdn;
        private String weatherCdn;

        public String getNewsUnLikeSubmitUrl() {
            return newsUnLikeSubmitUrl;
        }

        public void setNewsUnLikeSubmitUrl(String newsUnLikeSubmitUrl) {
            this.newsUnLikeSubmitUrl = newsUnLikeSubmitUrl;
        }

        public String getNewsStatisticsUrl() {
            return newsStatisticsUrl;
        }

        public void setNewsStatisticsUrl(String newsStatisticsUrl) {
            this.newsStatisticsUrl = newsStatisticsUrl;
        }

        public String getNewsGatherUrl() {
            return newsGatherUrl;
        }

        public void setNewsGatherUrl(String newsGatherUrl) {
            this.newsGatherUrl = newsGatherUrl;
        }

        public String getNewsCommentSubmitUrl() {
            return newsCommentSubmitUrl;
        }

        public void setNewsCommentSubmitUrl(String newsCommentSubmitUrl) {
            this.newsCommentSubmitUrl = newsCommentSubmitUrl;
        }

        public String getNewsLiveCommentSubmitUrl() {
            return newsLiveCommentSubmitUrl;
        }

        public void setNewsLiveCommentSubmitUrl(String newsLiveCommentSubmitUrl) {
            this.newsLiveCommentSubmitUrl = newsLiveCommentSubmitUrl;
        }

        public String getNewsLikeSubmitUrl() {
            return newsLikeSubmitUrl;
        }

        public void setNewsLikeSubmitUrl(String newsLikeSubmitUrl) {
            this.newsLikeSubmitUrl = newsLikeSubmitUrl;
        }

        public String getNewsLiveLikeSubmitUrl() {
            return newsLiveLikeSubmitUrl;
        }

        public void setNewsLiveLikeSubmitUrl(String newsLiveLikeSubmitUrl) {
            this.newsLiveLikeSubmitUrl = newsLiveLikeSubmitUrl;
        }

        public String getMemberLiketag() {
            return memberLiketag;
        }

        public void setMemberLiketag(String memberLiketag) {
            this.memberLiketag = memberLiketag;
        }

        public String getSearchRecent() {
            return searchRecent;
        }

        public void setSearchRecent(String searchRecent) {
            this.searchRecent = searchRecent;
        }

        public String getSearchResult() {
            return searchResult;
        }

        public void setSearchResult(String searchResult) {
            this.searchResult = searchResult;
        }

        public String getMemberAccountLB1() {
            return memberAccountLB1;
        }

        public void setMemberAccountLB1(String memberAccountLB1) {
            this.memberAccountLB1 = memberAccountLB1;
        }

        public String getMemberSignInList() {
            return memberSignInList;
        }

        public void setMemberSignInList(String memberSignInList) {
            this.memberSignInList = memberSignInList;
        }

        public String getRexianHome() {
            return rexianHome;
        }

        public void setRexianHome(String rexianHome) {
            this.rexianHome = rexianHome;
        }

        public String getUpdateV3Cdn() {
            return updateV3Cdn;
        }

        public void setUpdateV3Cdn(String updateV3Cdn) {
            this.updateV3Cdn = updateV3Cdn;
        }

        public String getNewsClassCdn() {
            return newsClassCdn;
        }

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

    /**
     * Holds a tag and a name as two independent Strings; with no equals or hashCode override,
     * comparing two Tags checks identity, not content.
     */
    public static class Tags implements Serializable {

        private String tag;
        private String name;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
