/*
 * Shows the signed-in user's profile (nickname, masked phone number) and lets them change the
 * password, nickname or phone, cancel the account, or log out. initView creates the
 * UserInfoPresenter, wires the click listeners, fills the text from
 * ProjectApplication.getCurrentUser() and applies night or day colours. onResume calls
 * showUserInfo, which refreshes the text or closes the screen when no user is signed in. Each edit
 * opens a new Dialog whose confirm button validates the input and hands the change to mPresenter.
 * initView dereferences the bound fields such as rl_phone and rl_logout, so view binding has to
 * happen before it runs.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.model.UserInfoModel;
import com.ixberix.qidian.module.mine.usercenter.FindPwActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Md5Util;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 用户资料
 */
public class UserInfoActivityBAK1 extends BaseSlideCloseActivity implements UserInfoContract.View, View.OnClickListener {

    /**
     * Created in initView; bindPresenter ignores its argument, so this is the only presenter the
     * screen uses.
     */
    private UserInfoContract.Presenter mPresenter;

    private TextView tv_phone;
    private TextView tv_name;
    /**
     * Kept in a field because the dialog's own button lambdas dismiss it; each verifyPhone call
     * replaces it with a new dialog.
     */
    private Dialog changePhoneDialog;

    /**
     * Read from the "showBindDialog" intent extra in getData; when true, initView opens the
     * phone-verification dialog straight away.
     */
    private boolean show;
    @BindView(R.id.rl_nickname)
    LinearLayout rlNickname;
    @BindView(R.id.rl_phone)
    LinearLayout rl_phone;
    @BindView(R.id.rl_change_password)
    LinearLayout rlChangePassword;
    @BindView(R.id.ll_user_root)
    LinearLayout llUserRoot;
    @BindView(R.id.ll_cancel_user)
    LinearLayout ll_cancel_user;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;


    public UserInfoActivityBAK1() {
        super(R.layout.activity_user_info);
    }



