// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the app only names
// this type (fields of the news list delegates that nothing assigns), so it holds no drawing.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

public class BezierPagerIndicator extends View {

    public BezierPagerIndicator(Context context) {
        super(context);
    }
}
