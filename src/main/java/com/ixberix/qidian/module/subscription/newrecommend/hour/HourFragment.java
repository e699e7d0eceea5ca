/*
 * Shows the hot subscription-account ranking list under a top banner image inside a
 * pull-to-refresh layout. HourPresenter binds itself through bindPresenter before the view is set
 * up. initView then wires the back button and the scroll listener and, if a presenter is bound,
 * shows the loading state and calls refresh. The result comes back through setBanner and
 * showListData. Load-more from the base class is forwarded to the presenter's loadMoreData, and
 * share builds ShareSDK parameters for a given platform name.
 */
package com.ixberix.qidian.module.subscription.newrecommend.hour;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.adapter.HourAdapter;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 热门订阅号
 */
public class HourFragment extends BaseRefreshFragment<HourAdapter> implements HourDetailContract.View, OnCustomClickListener {

    /**
     * Set by bindPresenter and cleared by unbindPresenter; each use checks it for null.
     */
    private HourDetailContract.Presenter mPresenter;
    public static final String TAG = "recommend";
    private ImageView iv_back;
    private ImageView iv_top;

    public HourFragment() {
        super(R.layout.frg_hou);
    }

    @Override
    protected void initView(Bundle bundle) {
        iv_top = (ImageView) findViewById(R.id.iv_top);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //添加滑动事件
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();

                showLoadingFooter(false);
            }
        });
        // Without a bound presenter nothing is requested and the loading state is not shown.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refresh();
        }
    }


    @Override
    protected void onRefreshData() {
        refreshComplete();
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SmartRefreshLayout with id sp so the base fragment drives refreshing through
        // the Refresh abstraction.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override

    public void onStop() {
        super.onStop();
    }

    @Override
    protected HourAdapter generateAdapter() {
        // Starts with an empty list; items arrive later through showListData.
        return new HourAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(HourDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }


    @Override
    public void showListData(List data, boolean append) {
        super.showListData(data, append);
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
    }

    @Override
    public void onCustomerListener(View view, int position) {
    }

    public void share(String name, String mTitle, String mUrl, int eye, String mImgPath) {
        //设置要分享的内容

        Platform pf = ShareSDK.getPlatform(name);

        // An unknown platform name gives null, and then nothing is shared.
        if (pf != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mTitle);
            // Weibo gets text with the title and link plus a fixed Weibo picture; every other
            // platform gets fixed text and an image chosen by eye.
            if (pf == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + mTitle + " " + mUrl);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                // eye 0 shares the caller's image path; any other value uses the common share
                // picture.
                if (eye == 0) {
                    sp.setImageUrl(mImgPath);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(mUrl);
            sp.setTitleUrl(mUrl);

            // eye also picks the share type: 0 sends an image share and any other value a web
            // page. For example, Weibo with eye 0 is an image share of the fixed Weibo picture.
            if (eye == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }

            // Result callbacks go to CustomShareActionListener, which is attached before share is
            // called.
            pf.setPlatformActionListener(new CustomShareActionListener()); // 设置分享事件回调
            pf.share(sp);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setBanner(String url) {
        // iv_top is looked up in initView; the guard skips loading when no view was found there.
        if (iv_top != null){
            MyGlideUtils.loadIvCenterCrop(getContext(),url,iv_top);
        }
    }
}
