package com.ixberix.qidian.module.mine;

import static com.ixberix.qidian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.game.GameActivity;
import com.ixberix.qidian.module.mine.jifen.JiFenMainActivity;
import com.ixberix.qidian.module.mine.jifen.detail.JiFenDetailActivity;
import com.ixberix.qidian.module.mine.jifen.ticket.TicketDetailActivity;
import com.ixberix.qidian.module.mine.jifen.useticket.UseTicketDetailActivity;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.setting.SettingAcitivty;
import com.ixberix.qidian.module.mine.store.UserStoreActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginPresenter;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginUi;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoActivity;
import com.ixberix.qidian.module.mine.zxing.QRCodeActivity;
import com.ixberix.qidian.module.mine.zxing.QiDianMiniLoginActivity;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * Mine jobs against the stand-in server, where 13800000001 / 123456 is 秦川.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** Signs in as 13800000001 through the app's own password login, so the session is the server's current one. */
    private static void signIn() {
        signIn("123456");
    }

    private static void signIn(String password) {
        UserBean[] user = {null};
        new LoginPresenter(new LoginUi() {
            @Override
            public void onMsmCode(String msg) {
            }

            @Override
            public void onUserBean(UserBean bean) {
                user[0] = bean;
            }

            @Override
            public void fail(String msg) {
            }
        }).pwLogin("13800000001", password);
        assertTrue(Screens.waitFor(() -> user[0] != null, 20000));
        ProjectApplication.setCurrentUser(user[0]);
    }

    private static String shown(Activity activity) {
        return Screens.text(activity.getWindow().getDecorView());
    }

    /** Taps 立即兑换 until its confirm dialog shows (the good's page lets one tap through per second), confirms, and waits for the ticket to be started. */
    private static void buy(Activity good) {
        assertTrue(Screens.waitFor(() -> {
            tap(good.findViewById(R.id.rl_duihuan));
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        }, 5000));
        confirm();
        assertTrue(Screens.waitFor(() -> shadowOf(good).peekNextStartedActivity() != null, 20000));
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Jobs 40 and 41: signing in with phone and password shows the user's nickname on the mine tab. */
    @Test
    public void passwordLoginShowsNicknameOnMineTab() {
        ProjectApplication.setCurrentUser(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_zhmm));
        ((EditText) login.findViewById(R.id.et_useranme)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.tv_pw_ok));
        assertTrue(Screens.waitFor(login::isFinishing, 20000));
        assertEquals("秦川", ProjectApplication.getCurrentUser().getNickName());

        assertTrue(Screens.shows(Screens.tab(6), "秦川"));
    }

    /** Job 41: a wrong password shows the server's message and keeps the screen; an empty phone can't ask for a code. */
    @Test
    public void wrongPasswordShowsServerMessage() {
        ProjectApplication.setCurrentUser(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        tap(login.findViewById(R.id.tv_zhmm));
        ((EditText) login.findViewById(R.id.et_useranme)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("000000");
        tap(login.findViewById(R.id.tv_pw_ok));
        assertTrue(Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(login.isFinishing());
        assertNull(ProjectApplication.getCurrentUser());
    }

    /** Job 40: signing in for the day on the mine tab adds the day's points. */
    @Test
    public void signingInAddsPoints() {
        signIn();
        MainActivity main = Screens.tab(6);
        TextView points = main.findViewById(R.id.tv_jifen);
        TextView sign = main.findViewById(R.id.tv_sub);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.ll_store).isShown(), 20000));
        assertEquals("签到", sign.getText().toString());
        int before = Integer.parseInt(points.getText().toString());
        tap(main.findViewById(R.id.tv_sub));
        assertTrue(Screens.waitFor(() -> String.valueOf(before + 5).equals(points.getText().toString()), 20000));
        assertEquals("已签到", sign.getText().toString());
    }

    /** Job 42: a new introduction on the profile screen is saved for the user. */
    @Test
    public void profileIntroductionIsSaved() {
        signIn();
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.et_feed)).setText("关注家乡新闻");
        tap(profile.findViewById(R.id.tv_jianjie_xiugai));
        assertTrue(Screens.waitFor(() -> "关注家乡新闻".equals(ProjectApplication.getCurrentUser().getDescription()), 20000));
    }

    /** Job 42: changing the password on the profile screen opened from the mine tab; the new one signs in. */
    @Test
    public void profilePasswordChange() throws Exception {
        signIn();
        MainActivity main = Screens.tab(6);
        Activity profile = Screens.open(main, main.findViewById(R.id.ll_login));
        tap(profile.findViewById(R.id.rl_change_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_old)).setText("123456");
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("abc1234");
        tap(dialog.findViewById(R.id.tv_change));
        assertTrue(Screens.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()), 20000));
        signIn("abc1234");
    }

    /** Job 43: logging out from the settings screen clears the user. */
    @Test
    public void settingsLogOut() {
        signIn();
        Activity settings = Robolectric.buildActivity(SettingAcitivty.class).setup().get();
        tap(settings.findViewById(R.id.btn_logout));
        confirm();
        assertNull(ProjectApplication.getCurrentUser());
        assertTrue(settings.isFinishing());
    }

    /** Job 44: the messages screen lists the pushed news. */
    @Test
    public void messagesListPushes() {
        signIn();
        assertTrue(Screens.shows(Robolectric.buildActivity(MessageActivity.class).setup().get(), "全省冬季供暖全面启动"));
    }

    /** Job 45: collecting an article lists it under favourites. */
    @Test
    public void collectedArticleIsAFavourite() {
        signIn();
        boolean[] done = {false};
        UseCaseHandler.getInstance().execute(new CollectNewsDetail("4"), new CollectNewsDetail.RequestValues(true),
                new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                    @Override
                    public void onSuccess(CollectNewsDetail.ResponseValues response) {
                        done[0] = true;
                    }

                    @Override
                    public void onError() {
                    }
                });
        assertTrue(Screens.waitFor(() -> done[0], 20000));
        assertTrue(Screens.shows(Robolectric.buildActivity(UserStoreActivity.class).setup().get(), "博物馆夜间开放延长至晚九点"));
    }

    /** Job 46: buying a good with points goes through the server and opens its ticket. */
    @Test
    public void buyingAGoodWithPoints() throws Exception {
        signIn();
        Activity good = Robolectric.buildActivity(JiFenDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // "立即兑换" is the button's text in the layout too: the good's name shows that its data came.
        assertTrue(Screens.shows(good, "保温杯"));
        assertTrue(shown(good).contains("立即兑换"));
        buy(good);
        Activity ticket = Screens.openNext(good).get();
        assertEquals(TicketDetailActivity.class, ticket.getClass());
        assertTrue(Screens.shows(ticket, "保温杯"));
    }

    /** Job 46: pulling the bought good's ticket down to refresh shows the recommended goods once, not twice. */
    @Test
    public void ticketRefreshShowsTheGoodsOnce() throws Exception {
        signIn();
        Activity good = Robolectric.buildActivity(JiFenDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        assertTrue(Screens.shows(good, "保温杯"));
        buy(good);
        Activity ticket = Screens.openNext(good).get();
        RecyclerView goods = ticket.findViewById(R.id.rv_common);
        assertTrue(Screens.waitFor(() -> goods.getAdapter().getItemCount() == 3, 20000));
        SmartRefreshLayout pull = ticket.findViewById(R.id.smart_refresh);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(pull.isRefreshing());
        assertTrue(Screens.waitFor(() -> !pull.isRefreshing(), 20000));
        assertEquals(3, goods.getAdapter().getItemCount());
    }

    /** Job 46: the use button on the bought good's ticket opens the order to use. */
    @Test
    public void ticketUseButtonOpensTheOrder() throws Exception {
        signIn();
        Activity good = Robolectric.buildActivity(JiFenDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        assertTrue(Screens.shows(good, "保温杯"));
        buy(good);
        Activity ticket = Screens.openNext(good).get();
        tap(ticket.findViewById(R.id.tv_use));
        Activity order = Screens.openNext(ticket).get();
        assertEquals(UseTicketDetailActivity.class, order.getClass());
        assertTrue(Screens.shows(order, "保温杯"));
    }

    /** Job 46: leaving the bought good's ticket while its QR code and recommended goods are on their way doesn't crash. */
    @Test
    public void leavingTicketBeforeItsCodeComes() throws Exception {
        signIn();
        Activity good = Robolectric.buildActivity(JiFenDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        assertTrue(Screens.shows(good, "保温杯"));
        buy(good);
        ActivityController<TicketDetailActivity> ticket = Robolectric.buildActivity(TicketDetailActivity.class,
                shadowOf(good).getNextStartedActivity()).create().start().resume();
        // The code and the goods come in the meantime; the main looper runs them only after the screen has gone.
        Thread.sleep(2000);
        ticket.pause().stop().destroy();
        Screens.waitFor(() -> false, 2000);
    }

    /** Job 46: a good bought in the points mall is listed under 我的兑换 as usable, without the jump back to the good. */
    @Test
    public void boughtGoodIsListedAsUsable() throws Exception {
        signIn();
        MainActivity main = Screens.tab(6);
        Activity mall = Screens.open(main, main.findViewById(R.id.rl_jifen_item));
        View goods = Screens.shownPage(mall.findViewById(R.id.viewPager));
        Activity good = Screens.open(mall, Screens.row(goods.findViewById(R.id.rv), "保温杯"));
        assertTrue(Screens.shows(good, "保温杯"));
        buy(good);
        Activity orders = Screens.open(main, main.findViewById(R.id.rl_me_duihuan));
        View row = Screens.row(Screens.shownPage(orders.findViewById(R.id.viewPager)).findViewById(R.id.rv), "保温杯");
        assertEquals("可使用", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.rl_to).getVisibility());
    }

    /** Job 46: the mall's points ranges (全部积分, 我能兑换, the first category's levels) and sorts are the server's. */
    @Test
    public void mallPickersOfferTheServersChoices() {
        Activity mall = Robolectric.buildActivity(JiFenMainActivity.class).setup().get();
        Spinner ranges = mall.findViewById(R.id.jifen_spinner);
        assertTrue(Screens.waitFor(() -> ranges.getCount() == 4, 20000));
        assertEquals("100-500", ranges.getItemAtPosition(3));
        assertEquals(2, ((Spinner) mall.findViewById(R.id.sort_spinner)).getCount());
    }

    /** Job 47: confirming a scanned sign-in request answers the server and closes the page. */
    @Test
    public void scanLoginConfirmed() {
        signIn();
        Activity page = Robolectric.buildActivity(QiDianMiniLoginActivity.class, new Intent().putExtra("code", "qr-demo-1")).setup().get();
        assertTrue(Screens.shows(page, "政务服务网"));
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        tap(page.findViewById(R.id.btn_wechat_login));
        assertTrue(Screens.waitFor(page::isFinishing, 20000));
    }

    /** Job 47: the scanner opens (this host has no camera) and a scanned sign-in code opens the confirm page with it. */
    @Test
    public void scannedCodeOpensScanLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.findViewById(R.id.viewfinderView).isShown());
        String json = "{\"code\":\"qr-demo-1\",\"expTime\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
        String qr = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        scanner.onScanResultCallback(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(QiDianMiniLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qr-demo-1", next.getStringExtra("code"));
    }

    /** Job 38: an account's home page shows the account. */
    @Test
    public void accountHomePage() {
        signIn();
        Activity art = Robolectric.buildActivity(ArtDetailsActivity.class, new Intent().putExtra("orgId", 1)).setup().get();
        assertTrue(Screens.shows(art, "西部之声"));
    }

    /** The mini game page loads the game. */
    @Test
    public void gamePageLoadsTheGame() {
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        OutNewsWebView web = game.findViewById(R.id.wv_common);
        assertEquals("https://games.example/web/prod/gameGD/index.html", web.getUrl());
    }
}
