/*
 * Generic carrier that pairs a resource id, a payload of type T and a list position, all set at
 * construction; subclasses fix T, as ClickRecommendVideoEvent does with View.
 */
package com.ixberix.qidian.eventbus;

public class BaseClickEvent<T> {

    public int resId;
    public T object;
    public int position;
    public BaseClickEvent(int resId, T object, int position) {
        this.resId = resId;
        this.object = object;
        this.position = position;
    }
}
