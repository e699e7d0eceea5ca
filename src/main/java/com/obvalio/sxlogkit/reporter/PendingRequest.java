/*
 * Pairs an event name with a clone of its payload bytes.
 */
package com.obvalio.sxlogkit.reporter;

// 待发送请求的封装类
class PendingRequest {
    public final String event;
    public final byte[] data;

    public PendingRequest(String event, byte[] data) {
        this.event = event;
        this.data = data.clone();
    }
}
