// Stand-in for ShareSDK (cn.sharesdk, not served): one share and sign-in platform. share() records
// the parameters and calls onComplete with them; showUser() finds no account and calls onCancel. Listener calls run on the main looper. The client app counts as
// installed.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb mDb;
    private volatile PlatformActionListener mListener;

    protected Platform() {
        mDb = new PlatformDb(getName());
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public boolean isClientValid() {
        return true;
    }

    /**
     * Empty body in this stub. In ShareSDK, this call switches single sign-on through the client
     * app off or on.
     */
    public void SSOSetting(boolean disabled) {
    }

    /**
     * Empty body in this stub. In ShareSDK, this call removes the platform's stored authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        final HashMap<String, Object> res = new HashMap<>(params.values);
        res.put("platform", getName());
        ShareSDK.recordShare(res);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener listener = mListener;
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<>(res));
                }
            }
        });
    }

    public void showUser(String account) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener listener = mListener;
                if (listener != null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                }
            }
        });
    }

    public static class ShareParams {

        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
