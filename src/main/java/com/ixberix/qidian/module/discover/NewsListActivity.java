/*
 * Shows the "more live activities" list by hosting OnLineVideoListFragment under a title bar with
 * a back button. getPresenter builds the title bar and wires the fragment to an
 * OnLineVideoListPresenter whose GetOnLineVideoList uses a ChannelBean built from fixed values and
 * a new PositionIndicator. finish is overridden so that leaving this screen when MainActivity has
 * not been created opens MainActivity instead of simply closing.
 */
package com.ixberix.qidian.module.discover;

import android.content.Intent;
import android.view.View;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListFragment;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.util.IntentUtil;

/**
 * 更多直播活动
 */
public class NewsListActivity extends ContainerSliderCloseActivity<OnLineVideoListFragment> {
    private CommonTitleBar commonTitleBar;

    public NewsListActivity() {
        super(R.layout.act_news_list);
    }


    @Override
    protected OnLineVideoListFragment getFragment() {
        return new OnLineVideoListFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The title bar setup runs here because the container asks for the presenter during setup,
        // and this activity does it in the same step.
        commonTitleBar = new CommonTitleBar(this);
        commonTitleBar.showTitleText("更多直播活动");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getIntent().getStringExtra("newsClassId");
        // The channel is built from constant arguments, so the list shown does not depend on the
        // intent's extras.
        ChannelBean bean = new ChannelBean(1, "", 1, -1);
        return new OnLineVideoListPresenter(mFragment, new GetOnLineVideoList(bean, new PositionIndicator()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls LeakManager's input-method routine with this activity after the base teardown has
        // run.
        LeakManager.getInstance().fixInputMethodManagerLeak(this);
    }

    /*
     * 主页未创建时先打开主页
     */
    @Override
    public void finish() {
        // If MainActivity has not been created, MainActivity is started and super.finish is not
        // called on this path.
        if (!MainActivity.isCreate) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            IntentUtil.startIntent(this, intent, true, true);
        } else {
            super.finish();
        }

    }

    @Override
    protected String getTag() {
        // Tag the container uses for this screen's fragment.
        return "news_list";
    }
}
