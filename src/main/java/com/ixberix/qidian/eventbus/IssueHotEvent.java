/*
 * Carries one result code; the constants give its values as 1 success, 2 message, 3 failure, 4 not
 * logged in and 5 phone not bound.
 */
package com.ixberix.qidian.eventbus;

public class IssueHotEvent {

    /**
     * 表示成功
     */
    public static final int SUCCESS = 1;
    /**
     * 表示提醒
     */
    public static final int MESSAGE = 2;
    /**
     * 表示失败
     */
    public static final int FAIL = 3;

    /**
     * 表示未登录
     */
    public static final int LOGIN = 4;

    /**
     * 表示未绑定手机号
     */
    public static final int BIND_PHONE = 5;

    /**
     * 发布事件类型
     */
    public int code;

    /**
     * The code is stored without checks, so values outside 1 to 5 pass through unchanged.
     */
    public IssueHotEvent(int code) {
        this.code = code;
    }


}
