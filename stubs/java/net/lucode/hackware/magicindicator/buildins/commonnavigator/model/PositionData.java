// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served). Own code, written
// from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * A title's bounds and its content's bounds, in the title row's coordinates.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }
}
