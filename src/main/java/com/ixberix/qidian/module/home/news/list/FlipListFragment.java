/*
 * Shows a channel's news as a page-flip list fed by a NewsListContract presenter. initView wires a
 * pull-to-refresh wrapper and a FlipView with its adapter. A refresh calls refreshFlipData, and
 * reaching the last page calls loadFlipData; results come back through showListData and
 * refreshComplete. A rubber-band over-flip past an end page starts the refresh. Visibility changes
 * report screen views for the bound channel and may post a bitmap event, and the fragment listens
 * on EventBus from initView until onDestroy.
 */
package com.ixberix.qidian.module.home.news.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.FlipAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.flipview.FlipView;
import net.obvitra.common.widget.flipview.OverFlipMode;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlipListFragment extends BaseFragment implements NewsListContract.View, FlipAdapter.Callback, FlipView.OnFlipListener, FlipView.OnOverFlipListener {
	/**
	 * Set only through bindPresenter, which the presenter's constructor calls, and cleared by
	 * unbindPresenter; it may be null, which canRefresh checks.
	 */
	private NewsListContract.Presenter mPresenter;
	private SmartRefresh mRefresh;
	private FlipView mFlipView;

	private boolean mIsVisibleToUser;
	private RelativeLayout rl_root, rl_loading;
	private FlipAdapter mAdapter;
	private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
	private WebChromeClient.CustomViewCallback mCallBack;
	/**
	 * Compared with ProjectApplication.isLight and then copied into it when the page becomes
	 * visible; nowUrl must be non-empty for that step and the bitmap event to happen.
	 */
	private boolean nowlight = false;
	/**
	 * Latch that is true from a visible hint until the next hidden hint, so a hidden screen report
	 * is sent only after a visible one.
	 */
	private boolean isStatics = false;
	private String nowUrl = "";
	private UserBean currentUser = null;
	/**
	 * Must be set before the first visible hint, because setUserVisibleHint then reads its class
	 * name and id on every report.
	 */
	private ChannelBean channelBean;

	public ChannelBean getChannelBean() {
		return channelBean;
	}

	public void setChannelBean(ChannelBean channelBean) {
		this.channelBean = channelBean;
	}


	@Override
	public void onPageRequested(int page) {
		mFlipView.smoothFlipTo(page);
	}

	@Override
	public void onFlippedToPage(FlipView v, int position, long id) {
		LogUtil.d("pageflipPage: " + position);
		// With 10 items, flipping to position 9 asks the presenter for the next batch, which
		// arrives through showListData(data, true) and is appended.
		if (position == mAdapter.getCount() - 1) {
			mPresenter.loadFlipData();
		}
	}

	@Override
	public void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious, float overFlipDistance, float flipDistancePerPage) {
		// Any over-flip farther than 40, in the units FlipView reports, starts the refresh
		// animation at either end. Its listener then calls refreshFlipData if canRefresh allows
		// it.
		if (overFlipDistance > 40) {
			mRefresh.autoRefresh();
		}
		LogUtil.d("overflipoverFlipDistance = " + overFlipDistance);
	}

	public FlipListFragment() {
		super(R.layout.frg_list_flip);
	}

	@Subscribe
	public void onNightEvent(NightModeEvent nightModeEvent) {
		// Acts only while the loading overlay is hidden: it picks the day or night preload image
		// from the event and then shows the overlay.
		if (rl_loading.getVisibility() == android.view.View.GONE) {
			if (nightModeEvent.isNight) {
				rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading_night);
			} else {
				rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading);
			}
			rl_loading.setVisibility(android.view.View.VISIBLE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		mIsVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			isStatics = true;
		}
		if (isStatics) {
			LogUtil.d("event isStatics");
			if (isVisibleToUser) {
				LogUtil.d("event isVisibleToUser");
				if (nowUrl.length() > 0) {
					// Records whether the global light flag differs from this page's value before
					// overwriting it; for example, isLight true and nowlight false give change =
					// true.
					if (ProjectApplication.isLight == nowlight) {
						ProjectApplication.change = false;
					} else {
						ProjectApplication.change = true;
					}
					LogUtil.d("BitmapChangeEvent notlight = " + nowlight);
					ProjectApplication.isLight = nowlight;
					EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
				}
				SmcicUtil.appViewScreen(channelBean.getClassName(), "", channelBean.getId() + "", channelBean.getClassName(), true);
			} else {
				// Resetting the latch means a second hidden hint in a row is not reported again.
				isStatics = false;
				SmcicUtil.appViewScreen(channelBean.getClassName(), "", channelBean.getId() + "", channelBean.getClassName(), false);
			}
		}
	}

	@Override
	protected void initCommonView(Bundle state) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		// Must stay paired with the unregister call in onDestroy, or the bus keeps delivering
		// night-mode events to a destroyed fragment.
		EventBus.getDefault().register(this);


		if (ProjectApplication.getCurrentUser() != null) {
			currentUser = ProjectApplication.getCurrentUser();
		}
		rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

		if (ProjectApplication.getInstance().isIsnight()) {
			rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading_night);
		} else {
			rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading);
		}
		// The overlay starts hidden with the image for the current theme; onNightEvent is what
		// later shows it.
		rl_loading.setVisibility(android.view.View.GONE);

		rl_root = (RelativeLayout) rootView.findViewById(R.id.rl_root);
		mRefresh = getRefresh();
		mRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh layout can call back before the adapter or presenter exists, so
				// refreshing is skipped until all are set.
				if (canRefresh()) {
					LogUtil.d("refresh");
					mPresenter.refreshFlipData(true);
				}
			}
		});
		mFlipView = (FlipView) findViewById(R.id.flip_view);
		mAdapter = new FlipAdapter(getContext());
		mAdapter.setCallback(this);
		mFlipView.setAdapter(mAdapter);
		mFlipView.setOnFlipListener(this);
		mFlipView.peakNext(false);
		mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
		mFlipView.setOnOverFlipListener(this);
		// The presenter binds itself in its constructor; if that happened before this view was
		// built, the first page load starts here.
		if (mPresenter != null) {
			mPresenter.refreshFlipData(true);
		}

	}


	protected boolean canRefresh() {
		return mRefresh != null && mAdapter != null && mPresenter != null;
	}


	public Platform.ShareParams getParams(String plat, String mTitle, String mShareUrl, String Content, String mImagePath) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(mTitle);
		// Both branches set the same text and take mImagePath when it is non-empty; they differ
		// only in the fallback image. mImagePath must not be null, since isEmpty is called on it.
		if (TextUtils.equals(plat, SinaWeibo.NAME)) {
			params.setText(Content);
			if (!mImagePath.isEmpty()) {
				params.setImageUrl(mImagePath);
			} else {
				params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
			}
		} else {
			params.setText(Content);
			if (!mImagePath.isEmpty()) {
				params.setImageUrl(mImagePath);
			} else {
				params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
			}
		}
		LogUtil.d("share =" + mShareUrl);
		// The same share URL is set as both the page link and the title link.
		params.setUrl(mShareUrl);
		params.setTitleUrl(mShareUrl); // 标题的超链接
		params.setShareType(4);
		return params;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Clearing mPresenter makes canRefresh false, so a refresh callback that arrives later
		// skips the presenter call.
		unbindPresenter();
		super.onDestroy();
	}

	@Override
	public void bindPresenter(NewsListContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void unbindPresenter() {
		mPresenter = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	private SmartRefresh getRefresh() {
		return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
	}


	@Override
	public void showListData(List data, boolean isLoadMore) {
		// Load-more appends to the adapter; a refresh clears it first so the new batch replaces
		// the pages.
		if (isLoadMore) {
			mAdapter.addItems(data);
		} else {
			mAdapter.clear();
			mAdapter.addItems(data);
		}
	}


	@Override
	public void refreshComplete() {
		mRefresh.close();
	}

	@Override
	public void showLoadingFooter(boolean isShow) {

	}

	@Override
	public void showNoMore() {

	}

	@Override
	public void showEmpty() {

	}

	@Override
	public void showNetError() {

	}

	@Override
	public void showLoadingTips() {

	}

	@Override
	public void showFollowSuccess(int position) {

	}

	@Override
	public void onNewsFeedBackSuccess(int position) {

	}

	@Override
	public void onNewsFeedBackError() {

	}
}
