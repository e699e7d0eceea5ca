/*
 * Xiaomi push receiver that works like the Meizu one. A click on a notification with content
 * parses it into a NewsListBean and opens its page, and an arrival reports a show event. A
 * registration result stores the reg id only for a successful register command. It then schedules
 * a form post of that id, with device details, ten seconds later, sent only if cdnSwitch is true
 * when the timer fires.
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
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;

import okhttp3.Call;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Reset to empty on each registration result, and read by the timer task when it fires, not
     * when it is scheduled.
     */
    private String mRegId;

    /**
     * 推送消息到通知栏时，点击后激活应用会回调的方法
     *
     * @param miPushMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String content = miPushMessage.getContent();
        Log.e("sssssss", "content:" + content);
        if (!TextUtils.isEmpty(content)) {
            jump(context, content);
        }
    }

    /**
     * 推送到通知栏时，该方法会回调。
     *
     * @param miPushMessage
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // The superclass handler runs before the content is parsed.
        super.onNotificationMessageArrived(context, miPushMessage);
        String content = miPushMessage.getContent();
        Log.e("sssssss", "content:" + content);
        if (!TextUtils.isEmpty(content)) {
            // Parsed inside a try/catch, so an unparseable content does not leave the callback.
            try {
                NewsListBean bean = Json2ObjUtil.json2ObjByType(content, new NewsReceiverGsonAdapter(), NewsListBean.class);
                SmcicUtil.pushShow(bean.getTitle(), bean.getId() + "", "", "图文");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {

        mRegId = "";
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument is null when the list is missing or too short; on a successful register
        // the first one is the reg id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success. Any other result, or any other command, leaves
            // mRegId empty, and the timer below is scheduled either way.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        Log.e("ssssss", "mRegId:" + mRegId);
        // One-shot Timer on a background thread with a 10000 ms delay.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ProjectApplication.cdnSwitch) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("deviceType", "XIAOMI");
                    paramsMap.put("deviceId", ProjectApplication.getAppDeviceId());
                    // The field is read at run time, so the post carries the latest registration
                    // result.
                    paramsMap.put("pushToken", mRegId);//pushToken
                    paramsMap.put("pushChannel", "xiaomituisong");
                    paramsMap.put("osType", "android");
                    paramsMap.put("osVersion", RomUtil.getVersion());//osVersion
                    if (ProjectApplication.cdnSwitch) {
                        HttpManager.getInstance().postAsyncByForm(CNWestUrl.ADD_TOKE, paramsMap, new HttpCallBack() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResponse(Call call, String response, int id, String errorMsg) {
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
            }
        }, 10000);

    }

    private void jump(Context context, String selfDefineContentString) {
        try {
            // Any parsing or start failure is printed and swallowed.
            NewsListBean bean = Json2ObjUtil.json2ObjByType(selfDefineContentString, new NewsReceiverGsonAdapter(), NewsListBean.class);
            // With cdnSwitch on, the bean's Android JSON URL is stored globally before the detail
            // page opens.
            if (ProjectApplication.cdnSwitch) {
                ProjectApplication.detailUrl = bean.getAndroidJsonConUrl();
            }
            SmcicUtil.pushClick(bean.getTitle(), bean.getId() + "", "", "图文");
            Intent i = bean.getIntent(context);
            // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP
            // finishes the activities above an existing instance of the target.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
