/*
 * Keeps several HAPlayerAdapter instances in step with a chosen master player by polling them on a
 * fixed-rate background task. start() creates a single-thread scheduler that runs every
 * syncIntervalMs. On each run it takes the shared lock and, for each non-master player, compares
 * that player's render timestamp and play position with the master's, then either seeks it or
 * changes its playback speed. setPlayers and setMasterPlayer take the same lock, so a run never
 * sees them half-changed. Outside sync mode each follower also copies the master's play or pause
 * state, and destroy() stops the scheduler.
 */
package com.huawei.playerinterface;

import com.huawei.player.dmpbase.TraceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SyncMultiPlayer
{
    /**
     * Created lazily by initSyncClock and discarded by destroy, so a start after destroy builds a
     * new one.
     */
    private ScheduledExecutorService scheduler = null;
    
    private List<HAPlayerAdapter> players = null;
    
    /**
     * Used both as the first delay and as the period of the sync task, in milliseconds.
     */
    private int syncIntervalMs = 40;
    
    private HAPlayerAdapter masterPlayer = null;
    
    private boolean syncEnabled = true;
    
    /**
     * 多路播放模式， syncMode  true：同步播放模式，   false：追帧播放模式 <br>
     */
    private boolean syncMode;
    
    /**
     * A distinct String instance, not the interned literal, used only as the monitor shared by the
     * sync task and the setters.
     */
    private String lock = new String("SyncPlayerLock");
    
    public SyncMultiPlayer()
    {
        
    }
    
    private void initSyncClock()
    {
        TraceLogger.verbose("HCP_SyncMultiPlayer", "begain initSyncClock");
        // This guard makes repeated start() calls reuse the running task instead of scheduling a
        // second one.
        if (scheduler == null)
        {
            TraceLogger.verbose("HCP_SyncMultiPlayer", "startPlayTime:" + syncIntervalMs);
            scheduler = Executors.newSingleThreadScheduledExecutor();
            Runnable teminator = new Runnable()
            {
                @Override
                public void run()
                {
                    // Exceptions are caught and logged so that one failing pass does not end the
                    // fixed-rate task, which a scheduled executor stops rescheduling after an
                    // uncaught exception.
                    try
                    {
                        // Holding the lock for the whole pass keeps players and masterPlayer fixed
                        // while they are compared.
                        synchronized (lock)
                        {
                            if (syncEnabled)
                            {
                                syncPlayers();
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        TraceLogger.logException("HCP_SyncMultiPlayer", ex);
                    }
                }
            };
            scheduler.scheduleAtFixedRate(teminator, syncIntervalMs, syncIntervalMs, TimeUnit.MILLISECONDS);
        }
    }
    
    private void syncPlayers()
    {
        // With no master there is nothing to align to, so the pass does nothing.
        if (masterPlayer == null)
        {
            return;
        }
        
        TraceLogger.verbose("HCP_SyncMultiPlayer", "begin syncPlayer");
        
        // Master values are read once per pass, so every follower is compared against the same
        // snapshot.
        long basePlayPosition = getPlayPosition(masterPlayer);
        long baseVideoPosition = (long) masterPlayer.getPlayerParam(PlayerConstants.PlayerAttr.GET_VIDEO_RENDER_TIMESTAMP);
        boolean masterPlaying = masterPlayer.isPlaying();
        
        for (int i = 0; i < players.size(); i++)
        {
            // The comparison is by identity: the master itself is skipped, but the index i still
            // counts it, so logged indices are positions in the full list.
            if (players.get(i) == masterPlayer)
            {
                continue;
            }
            
            syncPlayer(players.get(i), baseVideoPosition, basePlayPosition, i);
            
            syncPlayState(players.get(i), masterPlaying);
            
        }
        
    }
    
    public void setMasterPlayer(HAPlayerAdapter player)
    {
        synchronized (lock)
        {
            masterPlayer = player;
        }
    }
    
    public synchronized void start()
    {
        initSyncClock();
    }
    
    /**
     * Returns -1 when the player is not playing, or when its media type is neither 0 (current
     * position) nor 1 (absolute playing time); calcPositionDiff treats that -1 as unusable and
     * yields no correction.
     */
    private long getPlayPosition(HAPlayerAdapter player)
    {
        long pos = -1;
        if (player.isPlaying())
        {
            int type = player.getMediaType();
            if (type == 0)
            {
                pos = player.getCurrentPosition();
            }
            else if (type == 1)
            {
                pos = (long) player.getPlayerParam(PlayerConstants.PlayerAttr.PLAYING_ABSOLUTE_TIME);
            }
        }
        
        TraceLogger.verbose("HCP_SyncMultiPlayer", "getPlayPosition value is： " + pos);
        
        return pos;
    }
    
    public void setPlayers(List<HAPlayerAdapter> hAPlayers)
    {
        synchronized (lock)
        {
            if (null != players)
            {
                players.clear();
            }
            // The list is copied, so later changes to the caller's list do not affect the sync
            // loop; clearing the old copy touches only this class's own list.
            players = new ArrayList<HAPlayerAdapter>(hAPlayers);
        }
    }
    
    public void setSyncMode(boolean syncMode)
    {
        this.syncMode = syncMode;
    }
    
    public void destroy()
    {
        if (scheduler != null)
        {
            // shutdown lets a pass that is already running finish but schedules no more; nulling
            // the field lets start() create a new scheduler.
            scheduler.shutdown();
            scheduler = null;
            TraceLogger.verbose("HCP_SyncMultiPlayer", "destroy:");
        }
        
    }
    
    private void syncPlayer(HAPlayerAdapter player, long baseVideoPosition, long basePlayPosition, int index)
    {
        // Each follower's own play position is fetched here, so a paused follower reports -1 and
        // gets no speed change.
        long videoPosition = (long) player.getPlayerParam(PlayerConstants.PlayerAttr.GET_VIDEO_RENDER_TIMESTAMP);
        long positionDiff = calcPositionDiff(baseVideoPosition, videoPosition, basePlayPosition, getPlayPosition(player), index);
        adjustSpeed(player, positionDiff, basePlayPosition, index);
        
    }
    
    /**
     * 分析master,slave 的播放时间差 diff= （ master-slave）
     * 
     * 注：如果master和slave的播放时间差小于200ms，则只同步两路的视图图像播放时间（即视频同步），不同步slave的音频播放时间（音频同步）
     * 
     * @param baseVideoPosition
     *            master的视频播放时间
     * @param videoPosition
     *            slave的视频播放时间
     * @param basePlayPosition
     *            master的绝对播放时间
     * @param playPosition
     *            slave的绝对播放时间
     * @param index
     *            slave在播放器列表中的序号
     * 
     * @return
     *         master,slave的播放时间差
     */
    private long calcPositionDiff(long baseVideoPosition, long videoPosition, long basePlayPosition, long playPosition, int index)
    {
        // A non-positive value on either side, such as -1 from a paused player, returns 0, which
        // adjustSpeed turns into normal speed 1.0.
        if (videoPosition <= 0 || baseVideoPosition <= 0 || playPosition <= 0 || basePlayPosition <= 0)
        {
            TraceLogger.verbose("HCP_SyncMultiPlayer", "calcSyncPositionDiff value is error, not Sync. " + "videoPosition: " + videoPosition + " baseVideoPosition:" + baseVideoPosition + " playPosition: " + playPosition
                + " basePlayPosition: " + basePlayPosition);
            return 0;
        }
        
        // A positive difference means the follower is behind the master. Example: master video
        // 10000 and follower 9900 give videoDiff 100, which is under 200, so 100 is used; with the
        // follower at 9700 the 300 ms gap switches the result to playDiff.
        long videoDiff = baseVideoPosition - videoPosition;
        long playDiff = basePlayPosition - playPosition;
        
        // 当slave和master的视频时间差小于200ms时，用视频时间差同步，否则用绝对播放时间差同步
        long difTemp = (Math.abs(videoDiff) < 200) ? videoDiff : playDiff;
        
        TraceLogger.verbose("HCP_SyncMultiPlayer", "[" + index + "] baseVideoPosition:" + baseVideoPosition + " videoPosition:" + videoPosition + " basePlayPostion:" + basePlayPosition + " playPosition:" + playPosition + " videoDiff:" + videoDiff
            + " playDiff:" + playDiff);
        
        return difTemp;
    }
    
    private void adjustSpeed(HAPlayerAdapter player, long positionDiff, long basePosition, int index)
    {
        // A segment duration of 0 or less falls back to 4000 ms for the thresholds below.
        int segDuration = player.getSegDuration();
        int mediaType = player.getMediaType();
        if (segDuration <= 0)
        {
            segDuration = 4000;
        }
        // 如果master,slave的播放时间差，大于slave的切片时间2倍，则跳到(master播放时间+ seg/2)的位置
        if (Math.abs(positionDiff) > segDuration * 2 && mediaType == 0)
        {
            // The seek jump applies only to media type 0; other types fall through to speed
            // control. Example: with segDuration 4000, a diff of 9000 exceeds 8000, so a playing
            // follower seeks to the master position plus 2000. A follower that is not playing is
            // left alone, and in either case no speed is set on this pass.
            if (player.isPlaying())
            {
                long seekTime = basePosition + segDuration / 2;
                player.seek(seekTime);
                TraceLogger.verbose("HCP_SyncMultiPlayer", "[" + index + "]positon diff: " + positionDiff + " segDuration:" + segDuration + " base positon:" + basePosition + " seek to:" + seekTime + "--------- player:" + player);
            }
            return;
        }
        
        // A dead band of plus or minus 60 ms keeps speed 1.0. A follower more than 60 ms behind
        // plays at 2.0, and one more than 60 ms ahead plays at 0.5. Speed is sent on every pass,
        // so a follower that returns inside the band is set back to 1.0.
        double speed = 1.0;
        
        if (positionDiff > 60)
        {
            speed = 2.0;
        }
        else if (positionDiff < -60)
        {
            speed = 0.5;
        }
        
        // Sync mode sends the dedicated multi-player speed parameter; otherwise the ordinary
        // play-speed parameter is used.
        if (syncMode)
        {
            player.setPlayerParam(PlayerConstants.ContentParam.SET_MULTIPLAYER_SYNC_PLAYSPEED, speed);
        }
        else
        {
            player.setPlayerParam(PlayerConstants.ContentParam.SET_PLAY_SPEED, speed);
        }
        
        if (speed != 1.0)
        {
            TraceLogger.verbose("HCP_SyncMultiPlayer", "[" + index + "]set speed: " + speed + " diff:" + positionDiff + " playerHandle:" + player);
        }
        
    }
    
    private void syncPlayState(HAPlayerAdapter player, boolean masterPlaying)
    {
        if (syncMode)
        { // 同步模式的时候，由于各路视频的状态需要一直保持一致，所以不需干预状态改变。所有视频统一由外部实现。
            return;
        }
        
        // Outside sync mode the follower mirrors the master: it is paused when the master is not
        // playing and started when the master plays.
        if (!masterPlaying && player.isPlaying())
        {
            player.pause();
        }
        else if (masterPlaying && !player.isPlaying())
        {
            player.start();
        }
    }
    
}
