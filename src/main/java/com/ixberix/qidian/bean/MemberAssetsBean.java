/*
 * Serializable holder for one bundle of data: user info, sign-in state, integral totals, a tree of
 * bar settings, two banner lists, a NewsListBean and a set of int switches. It contains no logic.
 * Every getter returns the stored reference as is and every setter replaces it, so a list handed
 * out is the bean's own list, and changes made through it show up in later reads. The nested
 * static classes describe the sub-objects: BarConfig groups named ConfigBean slots, and each
 * ConfigBean can carry child configListBean items, MemberMediaData accounts and NewsListBean
 * buttons. Unset int fields read as 0 and unset object fields as null, so walking the tree needs a
 * null check at each level.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MemberAssetsBean implements Serializable {
    /**
     * Fixed so Java serialization of the outer class stays compatible across recompiles. The
     * nested classes declare none, so their identifiers are computed from the class shape and
     * change whenever their fields change.
     */
    private static final long serialVersionUID = -1518136983676541394L;

    /**
     * Int flags like this one default to 0 when never set. The class gives no meaning to
     * particular values, so any comparison against them is made by the code that reads the bean.
     */
    private int shopsSwitch;

    /**
     * Serializing an instance also writes this object and every other referenced one, so UserBean,
     * NewsListBean and BannerData must be serializable or ObjectOutputStream throws
     * NotSerializableException.
     */
    private UserBean userInfo;

    private SignInDataBean signInData;

    private IntegralDataBean integralData;

    private BarConfig extBarConfig;

    private NewsListBean mpDataList;

    /**
     * One of two separate banner lists with the same element type; each is null until set and is
     * stored and returned by reference.
     */
    private List<JiFenMainListBean.BannerData> userHomeBanner;

    private List<JiFenMainListBean.BannerData> dingtalk;

    /**
     * These flags are stored apart from the objects they sit beside; for example, setting
     * signInSwitch to 0 leaves signInData untouched, and the reverse also holds.
     */
    private int signInSwitch;
    private int integralSwitch;
    private int ugcSwitch;
    private int qdAccountSwitch;
    /**
     * Shares its name with BarConfig.shopsSign, which is a ConfigBean; the two are distinct
     * values, and setting one never changes the other.
     */
    private int shopsSign;
    private int shopsOpenStatus;

    /**
     * Kept independently of the dingtalk list: a switch of 0 with a non-empty list, or the
     * reverse, is stored as given.
     */
    private int dingtalkSwitch;
    /**
     * 扫码开关
     */

    private int scanQrSwitch;
    /**
     * Host strings are held exactly as set; nothing here filters, deduplicates or checks them
     * against scanQrSwitch.
     */
    private List<String> scanQrHostlist;

    public int getDingtalkSwitch() {
        return dingtalkSwitch;
    }

    public void setDingtalkSwitch(int dingtalkSwitch) {
        this.dingtalkSwitch = dingtalkSwitch;
    }

    public List<JiFenMainListBean.BannerData> getDingtalk() {
        return dingtalk;
    }

    public void setDingtalk(List<JiFenMainListBean.BannerData> dingtalk) {
        this.dingtalk = dingtalk;
    }

    public int getShopsOpenStatus() {
        return shopsOpenStatus;
    }

    public void setShopsOpenStatus(int shopsOpenStatus) {
        this.shopsOpenStatus = shopsOpenStatus;
    }

    public int getScanQrSwitch() {
        return scanQrSwitch;
    }

    public void setScanQrSwitch(int scanQrSwitch) {
        this.scanQrSwitch = scanQrSwitch;
    }

    /**
     * Returns the stored list itself, or null. Adding or removing entries through it changes this
     * bean.
     */
    public List<String> getScanQrHostlist() {
        return scanQrHostlist;
    }

    public void setScanQrHostlist(List<String> scanQrHostlist) {
        this.scanQrHostlist = scanQrHostlist;
    }

    public int getShopsSign() {
        return shopsSign;
    }

    public void setShopsSign(int shopsSign) {
        this.shopsSign = shopsSign;
    }

    public List<JiFenMainListBean.BannerData> getUserHomeBanner() {
        return userHomeBanner;
    }

    public void setUserHomeBanner(List<JiFenMainListBean.BannerData> userHomeBanner) {
        this.userHomeBanner = userHomeBanner;
    }

    public SignInDataBean getSignInData() {
        return signInData;
    }

    public void setSignInData(SignInDataBean signInData) {
        this.signInData = signInData;
    }

    public IntegralDataBean getIntegralData() {
        return integralData;
    }

    public void setIntegralData(IntegralDataBean integralData) {
        this.integralData = integralData;
    }

    public BarConfig getExtBarConfig() {
        return extBarConfig;
    }

    public void setExtBarConfig(BarConfig extBarConfig) {
        this.extBarConfig = extBarConfig;
    }

    public NewsListBean getMpDataList() {
        return mpDataList;
    }

    public void setMpDataList(NewsListBean mpDataList) {
        this.mpDataList = mpDataList;
    }

    public int getShopsSwitch() {
        return shopsSwitch;
    }

    public void setShopsSwitch(int shopsSwitch) {
        this.shopsSwitch = shopsSwitch;
    }

    public int getSignInSwitch() {
        return signInSwitch;
    }

    public void setSignInSwitch(int signInSwitch) {
        this.signInSwitch = signInSwitch;
    }

    public int getIntegralSwitch() {
        return integralSwitch;
    }

    public void setIntegralSwitch(int integralSwitch) {
        this.integralSwitch = integralSwitch;
    }

    public int getUgcSwitch() {
        return ugcSwitch;
    }

    public void setUgcSwitch(int ugcSwitch) {
        this.ugcSwitch = ugcSwitch;
    }

    public int getQdAccountSwitch() {
        return qdAccountSwitch;
    }

    public void setQdAccountSwitch(int qdAccountSwitch) {
        this.qdAccountSwitch = qdAccountSwitch;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sign-in summary. todaySignIn and runningDays are plain ints with no check that they agree
     * with the entries in list; for example, runningDays 5 with an empty list is kept unchanged.
     */
    public static class SignInDataBean implements Serializable {

        private String hint;
        private int todaySignIn;
        private int runningDays;
        private List<ListBean> list;

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getTodaySignIn() {
            return todaySignIn;
        }

        public void setTodaySignIn(int todaySignIn) {
            this.todaySignIn = todaySignIn;
        }

        public int getRunningDays() {
            return runningDays;
        }

        public void setRunningDays(int runningDays) {
            this.runningDays = runningDays;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One per-day entry. dateStr and integral are kept as strings, so any date or number
         * parsing is left to the reader.
         */
        public static class ListBean implements Serializable {

            private int isSignIn;
            private String dateStr;
            private String integral;

            public int getIsSignIn() {
                return isSignIn;
            }

            public void setIsSignIn(int isSignIn) {
                this.isSignIn = isSignIn;
            }

            public String getDateStr() {
                return dateStr;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }

    /**
     * Here integral is an int, while SignInDataBean.ListBean.integral is a String, so the same
     * name carries a number in one place and text in the other.
     */
    public static class IntegralDataBean implements Serializable {

        private int integral;
        private int level;
        private String levelIcon;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }
    }

    /**
     * Nine independent ConfigBean slots, each null until set. No collection ties them together, so
     * each slot is reached only through its own getter, and adding a slot means adding a field
     * with its accessors.
     */
    public static class BarConfig implements Serializable {
        private ConfigBean aiGcApps;
        private ConfigBean circleState;
        private ConfigBean qinWuYuan;
        private ConfigBean myRexian;
        private ConfigBean shopsSign;
        private ConfigBean activityCenter;
        private ConfigBean topApps;
        /**
         * A ConfigBean, unlike the outer class's int scanQrSwitch; the two are stored separately.
         */
        private ConfigBean scanQrSwitch;
        private ConfigBean mpState;

        public ConfigBean getAiGcApps() {
            return aiGcApps;
        }

        public void setAiGcApps(ConfigBean aiGcApps) {
            this.aiGcApps = aiGcApps;
        }

        public ConfigBean getCircleState() {
            return circleState;
        }

        public void setCircleState(ConfigBean circleState) {
            this.circleState = circleState;
        }

        public ConfigBean getQinWuYuan() {
            return qinWuYuan;
        }

        public void setQinWuYuan(ConfigBean qinWuYuan) {
            this.qinWuYuan = qinWuYuan;
        }

        public ConfigBean getShopsSign() {
            return shopsSign;
        }

        public void setShopsSign(ConfigBean shopsSign) {
            this.shopsSign = shopsSign;
        }

        public ConfigBean getMyRexian() {
            return myRexian;
        }

        public void setMyRexian(ConfigBean myRexian) {
            this.myRexian = myRexian;
        }

        public ConfigBean getActivityCenter() {
            return activityCenter;
        }

        public void setActivityCenter(ConfigBean activityCenter) {
            this.activityCenter = activityCenter;
        }

        public ConfigBean getTopApps() {
            return topApps;
        }

        public void setTopApps(ConfigBean topApps) {
            this.topApps = topApps;
        }

        public ConfigBean getScanQrSwitch() {
            return scanQrSwitch;
        }

        public void setScanQrSwitch(ConfigBean scanQrSwitch) {
            this.scanQrSwitch = scanQrSwitch;
        }

        public ConfigBean getMpState() {
            return mpState;
        }

        public void setMpState(ConfigBean mpState) {
            this.mpState = mpState;
        }
    }


    /**
     * Shared shape for every BarConfig slot. A given slot may fill only some fields, and the rest
     * stay null or 0. Field declarations are spread among the accessors, so the full set appears
     * throughout the class body.
     */
    public static class ConfigBean implements Serializable {
        private String name;
        private int isShow;

        /**
         * Children use configListBean, which repeats this class's name, url, icon, isShow, show
         * type and app path and name fields but has no list of its own. The tree is therefore at
         * most one level deeper than ConfigBean.
         */
        private List<configListBean> list;

        private String myPageWxAppPath;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public List<configListBean> getList() {
            return list;
        }

        public void setList(List<configListBean> list) {
            this.list = list;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private int myPageListShowType;


        public int getMyPageListShowType() {
            return myPageListShowType;
        }

        public void setMyPageListShowType(int myPageListShowType) {
            this.myPageListShowType = myPageListShowType;
        }

        public String getMyPageWxAppPath() {
            return myPageWxAppPath;
        }

        public void setMyPageWxAppPath(String myPageWxAppPath) {
            this.myPageWxAppPath = myPageWxAppPath;
        }

        private String myPageWxAppName;

        public String getMyPageWxAppName() {
            return myPageWxAppName;
        }

        public void setMyPageWxAppName(String myPageWxAppName) {
            this.myPageWxAppName = myPageWxAppName;
        }

        /**
         * Media accounts, buttonList and the single qaData entry are separate from list and from
         * each other; any of them may be null while the others are set.
         */
        private List<MemberMediaData> memberMediaAccount;

        public List<MemberMediaData> getMemberMediaAccount() {
            return memberMediaAccount;
        }

        public void setMemberMediaAccount(List<MemberMediaData> memberMediaAccount) {
            this.memberMediaAccount = memberMediaAccount;
        }

        private List<NewsListBean> buttonList;

        public List<NewsListBean> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<NewsListBean> buttonList) {
            this.buttonList = buttonList;
        }

        private NewsListBean qaData;

        public NewsListBean getQaData() {
            return qaData;
        }

        public void setQaData(NewsListBean qaData) {
            this.qaData = qaData;
        }
    }

    /**
     * One account entry: string id, name, description and avatar, plus an int userType that reads
     * 0 when never set.
     */
    public static class MemberMediaData implements Serializable {
        private String id;
        private String name;
        private String description;
        private String avatar;

        private int userType;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Leaf item of ConfigBean.list. Its id is an int, while MemberMediaData.id is a String, and it
     * adds a title field that ConfigBean does not have.
     */
    public static class configListBean implements Serializable {
        private int id;
        private String title;
        private int isShow;
        private int myPageListShowType;
        private String name;
        private String url;
        private String icon;
        private String myPageWxAppPath;
        private String myPageWxAppName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getMyPageListShowType() {
            return myPageListShowType;
        }

        public void setMyPageListShowType(int myPageListShowType) {
            this.myPageListShowType = myPageListShowType;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getMyPageWxAppPath() {
            return myPageWxAppPath;
        }

        public void setMyPageWxAppPath(String myPageWxAppPath) {
            this.myPageWxAppPath = myPageWxAppPath;
        }

        public String getMyPageWxAppName() {
            return myPageWxAppName;
        }

        public void setMyPageWxAppName(String myPageWxAppName) {
            this.myPageWxAppName = myPageWxAppName;
        }
    }

}
