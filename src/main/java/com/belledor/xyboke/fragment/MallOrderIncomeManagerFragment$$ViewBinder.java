/*
 * Finds the tab bar and the view pager of a MallOrderIncomeManagerFragment in the given source,
 * casts each one, and stores it in the fragment's field. The returned unbinder sets both fields
 * back to null, and it can do so only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;

public class MallOrderIncomeManagerFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.MallOrderIncomeManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MallOrderIncomeManagerViewUnbinder<T> unbinder = createUnbinder(target);
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    // The field viewPager is bound from the layout id viewpager, which differs from it only in
    // letter case.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  public MallOrderIncomeManagerViewUnbinder<T> createUnbinder(T target) {
    return new MallOrderIncomeManagerViewUnbinder<T>(target);
  }

  public static class MallOrderIncomeManagerViewUnbinder<T extends com.belledor.xyboke.fragment.MallOrderIncomeManagerFragment> implements Unbinder {
    public T target;

    public MallOrderIncomeManagerViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
