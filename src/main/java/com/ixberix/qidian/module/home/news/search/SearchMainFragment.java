/*
 * Runs a search screen where text typed in the field, a tapped history or hot-word tag, or a
 * spoken phrase becomes the key handed to a tabbed results pager, with saved history shown as
 * wrapped tags while no search is active. The close/search button label doubles as state: "取消"
 * makes the button finish the activity, while "搜索" makes it validate the keyword and call the
 * presenter method chosen by the from argument. Speech comes from a dialog activity started for a
 * result and from a NativeNui session that this fragment feeds from its own AudioRecord, with
 * engine calls posted to a private HandlerThread. Keywords pass validateKeyWord before a typed or
 * spoken search, and accepted ones are prepended to the history list, which is redrawn and written
 * to preferences.
 */
package com.ixberix.qidian.module.home.news.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SearchFragmentAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.Record;
import com.ixberix.qidian.bean.SearchHotResultBean;
import com.ixberix.qidian.bean.SearchTagBean;
import com.ixberix.qidian.module.home.news.search.speech.ChainRecogListener;
import com.ixberix.qidian.module.home.news.search.speech.MessageStatusRecogListener;
import com.ixberix.qidian.module.home.news.search.speech.MyRecognizer;
import com.ixberix.qidian.module.home.news.search.speech.OnlineRecogParams;
import com.ixberix.qidian.module.home.news.search.speech.RecogResult;
import com.ixberix.qidian.module.home.news.search.speechdialog.BaiduASRDigitalDialog;
import com.ixberix.qidian.module.home.news.search.speechdialog.DigitalDialogInput;
import com.ixberix.qidian.module.hotline.search.HotSearchContract;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

/**
 * Serves as the presenter's view, the NUI engine's callback and a click listener; the presenter
 * arrives through bindPresenter and is cleared in onDestroyView, so presenter calls are valid only
 * in between.
 */
public class SearchMainFragment extends BaseFragment implements HotSearchContract.View, OnCustomClickListener, INativeNuiCallback {
    /**
     * Current trimmed search text, kept in step with the field by the text watcher's
     * afterTextChanged; the search actions fall back to ProjectApplication.searchKey when it is
     * empty, and speech results overwrite it.
     */
    private String mKeyWord;
    public TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_10, tv_more;
    private TextView tv_close, tv_clear;
    /**
     * textViews, titles, imageViews, linearLayouts and likeLinearLayouts each hold 10 slots filled
     * by initTopic, so loops over the hot-word panel can index views instead of naming each one.
     */
    public TextView[] textViews = new TextView[10];
    public TextView[] titles = new TextView[10];

    public ImageView iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7, iv_8, iv_9, iv_10, iv_hot, iv_speech, iv_clear;
    public ImageView[] imageViews = new ImageView[10];
    public LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9, ll_10;
    public LinearLayout[] linearLayouts = new LinearLayout[10];
    public LinearLayout ll_like_1, ll_like_2, ll_like_3, ll_like_4, ll_like_5, ll_like_6, ll_like_7, ll_like_8, ll_like_9, ll_like_10;
    public LinearLayout[] likeLinearLayouts = new LinearLayout[10];
    private ImageView full, iv_empty;
    private ScrollView ll_topic;
    private EditText et_search;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private CommonNavigator mNavigator;
    private SearchFragmentAdapter searchFragmentAdapter;
    /**
     * Tab titles for the results pager; getCount returns this length, and initMagic selects tabs
     * by fixed index, so the entries at 3, 4, 5 and 6 must stay at those positions.
     */
    private String[] strings = {"综合", "专题", "视频", "起点号", "直播", "帮忙", "电视"};
    private LinearLayout ll_parent, ll_history, ll_like, sp;
    private HotSearchContract.Presenter mPresenter;
    /**
     * from, keyword and keywordId are read from the fragment arguments in initView; from picks the
     * presenter call on the search button, the initial tab in initMagic, and whether clearing the
     * field brings back the topic panel.
     */
    public String from = "", fromkey = "", fromkeyId = "";
    /**
     * Preference key under which saveDataToDisk stores the history list and readDiskDataToMemory
     * loads it.
     */
    private static String KEY = "SEARCH_HISTORY";

    /**
     * Search history, newest first; addHistory prepends without duplicates, and each change is
     * followed by initSearchHistory and saveDataToDisk so the drawn tags and the stored copy
     * match.
     */
    public List<String> history = new ArrayList<String>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    long current;

