/*
 * Butter Knife view binder for ResourceManagerActivity. bind casts the required views into the
 * activity's fields and routes clicks on the resource button and the IM layout to onViewClicked
 * through debouncing listeners. The unbinder keeps those two clicked views so unbind can remove
 * their listeners and null the activity's fields. A second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ResourceManagerActivity$$ViewBinder<T extends ResourceManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ResourceManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.contentFrameLayout = finder.castView(finder.findRequiredView(source, R.id.content_FrameLayout, "field 'contentFrameLayout'"), R.id.content_FrameLayout, "field 'contentFrameLayout'");
    // The resource button is both a bound field and a click target, so the single lookup is cast
    // into the field and also kept for the unbinder.
    view = finder.findRequiredView(source, R.id.resourceButton, "field 'resourceButton' and method 'onViewClicked'");
    target.resourceButton = finder.castView(view, R.id.resourceButton, "field 'resourceButton'");
    unbinder.resourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imButton = finder.castView(finder.findRequiredView(source, R.id.imButton, "field 'imButton'"), R.id.imButton, "field 'imButton'");
    target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_Layout, "field 'bottomLayout'"), R.id.bottom_Layout, "field 'bottomLayout'");
    // topview and view_remid are stored as plain View, so no cast is needed.
    target.topview = finder.findRequiredView(source, R.id.topview, "field 'topview'");
    target.view_remid = finder.findRequiredView(source, R.id.view_remid, "field 'view_remid'");
    // The IM layout has no field on the activity and is only used as a click target.
    view = finder.findRequiredView(source, R.id.imLayout, "method 'onViewClicked'");
    unbinder.imLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ResourceManagerUnbinder<T> createUnbinder(T target) {
    return new ResourceManagerUnbinder<>(target);
  }

  public static class ResourceManagerUnbinder<T extends ResourceManagerActivity> implements Unbinder {
    public T target;

    public View imLayoutView;

    public View resourceView;

    public ResourceManagerUnbinder(T t) {
      this.target = t;
    }

    /**
     * Nulls every bound field and detaches both click listeners.
     */
    public void clearFields(T target) {
      target.contentFrameLayout = null;
      resourceView.setOnClickListener(null);
      target.resourceButton = null;
      target.imButton = null;
      target.bottomLayout = null;
      target.topview = null;
      target.view_remid = null;
      imLayoutView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here because target was set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
