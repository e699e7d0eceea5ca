/*
 * Shows a news article page in a WebView and lays a native video player, a pay panel, a cover
 * image and scrolling bullet comments over it. Page scripts drive it in two ways: prompt()
 * messages that the chrome client parses as JSON and dispatches by their type field, and the
 * videoNews bridge object. Native changes go back to the page by running page script, most often a
 * pushVideoPlayerEvt CustomEvent. One player, one surface and one video parent move between an
 * inline slot at page coordinates, a portrait overlay on root and a landscape window, so geometry,
 * pay state and the comment queue are shared by every path. setActivity must run before any
 * placement.
 */
package com.ixberix.qidian.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DanMuBean;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.JumpEvent;
import com.ixberix.qidian.eventbus.OpenPicSelectEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.home.topic.TopicNewsListActivity;
import com.ixberix.qidian.module.online.video.list.usecase.GetDanMuList;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.SkinCompatManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A WebView that also owns the video player and everything around it. The controllers, comment
 * views, cover and pay layouts are built once in the constructor and reused for every video the
 * page announces, so each placement path first detaches them from wherever they are and then
 * re-adds them.
 */
public class CustomWebView extends WebView {

    /**
     * 页面加载完成的次数
     */
    public int number = 0;

    /**
     * Static, so every instance shares one value. 0 means the current video needs payment, and
     * each placement path then attaches the pay panel; any other value keeps the panel off. The
     * init message writes it, and changeUrl sets it back to 1.
     */
    private static int hasPay = 1;

    /**
     * Container given through setRoot. In portrait overlay mode the video parent is added to it,
     * so it must be a ViewGroup. The close and full-screen listeners detach the parent from it
     * again.
     */
    private View root;

    private Context mContext;

    /**
     * Image produced by the last loadBitmap call. It is overwritten on every call.
     */
    private Bitmap bitmap;

    /**
     * Window manager from setManager. onResume repositions a playing video only when this is set,
     * and onDestroy and reload detach the thumbnail layout through it.
     */
    private WindowManager mManager;

    /**
     * One match-parent params object used for every child added to the video parent and the
     * full-screen view. A change to it reaches all of them.
     */
    private RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Size of this view from onSizeChanged. The inline slot width is derived from mWidth, and
     * isVideoLocationInScreen uses mHeight as the height of the visible band.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Pixel size of the video slot, last computed from page data or from the window size.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Real display size, system bars included, read in setActivity. Portrait overlay mode uses it
     * as the video size.
     */
    private int windowWidth;
    private int windowHeight;

    /**
     * Path last handed to the player. When the player is no longer prepared, the play button
     * restarts from this path.
     */
    private String mCurrentPath;

    /**
     * 视频控件与屏幕的相对位置
     */
    private int mVideoLeft;
    /**
     * Slot bottom in content pixels, set to top plus height. Portrait overlay mode sets it to 0,
     * which makes isVideoLocationInScreen report the slot as off screen at any scroll.
     */
    private int mVideoBottom;
    private int mVideoTop;
    /**
     * Rectangle of the last tapped page image in pixels. picTop is measured from the visible top,
     * not from the content top.
     */
    private int picWidth;
    private int picHeight;
    private int picTop;
    private int picLeft;
    /**
     * Gate for starting video from page messages. While it is false, those messages only show a
     * loading toast; setCanPlay sets it back to true.
     */
    private boolean isPlay=true;
    /**
     * Optional external view, made visible in full-screen mode and hidden in item mode.
     */
    private ImageView full_view;
    /**
     * True while the page's audio button is in its playing state. Each audio message flips it, and
     * so does every showAudioPlay call.
     */
    public boolean audioPlay;
    /**
     * Size recorded by setWidthAndHeight, truncated to whole pixels.
     */
    private int useVideoWidth = 0;
    private int useVideoheight = 0;

    /**
     * Placement of the shared video: inline slot, thumbnail, or full-screen window.
     */
    private enum VideoState {
        ITEM,
        THUMB,
        FULL
    }

    /**
     * Set by showItemVideo and showFullScreenVideo.
     */
    private VideoState mState;


    private View mFullControllerRoot;
    /**
     * Comment overlays. The item view sits in the item controller layout and the full one in the
     * full-screen controller layout. showItemVideo and showFullScreenVideo look each up again, and
     * each releases the other view before preparing its own.
     */
    private DanmakuView danmakuView;
    private DanmakuView danmakufullView;
    /**
     * Controllers for full screen and for the page audio button. The full-screen one shares the
     * play, progress and full-toggle listeners with the item controller.
     */
    private FullScreenMediaController mFullScreenMediaController;
    private AudioMediaController mAudioMediaController;

    /**
     * Inflated item controller layout. It is added over the surface in every inline and overlay
     * placement, and it holds the item comment view.
     */
    private View mItemControllerRoot;

    private Activity mActivity;

    private NewsDetailNewFragment newsDetailNewFragment;

    private NewsDetailBean newsDetailBean;

    private ItemMediaController mItemMediaController;


    /**
     * The only player. Every placement path resets it, rebinds controller and texture, sets a path
     * and prepares asynchronously. Many calls cast it to CustomIjkPlayer, so it must stay that
     * type.
     */
    private MediaPlayer mPlayer = new CustomIjkPlayer();

    /**
     * 视频父布局
     */
    private RelativeLayout mVideoParent;

    /**
     * 缩略图父布局
     */
    private RelativeLayout mThumbVideoParent;

    /**
     * 付费提示布局与封面布局
     */
    private View fuFeiRoot;
    private View fengmianRoot;

    /**
     * 视频控件
     */
    private TextureView mVideoView;

    /**
     * Black host for the landscape window. Its back press returns to item mode.
     */
    private FullScreenView mFullView;

    /**
     * Style maps passed to every DanmakuContext built here. Each init method writes its own values
     * into the same maps, so the most recent init decides them for every later context.
     */
    private HashMap<Integer, Integer> maxLines = new HashMap<>();
    private HashMap<Integer, Boolean> overlay = new HashMap<>();
    /**
     * Context of the comment view initialised most recently. All addDanmu variants build comments
     * from its factory, so one init must have run before any comment is added.
     */
    DanmakuContext danmakuContext;
    /**
     * Whole playback seconds of the item comment view, updated from its timer callback.
     */
    int current;
    /**
     * Parser created in initDanMu or initDanMuWithList. initfullDanMu reuses it, and addDanmu
     * reads the display density from it, so an item init must come first.
     */
    private BaseDanmakuParser mParser;
    /**
     * Queue of comments to show. initDanmu replaces it with fetched results, and sendDanmu appends
     * to it while the item view is not prepared. The prepared callbacks replay it into whichever
     * view fullScreen selects.
     */
    private List<DanMuBean> danmulist= new ArrayList<>();
    /**
     * Set once a page load reaches 100 percent.
     */
    private boolean isFinish = false;


    /**
     * Down point and drag flag used by onInterceptTouchEvent.
     */
    private float firstx;
    private float firsty;
    private boolean begin;
    /**
     * Pixel y of the page's source block from the last source message. It stays -1 until one
     * arrives.
     */
    private int top=-1;
    /**
     * Seconds of free preview from the init message. It is shown in the pay panel text and passed
     * to the controllers as the pay time.
     */
    private int tryseeTime=0;
    /**
     * True when the page reports a video whose height is not greater than its width. Such videos
     * play inline in the page slot; taller ones take the whole window over root.
     */
    private boolean canPlay=true;

    /**
     * Marks each path started by auto_video with the value on.
     */
    private HashMap<String,String> urlMap=new HashMap<>();
    private String nowPlayUrl="";
    /**
     * Statistics fields set by setNews. They are passed to SmcicUtil.videoPlay on play, pause and
     * completion.
     */
    String content_preseat="";
    String content_id="";
    String content_title="";
    int content_time=0;
    int like_count=0;
    /**
     * Live start stamp and live state from the init message. State 1 selects the live branches: no
     * comment seek on prepare, and the remaining preview time computed from the play time. The
     * default is 2.
     */
    long livetime=0;
    int liveState=2;
    Date date = new Date();
    /**
     * The user's last comment visibility choice. Both toggle listeners write it, and every
     * prepared callback reads it.
     */
    private boolean nowDanmuShow=true;


