/*
 * Shows news comments in a bottom sheet dialog sized to 75% of the screen height, hosting a
 * NewsCommentFragment added to the activity's fragment manager under a fixed tag. show builds and
 * shows the dialog first, then attaches the fragment and wires a NewsCommentPresenter to it with
 * use cases built for the news id. Closing the sheet, through dismiss() or the dialog's own
 * dismissal, removes the fragment. The activity passed in must be a FragmentActivity.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.module.comment.news.NewsCommentFragment;
import com.ixberix.qidian.module.comment.news.NewsCommentPresenter;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentReply;
import com.ixberix.qidian.module.comment.news.usecase.GetNewsComment;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

public class NewsCommentBottomSheet {

    private final FragmentActivity mActivity;
    private BottomSheetDialog mDialog;
    private NewsCommentFragment mFragment;

    private static final String TAG = "news_comment_sheet";

    public NewsCommentBottomSheet(Activity activity) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        mActivity = (FragmentActivity) activity;
    }

    public void show(String newsId, NewsDetailBean newsDetailBean, String postCard, String mHome) {
        // A second show while the sheet is open is ignored, and its arguments are dropped.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        View view = View.inflate(mActivity, R.layout.dia_sheet_news_comment, null);
        FrameLayout fl = view.findViewById(R.id.fl_comment_container);

        // 屏幕高度 75%. fl is the root of the inflated layout, which has no parent and so no
        // layout params of its own.
        int screenHeight = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.75f);
        // The height is set to 75% of the display height just above; for example, 2400 px gives
        // 1800 px.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.height = screenHeight;
        fl.setLayoutParams(lp);

        mDialog = new BottomSheetDialog(mActivity, R.style.DialogTheme);
        mDialog.setContentView(view);
        // Closing the sheet in any way, such as a swipe or an outside tap, also removes the
        // fragment.
        mDialog.setOnDismissListener(dialog -> removeFragment());
        // The dialog is shown before the fragment's view is put into fl_comment_container, which
        // lives in this dialog's view.
        mDialog.show();

        attachCommentFragment(newsId, newsDetailBean, postCard, mHome);
    }

    private void attachCommentFragment(String newsId, NewsDetailBean newsDetailBean, String postCard, String mHome) {
        // A fragment already registered under the tag is reused; in that case no arguments are set
        // and its view is not placed again, and only bottom sheet mode and a new presenter are
        // applied.
        mFragment = (NewsCommentFragment) mActivity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (mFragment == null) {
            mFragment = new NewsCommentFragment();
            Bundle args = new Bundle();
            args.putString("newsId", newsId);
            args.putSerializable("newsDetailBean", newsDetailBean);
            args.putString("postCard", postCard);
            args.putString("mHome", mHome);
            mFragment.setArguments(args);

            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            // fl_comment_container lives in the dialog's window, where the activity's fragment
            // manager finds no view, so the fragment is added without a container and its view is
            // put into the sheet once the commit has run.
            NewsCommentFragment fragment = mFragment;
            // The container is looked up through the dialog, whose content view was set and shown
            // above.
            ViewGroup container = mDialog.findViewById(R.id.fl_comment_container);
            ft.add(mFragment, TAG);
            ft.runOnCommit(() -> container.addView(fragment.getView()));
            ft.commitAllowingStateLoss();
        }

        // The fragment closes the sheet through this runnable, which goes through dismiss() and so
        // also removes the fragment.
        mFragment.setBottomSheetMode(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });

        // 初始化 Presenter
        GetNewsComment commentNewsUseCase;
        SubmitComment submitCommendUseCase;
        // Show type 101 switches both the comment-loading and submitting use cases to their hot
        // variants.
        if (newsDetailBean != null && newsDetailBean.getShowType() == 101) {
            commentNewsUseCase = new GetNewsComment(newsId, true);
            submitCommendUseCase = new SubmitComment(newsId);
            submitCommendUseCase.isHot(true);
        } else {
            commentNewsUseCase = new GetNewsComment(newsId);
            submitCommendUseCase = new SubmitComment(newsId);
            submitCommendUseCase.isHot(false);
        }

        // The presenter is created with the fragment and is not kept in a field here.
        new NewsCommentPresenter(mFragment,
                new GetNewsDetail(newsId),
                new LikeNewsDetail(newsId, newsDetailBean.getIsOriginal()),
                new CollectNewsDetail(newsId),
                submitCommendUseCase,
                new GetCommentReply("1"),
                commentNewsUseCase,
                new LikeComment());
    }

    /**
     * removeFragment can run twice, once here and once from the dismiss listener; the second call
     * finds mFragment null or not added and does nothing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        removeFragment();
    }

    private void removeFragment() {
        // The fragment is removed only if it is added, and the field is cleared only in that case.
        if (mFragment != null && mFragment.isAdded()) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .remove(mFragment)
                    .commitAllowingStateLoss();
            mFragment = null;
        }
    }
}
