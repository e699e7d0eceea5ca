/*
 * Compile-time string constants for app ids, a private key id and key, and a code type.
 */
package com.ixberix.qidian.httpcommon;

public interface AppCons {

    String ON_LINE_APPID = "YOUR_ONLINE_APP_ID";
    String APP_APPID = "YOUR_APP_ID";
    String PRIVATE_KEY_ID = "YOUR_PRIVATE_KEY_ID";
    String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    String CODE_TYPE = "checkCode";
    String CODE_APPID= "YOUR_CODE_APP_ID";
}
