package com.huawei.playerinterface;

import android.content.Context;

/**
 * Creates the engine-backed player that HAPlayerAdapter drives.
 */
public class PlayerFactory2 {

    public static PowerPlayer create(Context context) {
        return new PowerPlayer(context);
    }
}
