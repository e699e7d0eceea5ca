/*
 * Checked error carrying the server message for unsuccessful codes other than 109.
 */
package com.ixberix.qidian.httpcommon.base;

/**
 * WineChain项目发生的异常
 */
public class WineChainExcepTion extends Exception {
    public WineChainExcepTion(String detailMessage) {

        super(detailMessage);
    }
}
