/*
 * Connects the user home page activity's annotated view fields to views looked up by id in the
 * source, and attaches a debounced click listener on the add-theme view that forwards to the
 * activity's onViewClicked. bind returns an unbinder that keeps the target and the add-theme view.
 * The first unbind nulls each bound field and removes that listener, and a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class UserHomePageActivity$$ViewBinder<T extends UserHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the protected createUnbinder, so a
    // subclass can return its own unbinder that records the same target.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, and castView converts the found view to the field's declared type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.viewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The add-theme view is held in a local because it is both assigned to tvAddTheme and given a
    // click listener, and the unbinder keeps it so that listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_add_theme, "field 'tvAddTheme' and method 'onViewClicked'");
    target.tvAddTheme = finder.castView(view, R.id.tv_add_theme, "field 'tvAddTheme'");
    unbinder.tvAddThemeView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before doClick runs, which limits
    // repeated launches of the add-theme screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound target and the one view that got a listener, so unbinding can undo both the
   * field assignments and the listener.
   */
  public static class ViewBinderUnbinder<T extends UserHomePageActivity> implements Unbinder {
    protected T target;

    private View tvAddThemeView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind throws instead of
      // running clearViews on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.recyclerView = null;
      target.viewSwitcher = null;
      target.swipeRefreshLayout = null;
      // The listener is removed from the stored view because its closure still references the
      // activity even after the field is nulled.
      tvAddThemeView.setOnClickListener(null);
      target.tvAddTheme = null;
    }
  }
}
