/*
 * Binds the four view fields of a HomeCouponFragment from its inflated layout and returns an
 * unbinder that clears them again. bind looks up each id with findRequiredView, casts the view to
 * the field's type and assigns it, then returns the BindingUnbinder made at the start. unbind may
 * run once: it nulls the fields and drops its reference to the target.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class HomeCouponFragment$$ViewBinder<T extends HomeCouponFragment> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
     BindingUnbinder<T> unbinder = createUnbinder(target);
     View view;
     // The description string names the target field, so a missing view is reported by field name
     // rather than only by id.
     view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
     target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
     // The layout id container fills the field contentRecyclerView; the id and field names differ.
     view = finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'");
     target.contentRecyclerView = finder.castView(view, R.id.container, "field 'contentRecyclerView'");
     view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
     target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
     view = finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'");
     target.viewSwitcher = finder.castView(view, R.id.viewSwitcher, "field 'viewSwitcher'");
     return unbinder;
   }

   public BindingUnbinder<T> createUnbinder(T target) {
     return new BindingUnbinder<>(target);
   }

   public static class BindingUnbinder<T extends HomeCouponFragment> implements Unbinder {
     public T target;

     public BindingUnbinder(T target) {
       this.target = target;
     }

     @Override
     public final void unbind() {
       // A second unbind fails here, because the first one set target to null after clearing the
       // fields.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
       clearFields(target);
       target = null;
     }

     public void clearFields(T target) {
       target.mLoadView = null;
       target.contentRecyclerView = null;
       target.swipeRefreshLayout = null;
       target.viewSwitcher = null;
     }
   }
}
