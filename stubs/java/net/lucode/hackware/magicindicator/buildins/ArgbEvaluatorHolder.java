// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served). Own code, written
// from its callers.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {

    /**
     * Blends two ARGB colours channel by channel: fraction 0 gives startValue, 1 gives endValue.
     */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= ((int) (start + (end - start) * fraction + 0.5f) & 0xff) << shift;
        }
        return result;
    }
}
