/*
 * Hosts a single reply-list screen. It reuses or adds a ReplyListFragment in the container, sets a
 * fixed title with a back action that closes the activity, and tints the status bar according to
 * night mode. It then builds a HotListPresenter that couples that fragment to a GetReplyList use
 * case.
 */
package com.ixberix.qidian.module.hotline.normal;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.hotline.normal.usecase.GetReplyList;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class HotNormalListActivity extends ContainerSliderCloseActivity {
    private CommonTitleBar mCommonTitleBar;

    public HotNormalListActivity() {
        super(R.layout.act_topic_news_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the fragment by tag first means that after recreation the restored instance
        // is reused, rather than a second copy being stacked in fl_container.
        mFragment = fragmentManager.findFragmentByTag(mTag);
        if (mFragment == null) {
            mFragment = getFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, mFragment, mTag);
            transaction.show(mFragment);
            // Allowing state loss keeps the commit from throwing if state was already saved, at
            // the cost that such a transaction may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
        mCommonTitleBar = new CommonTitleBar(this);

        mCommonTitleBar.showTitleText("每日有回复");
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run after the lookup or creation above, since getPresenter hands mFragment to the
        // presenter.
        getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat
                    .setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat
                    .setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }

    @Override
    protected ReplyListFragment getFragment() {
        return new ReplyListFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The cast needs mFragment to be a ReplyListFragment, which holds both for getFragment and
        // for a fragment found under the same tag in fl_container.
        return new HotListPresenter((ReplyListFragment) mFragment, new GetReplyList(new PositionIndicator()));
    }


    @Override
    protected String getTag() {
        return "TOPIC_NEWS";
    }
}
