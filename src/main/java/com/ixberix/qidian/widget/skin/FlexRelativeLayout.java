/*
 * A RelativeLayout whose height is a fixed 96dp plus however far a child tagged "Flex" measures
 * beyond 50dp, with a thin divider drawn along its bottom. The divider Paint is static and shared
 * by every instance. Skin-change events from EventBus recolour that Paint and, when the layout was
 * inflated with an android:background resource, reload the background from the current skin. The
 * layout registers on attach and unregisters on detach, so only attached layouts follow skin
 * changes.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class FlexRelativeLayout extends RelativeLayout {

    /**
     * Baseline taken off the Flex child's height; a child shorter than this gives a negative h and
     * shrinks the layout below 96dp.
     */
    private static final int MIN_FLEX_HEIGHT = DensityUtil.dip2px(45 + 5);

    /**
     * Shared by all instances, so a colour set in any one onSkinChange applies to every layout's
     * divider.
     */
    private static Paint COMMON_DIVIDER_PAINT = new Paint();


    static {
        COMMON_DIVIDER_PAINT.setColor(SkinCompatResources.getInstance().getColor(R.color.line));
        COMMON_DIVIDER_PAINT.setStrokeWidth(DensityUtil.dip2px(0.5f));
        COMMON_DIVIDER_PAINT.setStyle(Paint.Style.STROKE);
    }

    public FlexRelativeLayout(Context context) {
        this(context, null);
    }

    public FlexRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int backResId;

    public FlexRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the android:background resource id from XML so onSkinChange can reload it from the
        // active skin; it is 0 when built from code or when the attribute is absent.
        backResId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        TextView flexView = findViewWithTag("Flex");
        int h = 0;
        if (flexView != null) {
            // Example: a Flex child measuring 80dp gives h = 30dp, so the height becomes 126dp;
            // with no Flex child the height stays at 96dp.
            h = flexView.getMeasuredHeight() - MIN_FLEX_HEIGHT;

        }
        setMeasuredDimension(getMeasuredWidth(), DensityUtil.dip2px(96) + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the divider sits on top of them, inset 12dp from each side
        // and 0.5dp up from the clip bottom.
        super.dispatchDraw(canvas);
        Rect r = canvas.getClipBounds();
        canvas.drawLine(r.left + DensityUtil.dip2px(12), r.bottom - DensityUtil.dip2px(0.5f), r.right - DensityUtil.dip2px(12), r.bottom - DensityUtil.dip2px(0.5f), COMMON_DIVIDER_PAINT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, the latest posted SkinChangeEvent arrives as soon as the layout
     * registers, so a newly attached layout picks up the current skin.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        int color = SkinCompatResources.getInstance().getColor(R.color.line);
        COMMON_DIVIDER_PAINT.setColor(color);
        Rect rect = new Rect();
        getDrawingRect(rect);
        invalidate(rect.left + DensityUtil.dip2px(12), rect.bottom - DensityUtil.dip2px(0.5f), rect.right - DensityUtil.dip2px(12), rect.bottom - DensityUtil.dip2px(0.5f));
        if (backResId != 0) {
            Drawable background = SkinCompatResources.getInstance().getDrawable(backResId);
            // setBackground exists only from API 16, so older devices keep the background they
            // were inflated with.
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(background);
            }
        }
    }
}
