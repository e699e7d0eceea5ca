/*
 * Wraps the views of a title bar layout, found once by id from either a root view or an activity.
 * The left, title and right positions each have a text view and an image view. The show methods
 * make one of them visible and mostly hide its partner, and the click setters attach the same
 * listener to both views in a pair. The layout must contain these ids, or the later calls on the
 * missing view fail with a NullPointerException.
 */
package com.ixberix.qidian.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rmt.qidiannews.R;

/**
 * Description：通用titlebar
 */

public class CommonTitleBar {

    /**
     * Container whose background setRlBg changes.
     */
    private RelativeLayout rl_title;
    private TextView tv_right, tv_left, tv_title;
    private ImageView iv_right, iv_left, iv_title;
    private View line;

    public CommonTitleBar(View rootView) {
        rl_title = (RelativeLayout) rootView.findViewById(R.id.rl_title);
        tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        tv_left = (TextView) rootView.findViewById(R.id.tv_left);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        iv_title = (ImageView) rootView.findViewById(R.id.iv_title);
        // The divider id comes from the com.king.zxing R class rather than the app's own R.
        line = rootView.findViewById(com.king.zxing.R.id.line);
    }

    /**
     * Looks up the same ids in the activity's content, so it must run after the activity's
     * setContentView.
     */
    public CommonTitleBar(Activity activity) {
        rl_title = (RelativeLayout) activity.findViewById(R.id.rl_title);
        tv_right = (TextView) activity.findViewById(R.id.tv_right);
        tv_left = (TextView) activity.findViewById(R.id.tv_left);
        tv_title = (TextView) activity.findViewById(R.id.tv_title);
        iv_right = (ImageView) activity.findViewById(R.id.iv_right);
        iv_left = (ImageView) activity.findViewById(R.id.iv_left);
        iv_title = (ImageView) activity.findViewById(R.id.iv_title);
        line = activity.findViewById(com.king.zxing.R.id.line);
    }

    /**
     * The left text and left image are exclusive: showing the text hides the image, and
     * showLeftImage does the reverse.
     */
    public void showLeftText(String left) {
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText(left);
        iv_left.setVisibility(View.GONE);
    }

    public void hideLine() {
        line.setVisibility(View.GONE);
    }

    public void setRlBg(int color) {
        rl_title.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void showLeftImage(int left) {
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setImageResource(left);
        tv_left.setVisibility(View.GONE);
    }

    public void showTitleText(CharSequence text) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(text);
        iv_title.setVisibility(View.GONE);
    }

    /**
     * Unlike showTitleText, this keeps tv_title visible, so the image and any title text show
     * together.
     */
    public void showTitleImage(int resId) {
        iv_title.setVisibility(View.VISIBLE);
        iv_title.setImageResource(resId);
        tv_title.setVisibility(View.VISIBLE);
    }

    public void showRightText(CharSequence right) {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(right);
        iv_right.setVisibility(View.GONE);
    }

    public void showRightImage(int resId) {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(resId);
        tv_right.setVisibility(View.GONE);
    }

    /**
     * Hides both right views. Calling showRightText or showRightImage makes one of them visible
     * again.
     */
    public void hideRight() {
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
    }

    /**
     * The listener goes on both left views, so whichever one is visible responds.
     */
    public void setLeftClickListener(View.OnClickListener clickListener) {
        tv_left.setOnClickListener(clickListener);
        iv_left.setOnClickListener(clickListener);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        tv_right.setOnClickListener(clickListener);
        iv_right.setOnClickListener(clickListener);
    }

    /**
     * Gives callers direct access to the left image for changes that the show methods do not
     * cover.
     */
    public ImageView getIvLeft() {
        return iv_left;
    }

}
