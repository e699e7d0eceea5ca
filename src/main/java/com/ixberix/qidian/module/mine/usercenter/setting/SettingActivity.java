/*
 * Runs the settings screen. initView wires each row's click to onClick and paints the rows for
 * night or day mode. onResume refreshes the theme name, font name, version and logout row from
 * preferences and the current user. getData starts an update check, and its result decides what
 * the version row does when tapped. Choices are stored through PreferencesUtil under keys such as
 * "font-size", "font-type", "push-switch" and "themeColor", and other screens learn of changes
 * through EventBus events; a font change applies only after the process restarts.
 */
package com.ixberix.qidian.module.mine.usercenter.setting;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UpdateBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.AboutActivity;
import com.ixberix.qidian.module.mine.usercenter.ChooseThemeActivity;
import com.ixberix.qidian.module.mine.usercenter.FeedBackActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.UpdateApkDialog;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.push.HmsMessaging;
import com.rmt.qidiannews.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.GlideCacheUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.UpdateUtil;
import net.obvitra.common.widget.MyDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SettingContract.View role is met only by an empty bindPresenter; all of the screen's logic
 * lives in this activity.
 */
public class SettingActivity extends BaseSlideCloseActivity implements SettingContract.View, View.OnClickListener {

    private RelativeLayout rl_logout;
    private Button btn_logout;
    private TextView tv_text_size;
    private TextView tv_typeface;
    private TextView tv_clear_cash;
    private TextView tv_version;
    private TextView tv_new_version;
    private CheckBox cb_push_switch;
    private TextView tv_theme_name;
    /**
     * Holds the server's update info only while the server reports a version code above the
     * installed one, and is null otherwise; the version-row click branches on this field.
     */
    private UpdateBean mVersionBean;
    /**
     * These annotated fields are assigned by SettingActivity_ViewBinding, not by findViewById;
     * initView reads them to set night or day colors, so binding must happen before it runs.
     */
    @BindView(R.id.rl_clear_cash)
    RelativeLayout rlClearCash;
    @BindView(R.id.rl_text_size)
    RelativeLayout rlTextSize;
    @BindView(R.id.rl_push_switch)
    RelativeLayout rlPushSwitch;
    @BindView(R.id.rl_my_style)
    RelativeLayout rlMyStyle;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_version)
    LinearLayout rlVersion;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.iv_logout_night)
    ImageView iv_logout_night;
    @BindView(R.id.rl_change_typeface)
    RelativeLayout rlChangeTypeface;

    LinearLayout ll_set_root;

    /**
     * Passes the screen's layout to the base class.
     */
    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    protected void getData() {
        // The only network work done on opening: the update check fills mVersionBean and toggles
        // the version labels.
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断主题颜色
        int theme_color = PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE);
        if (theme_color == Constants.THEME_COLOR_DEEP) {
            tv_theme_name.setText("主题深");
        } else if (theme_color == Constants.THEME_COLOR_QING) {
            tv_theme_name.setText("主题青");
        } else if (theme_color == Constants.THEME_COLOR_GREEN) {
            tv_theme_name.setText("主题绿");
        } else if (theme_color == Constants.THEME_COLOR_RED) {
            tv_theme_name.setText("主题红");
        } else if (theme_color == Constants.THEME_COLOR_BLUE) {
            tv_theme_name.setText("主题蓝");
        }
        //判断字体
        String string = PreferencesUtil.getStringPreferences(ProjectApplication.getInstance(), "font-type", "系统默认");
        // Falls back to "系统默认" when no font was chosen; changeTypeface compares this label's text
        // to decide whether a choice is already active.
        tv_typeface.setText(string);
        tv_version.setText("V" + UpdateUtil.getCurrentVersionName());
        // Runs on every resume, so logging in or out on another screen shows or hides the logout
        // row on return.
        switchLoginUser();
    }

    private void switchLoginUser() {
        if (ProjectApplication.getCurrentUser() != null) {
            rl_logout.setVisibility(View.VISIBLE);
        } else {
            rl_logout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //显示标题栏
        CommonTitleBar mCommonTitleBar = new CommonTitleBar(this);
        mCommonTitleBar.showTitleText("系统设置");
        mCommonTitleBar.showLeftImage(R.mipmap.back);
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.finish();
            }
        });
        // Rows that only need a click use this activity as their listener, so each id wired here
        // must have a case in onClick, or the click throws.
        findViewById(R.id.rl_change_typeface).setOnClickListener(this);
        tv_typeface = (TextView) findViewById(R.id.tv_typeface);
        tv_new_version = (TextView) findViewById(R.id.tv_new_version);
        ll_set_root = (LinearLayout) findViewById(R.id.ll_set_root);
        tv_version = (TextView) findViewById(R.id.tv_version);
        findViewById(R.id.rl_version).setOnClickListener(this);
        rl_logout = (RelativeLayout) findViewById(R.id.rl_logout);
        btn_logout = (Button) findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(this);
        cb_push_switch = (CheckBox) findViewById(R.id.cb_push_switch);
        // Push defaults to on when never set, and the toggle in onClick uses the same default, so
        // the checkbox and the stored flag start in step.
        boolean isPlayMode = PreferencesUtil.getBooleanPreferences(this, "push-switch", true);
        cb_push_switch.setChecked(isPlayMode);

        findViewById(R.id.rl_text_size).setOnClickListener(this);
        String textSize = PreferencesUtil.getStringPreferences(this, "font-size", "默认");
        tv_text_size = (TextView) findViewById(R.id.tv_text_size);
        tv_text_size.setText(textSize);

        // Applies the stored size to news titles as soon as the screen opens, not only after a new
        // choice is made.
        NewsListUtil.switchNewsTitleTextSize(textSize);

        findViewById(R.id.rl_push_switch).setOnClickListener(this);
        findViewById(R.id.rl_my_style).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        findViewById(R.id.rl_feed_back).setOnClickListener(this);
        tv_theme_name = (TextView) findViewById(R.id.tv_theme_name);
        findViewById(R.id.rl_clear_cash).setOnClickListener(this);
        tv_clear_cash = (TextView) findViewById(R.id.tv_clear_cash);
        // Shows the image cache size, read on the main thread at open; ClearCacheTask refreshes
        // the label after clearing.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        tv_clear_cash.setText(cacheSize);


        // Night mode gives the root and every row dark backgrounds, gives the value labels grey
        // text and shows the night logout image; day mode sets each of these back, so either mode
        // fully sets the colors.
        if(ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.t373737));
            ll_set_root.setBackgroundResource(R.color.t373737);
            rlTextSize.setBackgroundResource(R.color.t444444);
            rlChangeTypeface.setBackgroundResource(R.color.t444444);
            rlPushSwitch.setBackgroundResource(R.color.t444444);
            rlClearCash.setBackgroundResource(R.color.t444444);
            rlMyStyle.setBackgroundResource(R.color.t444444);
            rlAboutUs.setBackgroundResource(R.color.t444444);
            rlVersion.setBackgroundResource(R.color.t444444);
            rlFeedBack.setBackgroundResource(R.color.t444444);
            iv_logout_night.setVisibility(View.VISIBLE);

            tv_text_size.setTextColor(getResources().getColor(R.color.t808080));
            tv_typeface.setTextColor(getResources().getColor(R.color.t808080));
            tv_clear_cash.setTextColor(getResources().getColor(R.color.t808080));
            tv_theme_name.setTextColor(getResources().getColor(R.color.t808080));
            tv_version.setTextColor(getResources().getColor(R.color.t808080));


        } else {
            //非8.0需要设置透明状态栏
            if (Build.VERSION.SDK_INT != 26) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
            ll_set_root.setBackgroundResource(R.color.tf8f8f8);
            rlTextSize.setBackgroundResource(R.color.white);
            rlChangeTypeface.setBackgroundResource(R.color.white);
            rlPushSwitch.setBackgroundResource(R.color.white);
            rlClearCash.setBackgroundResource(R.color.white);
            rlMyStyle.setBackgroundResource(R.color.white);
            rlAboutUs.setBackgroundResource(R.color.white);
            rlVersion.setBackgroundResource(R.color.white);
            rlFeedBack.setBackgroundResource(R.color.white);
            iv_logout_night.setVisibility(View.GONE);

            tv_text_size.setTextColor(getResources().getColor(R.color.color_66222));
            tv_typeface.setTextColor(getResources().getColor(R.color.color_66222));
            tv_clear_cash.setTextColor(getResources().getColor(R.color.color_66222));
            tv_theme_name.setTextColor(getResources().getColor(R.color.color_66222));
            tv_version.setTextColor(getResources().getColor(R.color.color_66222));
        }

    }

    /**
     * Left empty, so a SettingPresenter built with this view leaves no reference to itself here.
     */
    @Override
    public void bindPresenter(SettingContract.Presenter presenter) {

    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; the default case throws, so any view given this listener must be
        // handled below.
        switch (v.getId()) {
            case R.id.rl_text_size:
                startSetTypeface();
                break;
            case R.id.rl_clear_cash:
                // Clearing runs off the main thread, and the task updates the size label when it
                // finishes.
                new ClearCacheTask().execute();
                break;
            case R.id.btn_logout://安全退出
                MyDialog aDialog = new MyDialog();
                // The first listener does nothing, so its button only closes the dialog; the
                // second listener performs the logout.
                aDialog.showConfirm(SettingActivity.this, "是否退出起点新闻", "",
                        "", "", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout order: drop the ShareSDK auth cookie, clear the in-memory
                                // user, let subscribers react via LogoutEvent, wipe the stats user
                                // info, then close the screen.
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                LogUtil.d("清除userid");
                                SmcicUtil.cleanUserInfo(SettingActivity.this);
                                SettingActivity.this.finish();
                            }
                        });
                break;
            case R.id.rl_change_typeface:
                changeTypeface();
                break;
            case R.id.rl_version:
                // mVersionBean is null both before the update check returns and when no newer
                // version exists, so this toast also appears while the request is still pending.
                if (null == mVersionBean) {
                    ToastUtil.showToast("已是最新版本");
                } else {
                    UpdateApkDialog dialog = new UpdateApkDialog(this,mVersionBean.getUptDescribe(), mVersionBean.getUptUrl(), mVersionBean.isForeUpdate());
                    dialog.show();
                }
                break;
            case R.id.rl_push_switch:
                // The stored flag is flipped first, and the old value picks the branch. For
                // example, true is stored as false, the box unchecks, and push is paused on MIUI
                // or turned off through HMS on EMUI; on other ROMs only the preference changes.
                boolean isPlayMode = PreferencesUtil.getBooleanPreferences(this, "push-switch", true);
                PreferencesUtil.setPreferences(this, "push-switch", !isPlayMode);
                if (isPlayMode) {
                    cb_push_switch.setChecked(false);
                    ToastUtil.showToast("推送服务已关闭");
                    if (RomUtil.isMiui()) {
                        MiPushClient.pausePush(this,null);
                    } else if(RomUtil.isEmui()){
                        HmsMessaging.getInstance(this).turnOffPush();
                    }
                } else {
                    cb_push_switch.setChecked(true);
                    ToastUtil.showToast("推送服务已开启");
                    // On MIUI, push resumes only when shouldInit finds this process is the app's
                    // main process.
                    if (RomUtil.isMiui()&& shouldInit()) {
                        MiPushClient.resumePush(this,null);
                    } else if (RomUtil.isEmui()) {
                        HmsMessaging.getInstance(this).turnOnPush();
                    }
                }
                break;
            case R.id.rl_my_style:
                IntentUtil.startIntent(this, ChooseThemeActivity.class);
                break;
            case R.id.rl_about_us:
                IntentUtil.startIntent(this, AboutActivity.class);
                break;
            case R.id.rl_feed_back:
                IntentUtil.startIntent(this, FeedBackActivity.class);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * 设置字号
     */
    public void startSetTypeface() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        dialog.setContentView(R.layout.dia_text_size);
        //初始化控件
        LinearLayout ll_text_size = dialog.findViewById(R.id.ll_text_size);
        // The dialog background and divider lines follow night mode; the dividers show it through
        // their selected state.
        if(ProjectApplication.isInNightMode()) {
            ll_text_size.setBackgroundResource(R.drawable.shape_444_7);
        } else {
            ll_text_size.setBackgroundResource(R.drawable.shape_f8_7);
        }

        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line3).setSelected(ProjectApplication.isInNightMode());
        TextView tv_small = dialog.findViewById(R.id.tv_small);
        TextView tv_default = dialog.findViewById(R.id.tv_default);
        TextView tv_middle = dialog.findViewById(R.id.tv_middle);
        TextView tv_big = dialog.findViewById(R.id.tv_big);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the default label, so a click from any unmatched view id saves "默认".
                String textSize = "默认";
                switch (v.getId()) {
                    case R.id.tv_small:
                        textSize = "小";
                        break;
                    case R.id.tv_default:
                        textSize = "默认";
                        break;
                    case R.id.tv_middle:
                        textSize = "中";
                        break;
                    case R.id.tv_big:
                        textSize = "大";
                        break;
                }
                // The saved size, the news title size and the row label are all updated before
                // TextSizeChangeEvent is posted, so subscribers that read the preference see the
                // new value.
                PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-size", textSize);
                ToastUtil.showToast(String.format("%s字号", textSize));
                NewsListUtil.switchNewsTitleTextSize(textSize);

                tv_text_size.setText(textSize);
                //通知字号已变更
                EventBus.getDefault().post(new TextSizeChangeEvent());
                dialog.cancel();
            }
        };

        tv_small.setOnClickListener(listener);
        tv_default.setOnClickListener(listener);
        tv_middle.setOnClickListener(listener);
        tv_big.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * 字体切换
     */
    public void changeTypeface() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        dialog.setContentView(R.layout.dia_text_change);
        TextView tv_syst = (TextView) dialog.findViewById(R.id.tv_syst);
        TextView tv_system = (TextView) dialog.findViewById(R.id.tv_system);

        LinearLayout ll_text_change = dialog.findViewById(R.id.ll_text_change);

        if(ProjectApplication.isInNightMode()) {
            ll_text_change.setBackgroundResource(R.drawable.shape_444_7);
        } else {
            ll_text_change.setBackgroundResource(R.drawable.shape_f8_7);
        }

        dialog.findViewById(R.id.iv_line).setSelected(ProjectApplication.isInNightMode());

        tv_syst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picking the font already shown makes a toast and returns with the dialog still
                // open; otherwise the dialog closes and the restart prompt decides whether
                // anything is saved.
                if (TextUtils.equals(tv_typeface.getText().toString(), "思源宋体")) {
                    ToastUtil.showToast("当前字体使用中");
                    return;
                }
                dialog.cancel();
                showRestartApp("思源宋体");
            }
        });

        tv_system.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (TextUtils.equals(tv_typeface.getText().toString(), "系统默认")) {
                    ToastUtil.showToast("当前字体使用中");
                    return;
                }
                dialog.cancel();
                showRestartApp("系统默认");
            }
        });
        dialog.show();

    }

    /**
     * 当字体更换后,提示是否重新启动
     *
     * @param string 选择的字体名称
     */
    private void showRestartApp(final String string) {
        // Nothing is saved until the user confirms. The positive button sets the label, stores
        // "font-type" and restarts, while cancel keeps the old font.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("字体设置成功,重启应用后生效,是否立即重启应用?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tv_typeface.setText(string);
                        PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-type", string);
                        restartApplication();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * doInBackground clears the cache off the UI thread, and onPostExecute runs back on it to show
     * a toast and measure the size again.
     */
    class ClearCacheTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {

            GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ToastUtil.showToast("缓存已清理");
            // Shows the size measured after clearing, so the label reflects what is left.
            if (tv_clear_cash != null)
                tv_clear_cash.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
        }
    }

    /**
     * 重启应用
     */
    public void restartApplication() {
        // Starts the launch activity with CLEAR_TOP and then kills this process, so the next start
        // reads "font-type" in a fresh process.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName() );
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 版本更新检测
     */
    public void checkUpdate() {
        // Captured once, so the callback compares against the version that was installed when the
        // request was made.
        final int currentVersionCode = UpdateUtil.getCurrentVersionCode();

        // The TypeToken keeps the generic type, so the JSON response parses into
        // ResultBean<UpdateBean>.
        JsonHttpCallBack<ResultBean<UpdateBean>> callback = new JsonHttpCallBack<ResultBean<UpdateBean>>("", false) {
            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UpdateBean>>() {
                }.getType();
            }

            @Override
            public void onSuccess(Call call, ResultBean<UpdateBean> data) {
                if (data.isSuccess()) {
                    UpdateBean bean = data.getData();
                    //对比版本
                    int uptVersion = Integer.parseInt(bean.getUptVersion());
                    if(uptVersion > currentVersionCode) {
                        mVersionBean = bean;
                        tv_new_version.setVisibility(View.VISIBLE);
                        tv_version.setVisibility(View.GONE);
                    } else {
                        mVersionBean = null;
                        tv_new_version.setVisibility(View.GONE);
                        tv_version.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed result shows the server's message and leaves mVersionBean and the
                    // labels unchanged.
                    ToastUtil.showToast(data.getMsg());
                }
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // The request body is one form field, "json", holding the platform, the installed version
        // code and an app id. It is built even on the CDN path, which sends a GET without it.
        JSONObject jsons = new JSONObject();
        try {
            jsons.put("planform", "android");
            jsons.put("version", currentVersionCode);
            jsons.put("cnwestAppId", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("json", jsons.toString());
        if (ProjectApplication.cdnSwitch) {
            HttpManager.getInstance().getAsync(CNWestUrl.GET_UPDATE_INFO_CDN, callback, this);
        } else {
            HttpManager.getInstance().postAsyncByForm(CNWestUrl.GET_UPDATE_INFO, params, callback);
        }
    }

    /**
     * Returns true only if the running-process list has an entry with this pid whose name equals
     * the application's main process name; on MIUI, push resumes only in that case.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
