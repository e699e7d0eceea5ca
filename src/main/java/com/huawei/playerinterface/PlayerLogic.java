/*
 * Abstract player core that runs its own Looper thread and turns integer-coded messages into
 * listener notifications, error handling, property changes and trace events. Producers call
 * sendMessage and related methods from any thread, and handleMessage2 dispatches them in order on
 * the logic thread. A 100 ms scheduled tick runs subclass checks, hides expired subtitles and
 * emits trace reports. A 60 s buffering watchdog becomes error 200, and any counted error makes
 * the handler drop every later message except the quit request. startLogicThread must run first,
 * because sends made before its Handler exists are logged and dropped.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.SyncLock;
import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.playerinterface.monitor.BufferMonitor;
import com.huawei.playerinterface.monitor.MediaRouterCallback;
import com.huawei.playerinterface.PlayerConstants.ContentParam;
import com.huawei.playerinterface.PlayerState;
import com.huawei.so.ProxyCallback;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class PlayerLogic extends PlayerBase implements ProxyCallback {

	private static final String TAG = "HAPlayer_PlayerLogic";

	/**
	 * Static, so each new instance overwrites the id seen by every other instance.
	 */
	protected static String instanceId2;
	/** The play session id handed to the engine and the proxy; the newest player's instanceId2. */
	protected static String sessionId;
	private static int threadIndex = 0;
	protected Rect displayRect = null;

	protected StreamType streamType = StreamType.HLS;
	protected TimeShiftTimer streamSource = null;
	protected PlayerState playerStatus = new PlayerState();
	protected PlayerProxy tstvController = null;
	protected TraceReporter traceReporter;
	private int reportNumber = 0;
	private Surface surface;
	private MediaRouterCallback routerCallback = null;
	private BufferMonitor bufferMonitor = null;

	protected boolean released = false;
	protected boolean blackOutSwitch = false;
	private final SyncLock stateLock = new SyncLock();

	private boolean debugCheckEnabled = true;
	/**
	 * Starts at the threshold, so the first tick's pre-increment reaches 101 and checks at once
	 * instead of waiting 10 s.
	 */
	private int debugCounter = 100; // 10s

	private Handler eventHandler = null;
	private ScheduledExecutorService tickExecutor = null;
	private boolean tickCheckEnabled = false;
	/**
	 * Counts 100 ms ticks; it wraps at 10, so trace reports go out about once a second.
	 */
	private int tickCounter = 0;

	protected int mode = 0;
	protected PECdnInfo cdnInfo = null;

	private Context context = null;

	private long lastError = 0;
	/**
	 * Cleared at the end of every handleError path; nothing in this class sets it to true.
	 */
	protected boolean handlingError = false;
	/**
	 * Checked by the tick task and by the handler; releasePlayer clears it so both stop acting
	 * before teardown.
	 */
	protected boolean running = true;

	private static int nextThreadIndex() {
		return threadIndex++;
	}

	public PlayerLogic() {
		instanceId2 = UUID.randomUUID().toString();
		sessionId = instanceId2;

		traceReporter = new TraceReporter(this, playerStatus, instanceId2);
	}

	private void checkDebugReport() {
		// Ticks come every 100 ms, so 100 ticks is about 10 s between debug checks.
		if (++debugCounter >= 100) { // 100ms*100 = 10s
			debugCounter = 0;
			if (DmpBase.isUnderDebug() && playerStatus.isPlaying()) {
				TraceLogger.info(TAG, "InstanceId:" + instanceId
						+ " DmpBase.isUnderDebug():" + DmpBase.isUnderDebug());
				// Posts what=100, which handleMessage2 sends to handleError; arg1 111 is the one
				// code buildErrorDetail does not count, so later messages still run.
				sendMessage(100, 111, 0, null);
			}
		}
	}

	public void startBufferCheck(int percent) {
		if (null == eventHandler) {
			TraceLogger.verbose(TAG, "eventHandler is null ");
			return;
		}
		// Only one timeout may be pending, so repeated low readings keep the first deadline rather
		// than pushing it back.
		if (!eventHandler.hasMessages(16)) {
			TraceLogger.info(TAG, "InstanceId:" + instanceId
					+ " startBufferCheck has no message send:" + percent);
			// Fires after 60 s unless endBufferCheck removes it first; the message keeps the
			// percent in arg1 and 0 in arg2.
			eventHandler.sendMessageDelayed(eventHandler
							.obtainMessage(16, percent, 0),
					60000L);
		}
	}

	public void endBufferCheck() {
		if (null == eventHandler) {
			TraceLogger.verbose(TAG, "eventHandler is null ");
			return;
		}
		TraceLogger.info(TAG, "InstanceId:" + instanceId
				+ " endBufferCheck");
		eventHandler.removeMessages(16);
	}

	protected void stopBufferCheck() {
		endBufferCheck();
	}

	protected void markReleased() {
		synchronized (stateLock) {
			released = true;
		}
	}

	protected void startTimeTick() {
		TraceLogger.info(TAG, "InstanceId:" + instanceId + " player start time tick");
		// Calling it twice is harmless, because an existing executor means ticks are already
		// running.
		if (tickExecutor != null) {
			return;
		}

		TraceLogger.verbose("PlayerPara", "startPlayTime:0");
		tickExecutor = Executors.newSingleThreadScheduledExecutor();
		// Fixed rate: first run 100 ms after start, then every 100 ms on one executor thread.
		tickExecutor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				try {
					if (running) {
						onPeriodicCheck();
					}
					if (tickCheckEnabled) {
						onTick();
					}
					if (debugCheckEnabled) {
						checkDebugReport();
					}
					dispatchSubtitle();
					tickCounter++;
					if (tickCounter >= 10) {
						tickCounter = 0;
						traceReporter.reportEvent(
								TraceEventType.TRACE_EVENT_TYPE_BUFFER,
								new Object[] { 0 });
						traceReporter.reportEvent(
								TraceEventType.TRACE_EVENT_CPU_MEM,
								new Object[] { 0 });
					}
				} catch (Exception ex) {
					TraceLogger.logException(TAG, ex);
				}
			}
		}, 100L,
				100L, TimeUnit.MILLISECONDS);
	}

	protected void stopTimeTick() {
		if (tickExecutor != null) {
			TraceLogger.info(TAG, "InstanceId:" + instanceId
					+ " stop time tick");
			// shutdown lets a running tick finish and cancels the rest; nulling the field allows
			// startTimeTick to make a new executor.
			tickExecutor.shutdown();
			tickExecutor = null;
			TraceLogger.verbose("PlayerPara", "stopPlayTime:0");
		}
	}

	protected void stopBufferMonitor() {
		if (bufferMonitor != null) {
			bufferMonitor.stop();
		}
	}

	public void setReportNumber(int number) {
		this.reportNumber = number;
	}

	public int getReportNumber() {
		// Reports 0 while no display target is set, whatever number was stored.
		if (playerStatus.getDisplayTarget() == null) {
			return 0;
		}
		return reportNumber;
	}

	protected void logBlackOutReport(boolean blackOutSwitch) {
		TraceLogger
				.info(TAG, "InstanceId:" + instanceId + " set report black out switch stat is :" + blackOutSwitch);
	}

	public boolean hasRouterOutput() {
		if (routerCallback != null) {
			return routerCallback.hasOutput();
		}
		TraceLogger.info(TAG, "outputCtrl no routerCallback, nomal play," +
				"hasOutputDisplay");
		// With no router callback there is no external output, so this is normal playback.
		return false;
	}

	public boolean isBlackOutReport() {
		return blackOutSwitch;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Traces are written only once DmpBase is open.
	 */
	public boolean isTraceEnabled() {
		return DmpBase.isInitialized();
	}

	/**
	 * The position playback has reached, in ms.
	 */
	public long getPlayTime() {
		return getPosition2();
	}

	protected boolean isStopped() {
		synchronized (stateLock) {
			return released;
		}
	}

	public static String buildErrorMessage(int errorType, int errorCode,
			int isStreamEnd, Object errorObject) {
		String errorTypeStr = "Error type is:" + errorType + ", error code is:"
				+ errorCode + " ,report number is:" + isStreamEnd
				+ " ,The cause of the error is :";

		String errorInfo = "unsupported error";
		// First ErrorType whose code matches wins; if none match, the text stays "unsupported
		// error".
		for (ErrorType errorTypeVar : ErrorType.values()) {
			if (errorTypeVar.getCode() == errorType) {
				errorInfo = errorTypeVar.getDescription();
				break;
			}
		}
		// Only an ErrorType with an empty description takes this branch; the caller still gets the
		// empty string.
		if (errorInfo.equals("")) {
			TraceLogger.error(TAG, "Unknown error");
		} else {
			TraceLogger.error(TAG, errorTypeStr + errorInfo + ",error type is :"
					+ errorObject);
		}

		return errorInfo;
	}

	protected void handleErrorEvent(int errorType, int errorCode) {
		if (null == eventHandler) {
			TraceLogger.verbose(TAG, "eventHandler is null ");
			return;
		}
		// For error type 1102 the buffering watchdog and any queued buffering update (what=3) are
		// removed so neither fires afterwards.
		if (1102 == errorType) {
			endBufferCheck();
			eventHandler.removeMessages(3);
		}
		// Posted as what=200, which handleMessage2 forwards through notifyInfo, not as an error
		// message.
		sendMessage(200, errorType, errorCode,
				null);
	}

	public long getLastError() {
		TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " getLastError:" + lastError);
		return lastError;
	}

	public void setLastError(long eCode) {
		TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " setLastError:" + eCode);
		lastError = eCode;
	}

	protected void startRouterCallback(Context context, Handler callbackHandler) {
		if (routerCallback == null) {
			routerCallback = new MediaRouterCallback(context, callbackHandler);
		} else {
			TraceLogger.info(TAG, "InstanceId:" + instanceId + " the  MediaRouterCallback dont is null");
		}
	}

	protected void startRouterIfSupported(Context context) {
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		// JELLY_BEAN_MR1 is API level 17; on older systems there is no router callback and
		// hasRouterOutput returns false.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			startRouterCallback(context, eventHandler);
		} else {
			TraceLogger.info(TAG, "InstanceId:" + instanceId + " the sdk version small to 17,the sdk version code is :" +
							"" + sdkVersion);
		}
	}

	private void handleError(Message msg) {
		Object errorType;

		// Only the first error is handled; any earlier counted error makes this a no-op.
		if (playerStatus.getErrorCount() != 0) {
			handlingError = false;
			return;
		}

		// The error label depends on whether the player was already released
		if (isStopped()) {
			errorType = "Media Interruption";
		} else {
			errorType = "Media Start Error";
		}

		errorType = buildErrorDetail(msg, errorType);
		// Codes 0 and 128 leave the engine running; any other code stops it before reporting.
		if (0 != msg.arg1 &&
				128 != msg.arg1) {
			TraceLogger.verbose(TAG, "stopPEPlayer InstanceId:" + instanceId + " onError:" + msg.arg1);
			stopOnError();
			stopEngine();
		}

		// The last error goes through Integer.parseInt, so it must fit in an int; 20005000, set
		// for code 110, does.
		traceReporter.reportEvent(TraceEventType.TRACE_EVENT_ON_EERROR,
				new Object[] { Integer.parseInt("" + getLastError()),
						msg.arg2 });

		// Used here only for its log line; the error count is logged in the report-number slot.
		buildErrorMessage(msg.arg1, msg.arg2,
				playerStatus.getErrorCount(), errorType);

		// Listeners are told only when the code is not 128 and a time-shift controller exists and
		// is not paused; with no controller the error is never passed on.
		if ((128 == msg.arg1) || (tstvController == null)
				|| (tstvController.isPaused())) {
			TraceLogger.info(TAG, "InstanceId:" + instanceId + " onError: " +
					"INVALID_STREAM_PLAYLIST_NOT_UPDATE is canceld by TSTV pause");
		} else {
			notifyError(this, msg.arg1, msg.arg2, errorType);
		}
		handlingError = false;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	protected abstract void onPeriodicCheck();

	protected void onTick() {
	}

	protected abstract void stopEngine();

	protected abstract void onBufferStart();

	protected abstract void handlePeEvent(int event);

	protected abstract void stopOnError();

	protected abstract void recoverFromError();

	protected abstract long getPosition2();

	public abstract int getDuration();

	protected void onReset() {
	}

	public void handleBufferPercent(int percent) {
		// Unlike onBufferingUpdate, this restarts the 60 s window: for percent 40 the pending
		// timeout is removed and a new one posted.
		endBufferCheck();
		if (percent < 100) {
			startBufferCheck(percent);

		}
	}

	protected void onBufferingUpdate(int percent) {
		// Reaching 100 cancels the watchdog; below 100 it is armed only if none is pending.
		if (percent < 100) {
			startBufferCheck(percent);
		} else if (percent >= 100) {
			endBufferCheck();
		}
		notifyBufferingUpdate(this, percent);
	}

	protected void releasePlayer() {
		// Flags go first so the tick task and handler stop work before PlayerBase and local state
		// are torn down.
		this.running = false;
		tickCheckEnabled = false;
		debugCheckEnabled = false;
		super.release2();
		resetState();
		// Queued behind earlier messages; when handleMessage2 reaches it, the logic thread's
		// Looper quits and the thread ends.
		sendMessage(-100, 0, 0, null);
	}

	protected void startLogicThread() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();

				// Assigned on the new thread, so eventHandler can still be null for a short time
				// after start() returns.
				eventHandler = new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						return handleMessage2(msg);
					}
				});

				Looper.loop();
				TraceLogger.info(TAG, "InstanceId:" + instanceId + " PlayerLogic thread to exit.");
			}
		}, "PlayerLogic :" + nextThreadIndex()).start();
	}

	protected void startPlaybackTimers() {
		startTimeTick();
		// Arms the 60 s watchdog with percent 0, so playback that never reports buffering ends in
		// error 200.
		startBufferCheck(0);
	}

	protected void resetState() {
		surface = null;
		displayRect = null;
		streamType = StreamType.HLS;
		mode = 0;
		stopBufferMonitor();
		bufferMonitor = null;
		routerCallback = null;
		// Clearing released makes isStopped false again, so a later error is labelled "Media Start
		// Error".
		released = false;

		// Back to the threshold so the first tick after a restart runs the debug check at once.
		debugCounter = 100;
		tickCheckEnabled = false;
		tickCounter = 0;

		cdnInfo = null;

		// Stops ticks but leaves running as it was, so releasePlayer clears running itself.
		stopTimeTick();

		lastError = 0;
	}

	public void generateInstanceId() {
		// Creates and starts the monitor only once and passes it the current context and
		// eventHandler; call it after setContext and startLogicThread so both are set.
		if (bufferMonitor == null) {
			bufferMonitor = new BufferMonitor(getContext(), eventHandler);
			bufferMonitor.start();
		}

	}

	public abstract int applyProperty(ContentParam key, Object obj);

	public void setSurface(Surface surface) {
		this.surface = surface;
	}

	public Surface getSurface() {
		return surface;
	}

	public void setBlackOutSwitch(boolean blackOutSwitch) {
		this.blackOutSwitch = blackOutSwitch;
	}

	protected boolean isRunningFor(String message, String to) {
		// Both arguments are ignored; the result is only the running flag.
		return running;
	}

	public int setProperty(ContentParam key, Object obj) {
		TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " super setProperties() : key = " + key + ",value :" +
				"" + obj);
		return 0;
	}

	protected void dispatchSubtitle() {
		// The result is a subtitle buffer index or -1, not a duration.
		int duration = findUsedSubtitleBuffer(getDuration());
		if (duration != -1) {
			if (subtitleBuffers[duration].enabled) {
				// Without a listener the entry stays enabled and is retried on the next tick.
				if (subtitleListener != null) {
					subtitleBuffers[duration].subtitle.isShow = false;
					subtitleListener.onUpdateSubtitle(this,
							subtitleBuffers[duration].index,
							subtitleBuffers[duration].subtitle);
					// Disabled once the hide is sent, so each buffer is hidden only once.
					subtitleBuffers[duration].enabled = false;
				}
			} else {
				TraceLogger.info(TAG, "subtitleDuration:"
						+ subtitleBuffers[duration].updateTime);
			}
		}
	}

	protected void sendMessageAtPeriod(int what, int arg1, int arg2, Object obj, int timeMS) {
		if (eventHandler == null) {
			TraceLogger.error(TAG, "InstanceId:" + instanceId + " sendMessageAtPeriod fail eventHandler is null");
			return;
		}

		Message message = eventHandler.obtainMessage(what, arg1, arg2, obj);

		// Any message whose arg1 is 107 gets "DRM Error" as its object, replacing the one passed
		// in.
		if (message.arg1 == 107) {
			message.obj = "DRM Error";
		}

		// A message of the same what already pending makes this call a no-op, so periodic senders
		// do not pile up.
		if (!eventHandler.hasMessages(what)) {
			eventHandler.sendMessageDelayed(message, timeMS);
		}
	}

	protected void sendMessage(int what, int arg1, int arg2, Object obj) {
		if (eventHandler == null) {
			TraceLogger.error(TAG, "InstanceId:" + instanceId + " handleSendMessage fail eventHandler is null");
			return;
		}

		Message message = eventHandler.obtainMessage(what, arg1, arg2, obj);

		if (message.arg1 == 107) {
			message.obj = "DRM Error";
		}

		eventHandler.sendMessage(message);
	}

	protected void sendMessageWhat(int what, Object obj) {
		if (eventHandler == null) {
			TraceLogger.error(TAG, "InstanceId:" + instanceId + " handleSendMessage fail eventHandler is null");
			return;
		}

		// arg1 and arg2 stay 0, so the 107 substitution never applies here.
		Message message = eventHandler.obtainMessage();
		message.what = what;
		message.obj = obj;

		eventHandler.sendMessage(message);
	}

	private Object buildErrorDetail(Message msg, Object errorType) {
		// Adds to the error count for every code except 111, and for 128 only while a time-shift
		// controller exists and is not paused; a counted error blocks later messages.
		switch (msg.arg1) {
			case 107:
				errorType = "DRM Error";
				playerStatus.addErrorCount(1);
				break;
			case 111:
				break;
			case 200:
				// Code 200 is the buffering timeout; the subclass tries to recover before the
				// error is counted and reported.
				recoverFromError();
				playerStatus.addErrorCount(1);
				break;
			case 128:
				if (tstvController != null && !tstvController.isPaused()) {
					playerStatus.addErrorCount(1);
				}
				break;
			case 110:
				// Code 110 stores 20005000 as the last error and then falls through to the default
				// counting.
				setLastError(20005000L);
				// continues with the generic error handling
			default:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " onError:" + msg.arg1);
				playerStatus.addErrorCount(1);
				break;
		}
		return errorType;
	}

	private boolean handleMessage2(Message msg) {
		// Checked before the error and running gates, so release can end the thread even after an
		// error.
		if (msg.what == -100) {
			Looper.myLooper().quit();
			return true;
		}

		// Once any error is counted, every later message except quit is dropped.
		if (playerStatus != null && playerStatus.getErrorCount() > 0) {
			TraceLogger.verbose(TAG,
					"handleMessage but errcnt > 0 so needn't send msg.what:" + msg.what + " arg1:" + msg.arg1
							+ "arg2: " + msg.arg2);
			// Returning false lets the Handler run its own handleMessage, which is empty for a
			// plain Handler built from a callback.
			return false;
		}

		if (!running) {
			return false;
		}

		switch (msg.what) {
			case 0:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_PREPARING");
				this.notifySeekComplete(this);
				break;

			case 1:
				// Prepared is sent to listeners only once; later what=1 messages are ignored.
				if (playerStatus == null || playerStatus.isPrepared()) {
					TraceLogger.verbose(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED but" +
							" internal state, needn't send msg");
					break;
				}

				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_PREPARED");
				this.notifyPrepared(this);
				playerStatus.setPrepared(true);

				break;

			case 200:
				TraceLogger.verbose(TAG, "handleMessage " +
						"HAInternalMessage.HA_MESSAGE_INFO, InfoType = "
						+ msg.arg1 + ", InfoCode = " + msg.arg2);
				this.notifyInfo(this, msg.arg1, msg.arg2, msg.obj);

				break;

			case 4:
				this.notifyPlayStarted(this);
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage seek complete");
				break;

			case 5:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " videoSizeChange width = " + Integer.valueOf(msg.arg1) + ", height = " + Integer.valueOf(msg.arg2));
				this.notifyVideoSizeChanged(this, msg.arg1, msg.arg2);
				break;

			case 6:
				if (!running) {
					break;
				}

				long duration = getDuration();

				// A duration of 0 or less is not stored.
				if (duration <= 0) {
					break;
				}

				this.playerStatus.setDuration(duration);
				break;

			case 13:
				handlePeEvent(msg.arg1);
				break;

			case -101:
				onBufferStart();
				break;

			case 14:
				addSubtitle(this, (PESubtitle) msg.obj);
				break;

			case 15:
				this.notifyBufferingStarted(this);
				break;

			case 3:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage HAInternalMessage" +
						".HA_MESSAGE_BUFFERING_UPDATE, buffering:"
						+ msg.arg1);
				onBufferingUpdate(msg.arg1);
				break;

			case 100:
				handleError(msg);
				break;

			case 2:
				this.notifyCompletion(this);
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE");
				break;

			case 7:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE before");
				notifyHttpDownInfo(this, 808,
						msg.arg2, (PEHttpDownInfo) msg.obj);
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE end");
				break;
			case 8:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO before");
				notifyBWSwitchInfo(this, 810,
						msg.arg2, (PEBWSwitchInfo) msg.obj);
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO end");
				break;
			case 9:
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO before");
				notifySegDownInfo(this, 809,
						msg.arg2, (PESegDownInfo) msg.obj);
				TraceLogger.verbose(TAG, "InstanceId:" + instanceId + " handleMessage " +
						"HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO end");
				break;

			// buffering took too long: reported as error 200
			case 16:
				// Becomes a what=100 message with arg1 200, so handleError recovers and counts it;
				// arg2 is the 0 startBufferCheck put in the timeout.
				sendMessage(100,
						200, msg.arg2, null);
				break;

			// bullet time
			case 21:
				TraceLogger.verbose(TAG, "onBulletTimeMp4 report:" + msg.arg1);
				// arg1 0 means success; any other value reports failure.
				notifyBulletTimeResult(this, (msg.arg1 == 0));
				break;

			case 17: {
				// The object must be a PowerPlayer; its current frame goes out as info type 11.
				PowerPlayer player = (PowerPlayer) msg.obj;
				notifyInfo(this,
						11,
						msg.arg2,
						player.getCurrentFrame());

				break;
			}

			case 300:
				if (traceReporter != null) {
					traceReporter.reportEvent(
							TraceEventType.TRACE_EVENT_NETWORK_CHANGE,
							new Object[] { Integer.valueOf(msg.arg1) });
				}
				break;

			// property change forwarded to the player thread
			case -102:
				// Properties are applied on the logic thread, in order with the other messages.
				applyProperty(ContentParam.fromValue(msg.arg1), msg.obj);
				break;
		}

		return false;
	}
}
