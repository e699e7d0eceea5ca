// Stand-in for ShareSDK (cn.sharesdk, not served): the platforms by name, what was shared, and the
// accounts a test sets. There is no client app or server behind it: a share completes and is
// recorded, and a user-info request finds an account only when a test's own setAccount call
// gave one.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, HashMap<String, String>> ACCOUNTS = new HashMap<>();
    private static final List<HashMap<String, Object>> SHARES = new ArrayList<>();
    private static boolean sRemoveCookieOnAuthorize;

    /** The same instance for the same name; null for a name that is no platform here. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    public static void removeCookieOnAuthorize(boolean remove) {
        sRemoveCookieOnAuthorize = remove;
    }

    /**
     * For tests: the account that signing in to the platform finds, or none when userId is null.
     */
    public static synchronized void setAccount(String platformName, String userId, String userName,
                                               String userIcon, String unionId) {
        if (userId == null) {
            ACCOUNTS.remove(platformName);
            return;
        }
        HashMap<String, String> account = new HashMap<>();
        account.put("userID", userId);
        account.put("nickname", userName);
        account.put("icon", userIcon);
        account.put("unionid", unionId);
        ACCOUNTS.put(platformName, account);
    }

    static synchronized HashMap<String, String> getAccount(String platformName) {
        return ACCOUNTS.get(platformName);
    }

    /**
     * Everything shared so far, oldest first: each share's parameters ("title", "text", "url",
     * "titleUrl", "imageUrl", "shareType") and the "platform" name.
     */
    public static synchronized List<HashMap<String, Object>> getShares() {
        return new ArrayList<>(SHARES);
    }

    static synchronized void recordShare(HashMap<String, Object> share) {
        SHARES.add(share);
    }
}
