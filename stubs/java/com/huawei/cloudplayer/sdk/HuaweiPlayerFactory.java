// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// creates the players; the common player is the SDK's adapter over its engine. Own code, written from
// its callers.
package com.huawei.cloudplayer.sdk;

import android.content.Context;

import com.huawei.playerinterface.HAPlayerAdapter;

public class HuaweiPlayerFactory {

    /**
     * Null when the engine cannot be created.
     */
    public static HuaweiCloudPlayer createCommonPlayer(Context context) {
        HAPlayerAdapter player = new HAPlayerAdapter();
        if (player.initPlayer(context) != 0) {
            return null;
        }
        return player;
    }
}
