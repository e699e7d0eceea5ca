/*
 * Supplies the video player library with a new TikijkPlayer for each createPlayer call, with a
 * static create() helper.
 */
package com.ixberix.qidian.tiktok.render;

import android.content.Context;

public class PlayerFactory extends xyz.doikki.videoplayer.player.PlayerFactory<TikijkPlayer> {

    public static PlayerFactory create() {
        return new PlayerFactory();
    }

    @Override
    public TikijkPlayer createPlayer(Context context) {
        return new TikijkPlayer(context);
    }
}
