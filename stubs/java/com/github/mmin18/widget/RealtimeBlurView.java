// Stand-in for RealtimeBlurView (com.github.mmin18, not served; a renderer of the blurred content
// behind it): a plain view that shows a translucent white layer where the blur would be, unless the
// layout gives it a background. The app only hides it.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xAAFFFFFF);
        }
    }
}
