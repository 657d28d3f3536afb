/*
 * Binds the four views of MallMainCategoriesActivity, which are the top bar, tab strip, pager and
 * view switcher, and clears them again. bind looks up each required ID in the source, casts it to
 * the field's type and stores it, then returns an unbinder that nulls all four fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallMainCategoriesActivity$$ViewBinder<T extends MallMainCategoriesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallMainCategoriesUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    // findRequiredView and castView fail with the quoted field name when the ID is missing or the
    // view has another type, so the layout must hold all four views.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /** Creates the unbinder for the view. */
  public MallMainCategoriesUnbinder<T> createUnbinder(T target) {
    return new MallMainCategoriesUnbinder<T>(target);
  }

  public static class MallMainCategoriesUnbinder<T extends MallMainCategoriesActivity> implements Unbinder {
    public T target;

    public MallMainCategoriesUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice fails because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    public void clearViews(T target) {
      target.topbar = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.mViewSwitcher = null;
    }
  }
}
