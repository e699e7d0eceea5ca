/*
 * Carries one untyped public object, null until a sender assigns it; receivers must cast it.
 */
package com.ixberix.qidian.eventbus;

public class ClickDiscoveryBannerEvent {

    public Object obj;

}
