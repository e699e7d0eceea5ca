package com.ixberix.qidian.bean;

/**
 * Posted when the signed-in user changes.
 */
public class UserChangeEvent {
}
