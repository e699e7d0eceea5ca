/*
 * Drives casting a video URL to a UPnP renderer through the Cling-based lib_screen managers, kept
 * as a lazily created singleton whose fields hold the current items and listeners. connectThrow
 * selects a device and starts a cast, while play/playCast resumes playback and, on success,
 * switchPlay replaces the URL and recasts. Each cast marks the ControlManager state TRANSITIONING,
 * then PLAYING or STOPED by its result. stopCast marks STOPED, notifies both listeners on the UI
 * thread and then destroys the ClingManager.
 */
package com.ixberix.qidian.util;

import android.app.Activity;
import android.util.Log;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.DeviceManager;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.fourthline.cling.support.model.item.Item;

public class ThrowUtils {
    private static ThrowUtils throwUtils;
    public Item localItem;//本地投屏内容
    public RemoteItem remoteItem;//远程投屏内容
    /**
     * connectThrow and switchPlay overwrite this; the switchPlay call from playCast passes null
     * and so clears it.
     */
    public ThrowListener mThrowListener;//第一个
    /**
     * Not assigned in this class; callers set it directly, and stopCast notifies it before
     * mThrowListener.
     */
    public ThrowListener mThrowListener2;//第二个
    public int defaultVolume;

    private final int CHANCE_COUNT = 10;

    /**
     * Double-checked creation, so concurrent first calls lock only while the instance is still
     * null.
     */
    public static ThrowUtils getInstance() {
        if (throwUtils == null) {
            synchronized (ThrowUtils.class) {
                if (throwUtils == null) {
                    throwUtils = new ThrowUtils();
                }
            }
        }
        return throwUtils;
    }

    private int chance = 0;
    private int pause_chance = 0;
    private int resume_chance = 0;

    public interface ThrowListener {
        void onSuccess(int type);
    }

    /**
     * 切换url
     */
    public void play(String mTestUrl) {
        LogUtil.d("play screen");
        playCast(mTestUrl);
    }

    public void playCast(final String mTestUrl) {
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                // A successful resume resets the resume retry counter.
                resume_chance = 0;
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                // The null listener here clears mThrowListener, so a later stop notifies only
                // mThrowListener2.
                switchPlay(mTestUrl, null);
            }

            @Override
            public void onError(int code, String msg) {
                Log.d("TV_SCREEN", String.format("Play cast failed %s", msg));
                ToastUtil.showCenterShortToast("播放失败，请重试");
            }
        });
    }

    public void switchPlay(String mTestUrl, ThrowListener listener) {
        mThrowListener = listener;
        // Builds the item with fixed metadata and the given URL, stores it in ClingManager, then
        // reads it back so the field holds the manager's copy.
        RemoteItem remoteItem = new RemoteItem(
                "", "425703", "",
                107362668, "00:04:33", "1280x720",
                mTestUrl);
        ClingManager.getInstance().setRemoteItem(remoteItem);
        this.remoteItem = ClingManager.getInstance().getRemoteItem();
        // Without a local item the new URL is only stored and no cast is sent; in this class only
        // connectThrow assigns localItem.
        if (localItem != null) {
            newPlayCastLocalContent();
        }
    }

    /**
     * 播放投屏
     */
    private void newPlayCastLocalContent() {
        LogUtil.d("newPlayCastLocalContent");
        // The state stays TRANSITIONING until the callback reports success or failure.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                // Renderer callbacks are registered only once playback has started.
                ControlManager.getInstance().initScreenCastCallback();
            }

            @Override
            public void onError(int code, String msg) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                Log.d("TV_SCREEN", String.format("1New play cast local content failed %s", msg));
            }
        });
    }

    /**
     * 连接设备并投屏
     */
    public void connectThrow(ClingDevice mDevice, String mTestUrl, ThrowListener listener) {
        mThrowListener = listener;
        // The device is set before casting so that newPlayCast targets it.
        DeviceManager.getInstance().setCurrClingDevice(mDevice);
        RemoteItem remoteItem = new RemoteItem(
                "", "425703", "",
                13432, "00:04:33", "1280x720",
                mTestUrl);
        ClingManager.getInstance().setRemoteItem(remoteItem);
        // Whatever ClingManager returns here decides whether later switchPlay calls recast.
        this.localItem = ClingManager.getInstance().getLocalItem();
        this.remoteItem = ClingManager.getInstance().getRemoteItem();
        newPlayCastLocalContent();
    }

    /**
     * 停止电视
     */
    public void stopCast(Activity context) {
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                // The listeners and the ClingManager teardown run on the Activity's UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mThrowListener2 != null) {
                            // Type 2 is the value passed to both listeners when a stop succeeds.
                            mThrowListener2.onSuccess(2);
                        }
                        if (mThrowListener != null) {
                            mThrowListener.onSuccess(2);
                        }
                        ClingManager.getInstance().destroy();
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // A failed stop leaves the cast state unchanged and only shows a toast.
                ToastUtil.showCenterShortToast(String.format("Stop cast failed %s", msg));
            }
        });
    }

    public static boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        return false;
    }
}
