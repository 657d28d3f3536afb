/*
 * Connects AccountDetailActivity's five view fields to views found by id in the given source, and
 * returns an unbinder that later nulls them. bind fills the fields one after another, each through
 * findRequiredView and then castView. The unbinder holds the target until unbind, which clears
 * every field and then drops the target reference, so calling unbind twice throws
 * IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AccountDetailActivity$$ViewBinder<T extends AccountDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccountDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // The layout id is content_RecyclerView, but the quoted text names the field
    // contentRecyclerView, so the two spellings differ on purpose.
    view = finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    return unbinder;
  }

  public AccountDetailUnbinder<T> createUnbinder(T target) {
    return new AccountDetailUnbinder<>(target);
  }

  public static class AccountDetailUnbinder<T extends AccountDetailActivity> implements Unbinder {
    public T target;

    public AccountDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * clearFields is public and not final, so a subclass can override it to clear more fields;
     * unbind calls it before it drops the target.
     */
    public void clearFields(T target) {
      target.mLoadView = null;
      target.topbar = null;
      target.contentRecyclerView = null;
      target.mViewSwitcher = null;
      target.smartRefreshLayout = null;
    }
  }
}
