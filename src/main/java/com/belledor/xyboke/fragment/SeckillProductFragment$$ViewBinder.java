/*
 * Binds SeckillProductFragment's three view fields by resource id and returns an unbinder that
 * clears them. bind looks up each required view in source and casts it to the field's type.
 * createUnbinder wraps the target so that a later unbind can null those same fields, once only.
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

public class SeckillProductFragment$$ViewBinder<T extends SeckillProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target until unbind clears it.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field description when the id is absent, so the layout
    // must contain all three ids.
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'"), R.id.container, "field 'contentRecyclerView'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'mViewSwitcher'"), R.id.viewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends SeckillProductFragment> implements Unbinder {
    public T target;

    public FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind one-shot: after the first call target is null, and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns, so the two lists must stay in step.
     */
    public void unbindViews(T target) {
      target.mLoadView = null;
      target.contentRecyclerView = null;
      target.mViewSwitcher = null;
    }
  }
}
