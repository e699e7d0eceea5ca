/*
 * An empty Serializable type that declares no fields or methods.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class Lives implements Serializable {
}
