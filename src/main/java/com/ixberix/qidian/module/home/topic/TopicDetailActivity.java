/*
 * Hosts the topic detail screen. It reads the topic id and name from the launching intent and
 * builds a TopicDetailPresenter around the fragment, with fetch, like and collect use cases keyed
 * by that id. It reports screen-view start and end to SmcicUtil as the activity resumes and
 * pauses.
 */
package com.ixberix.qidian.module.home.topic;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.home.topic.usecase.CollectTopicDetail;
import com.ixberix.qidian.module.home.topic.usecase.GetTopicDetail;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class TopicDetailActivity extends ContainerSliderCloseActivity<TopicDetailFragment> {
    /**
     * Both fields start empty and are overwritten in getPresenter. getStringExtra returns null
     * when the intent lacks the extra, so they can become null there.
     */
    String topicid = "";
    String topicname = "";
    ImageView tv_bg;

    @Override
    protected TopicDetailFragment getFragment() {
        TopicDetailFragment fragment = new TopicDetailFragment();
        // The fragment receives all of the intent's extras, so it can read the same topicid and
        // topicname keys.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }


    protected void onResume() {
        super.onResume();
        // This true call pairs with the false call in onPause, bracketing each period the screen
        // is in the foreground.
        SmcicUtil.appViewScreen(topicname, topicid, "", "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(topicname, topicid, "", "", false);
    }


    @Override
    protected BasePresenter getPresenter() {
        topicid = this.getIntent().getStringExtra("topicid");
        topicname = this.getIntent().getStringExtra("topicname");
        // All three use cases share the topicid read just above, and LikeNewsDetail also receives
        // the constant 1.
        return new TopicDetailPresenter(mFragment, new GetTopicDetail(topicid),
                new LikeNewsDetail(topicid,1), new CollectTopicDetail(topicid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color
                .white));
        tv_bg=(ImageView)findViewById(R.id.tv_bg);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so the custom exit animation replaces the default
        // transition for this close.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_common_close);
    }

    @Override
    protected String getTag() {
        return "message";
    }
}
