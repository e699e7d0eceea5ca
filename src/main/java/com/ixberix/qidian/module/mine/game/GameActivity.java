/*
 * Shows a fixed card-game web page full screen in landscape inside an OutNewsWebView, with a close
 * button and a "more" menu. initCommonView picks the system-bar style from night mode. initView
 * wires the web view, its JavaScript bridge and the two buttons, then loads the page. The "more"
 * menu opens a DetailDialog: its refresh item reloads the web view, and its share callback goes
 * through share(), which builds ShareSDK parameters and posts them with the shared listener.
 * Dismissing the dialog reapplies the bar style.
 */
package com.ixberix.qidian.module.mine.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;

public class GameActivity extends BaseSlideCloseActivity {

    private OutNewsWebView wv_common;
    private RelativeLayout rl_more;
    private RelativeLayout rl_close;
    private JavaScriptUtil javaScriptUtil;
    /**
     * One listener instance is reused for every share call, so the result of each platform share
     * reaches this same object.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    /**
     * Hands the game layout to the base activity; the ids looked up in initView must exist in it.
     */
    public GameActivity() {
        super(R.layout.act_game);
    }

    /**
     * Nothing to fetch here: the page URL is fixed in initView.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Night mode keeps a black status bar and hides only the navigation bar; day mode uses
        // dark status-bar icons and hides both bars.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.black).
                    hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                    navigationBarDarkIcon(true).
                    fitsSystemWindows(true).
                    fullScreen(true).
                    init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Forces landscape for the whole activity before any view is looked up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rl_more = (RelativeLayout) findViewById(R.id.rl_more);
        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        wv_common = (OutNewsWebView) findViewById(R.id.wv_common);
        // JavaScript must be on for the game page and for the webNews bridge added below.
        wv_common.getSettings().setJavaScriptEnabled(true);

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_common != null) {
                    // Blanks the page before finishing so the game page stops running in the web
                    // view.
                    wv_common.loadUrl("about:blank");
                }
                finish();
            }
        });

        javaScriptUtil = new JavaScriptUtil(this, this);
        //设置父WebView
        javaScriptUtil.setOutWebView(wv_common);
        // Pages loaded here can reach the bridge's methods under the JavaScript name webNews;
        // setOutWebView above gives the bridge the view it is attached to.
        wv_common.addJavascriptInterface(javaScriptUtil, "webNews");

        // The callbacks for opening intents, choosing files, image paths and progress are all
        // empty, so those page requests do nothing in this screen.
        wv_common.setWebChromeClient(new MyWebViewChromeClient(){

            @Override
            public void onOpen(Intent intent) {

            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {

            }

            @Override
            public void onGetImagePath(String path) {

            }

            @Override
            public void onProgress(int newProgress) {

            }
        });
        wv_common.setEnabled(true);

        // The game URL is a constant, and the share button uses the same address.
        String url = "https://games.example/web/prod/gameGD/index.html";
        wv_common.loadUrl(url);

        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareUrl = "https://games.example/web/prod/gameGD/index.html";
                DetailDialog detailDialog = new DetailDialog(GameActivity.this, shareUrl, "");
                // Hides the like/collect and mode entries of the shared dialog.
                detailDialog.hideLikeAndCollect();
                detailDialog.hideMode();
                // Refresh reloads the game in place and then closes the dialog.
                detailDialog.getRefresh().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wv_common.reload();
                        detailDialog.dismiss();
                    }
                });
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platform, int mode) {
                        // platform is the ShareSDK platform name chosen in the dialog, and the
                        // title is the game's fixed title text.
                        share(platform, "智慧掼蛋", shareUrl, mode);
                    }
                });
                detailDialog.show();
                // Set after show(); when the dialog closes it reapplies the immersive style, so
                // the bars look as they did before the dialog opened.
                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(GameActivity.this).statusBarColor(R.color.black).
                                    hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                                    navigationBarDarkIcon(true).
                                    fitsSystemWindows(true).
                                    init();
                        } else {
                            ImmersionBar.with(GameActivity.this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds share parameters for the named ShareSDK platform and posts them. An unknown name
     * gives a null platform, and then nothing is shared. Weibo gets the title and URL inside its
     * text plus its own picture; other platforms get a fixed caption and the common picture.
     * shareMode 0 shares as an image and any other value as a web page; for example, share(name,
     * title, url, 1) sends a webpage card linking url.
     */
    public void share(String channelID, String title, String URL, int shareMode) {
        Platform platform = null;
        Platform.ShareParams sp = null;
        platform = ShareSDK.getPlatform(channelID);
        if (platform != null) {
            sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Compares instances, so this relies on getPlatform returning the same object for the
            // same name.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + URL);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                if (shareMode == 0) {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(URL);
            sp.setTitleUrl(URL);
            if (shareMode == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
            // The outcome of this share is reported to mShareActionListener.
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(sp);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
