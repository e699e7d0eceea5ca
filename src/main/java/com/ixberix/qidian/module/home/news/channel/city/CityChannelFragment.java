/*
 * Lists city channels with the device's located city pinned at the top, and starts the location
 * client once the coarse location permission is granted. Each location fix saves the city to
 * preferences and reloads the channels, so showListData pins the new city. Tapping a city either
 * asks the presenter to subscribe it or, when opened from the weather screen, stores it as the
 * chosen city and posts CityChangeEvent. initView calls mPresenter, so bindPresenter must already
 * have run.
 */
package com.ixberix.qidian.module.home.news.channel.city;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CityAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.eventbus.ChannelChangeEvent;
import com.ixberix.qidian.eventbus.CityChangeEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.DefaultLinerDecoration;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import org.greenrobot.eventbus.EventBus;

public class CityChannelFragment extends BaseRefreshFragment<CityAdapter> implements OnCustomClickListener,
        CityChannelContract.View {

    /**
     * Request code that onRequestPermissionsResult matches to tell its own permission result
     * apart.
     */
    protected static final int ACCESS_LOCATION = 101;

    private LocationClient mLocationClient;
    /**
     * Created with the field so the same instance is registered in initLocation and unregistered
     * in onDestroy.
     */
    private BDLocationListener mBDLocationListener = new CustomListener();

    private CommonTitleBar mTitleBar;
    private boolean mIsFromWeather = false; //在天气界面过来的
    private CityChannelContract.Presenter mPresenter;
    private int mCityPosition;

    public CityChannelFragment() {
        super(R.layout.frg_city);
    }

    @Override
    protected CityAdapter generateAdapter() {
        CityAdapter cityAdapter = new CityAdapter(getContext(), new ArrayList<>());
        cityAdapter.setListener(this);
        return cityAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Both values come from the bundle built by CityChannelActivity.getFragment.
        mIsFromWeather = arguments.getBoolean("isFromWeather", false);
        mCityPosition = arguments.getInt("city_position", -1);
        mTitleBar = new CommonTitleBar(rootView);
        mTitleBar.showTitleText("选择城市");
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Closing posts the same CityChangeEvent as picking a weather city, so listeners
                // are notified even when no new city was chosen.
                EventBus.getDefault().post(new CityChangeEvent());
                getActivity().finish();
            }
        });
        mTitleBar.showRightImage(R.mipmap.iv_close);
        mTitleBar.showLeftText("");
        // The list loads at once with the stored location; a later location fix loads it again.
        mPresenter.getCityChannels();
        initLocation();
        //android 6.0
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Location starts only after the grant arrives in onRequestPermissionsResult.
            requestPermission(getString(R.string.mis_permission_rationale));
        } else {
            mLocationClient.start();
        }
    }

    @Override
    public void showListData(List data, boolean needDIff) {
        // Null data leaves the current list untouched.
        if (data != null) {
            //1、形成分组
            List<Object> cityList = new ArrayList<>();
            // The combined list is: placeholder, located city or a second placeholder,
            // placeholder, then the remaining channels. With data [A, B, C] and a stored city
            // containing B's name it becomes [obj, B, obj, A, C]; with no match it becomes [obj,
            // obj, obj, A, B, C].
            cityList.add(new Object());//空项

            // Reads the city that CustomListener saved from the last location fix.
            String city = PreferencesUtil.getStringPreferences(getActivity(), "location");
            if (TextUtils.isEmpty(city)) {
                // Fixed fallback so the matching below still runs before any fix has been saved.
                city = "西安市";
            }
            Iterator it = data.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!(next instanceof ChannelBean)) {
                    continue;
                }
                ChannelBean bean = (ChannelBean) next;

                // Matching is by substring: the stored city must contain the channel's class name.
                // Only the first match is taken, it is marked selected and removed from the passed
                // list itself so it is not shown twice.
                if (!TextUtils.isEmpty(city) && city.contains(bean.getClassName())) {
                    cityList.add(bean);
                    bean.setSelect(true);
                    it.remove();
                    break;
                }
            }

            // Plain Object entries are not ChannelBean, but adapter positions still count them.
            // Without a located city its row stays empty, so the cities still start after the bar.
            if (cityList.size() == 1) {
                cityList.add(new Object());
            }
            // Trailing placeholder between the pinned row and the rest of the channels.
            cityList.add(new Object());
            cityList.addAll(data);
            // Positions in onCustomerListener index into this combined list, not into data.
            super.showListData(cityList, needDIff);
        }
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh restarts location rather than reloading directly; the reload happens
        // when CustomListener receives a fix.
        if (mLocationClient != null) {
            mLocationClient.start();
        }

    }

    @Override
    protected void onLoadMore() {
        // The city list has no paging, so the footer is simply hidden.
        mAdapter.showLoadingFooter(false);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return new DefaultLinerDecoration(2, 2, 0, 0);
    }

    @Override
    protected Refresh getRefresh() {
        return new SwipeRefresh((SwipeRefreshLayout) rootView.findViewById(R.id.sp));
    }

    private void requestPermission(String rationale) {
        // True when the user denied the permission before without choosing not to be asked again;
        // then a dialog explains the reason first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.mis_location_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the fragment's requestPermissions so the result reaches this
                            // fragment's onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ACCESS_LOCATION);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ACCESS_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ACCESS_LOCATION) {
            // An empty result array, as from a cancelled request, is treated like a denial and
            // only shows a toast.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
            } else {
                ToastUtil.showToast("取消定位");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops fixes from reaching this fragment after it is destroyed.
        mLocationClient.unRegisterLocationListener(mBDLocationListener);
        mLocationClient = null;
        mBDLocationListener = null;
    }

    private void initLocation() {
        try {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        // Address data is needed because CustomListener reads getCity from each fix.
        option.setIsNeedAddress(true);
        option.setOpenGps(true); //可选，默认false，设置是否使用gps
        option.setIsNeedLocationDescribe(true); //可选，是否需要位置描述信息，默认是不需要，如果设置成true，定位结果中会有位置描述信息
        option.setIgnoreKillProcess(false); //可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false); //可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false); //可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
        // Options and listener are set here; the client is started separately once permission is
        // known.
        mLocationClient.registerLocationListener(mBDLocationListener);
    }

    @Override
    public void onCustomerListener(android.view.View v, int position) {

        switch (v.getId()) {
            case R.id.tv_city_name: {
                // Only the city-name view of a channel row reports this id, so the item at that
                // position is a ChannelBean.
                ChannelBean mChannelBean = (ChannelBean) mAdapter.getItem(position);
                if (!mIsFromWeather) {
                    mPresenter.subscribeChannel(mChannelBean,mCityPosition);
                } else {
                    // Saved under "myCity", a key separate from the located city stored under
                    // "location".
                    PreferencesUtil.setPreferences(ProjectApplication.getInstance()
                            , "myCity", mChannelBean.getClassName());
                    EventBus.getDefault().post(new CityChangeEvent());
                    getActivity().finish();
                }
            }
            break;
            default:break;
        }
    }

    private class CustomListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and does not trigger a reload.
            if (location == null) {
                return;
            }
            // Saves the city, marks the adapter as located and reloads, so showListData pins this
            // city at the top.
            PreferencesUtil.setPreferences(getActivity(), "location", location.getCity());
            mAdapter.isLocation(true);
            mPresenter.getCityChannels();

        }
    }

    @Override
    public void bindPresenter(CityChannelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void subscribeSuccess(int classId) {
        ChannelChangeEvent channelChangeEvent = new ChannelChangeEvent(classId);
        // Sticky: the home tab is stopped now and takes it when it starts again.
        EventBus.getDefault().postSticky(channelChangeEvent);
        getActivity().finish();
    }


}
