/*
 * Binds the three views of the order-list fragment from its inflated layout by id, and returns an
 * unbinder that later sets those same fields back to null. Each lookup is required and cast to the
 * field's type, so a layout lacking one of the ids fails during bind rather than later; the
 * unbinder keeps the target until unbind clears it.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MallOrderMainFragment$$ViewBinder<T extends MallOrderMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so that the returned unbinder refers to the same target whose
    // fields are filled below.
    MainFragmentUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.container, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.viewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.viewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public MainFragmentUnbinder<T> createUnbinder(T target) {
    return new MainFragmentUnbinder<>(target);
  }

  public static class MainFragmentUnbinder<T extends MallOrderMainFragment> implements Unbinder {
    public T target;

    public MainFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws; each unbinder can
      // clear its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * Must name the same fields that bind assigns, so no bound view stays referenced after unbind.
     */
    public void clearFields(T target) {
      target.mLoadView = null;
      target.contentRecyclerView = null;
      target.mViewSwitcher = null;
    }
  }
}
