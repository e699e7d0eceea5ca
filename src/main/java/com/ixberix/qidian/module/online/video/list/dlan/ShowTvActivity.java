/*
 * Shows the screen for a video that is being cast to a device. The video URL, cover picture, title
 * and device name come from the launching intent. The screen shows the device name, the title and
 * a rounded cover image. The title bar's left button only closes the screen, and its right button
 * stops casting first. onViewClicked opens the help page, or stops the cast and reopens the device
 * search with the same video. initView and the click handler read the fields that getData sets
 * from the intent.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.util.ThrowUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.image.RoundBitmapImageViewTarget;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

public class ShowTvActivity extends BaseSlideCloseActivity {

    public List<ClingDevice> mData = new ArrayList<>();


    private String mUrl;
    private String pic;
    private String title;
    private String mDeviceName;

    @BindView(R.id.tv_list_right)
    TextView tv_list_right;

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_content_title)
    TextView tv_content_title;

    public ShowTvActivity() {
        super(R.layout.act_show_tv);
    }

    @Override
    protected void getData() {
        // Any missing extra leaves its field null; setText then shows empty text, and the URL,
        // title and picture are forwarded as null when switching devices.
        mUrl = getIntent().getStringExtra("url");
        pic = getIntent().getStringExtra("pic");
        title = getIntent().getStringExtra("title");
        mDeviceName = getIntent().getStringExtra("mDeviceName");
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Sets the status bar colour and hides the navigation bar. fitsSystemWindows keeps the
        // content from being drawn under the system bars.
        ImmersionBar.with(ShowTvActivity.this).statusBarColor(R.color.t111111).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    private CommonTitleBar titleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBar = new CommonTitleBar(this);
        titleBar.showTitleText("投屏中");
        titleBar.setTitleColor(Color.parseColor("#FFFFFF"));
        titleBar.setRlBg(Color.parseColor("#ff111111"));
        titleBar.hideLine();
        titleBar.showLeftImage(R.mipmap.tv_iv_back);
        titleBar.showRightImage(R.mipmap.iv_tv_finish);

        // Back only closes the screen and leaves the cast running, unlike the right button.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the cast before finishing, so this button ends playback on the device as
                // well as leaving the screen.
                ThrowUtils.getInstance().stopCast(ShowTvActivity.this);
                finish();
            }
        });

        tv_content.setText(mDeviceName);

        LogUtil.d("show tv title =" + title);
        tv_content_title.setText(title);

        // Loads the cover as a bitmap, scales it with fitCenter, and draws it through a target
        // that rounds its corners with the 10.0f argument.
        Glide.with(this).asBitmap().load(pic).fitCenter().into(new RoundBitmapImageViewTarget(iv_pic, 10.0f));
    }

    /**
     * A single handler for both ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_list_right, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //投屏帮助
            case R.id.ll_help:
                // Records a screen view for the help page, then opens it in WebActivity with type
                // 1 and a title.
                SmcicUtil.appViewScreen("投屏帮助", "", "", true);
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("url", "https://assets.example/static/html/projectionScreenHelp.html");
                intent1.putExtra("title", "投屏帮助");
                IntentUtil.startIntent(this, intent1);
                break;

            case R.id.tv_list_right:
                // Stops the current cast before searching again. Then SearchTvActivity is opened
                // with the same url, title and pic plus from set to showTv. finish removes this
                // screen so it is not returned to after switching.
                ThrowUtils.getInstance().stopCast(this);
                SmcicUtil.appViewScreen("投屏", "", "", true);
                Intent intent = new Intent(this, SearchTvActivity.class);
                intent.putExtra("url", mUrl);
                intent.putExtra("title", title);
                intent.putExtra("pic", pic);
                intent.putExtra("from", "showTv");
                IntentUtil.startIntent(this, intent);
                finish();
                break;
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
