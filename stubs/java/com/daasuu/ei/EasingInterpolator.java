// Stand-in for EasingInterpolator (com.daasuu.ei, not served), as the served shinebutton calls it:
// QUART_OUT, the quartic ease-out 1 - (1 - t)^4, fast at first and slowing to a stop.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float t) {
        float rest = 1 - t;
        return 1 - rest * rest * rest * rest;
    }
}
