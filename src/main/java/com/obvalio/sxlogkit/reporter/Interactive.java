/*
 * Reports user interactions as protobuf events. Each method takes the event name from its own
 * stack frame and builds the common header with Common.getCommonData. It then passes every string
 * through checkNull into a data message and wraps header and data into the event message. Finally
 * it hands the event name and the serialized bytes to LoggerManager.sendData. The constructor
 * passes ctx and group on to SmcicLogger.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.AppClickProto;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.PushClickProto;
import com.obvalio.sxlogkit.pb.PushShowProto;

/**
 * 交互事件模块：点击与推送。事件名取自调用栈，即下面的方法名。
 */
public class Interactive extends SmcicLogger {

    /**
     * Set by the constructor as given; it is public and not final, so callers can reassign it.
     */
    public String url;

    public Interactive(Context ctx, String group, String url) {
        super(ctx, group);
        this.url = url;
    }

    /**
     * 方法名：AppClick
     * 功能说明：点击事件
     *
     * @param key 点击的元素
     */
    public void AppClick(String key) {
        // Turns a null key into "", so the protobuf setter receives a string and the event is
        // still sent.
        key = StringUtil.checkNull(key);
        // Frame 0 of a new Throwable is the method that creates it, so methodName is "AppClick";
        // renaming this method renames the event that is sent.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        AppClickProto.AppClickData data = AppClickProto.AppClickData.newBuilder().setKey(key).build();
        // The same methodName labels both the common header and the send, so the two always agree.
        LoggerManager.sendData(methodName, AppClickProto.AppClick.newBuilder()
                .setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 方法名：PushShow
     * 功能说明：推送展示
     */
    public void PushShow(String pushTitle, String pushResourceId, String pushContent, String pushType, String linkUrl,
                         String pushTargetType, String segmentationId, String segmentationName) {
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        // Carries the same eight fields as PushClick; only the message types and the taken method
        // name, "PushShow", differ.
        PushShowProto.PushShowData data = PushShowProto.PushShowData.newBuilder()
                .setPushTitle(StringUtil.checkNull(pushTitle))
                .setPushResourceId(StringUtil.checkNull(pushResourceId))
                .setPushContent(StringUtil.checkNull(pushContent))
                .setPushType(StringUtil.checkNull(pushType))
                .setLinkUrl(StringUtil.checkNull(linkUrl))
                .setPushTargetType(StringUtil.checkNull(pushTargetType))
                .setSegmentationId(StringUtil.checkNull(segmentationId))
                .setSegmentationName(StringUtil.checkNull(segmentationName))
                .build();
        LoggerManager.sendData(methodName, PushShowProto.PushShow.newBuilder()
                .setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 方法名：PushClick
     * 功能说明：推送点击
     */
    public void PushClick(String pushTitle, String pushResourceId, String pushContent, String pushType, String linkUrl,
                          String pushTargetType, String segmentationId, String segmentationName) {
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        // Mirrors PushShow field for field; this event goes out under the name "PushClick".
        PushClickProto.PushClickData data = PushClickProto.PushClickData.newBuilder()
                .setPushTitle(StringUtil.checkNull(pushTitle))
                .setPushResourceId(StringUtil.checkNull(pushResourceId))
                .setPushContent(StringUtil.checkNull(pushContent))
                .setPushType(StringUtil.checkNull(pushType))
                .setLinkUrl(StringUtil.checkNull(linkUrl))
                .setPushTargetType(StringUtil.checkNull(pushTargetType))
                .setSegmentationId(StringUtil.checkNull(segmentationId))
                .setSegmentationName(StringUtil.checkNull(segmentationName))
                .build();
        LoggerManager.sendData(methodName, PushClickProto.PushClick.newBuilder()
                .setCommon(common).setData(data).build().toByteArray());
    }
}
