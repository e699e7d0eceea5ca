/*
 * Shows the user's push streams as a pull-to-refresh list and starts live publishing when an item
 * is tapped. The presenter fills the list through showListData. An empty first page offers a
 * create dialog when ProjectApplication.hasCreateLive() is true and shows a plain empty message
 * otherwise. Tapping an item stores that item's push URL through PushConfigUtils; on API 23 and
 * above, requestPermission then asks for camera and then audio one at a time, and
 * onRequestPermissionsResult calls it again after each grant. Once both are held, the stored URL
 * and the screen orientation pick and start either the portrait or the landscape push activity.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.videoentry;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PushVideoAdapter;
import com.ixberix.qidian.bean.PushBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.issue.issuevideo.CreateVideoActivity;
import com.ixberix.qidian.module.home.issue.issuevideo.IssueVideoSetActivity;
import com.ixberix.qidian.module.home.issue.issuevideo.PortraitPushVideoActivity;
import com.ixberix.qidian.module.home.issue.issuevideo.PushVideoActivity;
import com.ixberix.qidian.util.qk.PushConfigUtils;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

public class IssueVideoEntryFragment extends BaseRefreshFragment<PushVideoAdapter> implements IssueVideoEntryContract.View, OnCustomClickListener{
    /**
     * Set by bindPresenter from the presenter's constructor and cleared in onDestroyView; every
     * call through it is null-checked, so no request starts while it is unset.
     */
    private IssueVideoEntryContract.Presenter mPresenter;
    private ImageView iv_set, iv_add;
    private TextView tv_none;
    private RelativeLayout rl_title;
    /**
     * Used for both the camera and the audio request, so onRequestPermissionsResult tells them
     * apart only by checking the permissions again.
     */
    private static final int CAMERA_REQUEST_CODE = 501;
    /**
     * Left empty; loading starts from initView and from the refresh callbacks instead.
     */
    protected void getData() {

    }
    /**
     * Holds the latest create dialog so that its button listeners can dismiss it; each empty
     * refresh builds a new one and replaces this reference.
     */
    private Dialog dialog;
    protected void initView(Bundle savedInstanceState) {
        iv_set = (ImageView) findViewById(R.id.iv_set);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        // Like the create dialog, the add button is offered only when hasCreateLive() is true.
        if (ProjectApplication.hasCreateLive()){
            iv_add.setVisibility(View.VISIBLE);
        }else {
            iv_add.setVisibility(View.GONE);
        }
        tv_none = (TextView) findViewById(R.id.tv_none);
        rl_title =  (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(getActivity(), IssueVideoSetActivity.class);
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(getActivity(), CreateVideoActivity.class);
            }
        });
        // The first load runs only if the presenter is already bound when the view is built;
        // otherwise nothing is requested until a refresh.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getPushUrl();
        }
    }

    @Override
    public void showListData(List data, boolean isLoadMore){
        // Before non-empty data goes to the base class, the matching spinner is stopped: the
        // footer for load-more, the pull indicator for a refresh. The presenter's showMore never
        // passes empty data here, so the empty branches come from a refresh.
        if (data != null && data.size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            if (isLoadMore)
                showLoadingFooter(false);
            else
                refreshComplete();
            super.showListData(data, isLoadMore);
        }else if (ProjectApplication.hasCreateLive()){
            refreshComplete();
            showCreateDialog();
        }else {
            refreshComplete();
            showNone();
        }
    }
    private void showNone(){
        tv_none.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }
    /**
     * Hides both the list and the empty text so that the dialog stands alone; after it closes, the
     * screen stays blank until the next showListData.
     */
    private void showCreateDialog(){
        mRecyclerView.setVisibility(View.GONE);
        tv_none.setVisibility(View.GONE);
        dialog = new Dialog(getActivity(), R.style.TransDialogTheme);
        dialog.setContentView(R.layout.dia_push_create);
        TextView tv_create = (TextView) dialog.findViewById(R.id.tv_create);
        ImageView iv_dia_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_dia_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Starts CreateVideoActivity, the same screen the add button opens, and then dismisses the
        // dialog.
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(getActivity(), CreateVideoActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    private void goToPublish( Intent intent) {
        IntentUtil.startIntent(getContext(),intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Each request asks for one permission, so index 0 is the one just asked. Both
            // permissions are checked again because granting one can still leave the other
            // missing, in which case requestPermission() asks for it next.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // This is the same launch as the final branch of requestPermission. The stored
                    // URL is written back with the value just read. SCREEN_ORIENTATION_PORTRAIT
                    // selects PortraitPushVideoActivity, and any other value selects
                    // PushVideoActivity.
                    Intent intent = new Intent();
                    PushConfigUtils.putRtmpUrl(getActivity(), PushConfigUtils.getRtmpUrl(getActivity()));
                    intent.setClass(getActivity(), PushConfigUtils.getScreenOrientation(getActivity()) ==
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?PortraitPushVideoActivity.class:PushVideoActivity.class);
                    intent.putExtra("url", PushConfigUtils.getRtmpUrl(getActivity()));
                    intent.putExtra("screen", PushConfigUtils.getScreenOrientation(getActivity()));
                    goToPublish( intent);
                } else {
                    requestPermission();
                }
            } else {
                // A denial ends the flow; the toast shows only when
                // shouldShowRequestPermissionRationale is false for the camera.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    // Permission Denied
                    ToastUtil.showToast("权限已被禁止,请在设置中打开");

                }

            }
        }
        // Passed on so that the base fragment also sees every result, including other request
        // codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    private void requestPermission() {
        // Camera is asked first and audio second, one per request, so a user who has granted
        // neither sees two dialogs in turn, linked through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    CAMERA_REQUEST_CODE);
        } else {
            Intent intent = new Intent();
            PushConfigUtils.putRtmpUrl(getActivity(), PushConfigUtils.getRtmpUrl(getActivity()));
            intent.setClass(getActivity(), PushConfigUtils.getScreenOrientation(getActivity()) ==
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?PortraitPushVideoActivity.class:PushVideoActivity.class);
            intent.putExtra("url", PushConfigUtils.getRtmpUrl(getActivity()));
            intent.putExtra("screen", PushConfigUtils.getScreenOrientation(getActivity()));
            goToPublish( intent);
        }
    }
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getPushUrl();
        }
    }

    @Override
    protected void onLoadMore() {
        showLoadingFooter(false);
        if (mPresenter != null) {
            // showMore sends a load-more request; on an empty page it shows a toast instead of
            // calling showListData.
            mPresenter.showMore();
        }
    }


    @Override
    public void showNetError() {
        super.showNetError();
        // The adapter's error view appears only when nothing is listed, so a failed refresh or
        // load-more keeps the existing rows; pull-to-refresh is turned back on either way so the
        // user can retry.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SwipeRefreshLayout with id sp from this fragment's own layout.
        return new SwipeRefresh((SwipeRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected PushVideoAdapter generateAdapter() {
        // Registering this fragment as the listener routes item clicks to onCustomerListener.
        mAdapter = new PushVideoAdapter(getActivity(), new ArrayList());
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }


    @Override
    public void bindPresenter(IssueVideoEntryContract.Presenter presenter) {
        LogUtil.d("bind success");
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * The layout id comes from the activity, which passes R.layout.frg_video_entry.
     */
    public IssueVideoEntryFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mPresenter here makes onRefreshData and onLoadMore do nothing once the view is
        // destroyed.
        unbindPresenter();
    }

    @Override
    public void onCustomerListener(View view, int position) {
        // position indexes the adapter's data, whose elements come from GetPushUrlData as
        // PushBean.
        PushBean pushBean = (PushBean) mAdapter.getData().get(position);
        // A missing URL group, a null URL or an empty URL stops here, before anything is stored.
        if (pushBean.getUrlGroup() == null || pushBean.getUrlGroup().getPushUrl() == null || pushBean.getUrlGroup().getPushUrl().equals("")){
            ToastUtil.showToast("未获取到推流地址");
            return;
        }
        // Storing the URL first lets requestPermission, and any later permission result, read it
        // back through getRtmpUrl.
        PushConfigUtils.putRtmpUrl(getActivity(), pushBean.getUrlGroup().getPushUrl());
        // Below API 23, permissions are granted at install, so the push activity starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Android 6.0 permission
            requestPermission();
        } else {
            Intent intent = new Intent();
            intent.putExtra("url", PushConfigUtils.getRtmpUrl(getActivity()));
            intent.putExtra("screen",PushConfigUtils.getScreenOrientation(getActivity()));

            intent.setClass(getActivity(), PushConfigUtils.getScreenOrientation(getActivity())== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?PortraitPushVideoActivity.class:PushVideoActivity.class);
            goToPublish( intent);
        }
    }

}
