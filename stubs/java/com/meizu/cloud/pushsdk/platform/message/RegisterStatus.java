// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk, not served): the result of registering,
// with the push ID.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {

    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
