/*
 * Screen for submitting an account-cancellation request with a contact string the user types. A
 * tap on the submit view checks the input, shows a loading dialog and hands the text to
 * CancelUserPresenter. The presenter calls back through CancelUserUi. onCancelUser clears the
 * local session, reports device info in the background and closes the screen. fail only dismisses
 * the dialog and shows the message. The status bar colour follows the app's night-mode setting.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.skin.SkinEditTextView;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.Objects;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class CancelUserActivity extends BaseSlideCloseActivity implements CancelUserUi {
    /**
     * Assigned by CancelUserActivity_ViewBinding, which writes the field directly, so it must stay
     * non-private.
     */
    @BindView(R.id.et_text)
    SkinEditTextView et_text;
    private LoadingDialog loadingDialog;
    private CancelUserPresenter mPresenter;

    public CancelUserActivity() {
        // The base class receives the layout id here instead of the activity setting the content
        // view itself.
        super(R.layout.activity_cancel_user);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter keeps this activity as its CancelUserUi and later calls onCancelUser or
        // fail on it.
        mPresenter = new CancelUserPresenter(this);
        CommonTitleBar commonTitleBar = new CommonTitleBar(this);
        commonTitleBar.showTitleText("注销账号");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(v -> finish());

        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.tv_cancel_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_text.getText().toString();
                // Empty input returns before the dialog is shown, so no request is sent and
                // nothing needs dismissing.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入联系方式");
                    return;
                }
                // Only onCancelUser and fail dismiss this dialog, so every presenter outcome must
                // reach one of them.
                loadingDialog.show();
                mPresenter.canelUser(text);
            }
        });

        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));

        }


    }

    @Override
    protected void getData() {

    }

    @Override
    public void onCancelUser() {
        //在退出角色和重新登录时解除关联
        ShareSDK.removeCookieOnAuthorize(true);
        // Clearing the user and posting LogoutEvent lets other subscribers drop their signed-in
        // state before this screen closes.
        ProjectApplication.setCurrentUser(null);
        EventBus.getDefault().post(new LogoutEvent());

        // deviceBaseInfo runs off the main thread, and its exceptions are only printed, so a
        // failure there never blocks the toast and finish below.
        new Thread(new Runnable() {
            public void run() {
                try {
                    CNWestApi.deviceBaseInfo(Objects.requireNonNull(CancelUserActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        loadingDialog.dismiss();
        ToastUtil.showToast("注销账号申请已提交,请注意查收注销结果");
        finish();
    }

    /**
     * Reached from the presenter on a request error and on a token-refresh response, showing the
     * message text unchanged.
     */
    @Override
    public void fail(String fail) {
        loadingDialog.dismiss();
        ToastUtil.showToast(fail);
    }
}
