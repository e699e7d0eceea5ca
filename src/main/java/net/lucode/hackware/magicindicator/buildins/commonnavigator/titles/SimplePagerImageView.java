/*
 * Acts as a pager title that draws nothing of its own. It holds a content view and two URL strings
 * for its caller, logs selection changes, and forwards every enter and leave callback to the
 * ImageListener set through setImageListener. The listener hears only about onEnter and onLeave,
 * not about onSelected or onDeselected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 图片形式的指示器标题
 */
public class SimplePagerImageView extends RelativeLayout implements IMeasurablePagerTitleView {

    /**
     * Kept only for callers through the getters and setters; nothing in this class reads them.
     */
    protected String mNormalUrl;
    protected String mSelectedUrl;

    //引用里面的视图
    private View contentView;

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    private ImageListener imageListener;

    public SimplePagerImageView(Context context) {
        // Passes a null attribute set, so this constructor applies no XML attributes.
        super(context, null);
        init(context);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        Log.d("magic", "onSelected" + index);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        Log.d("magic", "onDeselected" + index);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        Log.d("magic", "onLeave" + index);
        // The listener is called here without a null check, so setImageListener must run before
        // the pager scrolls.
        imageListener.onDeselected(index);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        imageListener.onSelect(index);
        Log.d("magic", "onEnter" + index);
    }

    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }

    public String getmSelectedUrl() {
        return mSelectedUrl;
    }

    public void setmSelectedUrl(String mSelectedUrl) {
        this.mSelectedUrl = mSelectedUrl;
    }

    public String getmNormalUrl() {
        return mNormalUrl;
    }

    public void setmNormalUrl(String mNormalUrl) {
        this.mNormalUrl = mNormalUrl;
    }

    private void init(Context context) {
    }
}
