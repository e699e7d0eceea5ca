/*
 * Footer item that ends a topic section in the composite list, holding the section's class bean by
 * reference so later changes to that bean show through.
 */
package com.ixberix.qidian.bean;

public class TopicNewsFooterBean {
    private TopicDetailClassBean topicClassBean;

    public TopicNewsFooterBean(TopicDetailClassBean topicClassBean) {
        this.topicClassBean = topicClassBean;
    }

    public TopicDetailClassBean getTopicClassBean() {
        return topicClassBean;
    }

    public void setTopicClassBean(TopicDetailClassBean topicClassBean) {
        this.topicClassBean = topicClassBean;
    }
}
