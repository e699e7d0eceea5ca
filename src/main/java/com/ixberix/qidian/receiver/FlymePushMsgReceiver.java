/*
 * Meizu push receiver that links push messages to news articles. When registration gives a
 * non-empty push id, it schedules an upload of that id, with device details, to the backend ten
 * seconds later. Notifications that arrive or are clicked carry custom JSON, which is parsed into
 * a NewsListBean. An arrival reports a show event; a click reports a click event and opens the
 * bean's own intent. The remaining callbacks do nothing.
 */
package com.ixberix.qidian.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.gson.NewsReceiverGsonAdapter;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.rmt.qidiannews.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;

import okhttp3.Call;

public class FlymePushMsgReceiver extends MzPushMessageReceiver {

    /**
     * Runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getName();

    /**
     * 注册结果回调，取得 pushId 后上报到后台。
     *
     * @param context 应用的上下文
     * @param registerStatus 注册状态 {@link RegisterStatus}
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String pushId = registerStatus.getPushId();
        Log.e(TAG, "pushId:" + pushId);
        // The upload is scheduled only for a non-empty id, and only while cdnSwitch is false at
        // this moment.
        if (!TextUtils.isEmpty(pushId) &&
                !ProjectApplication.cdnSwitch) {
            refreshedTokenToServer(registerStatus.getPushId());
        }
    }

    /**
     * 反注册结果回调。
     *
     * @param context 应用上下文
     * @param unRegisterStatus 反注册状态 {@link UnRegisterStatus}
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    /**
     * 设置通知栏小图标。
     *
     * @param builder PushNotificationBuilder
     */
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        // Only the status bar icon is set; nothing else on the builder is changed.
        builder.setStatusBarIcon(R.drawable.mz_push_notification_small_icon);
    }

    /**
     * 点击通知时回调，解析自定义内容后跳转资讯。
     *
     * @param intent {@link MzPushMessage}
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage intent) {
        String content = intent.getSelfDefineContentString();
        // A click on a notification without custom content is ignored.
        if (!TextUtils.isEmpty(content)) {
            jump(context, content);
        }
    }


    /**
     * 通知到达时回调，上报展示统计。
     *
     * @param intent
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage intent) {
        String content = intent.getSelfDefineContentString();
        if (!TextUtils.isEmpty(content)) {
            // Like jump, any exception from parsing or statistics is printed and swallowed.
            try {
                NewsListBean bean = Json2ObjUtil.json2ObjByType(content, new NewsReceiverGsonAdapter(), NewsListBean.class);
                // The numeric id becomes text by string concatenation; the last two arguments are
                // fixed values.
                SmcicUtil.pushShow(bean.getTitle(), bean.getId() + "", "", "图文");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 别名订阅结果回调。
     *
     * @param context 应用上下文
     * @param subAliasStatus {@link SubAliasStatus}
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    /**
     * 推送开关状态回调。
     *
     * @param context      应用上下文
     * @param pushSwitchStatus {@link PushSwitchStatus}
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    /**
     * 标签订阅结果回调。
     *
     * @param context 应用上下文
     * @param subTagsStatus {@link SubTagsStatus}
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    /**
     * 跳转资讯
     *
     * @param context
     * @param selfDefineContentString
     */
    private void jump(Context context, String selfDefineContentString) {
        try {
            // Any exception from parsing, statistics or starting the activity is printed and
            // swallowed, so a bad payload opens nothing.
            NewsListBean bean = Json2ObjUtil.json2ObjByType(selfDefineContentString, new NewsReceiverGsonAdapter(), NewsListBean.class);
            SmcicUtil.pushClick(bean.getTitle(), bean.getId() + "", "", "图文");
            Intent i = bean.getIntent(context);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP finishes the activities above an existing instance
            // of the target.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将魅族推送的Token和设备信息存储到后台
     *
     * @param token 设备Token
     */
    private void refreshedTokenToServer(final String token) {
        Log.i(TAG, "sending token to server. token:" + token);
        // The Timer fires once, after 10000 ms, on its own background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // cdnSwitch is read again when the task runs, and nothing is posted unless it is
                // true then.
                if (ProjectApplication.cdnSwitch) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    // Form fields for the token endpoint; deviceType and pushChannel mark this as
                    // the Meizu channel.
                    paramsMap.put("deviceType", "MEIZU");
                    paramsMap.put("deviceId", ProjectApplication.getAppDeviceId());
                    paramsMap.put("pushToken", token);//pushToken
                    paramsMap.put("pushChannel", "meizutuisong");
                    paramsMap.put("osType", "android");
                    paramsMap.put("osVersion", RomUtil.getVersion());//osVersion
                    HttpManager.getInstance().postAsyncByForm(CNWestUrl.ADD_TOKE, paramsMap, new HttpCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResponse(Call call, String response, int id, String errorMsg) {
                            // The response is only logged and failures are ignored, so a failed
                            // upload is not retried.
                            LogUtil.d(response);
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }

                        @Override
                        public boolean isRequesting() {
                            return false;
                        }
                    });
                }
            }
        }, 10000);
    }

}
