/*
 * Binds MallSelKillManagerActivity's top bar, tab layout and view pager by id, and wires the
 * submit button to the activity's onViewClicked. The returned MallSelKillUnbinder keeps the target
 * and the button. unbind nulls the three fields, removes the button's click listener and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallSelKillManagerActivity$$ViewBinder<T extends MallSelKillManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallSelKillUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The button has no field in the activity, so its view is stored on the unbinder, which lets
    // its listener be detached later.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    unbinder.submitButton = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  public MallSelKillUnbinder<T> createUnbinder(T target) {
    return new MallSelKillUnbinder<T>(target);
  }

  public static class MallSelKillUnbinder<T extends MallSelKillManagerActivity> implements Unbinder {
    public T target;

    public View submitButton;

    public MallSelKillUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.tabLayout = null;
      target.viewPager = null;

      submitButton.setOnClickListener(null);
    }
  }
}
