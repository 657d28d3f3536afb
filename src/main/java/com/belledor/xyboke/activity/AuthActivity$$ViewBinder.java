/*
 * Wires AuthActivity's views by resource id into its public fields and connects six of them to its
 * single onViewClicked handler. bind finds each required view through the Finder, casts it into
 * the matching field of the target, and for each clickable view stores the raw view on the
 * unbinder and attaches a debouncing click listener. The returned unbinder holds the target and
 * those six views. Its unbind clears the target's fields and removes the listeners once, then
 * throws if called again.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
  // The unbinder is created first so each clickable view can be stored on it as it is found.
  final ActivityUnbinder<T> viewBinder = createUnbinder(target);
    View view;
  // findRequiredView fails with the given description if the id is absent from source, so every
  // bound view must exist in the layout.
  view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
  target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
  target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  view = finder.findRequiredView(source, R.id.tip2, "field 'tip2'");
  target.tip2 = finder.castView(view, R.id.tip2, "field 'tip2'");
  // The description names both the field and the method, so a missing view reports both bindings
  // that depend on it.
  view = finder.findRequiredView(source, R.id.aliBtn, "field 'aliBtn' and method 'onViewClicked'");
  target.aliBtn = finder.castView(view, R.id.aliBtn, "field 'aliBtn'");
  // The view is kept apart from target.aliBtn so its listener can still be removed after that
  // field is nulled.
  viewBinder.aliBtnView = view;
  // ButterKnife's debouncing listener ignores a click that comes right after one it has just
  // handled, so a quick double tap reaches doClick once.
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, which tells the views apart with v.getId().
        target.onViewClicked(v);
      }
    });
  view = finder.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
  target.alipayLayout = finder.castView(view, R.id.alipay_layout, "field 'alipayLayout'");
  viewBinder.alipayLayoutView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  view = finder.findRequiredView(source, R.id.wechatBtn, "field 'wechatBtn' and method 'onViewClicked'");
  target.wechatBtn = finder.castView(view, R.id.wechatBtn, "field 'wechatBtn'");
  viewBinder.wechatBtnView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  view = finder.findRequiredView(source, R.id.wechat_layout, "field 'wechatLayout' and method 'onViewClicked'");
  target.wechatLayout = finder.castView(view, R.id.wechat_layout, "field 'wechatLayout'");
  viewBinder.wechatLayoutView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  view = finder.findRequiredView(source, R.id.createBtn, "field 'createBtn' and method 'onViewClicked'");
  target.createBtn = finder.castView(view, R.id.createBtn, "field 'createBtn'");
  viewBinder.createBtnView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  view = finder.findRequiredView(source, R.id.create_layout, "field 'createLayout' and method 'onViewClicked'");
  target.createLayout = finder.castView(view, R.id.create_layout, "field 'createLayout'");
  viewBinder.createLayoutView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  // The caller keeps this unbinder; calling its unbind is the only way the bindings made above are
  // undone.
  return viewBinder;
    }

  public ActivityUnbinder<T> createUnbinder(T target) {
  // Each call returns a fresh unbinder tied to this one target.
  return new ActivityUnbinder<>(target);
    }

  /**
   * Simple activity unbinder that has views but no children.
   */
  public static class ActivityUnbinder<T extends AuthActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public T target;
    public View aliBtnView;
    public View alipayLayoutView;
    public View wechatBtnView;
    public View wechatLayoutView;
    public View createBtnView;
    public View createLayoutView;

    public ActivityUnbinder(T target) {
  this.target = target;
    }

  @Override
  public final void unbind() {
  T target = this.target;
    // Reading the field into a local first lets the same object be cleared and then detached
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  // Fields are cleared while target is still known; only then is the reference dropped.
  clearFields(target);
  this.target = null;
    }

  /**
   * Requires that bind stored all six views, since each one is dereferenced here.
   */
  public void clearFields(T target) {
  target.topbar = null;
  target.tip = null;
  target.tip2 = null;

      // Removing the listener stops this view from calling back into the activity after unbinding.
      aliBtnView.setOnClickListener(null);
      target.aliBtn = null;

      alipayLayoutView.setOnClickListener(null);
      target.alipayLayout = null;

      wechatBtnView.setOnClickListener(null);
      target.wechatBtn = null;

      wechatLayoutView.setOnClickListener(null);
      target.wechatLayout = null;

      createBtnView.setOnClickListener(null);
      target.createBtn = null;

      createLayoutView.setOnClickListener(null);
      target.createLayout = null;
  }
  }
}
