/*
 * Unchecked error that transform emits for code 109, routed to _onRefreshToken.
 */
package com.ixberix.qidian.httpcommon.base;

public class ReTokenExcepTion extends RuntimeException {
    public ReTokenExcepTion(String detailMessage) {
        super(detailMessage);
    }
}
