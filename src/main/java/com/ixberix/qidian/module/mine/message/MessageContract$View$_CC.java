package com.ixberix.qidian.module.mine.message;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class MessageContract$View$_CC {
    /**
     * Forwards to bindPresenter after a cast. An argument that is not a MessageContract.Presenter
     * throws ClassCastException.
     */
    public static void $default$bindPresenter(MessageContract.View _this, Object presenter) {
        _this.bindPresenter((MessageContract.Presenter) presenter);
    }
}
