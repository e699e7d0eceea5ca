/*
 * Reports article, custom and form events: each public method normalizes its string arguments,
 * reads its own name from the stack as the action, and sends one protobuf event made of a Common
 * header and an event-specific Data message through LoggerManager.sendData. Three methods split
 * this into a public step and a private __-prefixed step. The public step does the input handling
 * and the stack read, and the private step only builds and sends, so the action stays the public
 * method's name.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.ArticleExitProto;
import com.obvalio.sxlogkit.pb.ArticleOperationProto;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.EventContentProto;
import com.obvalio.sxlogkit.pb.FormExceptionProto;
import com.obvalio.sxlogkit.pb.ViewWebNewsDetailProto;

import java.util.Date;

public class Other extends SmcicLogger {
    public String url; // 链接url
    /**
     * Forwards the context and app name to SmcicLogger and keeps url as a public field.
     */
    public Other(Context con, String appName, String url) {
        super(con, appName);
        this.url = url;
    }

    /**
     * 文章浏览
     * @param contentShowType 文章类型
     * @param contentId 文章id
     * @param contentTitle 文章标题
     * @param channelId 文章频道id
     * @param channelName 文章频道名称
     * @param retentionDuration 停留时长
     */
    public void ArticleExit(String contentShowType, String contentId, String contentTitle, String channelId, String channelName, int retentionDuration) {
        contentShowType = StringUtil.checkNull(contentShowType);
        contentId = StringUtil.checkNull(contentId);
        contentTitle = StringUtil.checkNull(contentTitle);
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);

        // The stack is read here rather than inside __ArticleExit, so the event is named
        // "ArticleExit"; reading it in the helper would send "__ArticleExit".
        String action = new Throwable().getStackTrace()[0].getMethodName();
        __ArticleExit(action, contentShowType, contentId, contentTitle, channelId, channelName, retentionDuration);
    }
    /**
     * Expects strings that are already normalized, and its only caller in this class is
     * ArticleExit; retentionDuration is written to the UseTime field unchanged.
     */
    private void __ArticleExit(String action, String contentShowType, String contentId, String contentTitle, String channelId, String channelName, int retentionDuration) {
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        ArticleExitProto.ArticleExitData LogProto = ArticleExitProto.ArticleExitData.newBuilder()
                .setContentShowType(contentShowType)
                .setContentID(contentId)
                .setContentTitle(contentTitle)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setUseTime(retentionDuration)
                .build();

        ArticleExitProto.ArticleExit ArticleExit = ArticleExitProto.ArticleExit.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        // action is the value handed in by ArticleExit; it is used both for the Common header and
        // as the send key.
        LoggerManager.sendData(action, ArticleExit.toByteArray());
    }

    /**
     * 文章操作
     * @param contentShowType 文章类型
     * @param contentId 文章id
     * @param contentTitle 文章标题
     * @param channelId 文章频道id
     * @param channelName 文章频道名称
     * @param operation 操作
     */
    public void ArticleOperation(String contentShowType, String contentId, String contentTitle, String channelId, String channelName, String operation) {
        // All six strings, including operation, are normalized, unlike ArticleExit, whose sixth
        // value is an int.
        contentShowType = StringUtil.checkNull(contentShowType);
        contentId = StringUtil.checkNull(contentId);
        contentTitle = StringUtil.checkNull(contentTitle);
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);
        operation = StringUtil.checkNull(operation);

        String action = new Throwable().getStackTrace()[0].getMethodName();
        // The stack read stays in the public method for the same reason as in ArticleExit, which
        // keeps the action "ArticleOperation".
        __ArticleOperation(action, contentShowType, contentId, contentTitle, channelId, channelName, operation);
    }
    /**
     * operation is written to the ContentOperation field; the other fields follow ArticleExit's
     * layout.
     */
    private void __ArticleOperation(String action, String contentShowType, String contentId, String contentTitle, String channelId, String channelName, String operation) {
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        ArticleOperationProto.ArticleOperationData LogProto = ArticleOperationProto.ArticleOperationData.newBuilder()
                .setContentShowType(contentShowType)
                .setContentID(contentId)
                .setContentTitle(contentTitle)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setContentOperation(operation)
                .build();

        ArticleOperationProto.ArticleOperation ArticleOperation = ArticleOperationProto.ArticleOperation.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, ArticleOperation.toByteArray());
    }

    /**
     * 自定义事件内容
     *
     * @param eventName  事件名称
     * @param eventParam 事件参数
     */
    public void EventContent(String eventName, String eventParam) {
        // Generic event: both name and parameter are free-form strings, and this method sends
        // eventParam as one string without parsing it.
        eventName = StringUtil.checkNull(eventName);
        eventParam = StringUtil.checkNull(eventParam);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        EventContentProto.EventContentData LogProto = EventContentProto.EventContentData.newBuilder()
                .setEventName(eventName)
                .setEventParam(eventParam)
                .build();

        EventContentProto.EventContent EventContent = EventContentProto.EventContent.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, EventContent.toByteArray());
    }

    // 表单异常
    public void FormException(String msg, String type, String curPage) {
        // All three strings are normalized; nothing else about the form is captured.
        msg = StringUtil.checkNull(msg);
        type = StringUtil.checkNull(type);
        curPage = StringUtil.checkNull(curPage);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        FormExceptionProto.FormExceptionData LogProto = FormExceptionProto.FormExceptionData.newBuilder()
                .setMsg(msg)
                .setType(type)
                .setCurPage(curPage)
                .build();

        FormExceptionProto.FormException FormException = FormExceptionProto.FormException.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        LoggerManager.sendData(action, FormException.toByteArray());
    }

    // H5浏览文章详情页
    public void ViewWebNewsDetail(String contentPreseat, String contentShowType, String contentId, String contentTitle, String channelId, String channelName, int readNum, Date publishTime, String creator, String photoJournalist, String editor, String authPhone) {
        // Nine strings are normalized here, while authPhone is encrypted, readNum is an int and
        // publishTime is a Date, so none of those three go through checkNull.
        contentPreseat = StringUtil.checkNull(contentPreseat);
        contentShowType = StringUtil.checkNull(contentShowType);
        contentId = StringUtil.checkNull(contentId);
        contentTitle = StringUtil.checkNull(contentTitle);
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);
        creator = StringUtil.checkNull(creator);
        photoJournalist = StringUtil.checkNull(photoJournalist);
        editor = StringUtil.checkNull(editor);

        // Encrypted as in Live.LiveInOut, so the payload carries Common.encrypt's output rather
        // than the argument as passed.
        authPhone = Common.encrypt(authPhone);

        // 获取当前方法名
        String action = new Throwable().getStackTrace()[0].getMethodName();
        // publishTime is formatted with the pattern yyyy-MM-dd HH:mm:ss before the call, so the
        // helper and the payload receive a 19-character string instead of a Date.
        __ViewWebNewsDetail(action, contentPreseat, contentShowType, contentId, contentTitle, channelId, channelName, readNum, DateUtil.ConverToString(publishTime, "yyyy-MM-dd HH:mm:ss"), creator, photoJournalist, editor, authPhone);
    }
    /**
     * Receives publishTime already as text; creator, photoJournalist and editor go to
     * JournalistName, PhotoJournalistName and EditorName respectively.
     */
    private void __ViewWebNewsDetail(String action, String contentPreseat, String contentShowType, String contentId, String contentTitle, String channelId, String channelName, int readNum, String publishTime, String creator, String photoJournalist, String editor, String authPhone) {
        // 通用信息
        CommonProto.Common CommProto = Common.getCommonData(action);

        // 数据信息
        ViewWebNewsDetailProto.ViewWebNewsDetailData LogProto = ViewWebNewsDetailProto.ViewWebNewsDetailData.newBuilder()
                .setContentPreseat(contentPreseat)
                .setContentShowType(contentShowType)
                .setContentID(contentId)
                .setContentTitle(contentTitle)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setReadNum(readNum)
                .setPublishTime(publishTime)
                .setJournalistName(creator)
                .setPhotoJournalistName(photoJournalist)
                .setEditorName(editor)
                .setAuthPhone(authPhone)
                .build();

        ViewWebNewsDetailProto.ViewWebNewsDetail ViewWebNewsDetail = ViewWebNewsDetailProto.ViewWebNewsDetail.newBuilder()
                .setCommon(CommProto)
                .setData(LogProto)
                .build();

        // Sent under "ViewWebNewsDetail", the action read in the public method.
        LoggerManager.sendData(action, ViewWebNewsDetail.toByteArray());
    }
}
