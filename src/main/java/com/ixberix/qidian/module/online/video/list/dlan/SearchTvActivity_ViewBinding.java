/*
 * Binds a SearchTvActivity's list, hint text, cast icon and Lottie animation to its fields, and
 * routes debounced clicks on the help row to the activity's onViewClicked. The constructor looks
 * up each required view by id under the source view. unbind releases the fields and the listener,
 * and it may run only once, because a second call throws.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rmt.qidiannews.R;

public class SearchTvActivity_ViewBinding implements Unbinder {
  private SearchTvActivity target;

  private View view7f0903fa;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  public SearchTvActivity_ViewBinding(SearchTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTvActivity_ViewBinding(final SearchTvActivity target, View source) {
    this.target = target;

    View view;
    target.mrv = Utils.findRequiredViewAsType(source, R.id.dialog_castscreen_rv, "field 'mrv'", RecyclerView.class);
    target.tv_castscreen_hint = Utils.findRequiredViewAsType(source, R.id.tv_castscreen_hint, "field 'tv_castscreen_hint'", TextView.class);
    target.iv_cast = Utils.findRequiredViewAsType(source, R.id.iv_cast, "field 'iv_cast'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    // The help view is kept in a field so that unbind can detach the listener from the same view
    // it was attached to.
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTvActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here and does not clear
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.tv_castscreen_hint = null;
    target.iv_cast = null;
    target.lottieAnimationView = null;

    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
