/*
 * Connects a MallCarManagerFragment to its layout by casting three required views, the tab strip,
 * the toolbar and the pager, into the target's fields. No listeners are attached, so the returned
 * CarManagerUnbinder only holds the target and nulls those fields when unbind is called.
 */
package com.belledor.xyboke.fragment;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;

public class MallCarManagerFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.MallCarManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CarManagerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view is not of the expected type.
    target.tabLayout = finder.<TabLayout>castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.viewPager = finder.<ViewPager>castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  /** Creates a unbinder instance for the given target. */
  public CarManagerUnbinder<T> createUnbinder(T target) {
    return new CarManagerUnbinder<>(target);
  }

  /**
   * Unbinds the views bound to a target instance.
   */
  public static class CarManagerUnbinder<T extends com.belledor.xyboke.fragment.MallCarManagerFragment> implements Unbinder {
    public T target;

    public CarManagerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the field references are cleared; the views themselves are left untouched.
     */
    public void unbindViews(T target) {
      target.tabLayout = null;
      target.toolbar = null;
      target.viewPager = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
