/*
 * Shows the confirmation step of a scan-to-login flow for the code passed in the "code" extra.
 * initView fetches the requesting app's name, icon and authorisation text with GetMiniLoginData,
 * and makes the confirm button visible only when the server answers 101 or 105. The button's label
 * doubles as its state: "确认登录" sends an approval through GetMiniLoginResult with flag 1, "登录中..."
 * ignores taps while that request runs, and "重新扫码" returns to QRCodeActivity. Cancelling asks for
 * confirmation and sends the same request with flag 0, while the agreement checkbox enables or
 * dims the confirm button.
 */
package com.ixberix.qidian.module.mine.zxing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.bean.MiniBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.mine.usecase.GetMiniLoginData;
import com.ixberix.qidian.module.mine.usecase.GetMiniLoginResult;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

/**
 * 扫码登录确认页面
 */
public class QiDianMiniLoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private CheckBox cbAgree;
    private Button btnWechatLogin;
    private TextView tvCancel;
    private TextView tvUserAgreement;
    private TextView tvPrivacyPolicy;
    private ImageView iv_icon;
    private TextView tv_name;
    private TextView tv_des;
    private LinearLayout ll_main;
    private LinearLayout ll_name;
    private TextView tv_title;
    private LottieAnimationView animation_view;
    /**
     * Scan code from the launching intent, sent unchanged with the info request, the approval and
     * the refusal; null when the extra is absent.
     */
    private String code;


    public QiDianMiniLoginActivity() {
        super(R.layout.act_mini_login);
    }


    @Override
    protected void initView(final Bundle savedInstanceState) {
        initViews();
        setListeners();
        // Read after the views are bound but before the info request below, which sends it.
        code = getIntent().getStringExtra("code");
        LogUtil.d("接收到code = " + code);

        GetMiniLoginData getMiniLoginData = new GetMiniLoginData();
        UseCaseHandler.getInstance().execute(getMiniLoginData, new GetMiniLoginData.RequestValues(code),
                new UseCase.UseCaseCallback<GetMiniLoginData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetMiniLoginData.ResponseValues response) {
                        MiniBean bean = response.getBean();
                        // Code 101 fills in the app details, shows the buttons and panels and
                        // hides the loading animation; the confirm label is left as the layout set
                        // it, so the layout's text decides which branch of handleWeChatLogin a tap
                        // takes.
                        if (bean.getCode() == 101) {
                            tv_name.setText(bean.getAppName());
                            tv_des.setText(bean.getApplyAuthContent());
                            tv_title.setText(bean.getApplyAuthTitle());
                            btnWechatLogin.setVisibility(View.VISIBLE);
                            tvCancel.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.VISIBLE);
                            ll_name.setVisibility(View.VISIBLE);
                            animation_view.setVisibility(View.GONE);
                            MyGlideUtils.loadIvCircleBitmap(QiDianMiniLoginActivity.this, bean.getAppIcon(), iv_icon, R.mipmap.bg_preload_head);
                        } else if (bean.getCode() == 105) {
                            // 需要重新扫码：按钮改为重新扫码，取消改为退出
                            tv_name.setText(bean.getAppName());
                            tv_des.setText(bean.getApplyAuthContent());
                            // Centering is the only layout difference from the 101 branch; the new
                            // labels send the main button to the rescan branch of
                            // handleWeChatLogin and the cancel button straight to finish in
                            // onClick.
                            tv_des.setGravity(Gravity.CENTER);
                            btnWechatLogin.setVisibility(View.VISIBLE);
                            tvCancel.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.VISIBLE);
                            tv_title.setText(bean.getApplyAuthTitle());
                            animation_view.setVisibility(View.GONE);
                            ll_name.setVisibility(View.VISIBLE);
                            btnWechatLogin.setText("重新扫码");
                            tvCancel.setText("退出");
                            MyGlideUtils.loadIvCircleBitmap(QiDianMiniLoginActivity.this, bean.getAppIcon(), iv_icon, R.mipmap.bg_preload_head);
                        } else {
                            // Any other server code, like a failed request, leaves the confirm
                            // button invisible as initViews set it, so no approval can be sent
                            // from this state.
                            ToastUtil.showToast("网络错误，请稍后重试");
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("网络错误，请稍后重试");
                    }
                });

    }


    private void initViews() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ivBack = findViewById(R.id.iv_back);
        cbAgree = findViewById(R.id.cb_agree);
        btnWechatLogin = findViewById(R.id.btn_wechat_login);
        tvCancel = findViewById(R.id.tv_cancel);
        tvUserAgreement = findViewById(R.id.tv_user_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        iv_icon = findViewById(R.id.iv_icon);
        tv_name = findViewById(R.id.tv_name);
        tv_des = findViewById(R.id.tv_des);
        ll_main = findViewById(R.id.ll_main);
        ll_name = findViewById(R.id.ll_name);
        tv_title = findViewById(R.id.tv_title);
        animation_view = findViewById(R.id.animation_view);
        // Kept invisible until the info request succeeds, so nothing can be confirmed for a code
        // whose details were never shown.
        btnWechatLogin.setVisibility(View.INVISIBLE);

    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        btnWechatLogin.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);


        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking disables the confirm button and dims it to 65% opacity; checking
                // restores full opacity. Until the first change, the enabled state is whatever the
                // layout sets.
                btnWechatLogin.setEnabled(isChecked);
                if (isChecked) {
                    btnWechatLogin.setAlpha(1.0f);
                } else {
                    btnWechatLogin.setAlpha(.65f);
                }
            }
        });
    }


    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // Both this icon and the system back key leave with the same slide-right transition.
        if (id == R.id.iv_back) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);




        } else if (id == R.id.btn_wechat_login) {
            handleWeChatLogin();


        } else if (id == R.id.tv_cancel) {
            // The cancel label tells the two states apart: after code 105 it reads "退出" and simply
            // closes; otherwise a refusal must be confirmed and sent.
            if (TextUtils.equals("退出", tvCancel.getText())) {
                finish();
            } else {
                showCancelDialog();
            }

        }
    }

    private void handleWeChatLogin() {
        // Only the exact confirm label sends a request; switching it to "登录中..." first means
        // further taps match no branch, so a slow response cannot trigger a second approval.
        if (btnWechatLogin.getText().equals("确认登录")) {
            btnWechatLogin.setText("登录中...");
            GetMiniLoginResult getMiniLoginResult = new GetMiniLoginResult();
            // Flag 1 marks approval for this code; showCancelDialog sends 0 for refusal.
            UseCaseHandler.getInstance().execute(getMiniLoginResult, new GetMiniLoginResult.RequestValues(code, 1),
                    new UseCase.UseCaseCallback<GetMiniLoginResult.ResponseValues>() {
                        @Override
                        public void onSuccess(GetMiniLoginResult.ResponseValues response) {
                            ResultBean bean = response.getBean();
                            // Success shows the server's own message, any other code a generic
                            // failure, and the page closes either way, so a failed approval cannot
                            // be retried here.
                            if (bean.getCode() == 101) {
                                ToastUtil.showToast(bean.getMsg());
                            } else {
                                ToastUtil.showToast("登陆失败，请稍后重试");
                            }
                            finish();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("网络错误");
                            // Restoring the label re-arms the confirm branch so the user can try
                            // again.
                            btnWechatLogin.setText("确认登录");
                        }
                    });


        } else if (btnWechatLogin.getText().equals("重新扫码")) {
            // The page finishes before the scanner opens, so going back from the scanner does not
            // return to this confirmation page.
            finish();
            IntentUtil.startIntent(this, QRCodeActivity.class);
        }

    }

    private void openWebView(String title, String url) {
    }


    @Override
    protected void getData() {

    }


    private void showCancelDialog() {

        MyDialog myDialog = new MyDialog();
        myDialog.showConfirm(this, "是否取消登陆", "", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Flag 0 reports the refusal; the success result is ignored.
                GetMiniLoginResult getMiniLoginResult = new GetMiniLoginResult();
                UseCaseHandler.getInstance().execute(getMiniLoginResult, new GetMiniLoginResult.RequestValues(code, 0),
                        new UseCase.UseCaseCallback<GetMiniLoginResult.ResponseValues>() {
                            @Override
                            public void onSuccess(GetMiniLoginResult.ResponseValues response) {
                            }

                            @Override
                            public void onError() {
                                ToastUtil.showToast("网络错误");
                            }
                        });
                // finish runs right after queuing the request, without waiting for it, so the
                // outcome never changes the page; only a network error shows a toast.
                finish();
            }
        }, null);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same slide-right exit as the back icon and the post-login close.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
