/*
 * Attaches the seven views that SchoolResourceFragment marks with BindView and detaches them
 * again. bind looks up each view by id in the source, casts it, stores it into the fragment's
 * public field, and returns a ViewUnbinder that holds the same fragment. Calling unbind on that
 * object nulls all seven fields. The Unbinder can only be used once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class SchoolResourceFragment$$ViewBinder<T extends SchoolResourceFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id or a wrong view type stops binding with
   * the quoted field description. The unbinder is created before any field is set, and it is
   * returned only after all seven fields are assigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.resourceContentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'"), R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.firstValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.first_values, "field 'firstValues'"), R.id.first_values, "field 'firstValues'");
    target.secondValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.second_values, "field 'secondValues'"), R.id.second_values, "field 'secondValues'");
    target.topLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends SchoolResourceFragment> implements Unbinder {
    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after clearFields makes the unbinder single-use: a second unbind finds
     * target null and throws IllegalStateException instead of nulling the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target); 
      this.target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigns, so the fragment drops its references to
     * the views after its view is destroyed.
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
