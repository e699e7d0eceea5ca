package net.obvitra.common.widget.flipview;

import android.graphics.Canvas;

public interface OverFlipper {
	
	/**
	 * Takes a drag delta, the overflip so far and the view's scroll size, and returns a float.
	 */
	float calculate(float delta, float totalOverFlip, float viewScrollSize);
	
	/**
	 * Draw the over fling indication if needed
	 * @return true if an animation is currently running
	 */
	boolean draw(Canvas canvas);
	
	/**
	 * @return the total amount of pixels overflipped
	 */
	float getTotalOverFlip();
	
	/**
	 * Called once the overflip gesture is over.
	 */
	void overFlipEnded();

}
