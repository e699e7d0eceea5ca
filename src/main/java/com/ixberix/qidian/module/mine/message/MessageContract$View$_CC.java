/*
 * Forwards an untyped presenter to bindPresenter after casting it to MessageContract.Presenter; an
 * object of the wrong type throws ClassCastException.
 */
package com.ixberix.qidian.module.mine.message;

public final class MessageContract$View$_CC {
    public static void $default$bindPresenter(MessageContract.View _this, Object presenter) {
        _this.bindPresenter((MessageContract.Presenter) presenter);
    }
}
