/*
 * Lets a user sign in with a phone number and SMS code, with a username and password, or through a
 * third-party platform, then reports the result to whoever started it. The activity is the LoginUi
 * for a LoginPresenter: click handlers read the inputs and call getMSMCode, codeLogin or pwLogin,
 * and the presenter answers through onMsmCode, onUserBean or fail. Third-party sign-in goes
 * through ThirdLoginManager, whose success callback runs the UserLogin use case and sends its
 * result to mCallback. The phone, code and password layouts share the screen and are switched by
 * visibility, and back navigation returns to the phone layout before the activity closes. A user
 * with no phone number is sent to BindPhoneActivity, and an OK result from it finishes this screen
 * as a successful login.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.UserChangeEvent;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.module.mine.ThirdLoginManager;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginPresenter;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginUi;
import com.ixberix.qidian.module.mine.usercenter.usecase.UserLogin;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CountDownTimerText;
import com.ixberix.qidian.widget.skin.SkinEditTextView;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.WindowUtil;
import net.obvitra.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LoginUi so that the presenter created in getData can call back into onMsmCode,
 * onUserBean and fail on this activity.
 */
public class LoginActivity extends BaseSlideCloseActivity implements LoginUi {

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.et_phone)
    SkinEditTextView etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    SkinEditTextView etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_code_night)
    ImageView iv_code_night;
    @BindView(R.id.iv_ok_night)
    ImageView iv_ok_night;
    private LoadingDialog mLoadingDialog;
    private UserLogin mUserLogin;
    /**
     * Set just before each getMSMCode call and read in onMsmCode, which uses it to decide whether
     * to swap the phone layout for the code layout.
     */
    private int mMsmCodeType;// 0代表获取验证码，1代表失败那边获取验证码
    /**
     * Captured when the code is requested. The resend and codeLogin both reuse this value instead
     * of reading etPhone again, so the code is checked against the number it was sent to.
     */
    private String mPhoneNum;
    @BindView(R.id.ll_password)
    LinearLayout llPassWord;
    @BindView(R.id.et_useranme)
    SkinEditTextView etUseranme;
    @BindView(R.id.et_password)
    SkinEditTextView etPassword;
    @BindView(R.id.tv_pw_ok)
    TextView tvPwOk;
    @BindView(R.id.tv_zhmm)
    TextView tvZHmm;
    @BindView(R.id.tv_find_pw)
    TextView tvFind_Pw;
    @BindView(R.id.tv_phone_login)
    TextView tv_phone_login;
    @BindView(R.id.iv_pw_ok_night)
    ImageView iv_pw_ok_night;
    /**
     * Kept up to date by the text watchers in getData with trimmed text, and passed unchanged to
     * pwLogin.
     */
    private String mUserName;
    private String mPassWord = "";
    /**
     * Drives the resend countdown shown in tvNum. Its isFinish state decides whether tv_get_code
     * may send another request.
     */
    private CountDownTimerText mTimerText;
    private LoginPresenter presenter;

    public LoginActivity() {
        super(R.layout.activity_login);
    }

    @Override
    protected void getData() {
        presenter = new LoginPresenter(LoginActivity.this);
        // A 60 * 1000 = 60000 ms countdown with 1000 ms ticks gives 60 updates before the timer
        // finishes.
        mTimerText = new CountDownTimerText(tvNum, 60 * 1000, 1000);
        mUserLogin = new UserLogin();
        mLoadingDialog = new LoadingDialog(LoginActivity.this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the trimmed text is exactly 11 characters. For
                // example, 10 or 12 digits leave it disabled.
                tvGetCode.setEnabled(s.toString().trim().length() == 11);
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirming is possible only with exactly 6 trimmed characters in the code field.
                tvOk.setEnabled(s.toString().trim().length() == 6);
            }
        });

        etUseranme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mUserName = s.toString().trim();
                // Both fields must be non-empty before the length rule is applied.
                if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mPassWord)) {
                    // Needs at least 2 characters of username and at least 6 of password. For
                    // example, "ab" with "123456" enables the button, but "ab" with "12345" does
                    // not.
                    tvPwOk.setEnabled(mUserName.length() > 1 && mPassWord.length() > 5);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password watcher uses the same rule as the username watcher, so the button
                // reacts to whichever field was edited last.
                mPassWord = s.toString().trim();
                if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mPassWord)) {
                    tvPwOk.setEnabled(mUserName.length() > 1 && mPassWord.length() > 5);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // In night mode, the selected state of the inputs and the social icons is set to true and
        // the night overlay images are shown. The else branch undoes each of these.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.t373737));
            etCode.setSelected(true);
            etPassword.setSelected(true);
            etPhone.setSelected(true);
            etUseranme.setSelected(true);
            iv_code_night.setVisibility(View.VISIBLE);
            iv_ok_night.setVisibility(View.VISIBLE);
            iv_pw_ok_night.setVisibility(View.VISIBLE);
            ivWeibo.setSelected(true);
            ivWechat.setSelected(true);
            ivQq.setSelected(true);
        } else {
            StatusBarCompat.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.white));
            etCode.setSelected(false);
            etPassword.setSelected(false);
            etPhone.setSelected(false);
            etUseranme.setSelected(false);
            iv_code_night.setVisibility(View.GONE);
            iv_ok_night.setVisibility(View.GONE);
            iv_pw_ok_night.setVisibility(View.GONE);
            ivWeibo.setSelected(false);
            ivWechat.setSelected(false);
            ivQq.setSelected(false);
        }
        // When cdnSwitch is on, only the first two social icons are hidden. The Weibo icon stays
        // visible in both branches.
        if (ProjectApplication.cdnSwitch) {
            ivWechat.setVisibility(View.GONE);
            ivQq.setVisibility(View.GONE);
        } else {
            ivWechat.setVisibility(View.VISIBLE);
            ivQq.setVisibility(View.VISIBLE);
        }
        // Puts focus on the phone field and asks for the soft keyboard to stay visible, so typing
        // can start at once.
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPhone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * One handler serves every clickable id listed in the annotation, and the switch sends each
     * click to its own branch.
     */
    @OnClick({R.id.tv_phone_login, R.id.tv_zhmm, R.id.iv_goback, R.id.iv_wechat, R.id.iv_qq, R.id.iv_weibo, R.id.tv_get_code, R.id.tv_ok, R.id.tv_num, R.id.tv_pw_ok, R.id.tv_find_pw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                llPassWord.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhmm:
                llPassWord.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
            case R.id.iv_goback:
                // Behaves like onBackPressed: the password layout is checked first, then the code
                // layout, and both return to the phone layout. Only from the phone layout does the
                // activity finish.
                if (llPassWord.getVisibility() == View.VISIBLE) {
                    llPassWord.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                } else if (llCode.getVisibility() == View.VISIBLE) {
                    llCode.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_wechat:
                // The dialog is shown before the client check, so the missing-client path below
                // dismisses it before returning.
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                // When the platform's client is not valid, a toast asks the user to install it,
                // and authorization is never started.
                if (!platform.isClientValid()) {
                    ToastUtil.showToast("请安装微信客户端!");
                    mLoadingDialog.dismiss();
                    return;
                }
                SmcicUtil.appClick("login");
                // A new CustomThirdLoginCallBack is created for each authorization. Its onSuccess
                // runs the UserLogin use case.
                ThirdLoginManager.getInstance().authorize(Wechat.NAME, new CustomThirdLoginCallBack());
                break;
            case R.id.iv_qq:
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                Platform platform1 = ShareSDK.getPlatform(QQ.NAME);
                if (!platform1.isClientValid()) {
                    ToastUtil.showToast("请安装QQ客户端!");
                    mLoadingDialog.dismiss();
                    return;
                }
                SmcicUtil.appClick("login");
                ThirdLoginManager.getInstance().authorize(QQ.NAME, new CustomThirdLoginCallBack());
                break;
            case R.id.iv_weibo:
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                Platform platform2 = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (!platform2.isClientValid()) {
                    ToastUtil.showToast("请安装微博客户端!");
                    mLoadingDialog.dismiss();
                    return;
                }
                SmcicUtil.appClick("login");
                ThirdLoginManager.getInstance().authorize(SinaWeibo.NAME, new CustomThirdLoginCallBack());
                break;
            case R.id.tv_get_code:
                // A request is sent once the countdown has finished, or while tvNum is still empty
                // before the first send. During a countdown, a tap only shows tvNum's current text
                // as a toast.
                if (mTimerText.isFinish() || TextUtils.isEmpty(tvNum.getText().toString())) {
                    mLoadingDialog.show();
                    mPhoneNum = etPhone.getText().toString().trim();
                    mMsmCodeType = 0;
                    presenter.getMSMCode(mPhoneNum);
                    SmcicUtil.appClick("getLoginCode");
                } else {
                    ToastUtil.showCenterToast(tvNum.getText().toString());
                }
                break;
            // The resend uses the stored mPhoneNum with type 1, so onMsmCode only restarts the
            // timer and the code layout stays in place.
            case R.id.tv_num:
                mLoadingDialog.show();
                mMsmCodeType = 1;
                presenter.getMSMCode(mPhoneNum);
                break;
            case R.id.tv_ok:
                String code = etCode.getText().toString().trim();
                // An empty code skips the request and the dialog, but the click below is still
                // recorded.
                if (!TextUtils.isEmpty(code)) {
                    mLoadingDialog.show();
                    presenter.codeLogin(mPhoneNum, code);
                }
                SmcicUtil.appClick("login");
                break;
            case R.id.tv_pw_ok:
                mLoadingDialog.show();
                // No length check is done here. The call relies on tvPwOk being enabled only by
                // the watcher rule in getData.
                presenter.pwLogin(mUserName, mPassWord);
                SmcicUtil.appClick("login");
                break;
            case R.id.tv_find_pw:
                IntentUtil.startIntent(LoginActivity.this, FindPwActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 shows which number the code was sent to, starts the countdown and replaces the phone
     * layout with the code layout. Type 1 only restarts the countdown.
     */
    @Override
    public void onMsmCode(String msg) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        switch (mMsmCodeType) {
            case 0:
                ToastUtil.showToast("获取验证码成功");
                tvPhone.setText("已发送至" + mPhoneNum);
                mTimerText.start();
                llCode.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
            case 1:
                if (mLoadingDialog != null) mLoadingDialog.dismiss();
                ToastUtil.showToast("获取验证码成功");
                mTimerText.start();
                break;
        }
    }

    /**
     * The user is stored as current only when a phone number is present. Device info is then sent
     * on a worker thread, and the method ends in either phone binding or a welcome toast followed
     * by finish.
     */
    @Override
    public void onUserBean(UserBean user) {
        if (!TextUtils.isEmpty(user.getPhoneNum()))
            ProjectApplication.setCurrentUser(user);
        SmcicUtil.login("用户名", user.getNickName(), false);
        SmcicUtil.setUserInfo(this);
        // CNWestApi.deviceBaseInfo runs off the main thread. Any exception it throws is printed
        // and not rethrown, so the login flow continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CNWestApi.deviceBaseInfo(LoginActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // With no phone number, the user is passed to BindPhoneActivity under request code 12311,
        // which onActivityResult matches.
        if (TextUtils.isEmpty(user.getPhoneNum())) {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("userBean", user);
            startActivityForResult(intent, 12311);
            overridePendingTransition(R.anim.activity_common_open
                    , R.anim.activity_common_close);


        } else {
            // The greeting uses the nickname and falls back to the username when the nickname is
            // empty.
            String userName = TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName();
            String tip = String.format("欢迎回来，%s", userName);
            // Subscribers are notified of the login and the user change before RESULT_OK is set
            // and the activity finishes.
            EventBus.getDefault().post(new LoginEvent());
            EventBus.getDefault().post(new UserChangeEvent());
            ToastUtil.showToast(tip);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shared failure path for presenter calls: it hides the loading dialog and shows the message
     * it receives.
     */
    @Override
    public void fail(String msg) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    /**
     * Cancels the dialog, drops the use-case callback, stops the countdown and releases the
     * ThirdLoginManager singleton, so no timer ticks or dialog reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        if (mCallback != null) {
            mCallback = null;
        }
        if (mTimerText != null) {
            mTimerText.cancel();
        }
        ThirdLoginManager.getInstance().release();
    }

    /**
     * The system back key steps back from the password or code layout to the phone layout. Only
     * when neither is visible does the default back behaviour close the activity.
     */
    @Override
    public void onBackPressed() {
        if (llPassWord.getVisibility() == View.VISIBLE) {
            llPassWord.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            return;
        }
        if (llCode.getVisibility() == View.VISIBLE) {
            llCode.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When a navigation bar exists, the bottom margin becomes 17 dp in pixels plus the bar
        // height. For example, 51 px plus 144 px gives 195 px, which keeps the link above the bar.
        if (WindowUtil.isNavigationBarExist(this)) {
            tvFind_Pw.setLayoutParams(MyViewUtil.setViewMargin(tvFind_Pw, 0, 0, 0, DensityUtil.dip2px(17) + WindowUtil.getNavigationHeight(this)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind-phone request is handled. A RESULT_OK from it counts as a finished login:
        // the result is passed on, LoginEvent is posted and the screen closes.
        switch (requestCode) {
            case 12311:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new LoginEvent());
                    finish();
                }
                break;
        }

    }

    /**
     * Receives the outcome of ThirdLoginManager.authorize. It is created fresh for each of the
     * three social-login clicks.
     */
    class CustomThirdLoginCallBack implements ThirdLoginManager.LoginCallBack {
        String name = "";
        String username = "";

        @Override
        public void onSuccess(Platform platform) {
            // Builds the login action from the authorized platform's name, its stored user id,
            // name and icon, and its "unionid" entry.
            PlatformDb db = platform.getDb();
            UserLogin.ThirdLoginAction action = new UserLogin.ThirdLoginAction(platform.getName(),
                    db.getUserId(), db.getUserName(), db.getUserIcon(), db.get("unionid"));
            LogUtil.d("name = " + db.getUserName());
            LogUtil.d("name = " + platform.getName() + "---" + QQ.NAME);
            // These statics must be set before the use case runs, because mCallback later reads
            // Constants.THIRD_NAME when it records the login.
            Constants.THIRD_ID = db.getUserId();
            Constants.THIRD_NAME = db.getPlatformNname();
            // The result arrives in mCallback, which takes over dismissing the dialog and choosing
            // between binding a phone and finishing.
            UseCaseHandler.getInstance().execute(mUserLogin, new UserLogin.RequestValues(action), mCallback);
        }

        @Override
        public void onFail() {
            SmcicUtil.login("第三方登陆", "", true, "网络错误");
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }
    }

    /**
     * Handles the UserLogin result for third-party sign-in. It mirrors onUserBean but first checks
     * the server's success flag.
     */
    private UseCase.UseCaseCallback<UserLogin.ResponseValues> mCallback = new UseCase.UseCaseCallback<UserLogin.ResponseValues>() {
        @Override
        public void onSuccess(UserLogin.ResponseValues response) {
            new Thread(() -> {
                try {
                    CNWestApi.deviceBaseInfo(LoginActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            // On a server-side failure, only the returned message is shown. The activity stays
            // open with no binding step.
            if (response.getResult().isSuccess()) {
                UserBean user = response.getUser();
                // Uses the platform name saved in CustomThirdLoginCallBack.onSuccess together with
                // the user's nickname.
                SmcicUtil.login(Constants.THIRD_NAME, user.getNickName(), true);
                if (TextUtils.isEmpty(user.getPhoneNum())) {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("userBean", user);
                    startActivityForResult(intent, 12311);
                    overridePendingTransition(R.anim.activity_common_open
                            , R.anim.activity_common_close);
                } else {
                    SmcicUtil.setUserInfo(LoginActivity.this);
                    String userName = TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName();
                    String tip = String.format("欢迎回来，%s", userName);
                    ToastUtil.showToast(tip);
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new UserChangeEvent());
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                ToastUtil.showToast(response.getResult().getMsg());
            }
        }

        @Override
        public void onError() {
            ToastUtil.showToast("登录失败");
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    };
}
