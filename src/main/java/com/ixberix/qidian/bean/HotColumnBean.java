/*
 * An empty Serializable type with no fields, so it carries no data of its own.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HotColumnBean implements Serializable {
}
