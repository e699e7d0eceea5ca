/*
 * Records playback trace events through DmpBase's event-trace API, using the source URL as the
 * trace key. The constructor opens the trace and stop() closes it, with the started flag, guarded
 * by startLock, keeping start and stop paired for this instance. reportEvent builds one
 * comma-separated record per event type from PlayerState fields and player position, and writes it
 * only when the player has tracing enabled. Buffer and CPU/memory events keep samples across calls
 * and write them together on every tenth call, or sooner when value[0] is 1.
 */
package com.huawei.playerinterface;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.playerinterface.PlayerConstants.ContentParam;
import com.huawei.playerinterface.PlayerConstants.PlayerAttr;
import com.huawei.playerinterface.PlayerState;

import java.nio.charset.Charset;

public class TraceReporter {
    /**
     * Set after startEventTrace and cleared after stopEventTrace, so a second stop() does nothing.
     */
    private boolean started = false;
    private Object startLock = new Object();
    private PlayerState playerState;
    private PlayerLogic player = null;
    /**
     * Number of buffer samples taken since the last write; it goes back to 0 when bufferData is
     * written.
     */
    private int bufferCount = 0;
    private Object bufferLock = new Object();
    /**
     * Pending buffer lengths joined with ';'. It is replaced by a new builder after each write.
     */
    private StringBuilder bufferData = new StringBuilder();
    /**
     * Same counter role as bufferCount for CPU/memory samples, but it is not guarded by
     * bufferLock.
     */
    private int cpuCount = 0;
    /**
     * Pending system-load, CPU-percentage and memory samples, each ending with ';'. All three are
     * written together and then replaced.
     */
    private StringBuilder loadSamples = new StringBuilder();
    private StringBuilder cpuSamples = new StringBuilder();
    private StringBuilder memorySamples = new StringBuilder();
    /**
     * Passed to every start, write and stop call, so all records from this instance go to the same
     * trace.
     */
    private String sourceUrl;
    /**
     * Lets TRACE_EVENT_MEDIA_INFO be written only once for each reporter.
     */
    private boolean mediaInfoReported;

    public TraceReporter(PlayerLogic player, PlayerState playerState, String uRL) {
        this.playerState = playerState;
        sourceUrl = uRL; // use for report trace
        this.player = player;
        mediaInfoReported = false;
        synchronized(startLock){
            if (started == false) {
                TraceLogger.verbose("TraceReporter","start event trace.");
                DmpBase.startEventTrace(uRL);
                TraceLogger.verbose("TraceReporter","start event trace ok.");
                started = true;
            }
        }
    }
    
    public void stop() {
        synchronized(startLock){
            if (started == true) {
                TraceLogger.verbose("TraceReporter","stop event trace.");
                
                DmpBase.stopEventTrace(sourceUrl);
                
                TraceLogger.verbose("TraceReporter","stop event trace ok.");
                started = false;
            }
        }
    }
    
