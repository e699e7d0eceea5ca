/*
 * Runs the camera QR scanner and routes each decoded text to one of three outcomes. initCameraScan
 * sets the base scanner to read only a centered region, vibrate and auto-zoom, hides the system
 * bars and makes the back icon close the screen. onScanResultCallback opens text that starts with
 * a configured prefix in WebActivity and rejects other http links. Anything else is treated as
 * Base64-encoded JSON carrying a login code and an expiry, and an unexpired code is handed to
 * QiDianMiniLoginActivity.
 */
package com.ixberix.qidian.module.mine.zxing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.QrObject;
import com.ixberix.qidian.constant.Constants;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.Base64Decoder;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class QRCodeActivity extends CaptureActivity {

    private ImageView iv_back;


    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 初始化解码配置
        DecodeConfig decodeConfig = new DecodeConfig();
        // With full-area scan off, only a centered rectangle sized by the 0.8 ratio with zero
        // offsets is analysed, so codes near the frame edges are not read.
        decodeConfig.setHints(DecodeFormatManager.DEFAULT_HINTS)
        .setFullAreaScan(false)//设置是否全区域识别
        .setAreaRectRatio(0.8f)//设置识别区域比例
        .setAreaRectVerticalOffset(0)//设置识别区域垂直方向偏移量
        .setAreaRectHorizontalOffset(0);//设置识别区域水平方向偏移量
        getCameraScan().setVibrate(true).setNeedAutoZoom(true)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // iv_back must exist in the layout returned by getLayoutId, or findViewById returns null
        // and the listener call below throws.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onScanResultCallback(Result result) {
        LogUtil.d("result =" + result.getText());

        boolean startWith = false;
        // The loop does not stop at the first hit; startWith ends true if the text begins with any
        // entry of Constants.qrList.
        for (int i = 0; i < Constants.qrList.size(); i++) {
            if (result.getText().startsWith(Constants.qrList.get(i))) {
                startWith = true;
            }
        }
        if (startWith) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("title", "起点新闻");
            intent.putExtra("url", result.getText());
            intent.setClass(this, WebActivity.class);
            intent.putExtra("title", "起点新闻");
            IntentUtil.startIntent(this, intent);
        } else if (result.getText().startsWith("http")) {
            ToastUtil.showToast("暂不支持外部域名！");
        } else {
            String json = result.getText();
            // 校验并解码 Base64 内容，解码结果为空则视为无效数据
            String base64 = Base64Decoder.isValidAndReturnBase64(json);
            LogUtil.d("json = " + json + "----" + base64);

            if (TextUtils.isEmpty(base64)) {
                ToastUtil.showToast("二维码信息不完整，请刷新重试");
            } else {
                try {

                    // The parse result is discarded; the call throws JsonSyntaxException on
                    // malformed JSON, so the catch below shows the incomplete-data toast instead
                    // of attempting the mapping.
                    JsonParser.parseString(base64);

                    QrObject qrObject = Json2ObjUtil.json2Obj(base64, QrObject.class);
                    LogUtil.d("json = " + qrObject.getExpTime() * 1000L + "----" + System.currentTimeMillis());
                    // 判断二维码是否已经超时
                    if (qrObject.getExpTime() * 1000L > System.currentTimeMillis()) {
                        Intent intent = new Intent(this, com.ixberix.qidian.module.mine.zxing.QiDianMiniLoginActivity.class)
                                .putExtra("code", qrObject.getCode());
                        IntentUtil.startIntent(this, intent);
                    } else {
                        ToastUtil.showToast("二维码已经超时，请重试");
                    }

                } catch (JsonSyntaxException E) {
                    ToastUtil.showToast("二维码信息不完整，请刷新重试");
                }
            }
        }
        return super.onScanResultCallback(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qr_code_activity;
    }

}
