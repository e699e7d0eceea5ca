/*
 * Counts down on a TextView: each tick shows the remaining whole seconds and blocks clicks, and
 * the finish callback shows a resend label and makes the view clickable again.
 */
package com.ixberix.qidian.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerText extends CountDownTimer {

	private TextView mTextView;
	private boolean isFinish;
		
	public CountDownTimerText(TextView textView,long millisInFuture,long countDownInterval){
		super(millisInFuture,countDownInterval);
		mTextView=textView;
	}
			
	@Override
	public void onTick(long millisUntilFinished) {//计时过程
		mTextView.setClickable(false);
		// Integer division truncates, so 59999 ms remaining shows 59.
		mTextView.setText(millisUntilFinished/1000+"秒后可重新发送");
		isFinish = false;
	}
	
	@Override
	public void onFinish() {//计时完毕时触发
		isFinish = true;
		mTextView.setText("重新获取验证码");
		mTextView.setClickable(true);
	}

	public boolean isFinish() {
		return isFinish;
	}
	
	
}
