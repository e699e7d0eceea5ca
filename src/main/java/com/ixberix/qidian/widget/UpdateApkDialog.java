/*
 * Non-cancellable dialog that shows update notes and lets the user download and install a new APK.
 * Tapping update swaps the button for a progress bar and runs updateApk on a new thread. updateApk
 * downloads the url into the app's external Downloads directory through HttpManager's blocking
 * download and posts progress to the UI thread. When the download returns, it hands the file to
 * UpdateUtil.installApk. Any exception restores the update button and shows a failure toast. The
 * cancel button works only while the progress bar is hidden, and with forceUpdate it also finishes
 * the host activity.
 */
package com.ixberix.qidian.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rmt.qidiannews.R;

import java.io.File;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.ProgressListener;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.UpdateUtil;

public class UpdateApkDialog extends Dialog {

    private ImageView iv_cancel, iv_update;
    private ProgressBar progressBar;
    private String upUrl;
    private Activity activity;
    private boolean forceUpdate;
    private String ptDescribe;
    private TextView tv_progress;

    public UpdateApkDialog(Activity activity, String ptDescribe, String url, boolean forceUpdate) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.ptDescribe = ptDescribe;
        upUrl = url;
        this.forceUpdate = forceUpdate;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dia_update);
        TextView textView = findViewById(R.id.tv_description);
        // Lets long update notes scroll inside the text view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(ptDescribe);
        progressBar = findViewById(R.id.update_progress);
        tv_progress = findViewById(R.id.tv_progress);
        iv_update = findViewById(R.id.iv_update);
        iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_update.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                tv_progress.setVisibility(View.VISIBLE);
                // syncDownloadFile blocks, so the download runs off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        updateApk();
                    }
                }).start();
            }
        });
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelling is only possible while no download is running
                if (progressBar.getVisibility() == View.GONE) {
                    cancel();
                    // When the update is mandatory, declining it closes the calling activity.
                    if (forceUpdate)
                        activity.finish();
                }
            }
        });
        // Back key and outside taps are ignored, so the dialog closes only through the cancel
        // button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void updateApk() {

        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Returns without downloading when the app-specific Downloads directory is unavailable.
        if (dir == null || !dir.exists()) {
            return;
        }
        // The file name keeps the leading slash: for a url ending "/app.apk", name is "/app.apk",
        // which File resolves to dir/app.apk.
        int index = upUrl.lastIndexOf("/");
        String name = upUrl.substring(index);
        File newFile = new File(dir.getAbsolutePath(), name);
        try {
            // An existing file with the same name is reused as the download target.
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            HttpManager.getInstance().syncDownloadFile(upUrl, newFile.getAbsolutePath(), new ProgressListener() {
                @Override
                public void onProgress(final long totals, final long percents) {
                    // runOnUiThread keeps the progress bar and text updates on the main thread,
                    // whichever thread reports progress.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int progress = 0;
                            if (percents != 0) {
                                // Computed in long before the cast: arguments 50 and 200 give 50 *
                                // 100 / 200 = 25, shown as "25%"; a zero second argument leaves 0.
                                progress = (int) (totals * 100 / percents);
                            }

                            progressBar.setProgress(progress);
                            tv_progress.setText(progress + "%");
                        }
                    });
                }
            });
            // Runs only after the blocking download has returned without throwing.
            UpdateUtil.installApk(activity, newFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_update.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.GONE);
                    ToastUtil.showToast(R.string.download_apk_failed);
                }
            });

        }
    }
}
