/*
 * Binds the views of MallAddExpressActivity's layout to its fields and routes clicks on the
 * express-company row and the submit button to the activity's onViewClicked. bind looks up each
 * view by id through the Finder, casts it into the matching field, and records the two clickable
 * views in an ExpressUnbinder. That unbinder later clears the fields and detaches the listeners,
 * and it can be used only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallAddExpressActivity$$ViewBinder<T extends MallAddExpressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is bound.
    ExpressUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (Toolbar) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = (TextView) finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.createMallLayout, "field 'createMallLayout'");
    target.createMallLayout = (LinearLayout) finder.castView(view, R.id.createMallLayout, "field 'createMallLayout'");
    view = finder.findRequiredView(source, R.id.expressText, "field 'expressText'");
    target.expressText = (TextView) finder.castView(view, R.id.expressText, "field 'expressText'");
    view = finder.findRequiredView(source, R.id.deliverNo, "field 'deliverNo'");
    target.deliverNo = (EditText) finder.castView(view, R.id.deliverNo, "field 'deliverNo'");
    view = finder.findRequiredView(source, R.id.expressCompany, "field 'expressCompanyEdit'");
    target.expressCompanyEdit = (TextView) finder.castView(view, R.id.expressCompany, "field 'expressCompanyEdit'");
    view = finder.findRequiredView(source, R.id.expressCompanyLayout, "field 'expressCompanyLayout' and method 'onViewClicked'");
    target.expressCompanyLayout = (LinearLayout) finder.castView(view, R.id.expressCompanyLayout, "field 'expressCompanyLayout'");
    // This reference is kept so that unbind can remove the listener, because the field on the
    // activity is only set to null.
    viewBinding.expressCompanyLayoutView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The submit button has no field on the activity, so the unbinder's reference is the only one
    // kept for detaching its listener.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    viewBinding.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  public ExpressUnbinder<T> createUnbinder(T target) {
    return new ExpressUnbinder<T>(target);
  }

  public static class ExpressUnbinder<T extends MallAddExpressActivity> implements Unbinder {
    public T target;

    public View expressCompanyLayoutView;

    public View submitButtonView;

    public ExpressUnbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      target.topbar = null;
      target.orderNo = null;
      target.createMallLayout = null;
      target.expressText = null;
      target.deliverNo = null;
      target.expressCompanyEdit = null;
      expressCompanyLayoutView.setOnClickListener(null);
      target.expressCompanyLayout = null;
      target.view = null;
      submitButtonView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call throws and each unbinder
      // clears its bindings exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
