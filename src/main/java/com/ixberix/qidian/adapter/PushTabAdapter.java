/*
 * Builds the fragment for each tab of a pager from a list of tab beans, picking the fragment type
 * by the tab's display name. Two names get a comment or history fragment wired to a
 * MessagePresenter with message, read and comment use cases. Two others get a video list fragment
 * wired to an OnLineVideoListPresenter for a fixed channel class. Any other name gets a
 * PushFragment with a message-only presenter, and tab count and titles come from the same list.
 */
package com.ixberix.qidian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.PushTabBean;
import com.ixberix.qidian.module.mine.message.MessagePresenter;
import com.ixberix.qidian.module.mine.message.MyCommenListFragment;
import com.ixberix.qidian.module.mine.message.PushFragment;
import com.ixberix.qidian.module.mine.message.ReadFragment;
import com.ixberix.qidian.module.mine.message.usecase.GetUserComment;
import com.ixberix.qidian.module.mine.message.usecase.GetUserMessage;
import com.ixberix.qidian.module.mine.message.usecase.GetUserRead;
import com.ixberix.qidian.module.online.video.ersi.ErSiListFragment;
import com.ixberix.qidian.module.online.video.huikan.HuiKanListFragment;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;

import java.util.List;

import net.obvitra.common.adapter.CustomFragmentStatePagerAdapter;
import net.obvitra.common.indicator.PositionIndicator;

public class PushTabAdapter extends CustomFragmentStatePagerAdapter {

    /**
     * Shared by getItem, getCount and getPageTitle; the constructor stores the caller's list
     * reference rather than a copy.
     */
    private List<PushTabBean> pushTabBeans;


    public PushTabAdapter(FragmentManager fm, List<PushTabBean> pushTabBeans) {
        super(fm);
        this.pushTabBeans = pushTabBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // Names are compared exactly with equals, in this order: "我的评论", "浏览历史", "回看", "24小时"; the
        // first match wins and anything else falls through to the push tab. Each bean needs a
        // non-null name here.
        PushTabBean bean = pushTabBeans.get(position);
        if (bean.getName().equals("我的评论")) {
            MyCommenListFragment mcf = new MyCommenListFragment();
            // Only the message-style fragments receive the tab id; the two video fragments below
            // are keyed by a channel class name instead.
            mcf.setId(pushTabBeans.get(position).getTabid());
            // the presenter attaches itself to the fragment
            MessagePresenter msp = new MessagePresenter(new PositionIndicator(), mcf, new GetUserMessage(), new GetUserRead(), new GetUserComment());
            return mcf;
        }

        if (bean.getName().equals("浏览历史")) {
            ReadFragment rf = new ReadFragment();
            rf.setId(pushTabBeans.get(position).getTabid());
            MessagePresenter msp = new MessagePresenter(new PositionIndicator(), rf, new GetUserMessage(), new GetUserRead(), new GetUserComment());
            return rf;
        }
        if (bean.getName().equals("回看")) {
            HuiKanListFragment lf = new HuiKanListFragment();

            // The video tabs use a fresh ChannelBean carrying only a class name, "afterLives" for
            // this tab and "h24" for the 24-hour one, passed to GetOnLineVideoList with a new
            // PositionIndicator.
            ChannelBean channel = new ChannelBean();
            channel.setClassName("afterLives");
            OnLineVideoListPresenter p = new OnLineVideoListPresenter(lf, new GetOnLineVideoList(channel, new PositionIndicator()));
            return lf;
        }
        if (bean.getName().equals("24小时")) {
            ErSiListFragment lf = new ErSiListFragment();

            ChannelBean channel = new ChannelBean();
            channel.setClassName("h24");
            OnLineVideoListPresenter p = new OnLineVideoListPresenter(lf, new GetOnLineVideoList(channel, new PositionIndicator()));
            return lf;
        }
        PushFragment pf = new PushFragment();
        pf.setId(pushTabBeans.get(position).getTabid());
        // The default push tab's presenter gets only the GetUserMessage use case, unlike the
        // comment and history tabs, which also get read and comment use cases.
        MessagePresenter msp = new MessagePresenter(new PositionIndicator(), pf, new GetUserMessage());

        return pf;
    }

    @Override
    public int getCount() {
        return pushTabBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the same names getItem matches on, so renaming a tab changes which fragment
        // it builds.
        return pushTabBeans.get(position).getName();
    }

    @Override
    public String getFragmentTag(int position) {
        // Every position returns the same tag string, whatever the tab.
        return "SubscriptionClass";
    }


}
