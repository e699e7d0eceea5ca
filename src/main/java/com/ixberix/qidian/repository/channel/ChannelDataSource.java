package com.ixberix.qidian.repository.channel;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

import net.obvitra.common.Specification;

/**
 * Store of the news channels: the user's own ones (ChannelBean.isMine()) in their order, then the
 * others.
 */
public interface ChannelDataSource {

    /**
     * The user's channels when the specification's "isMine" parameter is true, else the others.
     */
    List<ChannelBean> getChannel(Specification specification);

    /**
     * Takes the channel list the server answered.
     */
    void synchronizeChannels(List<ChannelBean> channels);

    /**
     * Replaces the stored channels by this list, kept in its order.
     */
    void resetChannels(List<ChannelBean> channels);

    void saveChannel(ChannelBean channel);

    void subscribeChannel(ChannelBean channel);

    /**
     * Subscribes the channel at this place among the user's channels.
     */
    void subscribeChannel(ChannelBean channel, int position);

    void unSubscribeChannel(ChannelBean channel);
}
