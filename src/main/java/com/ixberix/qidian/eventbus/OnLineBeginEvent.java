/*
 * Carries a reference to one TextView, null until a sender assigns it.
 */
package com.ixberix.qidian.eventbus;

import android.widget.TextView;

public class OnLineBeginEvent {

    public TextView tv_online_guide;
}
