/*
 * Carries a reference to one TextView, null until assigned.
 */
package com.ixberix.qidian.eventbus;

import android.widget.TextView;

public class ShowOnlineGuideEvent {
    public TextView tv_online_guide;
}
