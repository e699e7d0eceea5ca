/*
 * Shared base for player implementations that stores the registered listeners and passes player
 * events to them, with each notify method doing nothing when its listener is unset. A static
 * counter tracks live instances: the constructor raises it and release2 lowers it. Subtitles go
 * through a fixed pool of ten slots. addSubtitle rejects a repeat with
 * findDuplicateSubtitleBuffer, claims a slot with findIdleSubtitleBuffer, fills it with a new
 * sequence number and timing, and hands it to the subtitle listener. findUsedSubtitleBuffer finds
 * slots whose time window has passed or is still far ahead. notifyError stores the error code in
 * status, which getStatus returns.
 */
package com.huawei.playerinterface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.cloudplayer.sdk.HCPSubtitle;
import com.huawei.player.dmpbase.TraceLogger;

import java.security.SecureRandom;

public abstract class PlayerBase implements Player2
{
    /** 播放器创建的数目 */
    private static int          playerCount            = 0;

    /**
     * 状态（出错时记录错误码）
     */
    protected int               status;

    /**
     * Random value from 0 to 9999 set once in the constructor and used only to tag log lines; two
     * instances can draw the same value.
     */
    protected long              instanceId;

    /**
     * 准备好的监听器
     */
    protected PreparedListener  preparedListener;

    /**
     * 跳转的监听器
     */
    protected SeekListener      seekListener;

    /**
     * 完成的监听器
     */
    protected CompletionListener completionListener;

    /**
     * 缓冲的监听器
     */
    private BufferingUpdateListener bufferingUpdateListener;

    /**
     * 播放状态的监听器
     */
    private PlaybackStateListener stateListener;

    /**
     * 视频尺寸改变的监听器
     */
    private VideoSizeListener   videoSizeListener;

    /**
     * 错误的监听器
     */
    private ErrorListener       errorListener;

    /**
     * 信息的监听器
     */
    private InfoListener        infoListener;

    /** 字幕监听 */
    protected SubtitleListener  subtitleListener;

    /** 摄像头的监听 */
    private CameraChangedListener cameraChangedListener;

    /** 子弹时间的回调监听 */
    private BulletTimeListener  bulletTimeListener;
    /**
     * Raised before each subtitle is stored, so the first stored subtitle gets 1; nothing here
     * resets it.
     */
    public int                  subtitleSequence    = 0;

    /**
     * Ten slots; every loop below hard-codes 10, so resizing this array means changing those
     * bounds too.
     */
    SubtitleState[]             subtitleBuffers     = new SubtitleState[10];

    /**
     * 减少 playerCount
     */
    public static void decreaseRefCount()
    {
        // Only release2 calls this here; it mirrors increaseRefCount, which runs in the
        // constructor.
        playerCount--;
    }

    /**
     * 生成instance id
     */
    private static long generateInstanceId()
    {
        // nextInt(10000) yields 0 through 9999 from a new SecureRandom on each call.
        return new SecureRandom().nextInt(10000);
    }

    /**
     * 增加 playerCount
     */
    public static void increaseRefCount()
    {
        playerCount++;
    }

