/*
 * Shows streaming settings as a list of rows built from stored push configuration and external
 * storage figures. initView registers for EventBus events, and initSdCard records external
 * storage. initDataTree then turns that storage record, plus the stored camera size, frame rate,
 * bit rate and audio gain, into DataTree rows for PushSetAdapter. Each PushSetChangeEvent redraws
 * the whole list, and onDestroy unregisters. initSdCard has to run before initDataTree because the
 * storage row reads what it collected.
 */
package com.ixberix.qidian.module.home.issue.issuevideo;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PushSetAdapter;
import com.ixberix.qidian.bean.SdCardBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PushSetChangeEvent;
import com.ixberix.qidian.util.qk.PushConfigUtils;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseSecondaryRecyclerAdapter;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.OSUtil;
import net.obvitra.common.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IssueVideoSetActivity extends BaseSlideCloseActivity {

    private RecyclerView rv_common;
    /**
     * These are the rows in display order. Each DataTree has a title and an optional child list;
     * null means the row has no children.
     */
    private List<BaseSecondaryRecyclerAdapter.DataTree<String, String>> datas = new ArrayList<>();
    /**
     * initSdCard fills this list, and initDataTree reads only its last entry.
     */
    private List<SdCardBean> sds = new ArrayList<>();
    private RelativeLayout rl_title_bar;
    private LinearLayout ll_container;
    private PushSetAdapter pushSetAdapter;

    public IssueVideoSetActivity() {
        super(R.layout.act_video_set);
    }

    @Override
    protected void getData() {

    }

    //数据树
    private void initDataTree() {
        // The section rows "推流模式", "url", "直播视频" and "存储设置" have no children.
        BaseSecondaryRecyclerAdapter.DataTree<String, String> first = new BaseSecondaryRecyclerAdapter.DataTree<>("推流模式", null);
        datas.add(first);
        BaseSecondaryRecyclerAdapter.DataTree<String, String> url = new BaseSecondaryRecyclerAdapter.DataTree<>("url", null);
        datas.add(url);
        BaseSecondaryRecyclerAdapter.DataTree<String, String> video = new BaseSecondaryRecyclerAdapter.DataTree<>("直播视频", null);
        datas.add(video);
        int size = PushConfigUtils.getVideoCameraSize(this);
        String size_data = "";
        // Stored size codes map as follows: 2 to 640x480, 3 to 320x180, 4 to 512x288 and 7 to
        // 1024x576. Any other code, for example 5, also shows 640x480.
        switch (size) {
            case 2:
                size_data = "分辨率" + "640x480";
                break;
            case 3:
                size_data = "分辨率" + "320x180";
                break;
            case 4:
                size_data = "分辨率" + "512x288";
                break;
            case 7:
                size_data = "分辨率" + "1024x576";
                break;
            default:
                size_data = "分辨率" + "640x480";
                break;
        }
        BaseSecondaryRecyclerAdapter.DataTree<String, String> size_choice = new BaseSecondaryRecyclerAdapter.DataTree<>(size_data, null);

        int frameRate = PushConfigUtils.getVideoFrameRate(ProjectApplication.getInstance());
        int bitRate = PushConfigUtils.getVideoBitRate(ProjectApplication.getInstance());
        int gainRatio = PushConfigUtils.getAudioGainRatio(ProjectApplication.getInstance());
        // Each child list holds one entry with the current value. With frameRate 25 the title
        // reads "帧率25帧/秒" and the child reads "25帧/秒". The bit rate and gain children hold only
        // the bare number.
        BaseSecondaryRecyclerAdapter.DataTree<String, String> frameRate_choice = new BaseSecondaryRecyclerAdapter.DataTree<String, String>("帧率" + frameRate + "帧/秒", new ArrayList<String>() {{
            add(frameRate + "帧/秒");
        }});
        BaseSecondaryRecyclerAdapter.DataTree<String, String> bitRate_choice = new BaseSecondaryRecyclerAdapter.DataTree<String, String>("码率" + bitRate + "kbps", new ArrayList<String>() {{
            add(bitRate + "");
        }});
        BaseSecondaryRecyclerAdapter.DataTree<String, String> gainRatio_choice = new BaseSecondaryRecyclerAdapter.DataTree<String, String>("声音增益" + gainRatio + "%", new ArrayList<String>() {{
            add(gainRatio + "");
        }});

        // The four value rows follow the section headers in the order size, frame rate, bit rate,
        // gain.
        datas.add(size_choice);
        datas.add(frameRate_choice);
        datas.add(bitRate_choice);
        datas.add(gainRatio_choice);

        BaseSecondaryRecyclerAdapter.DataTree<String, String> storage = new BaseSecondaryRecyclerAdapter.DataTree<>("存储设置", null);
        datas.add(storage);
        BaseSecondaryRecyclerAdapter.DataTree<String, String> havesave = new BaseSecondaryRecyclerAdapter.DataTree<>("直播时保存录像", null);
        String have = "";
        // Since initSdCard runs first, the list holds the single external storage entry. Its path
        // is saved through putSdCardPath every time the page is built.
        if (sds != null && sds.size() > 0) {
            SdCardBean sdCardBean = sds.get(sds.size() - 1);
            String data = sdCardBean.getFree() + "/" + sdCardBean.getAll();
            have = "Sdcard1  " + data;
            PushConfigUtils.putSdCardPath(this, sds.get(sds.size() - 1).getPath());
        } else {
            have = "未获取到存储路径";
        }
        BaseSecondaryRecyclerAdapter.DataTree<String, String> place = new BaseSecondaryRecyclerAdapter.DataTree<>("存储位置" + have, null);
        datas.add(havesave);
        datas.add(place);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        int color = PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE);
        StatusBarCompat.setStatusBarColor(this, color);
        // Registration happens before pushSetAdapter exists. An event that arrives in that gap is
        // ignored because of the null check in onAdapterChangeEvent.
        EventBus.getDefault().register(this);
        rv_common = findViewById(R.id.rv_common);
        rl_title_bar = findViewById(R.id.rl_title_bar);
        rl_title_bar.setBackgroundColor(color);
        ll_container = findViewById(R.id.ll_container);
        rv_common.setLayoutManager(new LinearLayoutManager(this));
        rv_common.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_common.setItemViewCacheSize(0);
        // initSdCard must come before initDataTree. Otherwise sds is empty and the storage row
        // shows "未获取到存储路径".
        initSdCard();
        initDataTree();
        pushSetAdapter = new PushSetAdapter(this);
        pushSetAdapter.setData(datas);
        rv_common.setAdapter(pushSetAdapter);
    }


    //初始化存储设备,目前只获取外部存储 Environment.getExternalStorageDirectory()
    private void initSdCard() {
        SdCardBean sdCardBean = new SdCardBean();
        // The same external storage path is used for the stored path, the free size and the total
        // size.
        String sd1 = Environment.getExternalStorageDirectory().getPath();
        sdCardBean.setPath(sd1);
        long freeSize = OSUtil.getSDFreeSize(Environment.getExternalStorageDirectory().getPath());
        long total = OSUtil.getSDAllSize(Environment.getExternalStorageDirectory().getPath());
        sdCardBean.setFree(freeSize);
        sdCardBean.setAll(total);
        sds.add(sdCardBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only while this activity is actually
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //设置背景是否覆盖
    public void setBack(boolean set) {
        // true gives the container the t15000000 background, and false makes it transparent.
        if (set) {
            ll_container.setBackgroundColor(getResources().getColor(R.color.t15000000));
        } else {
            ll_container.setBackgroundColor(getResources().getColor(R.color.mytransparent));
        }
    }

    @Subscribe
    public void onAdapterChangeEvent(PushSetChangeEvent pushSetChangeEvent) {
        // This redraws every row from datas. datas itself is not rebuilt here, so rows show
        // whatever values the list holds when the event arrives.
        if (pushSetAdapter != null) {
            pushSetAdapter.notifyDataSetChanged();
        }
    }

}
