/*
 * Pairs a random code string with a session id string. The fields are package-private, so classes
 * in this package can also reach them directly.
 */
package com.ixberix.qidian.bean;

public class RandomCodeBean {
    String randomCode;
    String sessionId;

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
