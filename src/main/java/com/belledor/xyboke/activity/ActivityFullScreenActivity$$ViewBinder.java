/*
 * Binds the single full-screen image view of ActivityFullScreenActivity and returns an unbinder
 * that clears it again. findRequiredView fails if the id is missing, and castView fails if the
 * view is not an ImageView. unbind may be called once only; it nulls the field and then drops the
 * target reference.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ActivityFullScreenActivity$$ViewBinder<T extends ActivityFullScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FullScreenUnbinder<T> unbinder = createUnbinder(target);
    target.fullImageView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.full_ImageView, "field 'fullImageView'"), R.id.full_ImageView, "field 'fullImageView'");
    return unbinder;
  }

  public FullScreenUnbinder<T> createUnbinder(T target) {
    return new FullScreenUnbinder<>(target);
  }

  public static class FullScreenUnbinder<T extends ActivityFullScreenActivity> implements Unbinder {
    public T target;

    public FullScreenUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    public void unbindFields(T target) {
      target.fullImageView = null;
    }
  }
}
