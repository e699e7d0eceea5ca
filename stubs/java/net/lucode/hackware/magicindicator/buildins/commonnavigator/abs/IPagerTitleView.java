// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a tab title that
// CommonNavigator lays out. Own code, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The title is losing the selection: leavePercent 0 is fully selected, 1 fully left.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The title is gaining the selection: enterPercent 0 is not selected, 1 fully selected.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
