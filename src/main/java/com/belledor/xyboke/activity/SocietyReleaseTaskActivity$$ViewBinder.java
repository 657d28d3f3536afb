/*
 * Connects a SocietyReleaseTaskActivity to its layout. bind finds the top bar, the radio group and
 * the content frame by id and casts each into the matching public field of the target. It returns
 * an unbinder that holds the target; unbinding nulls those three fields and drops the held target.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SocietyReleaseTaskActivity$$ViewBinder<T extends com.belledor.xyboke.activity.SocietyReleaseTaskActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    SocietyReleaseTaskUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.share_RadioGroup, "field 'shareRadioGroup'");
    target.shareRadioGroup = finder.castView(view, R.id.share_RadioGroup, "field 'shareRadioGroup'");
    view = finder.findRequiredView(source, R.id.content_FrameLayout, "field 'contentFrameLayout'");
    target.contentFrameLayout = finder.castView(view, R.id.content_FrameLayout, "field 'contentFrameLayout'");
    return unbinder;
  }

  public SocietyReleaseTaskUnbinder<T> createUnbinder(T target) {
    return new SocietyReleaseTaskUnbinder<>(target);
  }

  public static class SocietyReleaseTaskUnbinder<T extends com.belledor.xyboke.activity.SocietyReleaseTaskActivity> implements Unbinder {
    public T target;

    public SocietyReleaseTaskUnbinder(T target) {
      this.target = target;
    }

    public void clearBindings(T target) {
      target.topbar = null;
      target.shareRadioGroup = null;
      target.contentFrameLayout = null;
    }

    @Override
    public final void unbind() {
      // The held target doubles as the bound flag: a second unbind finds it null and throws
      // instead of clearing again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);

      this.target = null;
    }
  }
}
