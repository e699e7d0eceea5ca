/*
 * Grid item decoration that draws a horizontal line under every visible child after the children
 * are drawn. The vertical spacing in dp sets the line thickness, and the horizontal spacing
 * extends each line to the right. It adds no item offsets, so the lines are painted over the
 * children's edges rather than into reserved space. Private helpers compute the span count and the
 * last-column and last-row tests, and a vertical divider pass exists too, but onDrawOver calls
 * only the horizontal pass.
 */
package net.obvitra.common.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.obvitra.common.util.DensityUtil;

/**
 * 构造方法需要 垂直间隔dp   水平间隔dp  画笔颜色
 */
public class DefaultGridDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mVerticalSpace;
    private int mHorizontalSpace;
    private int mDividerColor;

    /**
     * Both spacings are in dp and are converted at draw time; dividerColor is passed straight to
     * Paint.setColor, so it must be a colour value, not a resource id.
     */
    public DefaultGridDecoration(int verticalSpace, int horizontalSpace, int dividerColor) {
        this.mVerticalSpace = verticalSpace;
        this.mHorizontalSpace = horizontalSpace;
        this.mDividerColor = dividerColor;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // STROKE style plus a stroke width makes drawLine paint a band as thick as the spacing.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mDividerColor);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Drawing in onDrawOver puts the lines on top of the item content.
        drawHorizontalDivider(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves outRect as the base class sets it, so items are not pushed apart.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * @param parent
     * @return GridLayoutManager 中间定义的列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new IllegalStateException("DefaultGridDecoration can only be used by GridLayoutManager");
        }
        return spanCount;
    }

    /**
     * 绘制水平分割线
     *
     * @param c
     * @param parent
     */
    public void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        int bottom;
        int left, right;

        int mSpacing =DensityUtil.dip2px(mVerticalSpace);
        int offsets_x=DensityUtil.dip2px(mHorizontalSpace);
        RecyclerView.LayoutParams params;
        final int childCount = parent.getChildCount();
        // The stroke is centred on each line, so half its thickness lies above the child's bottom
        // edge and half below. Example: an 8 px spacing covers from bottom - 4 to bottom + 4.
        mPaint.setStrokeWidth(mSpacing);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            params = (RecyclerView.LayoutParams) child.getLayoutParams();

            left = child.getLeft() - params.leftMargin;

            // Reaches past the child's right margin by the horizontal spacing.
            right = child.getRight() + params.rightMargin + offsets_x;

            bottom = child.getBottom();

            float startX = left;
            float startY = bottom;
            float stopX = right;
            float stopY = bottom;

            c.drawLine(startX, startY, stopX, stopY, mPaint);
        }
    }

    /**
     * @param position  指定的View 的位置
     * @param spanCount 列数
     * @return 是否是每一行最后一个
     */
    private boolean isLastColum(int position, int spanCount) {
        // Positions start at 0, so with 3 columns positions 2, 5 and 8 end their rows: (2 + 1) % 3
        // == 0.
        if ((position + 1) % spanCount == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param position   指定的View 的位置
     * @param spanCount  列数
     * @param childCount 总数
     * @return 是否是最后一行
     */
    private boolean isLastRaw(int position, int spanCount, int childCount) {
        // Example: 10 items in 3 columns gives 10 - 1 = 9, so only position 9 counts as the last
        // row.
        if (position >= childCount - (childCount % spanCount)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 绘制垂直分割线
     *
     * @param c
     * @param parent
     */
    public void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int top;
        int bottom;

        int mSpacing = DensityUtil.dip2px(mVerticalSpace);
        int offsets_x = DensityUtil.dip2px(mHorizontalSpace);
        final int childCount = parent.getChildCount();
        // Here the horizontal spacing sets the stroke width, and each line runs down the child's
        // right edge over the full padded height of the list.
        mPaint.setStrokeWidth(offsets_x);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            float startX = child.getRight();
            float startY = top;
            float stopX = child.getRight();
            float stopY = bottom;
            c.drawLine(startX, startY, stopX, stopY, mPaint);
        }
    }
}
