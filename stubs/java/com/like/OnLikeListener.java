// Stand-in for LikeButton (com.like, not served): told after a tap has switched a LikeButton.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
