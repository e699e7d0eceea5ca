/*
 * Shows a waiting screen for a VR live stream. It reads the NewsListBean passed under "data", asks
 * the presenter for details by news id, and reacts to the answer in one of two ways. If the
 * presenter calls JumpToVRDetail, the player opens at once. If it calls showDetails with a
 * countdown in seconds, the countdown is shown as a toast and a runnable is posted that opens the
 * player with the stored video url after that delay. Pull-to-refresh and onRefreshData repeat the
 * details request, and onDestroy removes any pending runnable from the handler.
 */
package com.ixberix.qidian.module.home.news.vr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.adapter.VRGuideListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.model.UtoVRGuideModel;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRecyclerActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.QuitOperateUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

public class UtoVRGuideActivity extends BaseRecyclerActivity<VRGuideListAdapter> implements UtoVRGuideContract.View {
    private UtoVRGuidePresenter mPresenter;

    private List<String> rateList;
    private String videourl;
    private String newsid;

    private CommonTitleBar commonTitleBar;

    public UtoVRGuideActivity() {
        super(R.layout.act_vr_guide);
    }

    @Override
    protected void getData() {

    }

    /**
     * Requires a NewsListBean under "data" with a non-null video url; otherwise the dereferences
     * below throw a NullPointerException.
     */
    protected void initData() {
        mPresenter= new UtoVRGuidePresenter(this,new UtoVRGuideModel());

        Intent intent=getIntent();
        NewsListBean guideBean= (NewsListBean) intent.getSerializableExtra("data");
        newsid=guideBean.getId()+"";
        videourl=guideBean.getVideoUrl().getUrl()+"";
        mPresenter.getDetails(newsid);
        // This url is the one the countdown runnable later puts into the player intent.
        videourl=(guideBean.getVideoUrl()).getUrl();
        rateList=new ArrayList<>();
        rateList.add("1");
        // Runs when the countdown posted in showDetails expires. It opens the player and closes this guide screen.
        runnable=new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent();
                intent.putExtra("rate",0);
                intent.putExtra("videopath",videourl);
                IntentUtil.startIntent(UtoVRGuideActivity.this, intent, true, true);
                UtoVRGuideActivity.this.finish();
            }
        };


        // The adapter holds only the single placeholder item from generateAdapter.
        mAdapter.notifyDataSetChanged();
        mRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // canRefresh gates the pull-to-refresh request; hideLoading closes the indicator
                // when a response arrives.
                if(canRefresh()) {
                    mPresenter.getDetails(newsid);
                }
            }
        });

    }

    @Override
    protected Refresh getRefresh() {
        // act_vr_guide must contain a SwipeRefreshLayout with id sp, or the cast fails.
        return new SwipeRefresh((SwipeRefreshLayout) findViewById(R.id.sp));
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so the
     * runnable runs on that thread.
     */
    final Handler handler = new Handler();
    private Runnable runnable;
    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the player from opening and finish from running
        // after the screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        super.initCommonView(savedInstanceState);
    }

    @Override
    protected VRGuideListAdapter generateAdapter() {
        // The list holds one bare Object as the only row.
        List data = new ArrayList<>();
        data.add(new Object());

        return new VRGuideListAdapter(this, data);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        commonTitleBar=new CommonTitleBar(this);
        commonTitleBar.showTitleText("起点新闻VR直播");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back launches the main app through QuitOperateUtil, using this app's
                // MainActivity name and the two given names, then closes this screen.
                QuitOperateUtil.startApp(UtoVRGuideActivity.this, MainActivity.class.getName(), "com.ixberix.cnwest", "com.ixberix.cnwest.MainActivity");
                UtoVRGuideActivity.this.finish();
            }
        });
        // initData runs at the end of initView, after the title bar is set up.
        initData();

    }

    public void onRefreshData(){
        mPresenter.getDetails(newsid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showDetails(String tip) {
        // tip is a count of seconds; parseInt throws NumberFormatException on non-numeric text.
        int i = Integer.parseInt(tip);
        // 秒数拆分为天、小时、分、秒
        String timestr = i%60+"秒";
        i=i/60;
        if(i > 0){
            timestr=i%60+"分"+timestr;
            i=i/60;
        }
        if(i > 0){
            timestr=i%24+"小时"+timestr;
            i=i/24;
        }
        if(i > 0){
            timestr=i+"天"+timestr;
        }
        timestr="请耐心等待，"+timestr+"后将开始直播";
        ToastUtil.showToast(timestr);
        // The delay in milliseconds is computed in int, so it stays correct only up to 2147483
        // seconds.
        handler.postDelayed(runnable,1000*(Integer.parseInt(tip)));
    }

    @Override
    public void JumpToVRDetail(String rate,String url){
        Intent intent = new Intent();
        // Here rate is the String from the response, whereas the countdown runnable puts the int
        // 0.
        intent.putExtra("rate",rate);
        intent.putExtra("videopath",url);
        IntentUtil.startIntent(this, intent, true, true);
    }

    @Override
    public void hideLoading() {
        mRefresh.close();
    }
}
