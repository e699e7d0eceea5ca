// Stand-in for LikeButton (com.like, not served): an image button that shows its like drawable when
// liked and its unlike drawable otherwise. A tap (or callOnClick) while enabled switches the state and
// then tells the OnLikeListener; setLiked switches it silently.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {

    private boolean mLiked;
    private int mLikeDrawableRes;
    private int mUnlikeDrawableRes;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        showState();
    }

    public void setLikeDrawableRes(int resId) {
        mLikeDrawableRes = resId;
        showState();
    }

    public void setUnlikeDrawableRes(int resId) {
        mUnlikeDrawableRes = resId;
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mOnLikeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!mLiked);
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
    }

    private void showState() {
        int resId = mLiked ? mLikeDrawableRes : mUnlikeDrawableRes;
        if (resId != 0) {
            setImageResource(resId);
        }
    }
}
