/*
 * Binds the order-summary fragment's four count text views, four clickable layouts, top layout and
 * recycler view by resource id, and routes clicks on the four layouts to the fragment's
 * onViewClicked. For each clickable layout, bind also keeps the raw view on the unbinder so
 * releaseViews can detach its listener. Views without click handling are stored only on the
 * fragment. The fragment releases the returned unbinder in onDestroyView, after which target is
 * null and a second unbind throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallOrderCompleteFragment$$ViewBinder<T extends MallOrderCompleteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    MallOrderCompleteFragment$$ViewBinder.OrderCompleteUnbinder<T> unbinder = createUnbinder(target);
    target.waitSendValue = finder.castView(finder.findRequiredView(source, R.id.waitSendValue, "field 'waitSendValue'"), R.id.waitSendValue, "field 'waitSendValue'");
    // One local variable is reused for each clickable lookup, and each value is copied into an
    // unbinder field before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.waitSendLayout, "field 'waitSendLayout' and method 'onViewClicked'");
    target.waitSendLayout = finder.castView(view, R.id.waitSendLayout, "field 'waitSendLayout'");
    // The unbinder keeps its own reference so releaseViews can clear the listener separately from
    // the fragment field.
    unbinder.waitSendView = view;
    // The debouncing listener suppresses rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which tells the four layouts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.waitPayValue = finder.castView(finder.findRequiredView(source, R.id.waitPayValue, "field 'waitPayValue'"), R.id.waitPayValue, "field 'waitPayValue'");
    view = finder.findRequiredView(source, R.id.waitPayLayout, "field 'waitPayLayout' and method 'onViewClicked'");
    target.waitPayLayout = finder.castView(view, R.id.waitPayLayout, "field 'waitPayLayout'");
    unbinder.waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.hasSendValue = finder.castView(finder.findRequiredView(source, R.id.hasSendValue, "field 'hasSendValue'"), R.id.hasSendValue, "field 'hasSendValue'");
    view = finder.findRequiredView(source, R.id.hasSendLayout, "field 'hasSendLayout' and method 'onViewClicked'");
    target.hasSendLayout = finder.castView(view, R.id.hasSendLayout, "field 'hasSendLayout'");
    unbinder.hasSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.drawbackValue = finder.castView(finder.findRequiredView(source, R.id.drawbackValue, "field 'drawbackValue'"), R.id.drawbackValue, "field 'drawbackValue'");
    view = finder.findRequiredView(source, R.id.drawbackLayout, "field 'drawbackLayout' and method 'onViewClicked'");
    target.drawbackLayout = finder.castView(view, R.id.drawbackLayout, "field 'drawbackLayout'");
    unbinder.drawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    // topLayout and the recycler view take no clicks, so they have no matching unbinder field and
    // no listener to remove.
    target.topLayout = finder.castView(finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'"), R.id.topLayout, "field 'topLayout'");
    target.containerRecyclerView = finder.castView(finder.findRequiredView(source, R.id.containerRecyclerView, "field 'containerRecyclerView'"), R.id.containerRecyclerView, "field 'containerRecyclerView'");
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass can override it to supply a different unbinder.
   */
  public MallOrderCompleteFragment$$ViewBinder.OrderCompleteUnbinder<T> createUnbinder(T target) {
    return new MallOrderCompleteFragment$$ViewBinder.OrderCompleteUnbinder<T>(target);
  }

  public static class OrderCompleteUnbinder<T extends MallOrderCompleteFragment> implements Unbinder {
    public T target;
    public View waitSendView;
    public View waitPayView;
    public View hasSendView;
    public View drawbackView;

    public OrderCompleteUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: target is cleared after the first release, so a repeated call throws before any
      // view is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
    /**
     * Relies on bind having completed, because it dereferences all four stored views. For each
     * layout, the listener is removed before the fragment's field is cleared.
     */
    public void releaseViews(T target) {
      target.waitSendValue = null;
      waitSendView.setOnClickListener(null);
      target.waitSendLayout = null;
      target.waitPayValue = null;
      waitPayView.setOnClickListener(null);
      target.waitPayLayout = null;
      target.hasSendValue = null;
      hasSendView.setOnClickListener(null);
      target.hasSendLayout = null;
      target.drawbackValue = null;
      drawbackView.setOnClickListener(null);
      target.drawbackLayout = null;
      target.topLayout = null;
      target.containerRecyclerView = null;
    }
  }
}
