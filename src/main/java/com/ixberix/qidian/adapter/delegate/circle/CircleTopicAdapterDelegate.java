package com.ixberix.qidian.adapter.delegate.circle;

import android.view.LayoutInflater;

/**
 * The topic banner row of the circle list, i.e. CircleTopListAdapterDelegate (list type 630).
 */
public class CircleTopicAdapterDelegate extends CircleTopListAdapterDelegate {

    public CircleTopicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }
}
