/*
 * Wraps one area tag bean given to the constructor.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.AreaTagBean;

public class SubBottomChangeEvent {
    public AreaTagBean tag;
    public SubBottomChangeEvent(AreaTagBean tag) {
        this.tag = tag;
    }
}
