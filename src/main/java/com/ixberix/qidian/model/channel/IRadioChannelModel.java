/*
 * Declares a channel-list source whose cached result can be marked stale.
 */
package com.ixberix.qidian.model.channel;

import net.obvitra.common.Source;

public interface IRadioChannelModel extends Source {

    void getChannels(CallBack callBack);

    void refreshCache();

}
