/*
 * Tracks an estimated absolute stream time for time-shifted playback, along with a relative time
 * counted while held. start4 launches a thread that every 100 ms either advances tsAbsoluteTime
 * or, after hold() while not live, grows relativeTime. go() then adds the real uptime that passed
 * during the hold to relativeTime and resumes advancing. setRelativeTime and setAbsoluteTime move
 * the absolute time and leave live mode, while getTsTime snaps back to live when relativeTime is
 * under 30000. stop() ends the thread.
 */
package com.huawei.playerinterface;

import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.TraceLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeShiftTimer
{
    /**
     * Supplies a fallback absolute time while tsAbsoluteTime is not positive.
     */
    interface PositionSource
    {
        long getPosition();
    }
    
    private boolean running = false;
    
    private volatile Thread worker;
    
    private boolean timeAdvancing = true;
    
    private boolean isLive = true;
    
    private long tsAbsoluteTime;
    
    /**
     * Milliseconds counted while held and not live; values under 30000 are treated as live by
     * getTsTime and, for HLS, by go.
     */
    private int relativeTime = 0;
    
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss SSS", Locale.US);
    
    private boolean adjusted = false;
    
    /**
     * Uptime stamped at the first held tick; 0 means no hold is being measured.
     */
    private long baseRelativeTime = 0;
    
    private int accumulatedTime = 0;
    
    private PositionSource source;
    
    public TimeShiftTimer(int positionOffset, PositionSource positionSource)
    {
        TraceLogger.verbose("TimeShiftTimer", "create:");
        source = positionSource;
    }
    
    public void start4(long time)
    {
        TraceLogger.verbose("TimeShiftTimer", "start:");
        // A second call while running is ignored, so only one worker is started per run.
        if (running)
        {
            return;
        }
        
        running = true;
        // Starts from the wall clock; adjustTime or setAbsoluteTime can replace it later.
        tsAbsoluteTime = System.currentTimeMillis();
        
        worker = new Thread(new Runnable()
        {
            
            @Override
            public void run()
            {
                TraceLogger.verbose("TimeShiftTimer", " Thread created:");
                // Checking worker identity makes a thread left over from an earlier start exit
                // once a newer worker replaces it, even if running is true again.
                while (running && worker == Thread.currentThread())
                {
                    if (timeAdvancing)
                    {
                        tsAbsoluteTime += 100;
                    }
                    else if (!isLive)
                    {
                        relativeTime += 100;
                        // Only the first held tick stamps the base uptime; later ticks keep it, so
                        // go() can measure the whole hold.
                        if (baseRelativeTime == 0)
                        {
                            baseRelativeTime = DmpBase.getUpTime();
                            accumulatedTime += 100;
                        }
                    }
                    // A non-positive absolute time is replaced by the source's position once that
                    // position is positive.
                    if (tsAbsoluteTime <= 0)
                    {
                        long t = source.getPosition();
                        if (t > 0)
                        {
                            tsAbsoluteTime = t;
                        }
                    }
                    
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException ex)
                    {
                        TraceLogger.logException("TimeShiftTimer", ex);
                    }
                }
            }
        });
        worker.start();
        
    }
    
    public void hold()
    {
        TraceLogger.verbose("TimeShiftTimer", "hold:");
        // The relative time so far becomes the base to which go() adds the hold's elapsed uptime.
        accumulatedTime = relativeTime;
        timeAdvancing = false;
    }
    
    public void stop()
    {
        TraceLogger.verbose("TimeShiftTimer", "stop:");
        // The worker exits after finishing its current 100 ms sleep; adjusted is cleared so the
        // next adjustTime call applies again.
        running = false;
        adjusted = false;
    }
    
    public void adjustTime(long posistion)
    {
        // Only the first call after construction or after stop() takes effect; later calls are
        // ignored.
        if (!adjusted)
        {
            adjusted = true;
            TraceLogger.verbose("TimeShiftTimer", "adjustTSTime:" + posistion + " Date:" + dateFormat.format(new Date(posistion)));
            tsAbsoluteTime = posistion;
        }
    }
    
    public void setAbsoluteTime(long time)
    {
        
        TraceLogger.verbose("TimeShiftTimer", "setTsAbsoluteTime before:" + tsAbsoluteTime + " relativeTime:" + relativeTime);
        isLive = false;
        tsAbsoluteTime = time;
        TraceLogger.verbose("TimeShiftTimer", "setTsAbsoluteTime1:" + tsAbsoluteTime + " relativeTime:" + relativeTime);
        
    }
    
    public void setRelativeTime(int time)
    {
        TraceLogger.verbose("TimeShiftTimer", "setTsRelativeTime:" + time);
        if (time < 0)
        {
            time = 0;
        }
        isLive = false;
        // Changing the relative time shifts the absolute time the opposite way. Example: at
        // relative 0 and absolute T, setRelativeTime(60000) gives delta 60000, absolute T - 60000
        // and relative 60000. Negative input is clamped to 0.
        int delta = time - getRelativeTime();
        tsAbsoluteTime = tsAbsoluteTime - delta;
        relativeTime = time;
        
    }
    
    public long getTsTime()
    {
        // This getter changes state: a relative time under 30000 ms resets to live and returns 0;
        // otherwise it returns the absolute time and marks the timer as not live.
        if (getRelativeTime() < 30000)
        {
            TraceLogger.verbose("TimeShiftTimer", "getTSTime:toSmall:" + relativeTime);
            relativeTime = 0;
            isLive = true;
            TraceLogger.verbose("TimeShiftTimer", "getTSTime:toSmall to live:" + relativeTime);
            return 0;
        }
        long value = tsAbsoluteTime;
        isLive = false;
        TraceLogger.verbose("TimeShiftTimer", "getTSTime:" + value + " Date:" + dateFormat.format(new Date(value)));
        return value;
    }
    
    public void reset()
    {
        // Returns to live and advancing; tsAbsoluteTime and the running thread are left unchanged.
        relativeTime = 0;
        baseRelativeTime = 0;
        accumulatedTime = 0;
        isLive = true;
        timeAdvancing = true;
    }
    
    public void go(StreamType type)
    {
        TraceLogger.verbose("TimeShiftTimer", "go:relativeTime_base:" + baseRelativeTime + "relativeTime:" + relativeTime);
        
        // Example: hold at relative 0, then the first held tick sets relative and accumulated to
        // 100 at uptime U; go at U + 5000 makes accumulated and relative 5100. Integer.parseInt
        // throws NumberFormatException if the uptime difference exceeds the int range.
        if (baseRelativeTime > 0 && relativeTime > 0)
        {
            relativeTime = accumulatedTime += Integer.parseInt("" + (DmpBase.getUpTime() - baseRelativeTime));
            TraceLogger.verbose("TimeShiftTimer", "go:relativeTime" + relativeTime);
        }
        
        // For HLS a relative time under 30000 ms drops back to 0, matching getTsTime's live
        // threshold.
        if (type == StreamType.HLS && relativeTime < 30000)
        {
            relativeTime = 0;
        }
        
        // Clearing the hold bookkeeping lets the next hold start a fresh measurement.
        baseRelativeTime = 0;
        accumulatedTime = 0;
        timeAdvancing = true;
    }
    
    public int getRelativeTime()
    {
        return relativeTime;
    }
}
