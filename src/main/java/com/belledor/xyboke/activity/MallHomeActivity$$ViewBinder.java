/*
 * Binds the seven navigation views of MallHomeActivity and clears them again. bind looks up each
 * view by its ID in the source, casts it to the field's type and stores it on the target. It then
 * returns an unbinder that holds the target until unbind nulls every field.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallHomeActivity$$ViewBinder<T extends MallHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it already holds the target; if a later lookup
    // throws, the fields assigned so far stay set.
    MallHomeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent from the
    // layout, and castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = (FrameLayout) finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.mallHomeButton, "field 'mallHomeButton'");
    target.mallHomeButton = (RadioButton) finder.castView(view, R.id.mallHomeButton, "field 'mallHomeButton'");
    view = finder.findRequiredView(source, R.id.mallRightButton, "field 'mallRightButton'");
    target.mallRightButton = (RadioButton) finder.castView(view, R.id.mallRightButton, "field 'mallRightButton'");
    view = finder.findRequiredView(source, R.id.mallCarButton, "field 'mallCarButton'");
    target.mallCarButton = (RadioButton) finder.castView(view, R.id.mallCarButton, "field 'mallCarButton'");
    view = finder.findRequiredView(source, R.id.mallMineButton, "field 'mallMineButton'");
    target.mallMineButton = (RadioButton) finder.castView(view, R.id.mallMineButton, "field 'mallMineButton'");
    view = finder.findRequiredView(source, R.id.mediaButton, "field 'mediaButton'");
    target.mediaButton = (RadioButton) finder.castView(view, R.id.mediaButton, "field 'mediaButton'");
    view = finder.findRequiredView(source, R.id.navGroup, "field 'navGroup'");
    target.navGroup = (RadioGroup) finder.castView(view, R.id.navGroup, "field 'navGroup'");
    return unbinder;
  }

  /** Creates the unbinder for the view. */
  public MallHomeUnbinder<T> createUnbinder(T target) {
    return new MallHomeUnbinder<T>(target);
  }

  public static class MallHomeUnbinder<T extends MallHomeActivity> implements Unbinder {
    public T target;

    public MallHomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one set target to null, so each unbinder can
      // clear its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so a subclass overriding clearViews
      // still receives the target.
      clearViews(target);
      this.target = null;
    }

    public void clearViews(T target) {
      target.contentContainer = null;
      target.mallHomeButton = null;
      target.mallRightButton = null;
      target.mallCarButton = null;
      target.mallMineButton = null;
      target.mediaButton = null;
      target.navGroup = null;
    }
  }
}
