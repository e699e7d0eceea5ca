/*
 * An empty Serializable type that declares no fields or methods of its own.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HotPhoneBean implements Serializable {
}
