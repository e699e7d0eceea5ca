package com.huawei.playerinterface;

import com.huawei.cloudplayer.sdk.HCPSubtitle;

/**
 * A player engine as the adapters see it: listener registration, release, the program times, and
 * the callbacks it reports through. Callbacks may come on any thread.
 */
public interface Player2 {

    void setPreparedListener(PreparedListener listener);

    void setCompletionListener(CompletionListener listener);

    void setBufferingUpdateListener(BufferingUpdateListener listener);

    void setVideoSizeChangedListener(VideoSizeListener listener);

    void setErrorListener(ErrorListener listener);

    void setInfoListener(InfoListener listener);

    void setBulletTimeListener(BulletTimeListener listener);

    void release();

    /**
     * The program date (epoch ms) of the picture shown.
     */
    long getPlayProgramTime();

    long getProgramTime();

    interface PreparedListener {
        void onPrepared(Player2 player);
    }

    interface CompletionListener {
        void onCompletion(Player2 player);
    }

    interface BufferingUpdateListener {
        void onBufferingStarted(Player2 player);

        void onBufferingUpdate(Player2 player, int percent);
    }

    interface ErrorListener {
        boolean onError(Player2 player, int what, int extra, Object obj);
    }

    interface InfoListener {
        boolean onInfo(Player2 player, int what, int extra, Object obj);
    }

    interface SeekListener {
        void onSeekStart(Player2 player);

        void onSeekComplete(Player2 player);
    }

    interface VideoSizeListener {
        void onVideoSizeChanged(Player2 player, int width, int height);
    }

    interface PlaybackStateListener {
        void onPreparing(Player2 player);

        void onStartPlaying(Player2 player);

        void onPlayStopped(Player2 player);
    }

    interface SubtitleListener {
        /**
         * A subtitle to show or, with isShow false, to take down.
         */
        boolean onUpdateSubtitle(Player2 player, int index, HCPSubtitle subtitle);
    }

    interface CameraChangedListener {
        void onCameraChanged(int cameraId);
    }

    interface BulletTimeListener {
        void onBulletTimeMp4Result(Player2 player, boolean success);
    }
}
