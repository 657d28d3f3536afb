/*
 * Connects MallSecKillActivity's five view fields to views found in the source by id, and returns
 * an unbinder that clears them again. bind fills the fields in one pass. Each view is looked up as
 * a required view and cast to its field's type. The returned MallSecKillUnbinder holds the target
 * until unbind nulls those same fields and drops its reference, so it works once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallSecKillActivity$$ViewBinder<T extends MallSecKillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the returned object points at the same target whose fields are filled
    // below.
    MallSecKillUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (Toolbar) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.titleRecycler, "field 'titleRecycler'");
    target.titleRecycler = (RecyclerView) finder.castView(view, R.id.titleRecycler, "field 'titleRecycler'");
    view = finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is a plain View, so no cast is needed.
    target.view = view;
    return unbinder;
  }

  public MallSecKillUnbinder<T> createUnbinder(T target) {
    return new MallSecKillUnbinder<T>(target);
  }

  public static class MallSecKillUnbinder<T extends MallSecKillActivity> implements Unbinder {
    public T target;

    public MallSecKillUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.title = null;
      target.topbar = null;
      target.titleRecycler = null;
      target.contentRecyclerView = null;
      target.view = null;
    }
  }
}
