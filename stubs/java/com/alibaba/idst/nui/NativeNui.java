// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served): a speech engine with
// no recogniser. It keeps its parameters and opens and pauses the app's audio through the
// callbacks. It recognises nothing unless the system property com.alibaba.idst.nui.result gives the
// text: then a dialog reports a partial result and silence, and stopDialog reports that text as the
// final result, as {"payload":{"result":TEXT}}. Callbacks run on the thread that calls the engine.
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {

    private INativeNuiCallback mCallback;
    private String mInitParams;
    private String mParams;
    private boolean mInDialog;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level,
                          boolean saveLog) {
        mCallback = callback;
        mInitParams = parameters;
        return 0;
    }

    public int setParams(String params) {
        mParams = params;
        return 0;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (mCallback == null) {
            return -1;
        }
        mInDialog = true;
        mCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        if (System.getProperty("com.alibaba.idst.nui.result") != null) {
            mCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, null);
            mCallback.onNuiAudioRMSChanged(-160f);
        }
        return 0;
    }

    public int stopDialog() {
        if (!endDialog()) {
            return 0;
        }
        String text = System.getProperty("com.alibaba.idst.nui.result");
        if (text != null) {
            String json;
            try {
                json = new JSONObject().put("payload", new JSONObject().put("result", text))
                        .toString();
            } catch (JSONException e) {
                json = "{}";
            }
            mCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, new AsrResult(json));
        }
        return 0;
    }

    public int cancelDialog() {
        endDialog();
        return 0;
    }

    private boolean endDialog() {
        if (!mInDialog || mCallback == null) {
            return false;
        }
        mInDialog = false;
        mCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        return true;
    }

    public int release() {
        if (mCallback != null) {
            endDialog();
            mCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        }
        mCallback = null;
        return 0;
    }
}
