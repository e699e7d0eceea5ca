/*
 * Shows the "about us" screen. It themes the status bar and background for night or day mode and
 * fills in the app version and a brand-model-release device string. It then loads a header text
 * and an item list from the server into a RecyclerView. Two text links open the privacy policy or
 * the user agreement in WebActivity. Whenever the window focus changes and a navigation bar is
 * present, the root layout gets a bottom margin equal to that bar's height.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.AboutAdapter;
import com.ixberix.qidian.bean.AboutBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.rmt.qidiannews.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.UpdateUtil;
import net.obvitra.common.util.WindowUtil;

import okhttp3.Call;

/**
 * 关于我们
 */
public class AboutActivity extends BaseSlideCloseActivity {

    @BindView(R.id.tv_yszc)
    SkinTextView tvYszc;
    @BindView(R.id.tv_yhxy)
    SkinTextView tvYhxy;
    @BindView(R.id.tv_about_me)
    TextView tv_about_me;
    @BindView(R.id.iv_night)
    ImageView ivNight;
    @BindView(R.id.act_about)
    LinearLayout act_about;
    @BindView(R.id.tv_system_info)
    TextView tvSystemInfo;
    @BindView(R.id.rv_common)
    RecyclerView rv_common;
    private AboutAdapter aboutAdapter;

    public AboutActivity() {
        super(R.layout.act_about);
    }

    @Override
    protected void getData() {
        // Writes true under the "hasnew" key each time the screen loads its data. The about
        // content itself is fetched in initView, not here.
        PreferencesUtil.setPreferences(this, "hasnew", true);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            // In day mode on API level 26 (Android 8.0) the status bar colour is left unchanged.
            // On every other level it is made transparent, with the extra true argument passed to
            // StatusBarCompat.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonTitleBar commonTitleBar = new CommonTitleBar(this);
        TextView tv_version = findViewById(R.id.tv_version);
        // An empty version name gives an empty label; otherwise "V" is prefixed, so "2.3.1"
        // becomes "V2.3.1".
        tv_version.setText(TextUtils.isEmpty(UpdateUtil.getCurrentVersionName()) ? "" : "V" + UpdateUtil.getCurrentVersionName());
        commonTitleBar.showTitleText("关于我们");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Joins three build values with hyphens, for example brand "brand", model "m1" and release
        // "13" give "brand-m1-13".
        tvSystemInfo.setText(new StringBuilder().append(Build.BRAND).append("-").append(Build.MODEL).append("-").append(Build.VERSION.RELEASE));
        if (ProjectApplication.isInNightMode()) {
            ivNight.setVisibility(View.VISIBLE);
            act_about.setBackgroundResource(R.color.t444444);
        } else {
            ivNight.setVisibility(View.GONE);
            act_about.setBackgroundResource(R.color.tf8f8f8);
        }
        // An empty adapter is attached first so the list has an adapter while the request is
        // pending. onSuccess replaces it with one built from the server's items.
        aboutAdapter = new AboutAdapter(this, new ArrayList<>());
        rv_common.setAdapter(aboutAdapter);
        // Performs an asynchronous GET with no parameters. The callback below decides whether the
        // list is shown or hidden.
        HttpManager.getInstance().getAsync("https://gateway.app.example/api/v3/aboutUsList", null, new JsonHttpCallBack<ResultBean<AboutBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<AboutBean> data) {
                // Only a successful result fills the header text and the list. A failed result
                // hides the list and leaves tv_about_me as it is.
                if (data.isSuccess()) {
                    AboutBean aboutBean = data.getData();
                    tv_about_me.setText(aboutBean.getHeader().getContent());
                    aboutAdapter = new AboutAdapter(AboutActivity.this, aboutBean.getItemList());
                    // The layout manager is attached here, together with the adapter that holds
                    // the real items.
                    rv_common.setLayoutManager(new LinearLayoutManager(AboutActivity.this));
                    rv_common.setAdapter(aboutAdapter);
                    rv_common.setVisibility(View.VISIBLE);
                } else {
                    rv_common.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // The base class's failure handling runs first, then the list is hidden just as
                // for an unsuccessful result.
                super.onFailure(call, e);
                rv_common.setVisibility(View.GONE);
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type
                // ResultBean<AboutBean>, which erasure would otherwise drop, so the JSON can be
                // parsed into the nested bean.
                return new TypeToken<ResultBean<AboutBean>>() {
                }.getType();
            }

        }, this);
    }

    @OnClick({R.id.tv_yszc, R.id.tv_yhxy})
    public void onViewClicked(View view) {
        // Both links follow the same steps: record a screen view titled with the page name, then
        // open WebActivity with type 1 and a fixed page URL.
        switch (view.getId()) {
            case R.id.tv_yszc:
                SmcicUtil.appViewScreen("隐私政策", "", "", true);
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.app.example/static/html/privacyPolicy.html");
                IntentUtil.startIntent(this, intent);
                break;
            case R.id.tv_yhxy:
                SmcicUtil.appViewScreen("用户协议", "", "", true);
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("url", "https://assets.app.example/static/html/userAgreement.html");
                IntentUtil.startIntent(this, intent1);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus gain and loss. Reapplying the same bottom margin each time
        // gives the same layout, so repeated calls are harmless.
        if (WindowUtil.isNavigationBarExist(this)) {
            act_about.setLayoutParams(MyViewUtil.setViewMargin(act_about, 0, 0, 0, WindowUtil.getNavigationHeight(this)));
        }
    }
}
