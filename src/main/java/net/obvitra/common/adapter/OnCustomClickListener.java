package net.obvitra.common.adapter;

import android.view.View;

/**
 * 列表点击事件监听
 */
public interface OnCustomClickListener {
	/**
	 * 列表Item或其子View点击.
	 *
	 * @param childView 点击的View
	 * @param position  Item位置
	 */
	void onCustomerListener(View childView, int position);

	/**
	 * 错误Item点击,重新加载.
	 */
	void onErrorClick();
}
