/*
 * Drives a two-step password recovery screen: the user enters a phone number, requests an SMS
 * code, then enters that code to open ResetPasswordActivity. Text watchers enable the get-code
 * button only for a valid cellphone number, and the next button only for a six-character code.
 * Clicks hand the work to FindPwPresenter, which reports back through the FindPwUi callbacks
 * onMsmCode, onVerifyMsmCode and fail. Those callbacks swap between the phone panel and the code
 * panel. The phone number is captured when a code is first requested and reused for verifying and
 * resending.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LA2TokenBean;
import com.ixberix.qidian.module.mine.ThirdLoginManager;
import com.ixberix.qidian.module.mine.usercenter.usecase.FindPwPresenter;
import com.ixberix.qidian.module.mine.usercenter.usecase.FindPwUi;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CountDownTimerText;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.RegularExpressionUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

public class FindPwActivity extends BaseSlideCloseActivity implements FindPwUi {

    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_next_night)
    ImageView iv_next_night;
    @BindView(R.id.iv_code_night)
    ImageView iv_code_night;

    private FindPwPresenter pwPresenter;
    /**
     * Set only when tv_get_code is clicked, so the verify and resend clicks rely on an earlier
     * get-code request.
     */
    private String mPhoneNum;
    private LoadingDialog mLoadingDialog;
    private CountDownTimerText mTimerText;

    public FindPwActivity() {
        super(R.layout.activity_find_pw);
    }

    @Override
    protected void getData() {
        pwPresenter = new FindPwPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // Counts down 60000 ms in 1000 ms ticks on tvNum, which is 60 one-second steps. It is
        // started in onMsmCode and cancelled in onDestroy.
        mTimerText = new CountDownTimerText(tvNum, 60000, 1000);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strPhone = s.toString().trim();
                // Trimming first means surrounding spaces do not fail the cellphone check.
                tvGetCode.setEnabled(RegularExpressionUtil.isCellphone(strPhone));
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
                // Only exactly six characters after trimming enable the button: " 123456" enables
                // it, while "12345 " trims to five characters and disables it.
                tvNext.setEnabled(s.toString().trim().length() == 6);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //夜间模式
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
            etPhone.setSelected(true);
            etCode.setSelected(true);
            iv_next_night.setVisibility(View.VISIBLE);
            iv_code_night.setVisibility(View.VISIBLE);

        }
        //白天模式
        else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            etCode.setSelected(false);
            etPhone.setSelected(false);
            iv_next_night.setVisibility(View.GONE);
            iv_code_night.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_goback, R.id.tv_get_code, R.id.tv_next, R.id.tv_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                // A visible phone panel means the first step, so back leaves the screen. Otherwise
                // it returns from the code panel to the phone panel without finishing.
                if (llPhone.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    llCode.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_get_code:
                // While the countdown is running and tvNum shows text, a repeat request is refused
                // and the remaining-time text is shown as a toast.
                if (!mTimerText.isFinish() && !TextUtils.isEmpty(tvNum.getText().toString())) {
                    ToastUtil.showCenterToast(tvNum.getText().toString());
                    return;
                }
                // Stored here for the later verify and resend steps.
                mPhoneNum = etPhone.getText().toString().trim();
                mLoadingDialog.show();
                pwPresenter.getMSMCode(mPhoneNum);
                SmcicUtil.appClick("getFindbackCode");
                break;
            case R.id.tv_next:
                String code = etCode.getText().toString().trim();
                // Guards the direct presenter call even though the button normally enables only at
                // six characters.
                if (!TextUtils.isEmpty(code)) {
                    mLoadingDialog.show();
                    pwPresenter.verifyMSMCode(mPhoneNum, code);
                }
                break;
            // Resends to the number stored at the first request, not the current text of the phone
            // field.
            case R.id.tv_num:
                mLoadingDialog.show();
                pwPresenter.getMSMCode(mPhoneNum);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Mirrors the back arrow: hardware back from the code panel returns to the phone panel
        // instead of closing.
        if (llPhone.getVisibility() == View.GONE) {
            llCode.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMsmCode(String code) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast("短信发送成功！");
        tvPhone.setText("已发送至" + mPhoneNum);
        llCode.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.GONE);
        // The countdown starts only after a successful send, and the get-code guard above checks
        // this same countdown.
        mTimerText.start();
    }

    @Override
    public void onVerifyMsmCode(LA2TokenBean.DataBean tokenBean) {
        ToastUtil.showToast("验证成功！");
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The reset screen receives the phone number and the verified token under the keys
        // "phoneNumber" and "tokenBean".
        intent.putExtra("phoneNumber", mPhoneNum);
        intent.putExtra("tokenBean", tokenBean);
        IntentUtil.startIntent(this, intent, true, true);
    }

    @Override
    public void fail(String msg) {
        // The panels are left as they were, so a failed verify keeps the user on the code panel to
        // retry.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }
}
