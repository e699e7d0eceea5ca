// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk, not served): the result of unregistering;
// the receiver reads nothing from it.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
