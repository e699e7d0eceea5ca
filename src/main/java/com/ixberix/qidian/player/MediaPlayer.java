/*
 * Player contract used by the view layer: setting the data source, the lifecycle from prepare to
 * release, output to a TextureView or SurfaceView, a MediaController, and state, duration and
 * position queries; DetailIjkPlayer implements it over IjkMediaPlayer.
 */
package com.ixberix.qidian.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ixberix.qidian.widget.video.MediaController;

public interface MediaPlayer {

    void setId(String id);

    void play();

    void pause();

    void stop();

    void reset();

    void release();

    void prepare();

    void prepareAsync() throws IllegalStateException;

    void seek(long pos);

    void setSurface(SurfaceView holder);

    void setTexture(TextureView texture);

    void setUri(Context context, Uri uri);

    void setPath(String path);

    void setUrl(String url);

    String getPath();

    void setController(MediaController controller);

    boolean isPlaying();

    boolean isPrepared();

    void releaseDisplay();

    long getDuration();

    long getCurrentPosition();
}
