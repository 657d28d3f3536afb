/*
 * Binds the views of MallCloudRightActivity. It looks up each required id in source, casts it into
 * the matching field, and gives the submit button a click listener that calls onViewClicked.
 * CloudRightUnbinder keeps the button view so unbind can detach its listener before nulling the
 * fields, and a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallCloudRightActivity$$ViewBinder<T extends MallCloudRightActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CloudRightUnbinder<T> unbinder = createUnbinder(target);
    target.logoImage = finder.castView(finder.findRequiredView(source, R.id.logoImage,
        "field 'logoImage'"), R.id.logoImage, "field 'logoImage'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field "
        + "'name'"), R.id.name, "field 'name'");
    target.tips = finder.castView(finder.findRequiredView(source, R.id.tips, "field "
        + "'tips'"), R.id.tips, "field 'tips'");
    View view;
    // The button view is kept in a local, so the same instance goes into the field, the unbinder
    // and the listener.
    view = finder.findRequiredView(source, R.id.submitBtn,
        "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        // The target's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field "
        + "'topbar'"), R.id.topbar, "field 'topbar'");
    return unbinder;
  }

  public CloudRightUnbinder<T> createUnbinder(T target) {
    return new CloudRightUnbinder<T>(target);
  }

  public static class CloudRightUnbinder<T extends MallCloudRightActivity> implements Unbinder {
    public T target;

    public View submitClickView;

    public CloudRightUnbinder(T target) {
      this.target = target;
    }

    public void unbindFields(T target) {
      target.logoImage = null;
      target.name = null;
      target.tips = null;
      // The listener is cleared through the stored view, then the button field is nulled.
      submitClickView.setOnClickListener(null);
      target.submitBtn = null;
      target.topbar = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
