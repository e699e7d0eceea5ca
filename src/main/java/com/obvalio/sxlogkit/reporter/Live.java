/*
 * Reports live-streaming events: each public method turns its arguments into one protobuf event
 * and hands the serialized bytes to LoggerManager.sendData. Every method follows the same
 * sequence: pass string arguments through StringUtil helpers, read its own name from the stack as
 * the action, and build the shared Common header for that action with Common.getCommonData. It
 * then builds an event-specific Data message and wraps header and data in one outer message. The
 * bytes are sent keyed by the action name. The event methods keep no state between calls.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.LiveAppointmentProto;
import com.obvalio.sxlogkit.pb.LiveCollectProto;
import com.obvalio.sxlogkit.pb.LiveCommentProto;
import com.obvalio.sxlogkit.pb.LiveConnectProto;
import com.obvalio.sxlogkit.pb.LiveEndProto;
import com.obvalio.sxlogkit.pb.LiveFollowProto;
import com.obvalio.sxlogkit.pb.LiveHeartProto;
import com.obvalio.sxlogkit.pb.LiveHotProto;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.obvalio.sxlogkit.pb.LiveInProto;
import com.obvalio.sxlogkit.pb.LiveOutProto;
import com.obvalio.sxlogkit.pb.LivePKProto;
import com.obvalio.sxlogkit.pb.LiveRewardProto;
import com.obvalio.sxlogkit.pb.LiveShareProto;
import com.obvalio.sxlogkit.pb.LiveStartProto;
import com.obvalio.sxlogkit.pb.LiveSupportProto;
import com.obvalio.sxlogkit.pb.LiveTousuProto;

public class Live extends SmcicLogger {

    /**
     * Link URL given at construction; it is public and not final, so callers may replace it after
     * the object is created.
     */
    public String url; // 链接url

    /**
     * Forwards the context and app name to SmcicLogger before storing url, since a Java
     * constructor must call super first.
     */
    public Live(Context con, String appName, String url) {
        super(con, appName);
        this.url = url;
    }

    /**
     * Builds the largest event in this class: thirteen caller values plus a fixed CLIENT
     * environment go into LiveInOutData, with isLiveReview stored as LiveReview, inviewPage as
     * PageIn and type copied as the enum the caller passes.
     */
    public void LiveInOut(String liveId, String supplierId, String supplierName
            , String liveTitle, boolean isLiveReview, LiveInOutProto.LiveType type, String[] tags
            , String channelId, String channelName, boolean inviewPage, String publisherId, String publisherName
            , String authPhone) {

        // Each plain string goes through StringUtil.checkNull before it reaches a protobuf setter,
        // because generated Java protobuf setters throw NullPointerException when given a null
        // string.
        liveId = StringUtil.checkNull(liveId);
        supplierId = StringUtil.checkNull(supplierId);
        supplierName = StringUtil.checkNull(supplierName);
        liveTitle = StringUtil.checkNull(liveTitle);
        // StringUtil.join folds the tag array into the single Tag string, using ';' as the
        // separator.
        String tag = StringUtil.join(tags, ";");
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);
        publisherId = StringUtil.checkNull(publisherId);
        publisherName = StringUtil.checkNull(publisherName);
        // authPhone skips checkNull and goes through Common.encrypt instead, so the payload
        // carries encrypt's output rather than the argument as passed.
        authPhone = Common.encrypt(authPhone);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveInOutProto.LiveInOutData LogProto = LiveInOutProto.LiveInOutData.newBuilder()
                .setLiveId(liveId)
                .setSupplierId(supplierId)
                .setSupplierName(supplierName)
                .setLiveTitle(liveTitle)
                .setLiveReview(isLiveReview)
                .setType(type)
                .setTag(tag)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setPageIn(inviewPage)
                .setPublisherId(publisherId)
                .setPublisherName(publisherName)
                .setEnv(LiveInOutProto.LiveEnv.CLIENT)
                .setAuthPhone(authPhone)
                .build();

        // The Common header and the Data payload travel together in this outer message, which is
        // what gets serialized; every other method builds the same two-part shape.
        LiveInOutProto.LiveInOut LiveInOut = LiveInOutProto.LiveInOut.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        // The action is the name at index 0 of the stack trace, which on Android is this method,
        // for example "LiveInOut". Renaming a method changes the event name that is sent, and
        // moving the stack read into a helper would send the helper's name instead.
        LoggerManager.sendData(action, LiveInOut.toByteArray());
    }

    // 进入直播间, 已经弃用
    @Deprecated
    public void LiveIn(String liveId, String roomId) {
        // Deprecated but still working: each call still sends a LiveIn event, carrying only liveId
        // and roomId.
        liveId = StringUtil.checkNull(liveId);
        roomId = StringUtil.checkNull(roomId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveInProto.LiveInData LogProto = LiveInProto.LiveInData.newBuilder()
                .setLiveId(liveId)
                .setRoomId(roomId)
                .build();

        LiveInProto.LiveIn LiveIn = LiveInProto.LiveIn.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveIn.toByteArray());
    }

    // 退出直播间, 已经弃用
    @Deprecated
    public void LiveOut(String liveId, String roomId) {
        // Same two-field shape as LiveIn (liveId, roomId); it differs only in message type and in
        // the action name "LiveOut".
        liveId = StringUtil.checkNull(liveId);
        roomId = StringUtil.checkNull(roomId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveOutProto.LiveOutData LogProto = LiveOutProto.LiveOutData.newBuilder()
                .setLiveId(liveId)
                .setRoomId(roomId)
                .build();

        LiveOutProto.LiveOut LiveOut = LiveOutProto.LiveOut.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveOut.toByteArray());
    }

    // 开播
    public void LiveStart(String liveId, String supplierId) {
        // Only the two ids are normalized and nothing else is checked, so a LiveStart can be sent
        // without a matching LiveEnd, or the reverse.
        liveId = StringUtil.checkNull(liveId);
        supplierId = StringUtil.checkNull(supplierId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveStartProto.LiveStartData LogProto = LiveStartProto.LiveStartData.newBuilder()
                .setLiveId(liveId)
                .setSupplierId(supplierId)
                .build();

        LiveStartProto.LiveStart LiveStart = LiveStartProto.LiveStart.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveStart.toByteArray());
    }

    // 下播
    public void LiveEnd(String liveId, String supplierId) {
        // Matches LiveStart field for field; a consumer tells the two apart only by message type
        // and action name.
        liveId = StringUtil.checkNull(liveId);
        supplierId = StringUtil.checkNull(supplierId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveEndProto.LiveEndData LogProto = LiveEndProto.LiveEndData.newBuilder()
                .setLiveId(liveId)
                .setSupplierId(supplierId)
                .build();

        LiveEndProto.LiveEnd LiveEnd = LiveEndProto.LiveEnd.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveEnd.toByteArray());
    }

    // 打赏
    public void LiveReward(String liveId, String supplierId, String giftId, String giftName, int giftPrice, int giftQuantity) {
        // The four strings are normalized, while giftPrice and giftQuantity are copied unchanged
        // and no total is computed here: 3 gifts at price 10 are sent as price 10 and quantity 3,
        // not as 30.
        liveId = StringUtil.checkNull(liveId);
        supplierId = StringUtil.checkNull(supplierId);
        giftId = StringUtil.checkNull(giftId);
        giftName = StringUtil.checkNull(giftName);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveRewardProto.LiveRewardData LogProto = LiveRewardProto.LiveRewardData.newBuilder()
                .setLiveId(liveId)
                .setSupplierId(supplierId)
                .setGiftId(giftId)
                .setGiftName(giftName)
                .setGiftPrice(giftPrice)
                .setGiftQuantity(giftQuantity)
                .build();

        LiveRewardProto.LiveReward LiveReward = LiveRewardProto.LiveReward.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveReward.toByteArray());
    }

    // 直播间热量
    public void LiveHot(String liveId, String roomId) {
        // Carries only the two ids; no heat value is passed in or computed by this method.
        liveId = StringUtil.checkNull(liveId);
        roomId = StringUtil.checkNull(roomId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveHotProto.LiveHotData LogProto = LiveHotProto.LiveHotData.newBuilder()
                .setLiveId(liveId)
                .setRoomId(roomId)
                .build();

        LiveHotProto.LiveHot LiveHot = LiveHotProto.LiveHot.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveHot.toByteArray());
    }

    // 关注
    public void LiveFollow(String liveId, boolean isFollow) {
        // isFollow is a primitive boolean and cannot be null, so only liveId needs normalizing.
        liveId = StringUtil.checkNull(liveId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveFollowProto.LiveFollowData LogProto = LiveFollowProto.LiveFollowData.newBuilder()
                .setLiveId(liveId)
                .setIsFollow(isFollow)
                .build();

        LiveFollowProto.LiveFollow LiveFollow = LiveFollowProto.LiveFollow.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveFollow.toByteArray());
    }

    // 评论
    public void LiveComment(String liveId, String content, String commentId) {
        // The comment text is set as checkNull returns it; this method applies no length limit of
        // its own.
        liveId = StringUtil.checkNull(liveId);
        content = StringUtil.checkNull(content);
        commentId = StringUtil.checkNull(commentId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveCommentProto.LiveCommentData LogProto = LiveCommentProto.LiveCommentData.newBuilder()
                .setLiveId(liveId)
                .setContent(content)
                .setCommentId(commentId)
                .build();

        LiveCommentProto.LiveComment LiveComment = LiveCommentProto.LiveComment.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveComment.toByteArray());
    }

    // 分享
    public void LiveShare(String liveId, String sharePlatform) {
        // sharePlatform is a free-form string; no list of allowed platforms is checked here.
        liveId = StringUtil.checkNull(liveId);
        sharePlatform = StringUtil.checkNull(sharePlatform);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveShareProto.LiveShareData LogProto = LiveShareProto.LiveShareData.newBuilder()
                .setLiveId(liveId)
                .setSharePlatform(sharePlatform)
                .build();

        LiveShareProto.LiveShare LiveShare = LiveShareProto.LiveShare.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveShare.toByteArray());
    }

    // 举报
    public void LiveTousu(String tousuId, String[] reason, String category) {
        // Unlike the other live events, this one carries no liveId; the report is keyed by tousuId
        // and category.
        tousuId = StringUtil.checkNull(tousuId);
        category = StringUtil.checkNull(category);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // The reason array is joined into one ';'-separated string. This step runs after the
        // Common header is built, which does no harm because neither step depends on the other.
        String reasons = StringUtil.join(reason, ";");
        // 数据信息
        LiveTousuProto.LiveTousuData LogProto = LiveTousuProto.LiveTousuData.newBuilder()
                .setTousuId(tousuId)
                .setReason(reasons)
                .setCategory(category)
                .build();

        LiveTousuProto.LiveTousu LiveTousu = LiveTousuProto.LiveTousu.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveTousu.toByteArray());
    }

    // 连麦
    public void LiveConnect(String liveId, String liveConnectId) {
        // Both ids are normalized and sent; the event records only the pairing of a live id with a
        // connection id.
        liveId = StringUtil.checkNull(liveId);
        liveConnectId = StringUtil.checkNull(liveConnectId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveConnectProto.LiveConnectData LogProto = LiveConnectProto.LiveConnectData.newBuilder()
                .setLiveId(liveId)
                .setLiveConnectId(liveConnectId)
                .build();

        LiveConnectProto.LiveConnect LiveConnect = LiveConnectProto.LiveConnect.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveConnect.toByteArray());
    }

    // PK
    public void LivePK(String liveId, String livePKId) {
        // Same two-id shape as LiveConnect, with livePKId in place of liveConnectId.
        liveId = StringUtil.checkNull(liveId);
        livePKId = StringUtil.checkNull(livePKId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LivePKProto.LivePKData LogProto = LivePKProto.LivePKData.newBuilder()
                .setLiveId(liveId)
                .setLivePKId(livePKId)
                .build();

        LivePKProto.LivePK LivePK = LivePKProto.LivePK.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LivePK.toByteArray());
    }

    // 预约
    public void LiveAppointment(String liveId, boolean status) {
        // status is sent as a boolean, so one event type covers both values of the flag; only
        // liveId needs normalizing.
        liveId = StringUtil.checkNull(liveId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveAppointmentProto.LiveAppointmentData LogProto = LiveAppointmentProto.LiveAppointmentData.newBuilder()
                .setLiveId(liveId)
                .setStatus(status)
                .build();

        LiveAppointmentProto.LiveAppointment LiveAppointment = LiveAppointmentProto.LiveAppointment.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveAppointment.toByteArray());
    }

    // 收藏
    public void LiveCollect(String liveId, boolean status) {
        // Same shape as LiveAppointment (liveId plus a boolean status); it differs only in message
        // type and action name.
        liveId = StringUtil.checkNull(liveId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveCollectProto.LiveCollectData LogProto = LiveCollectProto.LiveCollectData.newBuilder()
                .setLiveId(liveId)
                .setStatus(status)
                .build();

        LiveCollectProto.LiveCollect LiveCollect = LiveCollectProto.LiveCollect.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveCollect.toByteArray());
    }

    // 心跳, 已经弃用
    @Deprecated
    public void LiveHeart(String liveId) {
        // Deprecated but still sends a minimal event holding only liveId; each call sends exactly
        // one event, and nothing here repeats it on a timer.
        liveId = StringUtil.checkNull(liveId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveHeartProto.LiveHeartData LogProto = LiveHeartProto.LiveHeartData.newBuilder()
                .setLiveId(liveId)
                .build();

        LiveHeartProto.LiveHeart LiveHeart = LiveHeartProto.LiveHeart.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, LiveHeart.toByteArray());
    }

    // 点赞
    public void LiveSupport(String liveId, boolean sapperBtnStatus) {
        // The parameter sapperBtnStatus is stored in the payload's Status field.
        liveId = StringUtil.checkNull(liveId);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        LiveSupportProto.LiveSupportData LogProto = LiveSupportProto.LiveSupportData.newBuilder()
                .setLiveId(liveId)
                .setStatus(sapperBtnStatus)
                .build();

        LiveSupportProto.LiveSupport LiveSupport = LiveSupportProto.LiveSupport.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        // The bytes go to LoggerManager.sendData keyed by the action name; this method returns
        // nothing that reports whether delivery succeeded.
        LoggerManager.sendData(action, LiveSupport.toByteArray());
    }
}
