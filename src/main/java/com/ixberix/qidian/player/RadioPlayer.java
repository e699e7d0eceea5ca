package com.ixberix.qidian.player;

import com.ixberix.qidian.eventbus.AudioPlay;
import com.ixberix.qidian.eventbus.AudioPreparedEvent;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The app's one audio player (ProjectApplication.getRadioPlayer()): radio live streams, replays and
 * audio news all play on it. After the caller's reset, setPath and prepareAsync it plays once
 * prepared; play, pause and completion reach the radio page as events.
 */
public class RadioPlayer extends CustomIjkPlayer {

    public RadioPlayer() {
        super();
        setFrom("radio");
        setJing(false);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        super.onPrepared(mp);
        play();
    }

    @Override
    public void play() {
        super.play();
        if (isPrepared()) {
            EventBus.getDefault().post(new AudioPlay(true));
        }
    }

    @Override
    public void pause() {
        boolean wasPlaying = isPlaying();
        super.pause();
        if (wasPlaying) {
            EventBus.getDefault().post(new AudioPlay(false));
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        super.onCompletion(mp);
        // A replay finished: the radio page leaves its playing state
        EventBus.getDefault().post(new AudioPreparedEvent(false));
    }
}
