/*
 * Connects a MallProductFragment's loading view, list and view switcher to views in the inflated
 * layout, and returns an unbinder that clears them again. bind looks up each view by id, casts it
 * and stores it in the fragment's public field. The returned unbinder holds the fragment until
 * unbind nulls those three fields.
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

public class MallProductFragment$$ViewBinder<T extends MallProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallProductFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = (LoadingView) finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.container, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'");
    target.viewSwitcher = (ViewSwitcher) finder.castView(view, R.id.viewSwitcher, "field 'viewSwitcher'");
    return unbinder;
  }

  public MallProductFragmentUnbinder<T> createUnbinder(T target) {
    return new MallProductFragmentUnbinder<>(target);
  }

  public static class MallProductFragmentUnbinder<T extends MallProductFragment> implements Unbinder {
    public T target;

    public MallProductFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind fail here instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    public void unbindFields(T target) {
      target.mLoadView = null;
      target.contentRecyclerView = null;
      target.viewSwitcher = null;
    }
  }
}
