package com.huawei.PEPlayerInterface;

/**
 * Everything a PEPlayer reports: events, subtitles and the download monitors.
 */
public interface PEPlayerListener extends OnPEPlayerEventListener, OnPEPlayerSubtitleListener,
        OnPEPlayerHttpMonitorListener, OnPEPlayerSegMonitorListener, OnPEPlayerBWSwitchMonitorListener {
}
