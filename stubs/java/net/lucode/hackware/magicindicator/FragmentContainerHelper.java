// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): only the position
// helper that the indicators use. Own code, written from its callers.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The title's position at index; before the first or after the last title it imitates one,
     * repeating the first or the last title's bounds shifted by whole widths.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData base;
        int shift;
        if (index < 0) {
            base = positionDataList.get(0);
            shift = index * base.width();
        } else {
            base = positionDataList.get(positionDataList.size() - 1);
            shift = (index - positionDataList.size() + 1) * base.width();
        }
        PositionData result = new PositionData();
        result.mLeft = base.mLeft + shift;
        result.mTop = base.mTop;
        result.mRight = base.mRight + shift;
        result.mBottom = base.mBottom;
        result.mContentLeft = base.mContentLeft + shift;
        result.mContentTop = base.mContentTop;
        result.mContentRight = base.mContentRight + shift;
        result.mContentBottom = base.mContentBottom;
        return result;
    }
}
