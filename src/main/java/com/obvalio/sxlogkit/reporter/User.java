/*
 * Records user analytics events (registration, login, sign-in, invites, account and phone binding,
 * coupons, coins, exchanges and publishing) by turning each call's arguments into a protobuf
 * message and handing its bytes to LoggerManager. Every public method takes the same path:
 * normalise its string arguments, read its own method name from a fresh Throwable's stack trace,
 * build a CommonProto.Common header from that name through Common.getCommonData, build the event's
 * data message, wrap both in the outer event message and pass the serialized bytes to
 * LoggerManager.sendData under the same name. Because the runtime method name doubles as the event
 * name, renaming a public method changes what is reported. The event methods read no instance
 * state, so each call stands alone.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.BindPhoneProto;
import com.obvalio.sxlogkit.pb.BindThirdProto;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.ExchangeProto;
import com.obvalio.sxlogkit.pb.GetCoinsProto;
import com.obvalio.sxlogkit.pb.InputInviteCodeProto;
import com.obvalio.sxlogkit.pb.LoginProto;
import com.obvalio.sxlogkit.pb.PublishManuScriptProto;
import com.obvalio.sxlogkit.pb.ReceiveDiscountProto;
import com.obvalio.sxlogkit.pb.RegisterProto;
import com.obvalio.sxlogkit.pb.SendInviteProto;
import com.obvalio.sxlogkit.pb.SignInProto;

/**
 * Relies on SmcicLogger for Context and key handling; every event method here works only through
 * static helpers and its own arguments.
 */
public class User extends SmcicLogger {
    public String url;

    /**
     * Passes the context and key up to SmcicLogger and stores url exactly as given, with no null
     * or format check.
     */
    public User(Context mContext, String key,String url) {
        super(mContext,key);
        this.url = url;
    }

    /**
     * 用户注册日志打点
     */
    public void Register(String registerMethod, String account, boolean isSuccess, String failReason, String invitorId) {
        // Generated protobuf-java string setters throw NullPointerException on null, so each
        // string argument goes through StringUtil.checkNull before reaching the builder; isSuccess
        // is a primitive and needs no such step.
        registerMethod = StringUtil.checkNull(registerMethod);
        account = StringUtil.checkNull(account);
        failReason = StringUtil.checkNull(failReason);
        invitorId = StringUtil.checkNull(invitorId);
        // Frame 0 of a new Throwable is the method that made it. Reading it here in the public
        // method fixes which name is taken. Moving this line into a helper, or wrapping it
        // in another call, shifts the depth and picks a different frame's name.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        // The helper receives the name already resolved, so the stack depth inside it no longer
        // matters and the event is reported as "Register".
        __Register(methodName, registerMethod, account, isSuccess, failReason, invitorId);
    }

