/*
 * Binds the activity's layout to its fields and its single click handler. bind looks up each
 * required view by id and casts it into the matching field of the target. It gives eight clickable
 * views a debouncing listener that forwards to onViewClicked. The returned BindingHolder keeps
 * those eight views so unbind can detach their listeners and null the target's fields. The phone
 * row, submit button and discount row get no field on the target, so the holder is the only place
 * that keeps them. unbind works once; a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * The bound T extends the activity, so one binder serves the activity and any subclass with the
 * same fields.
 */
public class CreateNetMallActivity$$ViewBinder<T extends CreateNetMallActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    BindingHolder<T> bindingHolder = createUnbinder(target);
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout; castView then converts the view to the field's declared type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // One local is reused for every clickable lookup; each lookup stores its view in the holder
    // before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.logoLayout, "field 'logoLayout' and method 'onViewClicked'");
    target.logoLayout = finder.castView(view, R.id.logoLayout, "field 'logoLayout'");
    bindingHolder.logoLayoutView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap opens one editor or sends
    // one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, and onViewClicked tells the rows apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.name, "field 'nameText'"), R.id.name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.nameLayout, "field 'nameLayout' and method 'onViewClicked'");
    target.nameLayout = finder.castView(view, R.id.nameLayout, "field 'nameLayout'");
    bindingHolder.nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoriesName = finder.castView(finder.findRequiredView(source, R.id.categoriesName, "field 'categoriesName'"), R.id.categoriesName, "field 'categoriesName'");
    view = finder.findRequiredView(source, R.id.categoriesLayout, "field 'categoriesLayout' and method 'onViewClicked'");
    target.categoriesLayout = finder.castView(view, R.id.categoriesLayout, "field 'categoriesLayout'");
    bindingHolder.categoriesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = finder.castView(view, R.id.addressLayout, "field 'addressLayout'");
    bindingHolder.addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authenticationState = finder.castView(finder.findRequiredView(source, R.id.authenticationState, "field 'authenticationState'"), R.id.authenticationState, "field 'authenticationState'");
    target.logoText = finder.castView(finder.findRequiredView(source, R.id.logoText, "field 'logoText'"), R.id.logoText, "field 'logoText'");
    target.settingText = finder.castView(finder.findRequiredView(source, R.id.settingText, "field 'settingText'"), R.id.settingText, "field 'settingText'");
    view = finder.findRequiredView(source, R.id.authenticationLayout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = finder.castView(view, R.id.authenticationLayout, "field 'authenticationLayout'");
    bindingHolder.authenticationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // The phone row has no field on the activity, so only the holder reference lets unbind clear
    // its listener.
    view = finder.findRequiredView(source, R.id.phoneLayout, "method 'onViewClicked'");
    bindingHolder.phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    bindingHolder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discountSettingLayout, "method 'onViewClicked'");
    bindingHolder.discountSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this holder to unbind later.
    return bindingHolder;
  }

  public BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target and the eight clickable views; a null target marks the bindings as already
   * cleared.
   */
  public static class BindingHolder<T extends CreateNetMallActivity> implements Unbinder {
    public T target;

    public View logoLayoutView;

    public View nameLayoutView;

    public View categoriesLayoutView;

    public View addressLayoutView;

    public View authenticationLayoutView;

    public View phoneLayoutView;

    public View submitButtonView;

    public View discountSettingLayoutView;

    public BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Listeners are detached through the holder's own references, because three of the views have
     * no field on the target to reach them by.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      logoLayoutView.setOnClickListener(null);
      target.logoLayout = null;
      target.nameText = null;
      nameLayoutView.setOnClickListener(null);
      target.nameLayout = null;
      target.categoriesName = null;
      categoriesLayoutView.setOnClickListener(null);
      target.categoriesLayout = null;
      target.address = null;
      target.phone = null;
      addressLayoutView.setOnClickListener(null);
      target.addressLayout = null;
      target.authenticationState = null;
      target.logoText = null;
      target.settingText = null;
      authenticationLayoutView.setOnClickListener(null);
      target.authenticationLayout = null;
      target.mViewSwitcher = null;
      phoneLayoutView.setOnClickListener(null);;
      submitButtonView.setOnClickListener(null);;
      discountSettingLayoutView.setOnClickListener(null);;
    }

    @Override
    public final void unbind() {
      // The target doubles as the bound flag, so a second unbind fails instead of dereferencing
      // cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target after unbindViews lets the holder release the activity.
      target = null;
    }
  }
}
