/*
 * Binds an ExchangeDialogView's three text fields and sends clicks from the cancel image and the
 * two payment rows to its onViewClicked. The clickable views are kept on an unbinder so they can
 * be released later. bind looks up each view by id and fails if one is missing, then casts and
 * assigns it and returns the unbinder. unbind works only once; a second call throws.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ExchangeDialogView$$ViewBinder<T extends com.belledor.xyboke.view.ExchangeDialogView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is wired.
    ExchangeDialogView$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.aliPay_TextView, "field 'aliPayTextView'");
    target.aliPayTextView = finder.castView(view, R.id.aliPay_TextView, "field 'aliPayTextView'");
    view = finder.findRequiredView(source, R.id.weChat_TextView, "field 'weChatTextView'");
    target.weChatTextView = finder.castView(view, R.id.weChat_TextView, "field 'weChatTextView'");
    view = finder.findRequiredView(source, R.id.cancel_ImageView, "method 'onViewClicked'");
    viewBinding.cancelView = view;
    // Each listener passes the clicked view itself, so all three rows share one handler that
    // branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPay_RelativeLayout, "method 'onViewClicked'");
    viewBinding.aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChat_RelativeLayout, "method 'onViewClicked'");
    viewBinding.weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  public ExchangeDialogView$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new ExchangeDialogView$$ViewBinder.ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends com.belledor.xyboke.view.ExchangeDialogView> implements Unbinder {
    public View cancelView;

    public View aliPayView;

    public View weChatView;

    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the target's view fields and detaches the three listeners, so the released views no
     * longer call back into the target.
     */
    public void clearViews(T target) {
      target.title = null;
      target.aliPayTextView = null;
      target.weChatTextView = null;
      cancelView.setOnClickListener(null);
      aliPayView.setOnClickListener(null);
      weChatView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target doubles as the already-unbound flag, which makes a repeated unbind fail
      // loudly instead of dereferencing cleared views.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }
  }
}
