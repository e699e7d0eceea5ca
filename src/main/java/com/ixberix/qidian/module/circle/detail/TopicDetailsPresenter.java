/*
 * Loads topic, circle and account detail pages and performs circle join/leave and account
 * follow/unfollow actions, reporting the results to a TopicDetailsUi. The methods that call the
 * gateway directly each follow the same path. They fill the map from getParams() with ids and
 * device fields, take one timestamp and sign the endpoint with it through SignUtils. They then
 * send the call through RetrofitTools and transform, and let a DefaultSubscriber route the outcome
 * to the view. Join, leave, follow and unfollow first check the signed-in user's token; if it is
 * unusable, they request a refresh and rerun themselves from a Handler. A refresh-token failure in
 * any request clears the share cookies and the current user, posts LogoutEvent and opens
 * LoginActivity.
 */
package com.ixberix.qidian.module.circle.detail;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no fields of its own: request data is read from ProjectApplication when each method runs,
 * and results go to the inherited ui field.
 */
public class TopicDetailsPresenter extends BasePresenterCml<TopicDetailsUi> {
    /**
     * Attaches the view that receives detail pages, join and leave results, and failure messages.
     */
    public TopicDetailsPresenter(TopicDetailsUi mView) {
        super(mView);
    }


    /**
     * Creates a presenter with no view. The join, leave and follow callbacks test ui for null
     * before touching it, and the follow-success events still post without a view.
     */
    public TopicDetailsPresenter() {
        super(null);
    }


    /**
     * Requests one page of a topic's threads. For example, id 42, page 2 and sortBy "hot" send
     * id=42, page=2 and sort_by=hot. A null sortBy is concatenated into the literal text "null"
     * rather than being dropped.
     */
    public void getTopicDetails(int id, int page, String sortBy) {
        // Starts from the map returned by getParams() and adds to it; the signature below is
        // computed over this same map.
        Map<String, String> params = getParams();
        params.put("id", id + "");
        params.put("page", page + "");
        params.put("sort_by", sortBy + "");
        // Page size is fixed at 10 in all four loaders; callers control only page and sort_by.
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        // Channel, device info, version and imeiId are attached to every gateway request built in
        // this class.
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        // The same time string goes into the signature and into getService, so the two always
        // match; reading the clock twice could yield different seconds.
        String time = getSecondTime();
        // The signature is computed here as a String over the URL and the map as it stands now.
        // Every put must therefore come before this line: a parameter added afterwards would be
        // sent but not covered by the signature.
        String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/subjects/threads", params, time);


        // The URL passed here must be the same one that was signed above. getCommon is used for
        // these reads, and postCommon for the join, leave and follow actions.
        transform(RetrofitTools.getInstance().getService(time, authorization).getCommon(
                "https://gateway.app.example/circle/api-app/v1/subjects/threads",
                params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // Re-serializes the JSON tree to text and parses it into a
                        // TopicDetailsBean, which goes straight to the view.
                        ui.onTopicDetails(g.fromJson(response.toString(), TopicDetailsBean.class));
                    }

                    @Override
                    public void _onError(String message) {
                        // Errors arrive as a message string and are passed to the view unchanged;
                        // no retry happens here.
                        ui.fail(message);

                    }


                    // Called by DefaultSubscriber for the refresh-token case. The failure is shown
                    // first, then the session is torn down in a fixed order: share authorization
                    // cookies cleared, current user set to null, LogoutEvent posted and
                    // LoginActivity started.
                    @Override
                    public void _onRefreshToken(String message) {
                        ui.fail(message);
                        ShareSDK.removeCookieOnAuthorize(true);
                        // Clearing the current user before posting LogoutEvent means any listener
                        // that reads getCurrentUser already sees the signed-out state.
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });

    }

