/*
 * getItemOffsets reserves a strip of mTitleHeight above each item that starts a group. onDraw then
 * paints a grey bar into that strip and writes the group name in it. Both steps rely on
 * isFirstInGroup, which compares the callback's group id with that of the previous adapter
 * position. The callback must therefore answer for every position the adapter holds.
 */
package com.ixberix.qidian.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group titles: above each group's first item a title bar with the group name; the callback's
 * getGroupId tells groups apart
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    public interface TitleDecorationCallback {
        String getGroupName(int position);

        long getGroupId(int position);
    }

    private final TitleDecorationCallback mCallback;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTextPadding;

    public TitleItemDecoration(Context context, TitleDecorationCallback callback) {
        mCallback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // A 32 dp bar with a 12 dp text inset; at density 3 these become 96 px and 36 px.
        mTitleHeight = (int) (32 * density);
        mTextPadding = (int) (12 * density);
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 always starts a group; any other position does when its id differs from the
        // item above.
        return position == 0 || mCallback.getGroupId(position - 1) != mCallback.getGroupId(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with NO_POSITION gets no extra space, and onDraw skips it as well.
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mTitleHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isFirstInGroup(position)) {
                continue;
            }
            // The bar fills exactly the gap that getItemOffsets left, ending at the child's top
            // edge.
            int bottom = child.getTop();
            int top = bottom - mTitleHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            String name = mCallback.getGroupName(position);
            if (name != null) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Centres the text vertically: fm.top is negative and fm.bottom positive. A height
                // of 96 with top -30 and bottom 8 gives a baseline at top + 59.
                float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2f;
                c.drawText(name, left + mTextPadding, baseline, mTextPaint);
            }
        }
    }
}
