package com.huawei.playerinterface.monitor;

import android.content.Context;
import android.media.MediaRouter;
import android.os.Handler;

/**
 * Follows the media routes so the output control knows whether the picture also goes to an
 * external display (HDMI, cast).
 */
public class MediaRouterCallback extends MediaRouter.SimpleCallback {
    private final MediaRouter router;

    public MediaRouterCallback(Context context, Handler handler) {
        router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (router != null) {
            router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, this);
        }
    }

    /**
     * True when the selected video route shows on a presentation display.
     */
    public boolean hasOutput() {
        if (router == null) {
            return false;
        }
        MediaRouter.RouteInfo route = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        return route != null && route.getPresentationDisplay() != null;
    }
}
