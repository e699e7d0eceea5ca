/*
 * Wraps one StbMultiPlayerBase core in a process-wide singleton that drives one to four views
 * through the HuaweiCloudMultiPlayer4Stb API. Callers get the instance with getInstance, call
 * initPlayer to build the core and a main-looper Handler, optionally call setConfig, then call
 * addView, which checks the views and URLs and hands them, the config and the handler to the core.
 * The core posts messages to that handler, and dealMsg routes them to the listeners, to error
 * handling, to a buffer-state check or to a live reopen. The flags needPlay, paused and
 * startPending are shared by start, pause, suspend, resume and updateBufferState to decide when
 * the core's play is called.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.huawei.PEPlayerInterface.StbMultiPlayerBase;
import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.cloudplayer.sdk.HuaweiCloudMultiPlayer4Stb;
import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.DmpLog;

public class MultiPlayerAdapter2 extends HuaweiCloudMultiPlayer4Stb
{
    private static final String TAG = "HAPlayer_MultiPlayerAdapt";
    /**
     * Required length of both arrays given to addView and the exclusive upper bound for
     * setBaseDisplay. It is replaced by initPlayer's size only when the core is first created.
     */
    private int viewCount = 4;
    
    private boolean viewsAdded = false;
    
    /**
     * Last volume passed to the core. setVolume skips any request equal to it, so a first call of
     * setVolume(0) never reaches the core.
     */
    private float volume = 0.000000F;
    
    private StbMultiPlayerBase player = null;
    
    private HCPConfig config = null;
    
    /**
     * Set by start. Cleared by pause, or by updateBufferState once it issues the play that start
     * asked for.
     */
    private boolean needPlay = false;
    
    /**
     * Set when suspend pauses a VOD stream in play state 4, so that resume calls start again.
     */
    private boolean startPending = false;
    
    /**
     * While true, updateBufferState never calls play, even at 100% buffered. Only start clears it.
     */
    private boolean paused = false;
    
    private View[] views;
    
    private String[] urls;
    
    private HuaweiCloudMultiPlayer4Stb.OnStbBufferingUpdateListener bufferingListener = null;
    
    private HuaweiCloudMultiPlayer4Stb.OnStbCompletionListener completionListener = null;
    
    private HuaweiCloudMultiPlayer4Stb.OnStbErrorListener errorListener = null;
    
    private HuaweiCloudMultiPlayer4Stb.OnStbPreparedListener preparedListener = null;
    
    private HuaweiCloudMultiPlayer4Stb.OnStbInfoListener infoListener = null;
    
    private Handler eventHandler = null;
    
    /**
     * Snapshots taken by configurePlayer so reopenAsLive can rebuild the core without new input
     * from the caller.
     */
    private HCPConfig lastConfig = null;
    
    private Handler lastHandler;
    
    private static MultiPlayerAdapter2 instance;
    
    private Context context = null;
    
    private MultiPlayerAdapter2()
    {
    }
    
    private boolean isValidUrl(String url)
    {
        return url.startsWith("file://") || url.startsWith("https://") || url.startsWith("http://")
                || url.startsWith("rtmp://");
    }
    
    /**
     * Zero and negative codes are dropped. The listener always gets an empty message string.
     */
    private void reportError(int errorValue)
    {
        if (0 >= errorValue)
        {
            return;
        }
        DmpLog.error(TAG, "setLastError:" + errorValue);
        if (errorListener != null)
        {
            errorListener.onError(errorValue, "");
        }
    }
    
    /**
     * With no config yet, the stream counts as not VOD. getCurrentPosition and getDuration then
     * return -1, and pause does nothing.
     */
    private boolean isVod()
    {
    	if (config == null)
    	{
    		return false;
    	}
        return config.getMediaType() == HCPMediaType.MEDIA_TYPE_VOD;
    }
    
    /**
     * Reads the play state and buffer percentage from the core and reports progress. States 9 and
     * 7 return before any listener call. State 5 reports 100, and states 2 and 3 report the core's
     * percentage. At 100%, unless paused, it plays once for a pending start, or plays in state 3.
     * Example: after start, state 2 at 40% reports 40 with no play; a later message 3 at 100%
     * plays and clears needPlay.
     */
    private synchronized void updateBufferState()
    {
        if (player == null)
        {
            return;
        }
        
        int playStatus = player.getPlayState();
        // buffered size query
        int sizeBuffered = player.getInfoInteger(209520535);
        // Negative results from either core query are clamped to 0 before they are logged or
        // reported.
        if (sizeBuffered < 0)
        {
            sizeBuffered = 0;
        }
        
        DmpLog.info(TAG, "currentBufferSize is :" + sizeBuffered + "  playState:" + playStatus);
        if (playStatus == 9 || playStatus == 7)
        {
            DmpLog.info(TAG, "event buffer return playState is :" + playStatus);
            return;
        }
        int percentage = player.getBufPercent();
        if (percentage < 0)
        {
           percentage = 0;
        }
        
        DmpLog.debug(TAG, "PE_CONFIG_GET_BUFFERING_PERCENT origen percentage :" + percentage);
        // State 5 forces 100 whatever the core returned. The next branch cannot also fire, so the
        // listener is called exactly once here.
        if (playStatus == 5)
        {
            percentage = 100;
            if (bufferingListener != null)
            {
                bufferingListener.onBufferingUpdate(percentage);
            }
        }
        if (bufferingListener != null
                && (playStatus == 2 || playStatus == 3))
        {
            DmpLog.debug(TAG, "onBufferingUpdate " + percentage);
            bufferingListener.onBufferingUpdate(percentage);
        }
        if (percentage >= 100)
        {
            DmpLog.debug(TAG, "player isNeedPlay:" + needPlay + ", isPaused:" + paused);
            
            if (paused)
            {
               DmpLog.debug(TAG, "buffering is 100% but player is paused, don't play.");
                return;
            }
            
            if (needPlay)
            {
                needPlay = false;
                DmpLog.info(TAG, "KPI_STB_MULTIVIEW_start_play");
                player.play();
            }
            else if (playStatus == 3)
            {
                DmpLog.debug(TAG, "call player core play");
                player.play();
            }
        }
    }
    
    /**
     * Creates the instance lazily. Each call replaces the stored context, so initPlayer and
     * addView use the latest caller's context.
     */
    public static MultiPlayerAdapter2 getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new MultiPlayerAdapter2();
        }
        instance.context = context;
        
        return instance;
    }
    
    @Override
    public synchronized boolean addView(View[] view, String[] url)
    {
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_add_view_url_start");
        if (player == null)
        {
            return false;
        }
        if (view == null || url == null)
        {
            DmpLog.error(TAG, "input para view or url is null !");
            reportError(30003000);
            return false;
        }
        if (context == null)
        {
            DmpLog.error(TAG, "mContex is null !");
            return false;
        }
        
        int errorCode = 0;
        
        if (view.length != viewCount || url.length != viewCount)
        {
            DmpLog.error(TAG,
                    "views or urls number does not match! required number is " + viewCount + " views num is "
                            + view.length + " urls num is " + url.length);
            errorCode = 30003000;
        }
        if (!validateViews(view))
        {
            errorCode = 30003000;
        }
        if (!validateUrls(url))
        {
            errorCode = 30003000;
        }
        if (errorCode != 0)
        {
            reportError(errorCode);
            return false;
        }
        if (viewsAdded)
        {
            DmpLog.info(TAG, "add views[]  again !");
        }
        else
        {
            DmpLog.info(TAG, "add views[]  first !");
            viewsAdded = true;
        }
        
        configurePlayer(view, url);
        
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_add_view_url_end");
        return true;
    }
    
    private boolean validateViews(View[] view)
    {
        for (int i = 0; i < view.length; i++)
        {
            if (view[i] == null)
            {
                DmpLog.error(TAG, "input para views has illegal item! item index is " + i);
                return false;
            }
        }
        return true;
    }
    
    private boolean validateUrls(String[] url)
    {
        for (int i = 0; i < url.length; i++)
        {
            String temString = url[i];
            if (temString == null)
            {
                DmpLog.error(TAG, "input para urls has illegal item! item index is " + i);
                return false;
            }
            if (temString.trim().length() < 5 || temString.trim().length() > 4095)
            {
                DmpLog.error(TAG, "input para urls has illegal item! item index is " + i);
                return false;
            }
            if (!isValidUrl(temString))
            {
                DmpLog.error(TAG, "input para urls has illegal item! item index is " + i);
                return false;
            }
        }
        return true;
    }
    
    @Override
    public synchronized void destroy()
    {
        context = null;
        viewsAdded = false;
        config = null;
        lastConfig = null;
        lastHandler = null;
        urls = null;
        views = null;
        if (player != null)
        {
            DmpLog.info(TAG, "call player core destroy");
            player.destroy();
        }
        player = null;
    }
    
    @Override
    public int getBaseDisplay()
    {
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_start_get_base");
        return player.getBaseDisplay();
    }
    
    @Override
    public synchronized int getBufferedLength()
    {
        if (player != null)
        {
            return player.getBufferedLength();
        }
        return -1;
    }
    
    /**
     * Returns -1 both without a core and for any non-VOD stream.
     */
    @Override
    public synchronized long getCurrentPosition()
    {
        if (player == null)
        {
            return -1;
        }
        if (isVod())
        {
            return player.getCurrentPosition();
        }
        DmpLog.debug(TAG, "Living TV Type , no Current Position , return -1");
        return -1;
    }
    
    @Override
    public synchronized long getDuration()
    {
        // The media type is checked before the core, so a live stream gets -1 even when a core
        // exists.
        if (!isVod())
        {
            DmpLog.debug(TAG, "not VOD Type , no duration value ,return -1");
            return -1;
        }
        if (player != null)
        {
            return player.getDuration();
        }
        return -1;
    }
    
    @Override
    public synchronized long getTotalDownloadByteNum()
    {
        if (player == null)
        {
            return -1;
        }
        return player.getTotalDownloadByteNum();
    }
    
    @Override
    public synchronized boolean isMute()
    {
        if (player != null)
        {
            return player.isMute();
        }
        // Reports muted when there is no core.
        return true;
    }
    
    @Override
    public synchronized boolean isPlaying()
    {
        if (player != null)
        {
            return player.isPlaying();
        }
        return false;
    }
    
    @Override
    public synchronized boolean isScreenParamChanged()
    {
        if (player == null)
        {
            DmpLog.debug(TAG, "isScreenParamChanged Failed , stbMultiPlayer is null");
            // Without a core this reports a change. Otherwise it is true only when the core
            // returns 1.
            return true;
        }
        return player.getSTBChangeFormatOrOffset() == 1;
    }
    
    @Override
    public synchronized void pause()
    {
        // Only VOD can pause. Clearing needPlay and setting paused stop updateBufferState from
        // restarting playback when buffering reaches 100%.
        if (!isVod())
        {
            return;
        }
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core pause");
            needPlay = false;
            paused = true;
            player.pause();
        }
    }
    
    @Override
    public synchronized void resume()
    {
        DmpLog.debug(TAG, "resume");
        if (player != null)
        {
            DmpLog.debug(TAG, "call player resume");
            if (!isVod())
            {
                reopenAsLive();
            }
            else if (startPending)
            {
                startPending = false;
                start();
            }
        }
    }
    
    @Override
    public synchronized void seek(long time)
    {
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core seek");
            player.seek(time);
        }
    }
    
    @Override
    public boolean setBaseDisplay(int index)
    {
        // Only the upper bound is checked. The core's base-changed flag is cleared before the new
        // base index is set.
        if (index >= viewCount)
        {
            return false;
        }
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_start_set_base");
        player.setBasePlayerChanged(false);
        player.setBasePlayer(index);
        return true;
    }
    
    @Override
    public synchronized void setConfig(HCPConfig config)
    {
        if (config == null)
        {
            DmpLog.debug(TAG, "setConfig error config==null");
        }
        else
        {
            if (this.config != null)
            {
                DmpLog.debug(TAG, "setConfig:  a new config change old mConfig");
            }
            this.config = config;
            if (player != null)
            {
                player.setConfig(config);
            }
        }
    }
    
    @Override
    public synchronized void setMute(boolean isMute)
    {
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core setMute " + isMute);
            player.setMute(isMute);
        }
    }
    
    @Override
    public synchronized void setOnBufferingUpdateListener(OnStbBufferingUpdateListener listener)
    {
        bufferingListener = listener;
    }
    
    @Override
    public synchronized void setOnCompletionListener(OnStbCompletionListener listener)
    {
        completionListener = listener;
    }
    
    @Override
    public synchronized void setOnErrorListener(OnStbErrorListener listener)
    {
        errorListener = listener;
    }
    
    @Override
    public synchronized void setOnInfoListener(OnStbInfoListener listener)
    {
        infoListener = listener;
    }
    
    @Override
    public synchronized void setOnPreparedListener(OnStbPreparedListener listener)
    {
        preparedListener = listener;
    }
    
    @Override
    public synchronized void setVolume(float volume)
    {
        // Accepts only values from 0 to 1 inclusive. The cached value changes only when a core
        // takes the call.
        if (volume > 1 || volume < 0)
        {
            DmpLog.debug(TAG, "setVolume invalid  " + volume);
            return;
        }
        if (this.volume == volume)
        {
            return;
        }
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core setVolume " + volume);
            player.setVolume(volume);
            this.volume = volume;
        }
    }
    
    @Override
    public synchronized void start()
    {
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core start");
            needPlay = true;
            paused = false;
            player.start();
            updateBufferState();
        }
    }
    
    @Override
    public synchronized void stop()
    {
        if (player != null)
        {
            DmpLog.debug(TAG, "call player core stop");
            player.stop();
        }
    }
    
    @Override
    public synchronized void suspend()
    {
        DmpLog.debug(TAG, "suspend");
        if (player != null)
        {
            DmpLog.debug(TAG, "call player suspend");
            if (!isVod())
            {
                stop();
            }
            else if (player.getPlayState() == 4)
            {
                startPending = true;
                pause();
            }
        }
    }
    
    /**
     * DmpBase.open runs before the size check, even when the size is then rejected. The core is
     * created only once, so later calls with a different size keep the first viewCount. The
     * handler is bound to the main looper, so dealMsg runs on the main thread.
     */
    public void initPlayer(int size)
    {
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_Player_init:" + size);
        DmpBase.open(context);
        if (size > 4 || size < 1)
        {
            DmpLog.error(TAG, "size param is illegal! size should between 1 and 4. actual size is " + size);
            reportError(30002000);
            return;
        }
        if (player == null)
        {
            viewCount = size;
            player = new StbMultiPlayerBase(context, size);
        }
        if (eventHandler != null)
        {
            return;
        }
        eventHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                MultiPlayerAdapter2.this.dealMsg(msg);
            }
        };
        DmpLog.info(TAG, "KPI_STB_MULTIVIEW_Player_end");
    }
    
    /**
     * The listener gets every error the core records, including 0 and 128. The core is stopped for
     * all other values.
     */
    private void handlePlayerError(Message msg)
    {
        if (player == null)
        {
            return;
        }
        int errorValue = player.getLastError();

        if (errorListener != null)
        {
             DmpLog.debug(TAG, "onError:" + errorValue + " " + msg.arg1);
            errorListener.onError(errorValue, "");
        }
        if (errorValue == 0 || errorValue == 128)
        {
           return;
        }
        DmpLog.debug(TAG, "stop MultiPlayer onError:" + errorValue);
        player.stop();
    }
    
    /**
     * Used when no config was set: VOD, no auto start, no smooth switching of the video track.
     */
    private HCPConfig createDefaultConfig()
    {
        HCPConfig defaultConfig = new HCPConfig();
        defaultConfig.setMediaType(HCPMediaType.MEDIA_TYPE_VOD);
        defaultConfig.setAutoStart(false);
        defaultConfig.setSmoothSwitchVideoTrack(false);
        return defaultConfig;
    }
    
    /**
     * Dispatches the message codes the core posts to eventHandler. Codes 1, 2 and 200 go to the
     * prepared, completion and info listeners. Code 3 re-runs the buffer check, 19 reopens as
     * live, and 100 handles an error. Unknown codes are ignored.
     */
    private synchronized void dealMsg(Message msg)
    {
        DmpLog.debug(TAG, "dealMsg type:" + msg.what);
        int message = msg.what;
        switch (message)
        {
        case 19:
            reopenAsLive();
            break;
        
        case 100:
            handlePlayerError(msg);
            break;
        
        case 16:
            DmpLog.debug(TAG, "recv buffer check msg");
            if (player != null)
            {
                player.getBufferCheckError();
            }
            break;
        
        case 200:
            if (infoListener != null)
            {
                DmpLog.debug(TAG, "onInfo");
                infoListener.onInfo(msg.arg1, msg.obj);
            }
            break;
        
        case -100:
            // Drops pending messages and releases the handler, so the next initPlayer builds a new
            // one. lastHandler still refers to the old handler until addView runs again.
            eventHandler.removeCallbacksAndMessages(null);
            eventHandler = null;
            break;
        
        case 1:
            if (preparedListener != null)
            {
                preparedListener.onPrepared();
            }
            break;
        
        case 2:
            if (completionListener != null)
            {
                DmpLog.debug(TAG, "mCompletion");
                completionListener.onCompletion();
            }
            break;
        
        case 3:
            updateBufferState();
            break;
        
        default:
            break;
        }
    }
    
    /**
     * Pushes the config, then the views with their URLs, then the event handler to the core, then
     * calls bookmark. The arrays are cloned, so later changes to the caller's arrays do not alter
     * what reopenAsLive replays. lastConfig shares the same object as config.
     */
    private void configurePlayer(View[] view, String[] url)
    {
        if (player == null)
        {
            DmpLog.error(TAG, "stbMultiplayer == null,not init  !");
            return;
        }
        if (config == null)
        {
            config = createDefaultConfig();
            DmpLog.debug(TAG, "Default HCPConfig , App do not set HCPConfig para  !");
        }
        if ("2".equals(DmpBase.getGlobalConfig("Crash.Policy")))
        {
            DmpBase.openCrashHandlers();
        }
        
        player.setConfig(config);
        player.setView(view, url);
        player.setEventHandler(eventHandler);
        player.bookmark();
        
        lastConfig = config;
        views = view.clone();
        urls = url.clone();
        lastHandler = eventHandler;
    }
    
    /**
     * Stops the core, replays the last views, URLs and handler with the media type forced to live,
     * and starts again. Because lastConfig is normally the same object as config, isVod is false
     * from then on until setConfig supplies a different config.
     */
    public synchronized void reopenAsLive()
    {
        DmpLog.debug(TAG, "call player reOpen");
        if (player == null)
        {
            return;
        }
        stop();
        if (lastConfig == null)
        {
            lastConfig = createDefaultConfig();
        }
        lastConfig.setMediaType(HCPMediaType.MEDIA_TYPE_LIVE);
        player.setConfig(lastConfig);
        player.setView(views, urls);
        player.setEventHandler(lastHandler);
        start();
    }
}
