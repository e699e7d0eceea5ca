/*
 * Drives several single-stream players as one synchronized multi-view player, with one player per
 * View. addDisplay creates a player for each view, registers it in a list and a view-to-player
 * map, and lets one shared set of listener adapters intercept its callbacks. The adapters keep a
 * per-player state map and combine it into one minimum value, so the client listeners and playback
 * start only act on progress all players share. One "base" player supplies position, duration,
 * mute and volume, is the only one not muted, and serves as master for the SyncMultiPlayer.
 * initPlayer must be called before addDisplay, because players are created with the stored
 * application context.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.view.View;

import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.cloudplayer.sdk.HuaweiCloudMultiPlayer;
import com.huawei.cloudplayer.sdk.HuaweiCloudPlayer;
import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.playerinterface.PlayerConstants.ContentParam;
import com.huawei.playerinterface.PlayerConstants.PlayerAttr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MultiPlayerAdapter extends HuaweiCloudMultiPlayer {
    /**
     * Insertion order matters: index 0 is the player that receives every
     * SET_MULTIPLAYER_SYNC_STATE value, and removeDisplay promotes index 0 to base.
     */
    private List<HAPlayerAdapter> players = new ArrayList();
    /**
     * Set by start, resume and the first createPlayer call, and cleared by pause and suspend. It
     * decides whether a later player auto-starts, whether full buffering triggers startPlay, and
     * whether a new base player's state is re-synced.
     */
    private boolean started = false;
    private SyncMultiPlayer syncController = new SyncMultiPlayer();
    /**
     * Null until the first player is created; createPlayer makes the first added player base, and
     * removeDisplay replaces it when it is removed.
     */
    private HAPlayerAdapter basePlayer = null;
    private Map<View, HAPlayerAdapter> viewPlayerMap = new HashMap();
    /**
     * Kept so setBasePlayer can give a newly chosen base player the speed last passed to setSpeed.
     */
    private double speed = 1.0D;
    /**
     * One config object shared by every player; createPlayer creates it lazily and changes its
     * autoStart flag before handing it to each new player.
     */
    private HCPConfig config = null;
    private HuaweiCloudMultiPlayer.OnBufferingUpdateListener bufferingListener = null;
    private HuaweiCloudMultiPlayer.OnCompletionListener completionListener = null;
    private HuaweiCloudMultiPlayer.OnErrorListener errorListener = null;
    private HuaweiCloudMultiPlayer.OnPreparedListener preparedListener = null;
    private HuaweiCloudMultiPlayer.OnVideoSizeChangedListener videoSizeListener = null;
    /**
     * Every adapter gets this instance as owner, so callbacks report the multi-player, and
     * BufferingAdapter locks on it.
     */
    private BufferingAdapter bufferingAdapter = new BufferingAdapter(this);
    private CompletionAdapter completionAdapter = new CompletionAdapter(this);
    private ErrorAdapter errorAdapter = new ErrorAdapter(this);
    private PreparedAdapter preparedAdapter = new PreparedAdapter(this);
    private VideoSizeAdapter videoSizeAdapter = new VideoSizeAdapter(this);
    private Context context = null;

    public MultiPlayerAdapter() {
    }

    @Override
    public synchronized void addDisplay(View view, String url) {
        // Without initPlayer there is no context to build players with, so the request is only
        // logged; a null view is ignored silently.
        if (this.context == null) {
            TraceLogger.error("HAPlayer_MultiPlayerAdapt", "add display failed without initPlayer!");
        } else if (view != null) {
            HuaweiCloudPlayer player = (HuaweiCloudPlayer)this.viewPlayerMap.get(view);
            if (player != null) {
                // A view may back only one player, so a second addDisplay for the same view is
                // rejected instead of replacing the first player.
                TraceLogger.error("HAPlayer_MultiPlayerAdapt", "add display failed for already been using view:" + view.hashCode() + " player:" + player.hashCode());
            } else {
                this.preparePlayer(view, url);
            }
        }
    }

    @Override
    public synchronized void destroy() {
        TraceLogger.info("HAPlayer_MultiPlayerAdapt", "destroy");
        if (!this.players.isEmpty()) {
            // The sync state goes through the first player before any player is destroyed, while
            // that player still exists.
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 7);
        }

        // Clearing the adapter state maps means a later getMinState starts from no entries rather
        // than from destroyed players.
        this.bufferingAdapter.clear();
        this.preparedAdapter.clear();
        this.completionAdapter.clear();
        this.errorAdapter.clear();
        this.videoSizeAdapter.clear();
        this.syncController.destroy();

        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).destroy();
        }

        this.players.clear();
        this.config = null;
    }

    @Override
    public synchronized int getBufferedLength() {
        // Start value for the minimum; with no players it is returned as is. Example: players
        // reporting 300 and 120 give 120.
        int bufferedLen = 268435455;

        for(int i = 0; i < this.players.size(); ++i) {
            int buffered = this.players.get(i).getBufferedLength();
            if (buffered < bufferedLen) {
                bufferedLen = buffered;
            }
        }

        return bufferedLen;
    }

    @Override
    public synchronized long getCurrentPosition() {
        // Position and duration follow the base player alone; -1 means no player has been added
        // yet.
        return this.basePlayer != null ? this.basePlayer.getCurrentPosition() : -1L;
    }

    @Override
    public synchronized long getDuration() {
        return this.basePlayer != null ? this.basePlayer.getDuration() : -1L;
    }

    @Override
    public synchronized long getTotalDownloadByteNum() {
        long totalDownloadNum = 0L;
        if (!this.players.isEmpty()) {
            for(int i = 0; i < this.players.size(); ++i) {
                // Unlike the buffered length, download bytes are summed over all players.
                totalDownloadNum += this.players.get(i).getTotalDownloadByteNum();
            }
        }

        return totalDownloadNum;
    }

    @Override
    public synchronized boolean isMute() {
        // Reports muted when there is no base player.
        return this.basePlayer != null ? this.basePlayer.isMute() : true;
    }

    @Override
    public synchronized boolean isPlaying() {
        // Returns true as soon as any single player reports playing, not only when all of them do.
        Iterator iterator = this.players.iterator();


        HAPlayerAdapter player;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            player = (HAPlayerAdapter)iterator.next();
        } while(!player.isPlaying());

        return true;
    }

    @Override
    public synchronized void pause() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "pause");
        // Pausing is ignored while the config's media type is live.
        if (this.config != null && this.config.getMediaType() == HCPMediaType.MEDIA_TYPE_LIVE) {
            return;
        }
        if (!this.players.isEmpty()) {
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 5);
        }

        this.started = false;

        for(int i = 0; i < this.players.size(); ++i) {
            // Each player is marked as not in play before being paused; startPlay is what sets the
            // mark back to 1.
            this.players.get(i).setPlayerParam(ContentParam.SET_IN_PLAY_STATE, 0);
            this.players.get(i).pause();
        }

    }

    @Override
    public synchronized void removeDisplay(View view) {
        HAPlayerAdapter player = this.viewPlayerMap.get(view);
        if (player == null) {
            TraceLogger.error("HAPlayer_MultiPlayerAdapt", "removing invalid view:" + view.hashCode());
        } else {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "remove display, view:" + view.hashCode() + " player:" + player.hashCode());
            // The player is detached from the list, the sync controller and every adapter map
            // before being destroyed, so its state no longer holds down the minimums computed by
            // the adapters.
            this.players.remove(player);
            this.syncController.setPlayers(this.players);
            this.viewPlayerMap.remove(view);
            this.bufferingAdapter.removePlayer(player);
            this.preparedAdapter.removePlayer(player);
            this.completionAdapter.removePlayer(player);
            this.errorAdapter.removePlayer(player);
            this.videoSizeAdapter.removePlayer(player);
            if (player == this.basePlayer) {
                // The first remaining player is promoted to base so position, volume and mute
                // still have a source.
                if (this.players.size() > 0) {
                    this.setBasePlayer(this.players.get(0));
                } else {
                    // setBasePlayer only logs for null, so the field is cleared directly here.
                    this.setBasePlayer(null);
                    this.basePlayer = null;
                }
            }

            player.destroy();
        }
    }

    @Override
    public synchronized void resume() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "resume");
        // With no players this returns before setting started, so a resume cannot arm a later
        // automatic start.
        if (this.players.isEmpty()) {
            return;
        }
        this.started = true;
        if (!this.players.isEmpty()) {
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 4);
        }

        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).resume();
        }

    }

    @Override
    public synchronized void seek(long position) {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "multi view seek");
        if (!this.players.isEmpty()) {
            // Seeking marks every player as not in play; playback resumes only when
            // BufferingAdapter sees all players at 100 while started is set and calls startPlay.
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 11);
        }

        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).setPlayerParam(ContentParam.SET_IN_PLAY_STATE, 0);
            this.players.get(i).seek(position);
        }

    }

    @Override
    public synchronized void setBaseDisplay(View baseView) {
        TraceLogger.info("HAPlayer_MultiPlayerAdapt", "setBasePlayer start");
        if (baseView == null) {
            TraceLogger.error("HAPlayer_MultiPlayerAdapt", "setBaseDisplay error view =null ");
        } else {
            // An unknown view maps to null, which setBasePlayer logs and ignores, so the current
            // base player stays.
            HAPlayerAdapter newBasePlayer = this.viewPlayerMap.get(baseView);
            this.setBasePlayer(newBasePlayer);
        }

    }

    @Override
    public synchronized void setConfig(HCPConfig config) {
        if (config == null) {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setConfig error config==null");
        } else {
            if (this.config != null) {
                TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setConfig:  a new config change old mConfig");
            }

            this.config = config;

            // Existing players get the new config at once; players created later receive it
            // through createPlayer.
            for(int i = 0; i < this.players.size(); ++i) {
                HAPlayerAdapter player = this.players.get(i);
                if (player != null) {
                    player.setConfig(config);
                }
            }

        }
    }

    @Override
    public synchronized void setMute(boolean mute) {
        if (this.basePlayer != null) {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setMute " + mute);
            // Mute and volume go only to the base player, because every other player is kept
            // muted.
            this.basePlayer.setMute(mute);
        }

    }

    @Override
    public synchronized void setOnBufferingUpdateListener(HuaweiCloudMultiPlayer.OnBufferingUpdateListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public synchronized void setOnCompletionListener(HuaweiCloudMultiPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public synchronized void setOnErrorListener(HuaweiCloudMultiPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public synchronized void setOnInfoListener(HuaweiCloudMultiPlayer.OnInfoListener listener) {
    }

    @Override
    public synchronized void setOnPreparedListener(HuaweiCloudMultiPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public synchronized void setOnVideoSizeChangedListener(HuaweiCloudMultiPlayer.OnVideoSizeChangedListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public synchronized void setSpeed(float speed) {
        if (this.basePlayer == null) {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "set Speed mBasePlayer is null");
        } else {
            this.speed = (double)speed;
            // The base player gets the group speed, then every player, the base included, gets its
            // own play speed.
            this.basePlayer.setPlayerParam(ContentParam.SET_MULTIPLAYER_PLAYSPEED, this.speed);

            for(int i = 0; i < this.players.size(); ++i) {
                HAPlayerAdapter player = this.players.get(i);
                if (player != null) {
                    player.setPlayerParam(ContentParam.SET_PLAY_SPEED, this.speed);
                }
            }

        }
    }

    @Override
    public synchronized void setVolume(float volume) {
        if (this.basePlayer != null) {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setVolume " + volume);
            this.basePlayer.setVolume(volume);
        }

    }

    @Override
    public synchronized void start() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "start");
        this.started = true;
        // Playback only begins once every player has fully buffered.
        if (this.bufferingAdapter.getMinBuffered() == 100) {
            // Otherwise the start happens later in BufferingAdapter.onBufferingUpdate. With no
            // players the minimum is the start value of getMinState rather than 100, so nothing
            // starts.
            this.startPlay();
        }

    }

    @Override
    public synchronized void stop() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "stop");
        if (!this.players.isEmpty()) {
            // Same sync state value as destroy, sent through the first player before the players
            // are stopped.
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 7);
        }

        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).setPlayerParam(ContentParam.SET_IN_PLAY_STATE, 0);
            this.players.get(i).stop();
        }

    }

    @Override
    public synchronized void suspend() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "suspend");
        if (this.players.isEmpty()) {
            return;
        }

        // Unlike pause, suspend has no live-media check and does not reset the in-play mark.
        if (!this.players.isEmpty()) {
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 5);
        }

        this.started = false;

        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).suspend();
        }

    }

    private HAPlayerAdapter createPlayer(View view, String url) {
        HAPlayerAdapter player = new HAPlayerAdapter();
        // A player whose init fails is returned as null without being added to any list or map.
        if (player.initPlayer(this.context) != 0) {
            TraceLogger.error("HAPlayer_MultiPlayerAdapt", "createPlayerWithView fail");
            return null;
        } else {
            if (this.players.isEmpty()) {
                // Only the first player of a group receives sync state 1.
                player.setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 1);
            }

            if (this.config == null) {
                this.config = new HCPConfig();
            }

            // The first player always auto-starts and sets started; later players auto-start only
            // if the group has been started, otherwise they wait for start.
            if (!this.players.isEmpty() && !this.started) {
                this.config.setAutoStart(false);
            } else {
                this.config.setAutoStart(true);
                this.started = true;
            }

            // Zero entries in every adapter hold the group minimum at 0 until this player reports.
            // Example: two players already buffered at 100 plus this new one give a minimum of 0,
            // so startPlay waits until it also reaches 100.
            this.preparedAdapter.setState(player, 0);
            this.bufferingAdapter.setState(player, 0);
            this.errorAdapter.setState(player, 0);
            this.completionAdapter.setState(player, 0);
            this.videoSizeAdapter.setState(player, 0);
            player.setConfig(this.config);
            player.setDisplay(view);
            player.setOnBufferingUpdateListener(this.bufferingAdapter);
            player.setOnPreparedListener(this.preparedAdapter);
            player.setOnErrorListener(this.errorAdapter);
            player.setOnCompletionListener(this.completionAdapter);
            player.setOnVideoSizeChangedListener(this.videoSizeAdapter);
            // New players start muted; setBasePlayer unmutes only the base player.
            player.setMute(true);
            // The player joins the list before its id is registered, and the map entry comes last,
            // after the sync controller is updated.
            this.players.add(player);
            player.setPlayerParam(ContentParam.ADD_MULTIPLAYER_ID, player.hashCode());
            player.setPlayerParam(ContentParam.SET_FRAME_SYNC_ENABLE, this.config.getFrameSyncMode() ? 1 : 0);
            // A list size of 1 here means this is the only player, so it becomes the base player.
            if (this.players.size() == 1) {
                this.setBasePlayer(player);
            }

            this.syncController.setPlayers(this.players);
            this.viewPlayerMap.put(view, player);
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "add display, view:" + view.hashCode() + " url:" + url + " player:" + player.hashCode());
            return player;
        }
    }

    public synchronized int initPlayer(Context playerContext) {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "initPlayer");
        this.context = playerContext.getApplicationContext();
        return 0;
    }

    private void setBasePlayer(HAPlayerAdapter newBasePlayer) {
        if (newBasePlayer == null) {
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setBasePlayer error ,the player is   null ");
        } else {
            // The base change is wrapped in "0" and "1" values of SET_BASEPLAYER_CHANGE around the
            // mute and id updates.
            newBasePlayer.setPlayerParam(ContentParam.SET_BASEPLAYER_CHANGE, "0");
            newBasePlayer.setMute(false);
            newBasePlayer.setPlayerParam(ContentParam.SET_MULTIPLAYER_BASE_ID, newBasePlayer.hashCode());
            if (this.basePlayer != null) {
                TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "setBasePlayer and BasePlayer Mute : " + this.basePlayer.isMute());
                // The old base player's mute state carries over, so switching base does not change
                // what the user hears.
                newBasePlayer.setMute(this.basePlayer.isMute());
            }

            // Only the base player is audible.
            for(int i = 0; i < this.players.size(); ++i) {
                if (newBasePlayer != this.players.get(i)) {
                    this.players.get(i).setMute(true);
                }
            }

            newBasePlayer.setPlayerParam(ContentParam.SET_BASEPLAYER_CHANGE, "1");
            this.basePlayer = newBasePlayer;
            // The sync controller now uses the new base player as its master; this must follow the
            // field update because syncBasePlayerState reads the field.
            this.syncController.setMasterPlayer(newBasePlayer);
            newBasePlayer.setPlayerParam(ContentParam.SET_PLAY_SPEED, this.speed);
            this.syncBasePlayerState();
            TraceLogger.info("HAPlayer_MultiPlayerAdapt", "setBasePlayer player:" + newBasePlayer.hashCode());
        }

    }

    private void syncBasePlayerState() {
        // Nothing is re-synced before playback has been started.
        if (!this.started) {
            return;
        }

        // The value from getLastSegment picks the action: 2 or 3 releases the base player, 5
        // starts it, and any other value does nothing.
        int currentState = this.basePlayer.getLastSegment();
        TraceLogger.info("HAPlayer_MultiPlayerAdapt", "new base player current state:" + currentState);
        switch(currentState) {
            case 2:
            case 3:
                this.basePlayer.releasePlayer();
                break;
            case 4:
            default:
                break;
            case 5:
                this.basePlayer.start();
        }

    }

    private void preparePlayer(View view, String url) {
        HAPlayerAdapter player = this.createPlayer(view, url);
        if (player != null) {
            // The first player is the base player itself, so it gets no history point and prepares
            // from its default position.
            if (this.basePlayer != null && this.basePlayer != player) {
                int basePos = (int)this.basePlayer.getCurrentPosition();
                Object basePlayDuration = this.basePlayer.getPlayerParam(PlayerAttr.GET_MEDIA_SEG_DURATION);
                // Without the segment duration the method returns before prepareForUrl, so this
                // player is never prepared.
                if (basePlayDuration == null) {
                    TraceLogger.error("HAPlayer_MultiPlayerAdapt", "addDisplayToPlay view:" + view + " getProperty GET_MEDIA_SEG_DURATION failed");
                    return;
                }

                // The new player starts half a segment ahead of the base player.
                long startPos = (long)(basePos + (Integer)basePlayDuration / 2);
                // Example: base position 10000 and segment duration 4000 give a play point of
                // 12000; the value is narrowed to int before being set.
                int mHistoryPoint = (int)startPos;
                player.setPlayerParam(ContentParam.HISTORY_PLAY_POINT, mHistoryPoint);
                TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "addDisplayToPlay view:" + view + " playpoint:" + startPos + "url:" + url);
            }

            player.prepareForUrl(url);
        }
    }

    private void startPlay() {
        TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "startPlay");
        if (!this.players.isEmpty()) {
            // Sync state 4 is the same value resume sends before resuming the players.
            this.players.get(0).setPlayerParam(ContentParam.SET_MULTIPLAYER_SYNC_STATE, 4);
        }

        for(int i = 0; i < this.players.size(); ++i) {
            // Each player is marked in play before start is called on it.
            this.players.get(i).setPlayerParam(ContentParam.SET_IN_PLAY_STATE, 1);
            this.players.get(i).start();
        }

    }

    /**
     * Forwards size changes with the view of the reporting player; no per-player state is kept.
     */
    class VideoSizeAdapter extends PlayerListenerBase implements HuaweiCloudPlayer.OnVideoSizeChangedListener {
        VideoSizeAdapter(HuaweiCloudMultiPlayer owner) {
            super(owner);
        }

        @Override
        public void onVideoSizeChanged(HuaweiCloudPlayer player, int width, int height) {
            if (MultiPlayerAdapter.this.videoSizeListener != null) {
                MultiPlayerAdapter.this.videoSizeListener.onVideoSizeChanged(this.owner, this.findViewForPlayer(player), width, height);
            }

        }
    }

    class ErrorAdapter extends PlayerListenerBase implements HuaweiCloudPlayer.OnErrorListener {
        ErrorAdapter(HuaweiCloudMultiPlayer owner) {
            super(owner);
        }

        @Override
        public void onError(HuaweiCloudPlayer player, int errorCode, String msg) {
            // The error code is stored in this adapter's own map, which is separate from the
            // prepared and buffering maps.
            this.stateMap.put(player, errorCode);
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "onError:" + errorCode);
            if (MultiPlayerAdapter.this.errorListener != null) {
                MultiPlayerAdapter.this.errorListener.onError(this.owner, this.findViewForPlayer(player), errorCode, msg);
            }

        }
    }

    class PreparedAdapter extends PlayerListenerBase implements HuaweiCloudPlayer.OnPreparedListener {
        PreparedAdapter(HuaweiCloudMultiPlayer owner) {
            super(owner);
        }

        @Override
        public void onPrepared(HuaweiCloudPlayer player) {
            // Players not yet prepared still hold the 0 set by createPlayer, so a minimum above 0
            // means every tracked player is prepared.
            this.stateMap.put(player, 1);
            int stateCode = this.getMinState();
            TraceLogger.verbose("HAPlayer_MultiPlayerAdapt", "onPrepared:" + stateCode);
            // Notify only once all players are prepared.
            if (stateCode > 0) {
                if (MultiPlayerAdapter.this.preparedListener != null) {
                    // The client gets one prepared call for the whole group, with a null view.
                    MultiPlayerAdapter.this.preparedListener.onPrepared(this.owner, null);
                }

                // createPlayer always creates the config before any player exists, so it is set
                // here. The sync controller is started again each time a later player completes
                // the prepared set.
                MultiPlayerAdapter.this.syncController.setSyncMode(MultiPlayerAdapter.this.config.getFrameSyncMode());
                MultiPlayerAdapter.this.syncController.start();
            }

        }
    }

    class BufferingAdapter extends PlayerListenerBase implements HuaweiCloudPlayer.OnBufferingUpdateListener {
        BufferingAdapter(HuaweiCloudMultiPlayer owner) {
            super(owner);
        }

        public int getMinBuffered() {
            return this.getMinState();
        }

        @Override
        public void onBufferingUpdate(HuaweiCloudPlayer player, int percent) {
            // Locks on the owning MultiPlayerAdapter, the same monitor its synchronized methods
            // use, so updates cannot interleave with add, remove or start.
            synchronized(this.owner){

                View view = this.findViewForPlayer(player);
                // A player already removed from the view map is ignored, so late updates cannot
                // put it back into the state map.
                if (view == null) {
                    TraceLogger.error("HAPlayer_MultiPlayerAdapt", "Failed to find view for player: " + player.hashCode());
                } else {
                    this.stateMap.put(player, percent);
                    int minBuffering = this.getMinState();
                    if (MultiPlayerAdapter.this.bufferingListener != null) {
                        MultiPlayerAdapter.this.bufferingListener.onBufferingUpdate(this.owner, view, percent);
                    }

                    // Example: players at 100 and 60 give a minimum of 60 and nothing starts; once
                    // the second reaches 100 and started is set, all players start.
                    if (MultiPlayerAdapter.this.started && minBuffering == 100) {
                        MultiPlayerAdapter.this.startPlay();
                    }


                }
            }
        }
    }

    class CompletionAdapter extends PlayerListenerBase implements HuaweiCloudPlayer.OnCompletionListener {
        CompletionAdapter(HuaweiCloudMultiPlayer owner) {
            super(owner);
        }

        @Override
        public void onCompletion(HuaweiCloudPlayer player) {
            // Each player's completion is forwarded separately with its view; there is no group
            // completion.
            if (MultiPlayerAdapter.this.completionListener != null) {
                MultiPlayerAdapter.this.completionListener.onCompletion(this.owner, this.findViewForPlayer(player));
            }

        }
    }

    /**
     * Shared base for the adapters: each keeps its own state value per player and derives a group
     * value from the smallest one.
     */
    class PlayerListenerBase {
        final HuaweiCloudMultiPlayer owner;
        /**
         * Keys are the player objects; an entry exists from createPlayer until removeDisplay or
         * clear.
         */
        Map<HuaweiCloudPlayer, Integer> stateMap = new HashMap();

        PlayerListenerBase(HuaweiCloudMultiPlayer owner) {
            this.owner = owner;
        }

        public void clear() {
            this.stateMap.clear();
        }

        public void removePlayer(HuaweiCloudPlayer player) {
            this.stateMap.remove(player);
        }

        public void setState(HuaweiCloudPlayer player, int state) {
            this.stateMap.put(player, state);
        }

        public int getMinState() {
            // Start value for the minimum, returned unchanged when the map is empty.
            int minState = 268435455;

            Entry stateEntry;
            int tempState;
            for(Iterator iterator = this.stateMap.entrySet().iterator(); iterator.hasNext(); minState = Math.min(tempState, minState)) {
                stateEntry = (Entry)iterator.next();
                tempState = (Integer)stateEntry.getValue();
            }

            return minState;
        }

        public View findViewForPlayer(HuaweiCloudPlayer player) {
            // Linear search over the view map comparing players with equals; returns null when no
            // view holds the player.
            Iterator iterator = MultiPlayerAdapter.this.viewPlayerMap.entrySet().iterator();

            Entry entry;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                entry = (Entry)iterator.next();
            } while(!((HAPlayerAdapter)entry.getValue()).equals(player));

            return (View)entry.getKey();
        }
    }
}
