/*
 * Reports two splash-screen ad events, a click and an exposure, as protobuf messages. Each public
 * method passes its string arguments through StringUtil.checkNull and reads its own method name
 * from a new Throwable's stack trace. It then asks Common.getCommonData for the common part under
 * that name, wraps the common part and the event data in one message, and hands the name and the
 * serialized bytes to LoggerManager.sendData. The constructor's url is kept on this object; only
 * context and packName go to SmcicLogger.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;
import android.util.Log;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.AdstartClickProto;
import com.obvalio.sxlogkit.pb.AdstartExposureProto;
import com.obvalio.sxlogkit.pb.CommonProto;

public class Ad extends SmcicLogger {
    public String url;
    /**
     * 引导页广告点击
     *
     * @param AdId
     * @param AdPutId
     * @param AdPosition
     */
    public void AdstartClick(String AdId, String AdPutId, String AdPosition) {
        AdId = StringUtil.checkNull(AdId);
        AdPutId = StringUtil.checkNull(AdPutId);
        AdPosition = StringUtil.checkNull(AdPosition);
        // Frame 0 of a new Throwable is the method that made it, on Android and on the JVM alike.
        // Moving this line into a helper changes which name is sent.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        AdstartClickProto.AdstartClickData  data = AdstartClickProto.AdstartClickData.newBuilder()
                .setAdId(AdId).setAdPutId(AdPutId).setAdPosition(AdPosition).build();
        AdstartClickProto.AdstartClick logMessage = AdstartClickProto.AdstartClick.newBuilder()
                .setCommon(common).setData(data).build();
        // The method name is also the event key for sendData, so renaming AdstartClick changes
        // what the receiving side gets.
        LoggerManager.sendData(methodName, logMessage.toByteArray());
    }

    /**
     * 引导页广告曝光
     * @param AdId
     * @param AdPutId
     * @param AdPosition
     * @param AdExposetime
     */
    public void AdstartExposure(String AdId, String AdPutId, String AdPosition, int AdExposetime){
        AdId = StringUtil.checkNull(AdId);
        AdPutId = StringUtil.checkNull(AdPutId);
        AdPosition = StringUtil.checkNull(AdPosition);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        // Only the exposure event writes its name to logcat, under the tag LogSender, before
        // sending.
        Log.i("LogSender",methodName);
        CommonProto.Common common = Common.getCommonData(methodName);
        AdstartExposureProto.AdstartExposureData data = AdstartExposureProto.AdstartExposureData.newBuilder()
                .setAdId(AdId).setAdPutId(AdPutId).setAdPosition(AdPosition).setAdExposetime(AdExposetime).build();
        AdstartExposureProto.AdstartExposure logMessage = AdstartExposureProto.AdstartExposure.newBuilder()
                .setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName, logMessage.toByteArray());
    }

    public Ad(Context context, String packName , String url) {
        super(context, packName);
        this.url = url;
    }
}