    /**
     * Besides storing canPlay, it also reopens the isPlay gate.
     */
    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
        isPlay=true;
    }

    /**
     * Records the size only while a player exists. The cast requires mPlayer to be a
     * CustomIjkPlayer.
     */
    public void setWidthAndHeight(float width,float height){
        if(mPlayer!=null){
            CustomIjkPlayer ijkPlayer= (CustomIjkPlayer) mPlayer;
            useVideoWidth = (int) width;
            useVideoheight = (int) height;
        }
    }


    /**
     * Stores the article fields that every later statistics call sends.
     */
    public void setNews(String content_preseat,String content_id,String content_title,int content_time,int like_count,Date date){
        this.content_preseat=content_preseat;
        this.content_id=content_id;
        this.content_title=content_title;
        this.content_time=content_time;
        this.like_count=like_count;
        this.date=date;
    }

    public long getLiveTime(){
        return livetime;
    }
    public int getLiveState(){
        return liveState;
    }
    public String getNowPlayUrl() {
        return nowPlayUrl;
    }

    public void setNowPlayUrl(String nowPlayUrl) {
        this.nowPlayUrl = nowPlayUrl;
    }


    /**
     * Returns -1 until the page has sent a source message.
     */
    public int getTopPx() {
        return top;
    }

    /**
     * Only read for logging on touch down.
     */
    private boolean isScrollX=false;
    /**
     * Callbacks from the last file chooser request. Whoever handles the posted chooser event must
     * answer the stored callback.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mFilePathCallbacks;

    public ValueCallback<Uri[]> getmFilePathCallback() {
        return mFilePathCallback;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        LogUtil.d("clampedX isScrollX =" +clampedX+"---" + clampedY+"----"+scrollX);
        // When the content is pinned against a horizontal edge, ancestors may intercept again, so
        // a horizontal container can take over the swipe.
        if(clampedX){
            requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private float x=0;
    private float y=0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Decides on each event whether ancestors may steal the gesture. Down claims it. A
        // single-finger move compares the total travel since down. A mostly horizontal move keeps
        // the claim, unless it is a rightward drag that began within 50 px of the left edge; that
        // one is released. Example: down at x 30, now at x 90 with y moved 10, so 60 beats 10, the
        // drag started left of 50, and the parent may intercept.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Multi-finger moves leave the claim as it is.
                if (event.getPointerCount() > 1) {
                    break;
                }
                float newx = event.getX();
                float newy = event.getY();
                float movex = newx - x;
                float movey = newy - y;

                LogUtil.d("move ="+(Math.abs(movex) > Math.abs(movey))+"---"+movex+"--"+x+"---"+movey);

                // Zero horizontal travel also takes this branch, so a straight vertical drag with
                // movex exactly 0 keeps the claim.
                if (Math.abs(movex) > Math.abs(movey) || movex == 0) {
                    // Left-edge rightward swipes go to the parent. From x 200 the same drag stays
                    // with this view.
                    if (movex > 0 && x < 50) {
                        requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    requestDisallowInterceptTouchEvent(true);//this view can touch move
                    return super.onTouchEvent(event);
                }
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                LogUtil.d("ACTION_DOWN isScrollX ="+isScrollX);
                x = event.getX();
                y = event.getY();
                requestDisallowInterceptTouchEvent(true);//this view can touch move
                break;
            // Up, cancel and other actions hand the gesture back to the ancestors.
            default:
                requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Creates a fresh context with overlap allowed, then prepares the given view with an empty
     * parser. Once prepared, the view is cleared and started, then shown or hidden from the item
     * controller's comment switch. The init message calls it with an empty list before any video
     * plays.
     */
    public void initDanMu(List<DanMuBean> danmulist, DanmakuView danmakuView){
        LogUtil.d("调用初始化弹幕方法  danmakuContext===="+danmakuContext+"---");

        // A new context on every call; addDanmu uses whichever context was built last.
        danmakuContext = DanmakuContext.create();
        // 设置弹幕样式
        maxLines.put(1, 20);
        // The keys are library danmaku type ids. false lets those types overlap here, while the
        // full-screen init writes true for the same keys.
        overlay.put(1,false);
        overlay.put(5,false);
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlay); // 设置防弹幕重叠，null为允许重叠
        // With a null view the context is still replaced, but nothing is prepared.
        if (danmakuView != null) {
            // The parser yields an empty set, so every comment arrives later through addDanmu.
            mParser = createParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                    // Truncates to whole seconds: 12 750 ms becomes 12.
                    current = (int) (timer.currMillisecond / 1000);
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    LogUtil.d("danmushow = "+danmaku.text+"---"+danmaku.getTime()+"---"+danmakuView.getCurrentTime());
                }

                @Override
                public void prepared() {
                    // The view is shown first and then set from the item controller's switch, so
                    // mItemMediaController must already exist; the constructor builds it.
                    danmakuView.clear();
                    danmakuView.start();
                    danmakuView.show();
                    LogUtil.d("show 弹幕 = "+mItemMediaController.getShowDanmu());
                    if(mItemMediaController.getShowDanmu()){
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                    LogUtil.d("初始化半屏弹幕成功");

                }
            });
            // Drawing does not start until prepare finishes and calls back prepared above.
            danmakuView.prepare(mParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Same setup as initDanMu, with two differences once prepared. It honours nowDanmuShow as well
     * as the controller switch. Then, 300 ms later on a timer thread, it re-adds every queued
     * comment from the given list to the view chosen by fullScreen. showItemVideo calls it after
     * each return to item mode.
     */
    public void initDanMuWithList(List<DanMuBean> danmulist, DanmakuView danmakuView){
        LogUtil.d("调用初始化弹幕方法  danmakuContext===="+danmakuContext+"---");

        danmakuContext = DanmakuContext.create();
        // 设置弹幕样式
        maxLines.put(1, 20);
        overlay.put(1,false);
        overlay.put(5,false);
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlay); // 设置防弹幕重叠，null为允许重叠
        if (danmakuView != null) {
            mParser = createParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                    current = (int) (timer.currMillisecond / 1000);
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    LogUtil.d("danmushow = "+danmaku.text+"---"+danmaku.getTime()+"---"+danmakuView.getCurrentTime());
                }

                @Override
                public void prepared() {
                    danmakuView.clear();
                    danmakuView.start();
                    danmakuView.show();
                    LogUtil.d("show 弹幕 = "+mItemMediaController.getShowDanmu()+"---"+nowDanmuShow);
                    if(mItemMediaController.getShowDanmu()){
                        // Comments show only when both the controller switch and the user's last
                        // toggle allow them.
                        if(nowDanmuShow) {
                            danmakuView.show();
                        }else {
                            danmakuView.hide();
                        }
                    }else {
                        danmakuView.hide();
                    }
                    // A new Timer thread runs this once after 300 ms. Each item keeps its own
                    // progress, and a progress of -1 means the view's current time when it is
                    // added.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            for(int i=0;i<danmulist.size();i++){
                                addDanmu(danmulist.get(i).getContent(),fullScreen,danmulist.get(i).getProgress());

                            }

                        }
                    }, 300);
                    LogUtil.d("初始化半屏弹幕成功");

                }
            });
            danmakuView.prepare(mParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }


    /**
     * Prepares the full-screen comment view with overlap prevention on. Once prepared, it replays
     * the queue at once, seeks to the player position, sets the button and visibility from
     * nowDanmuShow, and pauses if the player is prepared but idle. It reuses mParser from an
     * earlier item init.
     */
    public void initfullDanMu(List<DanMuBean> danmulist,DanmakuView danmakufullView){
        danmakuContext = DanmakuContext.create();
        // 设置弹幕样式
        maxLines.put(1, 20);
        // true here prevents overlapping for these type keys, the reverse of the item setup.
        overlay.put(1,true);
        overlay.put(5,true);
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlay); // 设置防弹幕重叠，null为允许重叠
        LogUtil.d("init full danmu start");
        if (danmakufullView != null) {
            LogUtil.d("init full danmu success");

            danmakufullView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    LogUtil.d("danmufullshow = "+danmaku.text+"----"+danmaku.getTime()+"---"+danmakufullView.getCurrentTime());
                }

                @Override
                public void prepared() {
                    danmakufullView.clear();
                    danmakufullView.start();
                    // The replay runs on the prepared callback itself, with no delay, unlike the
                    // item path.
                    for(int i=0;i<danmulist.size();i++){
                        addDanmu(danmulist.get(i).getContent(),fullScreen,danmulist.get(i).getProgress());
                    }
                    // Aligns the comment timeline with the current video time in ms, so replayed
                    // comments line up with the picture.
                    danmakufullView.seekTo(mPlayer.getCurrentPosition());
                    if (mFullScreenMediaController != null) {
                        mFullScreenMediaController.showDanMuButton(nowDanmuShow);
                    }
                    if(nowDanmuShow){
                        danmakufullView.show();
                    }else {
                        danmakufullView.hide();
                    }

                    // A prepared but idle player means the user paused, so the comments must not
                    // run ahead.
                    if(mPlayer.isPrepared()&&!mPlayer.isPlaying()) {
                        danmakufullView.pause();
                    }
                }
            });
            danmakufullView.prepare(mParser, danmakuContext);
            danmakufullView.enableDanmakuDrawingCache(true);
        }
    }



    /**
     * Adds one red right-to-left comment, whose text ends with the given number, at the item
     * view's current time. It returns quietly when the factory yields null.
     */
    public void addDanmu(int time){
        LogUtil.d("添加弹幕");
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }
        danmaku.text = "这是一条测试弹幕--"+time;
        danmaku.padding = 4;
        danmaku.priority = 0;
        danmaku.setTime(danmakuView.getCurrentTime());
        // The size scales with display density: at density 3.0 it is 25 × 2.4 = 60.
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = Color.WHITE;
        danmakuView.addDanmaku(danmaku);
    }


    /**
     * Main insertion path. A time of -1 means now on the chosen view; any other value is a
     * timeline position in ms. A random offset of 0 to 9999 ms is added either way, so a replayed
     * batch does not start together. Example: time 5000 starts somewhere between 5000 and 14 999
     * ms.
     */
    public void addDanmu(String message,boolean fullScreen,long time) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        LogUtil.d("添加弹幕"+message+"---"+danmakuView.getCurrentTime()+"----"+(danmaku!=null)+"--"+fullScreen);
        if (danmaku == null) {
            return;
        }
        danmaku.text = message;
        danmaku.padding = 4;
        danmaku.priority = 0;
        danmaku.isLive = true;
        // With -1, the full-screen view's clock is read only when fullScreen is true, so that view
        // must exist in that case.
        if(time==-1){
            danmaku.setTime((fullScreen?danmakufullView.getCurrentTime():danmakuView.getCurrentTime())+new Random().nextInt(10000));
        }else {
            danmaku.setTime(time+new Random().nextInt(10000));
        }

        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.parseColor("#80ffffff");
        danmaku.textShadowColor = Color.GRAY;
        // fullScreen picks the target view, so comments added while the mode changes go to
        // whichever view it names at that moment.
        if(fullScreen) {
            danmakufullView.addDanmaku(danmaku);
        }else {
            LogUtil.d("添加半屏弹幕"+message+"---"+danmakuView.getCurrentTime());
            danmakuView.addDanmaku(danmaku);
        }

    }

    /**
     * A parser whose parse returns an empty collection, so prepared views start with no comments.
     */
    private BaseDanmakuParser createParser() {
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        return parser;
    }

    /**
     * Adds a fixed comment at 3000 ms with priority 1 to the item view. Unlike the other variants,
     * it does not check the factory result for null.
     */
    public void addDanmu(boolean islive) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = "这是一条弹幕"+ System.nanoTime();
        danmaku.padding = 5;
        danmaku.priority = 1;  // 一定会显示
        danmaku.isLive = islive;
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.RED;
        danmaku.setTime(3000);
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.GREEN;
        danmakuView.addDanmaku(danmaku);
    }

    public ImageView getFull_view() {
        return full_view;
    }

    public void setRoot(View root) {
        this.root = root;
    }


    public void setFull_view(ImageView full_view) {
        this.full_view = full_view;
    }

    /**
     * Pauses only a prepared player, then resets and releases it. mPlayer keeps pointing to the
     * released player.
     */
    public void releaseVideo() {
        if (mPlayer != null) {
            if (mPlayer.isPrepared()) {
                mPlayer.pause();
            }
            mPlayer.reset();
            mPlayer.release();
        }

    }

    public void setNewsDetailNewFragment(NewsDetailNewFragment newsDetailNewFragment) {
        this.newsDetailNewFragment = newsDetailNewFragment;
    }

    public void setNewsListBean(NewsListBean newsListBean) {
        this.newsListBean = newsListBean;
    }
    public void setNewsDetaiBean(NewsDetailBean newsDetailBean) {
        this.newsDetailBean = newsDetailBean;
    }

    private NewsListBean newsListBean;

    public void setEventListener(OnEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * Receiver for page actions. Every call site in the prompt handler and in the URL handler
     * checks it for null first, and onDestroy clears it.
     */
    private OnEventListener mEventListener;

    /**
     * Type of the message being handled. onResume sets it back to video while a surface is
     * attached.
     */
    private String mActionType;

    public boolean isCanPlay() {
        return canPlay;
    }

    /**
     * Page actions passed to the host: load done, link taps, share, comment reply, comment like,
     * all comments, image taps and recommendation taps.
     */
    public interface OnEventListener {
        void onLoadFinishEvent();

        void onClickUrl(String url);

        void onClickShare(String newsId, int shareType);

        void onClickReplyComment(String commentId, String replyName, String replyID);

        void onClickLikeComment(String commentId, String replyID, String type);

        void onClickAllComment(String newsId);

        void onClickImage(int position);

        void onClickRecommend(String newsId, String traceId, String position);

    }

    /**
     * Builds every native piece once: a transparent video parent, a black thumbnail parent, the
     * texture surface, the pay and cover layouts, both controllers with their shared listeners,
     * and the audio controller. It then configures the WebView settings and installs the clients.
     * addJavaScript must still be called to expose the bridge to the page.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LogUtil.d("初始化 CustomWebView");
        mVideoParent = new RelativeLayout(context);
        // Transparent, so the page shows around a video that does not fill the slot. The placement
        // paths switch it to black for slots taller than wide.
        mVideoParent.setBackgroundColor(0);
        mThumbVideoParent = new RelativeLayout(context);
        mThumbVideoParent.setBackgroundColor(Color.BLACK);
        mVideoView = new TextureView(context);
        // Pay and cover layouts are inflated without a parent and attached on demand by the
        // placement paths.
        fuFeiRoot=LayoutInflater.from(context).inflate(R.layout.common_item_fufei,null);
        fengmianRoot=LayoutInflater.from(context).inflate(R.layout.common_item_fengmian,null);
        ((CustomIjkPlayer)mPlayer).setFrom("detail");
        ((CustomIjkPlayer)mPlayer).setOnPreparedChangeListener(new MediaController.OnPlayClickListener() {
            @Override
            public void onClickPlay(boolean isplay) {
                // Runs when the player reports it is prepared. If comments are queued, it syncs
                // both comment views to the player, pauses them if playback has not begun, re-adds
                // the queue after 500 ms, and in every case tells the page with a canPlay event.
                JsonObject jsonObjectin = new JsonObject();
                jsonObjectin.addProperty("type", "canPlay");
                JsonObject jsonObjectout = new JsonObject();
                jsonObjectout.addProperty("detail", jsonObjectin.toString());
                // Produces a JS object literal such as {detail:{"type":"canPlay"}} for the
                // CustomEvent init argument, so page listeners read event.detail.type.
                String callback = "{detail:" + jsonObjectin.toString() + "}";
                LogUtil.d("准备完成 = "+callback);

                // Syncing and replaying happen only when there is something queued.
                if (danmulist != null && danmulist.size() > 0) {
                    if(mPlayer!=null&&mPlayer.isPrepared()){
                        danmakuView.seekTo(mPlayer.getCurrentPosition());
                    }

                    if(mItemMediaController!=null){
                        mItemMediaController.showDanMuButton(nowDanmuShow);
                    }

                    // Prepared but not yet playing means the comment views are paused, so they do
                    // not run ahead of the picture.
                    if(mPlayer.isPrepared()&&!mPlayer.isPlaying()) {
                        if (danmakufullView != null) {
                            danmakufullView.pause();
                        }
                        if (danmakuView != null) {
                            danmakuView.pause();
                        }
                    }

                    // Live streams, state 1, keep the comment clock as it is; recorded videos seek
                    // both views to the player position.
                    if(liveState!=1) {
                        if (danmakuView != null) {
                            LogUtil.d(" 弹幕时间seek到  = "+mPlayer.getCurrentPosition());
                            danmakuView.seekTo(mPlayer.getCurrentPosition());
                        }
                        if (danmakufullView != null) {
                            danmakufullView.seekTo(mPlayer.getCurrentPosition());
                        }
                    }
                    // Re-adding runs on a Timer thread half a second later and goes to the view
                    // that fullScreen names at that moment.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            for(int i=0;i<danmulist.size();i++){
                                addDanmu(danmulist.get(i).getContent(),fullScreen,danmulist.get(i).getProgress());
                            }
                        }
                    }, 500);
                }
                evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                        "'pushVideoPlayerEvt'," + callback + "))", null);
            }
        });



        ((CustomIjkPlayer) mPlayer).getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogUtil.d("播放完毕 detail");
                // Playback ended. The item controller shows the paused state and its controls and
                // drops the keep-screen-on flag; the page gets an ended event, and prepared
                // comment views pause. The statistics call below runs even when there is no
                // controller.
                if (mItemMediaController != null) {
                    mItemMediaController.showPause();
                    mItemMediaController.showController();
                    mItemMediaController.keepScreenOn(false);
                    JsonObject jsonObjectin = new JsonObject();
                    jsonObjectin.addProperty("type","ended");
                    JsonObject jsonObjectout=new JsonObject();
                    jsonObjectout.addProperty("detail",jsonObjectin.toString());
                    String callback="{detail:"+jsonObjectin.toString()+"}";
                    evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                            "'pushVideoPlayerEvt'," + callback + "))", null);
                    if(mItemMediaController instanceof ItemMediaController) {
                        mItemMediaController.onCompletion();
                    }
                    if (danmakuView != null&&danmakuView.isPrepared()) {
                        danmakuView.pause();
                    }
                    if (danmakufullView != null&&danmakufullView.isPrepared()) {
                        danmakufullView.pause();
                    }
                    LogUtil.d("播放完毕");
                }

                // Reports the completion with the play flag false.
                SmcicUtil.videoPlay(content_preseat, content_id+"",content_title, content_time, like_count, date,false,true);

            }
        });

        // Landscape host window; back press returns to item mode.
        mFullView = new FullScreenView(context);
        mFullView.setBackgroundColor(Color.BLACK);
        mFullView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });

        // Item controller built on its own inflated layout. The play, progress, full-screen, close
        // and choice-button listeners are fields defined further down.
        mItemControllerRoot = LayoutInflater.from(context).inflate(R.layout.common_item_video_controller, null);
        mItemMediaController = new ItemMediaController(mItemControllerRoot);
        mItemMediaController.setFrom("detail");
        mItemMediaController.setOnPlayClickListener(playClickListener);
        mItemMediaController.setOnProgressChangeListener(progressChangeListener);
        mItemMediaController.setOnFullClickListener(clickFullListener);
        mItemMediaController.setOnCloseClickListener(closeClickListener);
        mItemMediaController.setonButtonClickListener(buttonClickListener);
        // Stores the choice in nowDanmuShow so that later prepared callbacks honour it, then shows
        // or hides the comment view.
        mItemMediaController.setOnDanMuChangeListener(new MediaController.OnDanMuChangeListener() {
            @Override
            public void onChange(boolean show) {
                nowDanmuShow=show;
                if (danmakuView!=null) {
                    if(show) {
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }

                if (danmakufullView!=null) {
                    if(show) {
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }
            }
        });

        // The controller gets the player directly, so its own buttons act on the same instance
        // that the bridge and the listeners use.
        mItemMediaController.setplayer(mPlayer);


        // Item comment view from the item controller layout. showItemVideo looks it up again
        // before every init.
        danmakuView = mItemControllerRoot.findViewById(R.id.danmu_view);
        // Starting map values. Every init method overwrites key 1 and writes its own overlap keys.
        maxLines.put(1, 3);
        overlay.put(1, true);
        overlay.put(4, true);


        // Full-screen controller with the same play, progress and toggle listeners as the item
        // controller.
        mFullControllerRoot = LayoutInflater.from(context).inflate(R.layout.common_full_screen_video_controller, null);
        mFullScreenMediaController = new FullScreenMediaController(mFullControllerRoot);
        mFullScreenMediaController.setOnPlayClickListener(playClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(progressChangeListener);
        mFullScreenMediaController.setOnFullClickListener(clickFullListener);
        mFullScreenMediaController.setOnDanMuChangeListener(new MediaController.OnDanMuChangeListener() {
            @Override
            public void onChange(boolean show) {
                nowDanmuShow=show;
                if (danmakuView!=null) {
                    if(show) {
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }

                if (danmakufullView!=null) {
                    if(show) {
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }
            }
        });
        // A second visibility listener for the same controller; this one shows or hides each
        // existing comment view on its own.
        mFullScreenMediaController.setOnDanMuChangeListener(new MediaController.OnDanMuChangeListener() {
            @Override
            public void onChange(boolean show) {
                nowDanmuShow=show;
                if (danmakuView!=null) {
                    if(show) {
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }

                if (danmakufullView!=null) {
                    if(show) {
                        danmakufullView.show();
                    }else {
                        danmakufullView.hide();
                    }
                }
            }
        });
        // Sharing is switched off in full screen.
        mFullScreenMediaController.setShare(false);

        mFullScreenMediaController.setplayer(mPlayer);

        //全屏弹幕播放组件
        danmakufullView=  mFullControllerRoot.findViewById(R.id.danmu_view);


        mAudioMediaController = new AudioMediaController();

        // WebView settings applied once here; setTextSize at the end may override the default font
        // size.
        WebSettings mWebSettings = getSettings();
        // Releases before KitKat get a hardware layer and high render priority.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setLayerType(LAYER_TYPE_HARDWARE, null);//硬件加速
            mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebSettings.setAllowFileAccess(true);
        // Appends an app marker to the browser's user agent; the same marker is placed in the
        // completion query.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + "qidianxinwen_android");
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Scripts and DOM storage must be on, because the whole video protocol runs through page
        // scripts.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // Zoom is supported, but the built-in controls are off; the layout narrows columns to the
        // screen width.
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setEnabled(true);
        setWebChromeClient(mChromeClient);
        setWebViewClient(mWebViewClient);
        // Reads the stored font preference once, at construction.
        setTextSize();
    }

    public CustomWebView(Context context) {
        this(context, null);
        this.mContext=context;
    }


    /**
     * Exposes JavaVideoScriptUtil to page scripts as window.videoNews. Its methods run on the
     * WebView's bridge thread, not the UI thread, which is why it posts UI work.
     */
    public void addJavaScript() {
        addJavascriptInterface(new JavaVideoScriptUtil(), "videoNews");
    }

    /**
     * Maps the stored font-size preference: the medium value gives 19 and the large value 21. Any
     * other value, including a missing one, keeps the WebView default.
     */
    private void setTextSize() {
        String text = PreferencesUtil.getStringPreferences(getContext(), "font-size");
        if (TextUtils.equals(text, "中")) {
            getSettings().setDefaultFontSize(19);
        } else if (TextUtils.equals(text, "大")) {
            getSettings().setDefaultFontSize(21);
        }
    }

    /**
     * Asks the page to run its test() function to start playback, but only when the current video
     * may play inline.
     */
    public void autoPlay() {
        LogUtil.d("auto play");
        if(canPlay) {
            loadUrl("javascript:test()");
        }
    }

    /**
     * Shows the volume control only when the player's isJing check holds.
     */
    public void showVolume() {
        if (mItemMediaController != null && mPlayer != null && ((CustomIjkPlayer) mPlayer).isJing()) {
            mItemMediaController.showVolume();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Stored for slot width and scroll visibility; nothing is repositioned here.
        mWidth = w;
        mHeight = h;
        LogUtil.d("height = " +h);
        LogUtil.d("height oh = " +oh);
    }

    public void setManager(WindowManager manager) {
        mManager = manager;
    }




    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * True when the visible band from scrollY to scrollY plus height overlaps the slot from
     * mVideoTop to mVideoBottom. Example: scrollY 500 and height 1500 give 500 to 2000. A slot
     * from 100 to 700 overlaps, while one ending at exactly 500 does not, because the comparison
     * treats touching edges as apart.
     */
    private boolean isVideoLocationInScreen() {
        int scrollTop = getScrollY();
        int scrollBottom = scrollTop + mHeight;
        return !(scrollTop >= mVideoBottom || scrollBottom <= mVideoTop);
    }

    /**
     * Must run before any video is placed. It creates the permission helper and reads the real
     * display size. The inline paths, the status bar changes and both mode switches read
     * mActivity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
        rxPermissions = new RxPermissions(mActivity);
        final DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        windowHeight = metrics.heightPixels;
        windowWidth = metrics.widthPixels;
    }

    /**
     * True while the landscape window is shown. Comment insertion uses it to pick the view.
     */
    boolean fullScreen = false;
    RxPermissions rxPermissions;

    /**
     * Shared by both controllers. isPlay is the state before the tap: true pauses and false
     * resumes. Either way the page gets a pause or play event, prepared comment views follow, and
     * statistics are recorded with the article's original flag, or 1 when no detail bean is set. A
     * player that is not prepared restarts from mCurrentPath instead.
     */
    MediaController.OnPlayClickListener playClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlay) {
            LogUtil.d("isplay =" + isPlay+"--"+mPlayer.isPrepared());

                // Prepared means a stream is loaded, so play and pause act directly; otherwise the
                // stream has to be loaded again.
                if (mPlayer.isPrepared()) {
                if (isPlay) {
                    mPlayer.pause();
                    JsonObject jsonObjectin = new JsonObject();
                    jsonObjectin.addProperty("type","pause");
                    JsonObject jsonObjectout=new JsonObject();
                    jsonObjectout.addProperty("detail",jsonObjectin.toString());
                    String callback="{detail:"+jsonObjectin.toString()+"}";
                    //{detail:{type:"pause"}}
                   evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                     "'pushVideoPlayerEvt',"+callback+"))",null);
                   if (danmakuView != null&&danmakuView.isPrepared()) {
                       danmakuView.pause();
                   }
                    if (danmakufullView != null&&danmakufullView.isPrepared()) {
                        danmakufullView.pause();
                    }
                   SmcicUtil.videoPlay(content_preseat, content_id+"",content_title, content_time, like_count, date,false,newsDetailBean == null ? 1 : newsDetailBean.getIsOriginal());//视频点击播放暂停
                } else {
                    mPlayer.play();
                    JsonObject jsonObjectin = new JsonObject();
                    jsonObjectin.addProperty("type","play");
                    JsonObject jsonObjectout=new JsonObject();
                    jsonObjectout.addProperty("detail",jsonObjectin.toString());
                    String callback="{detail:"+jsonObjectin.toString()+"}";

                    evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                            "'pushVideoPlayerEvt'," + callback + "))", null);
                    if (danmakuView != null&&danmakuView.isPrepared()) {
                        danmakuView.resume();
                    }

                    if (danmakufullView != null&&danmakufullView.isPrepared()) {
                        danmakufullView.resume();
                    }

                    SmcicUtil.videoPlay(content_preseat, content_id+"",content_title, content_time, like_count, date,true,newsDetailBean == null ? 1 : newsDetailBean.getIsOriginal());
                }
            } else {
                // Without a stored path, the tap does nothing.
                if(!TextUtils.isEmpty(mCurrentPath)) {
                    mPlayer.reset();
                    mPlayer.setPath(mCurrentPath);
                    SmcicUtil.videoPlay(content_preseat, content_id+"",content_title, content_time, like_count, date,true,newsDetailBean == null ? 1 : newsDetailBean.getIsOriginal());
                    JsonObject jsonObjectin = new JsonObject();
                    jsonObjectin.addProperty("type","play");
                    JsonObject jsonObjectout=new JsonObject();
                    jsonObjectout.addProperty("detail",jsonObjectin.toString());
                    evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                            "'pushVideoPlayerEvt',{detail:"+jsonObjectin.toString()+"}))",null);
                    // prepareAsync throws IllegalStateException when the player is in the wrong
                    // state. The reset returns it to idle, so the next tap can try again.
                    try {
                        mPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        mPlayer.reset();
                    }
                }
            }
        }
    };

    /**
     * Maps controller progress onto player time as progress × player duration / duration. Example:
     * progress 30 of 100 on a 200 000 ms video seeks to 60 000 ms. It acts only while playing, and
     * duration must be non-zero, since long division by zero throws.
     */
    MediaController.OnProgressChangeListener progressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long duration) {
            if (mPlayer.isPlaying()) {
                LogUtil.d("progress = "+progress);
                mPlayer.seek(progress * mPlayer.getDuration() / duration);
            }
        }
    };


    /**
     * isFull is the current mode. From full screen it sends isFull 0 to the page and returns to
     * item mode. From item mode, a video that can play inline goes full screen with isFull 1. A
     * portrait overlay video is closed instead: the status bar turns white, the overlay leaves
     * root, and the player stops.
     */
    MediaController.OnFullClickListener clickFullListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFull) {
            // Moving to item mode lets the item controller take its comment button state from
            // nowDanmuShow.
            if (isFull) {
                JsonObject jsonObjectin = new JsonObject();
                jsonObjectin.addProperty("type","fullscreenchange");
                jsonObjectin.addProperty("isFull","0");//1全屏  0半屏

                JsonObject jsonObjectout=new JsonObject();
                jsonObjectout.addProperty("detail",jsonObjectin.toString());
                String callback="{detail:"+jsonObjectin.toString()+"}";
                evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                        "'pushVideoPlayerEvt'," + callback + "))", null);
                showItemVideo();
                if (danmakufullView!=null) {
                    mItemMediaController.showDanMuButton(nowDanmuShow);
                }
            } else {
                if (canPlay) {
                    JsonObject jsonObjectin = new JsonObject();
                    jsonObjectin.addProperty("type", "fullscreenchange");
                    jsonObjectin.addProperty("isFull", "1");

                    JsonObject jsonObjectout=new JsonObject();
                    jsonObjectout.addProperty("detail",jsonObjectin.toString());
                    String callback="{detail:"+jsonObjectin.toString()+"}";
                    evaluateJavascript("window.dispatchEvent(new CustomEvent(" +
                            "'pushVideoPlayerEvt'," + callback + "))", null);

                    showFullScreenVideo();
                    if (danmakuView!=null) {
                        // The full-screen comment button starts from whether the item comment view
                        // is running.
                        mFullScreenMediaController.showDanMuButton(!danmakuView.isPaused());
                    }
                }else {
                    // Overlay close path: the status bar goes back to white after the transparent
                    // overlay.
                    StatusBarCompat.setStatusBarColor(mActivity,getResources().getColor(R.color.white));
                    ViewHelper.detachViewFromParent(mVideoParent,root);//从原始位置移除
                    if(mPlayer.isPrepared()) {
                        mPlayer.stop();
                        // Clearing NOW_PLAY makes the next video message for the same path count
                        // as a first play again.
                        Constants.NOW_PLAY="";
                    }
                }
            }
        }
    };

    /**
     * Removes the video parent from root and stops a prepared player; the isFull argument is
     * ignored.
     */
    MediaController.OnCloseClickListener closeClickListener = new MediaController.OnCloseClickListener() {
        @Override
        public void onChange(boolean isFull) {
            ViewHelper.detachViewFromParent(mVideoParent,root);
            if(mPlayer.isPrepared()) {
                mPlayer.stop();
            }
        }
    };


    /**
     * Handles choice buttons on the item controller. nowType full selects full screen, and
     * anything else item mode. Ids 1 to 4 restart the player on a fixed stream, hide the buttons
     * and set the button count to 4, 2, 3 and 1. go_back only sets the count to 3 and shows the
     * back button, and other ids show an invalid-click toast.
     */
    MediaController.OnButtonClickListener buttonClickListener = new MediaController.OnButtonClickListener() {
        @Override
        public void onClickButton(String id,String nowType) {
            if("full".equals(nowType)){
                showFullScreenVideo();
            }else {
                showItemVideo();
            }
            // Each numbered branch resets before setting the path, so the old stream stops before
            // the new one prepares.
            if("1".equals(id)){
                ToastUtil.showToast("点击了第一个按钮 开始播放..https://v.news.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                if(mPlayer!=null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://v.news.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(4);
            }else if("2".equals(id)){
                ToastUtil.showToast("点击了第一个按钮 开始播放..https://www.news.example/static/interactiveVideo/第二幕入学选择（家门口学校 择校大战）.mp4");

                if(mPlayer!=null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://v.news.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(2);
            }else if("3".equals(id)){
                ToastUtil.showToast("点击了第一个按钮 开始播放..https://www.news.example/static/interactiveVideo/第四幕 择校折腾 （返回家门口的学校按钮）.mp4");

                if(mPlayer!=null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://v.news.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(3);
            }else if("4".equals(id)){
                ToastUtil.showToast("点击了第一个按钮 开始播放..https://v.news.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                if(mPlayer!=null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://v.news.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(1);
            }else if("go_back".equals(id)){
                ToastUtil.showToast("返回上一个播放 开始播放..https://v.news.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                mItemMediaController.setButtonNum(3);
                mItemMediaController.showButtonBack();
            }else {
                ToastUtil.showToast("无效的点击事件");
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && mEventListener != null) {
                mEventListener.onClickUrl(url);
            }
            // A URL that passes the emptiness check above must not be null here, since startsWith
            // is called on it.
            if (url.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            LogUtil.d("跳转第三方应用");
            // When the installed-app check accepts the URL, it opens with ACTION_VIEW and the
            // current activity finishes. Otherwise a toast names what to install, chosen by the
            // scheme prefix.
            if (MyAppUtils.isDouyinInstalled(getContext(), url)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
                mActivity.finish();
            } else if (url.startsWith("upwallet://")) {
                ToastUtil.showToast("请安装云闪付APP后重试");
            } else if (!url.startsWith("alipays://") && !url.startsWith("alipay://")) {
                ToastUtil.showToast("请安装应用后重试");
            } else {
                ToastUtil.showToast("请安装支付宝APP后重试");
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            if (isPicUrl(url.getLastPathSegment())) {
                try {
                    return loadBitmap(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any last path segment containing SourceHanSerifCN is served from the bundled asset,
            // whatever file of that family the page names. If the asset fails to open, the
            // response stays null and the network copy is used.
            String lastPathSegment = request.getUrl().getLastPathSegment();
            LogUtil.d("完毕1 =" + lastPathSegment);
            WebResourceResponse response = null;
            // 页面字体从本地资源加载
            if (lastPathSegment != null && lastPathSegment.contains("SourceHanSerifCN")) {
                LogUtil.d("完毕1 in");
                try {
                    response = new WebResourceResponse("application/x-font-ttf", "UTF8",
                            getContext().getAssets().open("fonts/SourceHanSerifCN-Medium-6.otf"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        // Fetches the image, falling back to the bundled placeholder when the fetch fails with
        // ExecutionException, and returns it as a PNG stream. The stream is in memory, so the
        // encoded bytes exist twice while it is built.
        private WebResourceResponse loadBitmap(final Uri uri) throws ExecutionException, InterruptedException {
            LogUtil.d("uri = " + uri);
            bitmap = null;
            try {
                // The placeholder resource id is passed in every fetch as the loading image.
                bitmap = MyGlideUtils.getBitMap(getContext(), uri, R.mipmap.bg_preloadbig, Integer.MIN_VALUE, Integer.MIN_VALUE);
            } catch (ExecutionException e) {
                // Only execution failures switch to the asset copy; an interrupt keeps the null
                // set above.
                bitmap = MyGlideUtils.getBitMap(getContext(), "file:///android_asset/image/bg_preloadbig.png",
                        R.mipmap.bg_preloadbig, Integer.MIN_VALUE, Integer.MIN_VALUE);
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Quality 100 is ignored by PNG encoding, which is lossless.
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setColorFilter(Color.parseColor("#30000000"), PorterDuff.Mode.SRC_ATOP);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The close above does not affect this stream, which copied its bytes from the array.
            return new WebResourceResponse("image/png", "UTF-8", inputStream);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("页面高度 = " + view.getMeasuredHeight());
        }

        private boolean isPicUrl(String lastPathSegment) {
            return false;
        }
    };

    private WebChromeClient mChromeClient = new WebChromeClient() {
        // Busy flag for onJsPrompt; it is false while a message is being handled.
        private boolean mIsFinish = true;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 percent it counts the load, builds a query, logs it on the second load and
            // marks isFinish. Progress can report 100 more than once per page, and each report
            // counts.
            if (newProgress >= 100) {
                LogUtil.d("加载完毕");
                UserBean currentUser = ProjectApplication.getCurrentUser();
                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("userAgent", "qidianxinwen_android");
                builder.appendQueryParameter("version", ProjectApplication.getVersion());
                // Incremented before the query is built, so the first completion carries number 1.
                number++;
                // A logged-in user adds profile fields; both branches carry the device ids and the
                // count.
                if (currentUser != null) {
                    builder.appendQueryParameter("loginState", "1");
                    builder.appendQueryParameter("email", currentUser.getEmail());
                    builder.appendQueryParameter("userIcon", currentUser.getFacePicurl());
                    builder.appendQueryParameter("userId", "" + currentUser.getUserId());
                    builder.appendQueryParameter("phoneNum", currentUser.getPhoneNum());
                    builder.appendQueryParameter("nickName", currentUser.getNickName());
                    builder.appendQueryParameter("sex", String.valueOf(currentUser.getSex()));
                    builder.appendQueryParameter("userName", currentUser.getUserName());
                    builder.appendQueryParameter("uid", currentUser.getUid());
                    builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
                    builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
                    builder.appendQueryParameter("number", "" + number);
                } else {
                    builder.appendQueryParameter("loginState", "0");
                    builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
                    builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
                    builder.appendQueryParameter("number", "" + number);
                }
                Uri uri = builder.build();
                // The query is logged only on the second completion.
                if (number == 2) {
                    LogUtil.d("onPageFinished 加载pushnative方法 传入数据 " + uri.toString());
                }
                isFinish = true;
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Confirming first ends the page's prompt call, even when the message is dropped
            // below.
            result.confirm();
            // 上一条消息处理完之前忽略新的消息
            if (!mIsFinish) {
                return true;
            }
            // Later prompts that arrive before this one finishes are confirmed and ignored.
            mIsFinish = false;
            LogUtil.d("msg=" + message);
            try {
                // Html.fromHtml decodes entities such as &quot; that the page may have escaped,
                // before the JSON parse.
                JSONObject object = new JSONObject(Html.fromHtml(message).toString());
                mActionType = object.optString("type");
                // source: y and height arrive in dp. Both are converted to pixels, y is kept in
                // top, and both go to the fragment, which must have been set.
                if (TextUtils.equals(mActionType, "source")) {
                    int y = object.optInt("y");
                    int height = object.optInt("height");
                    top = DensityUtil.dip2px((float) y);
                    int myHeight = DensityUtil.dip2px(height);
                    int sourceHeight = DensityUtil.dip2px((float) y);
                    LogUtil.d("myheight = " + myHeight);
                    LogUtil.d("sourceHeight = " + sourceHeight);
                    newsDetailNewFragment.setSourceHeight(sourceHeight);
                    newsDetailNewFragment.setWebViewHeight(myHeight);
                }
                // read needs the fragment as well.
                if (TextUtils.equals(mActionType, "read")) {
                    newsDetailNewFragment.readNews();
                }
                // The whole message is parsed as a news item and opened. Show type 11 also opens
                // the topic list for the item's more-news class id.
                if (TextUtils.equals(mActionType, "aLink")) {
                    String json = object.toString();
                    LogUtil.d(json);
                    NewsListBean bean = (NewsListBean) new Gson().fromJson(json, NewsListBean.NOR_TYPE);
                    NewsListUtil.JumpWithSearchOrHome(getContext(), bean, "", "");
                    // For type 11 both the generic jump above and this topic screen are started.
                    if (bean.getShowType() == 11) {
                        JumpEvent event = new JumpEvent();
                        event.id = bean.getmMoreNewsClassId();
                        event.name = bean.getTitle();
                        Intent intent = new Intent();
                        intent.setClass(getContext(), TopicNewsListActivity.class);
                        intent.putExtra("topicid", "" + event.id);
                        intent.putExtra("topicname", event.name);
                        intent.putExtra("fromMain", "1");
                        IntentUtil.startIntent(getContext(), intent);
                    }
                }
                // auto_video starts inline playback only when the path equals Constants.NOW and
                // isPlay holds. Otherwise only the controller url and NOW_PLAY change. Radio
                // playback and its notification are paused before the slot is placed.
                if (TextUtils.equals(mActionType, "auto_video")) {
                    String path = (String) object.opt("path");
                    Constants.NOW_PLAY = path;
                    mItemMediaController.setUrl(path);
                    LogUtil.d("msg1 =" + path + "----" + Constants.NOW);
                    if (TextUtils.equals(path, Constants.NOW) && isPlay) {
                        if (ProjectApplication.getRadioPlayer() != null) {
                            if (ProjectApplication.getInstance().getAudioNotification() != null) {
                                ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                            }
                            if (ProjectApplication.getRadioPlayer().isPlaying()) {
                                ProjectApplication.getRadioPlayer().pause();
                            }
                        }
                        // The path is marked as started before the slot is laid out.
                        urlMap.put(path, "on");
                        int x = object.optInt("x");
                        int y = object.optInt("y");
                        mVideoLeft = DensityUtil.dip2px(x);
                        mVideoTop = DensityUtil.dip2px(y);
                        // The slot assumes equal page margins on both sides. With mWidth 1080 and
                        // x 15 dp at density 3, which is 45 px, the width is 1080 − 90 + 2 = 992
                        // px. The height adds 2 dp before converting.
                        mVideoWidth = mWidth - mVideoLeft * 2 + 2;
                        mVideoHeight = DensityUtil.dip2px(object.optInt("height") + 2);
                        mVideoBottom = mVideoTop + mVideoHeight;
                        LogUtil.d("width = " + mVideoWidth + "--height =" + mVideoHeight);
                        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                        // Detaching first lets the parent be added again with new params. If it is
                        // still attached after that, only the thumbnail layout is removed.
                        ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                        if (mVideoParent.getParent() == null) {
                            ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                        } else {
                            ViewHelper.detachViewFromParent(mThumbVideoParent);
                        }
                        if (mVideoParent != null && mVideoParent.getParent() != null) {
                            mVideoParent.setLayoutParams(params);
                            mVideoParent.setVisibility(View.VISIBLE);
                        }
                        // Surface first and controls second, so the controls draw over the video.
                        ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);
                        ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                        // Reset before rebinding, so the previous stream stops before the new path
                        // is set.
                        mPlayer.reset();
                        mPlayer.setController(mItemMediaController);
                        mItemMediaController.hideClose();
                        mPlayer.setTexture(mVideoView);
                        mCurrentPath = path;
                        mPlayer.setPath(path);
                        try {
                            mPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            mPlayer.reset();
                        }
                    }
                }
                // video: a video whose width is at least its height plays inline at the reported
                // position. A taller one covers the window over root, with a close button. A
                // repeat of the path already in NOW_PLAY only updates the controller url, so a
                // second message for the same video does not restart it.
                if (TextUtils.equals(mActionType, "video")) {
                    String path = (String) object.opt("path");
                    LogUtil.d("msg1 =" + path + "----" + Constants.NOW);
                    // Both sides pass through the same dp scale, so only height > width decides.
                    // Example: 200 high by 360 wide plays inline.
                    if (DensityUtil.dip2px(object.optInt("height")) > DensityUtil.dip2px(object.optInt("width"))) {
                        canPlay = false;
                    } else {
                        canPlay = true;
                    }
                    if (isPlay) {
                        if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getRadioPlayer().isPlaying()) {
                            ProjectApplication.getRadioPlayer().pause();
                        }
                        // Compared before NOW_PLAY is overwritten on the next lines.
                        boolean isFirstPlay = !path.equals(Constants.NOW_PLAY);
                        mItemMediaController.setUrl(path);
                        Constants.NOW_PLAY = path;
                        if (isFirstPlay) {
                            LogUtil.d("can play = " + canPlay);
                            if (canPlay) {
                                if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                    ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                }
                                int x = object.optInt("x");
                                int y = object.optInt("y");
                                mVideoLeft = DensityUtil.dip2px(x);
                                mVideoTop = DensityUtil.dip2px(y);
                                // Inline slot padded by 3 px here, against 2 in auto_video; the
                                // height is converted first and then padded.
                                mVideoWidth = mWidth - mVideoLeft * 2 + 3;
                                mVideoHeight = DensityUtil.dip2px(object.optInt("height")) + 3;
                                mVideoBottom = mVideoTop + mVideoHeight;
                                // A slot taller than wide gets a black background behind the
                                // letterbox, otherwise a transparent one.
                                if (mVideoHeight > mVideoWidth) {
                                    mVideoParent.setBackgroundColor(Color.BLACK);
                                } else {
                                    mVideoParent.setBackgroundColor(0);
                                }
                                LogUtil.d("width = " + mVideoWidth + "--height =" + mVideoHeight);
                                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                if (mVideoParent.getParent() == null) {
                                    ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                } else {
                                    ViewHelper.detachViewFromParent(mThumbVideoParent);
                                }
                                if (mVideoParent != null && mVideoParent.getParent() != null) {
                                    mVideoParent.setLayoutParams(params);
                                    mVideoParent.setVisibility(View.VISIBLE);
                                }
                                ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);
                                ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                mItemMediaController.hideClose();
                            } else {
                                if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                    ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                }
                                // Portrait overlay: the full window from the origin, with bottom
                                // 0, so the visibility check always treats it as off screen.
                                mVideoLeft = 0;
                                mVideoTop = 0;
                                mVideoWidth = windowWidth;
                                mVideoHeight = windowHeight;
                                mVideoBottom = 0;
                                LogUtil.d("play width = " + mVideoWidth + "--height =" + windowHeight);
                                if (mVideoHeight > mVideoWidth) {
                                    mVideoParent.setBackgroundColor(Color.BLACK);
                                } else {
                                    mVideoParent.setBackgroundColor(0);
                                }
                                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                if (mVideoParent.getParent() == null) {
                                    ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                } else {
                                    ViewHelper.detachViewFromParent(mThumbVideoParent);
                                }
                                if (mVideoParent != null && mVideoParent.getParent() != null) {
                                    mVideoParent.setLayoutParams(params);
                                    mVideoParent.setVisibility(View.VISIBLE);
                                }
                                StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.transparent)); //状态栏透明
                                ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);
                                ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                // The parent also goes into root, so root must be set and must be
                                // a ViewGroup.
                                ViewHelper.addViewToParent((ViewGroup) root, mVideoParent, params);
                                mItemMediaController.showClose();
                            }
                            ((CustomIjkPlayer) mPlayer).setFirstHeight(0f);
                            ((CustomIjkPlayer) mPlayer).setFirstWidth(0f);
                            ((CustomIjkPlayer) mPlayer).setSecondHeight(0f);
                            ((CustomIjkPlayer) mPlayer).setSecondWidth(0f);
                            ((CustomIjkPlayer) mPlayer).setmVideoHeight(0);
                            ((CustomIjkPlayer) mPlayer).setmVideoWidth(0);
                            ((CustomIjkPlayer) mPlayer).setFirst(true);
                            // The player's stored sizes and first flag are cleared just before the
                            // reset, so nothing from the previous stream is carried over.
                            mPlayer.reset();
                            mPlayer.setController(mItemMediaController);
                            mPlayer.setTexture(mVideoView);
                            mCurrentPath = path;
                            mPlayer.setPath(path);
                            try {
                                mPlayer.prepareAsync();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                mPlayer.reset();
                            }
                        }
                    } else {
                        // While isPlay is false, a toast reports loading instead.
                        ToastUtil.showToast("正在加载视频...");
                    }
                }
                // share: the page's id goes to the listener with share type 0.
                if (TextUtils.equals(mActionType, "share") && mEventListener != null) {
                    String newsId = object.optString("id");
                    mEventListener.onClickShare(newsId, 0);
                }
                // audio: every video layout is removed on the next frame and the parent is hidden
                // now; radio playback pauses. If the audio was marked playing, it is marked
                // stopped and the page button reset. Otherwise it is marked playing, the button
                // switched, and the path handed to the fragment to show the radio tip.
                if (TextUtils.equals(mActionType, "audio")) {
                    // Posted, so the detaching runs after this prompt returns.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ViewHelper.detachViewFromParent(mVideoParent);
                            ViewHelper.detachViewFromParent(mFullControllerRoot);
                            ViewHelper.detachViewFromParent(mVideoView);
                            ViewHelper.detachViewFromParent(mThumbVideoParent);
                        }
                    });
                    if (mVideoParent != null && mVideoParent.getParent() != null) {
                        mVideoParent.setVisibility(View.GONE);
                    }
                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getRadioPlayer().isPlaying()) {
                        ProjectApplication.getRadioPlayer().pause();
                    }
                    String path = (String) object.opt("path");
                    // A second audio message acts as a stop toggle, not a restart.
                    if (audioPlay) {
                        audioPlay = false;
                        mAudioMediaController.showPause();
                    } else {
                        audioPlay = true;
                        mAudioMediaController.showPlay();
                        NewsListBean bean = new NewsListBean();
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setUrl(path);
                        bean.setAudioUrl(mediaBean);
                        mAudioMediaController.setPath(path);
                        newsDetailNewFragment.radiourl = path;
                        newsDetailNewFragment.showRadioTips(bean);
                    }
                }
                // load: tells the listener, then applies night colours through page script when
                // the night skin is active.
                if (TextUtils.equals("load", mActionType)) {
                    if (mEventListener != null) {
                        mEventListener.onLoadFinishEvent();
                    }
                    // Compared against the night skin's file name, so other skins keep the page
                    // colours.
                    if (TextUtils.equals(SkinCompatManager.getInstance().getCurSkinName(), "skin_night.skin")) {
                        loadUrl("javascript:setNightBodyColor()");
                    }
                }
                // reply passes the host name before the host id, in the order the listener
                // expects.
                if (TextUtils.equals("reply", mActionType) && mEventListener != null) {
                    String commentId = object.optString("commentId");
                    String hostId = object.optString("hostId");
                    String host = object.optString("host");
                    mEventListener.onClickReplyComment(commentId, host, hostId);
                }
                // like: num goes into the listener's replyID slot, and the reply-name slot gets an
                // empty string.
                if (TextUtils.equals("like", mActionType) && mEventListener != null) {
                    String commentId = object.optString("commentId");
                    String num = object.optString("num");
                    mEventListener.onClickLikeComment(commentId, "", num);
                }
                if (TextUtils.equals("all-comment", mActionType) && mEventListener != null) {
                    String newsId = object.optString("newsId");
                    mEventListener.onClickAllComment(newsId);
                }
                // image: the tapped picture's rectangle is stored in pixels, then the listener
                // gets its position index.
                if (TextUtils.equals("image", mActionType) && mEventListener != null) {
                    int x = object.optInt("x");
                    int y = object.optInt("y");
                    picLeft = DensityUtil.dip2px(x);
                    // Measured from the visible top: y 300 dp at density 3 is 900 px, minus a
                    // scroll of 600, gives 300.
                    picTop = DensityUtil.dip2px(y) - getScrollY();
                    picWidth = mWidth - picLeft * 2;
                    picHeight = DensityUtil.dip2px(object.optInt("height"));
                    int position = object.optInt("position");
                    LogUtil.d(getScrollY() + "---webscroll");
                    LogUtil.d("x = " + x + "-- picTop =" + picTop + "--width = " + picWidth + "---height = " + picHeight);
                    mEventListener.onClickImage(position);
                }
                // recommend: id and traceId come from the nested json object, position from the
                // top level. A message without the nested object throws and is caught below.
                if (TextUtils.equals("recommend", mActionType) && mEventListener != null) {
                    JSONObject json = object.optJSONObject("json");
                    String newsId = json.optString("id");
                    String traceId = json.optString("traceId");
                    String position = object.optString("position");
                    mEventListener.onClickRecommend(newsId, traceId, position);
                }
            } catch (Exception e) {
                // Any failure inside a handler is only printed; earlier steps of that handler stay
                // applied.
                e.printStackTrace();
            }
            // Cleared on every path that passed the busy check, so the next prompt is accepted.
            mIsFinish = true;
            return true;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Posts the page's own full-screen element and its callback on EventBus for a
            // subscriber to display, then defers to the default handling.
            ShowVideoEvent event = new ShowVideoEvent();
            event.normalcustomViewCallback = callback;
            event.view = view;
            event.show = true;
            EventBus.getDefault().post(event);
            LogUtil.d("调用 onShowCustomView");
            super.onShowCustomView(view, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Keeps the callback and posts it on EventBus. Returning true promises that the
            // chooser will answer, so the subscriber must call onReceiveValue, with null on
            // cancel, or the page cannot open another chooser.
            mFilePathCallback = filePathCallback;
            OpenPicSelectEvent event = new OpenPicSelectEvent();
            event.setFilePathCallback(filePathCallback);
            LogUtil.d("发送选择器打开事件");
            EventBus.getDefault().post(event);
            return true;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Tells the subscriber to remove the custom view after the default handling.
            ShowVideoEvent event = new ShowVideoEvent();
            event.show = false;
            EventBus.getDefault().post(event);
        }
    };

    /**
     * 注入到js 的对象 处理页面中的视频
     */
    class JavaVideoScriptUtil {
        /**
         * Single entry for page commands. json holds a type and a data field whose value is itself
         * a JSON string. UI work goes through runOnUiThread and runs after this returns, so the
         * return value matters only for getNowPlayTime, answered at once with the stream's play
         * time. Every other type returns "0", and so does a message without data, whose
         * JSONException is caught.
         */
        @JavascriptInterface
        public String getVideoPlayerEvt(String json) {

            // Default answer for every type except getNowPlayTime.
            String nowTime = "0";
            try {
                JSONObject object=new JSONObject(Html.fromHtml(json).toString());
                String type = object.optString("type");
                // getString throws when data is missing, which skips the whole dispatch.
                String dataStr = object.getString("data");
                LogUtil.d("json = "+json+"---"+type);
                JSONObject dataObj=new JSONObject(dataStr);

                // mActivity must be set. Bridge calls arrive off the UI thread, so every view and
                // player change goes through here.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (type){
                            // init is ignored in landscape. The data is another message with its
                            // own type, and only video is handled. It records the live stamp, live
                            // state, pay flag and preview seconds, prepares an empty comment view,
                            // then either shows a cover whose tap starts playback, when autoPlay
                            // is 0, or starts at once.
                            case "init":
                                LogUtil.d("js调用initvideo ===="+dataStr+"----"+ViewHelper.isLandScape(mActivity));
                                // The landscape check runs on the UI thread, before the second
                                // post.
                                if(!ViewHelper.isLandScape(mActivity)) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            JSONObject object=dataObj;
                                            mActionType = object.optString("type");
                                            if(TextUtils.equals(mActionType,"video")){
                                                String path = (String) object.opt("path");
                                                // liveTimeStamp and liveState must arrive as numeric
                                                // strings; a JSON number fails the String cast, and
                                                // a missing value fails the parse.
                                                livetime=Long.parseLong(((String) object.opt("liveTimeStamp")));
                                                liveState=Integer.parseInt((String)object.opt("liveState"));
                                                // hasPay is static, so this value carries over to
                                                // every instance until changed.
                                                hasPay=object.optInt("hasPay");
                                                tryseeTime=object.optInt("tryseeTime");
                                                // Builds a new comment context and parser before
                                                // anything plays, so later addDanmu calls have a
                                                // factory.
                                                initDanMu(new ArrayList<>(),danmakuView);
                                                LogUtil.d("msg1 = 开播时间 ="+livetime+path+"----"+Constants.NOW+"---"+isPlay+"----是否直播 "+liveState);

                                                // Aspect decides canPlay exactly as in the prompt
                                                // video handler.
                                                if(DensityUtil.dip2px(object.optInt("height"))>DensityUtil.dip2px(object.optInt("width"))){
                                                    canPlay=false;
                                                }else {
                                                    canPlay=true;
                                                }

                                                // Cover path: the slot is placed now with only the
                                                // cover inside; the surface, controls and player are
                                                // attached when the cover is tapped.
                                                if(object.optInt("autoPlay")==0){
                                                    String picUrl=object.optString("picUrl");
                                                    int x = object.optInt("x");
                                                    int y = object.optInt("y");
                                                    mVideoLeft = DensityUtil.dip2px(x);
                                                    mVideoTop = DensityUtil.dip2px(y);
                                                    mVideoWidth = mWidth - mVideoLeft * 2 + 3;
                                                    mVideoHeight = DensityUtil.dip2px(object.optInt("height")) + 3;
                                                    mVideoBottom = mVideoTop + mVideoHeight;

                                                    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                                    ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                                    if (mVideoParent.getParent()==null) {
                                                        ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                                    }else {
                                                        ViewHelper.detachViewFromParent(mThumbVideoParent);
                                                    }

                                                    if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                                        mVideoParent.setLayoutParams(params);
                                                        mVideoParent.setVisibility(View.VISIBLE);
                                                    }
                                                    // The cover fills the slot until it is tapped.
                                                    ViewHelper.addViewToParent(mVideoParent, fengmianRoot, rl_params);//添加到新视图

                                                    //视频封面view 总体view 点击后会隐藏 然后开始播放
                                                    //加载封面view一直存在 点击才会消失
                                                    ImageView fengmian = fengmianRoot.findViewById(R.id.iv_fengmian);
                                                    // Center-cropped into the slot, whatever the
                                                    // picture's own aspect.
                                                    MyGlideUtils.loadIvCenterCrop(mActivity, picUrl, fengmian);
                                                    fengmian.setOnClickListener(new OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Tapping removes the cover first, then runs the
                                                            // same start as the autoPlay branch.
                                                            ViewHelper.detachViewFromParent(fengmianRoot);//首先从原始位置移除
                                                            if (isPlay) {

                                                                if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getRadioPlayer().isPlaying()) {
                                                                    ProjectApplication.getRadioPlayer().pause();
                                                                }
                                                                // Unlike the prompt video handler, this path
                                                                // restarts playback even when the path equals
                                                                // NOW_PLAY.
                                                                boolean isFirstPlay = !path.equals(Constants.NOW_PLAY);
                                                                mItemMediaController.setUrl(path);
                                                                Constants.NOW_PLAY = path;
                                                                LogUtil.d("msg1 myplay =" + path + "----" + Constants.NOW + "---" + isFirstPlay);
                                                                LogUtil.d("can play = " + canPlay);
                                                                if (canPlay) {
                                                                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                                                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                                                    }
                                                                    int x = object.optInt("x");
                                                                    int y = object.optInt("y");
                                                                    mVideoLeft = DensityUtil.dip2px(x);
                                                                    mVideoTop = DensityUtil.dip2px(y);
                                                                    mVideoWidth = mWidth - mVideoLeft * 2 + 3;
                                                                    mVideoHeight = DensityUtil.dip2px(object.optInt("height")) + 3;
                                                                    mVideoBottom = mVideoTop + mVideoHeight;
                                                                    if (mVideoHeight > mVideoWidth) {
                                                                        mVideoParent.setBackgroundColor(Color.BLACK);
                                                                    } else {
                                                                        mVideoParent.setBackgroundColor(0);
                                                                    }
                                                                    LogUtil.d("width = " + mVideoWidth + "--height =" + mVideoHeight);
                                                                    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                                                    ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                                                    if (mVideoParent.getParent()==null) {
                                                                        ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                                                    }else {
                                                                        ViewHelper.detachViewFromParent(mThumbVideoParent);
                                                                    }
                                                                    if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                                                        mVideoParent.setLayoutParams(params);
                                                                        mVideoParent.setVisibility(View.VISIBLE);
                                                                    }
                                                                    ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);//添加到新视图
                                                                    ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);

                                                                    //收费组件加载
                                                                    if (hasPay==0) {
                                                                        // Pay panel over the video. Tapping the inline area
                                                                        // pauses and asks the page to create an order; the
                                                                        // full-screen area only asks.
                                                                        ViewHelper.addViewToParent(mVideoParent,fuFeiRoot,rl_params);
                                                                        RelativeLayout rl_fufei= (RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
                                                                        RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
                                                                        rl_fufei.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                mPlayer.pause();
                                                                                loadUrl("javascript:creatProductPrderEvt()");
                                                                            }
                                                                        });
                                                                        rl_full_fufei.setOnClickListener(new OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                loadUrl("javascript:creatProductPrderEvt()");
                                                                            }
                                                                        });
                                                                        // The controller gets the panel so it can handle it
                                                                        // when the preview time runs out.
                                                                        mItemMediaController.setfufei(fuFeiRoot);
                                                                        TextView tv_title=(TextView) fuFeiRoot.findViewById(R.id.tv_title);
                                                                        // Above 60 seconds the text shows whole minutes by
                                                                        // integer division: 150 s shows 2 minutes, while
                                                                        // exactly 60 shows 60 seconds.
                                                                        if(tryseeTime>60){
                                                                            tv_title.setText("可试看"+tryseeTime/60+"分钟，查看完整直播请");
                                                                        }else {
                                                                            tv_title.setText("可试看"+tryseeTime+"秒，查看完整直播请");
                                                                        }
                                                                        // Live streams get the preview time still left: an
                                                                        // allowance of 300 s with a play time of "120000" ms
                                                                        // gives 300 − 120 = 180. getPlayTime must return a
                                                                        // numeric string here.
                                                                        if(liveState==1){
                                                                            String nowtimestr= NewsListUtil.getPlayTime(path);
                                                                            int nowtime=Integer.parseInt(nowtimestr)/1000;
                                                                            int remain=tryseeTime-nowtime;
                                                                            mItemMediaController.setFufeiTime(remain);
                                                                        }else {
                                                                            mItemMediaController.setFufeiTime(tryseeTime);
                                                                        }
                                                                    }else {
                                                                        if(fuFeiRoot!=null) {
                                                                            //不需要付费
                                                                            ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                        }
                                                                        // No payment needed, so the controller's pay time is
                                                                        // 0.
                                                                        mItemMediaController.setFufeiTime(0);
                                                                    }
                                                                    mItemMediaController.setLiveState(liveState);
                                                                    mItemMediaController.hideClose();
                                                                } else {
                                                                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                                                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                                                    }
                                                                    int x = object.optInt("x");
                                                                    int y = object.optInt("y");
                                                                    // Overlay mode ignores the page position; the slot
                                                                    // is the whole window.
                                                                    mVideoLeft = 0;
                                                                    mVideoTop = 0;
                                                                    mVideoWidth = windowWidth;
                                                                    mVideoHeight = windowHeight;
                                                                    mVideoBottom = 0;
                                                                    LogUtil.d("play width = " + mVideoWidth + "--height =" + windowHeight);
                                                                    if (mVideoHeight > mVideoWidth) {
                                                                        mVideoParent.setBackgroundColor(Color.BLACK);
                                                                    } else {
                                                                        mVideoParent.setBackgroundColor(0);
                                                                    }
                                                                    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                                                    ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                                                    if (mVideoParent.getParent()==null) {
                                                                        ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                                                    }else {
                                                                        ViewHelper.detachViewFromParent(mThumbVideoParent);
                                                                    }
                                                                    if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                                                        mVideoParent.setLayoutParams(params);
                                                                        mVideoParent.setVisibility(View.VISIBLE);
                                                                    }
                                                                    // Surface, then pay panel, then controls, so the
                                                                    // controls stay on top.
                                                                    ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);

                                                                    //全屏时判断是否需要收费组件加载
                                                                    if (hasPay==0) {
                                                                        // The panel needs its click handlers, which are
                                                                        // attached further down.
                                                                        ViewHelper.addViewToParent(mVideoParent,fuFeiRoot,rl_params);
                                                                    }else {
                                                                        if(fuFeiRoot!=null) {
                                                                            //不需要付费
                                                                            ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                        }
                                                                    }

                                                                    ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                                                    // The parent also goes into root, which must be a
                                                                    // ViewGroup.
                                                                    ViewHelper.addViewToParent((ViewGroup) root, mVideoParent, params);

                                                                    //半屏收费组件加载
                                                                    if (hasPay==0) {
                                                                        mItemMediaController.setfufei(fuFeiRoot);
                                                                        // In this branch the live test is an m3u8 path, not
                                                                        // liveState.
                                                                        if(path.contains(".m3u8")){
                                                                            String nowtimestr= NewsListUtil.getPlayTime(path);
                                                                            int nowtime=Integer.parseInt(nowtimestr)/1000;
                                                                            int remain=tryseeTime-nowtime;
                                                                            mItemMediaController.setFufeiTime(remain);
                                                                        }else {
                                                                            mItemMediaController.setFufeiTime(tryseeTime);
                                                                        }

                                                                        RelativeLayout rl_fufei= (RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
                                                                        RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
                                                                        rl_fufei.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                mPlayer.pause();
                                                                                loadUrl("javascript:creatProductPrderEvt()");
                                                                            }
                                                                        });
                                                                        rl_full_fufei.setOnClickListener(new OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                loadUrl("javascript:creatProductPrderEvt()");
                                                                            }
                                                                        });
                                                                    }else {
                                                                        if(fuFeiRoot!=null) {
                                                                            //不需要付费
                                                                            ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                            mItemMediaController.setFufeiTime(0);
                                                                        }
                                                                    }
                                                                    mItemMediaController.setLiveState(liveState);
                                                                    // Overlay mode shows the close button; the close
                                                                    // listener removes the parent from root.
                                                                    mItemMediaController.showClose();
                                                                }
                                                                ((CustomIjkPlayer) mPlayer).setFirstHeight(0f);
                                                                ((CustomIjkPlayer) mPlayer).setFirstWidth(0f);
                                                                ((CustomIjkPlayer) mPlayer).setSecondHeight(0f);
                                                                ((CustomIjkPlayer) mPlayer).setSecondWidth(0f);
                                                                ((CustomIjkPlayer) mPlayer).setmVideoHeight(0);
                                                                ((CustomIjkPlayer) mPlayer).setmVideoWidth(0);
                                                                ((CustomIjkPlayer) mPlayer).setFirst(true);
                                                                // Same restart sequence as every placement path:
                                                                // reset, controller, texture, path, then async
                                                                // prepare.
                                                                mPlayer.reset();
                                                                mPlayer.setController(mItemMediaController);
                                                                mPlayer.setTexture(mVideoView);
                                                                mCurrentPath = path;
                                                                mPlayer.setPath(path);
                                                                try {
                                                                    mPlayer.prepareAsync();
                                                                } catch (IllegalStateException e) {
                                                                    e.printStackTrace();
                                                                    mPlayer.reset();
                                                                }

                                                            } else {
                                                                ToastUtil.showToast("正在加载视频...");
                                                            }
                                                        }
                                                    });


                                                }else {
                                                    // autoPlay set: the same start as the cover tap, run
                                                    // at once.
                                                    if (isPlay) {

                                                        if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getRadioPlayer().isPlaying()) {
                                                            ProjectApplication.getRadioPlayer().pause();
                                                        }
                                                        boolean isFirstPlay = !path.equals(Constants.NOW_PLAY);
                                                        mItemMediaController.setUrl(path);
                                                        Constants.NOW_PLAY = path;
                                                        LogUtil.d("msg1 myplay =" + path + "----" + Constants.NOW + "---" + isFirstPlay);
                                                        LogUtil.d("can play = " + canPlay);
                                                        if (canPlay) {
                                                            if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                                                ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                                            }
                                                            int x = object.optInt("x");
                                                            int y = object.optInt("y");
                                                            mVideoLeft = DensityUtil.dip2px(x);
                                                            mVideoTop = DensityUtil.dip2px(y);
                                                            mVideoWidth = mWidth - mVideoLeft * 2 + 3;
                                                            mVideoHeight = DensityUtil.dip2px(object.optInt("height")) + 3;
                                                            mVideoBottom = mVideoTop + mVideoHeight;
                                                            if (mVideoHeight > mVideoWidth) {
                                                                mVideoParent.setBackgroundColor(Color.BLACK);
                                                            } else {
                                                                mVideoParent.setBackgroundColor(0);
                                                            }
                                                            LogUtil.d("width = " + mVideoWidth + "--height =" + mVideoHeight);
                                                            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                                            ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                                            if (mVideoParent.getParent()==null) {
                                                                ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                                            }else {
                                                                ViewHelper.detachViewFromParent(mThumbVideoParent);
                                                            }
                                                            if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                                                mVideoParent.setLayoutParams(params);
                                                                mVideoParent.setVisibility(View.VISIBLE);
                                                            }
                                                            ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);//添加到新视图
                                                            ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);

                                                            //收费组件加载
                                                            if (hasPay==0) {
                                                                // Surface, controls, then pay panel, so here the
                                                                // panel sits above the controls.
                                                                ViewHelper.addViewToParent(mVideoParent,fuFeiRoot,rl_params);
                                                                RelativeLayout rl_fufei=(RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
                                                                RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
                                                                rl_fufei.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        mPlayer.pause();
                                                                        loadUrl("javascript:creatProductPrderEvt()");
                                                                    }
                                                                });
                                                                rl_full_fufei.setOnClickListener(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        loadUrl("javascript:creatProductPrderEvt()");
                                                                    }
                                                                });
                                                                mItemMediaController.setfufei(fuFeiRoot);
                                                                TextView tv_title=(TextView) fuFeiRoot.findViewById(R.id.tv_title);
                                                                if(tryseeTime>60){
                                                                    tv_title.setText("可试看"+tryseeTime/60+"分钟，查看完整直播请");
                                                                }else {
                                                                    tv_title.setText("可试看"+tryseeTime+"秒，查看完整直播请");
                                                                }
                                                                // Live state 1 starts the preview from the time
                                                                // already played.
                                                                if(liveState==1){
                                                                    String nowtimestr= NewsListUtil.getPlayTime(path);
                                                                    int nowtime=Integer.parseInt(nowtimestr)/1000;
                                                                    int remain=tryseeTime-nowtime;
                                                                    mItemMediaController.setFufeiTime(remain);
                                                                }else {
                                                                    mItemMediaController.setFufeiTime(tryseeTime);
                                                                }
                                                            }else {
                                                                if(fuFeiRoot!=null) {
                                                                    //不需要付费
                                                                    ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                }
                                                                mItemMediaController.setFufeiTime(0);
                                                            }
                                                            mItemMediaController.setLiveState(liveState);
                                                            mItemMediaController.hideClose();
                                                        } else {

                                                            if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                                                ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                                            }
                                                            int x = object.optInt("x");
                                                            int y = object.optInt("y");
                                                            mVideoLeft = 0;
                                                            mVideoTop = 0;
                                                            mVideoWidth = windowWidth;
                                                            mVideoHeight = windowHeight;
                                                            mVideoBottom = 0;
                                                            LogUtil.d("play width = " + mVideoWidth + "--height =" + windowHeight);
                                                            if (mVideoHeight > mVideoWidth) {
                                                                mVideoParent.setBackgroundColor(Color.BLACK);
                                                            } else {
                                                                mVideoParent.setBackgroundColor(0);
                                                            }
                                                            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                                            ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                                            if (mVideoParent.getParent()==null) {
                                                                ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                                            }else {
                                                                ViewHelper.detachViewFromParent(mThumbVideoParent);
                                                            }
                                                            if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                                                mVideoParent.setLayoutParams(params);
                                                                mVideoParent.setVisibility(View.VISIBLE);
                                                            }
                                                            // Surface first; the pay panel and controls follow
                                                            // in the same order as in the cover branch.
                                                            ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);

                                                            //全屏时判断是否需要收费组件加载
                                                            if (hasPay==0) {
                                                                ViewHelper.addViewToParent(mVideoParent,fuFeiRoot,rl_params);
                                                            }else {
                                                                if(fuFeiRoot!=null) {
                                                                    //不需要付费
                                                                    ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                }
                                                            }

                                                            ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                                            // The overlay needs root to be a ViewGroup.
                                                            ViewHelper.addViewToParent((ViewGroup) root, mVideoParent, params);

                                                            //item加载收费组件
                                                            if (hasPay==0) {
                                                                mItemMediaController.setfufei(fuFeiRoot);
                                                                if(path.contains(".m3u8")){
                                                                    String nowtimestr= NewsListUtil.getPlayTime(path);
                                                                    int nowtime=Integer.parseInt(nowtimestr)/1000;
                                                                    int remain=tryseeTime-nowtime;
                                                                    mItemMediaController.setFufeiTime(remain);
                                                                }else {
                                                                    mItemMediaController.setFufeiTime(tryseeTime);
                                                                }

                                                                RelativeLayout rl_fufei= (RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
                                                                RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
                                                                rl_fufei.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        mPlayer.pause();
                                                                        loadUrl("javascript:creatProductPrderEvt()");
                                                                    }
                                                                });
                                                                rl_full_fufei.setOnClickListener(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        loadUrl("javascript:creatProductPrderEvt()");
                                                                    }
                                                                });
                                                            }else {
                                                                if(fuFeiRoot!=null) {
                                                                    //不需要付费
                                                                    ViewHelper.detachViewFromParent(fuFeiRoot);
                                                                    mItemMediaController.setFufeiTime(0);
                                                                }
                                                            }
                                                            mItemMediaController.setLiveState(liveState);
                                                            mItemMediaController.showClose();
                                                        }
                                                        ((CustomIjkPlayer) mPlayer).setFirstHeight(0f);
                                                        ((CustomIjkPlayer) mPlayer).setFirstWidth(0f);
                                                        ((CustomIjkPlayer) mPlayer).setSecondHeight(0f);
                                                        ((CustomIjkPlayer) mPlayer).setSecondWidth(0f);
                                                        ((CustomIjkPlayer) mPlayer).setmVideoHeight(0);
                                                        ((CustomIjkPlayer) mPlayer).setmVideoWidth(0);
                                                        ((CustomIjkPlayer) mPlayer).setFirst(true);
                                                        // Reset after the size fields are cleared, then the
                                                        // new path is prepared.
                                                        mPlayer.reset();
                                                        mPlayer.setController(mItemMediaController);
                                                        mPlayer.setTexture(mVideoView);
                                                        mCurrentPath = path;
                                                        mPlayer.setPath(path);
                                                        try {
                                                            mPlayer.prepareAsync();
                                                        } catch (IllegalStateException e) {
                                                            e.printStackTrace();
                                                            mPlayer.reset();
                                                        }
                                                    }else {
                                                        // Shown when isPlay blocks the start.
                                                        ToastUtil.showToast("正在加载视频...");
                                                    }

                                                }
                                            }
                                        }
                                    });
                                }
                                break;
                            // play resumes only a prepared player, and the item comment view with
                            // it; danmakuView must be non-null.
                            case "play":
                                if(mPlayer!=null&&mPlayer.isPrepared()) {
                                    mPlayer.play();
                                    // The full-screen comment view is not resumed here.
                                    if(danmakuView.isPrepared()){
                                        danmakuView.resume();
                                    }
                                }
                                break;
                            // pause pauses a prepared player and, when prepared, the item comment
                            // view.
                            case "pause":
                                LogUtil.d("调用暂停开始");
                                if(mPlayer!=null&&mPlayer.isPrepared()) {
                                    mPlayer.pause();
                                    // The nested check repeats the outer one, so the comment pause
                                    // runs whenever the player was prepared.
                                    if (mPlayer.isPrepared()) {
                                        mPlayer.pause();
                                        if (danmakuView.isPrepared()) {
                                            danmakuView.pause();
                                        }
                                    }
                                }
                                LogUtil.d("调用暂停结束");
                                break;
                            // stop only pauses, so the stream stays loaded and can resume from the
                            // same point.
                            case "stop":
                                if(mPlayer!=null&&mPlayer.isPrepared()) {
                                    mPlayer.pause();
                                    if (danmakuView.isPrepared()) {
                                        danmakuView.pause();
                                    }
                                }
                                break;
                            // hide and show change only the parent's visibility; the player keeps
                            // its state.
                            case "hide":
                                mVideoParent.setVisibility(View.GONE);
                                break;
                            case "show":
                                mVideoParent.setVisibility(View.VISIBLE);
                                break;
                            // time is in ms and defaults to 0 when absent; an unprepared player
                            // ignores it.
                            case "seek":
                                long progress=dataObj.optLong("time");
                                if(mPlayer!=null&&mPlayer.isPrepared()) {
                                    mPlayer.seek(progress);
                                }
                                break;
                            // isFull 1 selects full screen; any other value, a missing one
                            // included, selects item mode.
                            case "fullscreen":
                                int isfull=dataObj.optInt("isFull");
                                // Posted once more, so the switch runs after the current UI task.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(isfull==1) {
                                            showFullScreenVideo();
                                        }else {
                                            showItemVideo();
                                        }
                                    }
                                });
                                break;
                            // Swaps the stream in place and clears the pay flag before returning
                            // to item mode, so showItemVideo leaves the pay panel out.
                            case "changeUrl":
                                String url=dataObj.optString("url");
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPlayer.reset();
                                        mPlayer.setPath(url);
                                        mPlayer.prepareAsync();
                                        // Written before showItemVideo reads it.
                                        hasPay=1;
                                        showItemVideo();
                                    }
                                });
                                break;
                            // A prepared item view gets the comment now. Otherwise it is queued
                            // with progress -1, which means the current time when it is replayed.
                            case "sendDanmu":
                                if(danmakuView!=null){
                                    if(danmakuView.isPrepared()){
                                        String message=dataObj.optString("message");
                                        addDanmu(message,fullScreen,-1);
                                    }else {
                                        // Queued comments wait for the next prepared callback that
                                        // replays danmulist.
                                        DanMuBean danMuBean=new DanMuBean();
                                        danMuBean.setContent(dataObj.optString("message"));
                                        danMuBean.setProgress(-1);
                                        danmulist.add(danMuBean);
                                    }
                                }else {
                                    ToastUtil.showToast("弹幕未初始化，请稍后重试");
                                }
                                break;

                            // Loads the comment list for the given url in the background and
                            // replaces danmulist with it. An extra blank comment at progress 2000
                            // is appended to the end, and on error the old list stays.
                            case "initDanmu":
                                String url1 = dataObj.optString("url");
                                // The use case runs through UseCaseHandler; the callbacks below
                                // receive its result.
                                UseCaseHandler.getInstance().execute(new GetDanMuList(url1),null ,
                                        new UseCase.UseCaseCallback<GetDanMuList.ResponseValues>() {
                                            @Override
                                            public void onSuccess(GetDanMuList.ResponseValues response) {
                                                List<DanMuBean> danmulistnew = response.getNewsListBeans();
                                                if (danmulistnew == null) {
                                                    danmulistnew = new ArrayList<>();
                                                }
                                                //添加一个值到末尾
                                                DanMuBean endTag = new DanMuBean();
                                                // The end marker is appended even to an empty
                                                // result, so the new list always has at least one
                                                // item.
                                                endTag.setProgress(2000);
                                                endTag.setContent(" ");
                                                danmulistnew.add(endTag);

                                                // Replaces the queue wholesale; comments queued by
                                                // sendDanmu before this point are dropped with the
                                                // old list.
                                                danmulist=danmulistnew;
                                            }

                                            // On error the previous queue stays in place.
                                            @Override
                                            public void onError() {

                                            }
                                        });

                                break;
                            default:
                                break;
                        }
                    }
                });
                // The only type answered synchronously. The runnable above sees no matching case
                // for it and does nothing.
                if (TextUtils.equals(type, "getNowPlayTime")) {
                    nowTime = NewsListUtil.getPlayTime(dataObj.optString("url"));
                    LogUtil.d(" getNowPlayTime nowtime = " + nowTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For all other types this is "0", even though their UI work is still pending.
            return nowTime;
        }

        /**
         * Another entry for the same video setup as the prompt video message, posted to the UI
         * thread. The aspect chooses inline or portrait overlay, and playback restarts only when
         * the path differs from NOW_PLAY.
         */
        @JavascriptInterface
        // 初始化视频数据
        public void initVideo(String info) {
            LogUtil.d("js调用initvideo ===="+info);
            // Parsing runs inside the post, so any failure surfaces on the UI thread; mActionType
            // keeps its old value when parsing fails.
            post(new Runnable() {
                @Override
                public void run() {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(Html.fromHtml(info).toString());
                        mActionType = object.optString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(TextUtils.equals(mActionType,"video")){
                        String path = (String) object.opt("path");
                        LogUtil.d("msg1 ="+path+"----"+Constants.NOW);
                        if(DensityUtil.dip2px(object.optInt("height"))>DensityUtil.dip2px(object.optInt("width"))){
                            canPlay=false;
                        }else {
                            canPlay=true;
                        }
                        if (isPlay) {

                            if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getRadioPlayer().isPlaying()) {
                                ProjectApplication.getRadioPlayer().pause();
                            }
                            // A repeat of the current path only refreshes the controller url.
                            boolean isFirstPlay=!path.equals(Constants.NOW_PLAY);
                            mItemMediaController.setUrl(path);
                            Constants.NOW_PLAY=path;
                            if(isFirstPlay) {
                                LogUtil.d("can play = "+canPlay);
                                if(canPlay) {
                                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                    }
                                    int x = object.optInt("x");
                                    int y = object.optInt("y");
                                    mVideoLeft = DensityUtil.dip2px(x);
                                    mVideoTop = DensityUtil.dip2px(y);
                                    mVideoWidth = mWidth - mVideoLeft * 2 + 3;

                                    mVideoHeight = DensityUtil.dip2px(object.optInt("height")) + 3;
                                    mVideoBottom = mVideoTop + mVideoHeight;
                                    if(mVideoHeight>mVideoWidth){
                                        mVideoParent.setBackgroundColor(Color.BLACK);
                                    }else {
                                        mVideoParent.setBackgroundColor(0);
                                    }
                                    LogUtil.d("width = " + mVideoWidth + "--height =" + mVideoHeight);
                                    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                    ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                    if (mVideoParent.getParent()==null) {
                                        ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                    }else {
                                        ViewHelper.detachViewFromParent(mThumbVideoParent);
                                    }
                                    if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                        mVideoParent.setLayoutParams(params);
                                        mVideoParent.setVisibility(View.VISIBLE);
                                    }
                                    ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);//添加到新视图
                                    ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                    mItemMediaController.hideClose();
                                }else {

                                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                                    }
                                    int x = object.optInt("x");
                                    int y = object.optInt("y");
                                    mVideoLeft = 0;
                                    mVideoTop = 0;
                                    mVideoWidth = windowWidth;
                                    mVideoHeight = windowHeight;
                                    mVideoBottom = 0;
                                    LogUtil.d("play width = " + mVideoWidth + "--height =" + windowHeight);
                                    if(mVideoHeight>mVideoWidth){
                                        mVideoParent.setBackgroundColor(Color.BLACK);
                                    }else {
                                        mVideoParent.setBackgroundColor(0);
                                    }
                                    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(mVideoWidth, mVideoHeight, mVideoLeft, mVideoTop);
                                    ViewHelper.detachViewFromParent(mVideoParent);//首先从原始位置移除
                                    if (mVideoParent.getParent()==null) {
                                        ViewHelper.addViewToParent(CustomWebView.this, mVideoParent, params);//添加到新视图
                                    }else {
                                        ViewHelper.detachViewFromParent(mThumbVideoParent);
                                    }
                                    if(mVideoParent!=null&&mVideoParent.getParent()!=null) {
                                        mVideoParent.setLayoutParams(params);
                                        mVideoParent.setVisibility(View.VISIBLE);
                                    }
                                    ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);
                                    ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
                                    ViewHelper.addViewToParent((ViewGroup) root, mVideoParent, params);
                                    mItemMediaController.showClose();
                                }
                                ((CustomIjkPlayer) mPlayer).setFirstHeight(0f);
                                ((CustomIjkPlayer) mPlayer).setFirstWidth(0f);
                                ((CustomIjkPlayer) mPlayer).setSecondHeight(0f);
                                ((CustomIjkPlayer) mPlayer).setSecondWidth(0f);
                                ((CustomIjkPlayer) mPlayer).setmVideoHeight(0);
                                ((CustomIjkPlayer) mPlayer).setmVideoWidth(0);
                                ((CustomIjkPlayer) mPlayer).setFirst(true);
                                mPlayer.reset();
                                mPlayer.setController(mItemMediaController);
                                mPlayer.setTexture(mVideoView);
                                mCurrentPath = path;
                                mPlayer.setPath(path);
                                try {
                                    mPlayer.prepareAsync();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                    mPlayer.reset();
                                }

                            }


                        } else {
                            ToastUtil.showToast("正在加载视频...");
                        }
                    }
                }
            });
        }

        /**
         * Called on the bridge thread and drives the player directly. It plays when prepared,
         * otherwise starts async preparation.
         */
        @JavascriptInterface
        // 播放视频
        public void playVideo() {
            if (mPlayer != null) {
                if (mPlayer.isPrepared()) {
                    mPlayer.play();
                } else {

                    if (!mPlayer.isPrepared()) {
                        mPlayer.prepareAsync();
                    }
                }
            }
        }

        /**
         * Pauses a prepared player; the comment views are left as they are.
         */
        @JavascriptInterface
        // 暂停视频
        public void pauseVideo() {
            if (mPlayer != null) {
                if (mPlayer.isPrepared()) {
                    mPlayer.pause();
                }
            }
        }

        /**
         * time is in ms; an unprepared player ignores it.
         */
        @JavascriptInterface
        // 调整播放进度
        public void seekTo(long time) {
            if (mPlayer != null) {
                if (mPlayer.isPrepared()) {
                    mPlayer.seek(time);
                }
            }
        }

        /**
         * Fully stops a prepared player, unlike the stop command in getVideoPlayerEvt, which only
         * pauses.
         */
        @JavascriptInterface
        // 停止视频播放
        public void stopVideo() {
            if (mPlayer != null) {
                if (mPlayer.isPrepared()) {
                    mPlayer.stop();
                }
            }
        }

        /**
         * Visibility changes are posted because this runs on the bridge thread.
         */
        @JavascriptInterface
        // 隐藏视频小窗
        public void hideVideo() {
            post(new Runnable() {
                @Override
                public void run() {
                    mVideoParent.setVisibility(GONE);
                }
            });
        }

        /**
         * Posted to the UI thread like hideVideo.
         */
        @JavascriptInterface
        // 显示视频小窗
        public void showVideo() {
            post(new Runnable() {
                @Override
                public void run() {
                    mVideoParent.setVisibility(VISIBLE);
                }
            });
        }

        /**
         * Posted because the mode switches touch views and the window manager.
         */
        @JavascriptInterface
        // 全屏  isFull:Boolean
        public void fullVideo(final boolean isFull) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (isFull) {
                        showFullScreenVideo();
                    } else {
                        showItemVideo();
                    }
                }
            });
        }
    }



    /**
     * Calls the page with the comment id incremented by one, so "41" becomes "42". The values go
     * into single-quoted script literals, so they must not contain a single quote.
     */
    public void setCommentState(String newsId, String commentId, String num) {
        loadUrl("javascript:setCommentState('" + newsId + "','" + String.format("%d", StrParseUtil.parseInt(commentId) + 1) + "','" + num + "')");

    }


    /**
     * replaceBody is placed inside a single-quoted script literal, so unescaped single quotes or
     * line breaks in it break the call.
     */
    public void insertBody(String replaceBody) {
        LogUtil.d(replaceBody);
        loadUrl(String.format("javascript:insertBody('%s')", replaceBody));
    }

    /**
     * Same single-quote rule as insertBody.
     */
    public void replaceComments(String replaceComments) {
        loadUrl("javascript:replaceComments('" + replaceComments + "')");
    }

    /**
     * The type number is sent as a quoted string.
     */
    public void setMyTextStyle(int type) {
        loadUrl("javascript:setTextStyle('" + type + "')");
    }


    /**
     * If a video was playing: landscape returns to full screen. In portrait, when a window manager
     * is set, item mode is kept while the slot is visible; otherwise showThumbVideo is called. An
     * attached surface sets the action type back to video.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only a playing video is repositioned; a paused one is left where it is.
        if (mPlayer.isPlaying()) {
            if (ViewHelper.isLandScape(getContext())) {
                //竖转屏
                showFullScreenVideo();
            } else {
                if (null != mManager) {
                    if (!isVideoLocationInScreen()) {
                        showThumbVideo();
                    } else {
                        showItemVideo();
                    }
                }
            }
        }

        // A surface still attached means a video session exists.
        if (mVideoView != null && mVideoView.getParent() != null) {
            mActionType="video";
        }
    }

    /**
     * Pauses the video along with the page.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Detaches every native layout, drops the activity, window manager and listener, then stops
     * and releases the player.
     */
    public void onDestroy() {
        ViewHelper.detachViewFromWindow(mManager, mThumbVideoParent);
        ViewHelper.detachViewFromParent(mVideoParent);
        ViewHelper.detachViewFromParent(mVideoView);
        ViewHelper.detachViewFromParent(mFullControllerRoot);
        mActivity = null;
        mManager = null;
        mEventListener = null;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }



    private void showThumbVideo() {
    }

    /**
     * Returns the video to the inline slot. It leaves full screen and releases both prepared
     * comment views. The surface is removed from wherever it is, and the full-screen window
     * closed; portrait is requested. Then surface, controls and, when hasPay is 0, the pay panel
     * are added; the item comment view is prepared with the queue, and the player rebound.
     * mActivity must be set.
     */
    private void showItemVideo() {
        mState = VideoState.ITEM;
        fullScreen = false;
        if (full_view != null) {
            full_view.setVisibility(View.GONE);
        }
        // Both views are stopped and released, so the item view can be prepared again below.
        if (danmakufullView != null&&danmakufullView.isPrepared()) {
            danmakufullView.stop();
            danmakufullView.release();
        }

        if (danmakuView != null&&danmakuView.isPrepared()) {
            danmakuView.stop();
            danmakuView.release();
        }

        // The surface may still be in the full-screen view, so it is detached before the window
        // goes.
        ViewHelper.detachViewFromParent(mVideoView);
        // Uses the activity's window manager, not mManager.
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullView);
        ViewHelper.detachViewFromParent(mThumbVideoParent);
        // Rotation is requested before the views are re-added.
        ViewHelper.requestPortraitScreen(mActivity);
        ViewHelper.addViewToParent(mVideoParent, mVideoView, rl_params);
        ViewHelper.addViewToParent(mVideoParent, mItemControllerRoot, rl_params);
        mItemMediaController.hideClose();

        // The panel and its handlers are rebuilt on every return to item mode.
        if (hasPay==0) {
            ViewHelper.addViewToParent(mVideoParent, fuFeiRoot, rl_params);
            RelativeLayout rl_fufei=(RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
            RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
            rl_fufei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.pause();
                    loadUrl("javascript:creatProductPrderEvt()");
                }
            });
            rl_full_fufei.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadUrl("javascript:creatProductPrderEvt()");
                }
            });

            mItemMediaController.setfufei(fuFeiRoot);
            TextView tv_title=(TextView) fuFeiRoot.findViewById(R.id.tv_title);
            if(tryseeTime>60){
                tv_title.setText("可试看"+tryseeTime/60+"分钟，查看完整直播请");
            }else {
                tv_title.setText("可试看"+tryseeTime+"秒，查看完整直播请");
            }
            // Item mode always starts from the full allowance, unlike the live remaining-time
            // calculation in the init path.
            mItemMediaController.setFufeiTime(tryseeTime);
        }
        //弹幕组件
        danmakuView =   mItemMediaController.mRootView.findViewById(R.id.danmu_view);
        // A fresh context and parser each time, with the queue replayed 300 ms after the view is
        // prepared.
        initDanMuWithList(danmulist,danmakuView);
        //弹幕组件

        mPlayer.setController(mItemMediaController);
        // The surface is bound again after being moved back into the slot.
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
        mItemMediaController.setLiveState(liveState);
    }

    /**
     * Moves the surface into a landscape window. It adds the window, places surface and full
     * controls in it, adds the pay panel when needed, rebinds the player, and hands comments to
     * the full-screen view if any are queued. mActivity must be set.
     */
    private void showFullScreenVideo() {
        mState = VideoState.FULL;
        if (full_view != null) {
            full_view.setVisibility(View.VISIBLE);
        }
        fullScreen = true;
        // New window params for the full-screen host; only the height and system UI flags are set
        // here.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.systemUiVisibility = 4;
        final DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The metrics are read before the rotation takes effect, so the portrait width becomes the
        // landscape height: on a 1080 × 2340 display the height is 1080.
        int width = metrics.heightPixels;
        int height = metrics.widthPixels;
        params.height = height;
        ViewHelper.requestFullLandScapeScreen(mActivity);
        // The window is added after the rotation request, with the height computed above.
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullView, params);
        ViewHelper.addViewToParent(mFullView, mVideoView, rl_params);
        RelativeLayout.LayoutParams fullParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        // The height is set on the surface's current params, and the same params are used for the
        // controls.
        fullParams.height = height;
        mVideoView.setLayoutParams(fullParams);
        ViewHelper.addViewToParent(mFullView, mFullControllerRoot, fullParams);

        LogUtil.d("是否添加付费  = "+hasPay);
        // Same panel as in item mode, but both areas first click the full-screen toggle to leave
        // full screen before asking the page to order.
        if (hasPay==0) {
            LogUtil.d("全屏添加付费提示 设置时间 ="+tryseeTime);

            ViewHelper.addViewToParent(mFullView,fuFeiRoot,rl_params);
            RelativeLayout rl_fufei=(RelativeLayout) fuFeiRoot.findViewById(R.id.rl_fufei);
            RelativeLayout rl_full_fufei=fuFeiRoot.findViewById(R.id.rl_full_fufei);
            rl_fufei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.pause();
                    // Pausing before the toggle keeps the video still while the order page opens.
                    mFullScreenMediaController.mRootView.findViewById(R.id.iv_full).callOnClick();
                    loadUrl("javascript:creatProductPrderEvt()");

                }
            });
            rl_full_fufei.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFullScreenMediaController.mRootView.findViewById(R.id.iv_full).callOnClick();
                    loadUrl("javascript:creatProductPrderEvt()");
                }
            });

            mFullScreenMediaController.setfufei(fuFeiRoot);
            TextView tv_title=(TextView) fuFeiRoot.findViewById(R.id.tv_title);
            if(tryseeTime>60){
                tv_title.setText("可试看"+tryseeTime/60+"分钟，查看完整直播请");
            }else {
                tv_title.setText("可试看"+tryseeTime+"秒，查看完整直播请");
            }
            mFullScreenMediaController.setFufeiTime(tryseeTime);
        }
        // Controller first, then texture, so the full-screen controls drive the rebound surface.
        mPlayer.setController(mFullScreenMediaController);

        mPlayer.setTexture(mVideoView);
        // Choice buttons are hidden in full screen.
        mFullScreenMediaController.hideButton();

        //全屏弹幕组件
        danmakufullView=  mFullControllerRoot.findViewById(R.id.danmu_full_view);

        // With comments queued, the item view is hidden and released and the full view is prepared
        // once. A full view that is already prepared keeps running.
        if(danmulist!=null&&danmulist.size()>0){
            danmakuView.hide();
            danmakuView.release();
            LogUtil.d("danmufull = "+danmakufullView.isPrepared());
            if(!danmakufullView.isPrepared()) {
                initfullDanMu(danmulist, danmakufullView);
            }
        }

        //全屏弹幕组件
        mFullScreenMediaController.setLiveState(liveState);
        mVideoView.setOnClickListener(null);
    }

    /**
     * Fetched from the application context when the view is created.
     */
    public AudioManager mAudioManager =(AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Reflects the audio player's state on the page. Element ids are the audio path followed by
     * audio-state for the button, or by p for the progress label.
     */
    class AudioMediaController extends MediaControllerAdapter {

        /**
         * Path used to build the page element ids; set when an audio message starts playback.
         */
        private String mCurrentPath;

        /**
         * Duration in ms from setLength; 0 until known.
         */
        private long length;

        public void setPath(String path) {
            mCurrentPath = path;
        }

        @Override
        public void showPlay() {
            LogUtil.d("AudioMediaController showPlay");
            post(new Runnable() {
                @Override
                public void run() {
                    // In the playing state the page button gets its pause image; posted because
                    // callers may be off the UI thread.
                    loadUrl("javascript:changeImg('" + mCurrentPath + "audio-state','pause')");
                }
            });
        }

        @Override
        public void showPause() {

            post(new Runnable() {
                @Override
                public void run() {
                    // The reverse: the stopped state gets the play image.
                    loadUrl("javascript:changeImg('" + mCurrentPath + "audio-state','play')");
                }
            });
        }

        @Override
        public void setProgress(final long progress) {

            post(new Runnable() {
                @Override
                public void run() {
                    // Without a known length, the label is left unchanged.
                    if (length == 0) {
                        return;
                    }
                    // Remaining time in seconds: length 180 000 ms at progress 60 000 ms gives
                    // 120, which TimeUtil.getCutDown2 formats.
                    String time = TimeUtil.getCutDown2((length - progress) / 1000);
                    loadUrl("javascript:updateAudioProgress('" + mCurrentPath + "p','" + time + "')");
                }
            });
        }

        /**
         * Stores the duration used by setProgress.
         */
        @Override
        public void setLength(long duration) {
            length = duration;
        }

        @Override
        public void warnNotWifi() {
            super.warnNotWifi();
            ToastUtil.showToast("您正在使用流量播放!!!");
        }
    }


    /**
     * Flips audioPlay whatever the argument, then updates the page button from the argument.
     */
    public void showAudioPlay(boolean showAudioPlay) {
        audioPlay = !audioPlay;
        if (showAudioPlay) {
            mAudioMediaController.showPlay();
        } else {
            mAudioMediaController.showPause();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    /**
     * Once a drag moves 3 px or more vertically from the down point, this view intercepts from its
     * children, the overlaid video controls included, and keeps ancestors out, so the page
     * scrolls. Smaller moves show the item controls for a moment. Example: down at y 400, a move
     * to 402 shows the controls, and a move to 404 intercepts.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float disy;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on down, so each move is compared with the start of the gesture, not
                // the previous move.
                firstx=ev.getX();
                firsty=ev.getY();
                begin=false;
                disy=Math.abs(firsty);
                LogUtil.d("disy = "+disy);
                break;
            case MotionEvent.ACTION_MOVE:
                float x=ev.getX();
                float y=ev.getY();
                disy=Math.abs(y-firsty);
                LogUtil.d("disy = "+disy);
                // Only vertical travel counts; a purely horizontal drag never intercepts here.
                if(Math.abs(y-firsty)>=3){
                        begin = true;
                        requestDisallowInterceptTouchEvent(true);
                        return true;
                }else {
                    // Needs the item controller, which the constructor always builds.
                    mItemMediaController.showControllerForMoment();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                begin=false;
                break;
            case MotionEvent.ACTION_UP:
                begin=false;
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns the shared player, the same instance the controllers and the bridge use.
     */
    public MediaPlayer getplayer(){
        return mPlayer;
    }


    public String getmCurrentPath() {
        return mCurrentPath;
    }

    /**
     * Resets the load counter. When a prepared player exists, it also detaches all native video
     * layouts, releases prepared comment views and resets the player before reloading the page.
     */
    @Override
    public void reload() {
        LogUtil.d("调用刷新方法 ===开始回收播放器");
        // The counter restarts, so the reloaded page's first completion reports 1 again.
        number = 0;
        // Without a prepared player, the layouts stay attached through the reload.
        if(mPlayer!=null&&mPlayer.isPrepared()){
            ViewHelper.detachViewFromWindow(mManager, mThumbVideoParent);
            ViewHelper.detachViewFromParent(mVideoParent);
            ViewHelper.detachViewFromParent(mVideoView);
            ViewHelper.detachViewFromParent(mFullControllerRoot);
            if (danmakuView != null&&danmakuView.isPrepared()) {
                danmakuView.release();
            }

            if (danmakufullView != null&&danmakufullView.isPrepared()) {
                danmakufullView.release();
            }

            mPlayer.reset();
        }
        // The page reloads in every case.
        super.reload();
    }

}
