/*
 * Empty marker type with no payload at all.
 */
package com.ixberix.qidian.eventbus;

public class NewsBeginEvent {
}
