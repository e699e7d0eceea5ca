/*
 * Specialises the generic click carrier with a View payload, passing the resource id, view and
 * position straight to the superclass.
 */
package com.ixberix.qidian.eventbus;

import android.view.View;

public class ClickRecommendVideoEvent extends BaseClickEvent<View> {


    public ClickRecommendVideoEvent(int resId, View object, int position) {
        super(resId, object, position);
    }
}
