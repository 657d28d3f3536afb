/*
 * Binds the tab strip and the pager of the order-category fragment from its layout by id, and
 * returns an unbinder that nulls both fields again. Each lookup is required, so a missing id fails
 * during bind.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;

public class MallOrderProductFragment$$ViewBinder<T extends MallOrderProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the returned unbinder holds the same target whose fields are filled
    // below.
    ProductFragmentUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  public ProductFragmentUnbinder<T> createUnbinder(T target) {
    return new ProductFragmentUnbinder<>(target);
  }

  public static class ProductFragmentUnbinder<T extends MallOrderProductFragment> implements Unbinder {
    public T target;

    public ProductFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    public void clearFields(T target) {
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
