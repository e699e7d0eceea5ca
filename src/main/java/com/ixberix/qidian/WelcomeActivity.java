/*
 * Runs the launch screen. On first launch it waits behind a privacy consent dialog; once consent
 * is stored, it fetches a remote switch file and the theme palettes, and the switch reply then
 * chains the weather and welcome-content requests. The switch reply is spread into static fields
 * of ProjectApplication, Constants and CNWestUrl, so screens opened later read the endpoints,
 * skins, tag lists and analytics flag decided here; with the CDN switch off it also asks for
 * location to resolve a city. Welcome content appears as a video with its volume set to zero, a
 * single image with its own timeout, or a paged carousel whose page changes and final jump are
 * queued as delayed Handler messages. Leaving normally goes through jumpToMain, which clears
 * pending messages, releases the video and opens either the tag-picking screen or the main screen
 * before finishing.
 */
package com.ixberix.qidian;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.AllTheme;
import com.ixberix.qidian.bean.BiaoQianBean;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HadoopSwitchBean;
import com.ixberix.qidian.bean.LocationBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.ThemeBean;
import com.ixberix.qidian.bean.ThemeList;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.WeatherNewBean;
import com.ixberix.qidian.bean.WelcomeNewsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.usecase.GetUserBiaoqianData;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CircleProgress;
import com.ixberix.qidian.widget.CustomVideoView;
import com.ixberix.qidian.widget.NowSwipViewPager;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {
    /**
     * Welcome video view; releaseVideoView sets it to null, so every later use has to check it for
     * null first, as the welcome callbacks do.
     */
    private CustomVideoView cvv;
    private TextView tv_tiao;
    /**
     * Delay in milliseconds before the automatic jump after a failed theme request or a single
     * welcome image. It starts at 4000, initView lowers it to 3000 before any request is sent, and
     * the image branch of getWelcomeNews replaces it with playExpire seconds times 1000.
     */
    private long mSleepTime = 4000;
    /**
     * Analytics switch taken from the switch file's hadoopSwitch field; while it is false the
     * logger is not started here and onDestroy reports no screen view.
     */
    private boolean init = false;
    private boolean tiao = false;
    /**
     * Holds the network-location listener once it has been registered, so onDestroy can unregister
     * it; it stays null when the provider is disabled or neither location permission is granted.
     */
    private LocationListener mLocationListener;

    /**
     * Hands the layout resource id to BaseActivity; every findViewById in initView expects its id
     * in that layout.
     */
    public WelcomeActivity() {
        super(R.layout.act_welcome);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops playback, detaches the source and drops the reference. Because cvv becomes null, a
     * second call does nothing, so jumpToMain, the skip button, the video tap and onDestroy can
     * all call it in any order.
     */
    private void releaseVideoView() {
        if (cvv != null) {
            cvv.stopPlayback();
            cvv.setVideoURI(null);
            cvv = null;
        }
    }

    /**
     * Shows the consent dialog only when the stored is_ok flag is false; with consent already
     * stored nothing happens here and initData does the loading.
     */
    @Override
    protected void getData() {
        boolean is_ok = PreferencesUtil.getBooleanPreferences(this, "is_ok", false);
        if (!is_ok)
            showPrivacyPolicy();
    }

    /**
     * Current carousel page index, shared by the CHANGE_PAGE handler, which advances it, and the
     * page listener, which resets it to the selected page modulo the list size.
     */
    int position = 0;

    /**
     * Does nothing until consent is stored. Then the switch request is started from a new thread
     * while the theme request is issued directly on the caller's thread, so neither waits for the
     * other. A stored user whose phone number is null or empty is replaced with null.
     */
    public void initData() {
            boolean is_ok = PreferencesUtil.getBooleanPreferences(this, "is_ok", false);
            if (is_ok) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getCndSwitch();
                    }
                }).start();
                getOnlineTheme();
                if (ProjectApplication.getCurrentUser() != null && TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPhoneNum())) {
                    ProjectApplication.setCurrentUser(null);
                }
            }
    }


    public void getHadoop() {
        HttpManager.getInstance().getAsync("https://gateway.newsapp.example/api/v3/hadoop/switch?platform=android", null, new JsonHttpCallBack<ResultBean<HadoopSwitchBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<HadoopSwitchBean> data) {
                if (TextUtils.equals(data.getData().getSw(), "on")) {
                    init = true;
                } else {
                    init = false;
                }
                ProjectApplication.init = init;
                if (init) {
                    ProjectApplication.initSmcicLogger();
                    if (ProjectApplication.getCurrentUser() != null) {
                        SmcicUtil.setUserInfo(WelcomeActivity.this);
                    }
                    SmcicUtil.appStart();
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<HadoopSwitchBean>>() {
                }.getType();
            }
        }, WelcomeActivity.this);
    }

    private StateListDrawable createDrawableSelector(Drawable select, Drawable normal) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, select);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, normal);
        return stateListDrawable;
    }

    /**
     * Builds the default tag lists, then fetches the remote switch file and applies it: content
     * limits, tag lists, location lookup, skins, endpoint overrides and the analytics switch.
     * Success ends by requesting weather and welcome content, so those two run only after the
     * endpoint overrides are in place; failure only restores cached tags.
     */
    public void getCndSwitch() {
        // Defaults for the content tags: six required and four optional, each a machine key plus
        // display text, added in the order shown.
        List<CdnBean.Tags> required = new ArrayList<>();

        List<CdnBean.Tags> optional = new ArrayList<>();
        CdnBean.Tags ai = new CdnBean.Tags();
        ai.setTag("ai");
        ai.setName("含AI生成内容");

        CdnBean.Tags xingni = new CdnBean.Tags();
        xingni.setTag("virtual");
        xingni.setName("含虚拟演绎内容");
        CdnBean.Tags hanying = new CdnBean.Tags();
        hanying.setTag("marketing");
        hanying.setName("内容含营销信息");

        CdnBean.Tags zhuanzai = new CdnBean.Tags();
        zhuanzai.setTag("reprinted");
        zhuanzai.setName("内容为转载");

        CdnBean.Tags renguan = new CdnBean.Tags();
        renguan.setTag("personal");
        renguan.setName("个人观点，仅供参考");

        CdnBean.Tags buxu = new CdnBean.Tags();
        buxu.setTag("noNeedToLabel");
        buxu.setName("内容无需标注");


        CdnBean.Tags jialie = new CdnBean.Tags();
        jialie.setTag("discomfort");
        jialie.setName("内容可能引人不适，请谨慎观看");

        CdnBean.Tags weiyan = new CdnBean.Tags();
        weiyan.setTag("danger");
        weiyan.setName("内容含有高危险行为，请勿模仿");

        CdnBean.Tags tixing = new CdnBean.Tags();
        tixing.setTag("consume");
        tixing.setName("请理性适度消费");

        CdnBean.Tags weichengnian = new CdnBean.Tags();
        weichengnian.setTag("minor");
        weichengnian.setName("未成年人请在监护人指导下浏览");

        required.add(ai);
        required.add(xingni);
        required.add(hanying);
        required.add(zhuanzai);
        required.add(renguan);
        required.add(buxu);


        optional.add(jialie);
        optional.add(weiyan);
        optional.add(tixing);
        optional.add(weichengnian);



        // Written before the request is sent; the server's own tag lists later go to
        // ProjectApplication, not to these Constants fields.
        Constants.requiredTags = required;
        Constants.optionalTags = optional;

        HttpManager.getInstance().getAsync("https://assets.newsapp.example/data/json/setting/switchV6.json", new JsonHttpCallBack<ResultBean<CdnBean>>("", false) {
            @Override
            public void onSuccess(final Call call, ResultBean<CdnBean> data) {

                // Copies the content length limits and the search bar flag straight from the
                // response, then replaces the allowed host list only when the server sends a
                // non-empty one.
                CdnBean cdnBean = data.getData();
                Constants.videoContentLength = cdnBean.getVideoContentLength();
                Constants.imageContentLength = cdnBean.getImageContentLength();
                Constants.newsSearchBarHidden = cdnBean.getNewsSearchBarHidden();
                if (cdnBean.getOpenUserHost() != null && cdnBean.getOpenUserHost().size() > 0) {
                    JavaScriptUtil.updateQiDianOpenUserWhiteHosts(cdnBean.getOpenUserHost());
                }
                // A non-empty server list replaces the in-memory one and is persisted; an empty or
                // missing list falls back to the copy saved on an earlier launch, and the field is
                // left as it was when nothing was saved. The cast is unchecked, so the saved value
                // must be a List of CdnBean.Tags.
                if (cdnBean.getRequiredTags() != null && cdnBean.getRequiredTags().size() > 0) {
                    ProjectApplication.requiredTags = cdnBean.getRequiredTags();
                    PreferencesUtil.setPreferences(WelcomeActivity.this, "requiredTags", cdnBean.getRequiredTags());
                } else {
                    if (PreferencesUtil.getPreferences(WelcomeActivity.this, "requiredTags") != null) {
                        ProjectApplication.requiredTags = (List<CdnBean.Tags>) PreferencesUtil.getPreferences(WelcomeActivity.this, "requiredTags");
                    }
                }
                // Same rule for optional tags: a non-empty server list wins and is saved,
                // otherwise the saved copy is used if one exists.
                if (cdnBean.getOptionalTags() != null && cdnBean.getOptionalTags().size() > 0) {
                    ProjectApplication.optionalTags = cdnBean.getOptionalTags();
                    PreferencesUtil.setPreferences(WelcomeActivity.this, "optionalTags", cdnBean.getOptionalTags());
                } else {
                    if (PreferencesUtil.getPreferences(WelcomeActivity.this, "optionalTags") != null) {
                        ProjectApplication.optionalTags = (List<CdnBean.Tags>) PreferencesUtil.getPreferences(WelcomeActivity.this, "optionalTags");
                    }
                }
                LogUtil.d("Switch = " + cdnBean.getCdnMode());
                // cdnMode "on" routes later requests to CDN URLs, which getWeather and
                // getWelcomeNews fetch without query parameters. Any other value, including null,
                // turns the switch off and starts the location flow below.
                if (TextUtils.equals(cdnBean.getCdnMode(), "on")) {
                    ProjectApplication.cdnSwitch = true;
                } else {
                    ProjectApplication.cdnSwitch = false;
                    // The runtime prompt is issued only on API levels above 28; on lower levels
                    // nothing in this branch requests location.
                    if (Build.VERSION.SDK_INT > 28) {
                        RxPermissions rxPermissions = new RxPermissions(WelcomeActivity.this);
                        rxPermissions.setLogging(true);
                        // RxPermissions emits one Boolean, true only if every listed permission
                        // was granted. The value is only logged; the code below checks the two
                        // location permissions itself, so either fine or coarse alone is enough to
                        // continue.
                        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                LogUtil.d("checkPermission22--:" + aBoolean);
                                LocationManager mLocationManager = null;
                                mLocationManager = (LocationManager) WelcomeActivity.this.getSystemService(Context.LOCATION_SERVICE);
                                if (ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    // Each fix reverse-geocodes the position through the gateway
                                    // together with the device id and, when logged in, the phone
                                    // number; the city in the reply is stored with
                                    // ProjectApplication.setLocation. Longitude comes first: with
                                    // longitude 120.1 and latitude 30.5 the query reads
                                    // location=120.1,30.5.
                                    LocationListener locrionListener = new LocationListener() {
                                        @Override
                                        public void onLocationChanged(Location location) {
                                            LogUtil.d("获取定位信息 = " + location);
                                            if (location != null) {
                                                double latitude = location.getLatitude();
                                                double longitude = location.getLongitude();
                                                LogUtil.d("latitude = " + latitude);
                                                LogUtil.d("longitude = " + longitude);
                                                String deviceId = ProjectApplication.getAppDeviceId();
                                                // Empty when no user is logged in, so the query then
                                                // carries phone= with no value.
                                                String phone = "";
                                                if (ProjectApplication.getCurrentUser() != null) {
                                                    phone = ProjectApplication.getCurrentUser().getPhoneNum();
                                                }
                                                HttpManager.getInstance().getAsync("https://gateway.newsapp.example/geo/regeo?location=" + longitude + "," + latitude +
                                                        "&deviceId=" + deviceId + "&phone=" + phone, new JsonHttpCallBack<ResultBean<LocationBean>>("", false) {
                                                    @Override
                                                    public void onSuccess(Call call, ResultBean<LocationBean> data) {
                                                        LogUtil.d("获取到城市信息 = " + data.getData().getCity());
                                                        ProjectApplication.setLocation(data.getData().getCity());
                                                    }

                                                    @Override
                                                    public Type getType() {
                                                        return new TypeToken<ResultBean<LocationBean>>() {
                                                        }.getType();
                                                    }
                                                });

                                            }
                                        }
                                    };
                                    // Updates are requested with no minimum time and a minimum
                                    // distance of 100 metres. The listener is remembered only
                                    // after it has been registered, so onDestroy unregisters
                                    // exactly what was registered; a disabled provider shows a
                                    // toast instead.
                                    if (mLocationManager != null && (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                                        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 100, locrionListener);
                                        mLocationListener = locrionListener;
                                    } else {
                                        ToastUtil.showToast("未获取到定位信息");
                                    }
                                    // The last cached fix is used at once so a city can be
                                    // resolved without waiting for a new update; this path is also
                                    // the only one that stores nowLatitude and nowLongitude.
                                    Location location = mLocationManager.
                                            getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                    if (location != null) {
                                        double latitude = location.getLatitude();
                                        double longitude = location.getLongitude();
                                        LogUtil.d("latitude = " + latitude);
                                        LogUtil.d("longitude = " + longitude);
                                        ProjectApplication.nowLatitude = latitude;
                                        ProjectApplication.nowLongitude = longitude;
                                        String deviceId = ProjectApplication.getAppDeviceId();
                                        String phone = "";
                                        if (ProjectApplication.getCurrentUser() != null) {
                                            phone = ProjectApplication.getCurrentUser().getPhoneNum();
                                        }

                                        HttpManager.getInstance().getAsync("https://gateway.newsapp.example/geo/regeo?location=" + longitude + "," + latitude +
                                                "&deviceId=" + deviceId + "&phone=" + phone, new JsonHttpCallBack<ResultBean<LocationBean>>("", false) {
                                            @Override
                                            public void onSuccess(Call call, ResultBean<LocationBean> data) {
                                                LogUtil.d("获取到城市信息 = " + data.getData().getCity());
                                                ProjectApplication.setLocation(data.getData().getCity());
                                            }

                                            @Override
                                            public Type getType() {
                                                return new TypeToken<ResultBean<LocationBean>>() {
                                                }.getType();
                                            }
                                        });
                                    }


                                }
                            }
                        });

                    }
                }

                // Red skin stores the navigation background colour as localRed and sets isLight,
                // but the newsNavBgType check further down assigns isLight again, so that later
                // check decides its final value.
                if (TextUtils.equals(cdnBean.getRedSkinMode(), "on")) {
                    ProjectApplication.redSkinMode = true;
                    ProjectApplication.isLight = true;


                    ProjectApplication.localRed = cdnBean.getNewsNavBgColor();
                } else {
                    ProjectApplication.redSkinMode = false;
                    ProjectApplication.isLight = false;
                }
                // isAllGray follows graySkinMode alone; any value other than "on", null included,
                // clears it.
                if (TextUtils.equals(cdnBean.getGraySkinMode(), "on")) {
                    ProjectApplication.isAllGray = true;
                } else {
                    ProjectApplication.isAllGray = false;
                }
                // grayHomeSkinCates is a comma-separated list of integers added to graylist: "3,7"
                // adds 3 and 7, "5" adds 5. An entry that is not a number makes Integer.parseInt
                // throw NumberFormatException. isGray is set to true even when the category string
                // is null or empty.
                if (TextUtils.equals(cdnBean.getGrayHomeSkinMode(), "on")) {
                    if (cdnBean.getGrayHomeSkinCates() != null && cdnBean.getGrayHomeSkinCates().length() > 0) {
                        String s = cdnBean.getGrayHomeSkinCates();
                        if (s.contains(",")) {
                            String[] split = s.split(",");
                            for (int i = 0; i < split.length; i++) {
                                ProjectApplication.graylist.add(Integer.parseInt(split[i]));
                            }
                        } else {
                            ProjectApplication.graylist.add(Integer.parseInt(s));
                        }
                    }
                    ProjectApplication.isGray = true;
                } else {
                    ProjectApplication.isGray = false;
                }
                // isLight ends true only when newsNavBgType is "dark", whatever the red-skin
                // branch above set.
                if (TextUtils.equals(cdnBean.getNewsNavBgType(), "dark")) {
                    ProjectApplication.isLight = true;
                }else {
                    ProjectApplication.isLight = false;
                }

                ProjectApplication.localColor = cdnBean.getNewsNavBgColor();
                ProjectApplication.playerUa = cdnBean.getNewsVideoUa();
                // Tab icons are replaced only when both the normal and the active lists are
                // non-empty, so the two always come from the same response; the text colours below
                // follow the same pairing rule.
                if (cdnBean.tabBarIcons != null && cdnBean.tabBarIcons.size() > 0 && cdnBean.tabBarIconsActive != null && cdnBean.tabBarIconsActive.size() > 0) {
                    ProjectApplication.lightNormalList = cdnBean.tabBarIcons;
                    ProjectApplication.lightCheckList = cdnBean.tabBarIconsActive;
                }
                if (cdnBean.tabBarTextColor != null && cdnBean.tabBarTextColor.length() > 0 && cdnBean.tabBarTextColorActive != null && cdnBean.tabBarTextColorActive.length() > 0) {
                    ProjectApplication.tabBarTextColor = cdnBean.tabBarTextColor;
                    ProjectApplication.tabBarTextColorActive = cdnBean.tabBarTextColorActive;
                }
                if (cdnBean.newsNavBgUrl != null) {
                    ProjectApplication.newsNavBgUrl = cdnBean.newsNavBgUrl;
                }
                // Analytics switch; it is kept both in the field, which onDestroy and the consent
                // button read, and in ProjectApplication.init.
                if (TextUtils.equals(cdnBean.getHadoopSwitch(), "on")) {
                    init = true;
                } else {
                    init = false;
                }
                ProjectApplication.init = init;
                LogUtil.d("init smcic" + init);
                // Device info is posted only when the CDN switch is off, on its own thread so this
                // callback is not held up by it.
                if (!ProjectApplication.cdnSwitch)
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            postDeviceInfO();
                        }
                    }).start();

                // Each endpoint from apiMaps replaces the matching static URL in CNWestUrl only
                // when it is non-null and non-empty; a missing entry keeps the built-in URL. These
                // assignments finish before getWeather and getWelcomeNews run at the end of this
                // callback, so those calls already use the overrides.
                if (cdnBean.getApiMaps() != null) {
                    CdnBean.ApiMapsBean apiMaps = cdnBean.getApiMaps();
                    String classCdn = apiMaps.getNewsClassCdn();
                    if (classCdn != null && classCdn.length() > 0) {
                        CNWestUrl.GET_NEWS_CLASS_CDN = classCdn;
                        LogUtil.d("set classCdn = " + classCdn);
                    }
                    String updateV3Cdn = apiMaps.getUpdateV3Cdn();
                    if (updateV3Cdn != null && updateV3Cdn.length() > 0) {
                        CNWestUrl.GET_UPDATE_INFO_CDN = updateV3Cdn;
                        LogUtil.d("set updateCdn = " + updateV3Cdn);
                    }
                    String weatherCdn = apiMaps.getWeatherCdn();
                    if (weatherCdn != null && weatherCdn.length() > 0) {
                        CNWestUrl.GET_WEATHER_CDN = weatherCdn;
                        LogUtil.d("set weatherCdn = " + weatherCdn);
                    }
                    String newsListCdn = apiMaps.getNewsListCdn();
                    if (newsListCdn != null && newsListCdn.length() > 0) {
                        CNWestUrl.GET_NEWS_CDN = newsListCdn;
                        LogUtil.d("set listCdn = " + newsListCdn);
                    }
                    String welcomeCdn = apiMaps.getWelcomeCdn();
                    if (welcomeCdn != null && welcomeCdn.length() > 0) {
                        CNWestUrl.GET_WELCOME_NEWS_CDN = welcomeCdn;
                        LogUtil.d("set welcomeCdn = " + welcomeCdn);
                    }
                    // Member, search, sign-in and hot-news endpoints are overridden only in CDN
                    // mode; with the switch off they keep their built-in URLs even when the
                    // response carries values for them.
                    if (ProjectApplication.cdnSwitch) {
                        String biaoqiancd = apiMaps.getMemberLiketag();
                        if (biaoqiancd != null && biaoqiancd.length() > 0) {
                            CNWestUrl.GET_BIAOQIAN = biaoqiancd;
                            LogUtil.d("set biaoqiancd  = " + biaoqiancd);
                        }
                        String searchRecentcdn = apiMaps.getSearchRecent();
                        if (searchRecentcdn != null && searchRecentcdn.length() > 0) {
                            CNWestUrl.GET_SEARCH_HOT = searchRecentcdn;
                            LogUtil.d("set searchRecentcdn  = " + searchRecentcdn);
                        }
                        String searchResultcdn = apiMaps.getSearchResult();
                        if (searchResultcdn != null && searchResultcdn.length() > 0) {
                            CNWestUrl.GET_SEARCH_NEWS = searchResultcdn;
                            LogUtil.d("set GET_SEARCH_NEWS  = " + searchResultcdn);
                        }
                        String accountcd = apiMaps.getMemberAccountLB1();
                        if (accountcd != null && accountcd.length() > 0) {
                            CNWestUrl.GET_ACCOUNT = accountcd;
                            LogUtil.d("set GET_ACCOUNT  = " + accountcd);
                        }
                        String todayCd = apiMaps.getMemberSignInList();
                        if (todayCd != null && todayCd.length() > 0) {
                            CNWestUrl.GET_TODAY = todayCd;
                            LogUtil.d("set GET_TODAY  = " + todayCd);
                        }
                        String gethothomeCd = apiMaps.getRexianHome();
                        if (gethothomeCd != null && gethothomeCd.length() > 0) {
                            CNWestUrl.GET_HOT_NEWS = gethothomeCd;
                            LogUtil.d("set GET_HOT_NEWS  = " + gethothomeCd);
                        }

                    }
                    // Statistics, gather, comment, like and circle endpoints are overridden
                    // whether or not the CDN switch is on.
                    String newsStatisticsUrlcd = apiMaps.getNewsStatisticsUrl();
                    if (newsStatisticsUrlcd != null && newsStatisticsUrlcd.length() > 0) {
                        CNWestUrl.READ_NEWS = newsStatisticsUrlcd;
                        LogUtil.d("set READ_NEWS  = " + newsStatisticsUrlcd);
                    }
                    String newsGatherUrl = apiMaps.getNewsGatherUrl();
                    if (newsGatherUrl != null && newsGatherUrl.length() > 0) {
                        CNWestUrl.UPDATE_GATHER = newsGatherUrl;
                        LogUtil.d("set UPDATE_GATHER  = " + newsGatherUrl);
                    }

                    String newsCommentSubmitUrl = apiMaps.getNewsCommentSubmitUrl();
                    if (newsCommentSubmitUrl != null && newsCommentSubmitUrl.length() > 0) {
                        CNWestUrl.SUBMIT_COMMENT = newsCommentSubmitUrl;
                        LogUtil.d("set SUBMIT_COMMENT  = " + newsCommentSubmitUrl);
                    }
                    String newsLiveCommentSubmitUrl = apiMaps.getNewsLiveCommentSubmitUrl();
                    if (newsLiveCommentSubmitUrl != null && newsLiveCommentSubmitUrl.length() > 0) {
                        CNWestUrl.SUBMIT_ONLINE_COMMENT = newsLiveCommentSubmitUrl;
                        LogUtil.d("set SUBMIT_ONLINE_COMMENT  = " + newsLiveCommentSubmitUrl);
                    }
                    String newsLikeSubmitUrl = apiMaps.getNewsLikeSubmitUrl();
                    if (newsLikeSubmitUrl != null && newsLikeSubmitUrl.length() > 0) {
                        CNWestUrl.LIKE_NEWS = newsLikeSubmitUrl;
                        LogUtil.d("set LIKE_NEWS  = " + newsLikeSubmitUrl);
                    }
                    String newsLiveLikeSubmitUrl = apiMaps.getNewsLiveLikeSubmitUrl();
                    if (newsLiveLikeSubmitUrl != null && newsLiveLikeSubmitUrl.length() > 0) {
                        CNWestUrl.LIKE_ONLINE_NEWS = newsLiveLikeSubmitUrl;
                        LogUtil.d("set LIKE_ONLINE_NEWS  = " + newsLiveLikeSubmitUrl);
                    }
                    String newsUnLikeSubmitUrl = apiMaps.getNewsUnLikeSubmitUrl();
                    if (newsUnLikeSubmitUrl != null && newsUnLikeSubmitUrl.length() > 0) {
                        CNWestUrl.LIKE_NEWS_CANCEL = newsUnLikeSubmitUrl;
                        LogUtil.d("set LIKE_NEWS_CANCEL  = " + newsUnLikeSubmitUrl);
                    }
                    String circleSquare = apiMaps.getCircleSquare();
                    if (circleSquare != null && circleSquare.length() > 0) {
                        CNWestUrl.GET_SQUARE_LIST_MAIN_CDN = circleSquare;
                        LogUtil.d("set GET_SQUARE_LIST_MAIN  = " + circleSquare);
                    }
                    String myCircle = apiMaps.getMyCircle();
                    if (myCircle != null && myCircle.length() > 0) {
                        CNWestUrl.GET_CIRCLE_LIST_MAIN_CDN = myCircle;
                        LogUtil.d("set GET_CIRCLE_MAIN  = " + myCircle);
                    }
                    String circleSubjects = apiMaps.getCircleSubjects();
                    if (circleSubjects != null && circleSubjects.length() > 0) {
                        CNWestUrl.GET_CIRCLE_MAIN_CDN = circleSubjects;
                        LogUtil.d("set GET_CIRCLE_MAIN  = " + circleSubjects);
                    }

                }
                // Starts the analytics logger after the endpoints are set; user info is attached
                // only for a logged-in user, while appStart is sent whenever init is true.
                if (init) {
                    ProjectApplication.initSmcicLogger();
                    if (ProjectApplication.getCurrentUser() != null) {
                        SmcicUtil.setUserInfo(WelcomeActivity.this);
                    }
                    SmcicUtil.appStart();
                }

                // Weather, then welcome content: both are chained from here, so neither is
                // requested when the switch request fails.
                getWeather();

                getWelcomeNews();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (ProjectApplication.requiredTags == null || ProjectApplication.requiredTags.size() <= 0) {
                    if (PreferencesUtil.getPreferences(WelcomeActivity.this, "requiredTags") != null) {
                        ProjectApplication.requiredTags = (List<CdnBean.Tags>) PreferencesUtil.getPreferences(WelcomeActivity.this, "requiredTags");
                    }
                }
                if (ProjectApplication.optionalTags == null || ProjectApplication.optionalTags.size() <= 0) {
                    if (PreferencesUtil.getPreferences(WelcomeActivity.this, "optionalTags") != null) {
                        ProjectApplication.optionalTags = (List<CdnBean.Tags>) PreferencesUtil.getPreferences(WelcomeActivity.this, "optionalTags");
                    }
                }

            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<CdnBean>>() {
                }.getType();
            }
        }, WelcomeActivity.this);



    }

    /**
     * In CDN mode the CDN URL is fetched without parameters; otherwise the API URL gets the stored
     * city, device info, app version, UUID and device id. A reply carrying data writes city,
     * temperature text and both weather icon URLs to ProjectApplication for other screens to read.
     */
    public void getWeather() {
        Map<String, Object> params = new HashMap<>();
        params.put("cnwestLbs", ProjectApplication.getLocation());
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        HttpManager.getInstance().getAsync(ProjectApplication.cdnSwitch ? CNWestUrl.GET_WEATHER_CDN : CNWestUrl.GET_WEATHER, ProjectApplication.cdnSwitch ? null : params, new JsonHttpCallBack<ResultBean<WeatherNewBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<WeatherNewBean> data) {
                if (data != null && data.getData() != null) {
                    ProjectApplication.nowCity = data.getData().getNewsCity();
                    // Temperature and unit are joined as text, so a temperature of 25 and a unit
                    // of "C" give "25C".
                    ProjectApplication.nowWenDu = data.getData().getNewsTemp() + data.getData().getNewsTempUnit();
                    ProjectApplication.nowWeatherDarkUrl = data.getData().getNewsUrlIcon().getDark();
                    ProjectApplication.nowWeatherLightUrl = data.getData().getNewsUrlIcon().getLight();
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<WeatherNewBean>>() {
                }.getType();
            }
        }, this);
    }


    /**
     * Fetches five tab-bar palettes (blue, red, deep, green, qing), each with a light and a dark
     * variant, fills the matching ProjectApplication palette objects, then copies the palette
     * saved under themeColor into the global tab-bar fields.
     */
    public void getOnlineTheme() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        String url = CNWestUrl.GET_ONLINE_THEME;
        LogUtil.d("dm = " + dm.density);
        // Screen density picks the icon scale: only a density above 2.5 asks for 3x, so 3.0 gives
        // 3x while 2.0 and exactly 2.5 give 2x.
        if (dm.density > 2.5) {
            url += "&ppi=3x";
        } else {
            url += "&ppi=2x";
        }
        HttpManager.getInstance().getAsync(url, null, new JsonHttpCallBack<ResultBean<ThemeBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<ThemeBean> data) {
                // Only a successful result updates the palettes; an unsuccessful result leaves
                // palettes and globals as they were and, unlike onFailure, queues no jump.
                if (data.isSuccess()) {
                    ThemeBean themeBean = data.getData();
                    AllTheme light = themeBean.getLight();
                    AllTheme dark = themeBean.getDark();
                    ThemeList blue = light.getTHEME_COLOR_BLUE();
                    ThemeList night_blue = dark.getTHEME_COLOR_BLUE();
                    ProjectApplication.BLUE.tabBarTextColor = blue.getTabBarTextColor();
                    ProjectApplication.BLUE.tabBarTextColorActive = blue.getTabBarTextColorActive();
                    ProjectApplication.BLUE.tabBg = blue.getBanner();
                    ProjectApplication.BLUE.tabBg_night = night_blue.getBanner();
                    // Icon URLs are appended only when the active list is non-null, copying normal
                    // and active lists in the server's order into the light lists; the dark
                    // variant and the other four palettes repeat this pattern.
                    if (blue.getActive() != null) {
                        for (int i = 0; i < blue.getNormal().size(); i++) {
                            String url2 = blue.getNormal().get(i);
                            ProjectApplication.BLUE.lightNormalList.add(url2);
                        }
                        for (int i = 0; i < blue.getActive().size(); i++) {
                            String url2 = blue.getActive().get(i);
                            ProjectApplication.BLUE.lightCheckList.add(url2);
                        }
                    }
                    if (night_blue.getActive() != null) {
                        for (int i = 0; i < night_blue.getNormal().size(); i++) {
                            String url2 = night_blue.getNormal().get(i);
                            ProjectApplication.BLUE.darkNormalList.add(url2);
                        }
                        for (int i = 0; i < night_blue.getActive().size(); i++) {
                            String url2 = night_blue.getActive().get(i);
                            ProjectApplication.BLUE.darkCheckList.add(url2);
                        }
                    }

                    ThemeList red = light.getTHEME_COLOR_RED();
                    ThemeList night_red = dark.getTHEME_COLOR_RED();
                    ProjectApplication.RED.tabBarTextColor = red.getTabBarTextColor();
                    ProjectApplication.RED.tabBarTextColorActive = red.getTabBarTextColorActive();
                    ProjectApplication.RED.tabBg = red.getBanner();
                    ProjectApplication.RED.tabBg_night = night_red.getBanner();
                    if (red.getActive() != null) {
                        for (int i = 0; i < red.getNormal().size(); i++) {
                            String url2 = red.getNormal().get(i);
                            ProjectApplication.RED.lightNormalList.add(url2);
                        }
                        for (int i = 0; i < red.getActive().size(); i++) {
                            String url2 = red.getActive().get(i);
                            ProjectApplication.RED.lightCheckList.add(url2);
                        }
                    }
                    if (night_red.getActive() != null) {
                        for (int i = 0; i < night_red.getNormal().size(); i++) {
                            String url2 = night_red.getNormal().get(i);
                            ProjectApplication.RED.darkNormalList.add(url2);
                        }
                        for (int i = 0; i < night_red.getActive().size(); i++) {
                            String url2 = night_red.getActive().get(i);
                            ProjectApplication.RED.darkCheckList.add(url2);
                        }
                    }


                    ThemeList DEEP = light.getTHEME_COLOR_DEEP();
                    ThemeList night_DEEP = dark.getTHEME_COLOR_DEEP();
                    ProjectApplication.DEEP.tabBarTextColor = DEEP.getTabBarTextColor();
                    ProjectApplication.DEEP.tabBarTextColorActive = DEEP.getTabBarTextColorActive();
                    ProjectApplication.DEEP.tabBg = DEEP.getBanner();
                    ProjectApplication.DEEP.tabBg_night = night_DEEP.getBanner();
                    if (DEEP.getActive() != null) {
                        for (int i = 0; i < DEEP.getNormal().size(); i++) {
                            String url2 = DEEP.getNormal().get(i);
                            ProjectApplication.DEEP.lightNormalList.add(url2);
                        }
                        for (int i = 0; i < DEEP.getActive().size(); i++) {
                            String url2 = DEEP.getActive().get(i);
                            ProjectApplication.DEEP.lightCheckList.add(url2);
                        }
                    }
                    if (night_DEEP.getActive() != null) {
                        for (int i = 0; i < night_DEEP.getNormal().size(); i++) {
                            String url2 = night_DEEP.getNormal().get(i);
                            ProjectApplication.DEEP.darkNormalList.add(url2);
                        }
                        for (int i = 0; i < night_DEEP.getActive().size(); i++) {
                            String url2 = night_DEEP.getActive().get(i);
                            ProjectApplication.DEEP.darkCheckList.add(url2);
                        }
                    }


                    ThemeList GREEN = light.getTHEME_COLOR_GREEN();
                    ThemeList night_GREEN = dark.getTHEME_COLOR_GREEN();
                    ProjectApplication.GREEN.tabBarTextColor = GREEN.getTabBarTextColor();
                    ProjectApplication.GREEN.tabBarTextColorActive = GREEN.getTabBarTextColorActive();
                    ProjectApplication.GREEN.tabBg = GREEN.getBanner();
                    ProjectApplication.GREEN.tabBg_night = night_GREEN.getBanner();
                    if (GREEN.getActive() != null) {
                        for (int i = 0; i < GREEN.getNormal().size(); i++) {
                            String url2 = GREEN.getNormal().get(i);
                            ProjectApplication.GREEN.lightNormalList.add(url2);
                        }
                        for (int i = 0; i < GREEN.getActive().size(); i++) {
                            String url2 = GREEN.getActive().get(i);
                            ProjectApplication.GREEN.lightCheckList.add(url2);
                        }
                    }
                    if (night_GREEN.getActive() != null) {
                        for (int i = 0; i < night_GREEN.getNormal().size(); i++) {
                            String url2 = night_GREEN.getNormal().get(i);
                            ProjectApplication.GREEN.darkNormalList.add(url2);
                        }
                        for (int i = 0; i < night_GREEN.getActive().size(); i++) {
                            String url2 = night_GREEN.getActive().get(i);
                            ProjectApplication.GREEN.darkCheckList.add(url2);
                        }
                    }
                    ThemeList QING = light.getTHEME_COLOR_QING();
                    ThemeList night_QING = dark.getTHEME_COLOR_QING();
                    ProjectApplication.QING.tabBarTextColor = QING.getTabBarTextColor();
                    ProjectApplication.QING.tabBarTextColorActive = QING.getTabBarTextColorActive();
                    ProjectApplication.QING.tabBg = QING.getBanner();
                    ProjectApplication.QING.tabBg_night = night_QING.getBanner();
                    if (QING.getActive() != null) {
                        for (int i = 0; i < QING.getNormal().size(); i++) {
                            String url2 = QING.getNormal().get(i);
                            ProjectApplication.QING.lightNormalList.add(url2);
                        }
                        for (int i = 0; i < QING.getActive().size(); i++) {
                            String url2 = QING.getActive().get(i);
                            ProjectApplication.QING.lightCheckList.add(url2);
                        }
                    }
                    if (night_QING.getActive() != null) {
                        for (int i = 0; i < night_QING.getNormal().size(); i++) {
                            String url2 = night_QING.getNormal().get(i);
                            ProjectApplication.QING.darkNormalList.add(url2);
                        }
                        for (int i = 0; i < night_QING.getActive().size(); i++) {
                            String url2 = night_QING.getActive().get(i);
                            ProjectApplication.QING.darkCheckList.add(url2);
                        }
                    }
                    // The saved themeColor, blue when none is saved, picks which palette becomes
                    // current. The lists are assigned by reference, so the global fields and the
                    // palette object share the same list instances. A stored value matching none
                    // of the five constants leaves the globals untouched.
                    int selectColor = PreferencesUtil.getIntPreferences(WelcomeActivity.this, "themeColor", Constants.THEME_COLOR_BLUE);
                    if (selectColor == Constants.THEME_COLOR_BLUE) {
                        ProjectApplication.lightCheckList = ProjectApplication.BLUE.lightCheckList;
                        ProjectApplication.lightNormalList = ProjectApplication.BLUE.lightNormalList;
                        ProjectApplication.darkCheckList = ProjectApplication.BLUE.darkCheckList;
                        ProjectApplication.darkNormalList = ProjectApplication.BLUE.darkNormalList;
                        ProjectApplication.tabBg = ProjectApplication.BLUE.tabBg;
                        ProjectApplication.tabBg_night = ProjectApplication.BLUE.tabBg_night;
                        ProjectApplication.tabBarTextColorActive = ProjectApplication.BLUE.tabBarTextColorActive;
                        ProjectApplication.tabBarTextColor = ProjectApplication.BLUE.tabBarTextColor;
                    }
                    if (selectColor == Constants.THEME_COLOR_DEEP) {
                        ProjectApplication.lightCheckList = ProjectApplication.DEEP.lightCheckList;
                        ProjectApplication.lightNormalList = ProjectApplication.DEEP.lightNormalList;
                        ProjectApplication.darkCheckList = ProjectApplication.DEEP.darkCheckList;
                        ProjectApplication.darkNormalList = ProjectApplication.DEEP.darkNormalList;
                        ProjectApplication.tabBg = ProjectApplication.DEEP.tabBg;
                        ProjectApplication.tabBg_night = ProjectApplication.DEEP.tabBg_night;
                        ProjectApplication.tabBarTextColorActive = ProjectApplication.DEEP.tabBarTextColorActive;
                        ProjectApplication.tabBarTextColor = ProjectApplication.DEEP.tabBarTextColor;
                    }
                    if (selectColor == Constants.THEME_COLOR_GREEN) {
                        ProjectApplication.lightCheckList = ProjectApplication.GREEN.lightCheckList;
                        ProjectApplication.lightNormalList = ProjectApplication.GREEN.lightNormalList;
                        ProjectApplication.darkCheckList = ProjectApplication.GREEN.darkCheckList;
                        ProjectApplication.darkNormalList = ProjectApplication.GREEN.darkNormalList;
                        ProjectApplication.tabBg = ProjectApplication.GREEN.tabBg;
                        ProjectApplication.tabBg_night = ProjectApplication.GREEN.tabBg_night;
                        ProjectApplication.tabBarTextColorActive = ProjectApplication.GREEN.tabBarTextColorActive;
                        ProjectApplication.tabBarTextColor = ProjectApplication.GREEN.tabBarTextColor;
                    }
                    if (selectColor == Constants.THEME_COLOR_QING) {
                        ProjectApplication.lightCheckList = ProjectApplication.QING.lightCheckList;
                        ProjectApplication.lightNormalList = ProjectApplication.QING.lightNormalList;
                        ProjectApplication.darkCheckList = ProjectApplication.QING.darkCheckList;
                        ProjectApplication.darkNormalList = ProjectApplication.QING.darkNormalList;
                        ProjectApplication.tabBg = ProjectApplication.QING.tabBg;
                        ProjectApplication.tabBg_night = ProjectApplication.QING.tabBg_night;
                        ProjectApplication.tabBarTextColorActive = ProjectApplication.QING.tabBarTextColorActive;
                        ProjectApplication.tabBarTextColor = ProjectApplication.QING.tabBarTextColor;
                    }
                    if (selectColor == Constants.THEME_COLOR_RED) {
                        ProjectApplication.lightCheckList = ProjectApplication.RED.lightCheckList;
                        ProjectApplication.lightNormalList = ProjectApplication.RED.lightNormalList;
                        ProjectApplication.darkCheckList = ProjectApplication.RED.darkCheckList;
                        ProjectApplication.darkNormalList = ProjectApplication.RED.darkNormalList;
                        ProjectApplication.tabBg = ProjectApplication.RED.tabBg;
                        ProjectApplication.tabBg_night = ProjectApplication.RED.tabBg_night;
                        ProjectApplication.tabBarTextColorActive = ProjectApplication.RED.tabBarTextColorActive;
                        ProjectApplication.tabBarTextColor = ProjectApplication.RED.tabBarTextColor;
                    }

                }
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed theme request still leads off the screen: JUMP_TO_MAIN is queued after
                // mSleepTime, 3000 ms unless the image branch has already replaced it.
                mHandler.sendEmptyMessageDelayed(JUMP_TO_MAIN, mSleepTime);
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<ThemeBean>>() {
                }.getType();
            }
        }, WelcomeActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar with = ImmersionBar.with(this);
        with.hideBar(BarHide.FLAG_HIDE_BAR);
        with.init();

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        ProjectApplication.getInstance().setWidth(mScreenWidth);

        iv_welcome = (ImageView) findViewById(R.id.iv_welcome);
        ll_indicator = (LinearLayout) findViewById(R.id.ll_indicator);
        viewPager = findViewById(R.id.vp_recommend);
        viewPager.setSwipeable(true);
        cvv = (CustomVideoView) findViewById(R.id.cvv);
        tv_tiao = (TextView) findViewById(R.id.tv_tiao);
        // The adapter starts with an empty list, so the pager shows no pages until getWelcomeNews
        // passes a carousel list to setData.
        myAdapter = new MyAdapter(new ArrayList<WelcomeNewsBean>(), this);
        viewPager.setAdapter(myAdapter);

        // Keeps three pages on each side of the current one attached, so the next carousel image
        // is already loading before the page change.
        viewPager.setOffscreenPageLimit(3);
        // Skip button: leaves at once; the video release after jumpToMain finds cvv already null
        // and does nothing.
        tv_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tiao = true;
                jumpToMain();
                releaseVideoView();
            }
        });
        // The info listener is attached only once the player is prepared, so it receives the
        // events of this playback.
        cvv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                        // Volume is set to zero on every info event, so the welcome video plays
                        // silent from its first reported event onward.
                        mediaPlayer.setVolume(0,0);
                        LogUtil.d("media = " + i + "---3");
                        // The placeholder background is cleared only once the first video frame
                        // is drawn, so no blank frame shows.
                        if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            cvv.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // false tells the player this listener did not consume the event.
                        return false;
                    }
                });
            }
        });
        // A finished video leads straight to jumpToMain.
        cvv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                tv_tiao.setVisibility(View.VISIBLE);
                jumpToMain();
            }
        });

        iv_welcome_image = findViewById(R.id.iv_welcome_image);
        iv_bottom = findViewById(R.id.iv_bottom);
        // pv is assigned here, before initData runs, so the pv.cancelAni() calls in jumpToMain and
        // onDestroy find it set; the view itself starts hidden.
        pv = (CircleProgress) findViewById(R.id.pv);
        pv.setVisibility(View.GONE);
        pv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMain();

            }
        });
        pv.setDuration(3000);
        // Lowers the fallback delay to 3000 ms before initData can send the theme request whose
        // failure uses it.
        mSleepTime = 3000;

        initData();

        mHandler.sendEmptyMessageDelayed(SHOW_TIAO, 2000);
    }


    /**
     * Handler message codes; only their being distinct matters.
     */
    private static final int JUMP_TO_MAIN = 112;

    private static final int CHANGE_PAGE = 113;

    private static final int SHOW_TIAO = 114;

    private ImageView iv_welcome, iv_welcome_image;
    private CircleProgress pv;
    private Timer mTimer;
    private LinearLayout ll_indicator;
    /**
     * Filled asynchronously by the tag use case in getWelcomeNews; jumpToMain reads it, so the tag
     * screen is chosen only if that answer has arrived by then.
     */
    private BiaoQianBean biaoQianBean;
    /**
     * Layout variant of a single welcome image; set before the image load starts so CustomListener
     * can read it when the drawable arrives: 1 hides the bottom image, 2 shows it.
     */
    private int listType;
    private ImageView iv_bottom;
    private MyAdapter myAdapter;
    private NowSwipViewPager viewPager;

    /**
     * Created with the no-argument constructor while the activity is constructed, so messages run
     * on that thread's looper. The three codes are checked independently: JUMP_TO_MAIN leaves,
     * CHANGE_PAGE advances the carousel by one page, SHOW_TIAO reveals the skip button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == JUMP_TO_MAIN) {
                jumpToMain();
            }
            if (msg.what == CHANGE_PAGE) {
                // position is incremented and used as the new page; with two or more items
                // getCount returns 10000, so the pager keeps moving forward and instantiateItem
                // maps each page back to an item with a modulo.
                position++;
                viewPager.setCurrentItem(position, true);
                LogUtil.d("now position =" + position);
            }
            if (msg.what == SHOW_TIAO) {
                tv_tiao.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Sends screen size, device and user ids to the welcome endpoint, or fetches the CDN URL
     * without parameters, and in non-CDN mode starts the tag use case alongside. The reply selects
     * one of three displays: video, single image, or carousel; a successful reply with no payload
     * leaves at once.
     */
    private void getWelcomeNews() {
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // If the window manager is unavailable dm keeps its zero defaults, so width and height are
        // sent as 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        final HashMap<String, Object> postUrl = new HashMap<>();
        postUrl.put("width", dm.widthPixels);
        postUrl.put("height", dm.heightPixels);
        postUrl.put("deviceInfo", ProjectApplication.getDeviceInfo());
        postUrl.put("version", ProjectApplication.getVersion());
        postUrl.put("imeiId", ProjectApplication.getInstance().getUUid());
        UserBean userBean = ProjectApplication.getCurrentUser();
        // userId is added only for a logged-in user.
        if (userBean != null) {
            postUrl.put("userId", userBean.getUserId());
        }
        postUrl.put("deviceId", ProjectApplication.getAppDeviceId());
        LogUtil.d("即将获取标签信息 判断cdn开关 = " + ProjectApplication.cdnSwitch);
        // The tag request is made only with the CDN switch off; in CDN mode biaoQianBean stays
        // null and jumpToMain opens the main screen.
        if (!ProjectApplication.cdnSwitch) {
            LogUtil.d("cdn开关 = " + ProjectApplication.cdnSwitch + "--开始请求标签");
            GetUserBiaoqianData userBiaoqianData = new GetUserBiaoqianData();
            UseCaseHandler.getInstance().execute(userBiaoqianData, new GetUserBiaoqianData.RequestValues(), new UseCase.UseCaseCallback<GetUserBiaoqianData.ResponseValues>() {
                @Override
                public void onSuccess(GetUserBiaoqianData.ResponseValues response) {
                    biaoQianBean = response.getBean();
                }

                // A failed tag request is ignored, which leaves biaoQianBean null.
                @Override
                public void onError() {

                }
            });
        }


        HttpManager.getInstance().getAsync(ProjectApplication.cdnSwitch ? CNWestUrl.GET_WELCOME_NEWS_CDN : CNWestUrl.GET_WELCOME_NEWS, ProjectApplication.cdnSwitch ? null : postUrl, new JsonHttpCallBack<ResultBean<WelcomeNewsBean>>("", false) {
            @Override
            public void onSuccess(Call call, final ResultBean<WelcomeNewsBean> data) {
                // A reply that is not successful is ignored here; the screen then relies on the
                // skip button and any jump already queued.
                if (data.isSuccess()) {
                    final WelcomeNewsBean welcomeNewsBean = data.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reply can arrive after the user has skipped, so a finishing or
                            // destroyed activity is left alone.
                            if (WelcomeActivity.this.isFinishing() || WelcomeActivity.this.isDestroyed()) {
                                return;
                            }
                            if (welcomeNewsBean != null) {
                                tv_tiao.setVisibility(View.VISIBLE);
                                // The video source is set both as a URI and as a path with the
                                // same URL before starting. On the tappable path the item's intent
                                // is started after jumpToMain has already started the next screen.
                                if (TextUtils.equals(welcomeNewsBean.getWelcomeType(), "video")) {
                                    welcomeNewsBean.getWelcomeId();
                                    String url = welcomeNewsBean.getWelcomePicurl();
                                    if (cvv != null) {
                                        cvv.setVideoURI(Uri.parse(url));
                                        cvv.setVisibility(View.VISIBLE);
                                        cvv.setVideoPath(url);
                                        cvv.start();
                                        LogUtil.d("type = " + welcomeNewsBean.getShowType() + "--url =" + url);
                                        // Only a non-zero showType makes the video tappable.
                                        if (welcomeNewsBean.getShowType() != 0) {
                                            cvv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    jumpToMain();
                                                    releaseVideoView();

                                                    Intent intent = welcomeNewsBean.getIntent(WelcomeActivity.this);
                                                    IntentUtil.startIntent(WelcomeActivity.this, intent, false, true);
                                                }
                                            });
                                        }
                                    }
                                    tv_tiao.setVisibility(View.VISIBLE);
                                } else if (TextUtils.equals(welcomeNewsBean.getWelcomeType(), "image") || TextUtils.equals(welcomeNewsBean.getWelcomeType(), "img")) {
                                    if (cvv != null) {
                                        cvv.setVisibility(View.GONE);
                                    }
                                    tv_tiao.setVisibility(View.VISIBLE);
                                    int playExpire = welcomeNewsBean.getPlayExpire();
                                    LogUtil.d("type = " + welcomeNewsBean.getShowType());
                                    // playExpire is in seconds: 5 gives a 5000 ms delay before the
                                    // queued jump.
                                    mSleepTime = playExpire * 1000;
                                    listType = welcomeNewsBean.getListType();
                                    mHandler.sendEmptyMessageDelayed(JUMP_TO_MAIN, mSleepTime);
                                    iv_welcome_image.setVisibility(View.GONE);
                                    // The image is not loaded into a view directly; CustomListener
                                    // receives the drawable and sets it on iv_welcome through pv's
                                    // message queue.
                                    MyGlideUtils.loadIvListener(ProjectApplication.getInstance().getApplicationContext(), welcomeNewsBean.getWelcomePicurl(), new CustomListener(), Integer.MIN_VALUE, Integer.MIN_VALUE);

                                    if (welcomeNewsBean.getShowType() != 0) {
                                        iv_welcome.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                jumpToMain();
                                                Intent intent = welcomeNewsBean.getIntent(WelcomeActivity.this);
                                                IntentUtil.startIntent(WelcomeActivity.this, intent, false, true);
                                                // Removing JUMP_TO_MAIN again after the tap keeps
                                                // the queued timeout from firing once the screen has
                                                // been left.
                                                mHandler.removeMessages(JUMP_TO_MAIN);
                                            }
                                        });
                                    }

                                } else {
                                    if (cvv != null) {
                                        cvv.setVisibility(View.GONE);
                                    }
                                    List<WelcomeNewsBean> list = welcomeNewsBean.getWelcomePicurlArr();
                                    // Dots are built once: only while the indicator is empty and
                                    // only for two or more items, one dot per item with the first
                                    // shown as selected.
                                    if (ll_indicator.getChildCount() == 0 && list != null && list.size() > 0) {

                                        if (list != null && list.size() > 1) {

                                            for (int i = 0; i < list.size(); i++) {
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 33);
                                                View inflate = getLayoutInflater().inflate(R.layout.an_dot, null);
                                                // Each dot's id and tag are its index; the selected
                                                // and unselected images are loaded at 18 by 18
                                                // pixels.
                                                inflate.setId(i);
                                                inflate.setTag(i);
                                                params.setMargins(0, 0, 0, 0);
                                                if (i == 0) {
                                                    ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
                                                    Glide.with(getLayoutInflater().getContext()).asBitmap().centerCrop().load(R.mipmap.page_select_new).override(18, 18).into(iv);
                                                } else {
                                                    ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
                                                    Glide.with(getLayoutInflater().getContext()).asBitmap().centerCrop().load(R.mipmap.page_unselect).override(18, 18).into(iv);
                                                }
                                                ll_indicator.addView(inflate);
                                            }

                                        }
                                    }
                                    if (list != null) {
                                        // Every delay here is added to the previous one. With
                                        // timeouts of 3, 5 and 4 seconds, the page changes fire
                                        // at 3 s and 8 s and the jump fires at 12 s. A one-item
                                        // list queues only the jump, and an empty list queues
                                        // nothing.
                                        long delay = 0;
                                        for (int i = 0; i < list.size(); i++) {
                                            delay += list.get(i).getPlayExpireTimeout() * 1000L;
                                            if (i != list.size() - 1) {
                                                LogUtil.d("time = " + list.get(i).getPlayExpireTimeout() * 1000);
                                                mHandler.sendEmptyMessageDelayed(CHANGE_PAGE, delay);
                                            } else {
                                                mHandler.sendEmptyMessageDelayed(JUMP_TO_MAIN, delay);
                                            }
                                        }
                                        // The list is handed to the adapter after the delays are
                                        // queued; both use the same list, so there is one
                                        // CHANGE_PAGE message fewer than there are pages.
                                        myAdapter.setData(list);
                                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                            }

                                            @Override
                                            public void onPageSelected(int page) {
                                                LinearLayout indicator = ll_indicator;
                                                // Resets position to the real item index: page 7 of
                                                // a 3-item list gives 1, which marks dot 1 and is
                                                // the base for the next CHANGE_PAGE increment.
                                                position = page % list.size();
                                                // Every dot is first reset to the unselected image,
                                                // then the dot at position gets the selected one.
                                                for (int i = 0; i < indicator.getChildCount(); i++) {
                                                    ImageView iv = (ImageView) indicator.getChildAt(i).findViewById(R.id.iv);
                                                    Glide.with(getLayoutInflater().getContext()).asDrawable().centerCrop().load(R.mipmap.page_unselect).override(18, 18).into(iv);
                                                }
                                                if (list.size() > 0) {
                                                    ImageView iv = (ImageView) indicator.getChildAt(position).findViewById(R.id.iv);
                                                    Glide.with(getLayoutInflater().getContext()).asBitmap().centerCrop().load(R.mipmap.page_select_new).override(18, 18).into(iv);
                                                }

                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int scrollState) {

                                            }
                                        });
                                    }
                                    tv_tiao.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A successful reply with no payload hides the skip button and
                                // leaves at once.
                                LogUtil.d("jumpToMain");
                                tv_tiao.setVisibility(View.GONE);
                                jumpToMain();
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(final Call call, Exception e) {
                super.onFailure(call, e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_tiao.setVisibility(View.VISIBLE);

                    }
                });
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<WelcomeNewsBean>>() {
                }.getType();
            }
        }, WelcomeActivity.this);
    }



    /**
     * Posts device details through CNWestApi. If that throws, the stack trace is printed and the
     * welcome request is issued from this worker thread.
     */
    private void postDeviceInfO() {
        try {
            CNWestApi.deviceBaseInfo(this);
        } catch (Exception e) {
            e.printStackTrace();

            getWelcomeNews();
        }
    }

    /**
     * Carousel adapter over WelcomeNewsBean items; it keeps its own list reference, which setData
     * replaces.
     */
    class MyAdapter extends BaseVPAdapter {
        List<WelcomeNewsBean> list;

        public MyAdapter(List<WelcomeNewsBean> list, Context context) {
            super(list, context);
            this.list = list;
        }

        /**
         * Zero or one item gives that many pages; two or more give 10000 pages so paging forward
         * keeps wrapping, for example page 9999 of a 3-item list maps to item 0.
         */
        @Override
        public int getCount() {
            if (list == null || list.size() == 0) {
                return 0;
            } else if (list.size() == 1) {
                return 1;
            } else {
                // large count so that several pages can be paged endlessly
                return 10000;
            }
        }


        /**
         * Inflates a page, binds the item at position modulo the list size and loads its picture
         * in two passes: a first load through a listener, then, once that resource is ready, a
         * second load into the page view, as a GIF when the URL ends with ".gif". Tapping the
         * picture opens the item through NewsListUtil.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.item_welcome_pic, container, false);
            // With an empty list the page is still added to the container, just without a picture
            // or click handler.
            if (list.size() > 0) {
                int pos = position % list.size();
                ImageView iv_image = view.findViewById(R.id.iv_image);
                WelcomeNewsBean newsListBean = list.get(pos);
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.d("title = " + newsListBean.getTitle() + "---" + newsListBean.getShowType());
                        LogUtil.d("欢迎页跳转");
                        NewsListUtil.JumpWithSearchOrHome(view.getContext(), newsListBean, "", "");
                    }
                });
                MyGlideUtils.loadIvListener(getLayoutInflater().getContext(), newsListBean.getWelcomePicurl(), new RequestListener<Drawable>() {

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        iv_image.post(new Runnable() {
                            @Override
                            public void run() {
                                String url = newsListBean.getWelcomePicurl();
                                // The posted load runs later and skips a finishing or destroyed
                                // activity, since Glide rejects loads started for a destroyed
                                // activity.
                                if (!WelcomeActivity.this.isFinishing() && !WelcomeActivity.this.isDestroyed()) {
                                    if (url.endsWith(".gif")) {
                                        MyGlideUtils.loadIvRoundRectGIFWithHolder(WelcomeActivity.this, url, iv_image);
                                    } else {
                                        MyGlideUtils.loadIv(WelcomeActivity.this, url, iv_image);
                                    }
                                }
                            }
                        });
                        // Returning true tells Glide the listener has handled the resource, so the
                        // first load never sets it on a view; only the posted second load draws
                        // into iv_image.
                        return true;
                    }

                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // false lets Glide's own failure handling for the target proceed.
                        return false;
                    }
                }, Integer.MIN_VALUE, Integer.MIN_VALUE);
            }


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        public void setData(List<WelcomeNewsBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        @Override
        public int getItemPosition(Object object)  {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // which is how setData swaps in the carousel content.
            return POSITION_NONE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated views themselves, so identity comparison matches a page to
            // its object.
            return view == object;
        }

    }

    /**
     * Leaves the welcome screen: stops the countdown animation, drops pending jump and skip-button
     * messages, clears post_biaoqian_info and releases the video, then opens the tag screen when
     * the tag answer has tagsShow 1 and the main screen otherwise, finishing with a fade.
     */
    public void jumpToMain() {


        pv.cancelAni();
        // CHANGE_PAGE messages are not removed here; onDestroy removes them.
        mHandler.removeMessages(JUMP_TO_MAIN);
        mHandler.removeMessages(SHOW_TIAO);
        // The flag is cleared first and set to true again only on the tag-screen path, so its
        // stored value follows which screen was opened.
        PreferencesUtil.setPreferences(this, "post_biaoqian_info", false);
        releaseVideoView();


        if (biaoQianBean != null && biaoQianBean.getTagsShow() == 1) {
            LogUtil.d("jumo to guide");
            PreferencesUtil.setPreferences(this, "post_biaoqian_info", true);
            startActivity(new Intent(this, BiaoQianActivity.class));
            finish();
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);

        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        }

    }

    /**
     * Receives the single welcome image and applies it through pv's message queue. Returning true
     * keeps Glide from setting the drawable on any target, so iv_welcome shows it only through
     * this listener.
     */
    class CustomListener implements RequestListener<Drawable> {

        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            pv.post(new Runnable() {
                @Override
                public void run() {

                    iv_welcome.setImageDrawable(resource);
                    iv_welcome_image.setVisibility(View.GONE);
                    // A GifDrawable set by hand does not animate until started, so it is started
                    // after being set on the view.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).start();
                    }
                    // listType values other than 1 and 2 leave iv_bottom as the layout defined it.
                    switch (listType) {
                        case 1:
                            iv_bottom.setVisibility(View.GONE);
                            break;
                        case 2:
                            iv_bottom.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            });
            return true;
        }

        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // A failed image load reveals the skip button; the jump queued from playExpire stays
            // queued.
            tv_tiao.setVisibility(View.VISIBLE);
            return false;
        }

    }

    @Override
    protected void onDestroy() {
        // Reports the screen view first when analytics is on, then removes every pending message,
        // releases the video, stops the countdown and unregisters the location listener, so no
        // delayed jump or location update reaches the destroyed activity.
        if (init) {
            SmcicUtil.appViewScreen("开屏页", "", "", false);
        }

        super.onDestroy();
        mHandler.removeMessages(JUMP_TO_MAIN);
        mHandler.removeMessages(CHANGE_PAGE);
        mHandler.removeMessages(SHOW_TIAO);
        releaseVideoView();
        pv.cancelAni();
        if (mLocationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mLocationListener);
            mLocationListener = null;
        }
    }

    /**
     * Shows a non-cancelable consent dialog over a half-transparent window. Consent needs the
     * tv_select toggle selected before tv_ok; it then stores is_ok, starts the switch request and
     * opens the tag screen directly instead of going through jumpToMain. tv_out only dismisses,
     * and the dismiss listener then finishes the activity because is_ok is still false.
     */
    private void showPrivacyPolicy() {
        View contentView = getLayoutInflater().inflate(R.layout.privacy_policy_layout, null);
        final Dialog dialog = new Dialog(this, R.style.TransDialogTheme);
        dialog.setContentView(contentView);
        // Not cancelable, so the back key and outside touches cannot close it; only the buttons
        // dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Halves the activity window's alpha while the dialog is up; the dismiss listener restores
        // it to 1.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                if (!PreferencesUtil.getBooleanPreferences(WelcomeActivity.this, "is_ok", false)) {
                    finish();
                }
            }
        });
        dialog.show();
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);

        final TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_select works as a checkbox through its selected state, which tv_ok reads.
                tv_select.setSelected(!tv_select.isSelected());
            }
        });
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_select.isSelected()) {
                    cvv.start();
                    tiao = true;
                    tv_tiao.setVisibility(View.VISIBLE);
                    // is_ok is stored before dismiss(), so the dismiss listener sees consent and
                    // does not finish on its own; finish() is called explicitly after the tag
                    // screen starts.
                    PreferencesUtil.setPreferences(WelcomeActivity.this, "is_ok", true);
                    // Here getCndSwitch runs on the click's thread, unlike initData, which starts
                    // it on a new thread.
                    getCndSwitch();
                    if (init) {
                        ProjectApplication.initSmcicLogger();
                        if (ProjectApplication.getCurrentUser() != null && !ProjectApplication.cdnSwitch) {
                            SmcicUtil.setUserInfo(WelcomeActivity.this);
                        }
                        SmcicUtil.appStart();
                    }
                    dialog.dismiss();
                    // post_biaoqian_info is set to true, as on the tag-screen path of jumpToMain.
                    PreferencesUtil.setPreferences(WelcomeActivity.this, "post_biaoqian_info", true);

                    Intent intent = new Intent(WelcomeActivity.this, BiaoQianActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                } else {
                    ToastUtil.showToast("请同意隐私策略和用户协议");
                }
            }
        });
        contentView.findViewById(R.id.tv_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(getString(R.string.privacy_policy));
        // character range of the privacy policy link; the user agreement link follows it
        int strat = 59;
        int end = 63;


        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.newsapp.example/static/html/privacyPolicy.html");
                IntentUtil.startIntent(WelcomeActivity.this, intent);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.newsapp.example/static/html/userAgreement.html");
                IntentUtil.startIntent(WelcomeActivity.this, intent);
            }
        };
        // The first link covers indexes 59 to 62 and the second 64 to 67, leaving index 63
        // unlinked between them; both ranges depend on the text of R.string.privacy_policy and
        // must move with it.
        sb.setSpan(span, strat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(span2, end + 1, end + 1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same two ranges get the blue text colour.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#3B89FF")), strat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#3B89FF")), end + 1, end + 1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight hides the tap background.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(sb);
        tv_msg.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtil.d("code = " + requestCode);
        switch (requestCode) {
            case 9001:

                initData();
                break;
        }
    }
}
