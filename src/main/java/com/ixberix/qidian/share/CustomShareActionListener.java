/*
 * Reports the result of a share action to the user with a centered toast, then detaches itself
 * from the platform. Each toast runs on a new thread that prepares its own Looper so the toast can
 * be shown there. Every callback ends by calling releaseListener, so the platform stops calling
 * back to this object.
 */
package com.ixberix.qidian.share;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class CustomShareActionListener implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looper.prepare gives this new thread a message queue, and loop() then blocks,
                // keeping the thread alive to handle the toast.
                Looper.prepare();
                ToastUtil.showCenterToast("分享成功");
                Looper.loop();
            }
        }).start();
        releaseListener(platform);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Logs the action code together with the error's message text before showing a generic
        // failure toast.
        LogUtil.d("message = " + action + "--" + throwable.getMessage() + "--" + throwable.getLocalizedMessage());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtil.showCenterToast("分享失败，请先安装应用");
                Looper.loop();
            }
        }).start();
        releaseListener(platform);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtil.showCenterToast("分享取消");
                Looper.loop();
            }
        }).start();
        releaseListener(platform);
    }

    /**
     * Clearing the listener means this instance gets no further callbacks from the platform; a
     * null platform is ignored.
     */
    private void releaseListener(Platform platform) {
        if (platform != null) {
            platform.setPlatformActionListener(null);
        }
    }

}
