/*
 * Drives a two-panel screen for binding a phone number to the user held in ProjectApplication or
 * passed in the intent: the phone panel requests an SMS code, and the code panel submits it.
 * BindPhoneNewPresenter performs the SMS, bind and code-login requests, while BindPhonePresenter
 * asks the server whether the number already has an account. When it does, an info panel lets the
 * user pick code login (signType 1) or binding (signType 2), and signType then steers later Next
 * taps. Each successful bind or login ends in showUserInfo, which posts LoginEvent and finishes
 * with RESULT_OK.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.module.mine.ThirdLoginManager;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CountDownTimerText;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.RegularExpressionUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 绑定手机
 */

public class BindPhoneActivity extends BaseSlideCloseActivity implements BindPhoneContract.View, BindPhoneNewUi {
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_code_night)
    ImageView iv_code_night;
    @BindView(R.id.iv_next_night)
    ImageView iv_next_night;
    @BindView(R.id.ll_bind_info)
    LinearLayout ll_bind_info;
    /**
     * Handles the SMS, bind and code-login requests and answers through onMsmCode, showUserInfo
     * and fail.
     */
    private BindPhoneNewPresenter bindPhoneNewPresenter;

    /**
     * Number the SMS code was requested for; it is set only when the get-code tap passes
     * validatePhoneNum, and the resend, Next, login and bind steps all reuse it instead of
     * rereading the input.
     */
    private String mPhoneNum;
    private LoadingDialog mLoadingDialog;
    private BindPhonePresenter mPresenter;
    /**
     * Drives the countdown shown in tvNum; while it runs, tapping get-code only shows the
     * countdown text as a toast.
     */
    private CountDownTimerText mTimerText;
    /**
     * Supplies the user id for validation and binding and the phone number that input is compared
     * against; later steps dereference it, so one of the two sources in getData must yield a user.
     */
    private UserBean mUserBean;
    //0下一步
    //1登录
    //2绑定
    private int signType = 0;

    public BindPhoneActivity() {
        super(R.layout.activity_bind_phone);
    }

    @Override
    protected void getData() {
        bindPhoneNewPresenter = new BindPhoneNewPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        mUserBean = ProjectApplication.getCurrentUser();
        // Falls back to the user serialised into the intent under "userBean" when no user is
        // logged in.
        if (mUserBean == null) {
            mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        }
        mPresenter = new BindPhonePresenter(this, new BindPhoneModel());
        // Counts down 60 seconds in total (60 * 1000 ms), ticking every 1000 ms.
        mTimerText = new CountDownTimerText(tvNum, 60 * 1000, 1000);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables get-code only while the trimmed input is a cellphone number per
                // RegularExpressionUtil; fail, onMsmCode and showValidateFalse also re-enable it
                // directly.
                tvGetCode.setEnabled(RegularExpressionUtil.isCellphone(s.toString().trim()));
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
                // Next is enabled only at exactly six trimmed characters, e.g. "12345" keeps it
                // off and "123456" turns it on.
                tvNext.setEnabled(s.toString().trim().length() == 6);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Night mode selects both inputs and shows the two night overlay images; day mode reverses
        // all four.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
            etPhone.setSelected(true);
            etCode.setSelected(true);
            iv_next_night.setVisibility(View.VISIBLE);
            iv_code_night.setVisibility(View.VISIBLE);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            etCode.setSelected(false);
            etPhone.setSelected(false);
            iv_next_night.setVisibility(View.GONE);
            iv_code_night.setVisibility(View.GONE);
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff4a4a));
        SpannableStringBuilder span1 = new SpannableStringBuilder(tv1.getText().toString());
        // Colours characters 20 to 39 of tv1's layout text; setSpan rejects an end past the text
        // length, so that text must hold at least 40 characters.
        span1.setSpan(colorSpan, 20, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(span1);

        SpannableStringBuilder span2 = new SpannableStringBuilder(tv2.getText().toString());
        // Same colour for tv2 from index 16, with the same 40-character minimum.
        span2.setSpan(colorSpan, 16, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(span2);

    }

    /**
     * Every listed view's click is routed through the switch on its id.
     */
    @OnClick({R.id.iv_goback, R.id.tv_get_code, R.id.tv_num, R.id.tv_next, R.id.tv_login_old, R.id.tv_next_bind, R.id.iv_bind_info_back, 2131297230})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing the info panel keeps signType and restores the Next label to match it, so
            // the following Next tap takes the last chosen path.
            case R.id.iv_bind_info_back:
                ll_bind_info.setVisibility(View.GONE);
                switch (signType) {
                    case 0:

                        tvNext.setText("下一步");
                        break;
                    case 1:

                        tvNext.setText("登录");
                        break;
                    case 2:
                        tvNext.setText("绑定");
                        break;
                }

                break;
            case R.id.iv_goback:
                // From the phone panel the back arrow cancels and closes the screen; from the code
                // panel it only returns to the phone panel and leaves the countdown running.
                if (llPhone.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("登录取消");
                    finish();
                } else {
                    llCode.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_get_code:
                // A new code is requested only when the countdown has finished or tvNum is empty;
                // otherwise the remaining countdown text is toasted.
                if (mTimerText.isFinish() || TextUtils.isEmpty(tvNum.getText().toString())) {
                    mPhoneNum = etPhone.getText().toString().trim();
                    boolean flag = validatePhoneNum(mPhoneNum);
                    if (flag) {
                        mLoadingDialog.show();
                        // Stays disabled until onMsmCode or fail re-enables it, which blocks
                        // duplicate requests while one is in flight.
                        tvGetCode.setEnabled(false);
                        bindPhoneNewPresenter.getMSMCode(mPhoneNum);
                    }
                } else {
                    ToastUtil.showCenterToast(tvNum.getText().toString());
                }
                break;
            // Tapping the countdown view resends to the stored number without checking the timer
            // or revalidating the number.
            case R.id.tv_num:
                mLoadingDialog.show();
                tvGetCode.setEnabled(false);
                bindPhoneNewPresenter.getMSMCode(mPhoneNum);
                break;
            case R.id.tv_next:
                // An empty code does nothing; otherwise signType picks the existence check, code
                // login or binding.
                if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    switch (signType) {
                        case 0:
                            mLoadingDialog.show();
                            tvGetCode.setEnabled(false);//账号验证
                            // Only asks whether the number already has an account; the answer
                            // returns through showValidateFalse or showPhoneNum.
                            mPresenter.validatePhoneNum(String.valueOf(mUserBean.getUserId()), mPhoneNum);
                            break;
                        case 1:
                            mLoadingDialog.show();
                            bindPhoneNewPresenter.codeLogin(mPhoneNum, etCode.getText().toString().trim());//手机号登录
                            break;
                        case 2:
                            mLoadingDialog.show();
                            bindPhoneNewPresenter.bindPhone(mPhoneNum, String.valueOf(mUserBean.getUserId()), etCode.getText().toString().trim());//绑定
                            break;
                    }
                }
                break;
            // Chosen from the info panel: logs in with the typed code at once, and signType stays
            // 1 for later Next taps.
            case R.id.tv_login_old:
                //手机号登录
                signType = 1;
                mLoadingDialog.show();
                bindPhoneNewPresenter.codeLogin(mPhoneNum, etCode.getText().toString().trim());//手机号登录
                break;
            // Chosen from the info panel: binds the number to mUserBean at once, and signType
            // stays 2 for later Next taps.
            case R.id.tv_next_bind:
                //用户绑定
                signType = 2;
                mLoadingDialog.show();
                bindPhoneNewPresenter.bindPhone(mPhoneNum, String.valueOf(mUserBean.getUserId()), etCode.getText().toString().trim());//绑定
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the dialog and the countdown before releasing the ThirdLoginManager singleton.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        if (mTimerText != null) {
            mTimerText.cancel();
        }
        ThirdLoginManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {

        // Back mirrors the back arrow, except that leaving from the phone panel closes the screen
        // without the cancel toast.
        if (llPhone.getVisibility() == View.GONE) {
            llCode.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showUserInfo() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        // Reached after bind or code login has stored the server's user, so it reads that user
        // back rather than mUserBean.
        UserBean user = ProjectApplication.getCurrentUser();
        SmcicUtil.bindPhone(Constants.THIRD_NAME, Constants.THIRD_ID, user.getPhoneNum());
        SmcicUtil.setUserInfo(this);
        // Greets by nickname, falling back to the user name when the nickname is empty, e.g.
        // nickname "" and user name "abc" give 欢迎回来，abc.
        String welcome = String.format("欢迎回来，%s", TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        // LoginEvent goes out on the default EventBus before the screen finishes with RESULT_OK.
        EventBus.getDefault().post(new LoginEvent());
        ToastUtil.showToast(welcome);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Called when the number has no existing account: it binds straight away, ignoring its
     * arguments in favour of mPhoneNum, mUserBean and the typed code.
     */
    @Override
    public void showPhoneNum(String phoneNum, boolean flag, String userId) {
        if (mLoadingDialog != null) mLoadingDialog.show();
        bindPhoneNewPresenter.bindPhone(mPhoneNum, String.valueOf(mUserBean.getUserId()), etCode.getText().toString().trim());
    }

    /**
     * Called when the number already has an account: shows the info panel where the user picks
     * code login or binding; its arguments are unused.
     */
    @Override
    public void showValidateFalse(String phoneNum, String nickName, String userId) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        tvGetCode.setEnabled(true);
        ll_bind_info.setVisibility(View.VISIBLE);

    }


    /**
     * 验证输入手机号是否为当前绑定号
     */
    public boolean validatePhoneNum(String phone) {

        // TextUtils.equals treats two nulls as equal, so a null input matches a user without a
        // phone number and is rejected.
        if (TextUtils.equals(phone, mUserBean.getPhoneNum())) {
            ToastUtil.showToast("您输入的手机号是当前绑定的手机号！请勿重复绑定");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Left empty: the activity keeps its own BindPhonePresenter reference from getData.
     */
    @Override
    public void bindPresenter(BindPhoneContract.Presenter presenter) {

    }


    @Override
    public void onMsmCode(String time) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast("获取验证码成功");
        tvPhone.setText("已发送至" + mPhoneNum);
        llCode.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.GONE);
        mTimerText.start();
        tvGetCode.setEnabled(true);

    }

    @Override
    public void fail(String str) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        tvGetCode.setEnabled(true);
        ToastUtil.showToast(str);
    }
}
