/*
 * Activity that joins the shared listener chain while it is open, starts recognition through the
 * recognizer from its input and closes itself when the chain reports an end or a cancel; the input
 * arrives through a static field read once in onCreate.
 */
package com.ixberix.qidian.module.home.news.search.speechdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixberix.qidian.module.home.news.search.speech.IRecogListener;
import com.ixberix.qidian.module.home.news.search.speech.RecogResult;
import com.rmt.qidiannews.R;

/**
 * Speech dialog: starts a recognition when it opens and shows 请说话; closes when it ends or is
 * cancelled. Its input must be set through setInput before it starts.
 */
public class BaiduASRDigitalDialog extends Activity {

    /**
     * Static because the system creates the Activity and it cannot be handed objects directly;
     * whatever was set last before the launch is what onCreate picks up.
     */
    private static DigitalDialogInput input;

    private DigitalDialogInput mInput;
    private TextView tv_speech_status;

    private final IRecogListener dialogListener = new IRecogListener() {
        @Override
        public void onAsrReady() {
            tv_speech_status.setText("请说话…");
        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
            finish();
        }

        @Override
        public void onAsrExit() {
            finish();
        }
    };

    public static void setInput(DigitalDialogInput digitalDialogInput) {
        input = digitalDialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_speech_dialog);
        tv_speech_status = (TextView) findViewById(R.id.tv_speech_status);
        mInput = input;
        findViewById(R.id.tv_speech_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes back through the recognizer, whose onAsrExit reaches dialogListener
                // through the chain and closes the dialog.
                mInput.getMyRecognizer().cancel();
            }
        });
        // Must come before start: MyRecognizer.start calls onAsrReady on its listener at once, so
        // when that listener is this chain the dialog has to be in it already to show 请说话….
        mInput.getListener().addListener(dialogListener);
        mInput.getMyRecognizer().start(mInput.getStartParams());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the chain stops later callbacks from reaching a destroyed dialog and lets it be
        // collected.
        mInput.getListener().removeListener(dialogListener);
    }
}
