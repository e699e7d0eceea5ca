/*
 * Loads a page of topics and the integral store list for a TopicListUi. Both methods sign their
 * request with SignUtils using one getSecondTime() value, run it through transform and a
 * DefaultSubscriber, and hand Gson-parsed results to the ui or errors to ui.fail. getStoreList
 * first refreshes an unusable token and calls itself again; getTopicList instead logs the user out
 * when its subscriber signals a token refresh.
 */
package com.ixberix.qidian.module.hotline.issue.presenter;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.StoreListMainBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.hotline.issue.ui.TopicListUi;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class TopicListPresenter extends BasePresenterCml<TopicListUi> {

    public TopicListPresenter(TopicListUi ui) {
        super(ui);
    }

    /**
     * Requests pages of fixed size 10; here the populated map itself is signed, so the paging
     * fields are part of the signature.
     */
    public void getTopicList(int page) {
        Map<String,String> map=getParams();
        map.put("page",page+"");
        map.put("size","10");
        map.put("moreNewsClassId","6");
        map.put("channelCode", Constants.CHANNEL_JSON);
        String time=getSecondTime();
        String token=SignUtils.createLB1_LB2Authorization("https://account.newsapp.example/rexian/v3/home",map, time);

        transform(RetrofitTools.getInstance().getService(time,token).getCommon("rexian/v3/home",map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {

                // The response is a JSON array, and the TypeToken keeps the element type ListBean
                // so Gson builds a typed list rather than generic maps.
                ui.onTopicList((List<TopicListBean.ListBean >)g.fromJson(entity.toString(),new TypeToken<List<TopicListBean.ListBean >>(){}.getType()));
            }

            @Override
            public void _onError(String e) {

                ui.fail(e);
            }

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

    public void getStoreList()
    {
        UserBean bean= ProjectApplication.getCurrentUser();
        // A null user goes straight to the request; only a logged-in user whose isCanToken() is
        // false refreshes first.
        if(bean!=null && !bean.isCanToken()){

            // Token expired: refresh it first, then retry on success
            SignUtils.createRefreshToken(new Handler(){

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // arg1 0 retries getStoreList, rerunning the token check; 1 reports msg.obj;
                    // 119 also ends the session; other values are ignored.
                    switch (msg.arg1) {

                        case 0:
                            getStoreList();
                            break;
                        case 1:
                            ui.fail((String) msg.obj);
                            break;
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());

                            // Opens the login screen from the application context, whatever the TopicListUi.
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            break;
                    }
                }
            });
            // Returning here leaves the request to the retried call.
            return;
        }

        Map<String,String> map=getParams();
        map.put("channelCode", Constants.CHANNEL_JSON);
        String time=getSecondTime();
        String token=SignUtils.createLB1_LB2Authorization("https://portal.newsportal.example/api/v3/member/integral/listV2",map, time);

        // The full URL is passed as the path, and the same full URL is signed.
        transform(RetrofitTools.getInstance().getService(time,token).getCommon("https://portal.newsportal.example/api/v3/member/integral/listV2",map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {

                // The whole response object maps onto StoreListMainBean.
                ui.onStoreList(g.fromJson(entity.toString(),StoreListMainBean.class));
            }

            @Override
            public void _onError(String e) {

                ui.fail(e);
            }

            // Unlike getTopicList, a token-refresh signal here only reports the message and keeps
            // the user logged in.
            @Override
            public void _onRefreshToken(String msg) {

                ui.fail(msg);
            }
        });
    }
}
