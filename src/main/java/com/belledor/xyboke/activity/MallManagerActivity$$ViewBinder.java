/*
 * Wires MallManagerActivity's layout into its fields and click handler, and later undoes that
 * wiring. bind looks up six views in source by id and stores each on the target. Taps on the two
 * create layouts are routed to onViewClicked. The returned unbinder keeps those two clickable
 * views so that unbind can detach their listeners and null the target's fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallManagerActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    MallManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView then casts the view to the field's declared type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.createMallLayout, "field 'createMallLayout' and method 'onViewClicked'");
    target.createMallLayout = finder.castView(view, R.id.createMallLayout, "field 'createMallLayout'");
    unbinder.createMallLayoutView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.createNetMallLayout, "field 'createNetMallLayout' and method 'onViewClicked'");
    target.createNetMallLayout = finder.castView(view, R.id.createNetMallLayout, "field 'createNetMallLayout'");
    unbinder.createNetMallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.entityMallText = finder.castView(finder.findRequiredView(source, R.id.entityMallText, "field 'entityMallText'"), R.id.entityMallText, "field 'entityMallText'");
    target.netMallText = finder.castView(finder.findRequiredView(source, R.id.netMallText, "field 'netMallText'"), R.id.netMallText, "field 'netMallText'");
    return unbinder;
  }

  public MallManagerUnbinder<T> createUnbinder(T target) {
    return new MallManagerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already released.
   */
  public static class MallManagerUnbinder<T extends com.belledor.xyboke.activity.MallManagerActivity> implements Unbinder {
    public T target;

    public View createMallLayoutView;

    public View createNetMallLayoutView;

    public MallManagerUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      target.topbar = null;
      // Listeners are detached through the views kept during bind, because the target's own fields
      // are being nulled in the same pass.
      createMallLayoutView.setOnClickListener(null);
      target.createMallLayout = null;
      createNetMallLayoutView.setOnClickListener(null);
      target.createNetMallLayout = null;
      target.mViewSwitcher = null;
      target.entityMallText = null;
      target.netMallText = null;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
