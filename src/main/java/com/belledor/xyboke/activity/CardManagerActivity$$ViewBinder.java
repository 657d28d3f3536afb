/*
 * Binds four views of a CardManagerActivity by id: a plain View, a TabLayout, a Toolbar and a
 * ViewPager. It returns an unbinder that nulls those same fields. No click listeners are attached,
 * so the unbinder keeps only the target. unbind clears the target and throws IllegalStateException
 * on a second call.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;

public class CardManagerActivity$$ViewBinder<T extends CardManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CardManagerActivity$$ViewBinder.CardManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Stored without castView, since the field is already declared as View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  public CardManagerActivity$$ViewBinder.CardManagerUnbinder<T> createUnbinder(T target) {
    return new CardManagerActivity$$ViewBinder.CardManagerUnbinder<T>(target);
  }

  public static class CardManagerUnbinder<T extends CardManagerActivity> implements Unbinder {
    public T target;

    public CardManagerUnbinder(T target) {
      this.target = target;
    }

    public void unbindViews(T target) {
      target.view = null;
      target.tabLayout = null;
      target.toolbar = null;
      target.viewPager = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
