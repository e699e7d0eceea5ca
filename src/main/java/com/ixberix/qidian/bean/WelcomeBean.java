/*
 * Serializable holder of a welcome picture string and a NewsListBean, with no accessors.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class WelcomeBean implements Serializable {


    private String welcomePicurl;
    private NewsListBean news;
}
