// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a straight line under
// the selected title that slides with the pager. Own code, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Modes: 0 (default) spans the whole title, 1 its text, MODE_EXACTLY centres a line of
     * mLineWidth on the title, and 3 centres it under the title's name, the first part of its
     * text, as wide as setTitleList's name measured with setTextPaint's paint.
     */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<String> mTitleList;
    private Paint mTextPaint;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor));
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float currentLeft = lineLeft(current, position);
        float nextLeft = lineLeft(next, position + 1);
        float currentRight = lineRight(current, position, currentLeft);
        float nextRight = lineRight(next, position + 1, nextLeft);
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    private float lineLeft(PositionData data, int index) {
        switch (mMode) {
            case 0:
                return data.mLeft;
            case 1:
                return data.mContentLeft;
            // Mode 3 exists only in this stub; the library's line indicator has just three modes:
            // match edge (0), wrap content (1) and MODE_EXACTLY.
            case 3:
                if (mTitleList != null && !mTitleList.isEmpty() && mTextPaint != null) {
                    String name = mTitleList.get(Math.max(0, Math.min(index, mTitleList.size() - 1)));
                    return data.mContentLeft + (mTextPaint.measureText(name) - mLineWidth) / 2;
                }
                return data.mContentLeft + (data.mContentRight - data.mContentLeft - mLineWidth) / 2;
            default:
                return data.mLeft + (data.width() - mLineWidth) / 2;
        }
    }

    private float lineRight(PositionData data, int index, float left) {
        switch (mMode) {
            case 0:
                return data.mRight;
            case 1:
                return data.mContentRight;
            default:
                return left + mLineWidth;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /**
     * Colours by page index, repeating; the line blends from one to the next while scrolling.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        mPaint.setColor(colors.length > 0 ? colors[0] : mPaint.getColor());
    }

    /**
     * The titles' names for mode 3, by index; indexes past the list use its last name.
     */
    public void setTitleList(String... titles) {
        mTitleList = Arrays.asList(titles);
    }

    public void setTextPaint(Paint textPaint) {
        mTextPaint = textPaint;
    }
}
