/*
 * Hosts the channel-editing fragment, paints the status bar white, and builds the presenter that
 * drives it. SubScribeChannel and ResetChannels share the DiskChannelDataSource singleton, while
 * GetChannels is built with no arguments.
 */
package com.ixberix.qidian.module.home.news.channel;

import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.module.home.news.channel.usecase.GetChannels;
import com.ixberix.qidian.module.home.news.channel.usecase.ResetChannels;
import com.ixberix.qidian.module.home.news.channel.usecase.SubScribeChannel;
import com.ixberix.qidian.repository.channel.disk.DiskChannelDataSource;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

/**
 * Desc:   频道编辑
 */
public class ChannelActivity extends ContainerActivity<ChannelFragment> {

    @Override
    protected ChannelFragment getFragment() {
        return new ChannelFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected BasePresenter getPresenter() {
        DiskChannelDataSource repository = DiskChannelDataSource.getInstance();
        GetChannels getChannels = new GetChannels();
        SubScribeChannel subScribeChannel = new SubScribeChannel(repository);
        ResetChannels resetChannels = new ResetChannels(repository);
        // The presenter constructor calls bindPresenter on the view, so mFragment must already be
        // created here or the constructor throws a NullPointerException.
        return new ChannelPresenter(mFragment, getChannels, subScribeChannel, resetChannels);
    }

    @Override
    protected String getTag() {
        return "subscribe";
    }
}
