/*
 * Carries a single URL string that stays null until assigned.
 */
package com.ixberix.qidian.eventbus;

public class UrlLoadEvent {

    public String url;
}
