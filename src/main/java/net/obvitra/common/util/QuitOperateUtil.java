/*
 * Implements press-twice-to-exit and launching another app by component name. A first quitProgram
 * call sets a static flag and shows a prompt. A background thread sleeps for time ms and then
 * messages a main-looper handler, which clears the flag. A second call while the flag is still set
 * stops audio and finishes the whole activity task.
 */
package net.obvitra.common.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.stastics.SmcicUtil;

/**
 * @ClassName QuitOperateUtil
 * @Description 退出操作的工具类
 */
public class QuitOperateUtil {
    /**
     * Shared between quitProgram and the handler; it is true only during the confirmation window
     * after a first press.
     */
    private static boolean isAgain = false;
    private static int time = 3000;
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isAgain) {
                isAgain = false;
            }
        }
    };

    public static void quitProgram(Activity activity) {
        if (!isAgain) {
            isAgain = true;
            ToastUtil.showToast("再点击一次退出");

            // Sleeping on a separate thread keeps the main thread free. The flag is reset through
            // mHandler, so it always changes on the main thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(0);
                }
            })
                    .start();
        } else {
            // Audio playback is paused and its notification cancelled only when one exists, before
            // the statistics end call and finishAffinity close all activities in the task.
            if (ProjectApplication.getInstance().getAudioNotification() != null) {
                ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                ProjectApplication.getInstance().getAudioNotification().cancel();
            }
            SmcicUtil.appEnd();
            ActivityCompat.finishAffinity(activity);
        }
    }

    /**
     * 启动另一个程序
     */
    public static void startApp(Context mContext, String pknActivity, String packageName, String launchActivity) {
        // Nothing is launched if IntentUtil.isAppStart reports the activity as already started;
        // otherwise an explicit intent targets packageName/launchActivity.
        if (!IntentUtil.isAppStart(mContext, pknActivity)) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(packageName, launchActivity);
            intent.setComponent(comp);
            mContext.startActivity(intent);
        }
    }

}
