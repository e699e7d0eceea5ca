/*
 * Hosts a YuGaoFragment and drives it with an OnLineVideoListPresenter whose list use case is
 * bound to one fixed ChannelBean.
 */
package com.ixberix.qidian.module.online.video.yugao;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class YuGaoActivity extends ContainerSliderCloseActivity<YuGaoFragment> {
    @Override
    protected YuGaoFragment getFragment() {
        return new YuGaoFragment();
    }

    @Override
    protected String getTag() {
        // The tag is this instance's hash code as a decimal string, so each activity instance gets
        // its own tag.
        return "" + hashCode();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The channel id and class name are fixed here, so this screen always lists that one
        // channel.
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(10);
        channelBean.setClassName("prevLives");

        return new OnLineVideoListPresenter(mFragment, new GetOnLineVideoList(channelBean
                , new PositionIndicator())) {

        };
    }
}
