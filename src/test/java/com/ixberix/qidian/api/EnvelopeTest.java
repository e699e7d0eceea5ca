/*
 * Drives the app's request layer against a local test server and checks what each outcome does to
 * the signed-in user, the count of logout events and the next activity started. Each test first
 * sets the current user with signIn. It then either runs the GetHotFirst use case through
 * followPage, which blocks until a callback fills a shared two-slot array, or calls CNWestApi and
 * HttpManager directly. The instance is registered on the default EventBus before each test and
 * removed after it, so logouts counts only events posted during that test.
 */
package com.ixberix.qidian.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.HotIndicatorBean;
import com.ixberix.qidian.bean.NewsOwnHotLineBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotFirst;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * The {code, msg, data} envelope against the stand-in server: 101 is a result, 109 (user 2's session
 * has run out) logs out and opens the login page, other codes and HTTP errors go to the error path;
 * use case answers arrive on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
    /**
     * JUnit builds a new instance for each test method, so this count starts at zero in every
     * test.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    /**
     * Registration must come before any request runs; otherwise a LogoutEvent posted during the
     * call would be missed and logouts would read 0.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops the default bus from holding this instance and calling it after its test
     * has ended.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The user is built from JSON through Gson so that token and tokenId are filled as a server
     * answer would fill them; for id "1" they are "t1" and "k1".
     */
    private static void signIn(String id) {
        ProjectApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":\"" + id + "\",\"token\":\"t" + id + "\",\"tokenId\":\"k" + id + "\"}", UserBean.class));
    }

    /** The hotline "关注" page's use case (CNWestApi.getUser, then getOwnLists): its answer, and whether it came on the main thread. */
    private static Object[] followPage() {
        HotIndicatorBean channel = new HotIndicatorBean();
        channel.setName("关注");
        // Slot 0 gets the response or the string "error", and slot 1 gets whether the callback ran
        // on the main looper's thread. An array is used because the anonymous callback can only
        // capture effectively final locals.
        Object[] answer = new Object[2];
        UseCaseHandler.getInstance().execute(new GetHotFirst(channel), new GetHotFirst.RequestValues(true, 0, false),
                new UseCase.UseCaseCallback<GetHotFirst.ResponseValues>() {
                    @Override
                    public void onSuccess(GetHotFirst.ResponseValues response) {
                        answer[0] = response;
                        // Checked inside the callback, because that is the thread the handler
                        // delivered the answer on.
                        answer[1] = Looper.getMainLooper().isCurrentThread();
                    }

                    @Override
                    public void onError() {
                        answer[0] = "error";
                        answer[1] = Looper.getMainLooper().isCurrentThread();
                    }
                });
        // Polls until either callback has written slot 0, and fails the test after 20000 ms.
        assertTrue(Screens.waitFor(() -> answer[0] != null, 20000));
        return answer;
    }

    @Test
    public void liveSessionGetsItsPageOnTheMainThread() {
        signIn("1");
        Object[] answer = followPage();
        assertTrue(answer[0] instanceof GetHotFirst.ResponseValues);
        assertEquals(true, answer[1]);
        assertTrue(((GetHotFirst.ResponseValues) answer[0]).getNewsListBeans().get(0) instanceof NewsOwnHotLineBean);
        assertNotNull(ProjectApplication.getCurrentUser());
        assertEquals(0, logouts);
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        signIn("2");
        Object[] answer = followPage();
        assertEquals("error", answer[0]);
        assertEquals(true, answer[1]);
        assertNull(ProjectApplication.getCurrentUser());
        assertTrue(logouts > 0);
        // The login screen is expected to be started from the application context, so it is read
        // from the application's shadow and not from an activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void refusalAndHttpErrorGoToTheErrorPath() throws Exception {
        signIn("1");
        // A refusal arrives as a parsed envelope returned to the caller. The checks that follow
        // confirm that it neither clears the user nor starts the login screen.
        ResultBean<UserBean> refused = CNWestApi.login("13800000001", "0000", "no-session", "123456", "");
        assertEquals(102, refused.getCode());
        assertFalse(refused.isSuccess());
        assertEquals("验证码错误", refused.getMsg());
        assertNull(refused.getData());
        assertNotNull(ProjectApplication.getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Object[] failed = new Object[1];
        // A path the server does not know makes it answer 404, which reaches onFailure and not
        // onSuccess.
        HttpManager.getInstance().getAsync("https://newsapp.example/no/such/call", new JsonHttpCallBack<ResultBean<UserBean>>("", false) {
            @Override
            public Type getType() {
                // ResultBean.TYPE gives the callback the generic type to parse the body into.
                return ResultBean.TYPE;
            }

            @Override
            public void onSuccess(Call call, ResultBean<UserBean> response) {
                failed[0] = "success";
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                // The parent's failure handling runs first, so the test sees its effects, such as
                // any logout, before recording the exception.
                super.onFailure(call, exception);
                failed[0] = exception;
            }
        });
        assertTrue(Screens.waitFor(() -> failed[0] != null, 20000));
        // Passing the exception text as the message shows what actually failed when the status
        // check does not match.
        assertTrue(String.valueOf(failed[0]), String.valueOf(failed[0]).contains("status code:404"));
        assertEquals(0, logouts);
    }
}
