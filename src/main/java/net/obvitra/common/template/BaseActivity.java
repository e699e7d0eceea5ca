/*
 * Provides an abstract activity base: the constructor takes a layout resource, which is wrapped in
 * a FloatButton view and set as content during onCreate. onCreate runs a fixed order: an
 * orientation workaround for translucent or floating windows on API level 26, theme selection,
 * content setup, the onPostCreate hook, the requested orientation, view binding, the subclass
 * hooks getData, initCommonView and initView, and finally an optional grayscale layer. onResume
 * and onPause report enter and leave events to SmcicUtil for a fixed list of activity class names.
 * onPause also pauses the shared radio player when the whole application goes to the background,
 * and onDestroy unbinds views, stops HTTP requests for this activity and hands it to LeakManager.
 */
package net.obvitra.common.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.FloatButton;
import com.rmt.qidiannews.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.util.LogUtil;

/**
 * activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Shared by all instances and reset to defaults once, when the class is loaded.
     */
    private static Configuration config = new Configuration();

    static {
        config.setToDefaults();
    }
    /**
     * Public so subclasses can reach the floating control; it is created in onCreate, so it is
     * null until then.
     */
    public FloatButton floatingDragger;
    private Unbinder unbinder;
    /**
     * Read by isDestroyed below API level 17; onCreate sets it false and onDestroy sets it true.
     */
    private boolean mIsDestroy = false;
    /**
     * Applied through setRequestedOrientation in onCreate, so a subclass must assign it before
     * that call, for example in its constructor or in onPostCreate, which runs just before.
     */
    public int screen = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; //1为竖屏
    /**
     * Handed to FloatButton, which builds the content view around this layout instead of the
     * activity inflating it directly.
     */
    private int layoutId;

    /**
     * The system creates activities through a no-argument constructor, so each concrete subclass
     * needs one that passes its layout id here.
     */
    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIsDestroy = false;

        // On API level 26 only, and only when the theme is translucent or floating, the manifest
        // orientation is reset to unspecified before super.onCreate runs; the result of the
        // reflection is only logged.
        if ((android.os.Build.VERSION.SDK_INT == 26) && isTranslucentOrFloating()) {
            LogUtil.d("onCreate fixOrientation when Oreo, result = " + fixOrientation());
        }

        super.onCreate(savedInstanceState);

        // The style named AppTheme is looked up by name in this package and applied after
        // super.onCreate on every level except 26, where the manifest theme stays in effect.
        if (android.os.Build.VERSION.SDK_INT != 26)
            setTheme(getResources().getIdentifier("AppTheme","style",getPackageName()));
        LogUtil.d("name = " + getLocalClassName());
        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is the FloatButton's view, not the bare layout; the floating control is
        // shown or hidden from ProjectApplication.showRadio as read at creation time only.
        floatingDragger = new FloatButton(this, layoutId);
        View view = floatingDragger.getView();
        if (ProjectApplication.showRadio){
            floatingDragger.showFloat();
        }else{
            floatingDragger.dismissFloat();
        }
        setContentView(view);
        // Runs after the content is set but before orientation, binding and the data and view
        // hooks, so it can still change screen.
        onPostCreate();
        setRequestedOrientation(screen);
        // Binding needs the content to be in place, so it follows setContentView; the Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // The hooks run in a fixed order, getData, then initCommonView, then initView, so initView
        // can rely on whatever the first two set up.
        getData();
        initCommonView(savedInstanceState);
        initView(savedInstanceState);
        // A saturation of 0 maps every color to gray; drawing the decor view through a hardware
        // layer with this paint filters the whole window, floating control included.
        if (ProjectApplication.isAllGray) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Empty hook called only from onCreate; it takes no Bundle, so it is a separate method from
     * the framework's onPostCreate(Bundle).
     */
    public void onPostCreate(){

    }

    @Override
    public Resources getResources(){

        return super.getResources();
    }

    /**
     * Called once from onCreate after views are bound, before initCommonView and initView.
     */
    protected abstract void getData();

    /**
     * Called last of the three hooks, with the same savedInstanceState that onCreate received,
     * before the grayscale step.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Optional hook, empty by default, run between getData and initView.
     */
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name from getLocalClassName is matched against the fixed list in appInSmcicLogger;
        // onPause sends the matching leave event.
        appInSmcicLogger(getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        appOutSmcicLogger(getLocalClassName());
        // Playback is paused only when the application as a whole goes to the background, not when
        // one of its own activities covers this one; the isPlaying check leaves an idle player
        // alone.
        if (ProjectApplication.isApplicationBroughtToBackground(this)) {
            if (ProjectApplication.getRadioPlayer().isPlaying()){
                ProjectApplication.getRadioPlayer().pause();
            }
        }
    }

    /**
     * Each full class name in the list maps to a screen label sent to SmcicUtil.appViewScreen with
     * true for entering; a name not in the list produces only the debug log.
     * SubscriptionClassActivity and MyAttentionActivity send the same label, so both are reported
     * as one screen.
     */
    private void appInSmcicLogger(String activityName) {
        LogUtil.d("进入：" + activityName);
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.setting.SettingAcitivty")) {
            SmcicUtil.appViewScreen("系统设置", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.jifen.JiFenMainActivity")) {
            SmcicUtil.appViewScreen("积分商城", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.jifen.convert.ConvertMainActivity")) {
            SmcicUtil.appViewScreen("兑换记录", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.department.DepartmentClassActivity")) {
            SmcicUtil.appViewScreen("更多关注", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MessageActivity")) {
            SmcicUtil.appViewScreen("要闻推送", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.store.UserStoreActivity")) {
            SmcicUtil.appViewScreen("我的收藏", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity")) {
            SmcicUtil.appViewScreen("我的关注", "", "", true);
        }

        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.LoginActivity")) {
            SmcicUtil.appViewScreen("登陆页", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity")) {
            SmcicUtil.appViewScreen("绑定手机页面", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.userinfo.CancelUserActivity")) {
            SmcicUtil.appViewScreen("账号注销", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.AboutActivity")) {
            SmcicUtil.appViewScreen("关于", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.FeedBackActivity")) {
            SmcicUtil.appViewScreen("反馈", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.FindPwActivity")) {
            SmcicUtil.appViewScreen("找回密码", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.ChooseThemeActivity")) {
            SmcicUtil.appViewScreen("更换主题", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.home.news.channel.ChannelActivity")) {
            SmcicUtil.appViewScreen("编辑频道", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.subscription.newrecommend.hour.HourDetailActivity")) {
            SmcicUtil.appViewScreen("榜单", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.issue.TopicListActivity")) {
            SmcicUtil.appViewScreen("话题列表", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.normal.HotNormalListActivity")) {
            SmcicUtil.appViewScreen("每日有回复", "", "", true);
        }

        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.mine.MyAttentionActivity")) {
            SmcicUtil.appViewScreen("我的关注", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.mine.MyIssueActivity")) {
            SmcicUtil.appViewScreen("我的留言", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.search.HotSearchActivity")) {
            SmcicUtil.appViewScreen("搜索", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.issue.HotIssueActivity")) {
            SmcicUtil.appViewScreen("留言", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity")) {
            SmcicUtil.appViewScreen("部门详情", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.comment.news.NewsCommentActivity")) {
            SmcicUtil.appViewScreen("全部评论", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.online.video.yugao.YuGaoActivity")) {
            SmcicUtil.appViewScreen("直播预告", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.home.news.channel.city.CityChannelActivity")) {
            SmcicUtil.appViewScreen("切换城市", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.media.channel.detail.ChannelDetailsActivity")) {
            SmcicUtil.appViewScreen("音频列表", "", "", true);
        }
        // Only logs the result of comparing the name with this shorter form; it has no effect on
        // what is reported.
        LogUtil.d("进入：" + TextUtils.equals(activityName, "module.mine.usercenter.LoginActivity"));
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.StoreListActivity")) {
            SmcicUtil.appViewScreen("积分列表", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MyReadListActivity")) {
            SmcicUtil.appViewScreen("历史列表", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MyCommentListActivity")) {
            SmcicUtil.appViewScreen("我的评论", "", "", true);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.zxing.QiDianMiniLoginActivity")) {
            SmcicUtil.appViewScreen("扫码登陆", "", "", true);
        }
    }

    /**
     * Mirrors appInSmcicLogger with false for leaving; a screen added to one list needs the same
     * class name and label in the other so enter and leave events pair up.
     */
    private void appOutSmcicLogger(String activityName) {
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.StoreListActivity")) {
            SmcicUtil.appViewScreen("积分列表", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.jifen.JiFenMainActivity")) {
            SmcicUtil.appViewScreen("积分商城", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.jifen.convert.ConvertMainActivity")) {
            SmcicUtil.appViewScreen("兑换记录", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.department.DepartmentClassActivity")) {
            SmcicUtil.appViewScreen("更多关注", "", "", false);
        }

        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.setting.SettingAcitivty")) {
            SmcicUtil.appViewScreen("系统设置", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MessageActivity")) {
            SmcicUtil.appViewScreen("要闻推送", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.store.UserStoreActivity")) {
            SmcicUtil.appViewScreen("我的收藏", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity")) {
            SmcicUtil.appViewScreen("我的关注", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.LoginActivity")) {
            SmcicUtil.appViewScreen("登陆页", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity")) {
            SmcicUtil.appViewScreen("绑定手机页面", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.userinfo.CancelUserActivity")) {
            SmcicUtil.appViewScreen("账号注销", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.AboutActivity")) {
            SmcicUtil.appViewScreen("关于", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.FeedBackActivity")) {
            SmcicUtil.appViewScreen("反馈", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.FindPwActivity")) {
            SmcicUtil.appViewScreen("找回密码", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.usercenter.ChooseThemeActivity")) {
            SmcicUtil.appViewScreen("更换主题", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.home.news.channel.ChannelActivity")) {
            SmcicUtil.appViewScreen("编辑频道", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.subscription.newrecommend.hour.HourDetailActivity")) {
            SmcicUtil.appViewScreen("榜单", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.issue.TopicListActivity")) {
            SmcicUtil.appViewScreen("话题列表", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.normal.HotNormalListActivity")) {
            SmcicUtil.appViewScreen("每日有回复", "", "", false);
        }

        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.mine.MyAttentionActivity")) {
            SmcicUtil.appViewScreen("我的关注", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.mine.MyIssueActivity")) {
            SmcicUtil.appViewScreen("我的留言", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.search.HotSearchActivity")) {
            SmcicUtil.appViewScreen("搜索", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.issue.HotIssueActivity")) {
            SmcicUtil.appViewScreen("留言", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity")) {
            SmcicUtil.appViewScreen("部门详情", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.comment.news.NewsCommentActivity")) {
            SmcicUtil.appViewScreen("全部评论", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.online.video.yugao.YuGaoActivity")) {
            SmcicUtil.appViewScreen("直播预告", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.home.news.channel.city.CityChannelActivity")) {
            SmcicUtil.appViewScreen("切换城市", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.media.channel.detail.ChannelDetailsActivity")) {
            SmcicUtil.appViewScreen("音频列表", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.StoreListActivity")) {
            SmcicUtil.appViewScreen("积分列表", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MyReadListActivity")) {
            SmcicUtil.appViewScreen("历史列表", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.message.MyCommentListActivity")) {
            SmcicUtil.appViewScreen("我的评论", "", "", false);
        }
        if (TextUtils.equals(activityName, "com.ixberix.qidian.module.mine.zxing.QiDianMiniLoginActivity")) {
            SmcicUtil.appViewScreen("扫码登陆", "", "", false);
        }
    }

    /**
     * Reads Activity's private mActivityInfo field by reflection and sets its screenOrientation to
     * unspecified, returning true on success. Any reflection failure prints the trace and returns
     * false, leaving the manifest orientation as it was.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On API level 26 with a translucent or floating window every request is dropped with a log
     * line, including the one onCreate makes with screen; on every other level the request goes to
     * the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if ((android.os.Build.VERSION.SDK_INT == 26) && isTranslucentOrFloating()) {
            LogUtil.d("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the platform's internal Window styleable array by reflection, resolves it against this
     * activity's theme and passes the result to the static ActivityInfo.isTranslucentOrFloating.
     * Any failure along the way leaves the result false, so both API level 26 workarounds are
     * skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * If the default back handling throws IllegalStateException, the trace is printed and the
     * activity is finished, so Back still closes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finish();
        }

    }


    /**
     * The window token comes from whichever view currently has focus, so nothing happens when no
     * view is focused or the input method service is unavailable; with HIDE_NOT_ALWAYS a keyboard
     * shown with SHOW_FORCED stays open.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm != null && getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * All cleanup runs before super.onDestroy: views are unbound, the flag used by isDestroyed on
     * old levels is set, HttpManager stops the requests tied to this activity, and LeakManager
     * starts watching the instance.
     */
    @Override
    protected void onDestroy() {
        // unbinder stays null if onCreate failed before the binding step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        mIsDestroy = true;
        HttpManager.getInstance().stopRequests(this);
        LeakManager.getInstance().watch(this);
        super.onDestroy();
    }

    /**
     * From API level 17 the platform's answer is used; older levels rely on the flag set in
     * onDestroy.
     */
    @Override
    public boolean isDestroyed() {
        if (Build.VERSION.SDK_INT >= 17) {
            return super.isDestroyed();
        } else {
            return mIsDestroy;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * The shared open and close animations apply to every finish, including the fallback in
     * onBackPressed; they are set after super.finish, which is where a pending transition takes
     * effect.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_common_open, R.anim.activity_common_close);
    }
}
