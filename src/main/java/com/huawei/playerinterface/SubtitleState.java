/*
 * Holds mutable subtitle display state: an enabled flag, a time window, an index, the current
 * subtitle and an update time.
 */
package com.huawei.playerinterface;

import com.huawei.cloudplayer.sdk.HCPSubtitle;

public class SubtitleState
{
    public boolean enabled = false;
    public long startTime;
    public long endTime;
    public int index = 0;
    public HCPSubtitle subtitle = null;
    public long updateTime = 0;
}