    public void reportEvent(TraceEventType eventType, Object[] value) {
        int streamType = this.playerState.getStreamType();
        int videoType = 0;

        StringBuilder key = new StringBuilder();
        String reportValue = null;

        // Returns before any formatting, so nothing is written or logged while tracing is
        // disabled.
        if(!player.isTraceEnabled()){
            return;
        }

        switch (eventType) {
            case TRACE_EVENT_TYPE_BEGIN:
            {
                int urlType = playerState.getUrlType();
                // Maps urlType 0 to 1 and 1 to 2. Type 2 and any other value leave videoType at 0.
                switch (urlType) {
                    case 0:

                        videoType = 1;
                        break;
                    case 1:

                        videoType = 2;
                        break;
                    case 2:

                        break;
                }

                key.append(DmpBase.getGlobalConfig("apigw_para.subscriber_id") + ",");
                key.append(DmpBase.getSessionId() + ",");
                key.append(DmpBase.getGlobalConfig("apigw_para.physical_id") + ",");
                key.append(playerState.getParam(ContentParam.SET_CONTENT_CODE) + ",");
                key.append(android.os.Build.MODEL + ",");
                key.append(android.os.Build.HARDWARE + ",");
                key.append(DmpBase.getTimestamp() + ",");
                String contenntid;
                if (playerState.getContentType() == 1){
                    contenntid = playerState.getChannelId();
                } else {
                    contenntid = playerState.getContentId();
                }
                // With a null id, both the field and its comma are left out, so every later field
                // moves one position to the left.
                if (contenntid != null) {
                    key.append(Base64.encodeToString(contenntid.getBytes(Charset.forName(("UTF-8"))),
                            Base64.NO_WRAP) + ",");
                }

                key.append(videoType + ",");// urltype

                key.append(DmpBase.getPlayerVersion() + ",");

                String videoFormat = (String)playerState.getParam(ContentParam.SET_CONTENT_NAME);
                // A null or empty name becomes "NULL" before Base64 encoding, so this field is
                // never empty.
                if (TextUtils.isEmpty(videoFormat)){
                    videoFormat = "NULL";
                }
                key.append(Base64.encodeToString(videoFormat.getBytes(Charset.forName(("UTF-8"))),
                        Base64.NO_WRAP) + ",");

                key.append("0" + ",");
                key.append(playerState.getContentType() + ",");
                key.append(this.player.getContext().getApplicationInfo().packageName + ",");
                UiModeManager uiModeManager = (UiModeManager) this.player.getContext()
                                                         .getSystemService(Context.UI_MODE_SERVICE);
                // A null UiModeManager, or any mode other than television, gives "Android".
                if (uiModeManager != null &&
                        uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    key.append("Android TV,");
                } else {
                    key.append("Android" + ",");
                }
                // The release string has no trailing comma because it ends the BEGIN record.
                key.append(android.os.Build.VERSION.RELEASE);

                reportValue = key.toString();
                TraceLogger.verbose("TraceReporter","TRACE_EVENT_TYPE_BEGIN write event trace.");
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
                TraceLogger.verbose("TraceReporter","TRACE_EVENT_TYPE_BEGIN write event trace ok.");
            }
            break;
            case TRACE_EVENT_TYPE_END:
            {
                // Status 2 if any error was counted, else 1, followed by the timestamp, for
                // example "2,<timestamp>".
                if (playerState.getErrorCount() > 0){
                    reportValue = "2," + DmpBase.getTimestamp();
                } else {
                    reportValue = "1," + DmpBase.getTimestamp();
                }
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_MEDIA_INFO:
            {
                // Later calls leave reportValue null, so nothing is written and the final log is
                // skipped.
                if (mediaInfoReported){
                    break;
                }
                mediaInfoReported = true;
                key.append(streamType + ",");

                // Stream types 0, 3 and 2 report getDuration()/1000 with integer division, so
                // 125400 gives 125. Other types report 0.
                if (streamType == 0
                        || streamType == 3
                        || streamType == 2) {
                    key.append(playerState.getDuration() / 1000 + ",");
                } else {
                    key.append("0" + ",");
                }
                key.append(value[0] + ",");
                int[] bitrates = (int[]) player.getProperty(PlayerAttr.MEDIA_BITRATES);

                // Bitrates are joined with ';' and the last separator is cut off, so {500,1000}
                // gives "500;1000". With no bitrates the record ends at value[0] and its trailing
                // comma.
                if (bitrates != null && bitrates.length > 0) {

                    StringBuilder buffer = new StringBuilder();
                    int totalCount = bitrates.length;
                    for (int i = 0; i < totalCount; i++){
                        buffer.append(bitrates[i] + ";");
                    }
                    reportValue = key.append(buffer.substring(0,buffer.length() - 1)).toString();

                    DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
                    break;
                    }
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_SWITCH_BANDWIDTH:
            {
                // Stream types 0 and 3 take position from getPlayTime(), and all others from
                // getPosition2(). The same choice recurs in the position-based cases below.
                if (streamType == 0 || streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append(this.playerState.getParam(ContentParam.DESIGNATED_BITRATE) + ",");
                key.append("0");
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            // These five event types share one record shape: position, timestamp, then a literal
            // 0.
            case TRACE_EVENT_SEEK:
            case TRACE_EVENT_PAUSE:
            case TRACE_EVENT_PLAY:
            case TRACE_EVENT_SUSPEND:
            case TRACE_EVENT_RESUME:
            {
                if (streamType == 0|| streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append("0");
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_RENDER_FPS:
            {
                reportValue = key.append(value[0]).toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_SWITCH_AUDIO:
            case TRACE_EVENT_SWITCH_SBUTITLE:

                // Reads value[0] and value[1], so the caller must pass at least two elements.
                reportValue = key.append(DmpBase.getTimestamp() + ",")
                        .append(value[0] + ",")
                        .append(value[1] + ",")
                        .append("0").toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
                break;
            case TRACE_EVENT_FOV_QUALITY_CHANGE:
            {
                // Unlike the other position-based records, value[0] comes before the position and
                // value[1] ends the record.
                key.append(value[0] + ",");
                if (streamType == 0
                        || streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append(value[1]);
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH:
            case TRACE_EVENT_BANDWIDTH_CHANGE:
            {
                if (streamType == 0 || streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append(value[0] + ",");
                key.append("0");
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_BITRATE_RANGE:
            {
                if (streamType == 0
                        || streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append(value[0] + ",");
                key.append(value[1]);
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_PLAY_SPEED:
            {
                if (streamType == 0 || streamType == 3) {
                    key.append(this.player.getPlayTime() + ",");
                } else {
                    key.append(this.player.getPosition2() + ",");
                }
                key.append(DmpBase.getTimestamp() + ",");
                key.append(value[0]);
                reportValue = key.toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_NETWORK_CHANGE:
            {
                reportValue = key.append(DmpBase.getTimestamp() + ",")
                              .append(value[0]).toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_TYPE_BUFFER:
            {
                // Holding bufferLock keeps concurrent calls from interleaving appends, the count
                // and the builder swap.
                synchronized (bufferLock){
                    Object pbuffer = this.player.getProperty(PlayerAttr.BUFFER_LENTH);
                    // Without a buffer length, break leaves the switch and releases the lock, and
                    // the call neither counts nor stores a sample.
                    if (pbuffer == null) {
                        break;
                    }
                    int bufferLength = (Integer) pbuffer;
                    bufferCount++;
                    // value[0] must be an Integer. Nine calls append "len;" and the tenth appends
                    // its length without a separator, so it writes "l1;l2;...;l10".
                    if ((bufferCount >= 10) || ((Integer) value[0] == 1)) {
                        bufferCount = 0;
                        bufferData.append(bufferLength);
                        reportValue = bufferData.toString();
                        DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
                        bufferData = new StringBuilder();
                    } else {
                        bufferData.append(bufferLength + ";");
                    }
                }
            }
            break;
            case TRACE_EVENT_ON_EERROR:
            {
                // Both value elements must be Integers. They are used for the message and also
                // written raw as the first two fields.
                int errorCode = ((Integer) value[0]).intValue();
                int state = ((Integer) value[1]).intValue();
                String errroMsg = null;
                errroMsg = PlayerLogic.buildErrorMessage(errorCode, state, 1, null);
                reportValue = key.append(value[0] + ",")
                        .append(value[1] + ",")
                        .append(errroMsg + ",")
                        .append(DmpBase.getTimestamp()).toString();
                DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
            }
            break;
            case TRACE_EVENT_CPU_MEM:
            {
                // Every call takes one CPU/load/memory sample; only the flush branch writes them.
                cpuCount++;
                if ((cpuCount >= 10) || ((Integer) value[0] == 1)) {
                    cpuCount = 0;
                    // CPU percentage is used*100/total truncated to int, so 30 of 120 gives 25.
                    int cpu = (int) (DmpBase.getCpuUsed() * 100f / DmpBase.getCpuTotal());
                    cpuSamples.append(cpu + ";");
                    loadSamples.append(DmpBase.getSystemLoad() + ";");
                    memorySamples.append(DmpBase.getMemoryUsage() + ";");
                    // Each list loses its trailing ';' and the record reads load,cpu,0,memory.
                    reportValue = key.append(loadSamples.substring(0, loadSamples.length() - 1) + ",")
                            .append(cpuSamples.substring(0, cpuSamples.length() - 1) + ",")
                            .append("0" + ",")
                            .append(memorySamples.substring(0, memorySamples.length() - 1)).toString();
                    DmpBase.writeEventTrace(sourceUrl, eventType.getKey(), reportValue);
                    cpuSamples = new StringBuilder();
                    loadSamples = new StringBuilder();
                    memorySamples = new StringBuilder();
                } else {
                    int cpu = (int) (DmpBase.getCpuUsed() * 100f / DmpBase.getCpuTotal());
                    cpuSamples.append(cpu + ";");
                    loadSamples.append(DmpBase.getSystemLoad() + ";");
                    memorySamples.append(DmpBase.getMemoryUsage() + ";");
                }
            }
            break;
            default:
                break;
        }

        // reportValue stays null for skipped or buffered calls, so only calls that wrote a record
        // are logged.
        if (reportValue != null) {
            TraceLogger.verbose("TraceReporter", eventType.toString() + " key:" + eventType.getKey() +
                    " value:" + reportValue);
        }
    }

}
