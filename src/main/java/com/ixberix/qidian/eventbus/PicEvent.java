/*
 * Carries one picture string and a list of URL strings, both null until assigned.
 */
package com.ixberix.qidian.eventbus;

import java.util.List;

public class PicEvent {

    public String pic;
    public List<String> urls;
}
