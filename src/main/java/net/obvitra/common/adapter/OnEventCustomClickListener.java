package net.obvitra.common.adapter;

import android.view.View;

/**
 * Extends the base listener with a click that also passes two ratio values and the position.
 */
public interface OnEventCustomClickListener extends OnCustomClickListener {
	/**
	 * 列表事件点击.
	 * 
	 * @param childView
	 * @param widthRatio
	 * @param heightRatio
	 * @param position
	 */
	void onCustomerEventListener(View childView, float widthRatio,
			float heightRatio, int position);
}
