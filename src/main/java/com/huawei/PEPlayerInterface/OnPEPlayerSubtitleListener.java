/*
 * Callback handing subtitles over as an array together with a separate count.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerSubtitleListener {
    void onPEPlayerSubtitle(PESubtitle[] subtitles, int count);
}
