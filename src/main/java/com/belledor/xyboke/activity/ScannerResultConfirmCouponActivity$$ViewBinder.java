/*
 * Wires ScannerResultConfirmCouponActivity's views by id into its fields and routes taps on the
 * submit button to onViewClicked. bind resolves the views in a fixed order and stores the submit
 * button in the unbinder before moving on to the category layout. Unbinding nulls each field and
 * detaches the submit button's listener. Because of the target check, it can be done only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ScannerResultConfirmCouponActivity$$ViewBinder<T extends ScannerResultConfirmCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ScannerResultConfirmCouponActivity$$Unbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the layout lacks the id, and the description string names the field so
    // the error points at it.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.couponName, "field 'couponName'");
    target.couponName = finder.castView(view, R.id.couponName, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.descriptionText, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.descriptionText, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.currentPrice, "field 'currentPrice'");
    target.currentPrice = finder.castView(view, R.id.currentPrice, "field 'currentPrice'");
    view = finder.findRequiredView(source, R.id.facePrice, "field 'facePrice'");
    target.facePrice = finder.castView(view, R.id.facePrice, "field 'facePrice'");
    // buyBtn is bound without a click handler. Only submitBtn triggers onViewClicked.
    view = finder.findRequiredView(source, R.id.buyBtn, "field 'buyBtn'");
    target.buyBtn = finder.castView(view, R.id.buyBtn, "field 'buyBtn'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.viewSubmitBtn = view;
    // Repeat taps in quick succession are suppressed, which limits duplicate consume requests from
    // a single press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, R.id.categoryLayout, "field 'categoryLayout'");
    return unbinder;
  }

  public ScannerResultConfirmCouponActivity$$Unbinder<T> createUnbinder(T target) {
    return new ScannerResultConfirmCouponActivity$$Unbinder<T>(target);
  }

  public static class ScannerResultConfirmCouponActivity$$Unbinder<T extends ScannerResultConfirmCouponActivity> implements Unbinder {
    public T target;

    /**
     * Held so unbind can remove the listener even after the target's submitBtn field has been set
     * to null.
     */
    public View viewSubmitBtn;

    public ScannerResultConfirmCouponActivity$$Unbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      target.topbar = null;
      target.couponName = null;
      target.descriptionText = null;
      target.currentPrice = null;
      target.facePrice = null;
      target.buyBtn = null;

      viewSubmitBtn.setOnClickListener(null);
      target.submitBtn = null;
      target.categoryLayout = null;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws rather than
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);

      this.target = null;
    }
  }
}
