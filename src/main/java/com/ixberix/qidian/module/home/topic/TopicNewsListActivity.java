/*
 * Screen that hosts one list fragment for a topic or a video channel and pairs it with a matching
 * presenter, both chosen from intent extras. getFragment picks the fragment from the "frgName"
 * extra. getPresenter picks the presenter and its data use case from the same name or, for topic
 * lists, from the "fromMain" extra, using "topicid" as the topic. initView reads the title and
 * source extras, sets up a title bar whose back action closes the screen, styles the system bars
 * and builds the presenter. Each method reads fields that the others set, so the presenter choice
 * depends on initView and getFragment having run first.
 */
package com.ixberix.qidian.module.home.topic;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.home.news.list.NewsListPresenter;
import com.ixberix.qidian.module.home.news.list.usecase.GetNormalNews;
import com.ixberix.qidian.module.home.news.list.usecase.GetTopicNews;
import com.ixberix.qidian.module.hotline.usecase.GetHotTopicNews;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListFragment;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.ixberix.qidian.module.online.video.list.OnLineVideoNowListFragment;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class TopicNewsListActivity extends ContainerSliderCloseActivity {

    /**
     * Read from the "fromMain" extra. "1" and "11" select special topic use cases in getPresenter;
     * any other value, including null, selects the default.
     */
    private String  fromMain        = "";
    /**
     * Set only in getFragment. getPresenter compares it again so that the presenter matches the
     * fragment type it casts mFragment to.
     */
    private String  frgName         = "";
    /**
     * Used as the title text and as the name given to a topic list fragment; it stays empty until
     * initView reads the extra.
     */
    private String  topicName       = "";
    private CommonTitleBar mCommonTitleBar;
    //测试全屏的背景
    private ImageView      tv_bg;
    private RelativeLayout rl_title;

    public TopicNewsListActivity() {
        super(R.layout.act_topic_news_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        topicName = getIntent().getStringExtra("topicname");
        mCommonTitleBar = new CommonTitleBar(this);
        tv_bg = (ImageView) findViewById(R.id.tv_bg);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        fromMain = getIntent().getStringExtra("fromMain");
        mCommonTitleBar.showTitleText(topicName);
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicNewsListActivity.this.finish();
            }
        });

        // Portrait styling: white status and navigation bars, dark status icons, a hidden
        // navigation bar, and full screen while fitting system windows. onConfigurationChanged
        // repeats this same setup when the device returns to portrait.
        ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white).fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        // The returned presenter is not stored here. getPresenter reads frgName, which only
        // getFragment sets, and casts mFragment, so both must already be in place when this runs.
        getPresenter();
    }

    @Override
    protected String getTag() {
        return "TOPIC_NEWS";
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment;
        frgName = getIntent().getStringExtra("frgName");
        // "lives" gives the live video list and "afterLives" the other video list. Any other
        // value, including a missing extra, gives a topic news list named after the topic.
        if (TextUtils.equals(frgName, "lives")) {
            fragment = new OnLineVideoNowListFragment();

        } else if (TextUtils.equals(frgName, "afterLives")) {
            fragment = new OnLineVideoListFragment();

        } else {
            // Receives topicName as it is at this moment, so the name is empty unless initView has
            // already read the extra.
            fragment = new TopicNewsListFragment();
            ((TopicNewsListFragment) fragment).setFramgentName(topicName);
        }
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the bar settings before the orientation-specific ones below.
        ImmersionBar.with(this).init();
        // Both branches act only when tv_bg was found in the layout; without it, only the plain
        // reinit above takes effect.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tv_bg != null) {
                tv_bg.setVisibility(View.VISIBLE);
                // Landscape shows the background image with a black status bar and light status
                // icons, and draws content under the system bars because fitsSystemWindows is
                // false.
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
                ImmersionBar.with(this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .fitsSystemWindows(false)
                            .fullScreen(true)
                            .addTag("lock_system_bars")
                            .navigationBarDarkIcon(true)
                            .init();
            }

        } else {
            if (tv_bg != null) {
                tv_bg.setVisibility(View.GONE);
                ImmersionBar.with(this)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .navigationBarColor(R.color.white).fitsSystemWindows(true)
                            .fullScreen(true)
                            .init();
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Each branch casts mFragment to the class that getFragment created for the same extras.
        // The frgName checks come first, so video screens never reach the topic casts, whatever
        // fromMain holds.
        if (TextUtils.equals(frgName, "lives")) {
            // The channel bean carries the same class name as the fragment choice and is passed to
            // GetOnLineVideoList along with a new PositionIndicator.
            ChannelBean channelBean = new ChannelBean();
            channelBean.setClassName("lives");
            OnLineVideoListPresenter onLineVideoListPresenter =
                new OnLineVideoListPresenter((OnLineVideoNowListFragment) mFragment,
                                             new GetOnLineVideoList(channelBean,
                                                                    new PositionIndicator()));
            return onLineVideoListPresenter;

        } else if (TextUtils.equals(frgName, "afterLives")) {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setClassName("afterLives");
            OnLineVideoListPresenter onLineVideoListPresenter =
                new OnLineVideoListPresenter((OnLineVideoListFragment) mFragment,
                                             new GetOnLineVideoList(channelBean, new PositionIndicator()));
            return onLineVideoListPresenter;

        } else if ("1".equals(fromMain)) {
            NewsListPresenter newsListPresenter = new NewsListPresenter((TopicNewsListFragment) mFragment,
                                                                        new GetNormalNews(getIntent().getStringExtra("topicid")) {
                                                                        });
            return newsListPresenter;
        } else if ("11".equals(fromMain)) {
            //热线的话题
            NewsListPresenter newsListPresenter = new NewsListPresenter((TopicNewsListFragment) mFragment,
                                                                        new GetHotTopicNews(getIntent().getStringExtra("topicid")) {
                                                                        });
            return newsListPresenter;
        } else {
            //其他界面点击进入的话题
            NewsListPresenter newsListPresenter = new NewsListPresenter((TopicNewsListFragment) mFragment,
                                                                        new GetTopicNews(getIntent().getStringExtra("topicid")));
            return newsListPresenter;
        }
    }

}
