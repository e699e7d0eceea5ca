// Stand-in for ShareSDK (cn.sharesdk, not served): the platforms by name and what was shared. There
// is no client app or server behind it: a share completes and is recorded, and a user-info request
// finds no account.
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
    private static final List<HashMap<String, Object>> SHARES = new ArrayList<>();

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
