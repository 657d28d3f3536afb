/*
 * Binds the guide activity's content container and bottom image for Butter Knife, failing at the
 * first id missing from the source. The unbinder it returns nulls both fields on its first unbind
 * and throws on any later call, because its target reference is cleared by then.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class WelcomeGuideActivity$$ViewBinder<T extends WelcomeGuideActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    WelcomeGuideUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.bottomText, "field 'bottomText'");
    target.bottomText = finder.castView(view, R.id.bottomText, "field 'bottomText'");
    return viewBinding;
  }

  /**
   * Returns a fresh unbinder holding the target; a subclass can override this to supply one that
   * clears more fields.
   */
  protected WelcomeGuideUnbinder<T> createUnbinder(T target) {
    return new WelcomeGuideUnbinder<T>(target);
  }

  public static class WelcomeGuideUnbinder<T extends WelcomeGuideActivity> implements Unbinder {
    protected T target;

    protected WelcomeGuideUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.contentContainer = null;
      target.bottomText = null;
    }
  }
}
