// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): push statistics handed to
// AlivcLivePushInfoListener; the stand-in sends none.
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
}