    /**
     * Same flow as getTopicDetails, but keyed by circle_id against the circle thread-list
     * endpoint. Its result also goes to onTopicDetails, so the view tells the loaders apart only
     * by which one it called.
     */
    public void getCicleDetails(int id, int page, String sortBy) {
        Map<String, String> params = getParams();
        params.put("circle_id", id + "");
        params.put("page", page + "");
        params.put("sort_by", sortBy + "");
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());

        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        String time = getSecondTime();
        String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/threads/circle/list", params, time);


        transform(RetrofitTools.getInstance().getService(time, authorization).getCommon(
                "https://gateway.app.example/circle/api-app/v1/threads/circle/list",
                params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        ui.onTopicDetails(g.fromJson(response.toString(), TopicDetailsBean.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);

                    }

                    @Override
                    public void _onRefreshToken(String message) {
                        ui.fail(message);
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });

    }

    /**
     * Loads an account's detail page. Unlike getMeDetails, it also sends the signed-in viewer's
     * userId; signed-out callers send the request without that key.
     */
    public void getManDetails(int id, int page, String sortBy) {
        Map<String, String> params = getParams();
        params.put("id", id + "");
        params.put("page", page + "");
        params.put("sort_by", sortBy + "");
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());

        // Skipped when nobody is signed in, so the key is absent rather than empty.
        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        }

        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        String time = getSecondTime();
        String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/user/account-detail", params, time);


        transform(RetrofitTools.getInstance().getService(time, authorization).getCommon(
                "https://gateway.app.example/circle/api-app/v1/user/account-detail",
                params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        ui.onTopicDetails(g.fromJson(response.toString(), TopicDetailsBean.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);

                    }

                    @Override
                    public void _onRefreshToken(String message) {
                        ui.fail(message);
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });

    }

    /**
     * Matches getManDetails except that userId is never added, so the same account-detail endpoint
     * is queried without the viewer's userId.
     */
    public void getMeDetails(int id, int page, String sortBy) {
        Map<String, String> params = getParams();
        params.put("id", id + "");
        params.put("page", page + "");
        params.put("sort_by", sortBy + "");
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());

        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        String time = getSecondTime();
        String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/user/account-detail", params, time);


        transform(RetrofitTools.getInstance().getService(time, authorization).getCommon(
                "https://gateway.app.example/circle/api-app/v1/user/account-detail",
                params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        ui.onTopicDetails(g.fromJson(response.toString(), TopicDetailsBean.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);

                    }

                    @Override
                    public void _onRefreshToken(String message) {
                        ui.fail(message);
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });

    }

    /**
     * Joins a circle. If a user is signed in but the token cannot be used, the request is deferred
     * until the refresh answers. Otherwise, with no user or with a usable token, the join is
     * posted right away.
     */
    public void subscribe(final String type, final int circleId) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            // Token no longer usable: refresh it first, then retry
            SignUtils.createRefreshToken(new Handler() {
                // new Handler() binds to the calling thread's Looper, so the calling thread must
                // have one, and the retry in case 0 runs on that thread.
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Refresh results by msg.arg1. 0 reruns this method with the same type and
                    // circleId, so the token check runs again. 1 only reports msg.obj as the
                    // failure text. 119 reports it and then signs out exactly as _onRefreshToken
                    // does. Any other code is ignored.
                    switch (msg.arg1) {
                        case 0:
                            subscribe(type, circleId);
                            break;
                        case 1:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            break;
                        case 119:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);

                            break;
                    }

                }
            });

        } else {

            // Built only on the usable-token branch, so a deferred call does no network work until
            // the refresh succeeds and the method reruns.
            Map<String, String> params = getParams();

            // appId and type travel with circle_id; type is passed through from the caller without
            // checking.
            params.put("appId", "APP_ID_PLACEHOLDER");
            params.put("type", type);
            params.put("cnwestAppId", "3");
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());

            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            params.put("circle_id", circleId + "");

            String time = getSecondTime();
            String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/circles/join", getParams(), time);

            // The response body is never read: success only triggers onSubscribe.
            transform(RetrofitTools.getInstance().getService(time, authorization).postCommon(
                    "https://gateway.app.example/circle/api-app/v1/circles/join",
                    params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        // The ui check lets a view-less presenter join circles without touching a
                        // null view.
                        @Override
                        public void _onNext(JsonElement response) {
                            if (ui != null)
                                ui.onSubscribe();

                        }

                        @Override
                        public void _onError(String message) {
                            if (ui != null)
                                ui.fail(message);

                        }


                        // Same sign-out sequence as the detail loaders, but the failure text is
                        // shown only when a view is attached; the logout steps always run.
                        @Override
                        public void _onRefreshToken(String message) {
                            if (ui != null) {
                                ui.fail(message);
                            }

                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        }

                    });
        }

    }

    /**
     * Leaves a circle with the same refresh gate and parameters as subscribe. It differs only in
     * the endpoint and in reporting success through onUnSubscribe.
     */
    public void unSubscribe(final String type, final int circleId) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            unSubscribe(type, circleId);
                            break;
                        case 1:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            break;
                        case 119:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);

                            break;
                    }

                }
            });

        } else {
            Map<String, String> params = getParams();

            params.put("appId", "APP_ID_PLACEHOLDER");
            params.put("type", type);
            params.put("cnwestAppId", "3");
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());

            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            params.put("circle_id", circleId + "");

            String time = getSecondTime();
            String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/circles/leave", getParams(), time);

            transform(RetrofitTools.getInstance().getService(time, authorization).postCommon(
                    "https://gateway.app.example/circle/api-app/v1/circles/leave",
                    params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        @Override
                        public void _onNext(JsonElement response) {
                            if (ui != null)
                                ui.onUnSubscribe();

                        }

                        @Override
                        public void _onError(String message) {
                            if (ui != null)
                                ui.fail(message);

                        }


                        @Override
                        public void _onRefreshToken(String message) {
                            if (ui != null) {
                                ui.fail(message);
                            }

                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        }

                    });
        }


    }

    /**
     * Follows a user account by id. It shares the refresh gate of subscribe, but success is
     * announced without the view: a SubMainChangeEvent with isSub 1 and a centered toast.
     */
    public void subscribePeople(final int id) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            subscribePeople(id);
                            break;
                        case 1:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            break;
                        case 119:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);

                            break;
                    }

                }
            });

        } else {

            Map<String, String> params = getParams();

            params.put("appId", "APP_ID_PLACEHOLDER");
            params.put("cnwestAppId", "3");
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());

            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            // The int id is sent as user_id and, as a string, becomes accountId in the change
            // event; for example, 1007 becomes "1007" in both.
            params.put("user_id", id + "");

            String time = getSecondTime();
            String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/user/follow", getParams(), time);

            transform(RetrofitTools.getInstance().getService(time, authorization).postCommon(
                    "https://gateway.app.example/circle/api-app/v1/user/follow",
                    params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        @Override
                        public void _onNext(JsonElement response) {
                            // Any EventBus subscriber for SubMainChangeEvent receives accountId
                            // and isSub. isSub is 1 for a follow here and 0 in the unfollow paths.
                            SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                            subMainChangeEvent.accountId = id + "";
                            subMainChangeEvent.isSub = 1;
                            EventBus.getDefault().post(subMainChangeEvent);
                            LogUtil.d("post event");
                            ToastUtil.showCenterToast("关注成功");

                        }

                        @Override
                        public void _onError(String message) {
                            if (ui != null)
                                ui.fail(message);

                            // Unlike the other error paths, this one also shows a network-error
                            // toast, so the user gets feedback even when no view is attached.
                            ToastUtil.showCenterToast("网络错误，请稍后重试..");

                        }


                        @Override
                        public void _onRefreshToken(String message) {
                            if (ui != null) {
                                ui.fail(message);
                            }

                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        }

                    });
        }

    }

    /**
     * Unfollows a user account. It mirrors subscribePeople, with the unfollow endpoint and an
     * isSub 0 event.
     */
    public void unSubscribePeople(final int id) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            unSubscribePeople(id);
                            break;
                        case 1:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            break;
                        case 119:
                            if (ui != null)
                                ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);

                            break;
                    }

                }
            });

        } else {

            Map<String, String> params = getParams();

            params.put("appId", "APP_ID_PLACEHOLDER");
            params.put("cnwestAppId", "3");
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());

            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            params.put("user_id", id + "");


            String time = getSecondTime();
            String authorization = SignUtils.createLB1_LB2Authorization("https://gateway.app.example/circle/api-app/v1/user/unfollow", getParams(), time);

            transform(RetrofitTools.getInstance().getService(time, authorization).postCommon(
                    "https://gateway.app.example/circle/api-app/v1/user/unfollow",
                    params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        @Override
                        public void _onNext(JsonElement response) {
                            // The success toast depends on an attached view, but the change event
                            // below is posted in both cases.
                            if (ui != null)
                                ToastUtil.showCenterToast("取消关注成功");
                            SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                            subMainChangeEvent.accountId = id + "";
                            subMainChangeEvent.isSub = 0;
                            EventBus.getDefault().post(subMainChangeEvent);
                            LogUtil.d("post event");

                        }

                        @Override
                        public void _onError(final String message) {
                            if (ui != null)
                                ui.fail(message);

                        }


                        @Override
                        public void _onRefreshToken(String message) {
                            if (ui != null) {
                                ui.fail(message);
                            }

                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        }

                    });
        }

    }


    /**
     * Follows an account through the SubData use case instead of a direct gateway call. ids goes
     * to the request and to SmcicUtil, name only to SmcicUtil, and the int id becomes the event's
     * accountId. With no signed-in user, nothing is sent and a login-prompt toast is shown
     * instead.
     */
    public void subscribeQidianHao(final String ids, final String name, final int id) {
        // There is no token refresh here; only the presence of a signed-in user is checked.
        if (ProjectApplication.getCurrentUser() != null) {
            SubData useCase = new SubData();
            // The action string "subscribe" is the only difference from the request in
            // unSubscribeQidianHao, which passes "unsubscribe".
            UseCaseHandler.getInstance().execute(useCase, new SubData.RequestValues(ids, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                @Override
                public void onSuccess(SubData.ResponseValue response) {
                    // SmcicUtil.follow gets true only on this success path; the error path passes
                    // false.
                    SmcicUtil.follow(ids, name, true);

                    SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                    subMainChangeEvent.accountId = id + "";
                    subMainChangeEvent.isSub = 1;
                    EventBus.getDefault().post(subMainChangeEvent);
                    LogUtil.d("post event");
                    ToastUtil.showCenterToast("关注成功");
                }

                // The callback carries no error detail, so only a fixed failure toast is shown and
                // no change event is posted.
                @Override
                public void onError() {
                    SmcicUtil.follow(ids, name, false);

                    ToastUtil.showToast("关注失败");

                }
            });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }


    }

    /**
     * Unfollows through the same SubData use case with "unsubscribe". SmcicUtil.follow gets false
     * on both success and error here, so that flag alone does not tell the outcomes apart.
     */
    public void unSubscribeQidianHao(final String ids, final String name, final int id) {
        if (ProjectApplication.getCurrentUser() != null) {
            SubData useCase = new SubData();
            UseCaseHandler.getInstance().execute(useCase, new SubData.RequestValues(ids, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                @Override
                public void onSuccess(SubData.ResponseValue response) {
                    SmcicUtil.follow(ids, name, false);
                    // As in unSubscribePeople, the toast depends on an attached view, while the
                    // isSub 0 event is posted regardless.
                    if (ui != null)
                        ToastUtil.showCenterToast("取消关注成功");
                    SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                    subMainChangeEvent.accountId = id + "";
                    subMainChangeEvent.isSub = 0;
                    EventBus.getDefault().post(subMainChangeEvent);
                    LogUtil.d("post event");
                }

                @Override
                public void onError() {
                    SmcicUtil.follow(ids, name, false);

                    ToastUtil.showToast("关注失败");

                }
            });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }


    }

}
