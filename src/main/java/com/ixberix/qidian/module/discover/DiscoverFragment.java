/*
 * Shows the discovery page as a four-column grid. One request to GET_DISCOVERY is turned into a
 * mixed list: the banner list, a live item, a fixed title row, at most 12 menu entries and a
 * fold-out item holding the rest. A successful parse replaces the adapter data and saves it under
 * the preference key "discover", and a failed request shows that saved copy when one exists. Taps
 * arrive through onCustomerListener by view id, and banner taps arrive as EventBus events while
 * the fragment sits between onStart and onStop.
 */
package com.ixberix.qidian.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.DiscoveryAdapter;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.MenuInfoBean;
import com.ixberix.qidian.bean.MoreMenuBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TitleInfoBean;
import com.ixberix.qidian.eventbus.ClickDiscoveryBannerEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.google.gson.reflect.TypeToken;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 发现列表
 */
public class DiscoverFragment extends BaseRefreshFragment<DiscoveryAdapter> implements OnCustomClickListener {

    private CommonTitleBar mTitleBar;
    private TextView tv_loading_tips;

    public DiscoverFragment() {
        super(R.layout.frg_discover);
    }

    @Override
    protected void onRefreshData() {
        getData();
    }

    @Override
    protected void onLoadMore() {
        // Paging is not supported: loading more just hides the footer.
        showLoadingFooter(false);
    }

