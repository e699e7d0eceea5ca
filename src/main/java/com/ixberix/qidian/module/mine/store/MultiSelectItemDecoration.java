/*
 * Draws selection checkboxes for a RecyclerView in multi-select mode and keeps the set of selected
 * adapter positions. While edit mode is on, getItemOffsets insets each row 38dp from the left, and
 * onDraw paints a selected or unselected bitmap in that gap, centred on the row. Callers toggle
 * positions with clickPosition, add them with clickAll and read a copy through getSelectPosition.
 * After switching the mode they must invalidate item decorations so the offsets are recomputed.
 */
package com.ixberix.qidian.module.mine.store;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.obvitra.common.util.DensityUtil;

public class MultiSelectItemDecoration extends RecyclerView.ItemDecoration {

    private boolean mIsInEditMode = false;
    /**
     * Holds adapter positions, so entries name rows of the current data set and go stale when the
     * adapter's list is replaced.
     */
    private final HashSet<Integer> mSelectPosition = new HashSet<>();
    private Bitmap mSelectedDrawable;
    private Bitmap mNormalDrawable;
    private Paint mPaint;
    /**
     * The 38dp inset leaves room for the 22dp bitmap drawn from 16dp. All four sizes are converted
     * to pixels once, when the decoration is built.
     */
    private int mLeftMargin = DensityUtil.dip2px(38);
    private int mRightMargin = DensityUtil.dip2px(20);
    private int mBitmapStartX = DensityUtil.dip2px(16);
    private int mBitmapLength = DensityUtil.dip2px(22);

    public MultiSelectItemDecoration() {
        Resources mResources = ProjectApplication.getInstance().getResources();
        mSelectedDrawable = BitmapFactory.decodeResource(mResources, R.mipmap.iv_is_selection);
        mNormalDrawable = BitmapFactory.decodeResource(mResources, R.mipmap.iv_selection);
        mPaint = new Paint();
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        mIsInEditMode = inEditMode;
    }

    /**
     * Returns a new list on each call, so callers cannot change the set through it. Its order
     * follows the HashSet, not row order.
     */
    public final List<Integer> getSelectPosition() {
        return new ArrayList<>(mSelectPosition);
    }

    @Override
    public void onDrawOver(Canvas c,  RecyclerView parent,  RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void onDraw( Canvas c,  RecyclerView parent,  RecyclerView.State state) {
        if (!mIsInEditMode) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            if (mSelectPosition.contains(position)) {
                // Centres the bitmap on the row, taking its height as mBitmapLength: with top 100,
                // height 80 and a length of 22 px, y = 100 + 40 - 11 = 129.
                c.drawBitmap(mSelectedDrawable, mBitmapStartX, view.getTop() + view.getHeight() / 2 - mBitmapLength / 2, mPaint);
            } else {
                c.drawBitmap(mNormalDrawable, mBitmapStartX, view.getTop() + view.getHeight() / 2 - mBitmapLength / 2, mPaint);
            }

        }
    }

    @Override
    public void getItemOffsets( Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mIsInEditMode) {
            // Only the left side is inset. Outside edit mode every offset is zero, so rows fill
            // the full width.
            outRect.set(mLeftMargin, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Toggles: a selected position is removed and any other is added. The return value is always
     * false.
     */
    public boolean clickPosition(int pos) {
        if (mSelectPosition.contains(pos)) {
            mSelectPosition.remove(pos);
        } else {
            mSelectPosition.add(pos);
        }
        return false;
    }

    /**
     * Only ever adds, so calling it for every index selects all rows without unselecting any.
     */
    public boolean clickAll(int pos) {
        if (!mSelectPosition.contains(pos)) {
            mSelectPosition.add(pos);
        }
        return false;
    }

    public void resetIds() {
        if(mSelectPosition != null) {
            mSelectPosition.clear();
        }
    }
}
