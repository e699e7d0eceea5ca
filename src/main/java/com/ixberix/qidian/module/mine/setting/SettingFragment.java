/*
 * Settings screen for the news app, with rows for text size, typeface, push, cache, theme, start
 * page, version, feedback, account and logout. initView reads stored preferences into the rows,
 * and onResume re-runs the server update check and the login-dependent refresh on every return to
 * the screen. Row clicks arrive through the ButterKnife-bound onViewClicked. From there they open
 * dialogs that write preferences, call the UserInfoPresenter injected by bindPresenter, post
 * EventBus events or start other activities. mVersionBean is filled by checkUpdate and read when
 * the version row is tapped. A typeface change only takes effect after restartApplication kills
 * and relaunches the process.
 */
package com.ixberix.qidian.module.mine.setting;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.adapter.MineDiscoverAdapter;
import com.ixberix.qidian.adapter.MineSubAdapter;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.MenuInfoBean;
import com.ixberix.qidian.bean.MineDataBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.UpdateBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.module.mine.MineFragmentContract;
import com.ixberix.qidian.module.mine.MineFragmentPresenter;
import com.ixberix.qidian.module.mine.usercenter.AboutActivity;
import com.ixberix.qidian.module.mine.usercenter.ChooseThemeActivity;
import com.ixberix.qidian.module.mine.usercenter.FeedBackActivity;
import com.ixberix.qidian.module.mine.usercenter.FindPwActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.mine.usercenter.userinfo.CancelUserActivity;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoPresenter;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.UpdateApkDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.rmt.qidiannews.R;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.GlideCacheUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.Md5Util;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.UpdateUtil;
import net.obvitra.common.widget.MyDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends BaseFragment implements View.OnClickListener, MineFragmentContract.View {

    @BindView(R.id.tv_clear_cash)
    TextView tv_clear_cash;
    @BindView(R.id.cb_push_switch)
    CheckBox cb_push_switch;
    @BindView(R.id.tv_text_size)
    TextView tv_text_size;
    @BindView(R.id.rl_push_switch)
    RelativeLayout rlPushSwitch;
    @BindView(R.id.rl_text_size)
    RelativeLayout rlTextSize;
    @BindView(R.id.rl_change_typeface)
    RelativeLayout rlChangeTypeface;
    @BindView(R.id.rl_clear_cash)
    RelativeLayout rlClearCash;
    @BindView(R.id.rl_my_style)
    RelativeLayout rlMyStyle;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_version)
    LinearLayout rlVersion;
    @BindView(R.id.tv_new_version)
    TextView tv_new_version;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Holds the server's update record only while the last check found a version code greater than
     * the installed one. It is null before any check completes, after a check finds nothing newer,
     * and whenever that check's view guard is not passed. The version row treats null as "already
     * up to date".
     */
    private UpdateBean mVersionBean;
    @BindView(R.id.tv_theme_name)
    TextView tv_theme_name;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rl_zhuxiao;
    private MineDiscoverAdapter mineDiscoverAdapter;
    private MineSubAdapter mineSubAdapter;
    private RecyclerView rv_discover_data, rv_sub_data;

    private List<MenuInfoBean> listDiscoverData = new ArrayList<>();
    private List<SubscriptionBean> listSubData = new ArrayList<>();
    /**
     * Created in initCommonView with this fragment as its view. Any results it delivers land in
     * the empty contract callbacks below, so nothing on this screen changes from them.
     */
    private MineFragmentPresenter mineFragmentPresenter;
    @BindView(R.id.ll_my_sub)
    LinearLayout ll_my_sub;

    @BindView(R.id.ll_base)
    RelativeLayout ll_base;
    @BindView(R.id.tv_show_main)
    TextView tv_show_main;
    @BindView(R.id.rl_show_main)
    RelativeLayout rl_show_main;
    private TextView tv_my_sub;
    @BindView(R.id.tv_typeface)
    TextView tv_typeface;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_bindphone)
    TextView tv_bindphone;
    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;
    @BindView(R.id.rl_change_password)
    RelativeLayout rl_change_password;
    @BindView(R.id.rl_bindphone)
    RelativeLayout rl_bindphone;
    /**
     * Injected from outside through bindPresenter. It stays null until then, and the nickname
     * confirm, both password submit paths and the start-page confirm all call it directly.
     */
    private UserInfoPresenter userInfoPresenter;

    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    /**
     * True when a current user existed at initView time; it is not recomputed after logout.
     */
    private boolean loginSign;

    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;

    /**
     * Kept as a field because the confirm-button lambda in showHaoSelect is built before this
     * dialog exists and needs to dismiss it later.
     */
    private BottomSheetDialog selectBottomSheetDialog;

    public SettingFragment() {
        super(R.layout.frg_setting);
    }

    /**
     * Must be called before the user opens the nickname, password or start-page dialogs, since
     * those paths use the presenter without a null check.
     */
    public void bindPresenter(UserInfoPresenter userInfoPresenter) {
        this.userInfoPresenter = userInfoPresenter;
    }

    /**
     * Reads the application's current user and forwards user info to SmcicUtil first. With a user
     * present, the logout row is shown and the nickname and phone labels are filled. Without one,
     * the logout row is hidden and the labels keep whatever text they had. ll_user is set to GONE
     * in both branches.
     */
    public void showUserInfo() {
        UserBean userbean = ProjectApplication.getCurrentUser();
        SmcicUtil.setUserInfo(getActivity());
        if (userbean != null) {
            ll_user.setVisibility(View.GONE);
            rl_logout.setVisibility(View.VISIBLE);
            tv_nickname.setText(userbean.getNickName());
            tv_bindphone.setText(userbean.getPhoneNum());
        } else {
            ll_user.setVisibility(View.GONE);
            rl_logout.setVisibility(View.GONE);
        }
    }

    /**
     * The four MineFragmentContract callbacks are left empty, so presenter responses routed here
     * have no visible effect on this screen.
     */
    @Override
    public void onError() {
    }

    @Override
    public void updateStoreList(MemberAssetsBean memberAssetsBean) {
    }

    @Override
    public void onSuccess(MineDataBean result) {
    }

    @Override
    public void refreshStore() {
    }

    @Override
    public void onResume() {
        // checkUpdate and switchLoginUser both touch bound views. The refresh is skipped while the
        // version views are still null, meaning binding has not happened yet.
        if (tv_new_version != null && tv_version != null) {
            checkUpdate();
            switchLoginUser();
        }
        super.onResume();
    }

    /**
     * Refreshes every row that depends on stored state or login. The theme preference defaults to
     * the blue constant when unset. The five branches map each known theme constant to its label
     * ("主题深", "主题青", "主题绿", "主题红", "主题蓝"); any other stored value leaves the label unchanged.
     */
    private void switchLoginUser() {
        int color = PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE);
        if (color == Constants.THEME_COLOR_DEEP) {
            tv_theme_name.setText("主题深");
        } else if (color == Constants.THEME_COLOR_QING) {
            tv_theme_name.setText("主题青");
        } else if (color == Constants.THEME_COLOR_GREEN) {
            tv_theme_name.setText("主题绿");
        } else if (color == Constants.THEME_COLOR_RED) {
            tv_theme_name.setText("主题红");
        } else if (color == Constants.THEME_COLOR_BLUE) {
            tv_theme_name.setText("主题蓝");
        }
        // "系统默认" is both the default here and the literal that changeTypeface compares against and
        // showRestartApp writes, so the three places must keep the same string.
        String font_type = PreferencesUtil.getStringPreferences(ProjectApplication.getInstance(), "font-type", "系统默认");
        tv_typeface.setText(font_type);
        // Shows the installed version name with a "V" prefix; checkUpdate later decides whether
        // this label or the new-version badge is visible.
        tv_version.setText("V" + UpdateUtil.getCurrentVersionName());
        UserBean userbean = ProjectApplication.getCurrentUser();
        // A logged-in user gets both the logout row and the account-cancellation row (rl_zhuxiao).
        // When logged out, both rows are hidden.
        if (userbean != null) {
            ll_user.setVisibility(View.GONE);
            rl_logout.setVisibility(View.VISIBLE);
            rl_zhuxiao.setVisibility(View.VISIBLE);
            tv_nickname.setText(userbean.getNickName());
            tv_bindphone.setText(userbean.getPhoneNum());
        } else {
            ll_user.setVisibility(View.GONE);
            rl_logout.setVisibility(View.GONE);
            rl_zhuxiao.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Creates the presenter before initView runs, assuming BaseFragment calls initCommonView
        // first.
        mineFragmentPresenter = new MineFragmentPresenter(this);
        // Logs the JPush registration ID for this device to the debug log.
        LogUtil.d("id = "+ JPushInterface.getRegistrationID(getContext()));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Snapshot of login state taken once when the view is initialised.
        loginSign = ProjectApplication.getCurrentUser() != null ? true : false;

        // Shows the current Glide cache size as text. ClearCacheTask recomputes the same value
        // after clearing.
        tv_clear_cash.setText(GlideCacheUtil.getInstance().getCacheSize(getActivity()));

        // Push is treated as on when the preference has never been written. pushManage reads the
        // same key with the same default, so the checkbox and the first toggle agree.
        boolean isSwitch = PreferencesUtil.getBooleanPreferences(getActivity(), "push-switch", true);
        cb_push_switch.setChecked(isSwitch);

        // "默认" is the default size name and one of the four names startSetTypeface writes. Passing
        // it to NewsListUtil makes the news titles use the stored size as soon as this screen is
        // built.
        String textSizeName = PreferencesUtil.getStringPreferences(getActivity(), "font-size", "默认");
        tv_text_size.setText(textSizeName);
        NewsListUtil.switchNewsTitleTextSize(textSizeName);

        // The start-page label is initialised from Constants.START_INDEX_NAME, not from the choice
        // saved through showHaoSelect.
        String shawnTime = Constants.START_INDEX_NAME;
        tv_show_main.setText(shawnTime);

        // Night-mode styling is applied once here from the application's current night-mode state.
        setNightModeView(ProjectApplication.isInNightMode());
    }

    /**
     * In night mode the settings rows get the t444444 background and the value labels get t808080
     * text; otherwise the rows are white and the labels use color_66222. ll_my_sub only toggles
     * its selected state, so any state-list drawable on it picks the night or day variant.
     */
    private void setNightModeView(boolean isNightMode) {
        if (isNightMode) {
            ll_my_sub.setSelected(true);
            rlTextSize.setBackgroundResource(R.color.t444444);
            rlChangeTypeface.setBackgroundResource(R.color.t444444);
            rlPushSwitch.setBackgroundResource(R.color.t444444);
            rlClearCash.setBackgroundResource(R.color.t444444);
            rlMyStyle.setBackgroundResource(R.color.t444444);
            rlAboutUs.setBackgroundResource(R.color.t444444);
            rlVersion.setBackgroundResource(R.color.t444444);
            rlFeedBack.setBackgroundResource(R.color.t444444);

            tv_text_size.setTextColor(getResources().getColor(R.color.t808080));
            tv_typeface.setTextColor(getResources().getColor(R.color.t808080));
            tv_clear_cash.setTextColor(getResources().getColor(R.color.t808080));
            tv_theme_name.setTextColor(getResources().getColor(R.color.t808080));
            tv_version.setTextColor(getResources().getColor(R.color.t808080));
        } else {
            ll_my_sub.setSelected(false);
            rlTextSize.setBackgroundResource(R.color.white);
            rlChangeTypeface.setBackgroundResource(R.color.white);
            rlPushSwitch.setBackgroundResource(R.color.white);
            rlClearCash.setBackgroundResource(R.color.white);
            rlMyStyle.setBackgroundResource(R.color.white);
            rlAboutUs.setBackgroundResource(R.color.white);
            rlVersion.setBackgroundResource(R.color.white);
            rlFeedBack.setBackgroundResource(R.color.white);

            tv_text_size.setTextColor(getResources().getColor(R.color.color_66222));
            tv_typeface.setTextColor(getResources().getColor(R.color.color_66222));
            tv_clear_cash.setTextColor(getResources().getColor(R.color.color_66222));
            tv_theme_name.setTextColor(getResources().getColor(R.color.color_66222));
            tv_version.setTextColor(getResources().getColor(R.color.color_66222));
        }
    }

    /**
     * 修改用户昵称
     */
    private void updateNickName() {
        // Builds the nickname dialog. Its root and both divider lines are marked selected in night
        // mode so their selector drawables switch to the dark variant.
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_nickname);
        View root_nickname = dialog.findViewById(R.id.ll_modify_nickname);
        root_nickname.setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.tv_enter);
        final EditText et_nickname = (EditText) dialog.findViewById(R.id.et_nickname);
        ImageView iv_clear = (ImageView) dialog.findViewById(R.id.iv_clear);
        // The clear icon empties the input field without closing the dialog.
        iv_clear.setOnClickListener(v -> et_nickname.setText(""));
        tv_enter.setOnClickListener(v -> {
            // Only a name passing validateUserNickName is sent to the presenter, together with the
            // current user's uid and userId, and only then is the dialog dismissed. A rejected
            // name shows a toast and leaves the dialog open for correction.
            if (validateUserNickName(et_nickname.getText().toString())) {
                userInfoPresenter.changeNickName(ProjectApplication.getCurrentUser().getUid(),
                        ProjectApplication.getCurrentUser().getUserId(), et_nickname.getText().toString());
                dialog.dismiss();
            }
        });
        // Cancel closes the dialog without sending anything.
        tv_cancel.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * 校验昵称长度
     */
    public boolean validateUserNickName(String UserNickName) {
        // Rejects empty input and any length outside 2 to 20 UTF-16 chars, showing a toast. For
        // example, "A" (length 1) fails, "AB" passes, and a 21-char name fails.
        if (TextUtils.isEmpty(UserNickName) || UserNickName.length() < 2 || UserNickName.length() > 20) {
            ToastUtil.showToast("用户名长度在2~20位之间");
            return false;
        }
        return true;
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        // Third-party accounts with no stored password get a toast saying the old password can be
        // left blank. The dialog is still shown right after, in every case.
        if (TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPassWord()) && ProjectApplication.getCurrentUser().isThirdLogin()) {
            ToastUtil.showToast("第三方首次修改密码，旧密码为空不用填写");
        }
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_psw);
        View ll_root_modifypsw = dialog.findViewById(R.id.ll_modify_psw);
        ll_root_modifypsw.setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_forget = dialog.findViewById(R.id.tv_forget);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ImageView iv_icon = dialog.findViewById(R.id.iv_icon);
        // The check icon stays invisible until the new-password field first gains focus. That is
        // when the old password entered so far is judged.
        iv_icon.setVisibility(View.INVISIBLE);
        TextView tv_change = (TextView) dialog.findViewById(R.id.tv_change);
        final EditText et_new_password = dialog.findViewById(R.id.et_new_password);
        final EditText et_old = dialog.findViewById(R.id.et_old);
        // Forgot-password link: opens FindPwActivity and closes this dialog.
        tv_forget.setOnClickListener(v -> {
            IntentUtil.startIntent(getContext(), FindPwActivity.class);
            dialog.dismiss();
        });
        // On focus entering the new-password field, the old-password text is hashed and compared
        // with the stored password. A match shows the correct icon and hides the forgot link; a
        // mismatch shows the incorrect icon and reveals the forgot link.
        et_new_password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                iv_icon.setVisibility(View.VISIBLE);
                if (validateOldPassword(et_old.getText().toString())) {
                    iv_icon.setBackgroundResource(R.mipmap.iv_correctpassword);
                    tv_forget.setVisibility(View.GONE);
                } else {
                    iv_icon.setBackgroundResource(R.mipmap.iv_incorrectpassword);
                    tv_forget.setVisibility(View.VISIBLE);
                }
            }
        });
        // Submit path. Third-party users only need a new password of 6 to 20 chars, and an empty
        // old password is sent. Other users pass the same length check and then validateUserLogin
        // on the MD5 digests of old and new before the request goes out. For example, a new
        // password "abc12" (5 chars) is rejected with a toast. Every early return keeps the dialog
        // open.
        tv_change.setOnClickListener(v -> {
            //判断是不是第三方登陆的
            if (ProjectApplication.getCurrentUser().isThirdLogin()){
                //判断新密码是否合法
                if (TextUtils.isEmpty(et_new_password.getText().toString()) || et_new_password.getText().toString().length() < 6 || et_new_password.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }else {
                    userInfoPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(),
                            "" + ProjectApplication.getCurrentUser().getUserId(),
                            et_new_password.getText().toString(),
                            "");
                }
            }else {
                //判断新密码是否合法
                if (TextUtils.isEmpty(et_new_password.getText().toString()) || et_new_password.getText().toString().length() < 6 || et_new_password.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                } else {
                    // Marks the icon as correct and hides the forgot link once the new password
                    // has passed the length check on the normal-account path.
                    iv_icon.setBackgroundResource(R.mipmap.iv_correctpassword);
                    tv_forget.setVisibility(View.GONE);
                    //判断新旧密码是否合法
                    if (!validateUserLogin(Md5Util.md5(et_old.getText().toString()), Md5Util.md5(et_new_password.getText().toString())))
                        return;
                    // The presenter receives the raw typed strings, not the digests used for
                    // validation.
                    userInfoPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(),
                            "" + ProjectApplication.getCurrentUser().getUserId(),
                            et_new_password.getText().toString(),
                            et_old.getText().toString());
                }
            }
            // Reached only after a changePassword request was issued on one of the two paths.
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 校验旧密码和新密码
     */
    public boolean validateUserLogin(String old_UserPassWord, String new_UserPassWord) {
        // Checks run in a fixed order: old password present and at least 6 chars, then new
        // password present and at least 6 chars, then the two differ. The first failure shows its
        // toast and returns false.
        if (TextUtils.isEmpty(old_UserPassWord) || old_UserPassWord.length() < 6) {
            ToastUtil.showToast("密码不能少于6位！");
            return false;
        } else {
            if (TextUtils.isEmpty(new_UserPassWord) || new_UserPassWord.length() < 6) {
                ToastUtil.showToast("新密码不能少于6位！");
                return false;
            }
            if (TextUtils.equals(old_UserPassWord, new_UserPassWord)) {
                ToastUtil.showToast("新密码不能和旧密码相同");
                return false;
            }
            return true;
        }
    }

    /**
     * 验证是否是原来的密码
     */
    public boolean validateOldPassword(String UserPassWord) {
        // Hashes the typed value with Md5Util and compares it to the current user's stored
        // password field. The check can therefore only succeed when that field holds an MD5
        // digest.
        if (TextUtils.equals(Md5Util.md5(UserPassWord), ProjectApplication.getCurrentUser().getPassWord()))
            return true;
        else
            return false;
    }

    /**
     * 验证旧手机号
     */
    private void verifyPhone() {
        // Phone-change gate. The user must type the currently bound number exactly. A match opens
        // BindPhoneActivity and closes the dialog; anything else shows a centred "手机号错误" toast and
        // keeps the dialog open.
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_phone);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("更换手机号");
        View ll_root_modifyphone = dialog.findViewById(R.id.ll_modify_phone);
        ll_root_modifyphone.setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.tv_enter);
        ImageView iv_clear = (ImageView) dialog.findViewById(R.id.iv_clear);
        final EditText et_phoneNum = (EditText) dialog.findViewById(R.id.et_phoneNum);
        et_phoneNum.setHint("请输入当前绑定的手机号");
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_enter.setOnClickListener(v -> {
            if (TextUtils.equals(et_phoneNum.getText().toString(), ProjectApplication.getCurrentUser().getPhoneNum())) {
                IntentUtil.startIntent(getContext(), BindPhoneActivity.class);
                dialog.dismiss();
            } else {
                ToastUtil.showCenterToast("手机号错误");
            }
        });
        iv_clear.setOnClickListener(v -> et_phoneNum.setText(""));
        dialog.show();
    }

    /**
     * ButterKnife routes clicks from every listed view id into this single switch; an id must
     * appear both in the annotation and in a case to do anything.
     */
    @OnClick({R.id.btn_logout, R.id.tv_bindphone, R.id.rl_show_main, R.id.rl_change_password,
            R.id.rl_nickname, R.id.rl_push_switch, R.id.rl_text_size, R.id.rl_change_typeface, R.id.rl_clear_cash,
            R.id.rl_feed_back, R.id.rl_my_style, R.id.rl_about_us, R.id.rl_version,R.id.rl_zhuxiao,
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                MyDialog myDialog = new MyDialog();
                // Logout confirmation. On confirm, ShareSDK authorisation cookies are removed and
                // the current user is cleared. A LogoutEvent is posted so other EventBus
                // subscribers can reset, the rows are refreshed to the logged-out state,
                // statistics user info is cleared, and the hosting activity is finished.
                myDialog.showConfirm(getActivity(), "是否退出起点新闻", "", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        switchLoginUser();
                        SmcicUtil.cleanUserInfo(getActivity());
                        getActivity().finish();
                        scrollView.fullScroll(View.FOCUS_UP);
                        // Reports device base info on a separate thread after logout. If the
                        // fragment is already detached, requireNonNull throws and the catch only
                        // prints the stack trace.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CNWestApi.deviceBaseInfo(Objects.requireNonNull(getActivity()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                    }, new DialogInterface.OnClickListener() {
                    // Cancel does nothing; MyDialog is relied on to close the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_bindphone:
                verifyPhone();
                break;
            case R.id.rl_show_main:
                // Builds the two fixed start-page options in memory: "头条" with id 0, preselected,
                // and "我的" with id 1. Both use userType 99. The preselection is always id 0,
                // whatever was saved before.
                UserAcountBean userAcountBean = new UserAcountBean();
                List<NewsNoticeBean> mpAccount = new ArrayList<>();
                NewsNoticeBean bean1 = new NewsNoticeBean();
                bean1.setAttentive(true);
                bean1.setName("头条");
                bean1.setId(0);
                bean1.setUserType(99);
                mpAccount.add(bean1);
                NewsNoticeBean bean2 = new NewsNoticeBean();
                bean2.setAttentive(false);
                bean2.setName("我的");
                bean2.setId(1);
                bean2.setUserType(99);
                mpAccount.add(bean2);
                userAcountBean.setMpAccount(mpAccount);
                showHaoSelect(userAcountBean);
                break;
            case R.id.rl_change_password:
                updatePassword();
                break;
            case R.id.rl_nickname:
                updateNickName();
                break;
            case R.id.rl_push_switch:
                pushManage();
                break;
            case R.id.rl_text_size: //字号
                startSetTypeface();
                break;
            case R.id.rl_change_typeface: //字体
                changeTypeface();
                break;
            case R.id.rl_clear_cash: //清空缓存
                // Cache clearing runs on an AsyncTask so the Glide disk clear stays off the main
                // thread.
                new ClearCacheTask().execute();
                break;
            case R.id.rl_my_style: //个性化
                IntentUtil.startIntent(getActivity(), ChooseThemeActivity.class);
                break;
            case R.id.rl_about_us: // 关于起点
                IntentUtil.startIntent(getActivity(), AboutActivity.class);
                break;
            case R.id.rl_feed_back: //意见反馈
                IntentUtil.startIntent(getActivity(), FeedBackActivity.class);
                break;
            case R.id.rl_version: //链接到　更新页面
                // A null mVersionBean shows "已是最新版本". That also happens if the update check has
                // not answered yet or took the failure branch. Otherwise the update dialog gets
                // the description, download URL and forced-update flag from the stored record.
                if (mVersionBean == null) {
                    ToastUtil.showToast("已是最新版本");
                } else {
                    UpdateApkDialog dialog2 = new UpdateApkDialog(getActivity(), mVersionBean.getUptDescribe(), mVersionBean.getUptUrl(), mVersionBean.isForeUpdate());
                    dialog2.show();
                }
                break;
            case R.id.rl_zhuxiao:
                // Account cancellation is handled entirely by CancelUserActivity.
                IntentUtil.startIntent(getContext(), CancelUserActivity.class);
                break;
        }
    }

    /**
     * 选择启动首页
     */
    public void showHaoSelect(UserAcountBean data) {
        // Bottom sheet for the start page. Tapping a row makes that item the only attentive one
        // and redraws the list. On confirm, every attentive item sets the label and is sent to
        // changeMain, then the restart toast is shown. Example: tapping row 1 leaves attentive
        // flags [false, true], so changeMain(1) runs and the label reads "我的".
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_main_menu_select, null);
        RecyclerView rv_common_menu = sheetView.findViewById(R.id.rv_common);
        TextView btnCommon = sheetView.findViewById(R.id.tv_qiehuan);
        btnCommon.setText("确定");
        btnCommon.setOnClickListener(v -> {
            for (int i = 0; i < data.getMpAccount().size(); i++) {
                if (data.getMpAccount().get(i).isAttentive()) {
                    tv_show_main.setText(data.getMpAccount().get(i).getName());
                    userInfoPresenter.changeMain(data.getMpAccount().get(i).getId());
                }
            }
            ToastUtil.showToast("已保存，重启APP生效！");
            selectBottomSheetDialog.dismiss();
        });
        rv_common_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog is created before the adapter because the adapter is handed the dialog as its
        // parent.
        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        // The adapter is attached only when there is at least one option; an empty list leaves the
        // sheet without rows but with the confirm button.
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(getContext(), data.getMpAccount());
            playBillAdapter.setPartentBill(selectBottomSheetDialog);
            rv_common_menu.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View view, int search_history_data) {
                    // Single-choice rule: the tapped index becomes attentive and every other item
                    // is cleared, so at most one item is attentive whenever confirm is pressed.
                    for (int i = 0; i < data.getMpAccount().size(); i++) {
                        if (i == search_history_data) {
                            data.getMpAccount().get(i).setAttentive(true);
                        } else {
                            data.getMpAccount().get(i).setAttentive(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }
                @Override
                public void onErrorClick() {

                }
            });
        }

        selectBottomSheetDialog.setContentView(sheetView);
        selectBottomSheetDialog.show();
    }

    /**
     * Toggles push. The stored flag is inverted before any vendor call is made, so the preference
     * flips even if the vendor call later reports failure. The branch taken depends on which ROM
     * RomUtil detects, checked in a fixed order.
     */
    private void pushManage() {
        boolean pushSwitch = PreferencesUtil.getBooleanPreferences(getActivity(), "push-switch", true);
        PreferencesUtil.setPreferences(getActivity(), "push-switch", !pushSwitch);
        if (pushSwitch) { //关闭
            // The vivo client reports asynchronously. Only state 0 updates the checkbox, and any
            // other state shows the failure toast without unchecking it.
            if (RomUtil.isVivo()) {
                PushClient.getInstance(getActivity()).turnOffPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        if (state == 0) {
                            cb_push_switch.setChecked(false);
                            ToastUtil.showToast("推送服务已关闭");
                        } else {
                            ToastUtil.showToast("推送服务关闭失败");
                        }
                    }
                });
            } else {
                // Every non-vivo path updates the checkbox and success toast immediately, without
                // waiting for the vendor SDK's result.
                cb_push_switch.setChecked(false);
                ToastUtil.showToast("推送服务已关闭");
                if (RomUtil.isMiui()) { // 判断是不是小米手机
                    MiPushClient.pausePush(getActivity(), null);
                } else if (RomUtil.isEmui()) {
                    HmsMessaging.getInstance(getActivity()).turnOffPush();
                } else if (RomUtil.isFlyme()) {
                    PushManager.unRegister(getActivity(), "YOUR_FLYME_APP_ID", "YOUR_FLYME_APP_KEY");
                } else if (RomUtil.isOppo()) {
                    HeytapPushManager.pausePush();
                } else {
                    // Fallback when none of the known ROMs match: turns off the cloud push
                    // channel. A success is only logged and a failure is ignored.
                    PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.d("s =" +s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
            }

        } else { //打开

            if (RomUtil.isVivo()) {
                PushClient.getInstance(getActivity()).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // Mirrors the off path: only state 0 checks the box; otherwise a failure
                        // toast is shown.
                        if (state == 0) {
                            cb_push_switch.setChecked(true);
                            ToastUtil.showToast("推送服务已开启");
                        } else {
                            ToastUtil.showToast("推送服务开启失败");
                        }
                    }
                });
            } else {
                cb_push_switch.setChecked(true);
                ToastUtil.showToast("推送服务已开启");
                // On MIUI, resume runs only in the app's main process. On MIUI outside the main
                // process, the chain continues to the EMUI, Flyme and OPPO checks and, if none
                // match, reaches the cloud-push fallback.
                if (RomUtil.isMiui() && shouldInit()) { // 判断是不是小米手机且当前为主进程
                    MiPushClient.resumePush(getActivity(), null);
                } else if (RomUtil.isEmui()) {
                    HmsMessaging.getInstance(getActivity()).turnOnPush();
                } else if (RomUtil.isFlyme()) {
                    PushManager.register(getActivity(), "YOUR_FLYME_APP_ID", "YOUR_FLYME_APP_KEY");
                } else if (RomUtil.isOppo()) {
                    HeytapPushManager.resumePush();
                } else {
                    // Fallback re-enables the cloud push channel; as on the off path, only success
                    // is logged.
                    PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.d("s =" +s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Fetches the latest update record and compares its numeric version with the installed version
     * code. A strictly greater server code stores the record, shows the new-version badge and
     * hides the version label. An equal or lower code clears the record and restores the label.
     */
    public void checkUpdate() {
        final int currentVersionCode = UpdateUtil.getCurrentVersionCode();
        JsonHttpCallBack callback = new JsonHttpCallBack<ResultBean<UpdateBean>>("", false) {

            @Override
            public void onSuccess(Call call, ResultBean<UpdateBean> result) {
                // The view checks guard against a response arriving after the views are unbound.
                // An unsuccessful result shows the server's message. A non-numeric uptVersion
                // makes parseInt throw inside this callback.
                if (result.isSuccess() && tv_new_version != null && tv_version != null) {
                    UpdateBean bean = result.getData();
                    int versionCode = Integer.parseInt(bean.getUptVersion());
                    if (versionCode > currentVersionCode) {
                        mVersionBean = bean;
                        tv_new_version.setVisibility(View.VISIBLE);
                        tv_version.setVisibility(View.GONE);
                    } else {
                        mVersionBean = null;
                        tv_new_version.setVisibility(View.GONE);
                        tv_version.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(result.getMsg());
                }
            }

            @Override
            public Type getType() {
                // A TypeToken captures the full generic type so the JSON can be parsed into
                // ResultBean<UpdateBean>.
                return new TypeToken<ResultBean<UpdateBean>>() {
                }.getType();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Request body: platform, device info, app version and a fixed app id. It is serialised to
        // a string and sent as the single form field "json".
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("planform", "android");
            mJSONObject.put("deviceInfo", ProjectApplication.getDeviceInfo());
            mJSONObject.put("version", ProjectApplication.getVersion());
            mJSONObject.put("cnwestAppId", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("json", mJSONObject.toString());
        // With the CDN switch on, a plain GET goes to the CDN URL and the JSON body is not sent;
        // otherwise the form is POSTed to the regular endpoint.
        if(ProjectApplication.cdnSwitch){
            HttpManager.getInstance().getAsync(CNWestUrl.GET_UPDATE_INFO_CDN, callback, getContext());
        }else {
            HttpManager.getInstance().postAsyncByForm(CNWestUrl.GET_UPDATE_INFO, map, callback);
        }

    }

    /**
     * 判断当前进程是否为应用主进程
     */
    private boolean shouldInit() {
        // Walks the running processes for an entry whose pid is this process and whose name equals
        // the application's main process name. It returns false when no entry matches.
        ActivityManager am = ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getActivity().getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 字号
     */
    public void startSetTypeface() {
        // Text-size dialog. Its background shape and the three divider selectors follow night
        // mode.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_text_size);
        LinearLayout linearLayout = dialog.findViewById(R.id.ll_text_size);
        if (ProjectApplication.isInNightMode()) {
            linearLayout.setBackgroundResource(R.drawable.shape_444_7);
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_f8_7);
        }
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line3).setSelected(ProjectApplication.isInNightMode());
        TextView tv_small = dialog.findViewById(R.id.tv_small);
        TextView tv_default = dialog.findViewById(R.id.tv_default);
        TextView tv_middle = dialog.findViewById(R.id.tv_middle);
        TextView tv_big = dialog.findViewById(R.id.tv_big);
        // One listener serves all four choices. It maps the tapped id to "小", "默认", "中" or "大",
        // with unknown ids falling back to "默认". It then stores the name, applies it to news
        // titles, updates the row label and posts TextSizeChangeEvent so subscribed lists can
        // re-render. The dialog closes last.
        View.OnClickListener onClickListener = v -> {
            String textSizeName;
            switch (v.getId()){
                case R.id.tv_small:
                    textSizeName = "小";
                    break;
                case R.id.tv_default:
                    textSizeName = "默认";
                    break;
                case R.id.tv_middle:
                    textSizeName = "中";
                    break;
                case R.id.tv_big:
                    textSizeName = "大";
                    break;
                default:
                    textSizeName = "默认";
                    break;
            }
            PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-size", textSizeName);
            // The toast joins the chosen name with "字号", for example "大" gives "大字号".
            ToastUtil.showToast(String.format("%s字号", textSizeName));
            NewsListUtil.switchNewsTitleTextSize(textSizeName);
            tv_text_size.setText(textSizeName);
            EventBus.getDefault().post(new TextSizeChangeEvent());
            dialog.cancel();
        };

        tv_small.setOnClickListener(onClickListener);
        tv_default.setOnClickListener(onClickListener);
        tv_middle.setOnClickListener(onClickListener);
        tv_big.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * 更换字体
     */
    public void changeTypeface() {
        // Typeface dialog with two options. The row label tv_typeface is the source of the current
        // choice: picking the font already shown there only shows the "in use" toast. A different
        // pick closes this dialog and asks about a restart.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_text_change);
        TextView tv_sour_han_change = (TextView) dialog.findViewById(R.id.tv_syst);
        TextView tv_system_change = (TextView) dialog.findViewById(R.id.tv_system);
        LinearLayout ll_text_change = dialog.findViewById(R.id.ll_text_change);
        if (ProjectApplication.isInNightMode()) {
            ll_text_change.setBackgroundResource(R.drawable.shape_444_7);
        } else {
            ll_text_change.setBackgroundResource(R.drawable.shape_f8_7);
        }
        dialog.findViewById(R.id.iv_line).setSelected(ProjectApplication.isInNightMode());
        tv_sour_han_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "思源宋体";
                if (TextUtils.equals(tv_typeface.getText().toString(), value)) {
                    ToastUtil.showToast("当前字体使用中");
                } else {
                    dialog.cancel();
                    showRestartApp(value);
                }
            }
        });
        tv_system_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "系统默认";
                if (TextUtils.equals(tv_typeface.getText().toString(), value)) {
                    ToastUtil.showToast("当前字体使用中");
                } else {
                    dialog.cancel();
                    showRestartApp(value);
                }
            }
        });
        dialog.show();
    }

    /**
     * The font-type preference and the label are written only on the positive button, just before
     * restarting. Cancelling leaves both unchanged, so the chosen font is not saved.
     */
    private void showRestartApp(final String value) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                .setMessage("字体设置成功,重启应用后生效,是否立即重启应用?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_typeface.setText(value);
                        PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-type", value);
                        restartApplication();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 重启app
     */
    public void restartApplication() {
        // Starts the app's launch activity with CLEAR_TOP and then kills the current process, so
        // the next launch runs as a fresh process with the newly stored font type.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Raw AsyncTask. doInBackground clears all Glide image caches off the main thread.
     * onPostExecute runs on the main thread, where it shows the toast and recomputes the cache
     * size.
     */
    class ClearCacheTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ToastUtil.showToast("缓存已清理");
            // The label is refreshed only if the views are still bound when the task finishes.
            if (tv_clear_cash != null) {
                tv_clear_cash.setText(GlideCacheUtil.getInstance().getCacheSize(getActivity()));
            }
        }
    }

    /**
     * Left empty; the fragment's clicks are handled by onViewClicked through ButterKnife.
     */
    @Override
    public void onClick(View v) {

    }
}
