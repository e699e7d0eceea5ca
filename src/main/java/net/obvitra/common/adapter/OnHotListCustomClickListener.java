/*
 * Extends OnCustomClickListener with a callback passing the clicked view and a hotKey string.
 */
package net.obvitra.common.adapter;

import android.view.View;

public interface OnHotListCustomClickListener extends OnCustomClickListener {
	/**
	 * 点击事件.
	 * 
	 * @param childView
	 *            点击的View
	 */
	void onKeyCustomerListener(View childView,String hotKey);
}
