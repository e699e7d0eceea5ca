/*
 * Item decoration for linear lists that reserves space after each item and draws a divider line
 * over it. The last item and any positions added with addExclude get neither the space nor the
 * line. VERTICAL puts the gap and line at each item's right edge, HORIZONTAL at its bottom edge,
 * and any other orientation adds neither. Height and margin are in dp and converted each time they
 * are used, and the margin shortens both ends of every line.
 */
package net.obvitra.common.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import net.obvitra.common.util.DensityUtil;

/**
 * 默认线性Decoration
 */
public class DefaultLinerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 两种模式 垂直or水平状态
     */
    public static final int VERTICAL = 0X01;
    public static final int HORIZONTAL = 0X02;

    private Paint mPaint;
    private int mOrientation;
    private int mDividerHeight;
    private int mDividerColor;
    private int mMargin; //边距
    /**
     * Holds adapter positions; because it is a set, adding the same position twice has no extra
     * effect.
     */
    private Set<Integer> mExcludePositions;  //不需要显示分割线的位置


    /**
     * 构造方法，需要 方向 分割线高度(dp) 颜色 边际
     *
     * @param orientation      水平或者垂直
     * @param dividerHeightDp  分割线高度 dp
     * @param dividerColor     颜色
     * @param margin           边际  dp
     */
    public DefaultLinerDecoration(int orientation, int dividerHeightDp, int dividerColor, int margin) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeightDp;
        this.mDividerColor = dividerColor;
        this.mMargin = margin;
        mExcludePositions = new HashSet<>();
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mDividerColor);
        // Uses the same dp height as the gap reserved in getItemOffsets.
        mPaint.setStrokeWidth(DensityUtil.dip2px(mDividerHeight));
    }


    /**
     * Changes take effect at the list's next layout and draw, and nothing here requests one.
     */
    public void addExclude(int position) {
        mExcludePositions.add(position);
    }

    public void removeExclude(int position) {
        // The int is boxed and removed as a value, and a position that is not in the set is
        // ignored.
        mExcludePositions.remove(position);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Any orientation other than the two constants draws nothing.
        if (mOrientation == VERTICAL) {
            drawVerticalDivider(c, parent, state);
        } else if (mOrientation == HORIZONTAL) {
            drawHorizontalDivider(c, parent, state);
        }
    }

    /**
     * 绘制垂直分割线
     *
     * @param c
     * @param parent
     */
    public void drawVerticalDivider(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top;
        int bottom;

        // Example: in a 200 px list with no padding, where the margin converts to 10 px, the line
        // runs from y = 10 to y = 190.
        top = parent.getPaddingTop() + DensityUtil.dip2px(mMargin);
        bottom = parent.getHeight() - parent.getPaddingBottom() - DensityUtil.dip2px(mMargin);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            float startX = child.getRight();
            float startY = top;
            float stopX = child.getRight();
            float stopY = bottom;
            {
                int position = parent.getChildAdapterPosition(child);
                // The check uses the adapter position, so the final item of the whole data set
                // gets no line, even when other items are on screen.
                if (position != state.getItemCount() - 1 && !mExcludePositions.contains(position))
                    c.drawLine(startX, startY, stopX, stopY, mPaint);
            }
        }
    }

    /**
     * 绘制水平线
     *
     * @param c
     * @param parent
     */
    public void drawHorizontalDivider(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left, right;


        left = parent.getPaddingLeft() + DensityUtil.dip2px(mMargin);
        right = parent.getWidth() - parent.getPaddingRight() - DensityUtil.dip2px(mMargin);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            float startX = left;
            // Each line sits on the child's bottom edge, with the centred stroke straddling it.
            float startY = child.getBottom();
            float stopX = right;
            float stopY = child.getBottom();
            {
                int position = parent.getChildAdapterPosition(child);
                if (position != state.getItemCount() - 1 && !mExcludePositions.contains(position))
                    c.drawLine(startX, startY, stopX, stopY, mPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are computed for each item as RecyclerView lays it out, and they skip the same
        // positions that the drawing passes skip.
        int position = parent.getChildAdapterPosition(view);
        if (position != state.getItemCount() - 1 && !mExcludePositions.contains(position)) {
            if (mOrientation == VERTICAL) {
                // VERTICAL reserves space on the item's right, which suits a horizontally
                // scrolling list.
                outRect.set(0, 0, DensityUtil.dip2px(mDividerHeight), 0);
            } else if (mOrientation == HORIZONTAL) {
                outRect.set(0, 0, 0, DensityUtil.dip2px(mDividerHeight));
            }
        }
    }
}
