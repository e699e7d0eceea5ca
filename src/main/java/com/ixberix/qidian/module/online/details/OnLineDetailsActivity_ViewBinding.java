/*
 * Finds each view of the online-details screen by id and stores it in the activity's fields,
 * checking its type. Clicks on twelve views all go to the activity's single onViewClicked method.
 * Four of those views (close, thumb and the two share views) are used only as click targets and
 * are not stored in activity fields. unbind() undoes all of this once: it clears the activity's
 * fields, removes every listener and drops the reference to the activity.
 */
package com.ixberix.qidian.module.online.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.util.DivergeView;
import com.ixberix.qidian.util.MarqueeTextView;
import com.ixberix.qidian.util.MyCircleImageView;
import com.rmt.qidiannews.R;

/**
 * Used once: construct it to bind, then call unbind() when the screen is torn down.
 */
public class OnLineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind(); a null value means the bindings are already
   * cleared.
   */
  private OnLineDetailsActivity target;

  /**
   * These fields keep the clickable views, whether stored in the activity or not, so unbind() can
   * detach their listeners.
   */
  private View rlVideoClick;
  private View rlVideoAllClick;
  private View yaLikeClick;
  private View tvCommentClick;
  private View tvGoBottomClick;
  private View tvYugaoCloseClick;
  private View tvNewNameClick;
  private View llNewTextClick;
  private View ivCloseClick;
  private View ivThumbClick;
  private View tvShareClick;
  private View ivShareClick;

  public OnLineDetailsActivity_ViewBinding(OnLineDetailsActivity target) {
    // Looks views up from the window's decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineDetailsActivity_ViewBinding(final OnLineDetailsActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the quoted field when the id is absent; the
    // typed form also fails if the view is not of the given class.
    target.rlBase = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rlBase'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Clickable views are found first as plain Views, then cast for the field, kept for unbind(),
    // and given a listener.
    View view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onViewClicked'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    rlVideoClick = view;
    // The debouncing listener drops a click that comes before the previous accepted click has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click targets share one handler, which must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the video area: field, kept reference, shared handler.
    view = Utils.findRequiredView(source, R.id.rl_video_all, "field 'rlVideoAll' and method 'onViewClicked'");
    target.rlVideoAll = Utils.castView(view, R.id.rl_video_all, "field 'rlVideoAll'", RelativeLayout.class);
    rlVideoAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLiveImage = Utils.findRequiredViewAsType(source, R.id.iv_live_image, "field 'ivLiveImage'", MyCircleImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.ll_comment_bottom, "field 'llCommentBottom'", LinearLayout.class);
    target.llClearBottom = Utils.findRequiredViewAsType(source, R.id.ll_clear_bottom, "field 'llClearBottom'", LinearLayout.class);
    // The layout must declare the auto-scrolling list class for this id, or the typed lookup
    // fails.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", AutoPollRecyclerView.class);
    // Two separate views of the same type are bound, one for each id.
    target.mDivergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'mDivergeView'", DivergeView.class);
    target.mDivergeViewBg = Utils.findRequiredViewAsType(source, R.id.divergeViewbg, "field 'mDivergeViewBg'", DivergeView.class);
    target.llLiveTitle = Utils.findRequiredViewAsType(source, R.id.ll_live_title, "field 'llLiveTitle'", LinearLayout.class);
    // The like view is both stored in a field and wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.ya_like, "field 'yaLike' and method 'onViewClicked'");
    target.yaLike = Utils.castView(view, R.id.ya_like, "field 'yaLike'", TextView.class);
    yaLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.ivYuGao = Utils.findRequiredViewAsType(source, R.id.iv_yugao, "field 'ivYuGao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSeekBar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'llSeekBar'", LinearLayout.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'ivPlayPause'", ImageView.class);
    target.tvYuGao = Utils.findRequiredViewAsType(source, R.id.tv_yugao, "field 'tvYuGao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_bottom, "field 'tvGoBottom' and method 'onViewClicked'");
    target.tvGoBottom = Utils.castView(view, R.id.tv_go_bottom, "field 'tvGoBottom'", TextView.class);
    tvGoBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.tv_yugao_close, "field 'tv_yugao_close' and method 'onViewClicked'");
    target.tv_yugao_close = Utils.castView(view, R.id.tv_yugao_close, "field 'tv_yugao_close'", TextView.class);
    tvYugaoCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_new_name, "field 'tv_new_name' and method 'onViewClicked'");
    // The view is cast to the marquee text type, so the layout must use that class for this id.
    target.tv_new_name = Utils.castView(view, R.id.tv_new_name, "field 'tv_new_name'", MarqueeTextView.class);
    tvNewNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all_new_name = Utils.findRequiredViewAsType(source, R.id.tv_all_new_name, "field 'tv_all_new_name'", TextView.class);
    target.tv_new_text = Utils.findRequiredViewAsType(source, R.id.tv_new_text, "field 'tv_new_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_text, "field 'll_new_text' and method 'onViewClicked'");
    target.ll_new_text = Utils.castView(view, R.id.ll_new_text, "field 'll_new_text'", LinearLayout.class);
    llNewTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the loading view, bound without a type check.
    target.new_name_bg = Utils.findRequiredView(source, R.id.new_name_bg, "field 'new_name_bg'");
    target.rl_shopping = Utils.findRequiredViewAsType(source, R.id.rl_shopping, "field 'rl_shopping'", RelativeLayout.class);
    target.rl_good = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rl_good'", RelativeLayout.class);
    target.tv_shopping_num = Utils.findRequiredViewAsType(source, R.id.tv_shopping_num, "field 'tv_shopping_num'", TextView.class);
    target.tv_last_price = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tv_last_price'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.iv_good_name = Utils.findRequiredViewAsType(source, R.id.iv_good_name, "field 'iv_good_name'", TextView.class);
    target.iv_good_icon = Utils.findRequiredViewAsType(source, R.id.iv_good_icon, "field 'iv_good_icon'", ImageView.class);
    target.tv_good_des = Utils.findRequiredViewAsType(source, R.id.tv_good_des, "field 'tv_good_des'", TextView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    // Only the listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Thumb, share text and share icon follow the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.iv_thumb, "method 'onViewClicked'");
    ivThumbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; its reference is also released in unbind().
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the activity's fields can be cleared after the field is set
    // to null.
    OnLineDetailsActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity no longer reach views of a destroyed layout.
    target.rlBase = null;
    target.ll_top = null;
    target.rl_video = null;
    target.rlVideoAll = null;
    target.ivLiveImage = null;
    target.tvLiveName = null;
    target.tvLookNum = null;
    target.llCommentBottom = null;
    target.llClearBottom = null;
    target.rvComment = null;
    target.mDivergeView = null;
    target.mDivergeViewBg = null;
    target.llLiveTitle = null;
    target.yaLike = null;
    target.rlShow = null;
    target.ivYuGao = null;
    target.tvComment = null;
    target.tvText = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llSeekBar = null;
    target.ivPlayPause = null;
    target.tvYuGao = null;
    target.tvGoBottom = null;
    target.viewLoading = null;
    target.tv_yugao_close = null;
    target.progress = null;
    target.tv_new_name = null;
    target.tv_all_new_name = null;
    target.tv_new_text = null;
    target.ll_new_text = null;
    target.new_name_bg = null;
    target.rl_shopping = null;
    target.rl_good = null;
    target.tv_shopping_num = null;
    target.tv_last_price = null;
    target.tv_real_price = null;
    target.iv_good_name = null;
    target.iv_good_icon = null;
    target.tv_good_des = null;
    target.tv_good_num = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    rlVideoClick.setOnClickListener(null);
    rlVideoClick = null;
    rlVideoAllClick.setOnClickListener(null);
    rlVideoAllClick = null;
    yaLikeClick.setOnClickListener(null);
    yaLikeClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    tvGoBottomClick.setOnClickListener(null);
    tvGoBottomClick = null;
    tvYugaoCloseClick.setOnClickListener(null);
    tvYugaoCloseClick = null;
    tvNewNameClick.setOnClickListener(null);
    tvNewNameClick = null;
    llNewTextClick.setOnClickListener(null);
    llNewTextClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    ivThumbClick.setOnClickListener(null);
    ivThumbClick = null;
    tvShareClick.setOnClickListener(null);
    tvShareClick = null;
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
  }
}
