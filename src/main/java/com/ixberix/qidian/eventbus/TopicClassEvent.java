/*
 * Carries one topic detail class bean, null until assigned.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.TopicDetailClassBean;

public class TopicClassEvent {

    public TopicDetailClassBean topicClassBean;
}