    public SearchMainFragment() {
        super(R.layout.frg_main_search);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //百度
    protected boolean running = false;
    /**
     * running is true from launching the speech dialog until its result returns; isStart is set by
     * a partial speech result, cleared by a final result or an error, and gates the silence stop
     * in onNuiAudioRMSChanged.
     */
    protected boolean isStart = false;
    private
    MyRecognizer myRecognizer = ProjectApplication.myRecognizer;
    /**
     * Listener chain handed both to myRecognizer and to the speech dialog's input; it is built in
     * initSpeech, so showBaiduDialog is only reached after initSpeech has run, which is what
     * hasinit records.
     */
    private ChainRecogListener chainRecogListener;

    /**
     * Engine for streamed speech recognition; initialized in doInit with this fragment as its
     * callback and released in onDestroy.
     */
    NativeNui nui_instance = new NativeNui();
    private HandlerThread mHanderThread;
    /**
     * Handler on mHanderThread; startDialog and the silence stop post engine calls here so they
     * run off the main thread. It stays null until doInit runs.
     */
    private Handler mHandler;

    /**
     * mInit records a zero return from initialize; hasinit means initSpeech and doInit have run,
     * hasinitp means initPermission has run, and the speech button checks them in that order.
     */
    private boolean mInit = false;
    private boolean hasinit = false, hasinitp = false;
    private Gson gson = new Gson();
    private Record re;

    /**
     * Bytes per audio frame: at 16000 samples per second of 16-bit mono audio, 640 bytes are 320
     * samples, or 20 ms. The recorder buffer is four frames, 2560 bytes, or 80 ms.
     */
    static final int WAVE_FRAM_SIZE = 640;
    private AudioRecord mAudioRecorder;
    public static final int SAMPLE_RATE = 16000;

    /**
     * Prepares the streaming engine: starts the worker thread, copies the model assets, creates a
     * 16 kHz mono 16-bit recorder, initializes the engine with the config from genInitParams, then
     * sets the session parameters from genParams. It must run before startDialog, which posts to
     * mHandler. The recorder is created but not started; onNuiAudioStateChanged starts it when the
     * engine opens audio.
     */
    private void doInit() {
        LogUtil.d("ret init");
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());

        String assets_path = CommonUtils.getModelPath(this.getContext());
        // Each initialization gets its own debug folder under the external cache, named with the
        // current time in milliseconds.
        String debug_path = getContext().getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debug_path);

