/*
 * Draws one curved stroke under the tabs of a pager navigator and slides it between tabs as the
 * pager scrolls. The navigator passes tab geometry in through onPositionDataProvide. Each
 * onPageScrolled call then takes the current and next tab boxes, narrows them according to the
 * mode, interpolates the left and right ends by the scroll offset, rebuilds the shared path and
 * requests a redraw. onDraw only strokes that stored path with the shared paint, so nothing
 * appears until position data has arrived and a scroll callback has run.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 自定义的弧形指示器
 */

public class ArcPagerIndicator extends View implements IPagerIndicator {
    /**
     * Mode values: the ends follow the full tab box, the tab's content box, or a fixed curve width
     * centred in the tab. setMode rejects any other value.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private Paint mPaint;
    private Path mCurvePath;
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;  //此处控件坐标从上往下递增，必须计算。距离底边的距离
    /**
     * Inset applied to both ends of the curve in the two edge-following modes. MODE_EXACTLY
     * ignores it.
     */
    private float mXOffset;
    private float mCurveHeight;  //弧形的高度。
    /**
     * Only MODE_EXACTLY reads this value.
     */
    private float mCurveWidth;  //弧形的宽度。
    private float mStrokeWidth;  //自定义的线条的宽度。
    /**
     * These shape how the left and right ends move with the scroll offset. Giving the two ends
     * different curves makes the arc stretch and shrink during a swipe.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    public ArcPagerIndicator(Context context) {
        this(context, null);
    }

    public ArcPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurvePath = new Path();  //路径
        init(context);
    }


    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // The same width is mirrored in mStrokeWidth so that the getter reports what the paint
        // actually uses.
        mPaint.setStrokeWidth(UIUtil.dip2px(context, 2));
        mPaint.setColor(0xFFFFA500);
        mCurveHeight = UIUtil.dip2px(context, 5);
        mCurveWidth = UIUtil.dip2px(context, 10);
        mStrokeWidth = UIUtil.dip2px(context, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mCurvePath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        // Without tab geometry there is nothing to place, so the previous path is kept.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
//        当设置了多种颜色的时候，动画效果生效
        if (mColors != null && mColors.size() > 0) {
            // Colors cycle by page index. With three colors at position 4, current is index 1 and
            // next is index 2, and an offset of 0.5 blends them halfway. The abs keeps the index
            // non-negative.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

//        进入页面后，下方的弧形的位置
        float currentLeft;
        float nextLeft;
        float currentRight;
        float nextRight;

        switch (mMode) {
            case MODE_MATCH_EDGE:
                currentLeft = current.mLeft + mXOffset;
                nextLeft = next.mLeft + mXOffset;
                currentRight = current.mRight - mXOffset;
                nextRight = next.mRight - mXOffset;
                break;
            case MODE_WRAP_CONTENT:
                currentLeft = current.mContentLeft + mXOffset;
                nextLeft = next.mContentLeft + mXOffset;
                currentRight = current.mContentRight - mXOffset;
                nextRight = next.mContentRight - mXOffset;
                break;
            case MODE_EXACTLY:
            default:
                // Centres a curve of mCurveWidth in the tab. A tab at left 100 with width 80 and a
                // 10px curve gives left 135 and right 145. Any unknown mode falls through to this
                // branch, although setMode never stores one.
                currentLeft = current.mLeft + (current.width() - mCurveWidth) / 2;
                nextLeft = next.mLeft + (next.width() - mCurveWidth) / 2;
                currentRight = current.mLeft + (current.width() + mCurveWidth) / 2;
                nextRight = next.mLeft + (next.width() + mCurveWidth) / 2;
                break;
        }

        /** 开始位置插值器，从当前页的左端过渡到下一页的左端 */
        float left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        /** 结束位置插值器，从当前页的右端过渡到下一页的右端 */
        float right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset);

        // With a linear interpolator at offset 0.25, left ends of 135 and 235 give 135 + 100 *
        // 0.25 = 160.
        buildDownwardCurvePath(left, right);

        invalidate();
    }

    private void buildDownwardCurvePath(float left, float right) {
        mCurvePath.reset();
        // The path is rebuilt from the view's current height, so a size or mYOffset change shows
        // only after the next scroll callback.
        float top = getHeight() - mYOffset;

        //底部曲线的效果，而且是单独在底部
        mCurvePath.moveTo(left, top);
        // The control point sits mCurveHeight below the midpoint of the ends, so the curve bows
        // downward. A quadratic curve reaches only half that depth at its middle.
        mCurvePath.quadTo((right + left) / 2, top + mCurveHeight, right, top);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list reference is stored as given, and later scroll callbacks read from it.
        mPositionDataList = dataList;
    }


    /**
     * 以下的基本都是自定义，和get set。
     */

    public float getYOffset() {
        return mYOffset;
    }

    /**
     * Takes the value as is, unlike the curve size setters, and only redraws the existing path.
     * The new offset applies from the next scroll callback.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public float getXOffset() {
        return mXOffset;
    }

    /**
     * Used as is, and applied at the next scroll callback.
     */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    public float getCurveHeight() {
        return mCurveHeight;
    }

    public void setCurveHeight(float curveHeight) {
        // The value passes through UIUtil.dip2px before it is stored, so the getter can return a
        // different number than was given.
        mCurveHeight = UIUtil.dip2px(getContext(), curveHeight);
        invalidate();
    }

    public float getCurveWidth() {
        return mCurveWidth;
    }

    public void setCurveWidth(float curveWidth) {
        mCurveWidth = UIUtil.dip2px(getContext(), curveWidth);
        invalidate();
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = UIUtil.dip2px(getContext(), strokeWidth);
        // Also pushed to the paint, which is what onDraw strokes with.
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }

    public float getRoundRadius() {
        return 0;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * 设置Indicator宽度的几种模式
     */
    public void setMode(int mode) {
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    /**
     * Returns the live paint, so changes to it show on the next draw.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /**
     * 设置颜色渐变的颜色
     */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the passed array. A call with no arguments leaves a zero-size list,
        // which onPageScrolled treats as no colors.
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setIndicatorColor(int color){
        // When a color list is set, the next scroll callback overwrites this color.
        mPaint.setColor(color);
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null value falls back to linear so that onPageScrolled never has to check. No redraw
        // is requested.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        // Same null fallback as the start interpolator.
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
