/*
 * Shows a confirmation screen with a label that counts down and then closes itself, with colors
 * that follow the app's night mode. initView colors the label and starts a timer. Each timer tick
 * rewrites the label, and the finish call closes the screen; onDestroy cancels the timer. The
 * buttons close the screen, and one of them opens MyIssueActivity first.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;

public class HotIssueSuccessActivity extends BaseSlideCloseActivity {
    /**
     * Created and started in initView and cancelled in onDestroy; it stays null until initView
     * runs.
     */
    CountDownTimer cutDownTimer;

    @BindView(R.id.night_bg)
    View night_bg;

    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.tv_top)
    TextView tv_top;

    public HotIssueSuccessActivity() {
        super(R.layout.activity_hot_issue_success);
    }

    @Override
    protected void getData() {
        // In night mode a dark overlay view is shown and the status bar is tinted to match;
        // otherwise the overlay is hidden and the normal background color is used.
        if (ProjectApplication.isInNightMode()) {
            this.night_bg.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            this.night_bg.setVisibility(View.GONE);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_background));
        }
    }

    @Override
    protected void initView(Bundle savedState) {
        String text = this.tv_top.getText().toString();
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tFF9046));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Colors the first two characters, the digit and the unit after it. The label must be at
        // least two characters long, or setSpan throws.
        spannableStringBuilder.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tv_top.setText(spannableStringBuilder);
        // Counts the leading digit of the label down once per second, then closes the screen
        this.cutDownTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reads the single digit now shown instead of using millisUntilFinished, so the
                // label must start with exactly one digit. If it starts with "3", the first tick
                // shows 2 and the next shows 1. A non-digit first character makes parseInt throw.
                String time = (Integer.parseInt(HotIssueSuccessActivity.this.tv_top.getText().toString().substring(0, 1)) - 1) + "秒后自动返回";
                ForegroundColorSpan span2 = new ForegroundColorSpan(HotIssueSuccessActivity.this.getResources().getColor(R.color.tFF9046));
                SpannableStringBuilder builder = new SpannableStringBuilder(time);
                builder.setSpan(span2, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                HotIssueSuccessActivity.this.tv_top.setText(builder);
            }

            @Override
            public void onFinish() {
                // Always ends on 0 and closes the screen, however many ticks actually ran before
                // it.
                String time = 0 + "秒后自动返回";
                ForegroundColorSpan span2 = new ForegroundColorSpan(HotIssueSuccessActivity.this.getResources().getColor(R.color.tFF9046));
                SpannableStringBuilder builder = new SpannableStringBuilder(time);
                builder.setSpan(span2, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                HotIssueSuccessActivity.this.tv_top.setText(builder);
                HotIssueSuccessActivity.this.finish();
            }
        };
        this.cutDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks and the finish callback, so they cannot rewrite the label or call
        // finish after the activity is destroyed.
        if (this.cutDownTimer != null) {
            this.cutDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_close, R.id.tv_look})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.tv_close) {
            finish();
        } else if (id == R.id.tv_look) {
            // Opens the issue list and then closes this screen.
            IntentUtil.startIntent(this, MyIssueActivity.class);
            finish();
        }
    }
}
