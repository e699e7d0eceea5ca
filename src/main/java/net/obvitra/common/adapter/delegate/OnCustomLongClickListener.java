package net.obvitra.common.adapter.delegate;

/**
 * 列表长按事件监听. Adapters and delegates only store it; nothing in the app calls into it.
 */
public interface OnCustomLongClickListener {
}
