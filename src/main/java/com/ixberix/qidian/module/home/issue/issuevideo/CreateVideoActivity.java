/*
 * Lets the user enter a live-room title and, once it is accepted, opens the streaming screen.
 * Tapping complete runs the CreatePush use case with the title. On success the returned push URL
 * is saved through PushConfigUtils. On Android 6.0 and later the flow then passes to
 * requestPermission, which asks for camera and then audio one at a time.
 * onRequestPermissionsResult calls requestPermission again until both are held. The screen
 * launched is chosen by the stored orientation and gets the stored URL as its "url" extra and the
 * orientation as its "screen" extra.
 */
package com.ixberix.qidian.module.home.issue.issuevideo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixberix.qidian.bean.PushBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.issue.issuevideo.usecase.CreatePush;
import com.ixberix.qidian.util.qk.PushConfigUtils;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

//创建直播间
public class CreateVideoActivity extends BaseSlideCloseActivity {
    private ImageView iv_back;
    private TextView tv_complete;
    private EditText et_create;
    private ImageView iv_clear;
    private RelativeLayout rl_title;

    /**
     * The layout is passed to the base class, and initView looks up rl_title, et_title, iv_clear,
     * iv_back and tv_complete in it. Each of these views gets a colour or a click listener, so a
     * missing id would fail with a null view.
     */
    public CreateVideoActivity() {
        super(R.layout.act_push_create);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The "themeColor" preference, which defaults to THEME_COLOR_BLUE, colours both the status
        // bar and the title bar so the two match.
        StatusBarCompat.setStatusBarColor(this, PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE));
        rl_title = findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE));
        et_create = findViewById(R.id.et_title);
        iv_clear = findViewById(R.id.iv_clear);
        iv_back = findViewById(R.id.iv_back);
        tv_complete = findViewById(R.id.tv_complete);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_create.setText("");
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击完成创建
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strictly greater than 5 means at least six UTF-16 chars are needed. A
                // five-character title only shows the toast and sends no request.
                if(et_create.getText().toString().length() > 5){
                    // The typed title is sent as the new stream's name.
                    UseCaseHandler.getInstance().execute(new CreatePush(),new CreatePush.RequestValues(et_create.getText().toString()), new UseCase.UseCaseCallback<CreatePush.ResponseValues>() {
                        @Override
                        public void onSuccess(CreatePush.ResponseValues response) {
                            PushBean pushBean = response.getData();
                            // A missing URL group, a null push URL or an empty string all lead to
                            // the toast, and nothing is launched.
                            if(pushBean.getUrlGroup() != null && pushBean.getUrlGroup().getPushUrl() != null && !pushBean.getUrlGroup().getPushUrl().equals("")){
                                // The URL is stored before the permission step because
                                // requestPermission and onRequestPermissionsResult read it back
                                // from PushConfigUtils, not from this response.
                                PushConfigUtils.putRtmpUrl(mContext, pushBean.getUrlGroup().getPushUrl());
                                //如果版本是android 6.0 以及以上 需要动态获取权限
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    // On API 23 and later the launch happens inside
                                    // requestPermission or after a permission result. The return
                                    // stops the direct launch below from also running.
                                    requestPermission();
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("url", PushConfigUtils.getRtmpUrl(mContext));
                                intent.putExtra("screen", PushConfigUtils.getScreenOrientation(mContext));
                                // A stored orientation of 1 selects PortraitPushVideoActivity; any
                                // other value selects PushVideoActivity.
                                intent.setClass(mContext, PushConfigUtils.getScreenOrientation(mContext) == 1 ? PortraitPushVideoActivity.class : PushVideoActivity.class);
                                goToPublish(intent);
                            }else{
                                ToastUtil.showToast("未获取到推流地址");
                            }
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("网络错误");
                        }
                    });
                }else{
                    ToastUtil.showToast("标题必须大于5个字");
                }


            }
        });
    }

    private void goToPublish(Intent intent) {
        IntentUtil.startIntent(this, intent);
    }


    /**
     * Both the camera request and the audio request use this one code. The result handler
     * therefore cannot tell which permission was asked for, and it checks both again.
     */
    private static final int CAMERA_REQUEST_CODE = 0x01F5;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Each request asks for a single permission, so index 0 is the result for whichever
            // one was requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both permissions are checked again because only one was requested. If audio is
                // still missing after camera is granted, requestPermission() asks for it next.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    PushConfigUtils.putRtmpUrl(mContext, PushConfigUtils.getRtmpUrl(mContext));
                    intent.setClass(mContext, PushConfigUtils.getScreenOrientation(mContext) == 1 ? PortraitPushVideoActivity.class : PushVideoActivity.class);
                    intent.putExtra("url", PushConfigUtils.getRtmpUrl(mContext));
                    intent.putExtra("screen", PushConfigUtils.getScreenOrientation(mContext));
                    goToPublish(intent);
                } else {
                    requestPermission();
                }
            } else {
                // The toast pointing to settings appears only when the system will not show a
                // rationale for the camera. Otherwise the flow just stops, and the user has to tap
                // complete again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtil.showToast("权限已被禁止,请在设置中打开");
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Permissions are asked for in a fixed order: camera first, then audio, then the launch
        // once both are granted. Each request carries one permission.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, CAMERA_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.RECORD_AUDIO
            }, CAMERA_REQUEST_CODE);
        } else {
            // This builds the same intent as the pre-6.0 path: the orientation picks the screen
            // class, and the stored URL and orientation go in as extras.
            Intent intent = new Intent();
            PushConfigUtils.putRtmpUrl(mContext, PushConfigUtils.getRtmpUrl(mContext));
            intent.setClass(mContext, PushConfigUtils.getScreenOrientation(mContext) == 1 ? PortraitPushVideoActivity.class : PushVideoActivity.class);
            intent.putExtra("url", PushConfigUtils.getRtmpUrl(mContext));
            intent.putExtra("screen", PushConfigUtils.getScreenOrientation(mContext));
            goToPublish(intent);
        }
    }
}
