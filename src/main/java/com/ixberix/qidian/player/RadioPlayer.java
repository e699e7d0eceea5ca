package com.ixberix.qidian.player;

import com.ixberix.qidian.eventbus.AudioPlay;
import com.ixberix.qidian.eventbus.AudioPreparedEvent;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 全局唯一的音频播放器（ProjectApplication.getRadioPlayer()）：广播频道的直播流、回放和音频新闻都由它播放。
 * 调用方 reset、setPath、prepareAsync 之后，准备好即开始播放；播放、暂停和播完都通过事件告诉广播页。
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
        // 回放播完：广播页据此停掉播放状态
        EventBus.getDefault().post(new AudioPreparedEvent(false));
    }
}
