/*
 * Binds a DistrictAgentActivity's top bar and view switcher by id into its fields and fails if
 * either is missing from the layout. It returns a DistrictAgentUnbinder whose unbind nulls both
 * fields. There are no click listeners, so unbinding only clears fields, and a second unbind
 * throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class DistrictAgentActivity$$ViewBinder<T extends DistrictAgentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DistrictAgentUnbinder<T> unbinder = createUnbinder(target);
    // castView fails with the field description when the found view cannot be cast to the field's
    // type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public DistrictAgentUnbinder<T> createUnbinder(T target) {
    return new DistrictAgentUnbinder<T>(target);
  }

  public static class DistrictAgentUnbinder<T extends DistrictAgentActivity> implements Unbinder {
    public T target;

    public DistrictAgentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.mViewSwitcher = null;
    }
  }
}
