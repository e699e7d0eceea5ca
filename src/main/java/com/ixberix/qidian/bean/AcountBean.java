/*
 * Holds a private String name and int id as Serializable state.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class AcountBean implements Serializable{
    private String name;
    private int id;
}
