/*
 * Callback contract that presenters use to report a failure message.
 */
package com.ixberix.qidian.httpcommon.base;

public interface BaseUI {
    void fail(String message);
}