    @Override
    protected Refresh getRefresh() {
        return new SwipeRefresh((SwipeRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected DiscoveryAdapter generateAdapter() {
        DiscoveryAdapter adapter = new DiscoveryAdapter(getContext(), new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        // Each row has 4 spans and the adapter chooses how many each item takes; for example, an
        // item with span 4 fills a row and one with span 1 takes a quarter.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return mAdapter.getItemSpan(i);
            }
        });
        return manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first load is started here, and later loads come from pull-to-refresh through
        // onRefreshData.
        getData();
        mTitleBar = new CommonTitleBar(rootView);
        mTitleBar.showTitleText("发现");
        mTitleBar.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        // The night overlay is visible only in night mode.
        rootView.findViewById(R.id.iv_night).setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
    }


    public void getData() {
        HttpManager.getInstance().getAsync(CNWestUrl.GET_DISCOVERY, new HttpCallBack() {
            @Override
            public void onResponse(final Call call, String encryptData, int errorNo, String strMsg) {
                // The refresh indicator is stopped before parsing, so it also stops when parsing
                // throws.
                refreshComplete();
                try {
                    List list = new ArrayList();
                    JSONObject jsonObject = new JSONObject(encryptData);
                    // If "data" is missing, optJSONObject gives null and the next line throws. The
                    // catch then leaves the adapter and the loading tips as they were.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String bannerlist = data.optString("bannerlist");
                    if (!TextUtils.isEmpty(bannerlist)) {
                        List<NewsListBean> banners = (List<NewsListBean>) Json2ObjUtil.json2Obj(bannerlist, new TypeToken<List<NewsListBean>>() {
                        }.getType());
                        // The whole banner list goes in as a single element, so the adapter sees
                        // one item for all the banners.
                        list.add(banners);
                    }
                    String live = data.optString("live");
                    if (!TextUtils.isEmpty(live)) {
                        NewsListBean liveBean = (NewsListBean) Json2ObjUtil.json2Obj(live, new TypeToken<NewsListBean>() {
                        }.getType());
                        list.add(liveBean);
                    }
                    // The title row is always added, even when no menu entries follow.
                    TitleInfoBean infoBean = new TitleInfoBean();
                    infoBean.setWebClassName("便民服务");
                    list.add(infoBean);
                    List<MenuInfoBean> menuInfoBeans = (List<MenuInfoBean>) Json2ObjUtil.json2Obj(data.optString("website"), new TypeToken<List<MenuInfoBean>>() {
                    }.getType());
                    // The first 12 menu entries stay visible and the rest go into one MoreMenuBean
                    // placed after them. For example, 15 entries give 12 menu items plus a more
                    // item that holds 3.
                    if (menuInfoBeans != null && menuInfoBeans.size() > 12) {
                        // 大于12个
                        List<MenuInfoBean> hideBeans = new ArrayList();
                        for (int i = 12; i < menuInfoBeans.size(); i++) {
                            hideBeans.add(menuInfoBeans.get(i));
                        }
                        menuInfoBeans.removeAll(hideBeans);
                        MoreMenuBean moreMenuBean = new MoreMenuBean();
                        moreMenuBean.setInfoBean(hideBeans);
                        list.addAll(menuInfoBeans);
                        list.add(moreMenuBean);
                    } else if (menuInfoBeans != null) {
                        list.addAll(menuInfoBeans);
                    }
                    // The adapter's data is replaced in full, not merged, so a refresh cannot
                    // duplicate items.
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(list);
                    mAdapter.notifyDataSetChanged();
                    tv_loading_tips.setVisibility(View.GONE);
                    // Saved only after a complete parse, under the same key that onFailure reads.
                    PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "discover", list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(final Call call, Exception e) {
                refreshComplete();
                showLoadingFooter(false);
                // A saved list takes priority over the error view. It must be the List written in
                // onResponse, or the cast below throws.
                if (PreferencesUtil.getPreferences(ProjectApplication.getInstance(), "discover") != null) {
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll((List) PreferencesUtil.getPreferences(ProjectApplication.getInstance(), "discover"));
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The network error view appears only when nothing is on screen yet, so an
                    // earlier successful load stays visible.
                    if (mAdapter.getData().size() <= 0) {
                        mAdapter.showNetError(true);
                    }
                    mRefresh.setCanRefresh(true);
                }
                // Runs in both branches, so the tips show even when saved data was restored.
                showLoadingTips();
            }

            @Override
            public boolean isRequesting() {
                return false;
            }
        });
    }


    @Subscribe
    public void onClickBanner(ClickDiscoveryBannerEvent event) {
        // The event's obj must be a NewsListBean, or this cast throws.
        NewsListBean newsBean = (NewsListBean) event.obj;
        IntentUtil.startIntent(getContext(), newsBean.getIntent(getContext()));
    }

    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void onCustomerListener(View v, int position) {
        NewsListBean newsBean;
        switch (v.getId()) {
            case R.id.iv_live_pic:
            case R.id.tv_info:
                // The live picture and the info text both open the item's own intent.
                newsBean = (NewsListBean) mAdapter.getItem(position);
                IntentUtil.startIntent(getContext(), newsBean.getIntent(getContext()));
                break;
            case R.id.iv_logo:
                MenuInfoBean infoBean = (MenuInfoBean) mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Menu entries open their wap url in WebActivity under the extra key "url".
                intent.putExtra("url", infoBean.getWbtWapurl());
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.iv_more_menu:
                MoreMenuBean moreMenuBean = (MoreMenuBean) mAdapter.getItem(position);
                // Taking the more item out and adding it back after the hidden entries are added
                // or removed keeps it after them. Its expand flag records which of the two states
                // is showing.
                mAdapter.remove(moreMenuBean);
                if (moreMenuBean.isExpand()) {
                    moreMenuBean.setExpand(false);
                    mAdapter.removeAll(moreMenuBean.getInfoBean());
                } else {
                    moreMenuBean.setExpand(true);
                    mAdapter.addAllData(moreMenuBean.getInfoBean());
                }
                mAdapter.addData(moreMenuBean);
                break;
            case R.id.tv_more:

                Intent liveIntent = new Intent(getActivity(), NewsListActivity.class);
                // The more-live screen is given the fixed class id "16" as an extra.
                liveIntent.putExtra("newsClassId", "16");
                IntentUtil.startIntent(getContext(), liveIntent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so banner events are handled only while the
        // fragment is started.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }
}
