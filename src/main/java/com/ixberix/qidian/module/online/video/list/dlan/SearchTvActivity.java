/*
 * Full-screen activity that searches for cast devices and lists them. When the user taps one, it
 * starts casting the video URL from the intent and opens ShowTvActivity with the picture, title,
 * URL and device name. initView builds the title bar, fills the list through init and then calls
 * initData, which shows the found devices or starts a 10-second search; the title bar's refresh
 * icon starts the search again. init rebuilds mData without duplicates and attaches a fresh
 * adapter that reads mData directly. The help row opens a help page in WebActivity.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.ClingBean;
import com.ixberix.qidian.util.ThrowUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

import org.fourthline.cling.model.meta.Device;

public class SearchTvActivity extends BaseSlideCloseActivity {


    @BindView(R.id.dialog_castscreen_rv)
    RecyclerView mrv;
    @BindView(R.id.tv_castscreen_hint)
    TextView tv_castscreen_hint;

    private ClingDevice mDevice;

    private boolean isdestroy = true;
    private String mUrl;
    private String from;
    private String pic;
    private String title;

    public SearchTvActivity() {
        super(R.layout.act_search_tv);
    }

    @Override
    protected void getData() {
        // Any missing extra stays null and is passed on to ShowTvActivity unchanged.
        mUrl = getIntent().getStringExtra("url");
        pic = getIntent().getStringExtra("pic");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        LogUtil.d("title = " + title);
    }

    @Override
    protected void initCommonView(@Nullable Bundle savedInstanceState) {
        // Dark status bar and hidden navigation bar, with the content fitted inside the system
        // windows.
        ImmersionBar.with(this).statusBarColor(R.color.t111111)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

    }

    @OnClick(R.id.ll_help)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_help:
                // Logs a screen view for the help page before opening it.
                SmcicUtil.appViewScreen("投屏帮助", "", "", true);
                Intent intentn = new Intent(this, WebActivity.class);
                intentn.putExtra("type", 1);
                intentn.putExtra("url", "https://assets.castnews.example/static/html/projectionScreenHelp.html");
                intentn.putExtra("title", "投屏帮助");
                IntentUtil.startIntent(this, intentn);
                break;
        }
    }

    private CommonTitleBar titleBar;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        isdestroy = false;
        titleBar = new CommonTitleBar(this);
        titleBar.showTitleText("投屏中");
        titleBar.setTitleColor(Color.parseColor("#FFFFFF"));
        titleBar.setRlBg(Color.parseColor("#ff111111"));
        titleBar.hideLine();
        titleBar.showLeftImage(R.mipmap.tv_iv_back);
        titleBar.showRightImage(R.mipmap.tv_iv_refresh);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // init must run before initData, because initData asks mrv.getAdapter() for its item
        // count, and the adapter exists only after init.
        init();
        initData();
        if ("showTv".equals(from)) {
        }
    }


    private void init() {

        mData = DeviceManager.getInstance().getClingDeviceList();

        // remove duplicate devices from the list in place
        List<ClingBean> list = new ArrayList<>();
        // Each device is wrapped in a ClingBean and kept only if no equal bean is already in the
        // list, so ClingBean.equals decides what counts as a duplicate. The first occurrence wins
        // and the order is kept; for example, devices A, B, A yield A, B.
        for (int i = 0; i < mData.size(); i++) {
            ClingBean clingBean = new ClingBean();
            clingBean.setClingDevice(mData.get(i));
            if (!list.contains(clingBean)) {
                list.add(clingBean);
            }
        }

        // The same list object is cleared and refilled with the unique devices rather than
        // replaced.
        mData.clear();
        for (ClingBean clingBean : list) {
            mData.add(clingBean.getClingDevice());
        }

        mrv.setVisibility(View.VISIBLE);
        mrv.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created on each call, so the selection index starts again at -1.
        CastScreenAdapter adapter = new CastScreenAdapter();
        mrv.setAdapter(adapter);
    }


    public List<ClingDevice> mData = new ArrayList<>();
    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_cast)
    ImageView iv_cast;

    private void initData() {
        mData = DeviceManager.getInstance().getClingDeviceList();
        // The success state appears only when DeviceManager returns devices and the adapter built
        // by init has rows.
        if (null != mData && mData.size() != 0 && mrv.getAdapter().getItemCount() != 0) {
            lottieAnimationView.setVisibility(View.GONE);
            iv_cast.setVisibility(View.VISIBLE);
            iv_cast.setBackgroundResource(R.mipmap.iv_tv_success);
            tv_castscreen_hint.setText("已为您搜索到以下设备");
            // init runs again because mData was just replaced by the list from DeviceManager, and
            // init removes duplicates from it once more.
            init();
        } else {
            searchDev();
        }
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDev();
            }
        });
    }

    public void hideBottomNavigationBar() {
        // Sets only the hide-navigation flag, which replaces any other system UI flags on the
        // decor view.
        View decorView = getWindow().getDecorView(); // hide navigation bar
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void searchDev() {
        tv_castscreen_hint.setVisibility(View.VISIBLE);
        mrv.setVisibility(View.GONE);
        iv_cast.setBackgroundResource(R.mipmap.iv_searching);
        lottieAnimationView.setVisibility(View.VISIBLE);
        iv_cast.setVisibility(View.GONE);
        tv_castscreen_hint.setText("正在查找设备...");
        // After 10000 ms the device list is fetched again, so devices that appeared during the
        // wait are shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mData = DeviceManager.getInstance().getClingDeviceList();
                // The posted callback is not cancelled when the activity closes, so this check
                // keeps it from updating views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (null == mData || mData.size() == 0) {
                    iv_cast.setBackgroundResource(R.mipmap.iv_tv_fail);
                    iv_cast.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    tv_castscreen_hint.setText("未找到可用设备，请刷新重试");
                } else {
                    iv_cast.setBackgroundResource(R.mipmap.iv_tv_success);
                    iv_cast.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    tv_castscreen_hint.setText("已为您搜索到以下设备");
                    // Rebuilds the list without duplicates and attaches a new adapter.
                    init();
                }

            }
        }, 10000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private class CastScreenAdapter extends RecyclerView.Adapter<CastScreenAdapter.CastScreenVH> {
        /**
         * Index of the tapped row, or -1 when none; only the view holder's own click listener sets
         * it.
         */
        public int mPosition = -1;

        @Override
        public CastScreenVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CastScreenVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_castscreen_dialog, parent, false), this);
        }

        @Override
        public void onBindViewHolder(CastScreenVH holder, final int position) {
            holder.bindValue(mData.get(position).getDevice().getDetails().getFriendlyName(), position);
            // This replaces the listener set in the CastScreenVH constructor, so a tap starts
            // casting and leaves the screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Device localDevice = mData.get(position).getDevice();
                    if (isNull(localDevice)) {
                        return;
                    }
                    if (isNull(localDevice)) {
                        return;
                    }
                    mDevice = mData.get(position);
                    // Casting starts before the screen changes; finish() then removes this
                    // activity, so going back from ShowTvActivity does not return to the device
                    // list.
                    ThrowUtils.getInstance().connectThrow(mDevice, mUrl, null);
                    Intent intent = new Intent(SearchTvActivity.this, ShowTvActivity.class);
                    intent.putExtra("pic", pic);
                    intent.putExtra("title", title);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("mDeviceName", mDevice.getDevice().getDetails().getFriendlyName());
                    IntentUtil.startIntent(SearchTvActivity.this, intent);
                    finish();
                }

            });

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        private class CastScreenVH extends RecyclerView.ViewHolder {
            private TextView mContentTv;
            private CastScreenAdapter mAdapter;

            public CastScreenVH(View itemView, CastScreenAdapter adapter) {
                super(itemView);
                // The text view is found by id inside the row, unlike the dialog's adapter, which
                // casts the root view.
                mContentTv = itemView.findViewById(R.id.tv_content);
                mAdapter = adapter;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.mPosition = getLayoutPosition();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            private void bindValue(String value, int position) {
                LogUtil.d("value = " + value);
                mContentTv.setText(value);
            }
        }
    }


    /**
     * Returns true only for a null reference.
     */
    public static boolean isNull(Object object) {
        if (null == object) {
            return true;
        } else {
            return false;
        }
    }

}