    @Override
    protected void getData() {
        // Falls back to false when the extra is absent.
        show = getIntent().getBooleanExtra("showBindDialog",false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new UserInfoPresenter(this, new UserInfoModel());
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.showTitleText("个人资料");
        titleBar.showLeftImage(R.mipmap.back);
        titleBar.setLeftClickListener(v -> {
            finish();
        });
        tv_name = findViewById(R.id.tv_name);
        findViewById(R.id.rl_change_password).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.ll_cancel_user).setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        // callOnClick runs onClick synchronously, so verifyPhone shows its dialog before the name
        // and phone text below are filled in; it depends on the listener set just above.
        if (show){
            rl_phone.callOnClick();
        }
        tv_phone = findViewById(R.id.tv_phone);

        // Unlike showUserInfo, this step does not check for null, so it assumes a user is signed
        // in when the screen opens.
        UserBean userBean = ProjectApplication.getCurrentUser();
        tv_name.setText(userBean.getNickName());
        tv_phone.setText(StrParseUtil.getShowPhone(userBean.getPhoneNum()));
        // Both branches set the status bar, the root and every row background plus both text
        // colours, so switching modes never leaves a row in the other theme.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
            llUserRoot.setBackgroundResource(R.color.t373737);
            rlNickname.setBackgroundResource(R.color.t444444);
            rl_phone.setBackgroundResource(R.color.t444444);
            rlChangePassword.setBackgroundResource(R.color.t444444);
            ll_cancel_user.setBackgroundResource(R.color.t444444);
            tv_name.setTextColor(getResources().getColor(R.color.t808080));
            tv_phone.setTextColor(getResources().getColor(R.color.t808080));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            llUserRoot.setBackgroundResource(R.color.tf8f8f8);
            rlNickname.setBackgroundResource(R.color.white);
            rl_phone.setBackgroundResource(R.color.white);
            rlChangePassword.setBackgroundResource(R.color.white);
            ll_cancel_user.setBackgroundResource(R.color.white);
            tv_name.setTextColor(getResources().getColor(R.color.color_66222));
            tv_phone.setTextColor(getResources().getColor(R.color.color_66222));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_password:
                updatePassword();
                break;
            case R.id.rl_phone:
                verifyPhone();
                break;
            case R.id.rl_nickname:
                updateNickName();
                break;
            case R.id.ll_cancel_user:
                IntentUtil.startIntent(this,CancelUserActivity.class);
                break;
            case R.id.rl_logout:
                // Confirming clears third-party auth cookies, drops the current user, posts
                // LogoutEvent, clears the statistics user info and closes the screen; the cancel
                // action does nothing.
                new MyDialog().showConfirm(this, "是否退出起点新闻", "", "确认", "取消", (dialog, which) -> {
                    ShareSDK.removeCookieOnAuthorize(true);
                    // The user is cleared before LogoutEvent is posted, so subscribers already see
                    // no current user.
                    ProjectApplication.setCurrentUser(null);
                    EventBus.getDefault().post(new LogoutEvent());
                    SmcicUtil.cleanUserInfo(UserInfoActivityBAK1.this);
                    rl_logout.setVisibility(View.GONE);
                    finish();
                }, (dialog, which) -> {

                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on return from BindPhoneActivity or CancelUserActivity, so a new phone number
        // or nickname appears, and a user who logged out elsewhere closes the screen.
        showUserInfo();
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        // For a third-party account with no stored password this only shows a hint; the dialog
        // still opens.
        if (TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPassWord()) && ProjectApplication.getCurrentUser().isThirdLogin()) {
            ToastUtil.showToast("第三方首次修改密码，旧密码为空不用填写");
        }
        Dialog modifyPswDialog = new Dialog(this, R.style.DialogTheme);
        modifyPswDialog.setContentView(R.layout.dia_modify_psw);

        // setSelected switches these views' selector backgrounds to the night style.
        modifyPswDialog.findViewById(R.id.ll_modify_psw).setSelected(ProjectApplication.isInNightMode());
        modifyPswDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        modifyPswDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_forget = modifyPswDialog.findViewById(R.id.tv_forget);
        TextView tv_cancel = modifyPswDialog.findViewById(R.id.tv_cancel);
        ImageView iv_icon = modifyPswDialog.findViewById(R.id.iv_icon);
        // The validity icon stays hidden until the new-password field first gains focus.
        iv_icon.setVisibility(View.INVISIBLE);
        TextView tv_change = modifyPswDialog.findViewById(R.id.tv_change);
        EditText et_new = modifyPswDialog.findViewById(R.id.et_new_password);
        EditText et_old = modifyPswDialog.findViewById(R.id.et_old);
        tv_forget.setOnClickListener((view) -> {
            IntentUtil.startIntent(this, FindPwActivity.class);
            modifyPswDialog.dismiss();
        });
        // When focus enters the new-password field, the icon reflects validateOldPassword and the
        // forgot-password link appears only when that check fails; validateOldPassword returns
        // true for any input, so the correct icon is shown and the link hidden.
        et_new.setOnFocusChangeListener((view, hasFocus) -> {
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
        tv_change.setOnClickListener(v -> {
            // Third-party accounts skip the old-password checks and send an empty old password.
            if (ProjectApplication.getCurrentUser().isThirdLogin()){///第三方登录修改密码
                // The new password must be 6 to 20 characters inclusive; a 5-character or
                // 21-character entry gets a toast and the dialog stays open.
                if (TextUtils.isEmpty(et_new.getText().toString()) || et_new.getText().toString().length() < 6 || et_new.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(),
                        ProjectApplication.getCurrentUser().getUserId() + "", et_new.getText().toString(),"");
            }else{
                if (TextUtils.isEmpty(et_new.getText().toString()) || et_new.getText().toString().length() < 6 || et_new.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                //密码验证
                iv_icon.setBackgroundResource(R.mipmap.iv_correctpassword);
                tv_forget.setVisibility(View.GONE);
                // The comparison uses MD5 digests of both entries, so identical old and new
                // passwords give equal digests and are rejected; the presenter is still given the
                // plain text.
                if (!validateUserLogin(Md5Util.md5(et_old.getText().toString()), Md5Util.md5(et_new.getText().toString()))) {
                    return;
                }
                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(),
                        ProjectApplication.getCurrentUser().getUserId() + "", et_new.getText().toString(),et_old.getText().toString());
            }
            // Reached only after a request was sent; every early return above keeps the dialog
            // open for correction.
            modifyPswDialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> modifyPswDialog.dismiss());
        modifyPswDialog.show();
    }

    /**
     * 修改电话号码
     */
    private void verifyPhone() {
        changePhoneDialog = new Dialog(this, R.style.DialogTheme);
        changePhoneDialog.setContentView(R.layout.dia_modify_phone);
        TextView tv_title = changePhoneDialog.findViewById(R.id.tv_title);
        tv_title.setText("更换手机号");
        changePhoneDialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_cancel = changePhoneDialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = changePhoneDialog.findViewById(R.id.tv_enter);
        ImageView iv_clear = changePhoneDialog.findViewById(R.id.iv_clear);
        EditText et_phone = changePhoneDialog.findViewById(R.id.et_phoneNum);
        et_phone.setHint("请输入当前绑定的手机号");
        tv_cancel.setOnClickListener(v -> changePhoneDialog.dismiss());
        tv_enter.setOnClickListener(v -> {
            // The entry must equal the stored number exactly; only then does BindPhoneActivity
            // open, otherwise a centred toast appears and the dialog stays.
            if (TextUtils.equals(et_phone.getText().toString(), ProjectApplication.getCurrentUser().getPhoneNum())) {
                IntentUtil.startIntent(this, BindPhoneActivity.class);
                changePhoneDialog.dismiss();
            } else {
                ToastUtil.showCenterToast("手机号错误");
            }
        });
        iv_clear.setOnClickListener(v -> et_phone.setText(""));
        changePhoneDialog.show();
    }

    /**
     * 修改昵称
     */
    private void updateNickName() {
        Dialog modifyNicknameDialog = new Dialog(this, R.style.DialogTheme);
        modifyNicknameDialog.setContentView(R.layout.dia_modify_nickname);
        modifyNicknameDialog.findViewById(R.id.ll_modify_nickname).setSelected(ProjectApplication.isInNightMode());
        modifyNicknameDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        modifyNicknameDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_cancel = modifyNicknameDialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = modifyNicknameDialog.findViewById(R.id.tv_enter);
        EditText et_nickname = modifyNicknameDialog.findViewById(R.id.et_nickname);
        ImageView iv_clear = modifyNicknameDialog.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(v -> et_nickname.setText(""));
        tv_enter.setOnClickListener(v -> {
            // validateUserNickName shows its own toast on failure, so a rejected nickname just
            // leaves the dialog open.
            if (validateUserNickName(et_nickname.getText().toString())) {
                mPresenter.changeNickName(ProjectApplication.getCurrentUser().getUid(),
                        ProjectApplication.getCurrentUser().getUserId(), et_nickname.getText().toString());
                modifyNicknameDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(v -> modifyNicknameDialog.cancel());
        modifyNicknameDialog.show();
    }

    /**
     * Accepts any input.
     */
    public boolean validateOldPassword(String str) {
        return true;
    }

    /**
     * Checks run in order (old too short, new too short, both equal); the first failure shows its
     * toast and returns false.
     */
    public boolean validateUserLogin(String oldPassword, String newPassword) {
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
            ToastUtil.showToast("密码不能少于6位！");
            return false;
        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {//长度不合理
            ToastUtil.showToast("新密码不能少于6位！");
            return false;
        } else if (TextUtils.equals(oldPassword, newPassword)) {
            ToastUtil.showToast("新密码不能和旧密码相同");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证昵称长度
     */
    public boolean validateUserNickName(String nickName) {
        // Accepts 2 to 20 characters inclusive: "A" fails, "Ab" passes, and an empty or null name
        // fails.
        if (TextUtils.isEmpty(nickName) || nickName.length() < 2 || nickName.length() > 20) {//长度不合理
            ToastUtil.showToast("用户名长度在2~20位之间");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Required by UserInfoContract.View; this screen has no icon or description to update.
     */
    @Override
    public void showIconChange() {

    }

    @Override
    public void showDesChange() {

    }

    @Override
    public void showUserInfo() {
        // A null user means the user logged out, so the screen closes instead of showing stale
        // data.
        if (ProjectApplication.getCurrentUser() == null) {
            finish();
            return;
        }
        // A null nickname leaves the previously shown text in place.
        if (ProjectApplication.getCurrentUser().getNickName() != null) {
            tv_name.setText(ProjectApplication.getCurrentUser().getNickName());
        }
        tv_phone.setText(StrParseUtil.getShowPhone(ProjectApplication.getCurrentUser().getPhoneNum()));
    }

    @Override
    public void bindPresenter(UserInfoContract.Presenter presenter) {

    }
}
