// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a text title whose
// colour blends from the normal to the selected colour as its page comes in. Own code, written from
// the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Blends the title's text colour from the normal to the selected colour as its page comes in or
 * leaves and, while scaling is on, also grows it up to 1.1 times, unlike the library's class of
 * this name, which only blends colour.
 */
public class ColorTransitionPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    /** The selected title is drawn this much larger while scaling is on. */
    private static final float SELECTED_SCALE = 1.1f;

    protected int mSelectedColor;
    protected int mNormalColor;
    private boolean mIsScale = true;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /**
     * Whether the selected title grows (on by default).
     */
    public void setIsScale(boolean isScale) {
        mIsScale = isScale;
        if (!isScale) {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    private void show(float selected) {
        setTextColor(ArgbEvaluatorHolder.eval(selected, mNormalColor, mSelectedColor));
        if (mIsScale) {
            float scale = 1f + (SELECTED_SCALE - 1f) * selected;
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        show(1 - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show(enterPercent);
    }

    private float contentWidth() {
        Layout layout = getLayout();
        return layout != null ? layout.getLineWidth(0) : getPaint().measureText(getText().toString());
    }

    private float contentHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    @Override
    public int getContentLeft() {
        return (int) (getLeft() + getWidth() / 2f - contentWidth() / 2f);
    }

    @Override
    public int getContentTop() {
        return (int) (getHeight() / 2f - contentHeight() / 2f);
    }

    @Override
    public int getContentRight() {
        return (int) (getLeft() + getWidth() / 2f + contentWidth() / 2f);
    }

    @Override
    public int getContentBottom() {
        return (int) (getHeight() / 2f + contentHeight() / 2f);
    }
}
