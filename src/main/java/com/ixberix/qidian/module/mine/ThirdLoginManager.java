/*
 * Runs a third-party login through ShareSDK and reports the result to one caller. authorize clears
 * any stored account for the named platform, attaches the shared listener, asks for the user
 * profile and records the caller's callback. The listener forwards only user-info outcomes as
 * messages to a main-looper Handler, whose callback shows a toast and calls onSuccess or onFail.
 * The single instance holds one callback at a time, so a second authorize replaces the first
 * caller's callback, and release drops it.
 */
package com.ixberix.qidian.module.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.rmt.qidiannews.R;

import java.util.HashMap;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class ThirdLoginManager {

    /**
     * Created on the first getInstance call and reused afterwards, so mHandler and the listener
     * are shared by every login.
     */
    private static ThirdLoginManager instance;
    private CustomHandlerCallBack mCustomHandlerCallBack;
    private Handler mHandler;
    /**
     * Callback from the latest authorize call; a success clears it, but a cancel or an error
     * leaves it set.
     */
    private LoginCallBack mLoginCallBack;
    private CustomLoginActionListener mLoginActionListener;

    /**
     * Values for Message.what sent to mHandler and switched on in CustomHandlerCallBack.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    // 登陆取消
    private static final int MSG_AUTH_CANCEL = 3;
    // 登陆错误
    private static final int MSG_AUTH_ERROR = 4;
    // 登陆完成
    private static final int MSG_AUTH_COMPLETE = 5;

    private ThirdLoginManager() {
        mCustomHandlerCallBack = new CustomHandlerCallBack();
        // Bound to the main looper, so toasts and LoginCallBack calls run on the UI thread
        // whatever thread ShareSDK reports from.
        mHandler = new Handler(Looper.getMainLooper(), mCustomHandlerCallBack);
        mLoginActionListener = new CustomLoginActionListener();
    }


    public static ThirdLoginManager getInstance() {

        if (null == instance) {
            instance = new ThirdLoginManager();
        }
        return instance;
    }


    /**
     * 通过 ShareSDK 授权并获取用户信息
     *
     * @param name 平台标识名称
     */
    public void authorize(String name, LoginCallBack callBack) {

        Platform platform = ShareSDK.getPlatform(name);
        // Drops any stored authorization first, so each login asks the user again instead of
        // reusing an earlier account.
        platform.removeAccount(true);
        // Must be set before showUser so the result of that request reaches the shared listener.
        platform.setPlatformActionListener(mLoginActionListener);
        // true禁用SSO方式
        platform.SSOSetting(false);
        // 获取用户信息
        platform.showUser(null);

        // 提示用户正在拉取授权信息
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("正在拉取授权信息，请稍后");
            }
        });
        // Stored after showUser is started; results arrive through the main-looper queue, so when
        // authorize runs on the main thread the callback is in place before any result is handled.
        mLoginCallBack = callBack;
    }


    public interface LoginCallBack {
        void onSuccess(Platform p);

        void onFail();
    }

    public void release() {
        if (null != mLoginCallBack) {
            mLoginCallBack = null;
        }
    }

    /**
     * 当前是取决于主线程MainLooper
     */
    class CustomHandlerCallBack implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_USERID_FOUND: {
                    ToastUtil.showToast(R.string.userid_found);
                    break;
                }
                case MSG_AUTH_CANCEL: {
                    ToastUtil.showToast(R.string.auth_cancel);
                    if (null != mLoginCallBack) {
                        mLoginCallBack.onFail();
                    }
                    break;
                }
                case MSG_AUTH_ERROR: {
                    ToastUtil.showToast(R.string.auth_error);
                    if (null != mLoginCallBack) {
                        mLoginCallBack.onFail();
                    }
                    break;
                }
                // Success clears the callback so a later message cannot notify the same caller
                // twice; the fail branches keep it.
                case MSG_AUTH_COMPLETE: {
                    ToastUtil.showToast(R.string.auth_complete);
                    if (null != mLoginCallBack) {
                        Platform platform = (Platform)msg.obj;
                        mLoginCallBack.onSuccess(platform);
                        mLoginCallBack = null;
                    }
                    break;
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which the plain
            // Handler here leaves empty.
            return false;
        }
    }


    /**
     * 授权回调监听
     */
    class CustomLoginActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // Only the showUser action (ACTION_USER_INFOR) is reported; results of other actions
            // only detach the listener.
            if (action == Platform.ACTION_USER_INFOR) {
                Message msg = Message.obtain();
                msg.what = MSG_AUTH_COMPLETE;
                msg.obj = platform;
                mHandler.sendMessage(msg);
                LogUtil.d(res.toString());
            }
            // Detached after every outcome so later events from this platform no longer reach the
            // shared listener.
            platform.setPlatformActionListener(null);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            if (action == Platform.ACTION_USER_INFOR) {
                mHandler.sendEmptyMessage(MSG_AUTH_ERROR);

            }
            // Clears the failed authorization so the next attempt starts from scratch, as
            // authorize does.
            platform.removeAccount(true);

            LogUtil.e(String.format("action=%d, Throwable :%s", action,
                    null != t ? t.getMessage() : ""));
            platform.setPlatformActionListener(null);

        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (action == Platform.ACTION_USER_INFOR) {
                mHandler.sendEmptyMessage(MSG_AUTH_CANCEL);
            }
            platform.removeAccount(true);
            platform.setPlatformActionListener(null);
        }
    }
}
