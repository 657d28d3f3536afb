/*
 * Binds ReleaseTaskDialogView's two text fields and sends clicks on its yes and no views to
 * onViewClicked. It uses the same scheme: each id is looked up as required, cast to its field
 * type, and each clickable view is kept in the unbinder. The unbinder later clears the text fields
 * and removes both listeners, and it can be unbound only once.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ReleaseTaskDialogView$$ViewBinder<T extends com.belledor.xyboke.view.ReleaseTaskDialogView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the yes and no views can be stored in it as they are bound.
    ReleaseDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_string, "field 'titleString'");
    target.titleString = (TextView) finder.castView(view, R.id.title_string, "field 'titleString'");
    view = finder.findRequiredView(source, R.id.release_TextView, "field 'release_TextView'");
    target.release_TextView = (TextView) finder.castView(view, R.id.release_TextView, "field 'release_TextView'");
    // This view is bound only for its click, so the unbinder keeps the only reference needed to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.dialog_hint_text_no, "method 'onViewClicked'");
    unbinder.noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_hint_text_yes, "method 'onViewClicked'");
    unbinder.yesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ReleaseDialogUnbinder<T> createUnbinder(T target) {
    return new ReleaseDialogUnbinder<T>(target);
  }

  /**
   * Holds the target and both click views from bind until unbind.
   */
  public static class ReleaseDialogUnbinder<T extends com.belledor.xyboke.view.ReleaseTaskDialogView> implements Unbinder {
    public T target;

    public View noButton;

    public View yesButton;

    public ReleaseDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target becomes null after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls both text fields and removes both listeners, so the views stop calling back into the
     * activity.
     */
    public void unbindViews(T target) {
      target.titleString = null;
      target.release_TextView = null;
      noButton.setOnClickListener(null);
      yesButton.setOnClickListener(null);
    }
  }
}
