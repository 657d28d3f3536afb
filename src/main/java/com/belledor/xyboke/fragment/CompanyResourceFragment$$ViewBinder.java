/*
 * Binds seven view fields of a CompanyResourceFragment from a layout source and returns an
 * unbinder that later nulls them. bind creates the unbinder first. It then looks up each required
 * view by resource id and casts it into the target's field. The unbinder holds only the target
 * until unbind clears the same seven fields and drops its reference, so a second unbind throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class CompanyResourceFragment$$ViewBinder<T extends CompanyResourceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CompanyResourceFragment$$ViewBinder.CompanyBindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text ButterKnife uses to name the field when the view
    // cannot be found or cast.
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
    target.resourceContentRecyclerView = finder.castView(view, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.first_values, "field 'firstValues'");
    target.firstValues = finder.castView(view, R.id.first_values, "field 'firstValues'");
    view = finder.findRequiredView(source, R.id.second_values, "field 'secondValues'");
    target.secondValues = finder.castView(view, R.id.second_values, "field 'secondValues'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    return unbinder;
  }

  /**
   * Builds the unbinder that bind returns; it captures only the target, not any views.
   */
  public CompanyResourceFragment$$ViewBinder.CompanyBindingUnbinder<T> createUnbinder(T target) {
    return new CompanyResourceFragment$$ViewBinder.CompanyBindingUnbinder<T>(target);
  }

  public static class CompanyBindingUnbinder<T extends CompanyResourceFragment> implements Unbinder {
    public T target;

    public CompanyBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list exactly the fields bind assigns; a field set in bind but left out here would keep
     * its view after unbind.
     */
    public void clearFields(T target) {
      target.mLoadView = null;
      target.resourceContentRecyclerView = null;
      target.mViewSwitcher = null;
      target.swipeRefreshLayout = null;
      target.firstValues = null;
      target.secondValues = null;
      target.topLayout = null;
    }
  }
}
