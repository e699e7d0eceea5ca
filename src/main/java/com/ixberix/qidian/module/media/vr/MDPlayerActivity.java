package com.ixberix.qidian.module.media.vr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.asha.vrlib.MDVRLibrary;
import com.rmt.qidiannews.R;

/**
 * Base of the 360-degree player screens: shows the player layout, builds the {@link MDVRLibrary}
 * through {@link #createVRLibrary()} and passes the activity lifecycle on to it.
 */
public abstract class MDPlayerActivity extends Activity {

    protected Context mContext;

    private MDVRLibrary mVRLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.act_vr_player);
        // The library looks up its view in the layout, so it is built after setContentView.
        mVRLibrary = createVRLibrary();
    }

    protected abstract MDVRLibrary createVRLibrary();

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVRLibrary.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVRLibrary.onDestroy();
    }
}