        CommonUtils.copyAssetsData(getContext());
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                WAVE_FRAM_SIZE * 4);

        int ret = nui_instance.initialize(this, genInitParams(assets_path, debug_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, false);
        LogUtil.d("do init = " + ret);
        // setParams below runs whatever initialize returned; only mInit reflects a failed
        // initialization.
        if (ret == 0) {
            mInit = true;
        }
        String parameters = genParams();
        nui_instance.setParams(parameters);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("search resumen");
        // When the screen returns with text already in the field, focus is cleared; an empty field
        // keeps the focus requested in initView.
        if (et_search != null) {
            if (et_search.getText().toString().trim().length() > 0) {
                et_search.clearFocus();
            }
        }
    }

    /**
     * Reads the arguments, styles the system bars for night or day mode, finds the views and wires
     * the handlers, then asks the presenter for the topic list, loads and draws the history, and
     * builds the pager. initMagic must run before any handler fires, since they all use
     * searchFragmentAdapter, which it creates; getArguments must not be null.
     */
    @Override
    protected void initView(Bundle state) {
        from = getArguments().getString("from");
        this.fromkey = getArguments().getString("keyword");
        fromkeyId = getArguments().getString("keywordId");
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true).init();
        }
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        ll_topic = (ScrollView) rootView.findViewById(R.id.sl_topic);
        iv_hot = (ImageView) rootView.findViewById(R.id.iv_hot);
        ll_parent = (LinearLayout) rootView.findViewById(R.id.ll_parent);
        ll_history = (LinearLayout) rootView.findViewById(R.id.ll_history);
        ll_like = (LinearLayout) rootView.findViewById(R.id.ll_like);
        full = (ImageView) rootView.findViewById(R.id.full);
        iv_clear = (ImageView) rootView.findViewById(R.id.iv_clear);
        iv_speech = (ImageView) rootView.findViewById(R.id.iv_speech);
        // The speech button moves through three states: before initPermission has run it calls
        // initPermission; after that, but before engine setup, it sets up both engines; once
        // hasinit is set it opens the speech dialog and starts a streaming session. A tap that
        // only sets up the engines does not start listening.
        iv_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasinit) {
                    showBaiduDialog();
                    startDialog();
                } else {
                    if (hasinitp) {
                        initSpeech();
                        doInit();
                        hasinit = true;
                    } else {
                        initPermission();
                    }
                }
            }
        });
        tv_clear = (TextView) rootView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeHistory();
            }
        });
        sp = (LinearLayout) rootView.findViewById(R.id.sp);
        sp.setVisibility(View.GONE);
        // The hint shows ProjectApplication.searchKey, the same value the search key and search
        // button fall back to when the field is empty.
        if (null != ProjectApplication.searchKey && ProjectApplication.searchKey.trim().length() > 0) {
            et_search.setHint(ProjectApplication.searchKey);

        }
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Search-key path: an empty field falls back to the hint keyword, and if that
                    // is also empty, to the keyword argument. Unlike the search button, this path
                    // only sets the pager key and history; it calls neither the presenter nor the
                    // search statistics.
                    if (TextUtils.isEmpty(mKeyWord)) {
                        LogUtil.d("key = " + ProjectApplication.searchKey);
                        if (null != ProjectApplication.searchKey && ProjectApplication.searchKey.trim().length() > 0) {
                            mKeyWord = ProjectApplication.searchKey;
                        }
                    }
                    if (!TextUtils.isEmpty(mKeyWord)) {
                        if (validateKeyWord(mKeyWord)) {
                            ll_topic.setVisibility(View.GONE);
                            sp.setVisibility(View.VISIBLE);
                            searchFragmentAdapter.setKey(mKeyWord);
                            addHistory(mKeyWord);
                        } else {
                            ToastUtil.showToast("无查询结果");
                        }
                    } else {
                        if (TextUtils.isEmpty(fromkey)) {
                            ToastUtil.showToast("关键字不能为空");
                        } else {
                            ll_topic.setVisibility(View.GONE);
                            sp.setVisibility(View.VISIBLE);
                            searchFragmentAdapter.setKey(SearchMainFragment.this.fromkey);
                            addHistory(SearchMainFragment.this.fromkey);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text with any non-blank character switches the label to "搜索", which tv_close's
                // handler reads as search; blank text such as "  " switches it back to "取消", which
                // closes the screen.
                if (s != null && s.toString().trim().length() > 0) {
                    tv_close.setText("搜索");
                    iv_clear.setVisibility(View.VISIBLE);
                    iv_speech.setVisibility(View.GONE);
                } else {
                    tv_close.setText("取消");
                    // Screens opened from department or sub keep the topic panel hidden when the
                    // field is cleared.
                    if (!from.equals("department") && !from.equals("sub")) {
                        ll_topic.setVisibility(View.VISIBLE);
                    }
                    sp.setVisibility(View.GONE);
                    iv_clear.setVisibility(View.GONE);
                    iv_speech.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Every edit, including setText from tags, speech and the clear icon, rewrites
                    // mKeyWord with the trimmed field text.
                    mKeyWord = s.toString().trim();
                }
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the text watcher, which restores the "取消" label and,
                // for most sources, the topic panel.
                et_search.setText("");
                sp.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                iv_speech.setVisibility(View.VISIBLE);
            }
        });
        tv_close = (TextView) rootView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared against "取消" instead of a stored flag, so any code that
                // sets the label also decides what the next tap does.
                if (tv_close.getText().equals("取消")) {
                    getActivity().finish();
                } else {
                    if (null != getActivity().getCurrentFocus()) {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context
                                        .INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Same fallback as the search key: empty text uses the hint keyword.
                    if (TextUtils.isEmpty(mKeyWord)) {
                        if (null != ProjectApplication.searchKey && ProjectApplication.searchKey.trim().length() > 0) {
                            mKeyWord = ProjectApplication.searchKey;
                        }
                    }

                    if (!TextUtils.isEmpty(mKeyWord)) {
                        if (validateKeyWord(mKeyWord)) {
                            ll_topic.setVisibility(View.GONE);
                            sp.setVisibility(View.VISIBLE);
                            searchFragmentAdapter.setKey(mKeyWord);
                            // After validation the keyword goes to the results pager, to search
                            // statistics, and to one presenter call chosen by from: department,
                            // main and sub each have their own call, and any other value also
                            // records history and searches news page 1. For example, from "sub"
                            // calls searchSub without adding history.
                            SmcicUtil.searchRequest(new String[]{mKeyWord}, new String[]{}, false, false, 10, new String[]{});
                            if (from.equals("department")) {
                                mPresenter.searchDepartment(mKeyWord);
                            } else if (from.equals("main")) {
                                mPresenter.refreshData(1, mKeyWord);
                            } else if (from.equals("sub")) {
                                mPresenter.searchSub(mKeyWord, false);
                            } else {
                                addHistory(mKeyWord);
                                mPresenter.searchNews(1, mKeyWord);
                            }
                        } else {
                            ToastUtil.showToast("无查询结果");
                        }
                    } else {
                        ToastUtil.showToast("关键字不能为空");
                    }
                }
            }
        });

        // The topic views must be collected before getTopicList, whose response arrives in
        // showTopic and fills them.
        initTopic(rootView);
        if (null != mPresenter) {
            mPresenter.getTopicList();
        }

        //读取历史搜索
        readDiskDataToMemory();
        // History is loaded from preferences first, because readDiskDataToMemory replaces the
        // history field that initSearchHistory draws.
        initSearchHistory(history);

        initMagic();

        // A keyword argument becomes the hint, and with the field empty, the search key falls back
        // to it through fromkey.
        if (null != this.fromkey && this.fromkey.length() > 0) {
            et_search.setHint(fromkey);
            tv_close.setText("取消");
        }
    }

    /**
     * Builds the tab strip and results pager, preselects a tab from the from argument, and sets up
     * speech at once when every listed permission is already granted.
     */
    private void initMagic() {
        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIndicator.getLayoutParams();
        lp.topMargin = com.ixberix.qidian.constant.Constants.STATUS_BAR_HEIGHT;
        mIndicator.setLayoutParams(lp);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_media);
        // Three pages on each side of the current one are kept alive, so switching among nearby
        // tabs keeps their loaded pages.
        mViewPager.setOffscreenPageLimit(3);

        FragmentManager fragmentManager = getChildFragmentManager();
        searchFragmentAdapter = new SearchFragmentAdapter(fragmentManager);
        //初始化navigator
        mNavigator = new CommonNavigator(getContext());
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Every tab gets the same 10 dp side padding, since the three branches set equal
                // values; night mode uses the darker color pair.
                SkinTitleView titleView = new SkinTitleView(getContext());
                titleView.setText(strings[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if (index == 0) {
                    titleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
                } else if (index == 1) {
                    titleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
                } else {
                    titleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
                }
                if (ProjectApplication.isInNightMode()) {
                    titleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    titleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    titleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    titleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                titleView.setGravity(Gravity.CENTER);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator shape, so only the title
                // colors mark the selected tab.
                return null;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        //设置indicator
        mIndicator.setNavigator(mNavigator);
        //ViewPager和fragmentadapter
        mViewPager.setAdapter(searchFragmentAdapter);
        //指定MagicIndicator
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LogUtil.d("from = " + from);
        // Each source opens its own tab: sub goes to index 3 (起点号), online to 4 (直播), hot to 5
        // (帮忙) and tv to 6 (电视). The navigator is told directly so its title highlight matches the
        // pager at once; other values stay on tab 0.
        if (TextUtils.equals(from, "sub")) {
            mViewPager.setCurrentItem(3);
            mNavigator.onPageSelected(3);
        }
        if (TextUtils.equals(from, "hot")) {
            mViewPager.setCurrentItem(5);
            mNavigator.onPageSelected(5);
        }
        if (TextUtils.equals(from, "tv")) {
            mViewPager.setCurrentItem(6);
            mNavigator.onPageSelected(6);
        }
        if (TextUtils.equals(from, "online")) {
            mViewPager.setCurrentItem(4);
            mNavigator.onPageSelected(4);
        }


        // Speech is prepared here only when all five permissions are granted; otherwise the speech
        // button's first tap calls initPermission.
        ArrayList<String> permissionList = new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        for (String per : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), per)) {
                permissionList.add(per);
            }
        }
        if (permissionList.isEmpty()) {//权限都申请了
            initSpeech();//初始化MytRecognizer
            doInit();
            hasinit = true;
        }
    }

    /**
     * Requests any missing permissions under request code 123 and sets up both engines right after
     * the request, without waiting for the user's answer. When nothing is missing it only marks
     * hasinitp, so the next tap runs the setup branch of the speech button.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), toApplyList.toArray(tmpList), 123);
            initSpeech();//初始化MytRecognizer
            doInit();
        }
        hasinitp = true;
    }

    /**
     * Connects the dialog recognizer to a listener chain whose status messages arrive on a handler
     * bound to the calling main thread and go to handleMsg. A recognizer already held by
     * ProjectApplication is reused; without one, a new recognizer is created with its own status
     * listener and stored there. The chain becomes the recognizer's event listener only when
     * MyRecognizer reports it is initialized.
     */
    private void initSpeech() {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
        };
        if (ProjectApplication.myRecognizer != null) {
            chainRecogListener = new ChainRecogListener();
            new MessageStatusRecogListener(handler);
            chainRecogListener.addListener(new MessageStatusRecogListener(handler));
            if (MyRecognizer.isIsInited()) {
                if (myRecognizer != null) {
                    myRecognizer.setEventListener(chainRecogListener);
                }
            }
        }
        if (ProjectApplication.myRecognizer == null) {
            chainRecogListener = new ChainRecogListener();
            MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
            chainRecogListener.addListener(new MessageStatusRecogListener(handler));
            if (myRecognizer == null) {
                ProjectApplication.myRecognizer = new MyRecognizer(getActivity(), listener);
                myRecognizer = ProjectApplication.myRecognizer;
            }
            //判断百度是不是已经初始化过了
            if (MyRecognizer.isIsInited()) {
                myRecognizer.setEventListener(chainRecogListener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("topic屏幕状态变化");
        // Landscape turns off fitsSystemWindows and shows the full view; portrait restores both.
        // The status bar stays white in either orientation, even in night mode.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 切换为横屏
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white).
                    hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
            full.setVisibility(View.VISIBLE);
        } else {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
            full.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the dialog recognizer as a separate activity under request code 2, handing it the
     * recognizer, the listener chain and the online parameters read from default shared
     * preferences through the static setInput before launch. Without a recognizer it only shows a
     * wait message.
     */
    private void showBaiduDialog() {
        if (myRecognizer != null) {
            final Map<String, Object> params = new HashMap<>();
            // ----------开始对话框识别-------------
            Map<String, Object> params1 = new OnlineRecogParams().fetch(PreferenceManager.getDefaultSharedPreferences(getContext()));
            DigitalDialogInput input = new DigitalDialogInput(myRecognizer, chainRecogListener, params1);
            BaiduASRDigitalDialog.setInput(input);
            Intent intent = new Intent(getContext(), BaiduASRDigitalDialog.class);
            running = true;
            startActivityForResult(intent, 2);
        } else {
            ToastUtil.showToast("语音识别初始化中，请稍后重试..");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The engine is released only with the screen: the speech dialog covers it and stops it
        // while the engine is still listening.
        nui_instance.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity clears running and cancels a streaming session that startDialog
        // may have started alongside the dialog; only request code 2 is read after that.
        running = false;
        LogUtil.d("requestCode" + requestCode);
        if (nui_instance != null) {
            nui_instance.cancelDialog();
        }
        if (requestCode == 2) {
            String message = "对话框的识别结果：";
            if (data != null && data.getStringArrayListExtra("results") != null) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                // Only the first result is used, with its last character removed: "天气预报。" becomes
                // "天气预报". The text is put into the field before validation, so a phrase that fails
                // still shows there but starts no search.
                if (results != null && results.size() > 0) {
                    message += results.get(0);
                    mKeyWord = "" + results.get(0);
                    mKeyWord = mKeyWord.substring(0, mKeyWord.length() - 1);
                    et_search.setText(mKeyWord);
                    if (mKeyWord != null && mKeyWord.length() > 0) {
                        if (validateKeyWord(mKeyWord)) {
                            addHistory(mKeyWord);
                            // The label is set to "取消" after setText, replacing the "搜索" that the
                            // text watcher just set, so the next button tap closes the screen.
                            tv_close.setText("取消");
                            searchFragmentAdapter.setKey(mKeyWord);
                        }
                    }
                }
                LogUtil.d(message);
            }
        }
    }

    /**
     * Receives status messages from MessageStatusRecogListener on the main thread; no message code
     * has a case, so every message is ignored.
     */
    protected void handleMsg(Message msg) {
        switch (msg.what) { //处理MessageStatusRecogListener中的状态回调
        }
    }

    /**
     * Gathers the ten hot-word slots into the arrays; index i of titles and of likeLinearLayouts
     * is the same row, which showTopic relies on.
     */
    private void initTopic(View rootView) {
        tv_1 = (TextView) rootView.findViewById(R.id.tv_1);
        tv_2 = (TextView) rootView.findViewById(R.id.tv_2);
        tv_3 = (TextView) rootView.findViewById(R.id.tv_3);
        tv_4 = (TextView) rootView.findViewById(R.id.tv_4);
        tv_5 = (TextView) rootView.findViewById(R.id.tv_5);
        tv_6 = (TextView) rootView.findViewById(R.id.tv_6);
        tv_7 = (TextView) rootView.findViewById(R.id.tv_7);
        tv_8 = (TextView) rootView.findViewById(R.id.tv_8);
        tv_9 = (TextView) rootView.findViewById(R.id.tv_9);
        tv_10 = (TextView) rootView.findViewById(R.id.tv_10);
        tv_more = (TextView) rootView.findViewById(R.id.tv_more);
        textViews[0] = tv_1;
        textViews[1] = tv_2;
        textViews[2] = tv_3;
        textViews[3] = tv_4;
        textViews[4] = tv_5;
        textViews[5] = tv_6;
        textViews[6] = tv_7;
        textViews[7] = tv_8;
        textViews[8] = tv_9;
        textViews[9] = tv_10;

        titles[0] = (TextView) rootView.findViewById(R.id.tv_like_title_1);
        titles[1] = (TextView) rootView.findViewById(R.id.tv_like_title_2);
        titles[2] = (TextView) rootView.findViewById(R.id.tv_like_title_3);
        titles[3] = (TextView) rootView.findViewById(R.id.tv_like_title_4);
        titles[4] = (TextView) rootView.findViewById(R.id.tv_like_title_5);
        titles[5] = (TextView) rootView.findViewById(R.id.tv_like_title_6);
        titles[6] = (TextView) rootView.findViewById(R.id.tv_like_title_7);
        titles[7] = (TextView) rootView.findViewById(R.id.tv_like_title_8);
        titles[8] = (TextView) rootView.findViewById(R.id.tv_like_title_9);
        titles[9] = (TextView) rootView.findViewById(R.id.tv_like_title_10);

        iv_1 = (ImageView) rootView.findViewById(R.id.iv_1);
        iv_2 = (ImageView) rootView.findViewById(R.id.iv_2);
        iv_3 = (ImageView) rootView.findViewById(R.id.iv_3);
        iv_4 = (ImageView) rootView.findViewById(R.id.iv_4);
        iv_5 = (ImageView) rootView.findViewById(R.id.iv_5);
        iv_6 = (ImageView) rootView.findViewById(R.id.iv_6);
        iv_7 = (ImageView) rootView.findViewById(R.id.iv_7);
        iv_8 = (ImageView) rootView.findViewById(R.id.iv_8);
        iv_9 = (ImageView) rootView.findViewById(R.id.iv_9);
        iv_10 = (ImageView) rootView.findViewById(R.id.iv_10);
        imageViews[0] = iv_1;
        imageViews[1] = iv_2;
        imageViews[2] = iv_3;
        imageViews[3] = iv_4;
        imageViews[4] = iv_5;
        imageViews[5] = iv_6;
        imageViews[6] = iv_7;
        imageViews[7] = iv_8;
        imageViews[8] = iv_9;
        imageViews[9] = iv_10;
        ll_1 = (LinearLayout) rootView.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) rootView.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) rootView.findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) rootView.findViewById(R.id.ll_4);
        ll_5 = (LinearLayout) rootView.findViewById(R.id.ll_5);
        ll_6 = (LinearLayout) rootView.findViewById(R.id.ll_6);
        ll_7 = (LinearLayout) rootView.findViewById(R.id.ll_7);
        ll_8 = (LinearLayout) rootView.findViewById(R.id.ll_8);
        ll_9 = (LinearLayout) rootView.findViewById(R.id.ll_9);
        ll_10 = (LinearLayout) rootView.findViewById(R.id.ll_10);
        linearLayouts[0] = ll_1;
        linearLayouts[1] = ll_2;
        linearLayouts[2] = ll_3;
        linearLayouts[3] = ll_4;
        linearLayouts[4] = ll_5;
        linearLayouts[5] = ll_6;
        linearLayouts[6] = ll_7;
        linearLayouts[7] = ll_8;
        linearLayouts[8] = ll_9;
        linearLayouts[9] = ll_10;

        ll_like_1 = (LinearLayout) rootView.findViewById(R.id.ll_like_1);
        ll_like_2 = (LinearLayout) rootView.findViewById(R.id.ll_like_2);
        ll_like_3 = (LinearLayout) rootView.findViewById(R.id.ll_like_3);
        ll_like_4 = (LinearLayout) rootView.findViewById(R.id.ll_like_4);
        ll_like_5 = (LinearLayout) rootView.findViewById(R.id.ll_like_5);
        ll_like_6 = (LinearLayout) rootView.findViewById(R.id.ll_like_6);
        ll_like_7 = (LinearLayout) rootView.findViewById(R.id.ll_like_7);
        ll_like_8 = (LinearLayout) rootView.findViewById(R.id.ll_like_8);
        ll_like_9 = (LinearLayout) rootView.findViewById(R.id.ll_like_9);
        ll_like_10 = (LinearLayout) rootView.findViewById(R.id.ll_like_10);
        likeLinearLayouts[0] = ll_like_1;
        likeLinearLayouts[1] = ll_like_2;
        likeLinearLayouts[2] = ll_like_3;
        likeLinearLayouts[3] = ll_like_4;
        likeLinearLayouts[4] = ll_like_5;
        likeLinearLayouts[5] = ll_like_6;
        likeLinearLayouts[6] = ll_like_7;
        likeLinearLayouts[7] = ll_like_8;
        likeLinearLayouts[8] = ll_like_9;
        likeLinearLayouts[9] = ll_like_10;
    }

    /**
     * Accepts a keyword when sql_inj finds nothing and 1 to 19 characters remain after every
     * character in the punctuation class is removed and the rest is trimmed. For example, "天气！"
     * becomes "天气" and passes, "！！" becomes empty and fails, "a+b" fails in sql_inj because of
     * "+", and a 20-character word fails on length.
     */
    private boolean validateKeyWord(String keyWord) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyWord);
        LogUtil.d(keyWord);
        LogUtil.d(m.replaceAll("").trim());
        return !sql_inj(keyWord) && m.replaceAll("").trim().length() > 0 && m.replaceAll("").trim().length() < 20;
    }

    public static boolean sql_inj(String keyWord) {
        // Each entry is a case-sensitive regex, so "select" matches and "SELECT" does not. The SQL
        // words match only as whole words and "-" only as the comment mark "--", so ordinary words
        // such as "world", "midnight" or "Wi-Fi" pass.
        String inj_str = "'|\\band\\b|\\bexec\\b|\\binsert\\b|\\bselect\\b|\\bdelete\\b|\\bupdate\\b|\\bfor\\b| count\\b|\\*|%|\\bchr\\b|\\bmid\\b|\\bmaster\\b|\\btruncate\\b|\\bchar\\b|\\bdeclare\\b|\\bor\\b|--|\\+";
        // TextUtils.split takes a regex, so "\\|" splits on the literal bar into 20 patterns, and
        // the first pattern found anywhere returns true: "rock and roll" matches the and pattern.
        // The count pattern starts with a space, so "word count" matches while "count" at the very
        // start does not.
        String[] inj_stra = TextUtils.split(inj_str, "\\|");
        for (int i = 0; i < inj_stra.length; i++) {
            if (Pattern.compile(inj_stra[i]).matcher(keyWord).find()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    public void bindPresenter(HotSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * Results from the presenter only switch the label to "取消", so the next button tap closes the
     * screen.
     */
    @Override
    public void showListData(List data, boolean isRefresh) {
        LogUtil.d("showlist");
        tv_close.setText("取消");
    }

    @Override
    public void showLoadingFooter(boolean isShow) {

    }

    @Override
    public void onCustomerListener(View view, int position) {

    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showFollowSuccess(int position) {

    }

    /**
     * Clears the presenter along with the view; bindPresenter must run again before the search
     * button can call it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
    }

    /**
     * Fills the hot-word panel from one response: first the hotwords as searchable tags, then the
     * suggested news, which reuse the same title slots; the history tags are redrawn at the end.
     */
    @Override
    public void showTopic(SearchHotResultBean<List<NewsListBean>> datas) {
        ll_1.setVisibility(View.GONE);
        final List<SearchTagBean> hotwords = datas.getHotwords();
        com.ixberix.qidian.constant.Constants.tagBeans = hotwords;
        if (hotwords != null && hotwords.size() > 0) {
            ll_like.setVisibility(View.VISIBLE);
            // Each slot keeps its own keyword in key for its click handler. Only the first 10
            // hotwords and likeNews are shown, since titles and likeLinearLayouts have 10 slots.
            for (int i = 0; i < hotwords.size() && i < titles.length; i++) {
                final String key = hotwords.get(i).getKeyword();
                titles[i].setText(hotwords.get(i).getAlias());
                titles[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped hot word becomes fromkey and the field text, opens the results,
                        // is counted in statistics and is recorded as history; validateKeyWord is
                        // not called.
                        fromkey = key;
                        et_search.setText(fromkey);
                        ll_topic.setVisibility(View.GONE);
                        sp.setVisibility(View.VISIBLE);
                        et_search.setText(fromkey);
                        tv_close.setText("取消");
                        searchFragmentAdapter.setKey(fromkey);
                        iv_clear.setVisibility(View.VISIBLE);
                        SmcicUtil.appClick("HistoricalKeyWordsSearch");
                        SmcicUtil.searchRequest(new String[]{fromkey}, new String[]{}, true, false, 10, new String[]{});
                        addHistory(fromkey);
                    }
                });
            }
            // Slots past the hotword count become INVISIBLE rather than GONE, so the grid keeps
            // its shape: with 3 hotwords, slots 0 to 2 show and slots 3 to 9 keep empty space.
            for (int i = 0; i < 10; i++) {
                if (i < hotwords.size()) {
                    likeLinearLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    likeLinearLayouts[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ll_like.setVisibility(View.GONE);
        }

        // News entries are written into the same titles after the hotwords, so when both lists are
        // present the news titles replace the hot-word text, and each slot is then passed with its
        // news item to NewsListUtil; with 3 hotwords and 5 news items, slots 0 to 4 show news. An
        // empty news list hides the whole panel even when hotwords were shown.
        final List<NewsListBean> likeNews = datas.getData();
        if (likeNews != null && likeNews.size() > 0) {
            ll_like.setVisibility(View.VISIBLE);
            for (int i = 0; i < 10; i++) {
                if (i < likeNews.size()) {
                    likeLinearLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    likeLinearLayouts[i].setVisibility(View.INVISIBLE);
                }
            }
            for (int i = 0; i < likeNews.size() && i < titles.length; i++) {
                titles[i].setText(likeNews.get(i).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(titles[i], likeNews.get(i), "", "");
            }
        } else {
            ll_like.setVisibility(View.GONE);
        }
        initSearchHistory(history);
    }

    /**
     * //初始化搜索历史
     *
     * @param list
     */
    private void initSearchHistory(List<String> list) {
        // Lays out the history as wrapped rows of tags: each row is a horizontal LinearLayout,
        // layoutWidth tracks the space left in it, and a tag that does not fit closes the row and
        // is retried in a new one. Rows are attached to ll_parent when closed, and the row in
        // progress is attached after the loop; an empty list leaves one empty row.
        ll_parent.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(rootView.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) dipToPx(10), 0, 0);
        // Row width is the screen width less 30 dp. With a 1080 px screen at density 3, maxWidth
        // is 990 px; tags of 400, 400 and 300 px leave 990 - 424 = 566, then 566 - 424 = 142, and
        // the 300 px tag wraps to a new row.
        float maxWidth = getScreenWidth() - dipToPx(30);
        float layoutWidth = maxWidth;
        linearLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams outLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        outLayoutParams.setMargins((int) dipToPx(8), 0, 0, 0);
        // isNewLine tells the next pass to attach the current row and start a fresh one before
        // placing its tag.
        boolean isNewLine = false;
        for (int i = 0; i < list.size(); i++) {
            if (isNewLine) {
                ll_parent.addView(linearLayout);
                linearLayout = new LinearLayout(rootView.getContext());
                linearLayout.setLayoutParams(layoutParams);
            }
            isNewLine = false;
            TextView textView = (TextView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.topic_class, null);
            textView.setText(list.get(i));
            // 先调用textView的measure方法，否则获取不到textView的measureWidth等值
            textView.measure(0, 0);
            // measure(0, 0) measures with unspecified size, so getMeasuredWidth gives the tag's
            // natural width to compare with the row budget.
            if (maxWidth < textView.getMeasuredWidth()) {
                // a tag wider than a whole row gets a row of its own and no click handler
                ll_parent.addView(linearLayout);
                linearLayout = new LinearLayout(rootView.getContext());
                linearLayout.setLayoutParams(layoutParams);
                layoutWidth = maxWidth;
                linearLayout.addView(textView);
                isNewLine = true;
                continue;
            } else if (layoutWidth < textView.getMeasuredWidth()) {
                isNewLine = true;
                layoutWidth = maxWidth;
                i--;
                continue;
            } else {
                // Each placed tag costs its width plus the 8 dp margin; the first tag in a row is
                // added without the margin and later ones with outLayoutParams.
                layoutWidth -= (textView.getMeasuredWidth() + dipToPx(8));
                if (linearLayout.getChildCount() == 0) {
                    linearLayout.addView(textView);
                } else {
                    textView.setLayoutParams(outLayoutParams);
                    linearLayout.addView(textView);
                }
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a history tag searches its text directly: the pager key is set and
                    // statistics are recorded, but history is left unchanged and validateKeyWord
                    // is not called.
                    v.setTag("topicclass");
                    String content = ((TextView) v).getText().toString();
                    ll_topic.setVisibility(View.GONE);
                    sp.setVisibility(View.VISIBLE);
                    et_search.setText(content);
                    tv_close.setText("取消");
                    searchFragmentAdapter.setKey(content);
                    iv_clear.setVisibility(View.VISIBLE);
                    iv_speech.setVisibility(View.GONE);
                    SmcicUtil.appClick("HistoricalKeyWordsSearch");
                    SmcicUtil.searchRequest(new String[]{content}, new String[]{}, true, false, 10, new String[]{});
                    if (null != getActivity().getCurrentFocus()) {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context
                                        .INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
        }
        // The row still being filled has not been attached yet; removeView before addView keeps it
        // from being added twice if it already is.
        ll_parent.removeView(linearLayout);
        ll_parent.addView(linearLayout);
    }

    /**
     * Converts dp to pixels with the root view's display metrics; at density 3, 10 dp is 30 px.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, rootView.getResources().getDisplayMetrics());

    }

    private float getScreenWidth() {
        return rootView.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adds a keyword at the front of history unless it equals ProjectApplication.searchKey or is
     * already present; a duplicate keeps its old position and nothing is redrawn or saved. The
     * list has no size limit. The first entry also makes the history header and tag area visible
     * again, since removeHistory and readDiskDataToMemory hide them.
     */
    public void addHistory(String keyword) {
        if (keyword.equals(ProjectApplication.searchKey)) {
            return;
        }
        if (history.size() > 0) {
            boolean exit = false;
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).equals(keyword)) {
                    exit = true;
                }
            }
            if (!exit) {
                history.add(0, keyword);
                initSearchHistory(history);
                saveDataToDisk();
            }
        } else {
            history.add(0, keyword);
            ll_parent.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.VISIBLE);
            initSearchHistory(history);
            saveDataToDisk();
        }
    }

    /**
     * Empties the history, stores the empty list and hides the history area; addHistory shows it
     * again on the next new keyword.
     */
    public void removeHistory() {
        history.clear();
        initSearchHistory(history);
        saveDataToDisk();
        ll_parent.setVisibility(View.GONE);
        ll_history.setVisibility(View.GONE);
    }

    /**
     * Loads the stored history into the history field. With nothing stored, an empty list is
     * written so later reads find a value; a stored list that is empty also hides the history
     * area.
     */
    private void readDiskDataToMemory() {
        if (null == PreferencesUtil.getPreferences(getContext(), KEY)) {
            history = new ArrayList<>();
            PreferencesUtil.setPreferences(getContext(), KEY, history);
            ll_parent.setVisibility(View.GONE);
            ll_history.setVisibility(View.GONE);
        } else {
            history = (List<String>) PreferencesUtil.getPreferences(getContext(), KEY);
            if (null == history || history.size() == 0) {
                ll_parent.setVisibility(View.GONE);
                ll_history.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Stores a fresh copy of history, so the stored list is a different object from the one later
     * edits change.
     */
    private void saveDataToDisk() {
        List<String> tempList = new ArrayList<>();
        tempList.addAll(history);
        PreferencesUtil.setPreferences(getContext(), KEY, tempList);
    }

    /**
     * Handles engine events: a final result is parsed on the main thread and, if its payload text
     * passes validation, fills the field, is recorded and searched; a partial result marks speech
     * as started; an error shows its code. Other events are only logged.
     */
    @Override
    public void onNuiEventCallback(Constants.NuiEvent nuiEvent, final int resultCode, final int arg2, KwsResult kwsResult, final AsrResult asrResult) {
        LogUtil.d("event=" + nuiEvent);
        if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
            isStart = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("result = " + asrResult.asrResult);
                    Type listType = new TypeToken<Record>() {
                    }.getType();
                    // asrResult.asrResult is a JSON string read as a Record; the text used is
                    // payload.result, and a missing payload or empty result leaves the field
                    // untouched.
                    re = gson.fromJson(asrResult.asrResult, listType);
                    if (re != null && re.getPayload() != null && re.getPayload().getResult() != null && re.getPayload().getResult().length() > 0) {
                        mKeyWord = re.getPayload().getResult();
                        et_search.setText(mKeyWord);
                        if (mKeyWord != null && mKeyWord.length() > 0) {
                            if (validateKeyWord(mKeyWord)) {
                                addHistory(mKeyWord);
                                // The label is set to "搜索" right before callOnClick so the
                                // button's handler takes the search branch instead of finishing
                                // the activity.
                                tv_close.setText("搜索");
                                searchFragmentAdapter.setKey(mKeyWord);
                                tv_close.callOnClick();
                            }
                        }
                    }
                    // Called after every final result, whether or not usable text was parsed or
                    // passed validation.
                    chainRecogListener.onAsrFinishError(-2, -4, "", new RecogResult());
                }
            });
        } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            isStart = true;
        } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
            isStart = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast("ERROR with " + resultCode);
                }
            });
        }
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {

    }

    /**
     * Feeds the engine from the recorder: returns the number of bytes read into buffer, or -1 when
     * the recorder is not initialized, which also covers a recorder already released by a close
     * event.
     */
    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        int audio_cap = 0;
        if (mAudioRecorder.getState() != mAudioRecorder.STATE_INITIALIZED) {
            audio_cap = -1;
        } else {
            audio_cap = mAudioRecorder.read(buffer, 0, len);
        }
        return audio_cap;
    }

    /**
     * Follows the engine's audio state: open starts recording, pause stops it, close releases it.
     * A released recorder cannot record again, so a session after a close needs a new recorder
     * from doInit.
     */
    @Override
    public void onNuiAudioStateChanged(Constants.AudioState audioState) {
        if (audioState == Constants.AudioState.STATE_OPEN) {
            mAudioRecorder.startRecording();
        } else if (audioState == Constants.AudioState.STATE_CLOSE) {
            mAudioRecorder.release();
        } else if (audioState == Constants.AudioState.STATE_PAUSE) {
            mAudioRecorder.stop();
        }
    }

    /**
     * Ends a streaming session on the worker thread when the reported level falls below -80 after
     * a partial result has arrived; before any partial result isStart is false, so a quiet start
     * does not end the session.
     */
    @Override
    public void onNuiAudioRMSChanged(float val) {
        LogUtil.d("val event=" + val);
        if (val < -80 && isStart) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    nui_instance.stopDialog();
                }
            });
        }
    }

    /**
     * Builds the session parameters
     * {"nls_config":{"enable_intermediate_result":true},"service_type":0}, asking for intermediate
     * results; the empty string is returned if building fails.
     */
    private String genParams() {
        String str;
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            JSONObject object = new JSONObject();
            object.put("nls_config", nls_config);
            object.put("service_type", 0);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * Posts startDialog to the worker thread in push-to-talk mode with the parameters from
     * genDialogParams; doInit must have created mHandler first.
     */
    private void startDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                LogUtil.d("ret = " + ret);
            }
        });
    }

    /**
     * Starts from the JSON object returned by Auth.getAliYunTicket and adds the service endpoint,
     * the model workspace, the debug folder, a 16000 sample rate matching SAMPLE_RATE, opus format
     * and WAV saving. On a JSONException the empty string is returned, and initialize receives
     * that.
     */
    private String genInitParams(String asset_path, String debug_path) {
        String str = "";
        try {
            JSONObject nls_config = Auth.getAliYunTicket();
            nls_config.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            nls_config.put("workspace", asset_path);
            nls_config.put("debug_path", debug_path);
            nls_config.put("sample_rate", "16000");
            nls_config.put("format", "opus");
            nls_config.put("save_wav", "true");
            str = nls_config.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Yields the text of an empty JSON object, "{}", so startDialog passes no dialog options.
     */
    private String genDialogParams() {
        String params = "";
        JSONObject dialog_param = new JSONObject();
        try {
            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
