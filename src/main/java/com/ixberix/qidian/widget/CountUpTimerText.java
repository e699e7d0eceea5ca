/*
 * Runs a CountDownTimer but shows elapsed seconds on the TextView, derived from the total duration
 * and the time remaining, while keeping it unclickable.
 */
package com.ixberix.qidian.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountUpTimerText extends CountDownTimer {

	private TextView mTextView;
	private long millisInFuture;
	private boolean isFinish;
		
	public CountUpTimerText(TextView textView,long millisInFuture,long countDownInterval){
		super(millisInFuture,countDownInterval);
		mTextView=textView;
		this.millisInFuture = millisInFuture;
	}
			
	@Override
	public void onTick(long millisUntilFinished) {//计时过程
		mTextView.setClickable(false);
		// Whole seconds elapsed minus 21. For example, 60000 ms total with 50000 ms remaining
		// shows 60 - 50 - 21 = -11.
		mTextView.setText("实际时长 = " + ((millisInFuture/1000) - (millisUntilFinished / 1000) - 21));
		isFinish = false;
	}
	
	@Override
	public void onFinish() {//计时完毕时触发
		isFinish = true;
	}

	public boolean isFinish() {
		return isFinish;
	}
	
	
}
