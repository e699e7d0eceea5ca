// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling:
// the result of a cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {

    void onSuccess();

    void onError(int code, String msg);
}
