/*
 * Binds the activity's four view fields to the views found by id in the source. It returns an
 * unbinder that later nulls those same fields. The quoted field names are the descriptions the
 * finder puts into its errors when a view is missing or has the wrong type.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallCategoryProductActivity$$ViewBinder<T extends MallCategoryProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so bind either sets
    // every field or fails.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentContainer'");
    target.contentContainer = (RecyclerView) finder.castView(view, R.id.content_RecyclerView, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.topBanner, "field 'bannerGuideBackground'");
    target.bannerGuideBackground = (BGABanner) finder.castView(view, R.id.topBanner, "field 'bannerGuideBackground'");
    view = finder.findRequiredView(source, R.id.navigationContainer, "field 'navigationView'");
    target.navigationView = (RecyclerView) finder.castView(view, R.id.navigationContainer, "field 'navigationView'");
    return unbinder;
  }

  /**
   * Kept separate from bind so a subclass can return its own unbinder for the same target.
   */
  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  public static class ActivityUnbinder<T extends MallCategoryProductActivity> implements Unbinder {
    public T target;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second unbind throws rather than touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind sets, so a newly bound field needs a line both here
     * and in bind.
     */
    public void clearBindings(T target) {
      target.topbar = null;
      target.contentContainer = null;
      target.bannerGuideBackground = null;
      target.navigationView = null;
    }
  }
}
