package com.ixberix.qidian.adapter.delegate.circle;

import android.view.LayoutInflater;

/**
 * 圈子列表的话题 banner 行，即 CircleTopListAdapterDelegate（列表类型 630）。
 */
public class CircleTopicAdapterDelegate extends CircleTopListAdapterDelegate {

    public CircleTopicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }
}
