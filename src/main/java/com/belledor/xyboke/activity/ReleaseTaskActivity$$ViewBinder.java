/*
 * Binds the three views of the ReleaseTaskActivity layout to its public fields and returns an
 * Unbinder that sets them back to null. bind looks up each id with findRequiredView, casts the
 * result to the field's type with castView, and then returns the unbinder built by createUnbinder.
 * The unbinder keeps the target until unbind clears the fields and drops its reference.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ReleaseTaskActivity$$ViewBinder<T extends ReleaseTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If Butter Knife's findRequiredView or castView
    // fails on a missing or mistyped view, bind throws and no unbinder reaches the caller.
    ReleaseTaskUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.share_RadioGroup, "field 'shareRadioGroup'");
    target.shareRadioGroup = (RadioGroup) finder.castView(view, R.id.share_RadioGroup, "field 'shareRadioGroup'");
    view = finder.findRequiredView(source, R.id.content_FrameLayout, "field 'contentFrameLayout'");
    target.contentFrameLayout = (FrameLayout) finder.castView(view, R.id.content_FrameLayout, "field 'contentFrameLayout'");
    return unbinder;
  }

  public ReleaseTaskUnbinder<T> createUnbinder(T target) {
    return new ReleaseTaskUnbinder<T>(target);
  }

  public static class ReleaseTaskUnbinder<T extends ReleaseTaskActivity> implements Unbinder {
    public T target;

    public ReleaseTaskUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call fails here instead of clearing
      // fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.shareRadioGroup = null;
      target.contentFrameLayout = null;
    }
  }
}
