/*
 * Checks a new password typed twice and, when it passes, hands it to ResetPWPresenter together
 * with the phone number and token read from the starting intent. The presenter answers through the
 * ResetPwUi callbacks onResetPW and fail. Each of them closes the loading dialog that the click
 * opened.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LA2TokenBean;
import com.ixberix.qidian.module.mine.usercenter.usecase.ResetPWPresenter;
import com.ixberix.qidian.module.mine.usercenter.usecase.ResetPwUi;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

/**
 * 重置密码: FindPwActivity opens it after the SMS code is verified, with the phone number
 * ("phoneNumber") and the token that signs the change ("tokenBean"). The new password is entered
 * twice; on success the screen closes, back to the login screen.
 */
public class ResetPasswordActivity extends BaseSlideCloseActivity implements ResetPwUi {

    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvOk;
    /**
     * Created in getData with this activity as its ResetPwUi, so the request's outcome comes back
     * through onResetPW or fail.
     */
    private ResetPWPresenter presenter;
    private LoadingDialog mLoadingDialog;
    private String mPhoneNum;
    private LA2TokenBean.DataBean mTokenBean;

    public ResetPasswordActivity() {
        // The base class receives the layout to inflate, and the views looked up in initView come
        // from it.
        super(R.layout.activity_reset_pw);
    }

    @Override
    protected void getData() {
        presenter = new ResetPWPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        mPhoneNum = getIntent().getStringExtra("phoneNumber");
        // Read once; this one bean supplies both the token and the token_id sent with the request.
        mTokenBean = (LA2TokenBean.DataBean) getIntent().getSerializableExtra("tokenBean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvOk = findViewById(R.id.tv_ok);
        // Night mode gets the dark status bar colour and both fields set selected; day mode only
        // gets a white status bar.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
            etPassword.setSelected(true);
            etPasswordAgain.setSelected(true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        findViewById(R.id.iv_goback).setOnClickListener(v -> finish());
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before any check, so "  abc123 " counts as 6 characters
                // and passes, while an entry of only spaces becomes empty and is refused. Lengths
                // 6 through 20 are accepted.
                String pw = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pw) || pw.length() < 6 || pw.length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                if (!TextUtils.equals(pw, etPasswordAgain.getText().toString().trim())) {
                    ToastUtil.showToast("两次输入的密码不一致");
                    return;
                }
                // The dialog is shown before the request, and only onResetPW or fail dismisses it.
                mLoadingDialog.show();
                presenter.resetPw(mPhoneNum, pw, mTokenBean.getToken(), mTokenBean.getToken_id());
            }
        });
    }

    @Override
    public void onResetPW() {
        // The null check covers an answer that arrives after onDestroy has cleared the dialog.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast("密码修改成功，请重新登录");
        finish();
    }

    @Override
    public void fail(String message) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ToastUtil.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            // Cancelled and cleared here so that a late onResetPW or fail skips the dialog through
            // its null check.
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
