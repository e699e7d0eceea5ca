/*
 * Hosts a YuGaoFragment whose presenter loads the prevLives channel with id 10 through
 * GetOnLineVideoList. The fragment receives the same week-grouped list as the choose screen.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;
import com.ixberix.qidian.module.online.video.yugao.YuGaoFragment;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class TouPingSuccessActivity extends ContainerSliderCloseActivity<YuGaoFragment> {
    @Override
    protected YuGaoFragment getFragment() {
        return new YuGaoFragment();
    }

    @Override
    protected String getTag() {
        // The tag is the instance's hash code turned into a string, giving each instance its own
        // tag.
        return hashCode() + "";
    }

    @Override
    protected BasePresenter getPresenter() {
        ChannelBean mChannel = new ChannelBean();
        mChannel.setId(10);
        mChannel.setClassName("prevLives");

        // A new PositionIndicator is made for each presenter built here, so its paging is not
        // shared with other screens.
        return new OnLineVideoListPresenter(mFragment, new GetOnLineVideoList(mChannel, new PositionIndicator())) {
        };
    }
}