    public PlayerBase()
    {
        this.status = 0;
        // The id is set before the log line below so that line carries it.
        this.instanceId = generateInstanceId();
        increaseRefCount(); // 新增播放器实例，refcount++

        // Each slot gets an object so the find methods can read enabled without null checks; a new
        // SecureState starts with enabled false, which makes it idle.
        for(int i = 0; i < 10; ++i)
        {
            subtitleBuffers[i] = new SubtitleState();
        }
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " PlayerBase create playerRef:" + playerCount);

    }

    public Object getProperty(PlayerConstants.PlayerAttr key)
    {

        // The switch has only a default branch, so every key is logged as missing and null is
        // returned.
        switch(key)
        {
            default:
                TraceLogger.error("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " getProperties fail no item:" + key);
                break;
        }
        return null;
    }

    /**
     * 通知已经准备好
     * 
     * @param player
     *            player2
     */
    public void notifyPrepared(Player2 player)
    {
        if(this.preparedListener != null)
        {
            this.preparedListener.onPrepared(player);
        }
    }

    /**
     * 通知跳转完成
     * 
     * @param player
     *            player2
     */
    public void notifySeekComplete(Player2 player)
    {
        if(this.seekListener != null)
        {
            this.seekListener.onSeekComplete(player);
        }
    }

    /**
     * 通知开始跳转
     *
     * @param player
     *            player2
     */
    public void prepareSeek(Player2 player)
    {
        // Starts a seek on the same listener that notifySeekComplete later finishes with
        // onSeekComplete.
        if(this.seekListener != null)
        {
            this.seekListener.onSeekStart(player);
        }
    }

    /**
     * 获取状态
     */
    protected int getStatus()
    {
        return status;
    }

    /**
     * The decrement has no guard, so calling this twice on one instance lowers the shared count
     * twice.
     */
    public void release2()
    {
        decreaseRefCount(); // 销毁播放器实例，refcount--
        TraceLogger.info("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " PlayerBase release playerRef:" + playerCount);
    }

    /**
     * 通知播放开始
     * 
     * @param player
     *            player2
     */
    public void notifyPlayStarted(Player2 player)
    {
        if(this.stateListener != null)
        {
            this.stateListener.onStartPlaying(player);
        }
    }

    /**
     * 通知
     * 
     * @param player
     *            player2
     */
    public boolean notifyInfo(Player2 player, int what, int extra, Object obj)
    {
        // Logs only when a listener exists. Returns the listener's answer, or false when none is
        // registered.
        if(this.infoListener != null)
        {
            TraceLogger.info("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " notifyInfo  what:" + what + " extra:" + extra);
            return this.infoListener.onInfo(player, what, extra, obj);
        }

        return false;
    }

    public int findIdleSubtitleBuffer()
    {
        // Scans from index 0, so the lowest idle slot wins.
        for(int i = 0; i < 10; ++i)
        {
            if(!subtitleBuffers[i].enabled)
            {
                TraceLogger.warn("HAPlayer_PlayerBase", "findIdleSubtitleBuffer:" + i);
                // The slot is marked busy before it is returned, so a second call cannot hand out
                // the same slot. The caller must fill in its contents. Returns -1 when all ten
                // slots are enabled.
                subtitleBuffers[i].enabled = true;
                return i;
            }

        }

        return -1;
    }

    /**
     * 通知播放停止
     * 
     * @param player
     *            player2
     */
    public void notifyPlayStopped(Player2 player)
    {
        if(this.stateListener != null)
        {
            this.stateListener.onPlayStopped(player);
        }
    }

    @Override
    public void setPreparedListener(PreparedListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnPreparedListener()");
        this.preparedListener = listener;
    }

    @Override
    public void setCompletionListener(CompletionListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnCompletionListener()");
        this.completionListener = listener;
    }

    @Override
    public void setBufferingUpdateListener(BufferingUpdateListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnBufferingUpdateListener()");
        this.bufferingUpdateListener = listener;
    }

    @Override
    public void setVideoSizeChangedListener(VideoSizeListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnVideoSizeChangedListener()");
        this.videoSizeListener = listener;
    }

    @Override
    public void setErrorListener(ErrorListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnErrorListener() :" + listener);
        this.errorListener = listener;
    }

    @Override
    public void setInfoListener(InfoListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnInfoListener()");
        this.infoListener = listener;
    }

    /**
     * 设置字幕监听
     */
    public void setSubtitleListener(SubtitleListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnUpdateSubtitleListener()");
        this.subtitleListener = listener;
    }

    /**
     * 设置摄像头的监听
     */
    public void setCameraChangedListener(CameraChangedListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnCameraChangedListener()");
        this.cameraChangedListener = listener;
    }

    /**
     * 回调 摄像头改变
     */
    public void notifyCameraChanged(int cameraId)
    {
        if(this.cameraChangedListener != null)
        {
            this.cameraChangedListener.onCameraChanged(cameraId);
        }
    }

    @Override
    public void setBulletTimeListener(BulletTimeListener listener)
    {
        TraceLogger.verbose("HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " setOnBulletTimeMp4ResultListener()");
        this.bulletTimeListener = listener;
    }

    /**
     * 检测是否已经存在相同的字幕
     */
    public int findDuplicateSubtitleBuffer(PESubtitle pesubtitle)
    {
        for(int i = 0; i < 10; ++i)
        {
            // A repeat needs an enabled slot with equal start and end timestamps and equal text.
            // The same text at other times counts as a new subtitle.
            if(subtitleBuffers[i].enabled 
                    && subtitleBuffers[i].startTime == pesubtitle.startTS
                    && subtitleBuffers[i].endTime == pesubtitle.endTS 
                    && subtitleBuffers[i].subtitle.subtitle.equals(pesubtitle.subtitle))
            {
                TraceLogger.warn("HAPlayer_PlayerBase", "findDuplicateSubtitleBuffer!" + i);
                return i;
            }
        }

        return -1;
    }

    /**
     * 检测需要删除的字幕id
     */
    public int findUsedSubtitleBuffer(long curTime)
    {
        // 99 is a sentinel above any valid index. The loop keeps the smallest matching index, and
        // the check after the loop maps "none found" to -1.
        int usedBufferIndex = 99;
        for(int i = 0; i < 10; ++i)
        {
            // 字幕已过期或距开始时间尚远
            if(subtitleBuffers[i].enabled
                    && ((curTime > subtitleBuffers[i].endTime) || curTime < subtitleBuffers[i].startTime - 200L))
            {
                TraceLogger.verbose("HAPlayer_PlayerBase", "findUsedSubtitleBuffer:" + i);

                // Every matching slot loses 100 from updateTime on each call, not only the slot
                // returned. This method never clears enabled, so a matched slot stays occupied.
                subtitleBuffers[i].updateTime = subtitleBuffers[i].updateTime - 100;
                if(usedBufferIndex > i)
                {
                    usedBufferIndex = i;
                }
            }
        }

        if(usedBufferIndex < 10)
        {
            return usedBufferIndex;
        }

        return -1;
    }

    /**
     * 需要增加新的字幕
     */
    public void addSubtitle(Player2 player, PESubtitle pesubtitle)
    {
        // 如果已经存在直接返回
        if(findDuplicateSubtitleBuffer(pesubtitle) >= 0)
        {
            return;
        }

        // 如果设置了字幕listener
        if(subtitleListener != null)
        {
            int isShowBufferIndex = -1;

            // 从数组中找出空闲位置
            isShowBufferIndex = this.findIdleSubtitleBuffer();

            // 未找到空闲buffer
            if(isShowBufferIndex == -1)
            {
                // When all ten slots are busy the new subtitle is dropped, and subtitleSequence is
                // left unchanged.
                TraceLogger.warn("HAPlayer_PlayerBase", "there is no subtitle buffer!");
                return;
            }

            // The counter is raised first so the slot and its HCPSubtitle share the new number,
            // starting at 1.
            subtitleSequence++;
            subtitleBuffers[isShowBufferIndex].index = subtitleSequence;
            // A new HCPSubtitle per use means reusing a slot does not change an object the
            // listener already received.
            subtitleBuffers[isShowBufferIndex].subtitle = new HCPSubtitle();
            subtitleBuffers[isShowBufferIndex].subtitle.subtitle = pesubtitle.subtitle;
            subtitleBuffers[isShowBufferIndex].subtitle.index = subtitleSequence;
            subtitleBuffers[isShowBufferIndex].subtitle.isShow = true;
            // updateTime starts as the display duration, for example start 1000 and end 3500 give
            // 2500. findUsedSubtitleBuffer then lowers it by 100 per matching call.
            subtitleBuffers[isShowBufferIndex].updateTime = pesubtitle.endTS - pesubtitle.startTS;
            subtitleBuffers[isShowBufferIndex].startTime = pesubtitle.startTS;
            subtitleBuffers[isShowBufferIndex].endTime = pesubtitle.endTS;

            TraceLogger.verbose("HAPlayer_PlayerBase", "pesubtitle.subtitle:" + pesubtitle.subtitle + " hcpsubtitle.subtitle " + subtitleBuffers[isShowBufferIndex].subtitle.subtitle);

            // The listener receives the slot's sequence number together with the filled subtitle
            // object.
            this.subtitleListener.onUpdateSubtitle(player, subtitleBuffers[isShowBufferIndex].index,
                    subtitleBuffers[isShowBufferIndex].subtitle);
        }
    }

    /**
     * 通知播放结束
     */
    public void notifyCompletion(Player2 player)
    {
        if(this.completionListener != null)
        {
            this.completionListener.onCompletion(player);
        }
    }

    /**
     *  开始缓冲通知
     */
    public void notifyBufferingStarted(Player2 player)
    {
        if(this.bufferingUpdateListener != null)
        {
            this.bufferingUpdateListener.onBufferingStarted(player);
        }
    }
    
    /**
     *  通知缓冲进度
     */
    public void notifyBufferingUpdate(Player2 player, int percent)
    {
        if(this.bufferingUpdateListener != null)
        {
            this.bufferingUpdateListener.onBufferingUpdate(player, percent);
        }
    }

    /**
     * 通知视频大小变化
     */
    public void notifyVideoSizeChanged(Player2 player, int width, int height)
    {
        if(this.videoSizeListener != null)
        {
            this.videoSizeListener.onVideoSizeChanged(player, width, height);
        }
    }

    /**
     * 通知子弹时间操作结果（反馈mp4操作结果）
     */
    public void notifyBulletTimeResult(Player2 player, boolean result)
    {
        if(this.bulletTimeListener != null)
        {
            this.bulletTimeListener.onBulletTimeMp4Result(player, result);
        }
    }

    /**
     * 通知出错，并将错误码记录为状态
     */
    public boolean notifyError(Player2 player, int what, int extra, Object obj)
    {
        // The code is stored before the listener check, so getStatus reflects the last error even
        // with no listener. status starts at 0 in the constructor.
        this.status = what;
        if(this.errorListener != null)
        {
            // Returns the listener's answer, or false when no error listener is set.
            return this.errorListener.onError(player, what, extra, obj);
        }

        return false;
    }

    /**
     * 通知http下载信息
     */
    public void notifyHttpDownInfo(Player2 player, int what, int extra, PEHttpDownInfo httpDownInfo)
    {
        // This and the next two notifiers use the same info listener as notifyInfo, but they do
        // not log and they ignore its return value.
        if(this.infoListener != null)
        {
            this.infoListener.onInfo(player, what, extra, httpDownInfo);
        }
    }

    /**
     * 通知码率切换信息
     */
    public void notifyBWSwitchInfo(Player2 player, int what, int extra, PEBWSwitchInfo bwInfo)
    {
        if(this.infoListener != null)
        {
            this.infoListener.onInfo(player, what, extra, bwInfo);
        }
    }

    /**
     * 通知段下载信息info
     */
    public void notifySegDownInfo(Player2 player, int what, int extra, PESegDownInfo segDownInfo)
    {
        if(this.infoListener != null)
        {
            this.infoListener.onInfo(player, what, extra, segDownInfo);
        }
    }
}