    /**
     * methodName serves both as the key for Common.getCommonData and as the name given to
     * LoggerManager.sendData, so the header and the send call always agree on the event.
     */
    private void __Register(String methodName, String registerMethod, String account, boolean isSuccess, String failReason, String invitorId) {
        CommonProto.Common common = Common.getCommonData(methodName);
        RegisterProto.RegisterData data = RegisterProto.RegisterData.newBuilder()
                .setRegisterMethod(registerMethod)
                .setAccount(account)
                .setIsSuccess(isSuccess)
                .setFailReason(failReason)
                .setInvitorId(invitorId)
                .build();
        // The outer Register message holds the shared header plus the data; toByteArray serializes
        // it in protobuf wire format, and sendData receives only the name and those bytes, e.g.
        // ("Register", bytes).
        LoggerManager.sendData(methodName, RegisterProto.Register.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户登录日志打点
     *
     * @param account     注册码
     * @param loginMethod 登录方式
     * @param quickLogin  是否为快速登录（一键登录、免密登录）
     * @param isSuccess   登录结果
     * @param failReason  登录失败的原因，成功情况为空字符串
     */
    public void Login(String account, String loginMethod, boolean quickLogin, boolean isSuccess, String failReason) {
        // The doc expects failReason to be empty on success, but nothing here ties it to
        // isSuccess; both values are sent as given.
        account = StringUtil.checkNull(account);
        loginMethod = StringUtil.checkNull(loginMethod);
        failReason = StringUtil.checkNull(failReason);
        // Same frame-0 rule as in Register: this yields "Login" only while the Throwable is
        // created directly in this method.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        __Login(methodName, account, loginMethod, quickLogin, isSuccess, failReason);
    }

    private void __Login(String methodName, String account, String loginMethod, boolean quickLogin, boolean isSuccess, String failReason) {
        CommonProto.Common common = Common.getCommonData(methodName);
        LoginProto.LoginData data = LoginProto.LoginData.newBuilder()
                .setAccount(account)
                .setLoginMethod(loginMethod)
                .setQuickLogin(quickLogin)
                .setIsSuccess(isSuccess)
                .setFailReason(failReason)
                .build();
        LoggerManager.sendData(methodName, LoginProto.Login.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户签到日志打点
     *
     * @param coinsCount     本日签到获取的数字代币个数
     * @param continuousDays 持续签到的天数
     */
    public void SignIn(int coinsCount, int continuousDays) {
        // No string arguments, so no normalisation; both ints are sent unchecked, so zero or
        // negative counts are recorded as they are.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        __SignIn(methodName, coinsCount, continuousDays);
    }

    private void __SignIn(String methodName, int coinsCount, int continuousDays) {
        CommonProto.Common common = Common.getCommonData(methodName);
        SignInProto.SignInData data = SignInProto.SignInData.newBuilder()
                .setCoinsCount(coinsCount)
                .setContinuousDays(continuousDays)
                .build();
        LoggerManager.sendData(methodName, SignInProto.SignIn.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户分享邀请日志打点
     *
     * @param shareMethod 分享方式，如微信好友、微信朋友圈等
     * @param invitorId   邀请人id
     */
    public void SendInvite(String shareMethod, String invitorId) {
        // Unlike Register and Login, this method builds and sends inline; the Throwable is still
        // created in this same method, so the resolved name is "SendInvite".
        shareMethod = StringUtil.checkNull(shareMethod);
        invitorId = StringUtil.checkNull(invitorId);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        SendInviteProto.SendInviteData data = SendInviteProto.SendInviteData.newBuilder()
                .setShareMethod(shareMethod)
                .setInvitorId(invitorId)
                .build();
        LoggerManager.sendData(methodName, SendInviteProto.SendInvite.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户填写邀请码日志打点
     *
     * @param inviteId 邀请码
     */
    public void InputInviteCode(String inviteId) {
        // The code is not validated for format or length here; whatever checkNull returns is what
        // the event carries.
        inviteId = StringUtil.checkNull(inviteId);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        InputInviteCodeProto.InputInviteCodeData data = InputInviteCodeProto.InputInviteCodeData.newBuilder()
                .setInviteId(inviteId)
                .build();
        LoggerManager.sendData(methodName, InputInviteCodeProto.InputInviteCode.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户绑定第三方账号
     *
     * @param bindType 绑定方式，手机、QQ、wx、微博
     * @param source   来源
     */
    public void BindThird(String bindType, String source) {
        // bindType is free text; the doc lists phone, QQ, wx and Weibo, but no value is checked
        // against that list.
        bindType = StringUtil.checkNull(bindType);
        source = StringUtil.checkNull(source);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        BindThirdProto.BindThirdData data = BindThirdProto.BindThirdData.newBuilder()
                .setBindType(bindType)
                .setSource(source)
                .build();
        LoggerManager.sendData(methodName, BindThirdProto.BindThird.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户绑定手机
     *
     * @param platform 绑定平台
     * @param thirdId  第三方ID
     * @param phone    手机号码
     */
    public void BindPhone(String platform, String thirdId, String phone) {
        platform = StringUtil.checkNull(platform);
        thirdId = StringUtil.checkNull(thirdId);
        // The phone number skips checkNull and goes through Common.encrypt instead, and the result
        // of that call is what setPhone receives, so this method never puts the raw argument into
        // the message; setPhone throws if that result is null.
        phone = Common.encrypt(phone);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        BindPhoneProto.BindPhoneData data = BindPhoneProto.BindPhoneData.newBuilder()
                .setPlatform(platform)
                .setThirdid(thirdId)
                .setPhone(phone)
                .build();
        LoggerManager.sendData(methodName, BindPhoneProto.BindPhone.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 点击用户优惠券时日志打点
     *
     * @param discountName   优惠券名称
     * @param discountAmount 优惠券金额
     * @param discountType   优惠券来源（获取途径）
     * @param storeId        店铺ID
     * @param storeName      店铺名称
     */
    public void ReceiveDiscount(String discountName, int discountAmount, String discountType, String storeId, String storeName) {
        // discountAmount is an int passed straight to the builder, with no unit conversion or
        // range check.
        discountName = StringUtil.checkNull(discountName);
        discountType = StringUtil.checkNull(discountType);
        storeId = StringUtil.checkNull(storeId);
        storeName = StringUtil.checkNull(storeName);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        ReceiveDiscountProto.ReceiveDiscountData data = ReceiveDiscountProto.ReceiveDiscountData.newBuilder()
                .setDiscountName(discountName)
                .setDiscountAmount(discountAmount)
                .setDiscountType(discountType)
                .setStoreId(storeId)
                .setStoreName(storeName)
                .build();
        LoggerManager.sendData(methodName, ReceiveDiscountProto.ReceiveDiscount.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 点击获取虚拟币时日志打点
     *
     * @param coinsType  虚拟币类型——数字代币
     * @param coinsCount 虚拟币个数
     */
    public void GetCoins(String coinsType, int coinsCount) {
        // Only coinsType is normalised; coinsCount is a primitive int and passes through
        // unchanged, negatives included.
        coinsType = StringUtil.checkNull(coinsType);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        GetCoinsProto.GetCoinsData data = GetCoinsProto.GetCoinsData.newBuilder()
                .setCoinsType(coinsType)
                .setCoinsCount(coinsCount)
                .build();
        LoggerManager.sendData(methodName, GetCoinsProto.GetCoins.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 用户兑换时日志打点
     *
     * @param cashWay      兑换方式
     * @param cashCount    兑换货币个数
     * @param userIdentity 用户身份
     * @param isSuccess    是否成功
     * @param failReason   兑换失败原因
     */
    public void Exchange(String cashWay, int cashCount, String userIdentity, boolean isSuccess, String failReason) {
        // cashCount is sent as given; failReason, as in Login, is normalised but not tied to
        // isSuccess.
        cashWay = StringUtil.checkNull(cashWay);
        userIdentity = StringUtil.checkNull(userIdentity);
        failReason = StringUtil.checkNull(failReason);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        ExchangeProto.ExchangeData data = ExchangeProto.ExchangeData.newBuilder()
                .setCashWay(cashWay)
                .setCashCount(cashCount)
                .setUserIdentity(userIdentity)
                .setIsSuccess(isSuccess)
                .setFailReason(failReason)
                .build();
        LoggerManager.sendData(methodName, ExchangeProto.Exchange.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }

    /**
     * 发稿事件的日志打点
     */
    public void PublishManuScript(String contentId, String contentName, String contentShowType, String channelId, String channelName, String contentSource, String authorName) {
        // All seven strings are normalised before the name is read, so the helper can hand them to
        // the builder directly.
        contentId = StringUtil.checkNull(contentId);
        contentName = StringUtil.checkNull(contentName);
        contentShowType = StringUtil.checkNull(contentShowType);
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);
        contentSource = StringUtil.checkNull(contentSource);
        authorName = StringUtil.checkNull(authorName);
        // Read here and passed to __PublishManuScript, the same split as Register and Login, so
        // the reported name is "PublishManuScript" and not the helper's own name.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        __PublishManuScript(methodName, contentId, contentName, contentShowType, channelId, channelName, contentSource, authorName);
    }

    /**
     * Expects an already resolved event name and already normalised strings; it does no null
     * handling of its own, so a direct call with a null string would fail in the builder.
     */
    private void __PublishManuScript(String methodName, String contentId, String contentName, String contentShowType, String channelId, String channelName, String contentSource, String authorName) {
        CommonProto.Common common = Common.getCommonData(methodName);
        PublishManuScriptProto.PublishManuScriptData data = PublishManuScriptProto.PublishManuScriptData.newBuilder()
                .setContentId(contentId)
                .setContentName(contentName)
                .setContentShowType(contentShowType)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setContentSource(contentSource)
                .setAuthorName(authorName)
                .build();

        // Nothing in this class catches exceptions, so any failure from building, serializing or
        // sendData reaches the caller of the public method.
        LoggerManager.sendData(methodName, PublishManuScriptProto.PublishManuScript.newBuilder().setCommon(common).setData(data).build().toByteArray());
    }
}
