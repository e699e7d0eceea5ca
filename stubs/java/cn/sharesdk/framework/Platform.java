// Stand-in for ShareSDK (cn.sharesdk, not served): one share and sign-in platform. share() records
// the parameters and calls onComplete with them; showUser() calls onComplete with the account a
// test set, else onCancel. Listener calls run on the main looper. The client app counts as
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
    private boolean mSsoDisabled;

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

    public void SSOSetting(boolean disabled) {
        mSsoDisabled = disabled;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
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
                HashMap<String, String> found = ShareSDK.getAccount(getName());
                if (found == null) {
                    if (listener != null) {
                        listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    }
                    return;
                }
                mDb.clear();
                HashMap<String, Object> res = new HashMap<>();
                for (String key : found.keySet()) {
                    mDb.put(key, found.get(key));
                    res.put(key, found.get(key));
                }
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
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
