/*
 * Contract for loading a news item's comments and posting a comment, optionally replying to
 * another.
 */
package com.ixberix.qidian.repository.comment;

import com.ixberix.qidian.bean.CommentBean;

import java.util.List;

public interface CommentDataSource {
    List<CommentBean> getNewsComment(String newsId);

    boolean submitComment(String newsId, String comment, String refCommntId, String refUserId);
}
