/*
 * Bundles publishing options: a pub flag that defaults to true, two tag lists, a subject list, a
 * circle id, an upload bean and an int flag, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.UpLoadBean;

import java.util.List;

public class FengEvent {

    /**
     * Only this field has an explicit default; the lists, id and bean start null and isOrigen
     * starts 0.
     */
    public boolean pub = true;

    public List<String> reTags;
    public List<String> opTags;
    public List<String> subjects;
    public String circleId;
    public UpLoadBean upLoadBean;

    public int isOrigen;
}
