/*
 * Binds the coupon-list fragment's four view fields to views found in the source by resource id,
 * and returns an unbinder that later clears them. bind creates the unbinder first. It then fills
 * mLoadView, contentRecyclerView (looked up under the container id), viewSwitcher and
 * swipeRefreshLayout through required lookups, which fail when an id is absent. The fragment calls
 * unbind from onDestroyView, and a second unbind throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MallCouponListFragment$$ViewBinder<T extends MallCouponListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    MallCouponListFragment$$ViewBinder.CouponListUnbinder<T> unbinder = createUnbinder(target);
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'"), R.id.container, "field 'contentRecyclerView'");
    target.viewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass can override it to return its own unbinder type.
   */
  public MallCouponListFragment$$ViewBinder.CouponListUnbinder<T> createUnbinder(T target) {
    return new MallCouponListFragment$$ViewBinder.CouponListUnbinder<T>(target);
  }

  public static class CouponListUnbinder<T extends MallCouponListFragment> implements Unbinder {
    public T target;

    public CouponListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot: the first call clears target, so a repeated call
      // throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
    /**
     * Only the fragment's fields are nulled, because bind set no listeners and so has nothing else
     * to detach.
     */
    public void releaseViews(T target) {
      target.mLoadView = null;
      target.contentRecyclerView = null;
      target.viewSwitcher = null;
      target.swipeRefreshLayout = null;
    }
  }
}
