/*
 * Binds MallMineFragment's annotated view fields to the views found in `source`, and routes clicks
 * on ten of those views to the fragment's single `onViewClicked` handler. `bind` finds each view,
 * assigns it to the target's field where there is one, and records every clickable view on a
 * `BindingUnbinder`. It then returns that unbinder. Calling `unbind()` on the returned object
 * later detaches the listeners and nulls the fragment's fields. A second `unbind()` call throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.joooonho.SelectableRoundedImageView;

public class MallMineFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.MallMineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is looked up so that each clickable view can be
    // stored on it as soon as its listener is attached.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method involved, so the failure raised for an id
    // that is absent from `source` says which binding was required.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    unbinder.logoView = view;
    // A `DebouncingOnClickListener` drops clicks that arrive before the previous dispatched click
    // has been released, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `name` gets no listener, so no view reference for it is kept on the unbinder; unbinding only
    // nulls the field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.messageIcon, "field 'messageIcon' and method 'onViewClicked'");
    target.messageIcon = finder.castView(view, R.id.messageIcon, "field 'messageIcon'");
    unbinder.messageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allOrder, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = finder.castView(view, R.id.allOrder, "field 'allOrder'");
    unbinder.allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_pay, "field 'waitPay' and method 'onViewClicked'");
    target.waitPay = finder.castView(view, R.id.wait_pay, "field 'waitPay'");
    unbinder.waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_send, "field 'waitSend' and method 'onViewClicked'");
    target.waitSend = finder.castView(view, R.id.wait_send, "field 'waitSend'");
    unbinder.waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_receive, "field 'waitReceive' and method 'onViewClicked'");
    target.waitReceive = finder.castView(view, R.id.wait_receive, "field 'waitReceive'");
    unbinder.waitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_comment, "field 'waitComment' and method 'onViewClicked'");
    target.waitComment = finder.castView(view, R.id.wait_comment, "field 'waitComment'");
    unbinder.waitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_drawback, "field 'waitDrawback' and method 'onViewClicked'");
    target.waitDrawback = finder.castView(view, R.id.wait_drawback, "field 'waitDrawback'");
    unbinder.waitDrawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recyclers and the refresh layout are field-only bindings, so they too are only
    // nulled on unbind.
    view = finder.findRequiredView(source, R.id.itemRecycler, "field 'itemRecycler'");
    target.itemRecycler = finder.castView(view, R.id.itemRecycler, "field 'itemRecycler'");
    view = finder.findRequiredView(source, R.id.itemRecycler2, "field 'itemRecycler2'");
    target.itemRecycler2 = finder.castView(view, R.id.itemRecycler2, "field 'itemRecycler2'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // `settingIcon` and `arrows_right` have click handlers but no fragment fields, so the
    // unbinder's references are the only handle left for clearing their listeners.
    view = finder.findRequiredView(source, R.id.settingIcon, "method 'onViewClicked'");
    unbinder.settingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.arrows_right, "method 'onViewClicked'");
    unbinder.arrowsRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Produces the holder that `bind` fills; every listener and field assignment in `bind` goes
   * through the object returned here.
   */
  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the ten clickable views, so bindings can be undone after the
   * fragment's own fields have been cleared.
   */
  public static class BindingUnbinder<T extends com.belledor.xyboke.fragment.MallMineFragment> implements Unbinder {
    public T target;

    public View logoView;

    public View messageIconView;

    public View allOrderView;

    public View waitPayView;

    public View waitSendView;

    public View waitReceiveView;

    public View waitCommentView;

    public View waitDrawbackView;

    public View settingIconView;

    public View arrowsRightView;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes every click listener before nulling the fields, so no click can reach
     * `onViewClicked` once the views are gone. The view references on this holder are not cleared.
     */
    public void unbind(T target) {
      logoView.setOnClickListener(null);
      target.logo = null;
      target.name = null;
      messageIconView.setOnClickListener(null);
      target.messageIcon = null;
      allOrderView.setOnClickListener(null);
      target.allOrder = null;
      waitPayView.setOnClickListener(null);
      target.waitPay = null;
      waitSendView.setOnClickListener(null);
      target.waitSend = null;
      waitReceiveView.setOnClickListener(null);
      target.waitReceive = null;
      waitCommentView.setOnClickListener(null);
      target.waitComment = null;
      waitDrawbackView.setOnClickListener(null);
      target.waitDrawback = null;
      target.itemRecycler = null;
      target.itemRecycler2 = null;
      target.swipeRefreshLayout = null;
      settingIconView.setOnClickListener(null);
      arrowsRightView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second `unbind()` fails fast
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      unbind(target);
      // Clearing the target is what marks this holder as used; the guard above relies on it.
      this.target = null;
    }
  }
}
