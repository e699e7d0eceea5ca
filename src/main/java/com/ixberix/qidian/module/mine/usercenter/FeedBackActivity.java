/*
 * Collects feedback text and optional contact details and posts them as a form to the feedback
 * URL. A single callback object handles every submission: it shows the server's message and closes
 * the screen when the response code is 101. Sending is blocked while a request is in flight or the
 * feedback text is empty.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.rmt.qidiannews.R;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

/**
 * @Description: 意见反馈
 * @Package com.ixberix.qidian.module.mine.usercenter
 */
public class FeedBackActivity extends BaseSlideCloseActivity {

    private EditText et_feed_back,et_feed_contact;
    /**
     * The callback is kept in a field so that its isRequesting state can be checked before each
     * new send.
     */
    private JsonHttpCallBack<ResultBean> callBack = new JsonHttpCallBack<ResultBean>("", true) {
        @Override
        public void onSuccess(Call call, ResultBean data) {
            if (data != null) {
                ToastUtil.showToast("" + data.getMsg());
                // Only code 101 closes the screen. Any other code just shows the message and
                // leaves the typed text in place so the user can send it again.
                if (data.getCode() == 101) {
                    finish();
                }
            }
        }

        @Override
        public Type getType() {
            return new TypeToken<ResultBean>() {
            }.getType();
        }
    };

    public FeedBackActivity() {
        super(R.layout.act_feed_back);
    }

    @Override
    protected void getData() {
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonTitleBar commonTitleBar = new CommonTitleBar(this);
        et_feed_back = (EditText) findViewById(R.id.et_feed);
        et_feed_contact = (EditText) findViewById(R.id.et_feed_contact);
        commonTitleBar.showTitleText("意见反馈");
        commonTitleBar.showRightText("发送");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setRightClickListener(view -> {

            // Ignores further taps on "send" while the previous post is still running, so no
            // duplicate feedback is sent.
            if (callBack.isRequesting()) {
                return;
            }
            if (!validate()) {
                return;
            }
            HashMap map = new HashMap<>();
            // The content is prefixed with the platform label. The contact field is sent as typed,
            // possibly empty, under "urQQ", because validate checks only the feedback text.
            map.put("urContent", "来自android:" + et_feed_back.getText().toString());
            map.put("urPlatform", "android");
            map.put("urQQ", et_feed_contact.getText().toString());
            HttpManager.getInstance().postAsyncByForm(CNWestUrl.FEEDBACK_URL, map, callBack);
        });
        commonTitleBar.setLeftClickListener(view -> finish());
    }

    /**
     * Returns false and shows a prompt when the feedback text is empty. The contact field is not
     * checked.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(et_feed_back.getText().toString())) {
            ToastUtil.showToast("请输入您要反馈的内容");
            return false;
        }
        return true;
    }
}
