/*
 * Carries no fields or methods, so instances hold no data.
 */
package com.ixberix.qidian.bean;

public class EmptyBean {
}
