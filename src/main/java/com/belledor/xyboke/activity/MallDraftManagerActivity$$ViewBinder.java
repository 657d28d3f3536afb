/*
 * Connects MallDraftManagerActivity's five view fields to the views in its layout and later
 * disconnects them. bind looks up each required view by id in source and casts it to the field's
 * type. MallDraftManagerUnbinder nulls the same fields once and throws on a second unbind. No
 * click listeners are set, so unbinding touches only fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallDraftManagerActivity$$ViewBinder<T extends MallDraftManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MallDraftManagerUnbinder<T> unbinder = createUnbinder(target);
    // This field has the plain View type, so no cast is needed.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'toolbar'"), R.id.topbar, "field 'toolbar'");
    target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  public MallDraftManagerUnbinder<T> createUnbinder(T target) {
    return new MallDraftManagerUnbinder<T>(target);
  }

  public static class MallDraftManagerUnbinder<T extends MallDraftManagerActivity> implements Unbinder {
    public T target;

    public MallDraftManagerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings are already cleared, so a repeat call fails loudly.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      // Nulled after the fields are cleared, so the next unbind sees the null and throws.
      target = null;
    }

    public void clearBindings(T target) {
      target.view = null;
      target.title = null;
      target.toolbar = null;
      target.contentRecyclerView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
