/*
 * Reports content-interaction events (banner clicks, article detail, collect, comment, follow,
 * share, report, dislike, support, video and audio play) as protobuf messages. Each public method
 * passes most of its string arguments through StringUtil.checkNull, joins string arrays with ";",
 * formats dates as text and reads its own name from a new Throwable's stack trace. It then builds
 * one message holding the common part from Common.getCommonData and the event data, and sends that
 * name and the serialized bytes through LoggerManager.sendData. Some methods hand the build to a
 * private double-underscore helper that takes the name first; others build inline.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.AudioPlayProto;
import com.obvalio.sxlogkit.pb.BannerClickProto;
import com.obvalio.sxlogkit.pb.CollectProto;
import com.obvalio.sxlogkit.pb.CommentProto;
import com.obvalio.sxlogkit.pb.CommodityDetailProto;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.DislikeProto;
import com.obvalio.sxlogkit.pb.FollowProto;
import com.obvalio.sxlogkit.pb.ReportInqueueProto;
import com.obvalio.sxlogkit.pb.ShareClickProto;
import com.obvalio.sxlogkit.pb.ShareCommonProto;
import com.obvalio.sxlogkit.pb.ShareProto;
import com.obvalio.sxlogkit.pb.SupportProto;
import com.obvalio.sxlogkit.pb.VideoPlayProto;

import java.util.Date;

public class Content extends SmcicLogger {

    /**
     * Only context and packName go to SmcicLogger; url is kept on this subclass.
     */
    public Content(Context context, String packName , String url) {
        super(context, packName);
        this.url = url;
    }

    /**
     * Set once by the constructor and not read by any method in this class.
     */
    public String url;
    /**
     * 功能描述：banner点击
     */
    public void BannerClick(String PageType, String BannerBelongArea, String BannerName, String BannerId, String BannerUrl, int BannerRank){
        // Protobuf-java string setters throw NullPointerException on null, so each string goes
        // through StringUtil.checkNull before reaching the builder; the int BannerRank passes
        // unchanged.
        PageType = StringUtil.checkNull(PageType);
        BannerBelongArea = StringUtil.checkNull(BannerBelongArea);
        BannerName = StringUtil.checkNull(BannerName);
        BannerId = StringUtil.checkNull(BannerId);
        BannerUrl = StringUtil.checkNull(BannerUrl);
        // The name is read here in the public method, so the event is reported as "BannerClick";
        // reading the stack trace inside the helper would yield "__BannerClick" instead.
        __BannerClick(new Throwable().getStackTrace()[0].getMethodName(), PageType, BannerBelongArea, BannerName, BannerId, BannerUrl, BannerRank);
    }
    /**
     * Takes the event name from its caller and uses it twice: once to get the common part and once
     * as the key for sendData.
     */
    private void __BannerClick(String methodName, String PageType, String BannerBelongArea, String BannerName, String BannerId, String BannerUrl, int BannerRank){
        CommonProto.Common common = Common.getCommonData(methodName);
        BannerClickProto.BannerClickData data = BannerClickProto.BannerClickData.newBuilder().setPageType(PageType)
                .setBannerBelongArea(BannerBelongArea).setBannerName(BannerName).setBannerId(BannerId)
                .setBannerUrl(BannerUrl).setBannerRank(BannerRank).build();
        // The outer message pairs the common part with the event data; toByteArray then gives the
        // protobuf wire bytes that are sent.
        BannerClickProto.BannerClick logMessage = BannerClickProto.BannerClick.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }

    /**
     * 功能描述：文章详情
     * 函数名：CommodityDetail
     * 调用场景：文章详情页进入时
     */
    public void CommodityDetail(String CommodityDetailSource, String CommodityId, String CommodityName, String SupplierId, String SupplierName, String ContentTypeName, String AuthorName, Date PublishTime, String ChannelId, String ChannelName, String[] Tag, int ReviewCount, String Link, int CommentCount, int CollectCount, int ShareCount, int LikeCount,String PublisherId,String PublisherName,String AuthPhone) {
        CommodityDetailSource = StringUtil.checkNull(CommodityDetailSource);
        CommodityId = StringUtil.checkNull(CommodityId);
        CommodityName = StringUtil.checkNull(CommodityName);
        SupplierId = StringUtil.checkNull(SupplierId);
        SupplierName = StringUtil.checkNull(SupplierName);
        ContentTypeName = StringUtil.checkNull(ContentTypeName);
        AuthorName = StringUtil.checkNull(AuthorName);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        Link = StringUtil.checkNull(Link);
        PublisherId = StringUtil.checkNull(PublisherId);
        PublisherName =  StringUtil.checkNull(PublisherName);
        // AuthPhone skips checkNull; it is passed to Common.encrypt, and only that result reaches
        // setAuthPhone in the helper.
        String Phone = Common.encrypt(AuthPhone);
        // The proto field for tags is a single string, so the array is joined with ";" as the
        // separator.
        String TagString = StringUtil.join(Tag, ";");
        // PublishTime is sent as text in the pattern yyyy-MM-dd HH:mm:ss, a 24-hour clock to the
        // second, not as a numeric timestamp.
        String StringTime = DateUtil.ConverToString(PublishTime,"yyyy-MM-dd HH:mm:ss");
        // PublisherName comes before PublisherId here because the helper declares them in that
        // order, the reverse of the public signature; swapping them would put each value in the
        // other's field.
        __CommodityDetail(new Throwable().getStackTrace()[0].getMethodName(),CommodityDetailSource, CommodityId, CommodityName, SupplierId, SupplierName, ContentTypeName, AuthorName, StringTime, ChannelId, ChannelName, TagString, ReviewCount, Link, CommentCount, CollectCount, ShareCount, LikeCount,PublisherName,PublisherId,Phone);
    }
    /**
     * Everything arrives already converted: Tag is the joined string, PublishTime the formatted
     * text and AuthPhone the encrypted value.
     */
    private void __CommodityDetail(String methodName,String CommodityDetailSource, String CommodityId, String CommodityName, String SupplierId, String SupplierName, String ContentTypeName, String AuthorName, String PublishTime, String ChannelId, String ChannelName, String Tag, int ReviewCount, String Link, int CommentCount, int CollectCount, int ShareCount, int LikeCount,String PublisherName,String PublisherId,String AuthPhone) {
        CommonProto.Common common = Common.getCommonData(methodName);
        CommodityDetailProto.CommodityDetailData data = CommodityDetailProto.CommodityDetailData.newBuilder().setCommodityDetailSource(CommodityDetailSource).setCommodityId(CommodityId).setCommodityName(CommodityName).setSupplierId(SupplierId).setSupplierName(SupplierName).setContentTypeName(ContentTypeName).setAuthorName(AuthorName).setPublishTime(PublishTime).setChannelId(ChannelId).setChannelName(ChannelName).setTag(Tag).setReviewCount(ReviewCount).setLink(Link).setCommentCount(CommentCount).setCollectCount(CollectCount).setShareCount(ShareCount).setLikeCount(LikeCount).setPublisherId(PublisherId).setPublisherName(PublisherName).setAuthPhone(AuthPhone).build();
        CommodityDetailProto.CommodityDetail logMessage = CommodityDetailProto.CommodityDetail.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }

    /**
     * 功能描述：收藏
     * 函数名：Collect
     * 调用场景：在收藏后记录
     */
    public void Collect(String CommodityId, String CommodityName, String ChannelId, String ChannelName, boolean Status){
        // The boolean Status is passed through unchanged; only the four strings are normalized.
        CommodityId = StringUtil.checkNull(CommodityId);
        CommodityName = StringUtil.checkNull(CommodityName);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        // The name is captured here so the message carries "Collect" rather than the helper's
        // name.
        __Collect(new Throwable().getStackTrace()[0].getMethodName(), CommodityId, CommodityName, ChannelId, ChannelName, Status);
    }
    /**
     * Same shape as the other helpers: common part by name, event data, outer message, send.
     */
    private void __Collect(String method_Name, String CommodityId, String CommodityName, String ChannelId, String ChannelName, boolean Status){
        CommonProto.Common common = Common.getCommonData(method_Name);
        CollectProto.CollectData data = CollectProto.CollectData.newBuilder().setCommodityId(CommodityId).setCommodityName(CommodityName).setChannelId(ChannelId).setChannelName(ChannelName).setStatus(Status).build();
        CollectProto.Collect logMessage = CollectProto.Collect.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }

    /**
     * 功能描述：评论
     * 函数名：Comment
     * 调用场景：评论成功后
     */
    public void Comment(String CommodityId, String CommodityName, String ChannelId, String ChannelName){
        CommodityId = StringUtil.checkNull(CommodityId);
        CommodityName = StringUtil.checkNull(CommodityName);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        // The captured name is "Comment"; __Comment is declared further down, after Follow.
        __Comment(new Throwable().getStackTrace()[0].getMethodName(), CommodityId, CommodityName, ChannelId, ChannelName);
    }

    /**
     * Builds its message inline with no helper, so the stack-trace read and the build sit in the
     * same method.
     */
    public void Follow(String FollowId,String FollowName, String FollowType,boolean Status){
        FollowId = StringUtil.checkNull(FollowId);
        FollowName = StringUtil.checkNull(FollowName);
        FollowType = StringUtil.checkNull(FollowType);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        // The public parameter names differ from the proto fields: FollowId goes to TargetId,
        // FollowName to TargetName and FollowType to Type.
        FollowProto.FollowData data = FollowProto.FollowData.newBuilder().setTargetId(FollowId)
                .setTargetName(FollowName).setType(FollowType).setStatus(Status).build();
        FollowProto.Follow logMessage = FollowProto.Follow.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }
    /**
     * Helper for Comment: sends the four normalized strings under the name Comment passed in.
     */
    private void __Comment(String method_Name, String CommodityId, String CommodityName, String ChannelId, String ChannelName) {
        CommonProto.Common common = Common.getCommonData(method_Name);
        CommentProto.CommentData data = CommentProto.CommentData.newBuilder().setCommodityId(CommodityId).setCommodityName(CommodityName).setChannelId(ChannelId).setChannelName(ChannelName).build();
        CommentProto.Comment logMessage = CommentProto.Comment.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }

    /**
     * 功能描述：分享结果统计
     * 函数名：Share
     * 调用场景：分享成功后
     */
    public void Share(String CommodityId, String CommodityName, String ChannelId, String ChannelName, String ShareType, boolean IsSuccess){
        // IsSuccess is a primitive boolean, so no null check is needed for it.
        CommodityId = StringUtil.checkNull(CommodityId);
        CommodityName = StringUtil.checkNull(CommodityName);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        ShareType = StringUtil.checkNull(ShareType);
        // The event key is "Share", taken from this frame before handing off to __Share.
        __Share(new Throwable().getStackTrace()[0].getMethodName(), CommodityId, CommodityName, ChannelId, ChannelName, ShareType, IsSuccess);

    }
    /**
     * Builds a ShareData with the success flag beside the item and channel fields and sends it
     * under the given name.
     */
    private void __Share(String method_Name, String CommodityId, String CommodityName, String ChannelId, String ChannelName, String ShareType, boolean IsSuccess){
        CommonProto.Common common = Common.getCommonData(method_Name);
        ShareProto.ShareData shareData = ShareProto.ShareData.newBuilder().setCommodityId(CommodityId).setCommodityName(CommodityName).setChannelId(ChannelId).setChannelName(ChannelName).setShareType(ShareType).setIsSuccess(IsSuccess).build();
        ShareProto.Share share = ShareProto.Share.newBuilder().setCommon(common).setData(shareData).build();
        LoggerManager.sendData(method_Name,share.toByteArray());
    }

    /**
     * 功能描述：分享点击
     * 函数名：ShareClick
     */
    public void ShareClick(String CommodityId, String CommodityName, String ChannelId, String ChannelName){
        CommodityId = StringUtil.checkNull(CommodityId);
        CommodityName = StringUtil.checkNull(CommodityName);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        // Unlike Share, the click event carries no share type or success flag.
        __ShareClick(new Throwable().getStackTrace()[0].getMethodName(), CommodityId, CommodityName, ChannelId, ChannelName);
    }
    private void __ShareClick(String method_Name, String CommodityId, String CommodityName, String ChannelId, String ChannelName){
        CommonProto.Common common = Common.getCommonData(method_Name);
        ShareClickProto.ShareClickData data = ShareClickProto.ShareClickData.newBuilder().setCommodityId(CommodityId).setCommodityName(CommodityName).setChannelId(ChannelId).setChannelName(ChannelName).build();
        ShareClickProto.ShareClick logMessage = ShareClickProto.ShareClick.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }

    /**
     * 功能描述：分享方式
     * 函数名：ShareCommon
     * 调用场景：分享方式时
     */
    public void ShareCommon(String shareMethod,String shareFrom){
        // Builds inline; the event key sent is "ShareCommon".
        shareMethod = StringUtil.checkNull(shareMethod);
        shareFrom = StringUtil.checkNull(shareFrom);
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        ShareCommonProto.ShareCommonData data = ShareCommonProto.ShareCommonData.newBuilder().setShareMethod(shareMethod)
                .setShareFrom(shareFrom).build();
        ShareCommonProto.ShareCommon logMessage = ShareCommonProto.ShareCommon.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }

    /**
     * 功能描述：举报
     * 函数名：ReportInqueue
     */
    public void ReportInqueue(String ContentId, String ContentType, String[] Reason){
        ContentId = StringUtil.checkNull(ContentId);
        ContentType = StringUtil.checkNull(ContentType);
        // The reasons array becomes one ";"-separated string, since the proto's Reason field takes
        // one string.
        String ReasonString = StringUtil.join(Reason, ";");
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        // ContentId is written through setContentID, the proto's own spelling of the field.
        ReportInqueueProto.ReportInqueueData data = ReportInqueueProto.ReportInqueueData.newBuilder().setContentID(ContentId)
                .setContentType(ContentType).setReason(ReasonString).build();
        ReportInqueueProto.ReportInqueue logMessage = ReportInqueueProto.ReportInqueue.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }

    /**
     * 功能描述：不喜欢
     * 函数名：Dislike
     */
    public void Dislike(String ContentId, String ContentType, String ContentTitle){
        ContentId = StringUtil.checkNull(ContentId);
        ContentType = StringUtil.checkNull(ContentType);
        ContentTitle = StringUtil.checkNull(ContentTitle);
        // Built inline like Follow; the event key sent is "Dislike".
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common common = Common.getCommonData(methodName);
        DislikeProto.DislikeData data = DislikeProto.DislikeData.newBuilder().setContentId(ContentId)
                .setContentType(ContentType).setContentTitle(ContentTitle).build();
        DislikeProto.Dislike logMessage = DislikeProto.Dislike.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(methodName,logMessage.toByteArray());
    }

    /**
     * 功能描述：顶踩数据统计
     * 函数名：Support
     * 调用场景：在用户点击顶踩时调用
     */
    public void Support(String SupportTarget, String SupportPosition, String ContentId, String ContentTitle, String ContentShowType, String ChannelId, String ChannelName, boolean Status) {
        // All seven strings are normalized; Status is passed as is.
        SupportTarget = StringUtil.checkNull(SupportTarget);
        SupportPosition = StringUtil.checkNull(SupportPosition);
        ContentId = StringUtil.checkNull(ContentId);
        ContentTitle = StringUtil.checkNull(ContentTitle);
        ContentShowType = StringUtil.checkNull(ContentShowType);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        // The name "Support" is captured before delegating, so the helper frame never appears in
        // it.
        __Support(new Throwable().getStackTrace()[0].getMethodName(), SupportTarget, SupportPosition, ContentId, ContentTitle, ContentShowType, ChannelId, ChannelName, Status);
    }
    private void __Support(String method_Name, String SupportTarget, String SupportPosition, String ContentId, String ContentTitle, String ContentShowType, String ChannelId, String ChannelName, boolean Status){
        CommonProto.Common common = Common.getCommonData(method_Name);
        // ContentId goes into the proto field ContentID; the rest map one-to-one by name.
        SupportProto.SupportData data = SupportProto.SupportData.newBuilder().setSupportTarget(SupportTarget).setSupportPosition(SupportPosition).setContentID(ContentId).setContentTitle(ContentTitle).setContentShowType(ContentShowType).setChannelId(ChannelId).setChannelName(ChannelName).setStatus(Status).build();
        SupportProto.Support logMessage = SupportProto.Support.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }

    /**
     * 功能描述：视频播放
     * 函数名：VideoPlay
     */
    public void VideoPlay(String ContentSpreadPlatform, String PlayType, String ContentId, String ContentTitle, String ChannelId, String ChannelName, int ContentTime, boolean IsFinish, int PlayDuration, String[] Tag, String Author, Date PublishTime, int PlayCount, int CommentCount, int CollectCount, int ShareCount, int LikeCount, boolean Status,String PublisherId,String PublisherName,String AuthPhone){
        ContentSpreadPlatform = StringUtil.checkNull(ContentSpreadPlatform);
        PlayType = StringUtil.checkNull(PlayType);
        ContentId = StringUtil.checkNull(ContentId);
        ContentTitle = StringUtil.checkNull(ContentTitle);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        Author = StringUtil.checkNull(Author);
        PublisherId = StringUtil.checkNull(PublisherId);
        PublisherName = StringUtil.checkNull(PublisherName);
        // As in CommodityDetail, AuthPhone is encrypted rather than null-checked, and Tag and
        // PublishTime are turned into strings before the build.
        String Phone = Common.encrypt(AuthPhone);
        String TagString = StringUtil.join(Tag, ";");
        String StringTime = DateUtil.ConverToString(PublishTime,"yyyy-MM-dd HH:mm:ss");
        // Kept in a local so the value is read in VideoPlay's own frame before the helper call.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        // PublisherId precedes PublisherName here, matching __VideoPlay's declared order; the
        // CommodityDetail helper uses the reverse.
        __VideoPlay(methodName, ContentSpreadPlatform, PlayType, ContentId, ContentTitle, ChannelId, ChannelName, ContentTime, IsFinish, PlayDuration, TagString, Author, StringTime, PlayCount, CommentCount, CollectCount, ShareCount, LikeCount, Status,PublisherId,PublisherName,Phone);
    }
    /**
     * ContentPresent receives the caller's ContentSpreadPlatform, and the proto setter for it is
     * setContentPreseat.
     */
    private void __VideoPlay(String method_Name, String ContentPresent, String PlayType, String ContentId, String ContentTitle, String ChannelId, String ChannelName, int ContentTime, boolean IsFinish, int PlayDuration, String Tag, String Author, String PublishTime, int PlayCount, int CommentCount, int CollectCount, int ShareCount, int LikeCount, boolean Status,String PublisherId,String PublisherName,String AuthPhone) {
        CommonProto.Common common = Common.getCommonData(method_Name);
        // Counts and durations are ints passed straight through; ContentTime and PlayDuration
        // carry no unit conversion here.
        VideoPlayProto.VideoPlayData data = VideoPlayProto.VideoPlayData.newBuilder().setContentPreseat(ContentPresent).setPlayType(PlayType).setContentID(ContentId).setContentTitle(ContentTitle).setChannelId(ChannelId)
                .setChannelName(ChannelName).setContentTime(ContentTime).setIsFinish(IsFinish).setPlayDuration(PlayDuration).setTag(Tag).setAuthor(Author).setPublishTime(PublishTime).setPlayCount(PlayCount)
                .setCommentCount(CommentCount).setCollectCount(CollectCount).setShareCount(ShareCount).setLikeCount(LikeCount).setStatus(Status).setPublisherId(PublisherId).setPublisherName(PublisherName).setAuthPhone(AuthPhone).build();
        VideoPlayProto.VideoPlay logMessage = VideoPlayProto.VideoPlay.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }

    /**
     * 功能描述：音频播放
     */
    public void AudioPlay(String ContentSpreadPlatform, String PlayType, String ContentId, String ContentTitle,
                           String ChannelId, String ChannelName, int ContentTime, boolean IsFinish,
                           int PlayDuration, String[] Tag, String Author, Date PublishTime, int PlayCount,
                           int CommentCount, int CollectCount, int ShareCount, int LikeCount,
                           boolean Status,String PublisherId,String PublisherName,String AuthPhone) {
        // Same argument list and conversions as VideoPlay, but the data goes into an AudioPlay
        // message instead.
        ContentSpreadPlatform = StringUtil.checkNull(ContentSpreadPlatform);
        PlayType = StringUtil.checkNull(PlayType);
        ContentId = StringUtil.checkNull(ContentId);
        ContentTitle = StringUtil.checkNull(ContentTitle);
        ChannelId = StringUtil.checkNull(ChannelId);
        ChannelName = StringUtil.checkNull(ChannelName);
        Author = StringUtil.checkNull(Author);
        PublisherId = StringUtil.checkNull(PublisherId);
        PublisherName = StringUtil.checkNull(PublisherName);
        // Encrypted value replaces the raw phone string; it is the only string argument here not
        // passed through checkNull.
        String Phone = Common.encrypt(AuthPhone);
        String TagString = StringUtil.join(Tag, ";");
        String StringTime = DateUtil.ConverToString(PublishTime,"yyyy-MM-dd HH:mm:ss");
        // Captured in AudioPlay's frame, so "AudioPlay" is both the common-data key and the send
        // key.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();

        // Argument order must track the helper's parameter list exactly, since most neighbouring
        // parameters share the type String and a swap would still compile.
        __AudioPlay(methodName, ContentSpreadPlatform, PlayType, ContentId, ContentTitle, ChannelId, ChannelName, ContentTime, IsFinish, PlayDuration, TagString, Author, StringTime, PlayCount, CommentCount, CollectCount, ShareCount, LikeCount, Status,PublisherId,PublisherName,Phone);
    }
    /**
     * Mirrors __VideoPlay field for field, with ContentSpreadPlatform again arriving as
     * ContentPresent.
     */
    private void __AudioPlay(String method_Name, String ContentPresent, String PlayType, String ContentId, String ContentTitle,
                              String ChannelId, String ChannelName, int ContentTime, boolean IsFinish,
                              int PlayDuration, String Tag, String Author, String PublishTime, int PlayCount,
                              int CommentCount, int CollectCount, int ShareCount, int LikeCount,
                              boolean Status,String PublisherId,String PublisherName,String AuthPhone) {
        CommonProto.Common common = Common.getCommonData(method_Name);
        // Every field set here comes from the already-converted arguments, so the builder never
        // sees the Date or the String array.
        AudioPlayProto.AudioPlayData data = AudioPlayProto.AudioPlayData.newBuilder().setContentPreseat(ContentPresent).setPlayType(PlayType).setContentID(ContentId).setContentTitle(ContentTitle).setChannelId(ChannelId)
                .setChannelName(ChannelName).setContentTime(ContentTime).setIsFinish(IsFinish).setPlayDuration(PlayDuration).setTag(Tag).setAuthor(Author).setPublishTime(PublishTime).setPlayCount(PlayCount)
                .setCommentCount(CommentCount).setCollectCount(CollectCount).setShareCount(ShareCount).setLikeCount(LikeCount).setStatus(Status)
                .setPublisherId(PublisherId).setPublisherName(PublisherName).setAuthPhone(AuthPhone).build();
        AudioPlayProto.AudioPlay logMessage = AudioPlayProto.AudioPlay.newBuilder().setCommon(common).setData(data).build();
        LoggerManager.sendData(method_Name,logMessage.toByteArray());
    }
}
