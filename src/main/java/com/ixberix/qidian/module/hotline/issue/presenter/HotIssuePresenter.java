/*
 * Sends three kinds of signed POST submissions and reports each outcome to a HotIssueUi. Every
 * method fills the map from getParams() with form fields, takes one getSecondTime() value, signs
 * the endpoint URL with it through SignUtils, and hands both to the Retrofit service before
 * subscribing through transform. On success it records the post through SmcicUtil, calls
 * ui.onSubmitSuccess and posts an UpdateEvent on EventBus; errors go to ui.fail. Only submit first
 * checks whether the current user's token is usable, refreshing it and calling itself again when
 * it is not.
 */
package com.ixberix.qidian.module.hotline.issue.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.UpdateEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class HotIssuePresenter extends BasePresenterCml<HotIssueUi> {

    public HotIssuePresenter(HotIssueUi ui)
    {
        super(ui);
    }

    /**
     * Posts to the hotline message endpoint with the default service; the final parameters exist
     * so the refresh handler can call submit again with the same values.
     */
    public void submit(final String title, final String content, final int topicId, final int columnId, final String nickName,final List<String> fileIds)
    {

        UserBean bean = ProjectApplication.getCurrentUser();
        // A null user skips the refresh and submits at once; only a logged-in user whose
        // isCanToken() is false goes through the refresh path.
        if (bean != null && !bean.isCanToken()) {

            // Token expired: refresh it first, then retry on success
            SignUtils.createRefreshToken(new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // arg1 0 re-enters submit with identical arguments, so the token check runs
                    // again before sending; 1 only reports msg.obj; 119 also clears the ShareSDK
                    // authorization cookie, drops the current user, broadcasts LogoutEvent and
                    // opens LoginActivity. Any other arg1 does nothing.
                    switch (msg.arg1) {

                        case 0:
                            submit(title, content, topicId, columnId,nickName,fileIds);
                            break;
                        case 1:

                            ui.fail((String) msg.obj);
                            break;
                        case 119:

                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            break;
                    }
                }

            });
            // Without this return the request would also be sent now, before the refresh finishes.
            return;
        }
        Map<String,String> map=getParams();
        map.put("title",title);
        map.put("nickname",nickName);
        map.put("content",content);
        // Map values are strings, so the ints are concatenated with an empty string, e.g. topicId
        // 12 becomes "12".
        map.put("topicId",topicId+"");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("columnId",columnId+"");
        map.put("cnwestAppId", "3");
        map.put("attaSource", "3");
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        // g turns the id list into one JSON array string, e.g. ids a and b become ["a","b"].
        map.put("attachments",g.toJson(fileIds));

        Log.e("ssssssssss",title+"---"+nickName+"---"+content+"---"+topicId+"---"+columnId+"--"+g.toJson(fileIds));
        String time=getSecondTime();
        // The signature is built from the full endpoint URL, the params from getParams() and this
        // time value; the same time must reach getService, so both use one getSecondTime() result.
        String token=SignUtils.createLB1_LB2Authorization("https://account.newsapp.example/rexian/message/submit",getParams(), time);


        // DefaultSubscriber routes the response to _onNext, _onError or _onRefreshToken below.
        transform(RetrofitTools.getInstance().getService(time,token).postCommon("rexian/message/submit",map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {

                SmcicUtil.publishManuScript(content,nickName);

                ui.onSubmitSuccess();
                EventBus.getDefault().post(new UpdateEvent());
            }

            @Override
            public void _onError(String e) {

                ui.fail(e);
            }

            // A token-refresh signal here ends the session just as arg1 119 does above: clear
            // cookie, drop user, post LogoutEvent, open LoginActivity.
            @Override
            public void _onRefreshToken(String msg) {

                ui.fail(msg);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });

    }

    /**
     * Posts an article to the gateway base URL with getServiceWithBase; unlike submit there is no
     * token pre-check, and a token-refresh signal only reports the message.
     */
    public void submitNew(String title, String content,String decription ,int type, String thumbId,String accountId,List<String> attaIds) {

        UserBean bean = ProjectApplication.getCurrentUser();
        Map<String, String> params = getParams();
        params.put("title",title);
        params.put("content",content);

        // Concatenating with an empty string sends a null decription as the text "null"; thumbId
        // below is handled the same way.
        params.put("decription",decription+"");


        params.put("type",type+"");
        params.put("cnwestAppId", "3");
        params.put("thumbId",thumbId+"");
        params.put("mpAccountId",accountId);
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("platform", "Android");
        params.put("version", ProjectApplication.getVersion());
        params.put("attaSource", "3");
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("attaIds", g.toJson(attaIds));
        String time = getSecondTime();
        String token = SignUtils.createLB1_LB2Authorization("https://gateway.newsapp.example/api/mp/app/article/submit", getParams(), time);

        transform(RetrofitTools.getInstance().getServiceWithBase(time, token, "https://gateway.newsapp.example/").postCommon("api/mp/app/article/submit",params)).subscribe(new DefaultSubscriber<JsonElement>() {

            @Override
            public void _onNext(JsonElement entity) {
                // bean is read when the method starts, so the nickname recorded is that of the
                // user at call time.
                SmcicUtil.publishManuScript(content,bean.getNickName());

                ui.onSubmitSuccess();
                UpdateEvent updateEvent = new UpdateEvent();
                // accountId must be a decimal integer string here, since its parsed value becomes
                // the UpdateEvent id, e.g. "42" gives id 42.
                updateEvent.id = Integer.parseInt(accountId);
                EventBus.getDefault().post(updateEvent);


            }

            @Override
            public void _onError(String e) {

                ui.fail(e);
            }

            @Override
            public void _onRefreshToken(String msg) {

                ui.fail(msg);
            }
        });
    }

    /**
     * Same request as submitNew plus circle fields: subject and tag lists as JSON arrays,
     * circleId, location, the shared source link, isOriginal and userType.
     */
    public void submitCircleNew(String title, String content,String decription ,  int type,String thumbId,String accountId,List<String> attaIds,List<String> subjects,  String circleId,String isOriginal,    List<String>requiredTags, List<String>optionalTags) {

        UserBean bean = ProjectApplication.getCurrentUser();

        Map<String, String> params = getParams();
        params.put("title",title);
        params.put("content",content);
        params.put("decription",decription+"");
        params.put("type",type+"");
        params.put("cnwestAppId", "3");
        params.put("thumbId",thumbId+"");
        params.put("mpAccountId",accountId);
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("platform", "Android");
        params.put("version", ProjectApplication.getVersion());
        params.put("attaSource", "3");
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("attaIds", g.toJson(attaIds));

        params.put("subjects", g.toJson(subjects));
        params.put("requiredTags", g.toJson(requiredTags));
        params.put("optionalTags", g.toJson(optionalTags));
        params.put("circleId", circleId+"");
        params.put("location", ProjectApplication.getLocation());
        // Constants.sourceLink is shared state read here and cleared only after a successful
        // submit, so after a failure the same link goes out again on the next attempt.
        params.put("sourceLink", Constants.sourceLink);
        params.put("isOriginal", isOriginal);

        // userType is "2" when no member data is loaded, otherwise the member's getUserType() as
        // text.
        params.put("userType", ProjectApplication.nowMemberData==null?"2":ProjectApplication.nowMemberData.getUserType()+"");






        String time = getSecondTime();
        String token = SignUtils.createLB1_LB2Authorization("https://gateway.newsapp.example/api/mp/app/article/submit", getParams(), time);

        transform(RetrofitTools.getInstance().getServiceWithBase(time, token, "https://gateway.newsapp.example/").postCommon("api/mp/app/article/submit",params)).subscribe(new DefaultSubscriber<JsonElement>() {

            @Override
            public void _onNext(JsonElement entity) {
                SmcicUtil.publishManuScript(content,bean.getNickName());
                // Clearing the link here keeps it from being attached to the next article.
                Constants.sourceLink = "";


                ui.onSubmitSuccess();
                UpdateEvent updateEvent = new UpdateEvent();
                updateEvent.id = Integer.parseInt(accountId);
                EventBus.getDefault().post(updateEvent);


            }

            @Override
            public void _onError(String e) {

                ui.fail(e);
            }

            @Override
            public void _onRefreshToken(String msg) {

                ui.fail(msg);
            }
        });
    }


    }
