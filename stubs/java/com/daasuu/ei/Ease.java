// Stand-in for EasingInterpolator (com.daasuu.ei, not served): the served shinebutton's ShineView and
// ShineAnimator animate with EasingInterpolator(Ease.QUART_OUT); its only curve.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
