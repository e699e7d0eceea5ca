// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk, not served): the notification style the
// receiver sets.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {

    public void setStatusBarIcon(int statusBarIcon) {
    }
}
