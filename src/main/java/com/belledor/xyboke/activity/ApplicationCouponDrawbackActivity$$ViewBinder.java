/*
 * Connects the coupon refund screen's views to the activity's public fields by resource id. Taps
 * on the product status row, the reason row and the submit button go to the activity's single
 * onViewClicked. bind makes one pass over thirteen fields and returns an unbinder that holds the
 * target and those three clickable views. Its unbind may run once and undoes both the listeners
 * and the field assignments.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class ApplicationCouponDrawbackActivity$$ViewBinder<T extends ApplicationCouponDrawbackActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Made before any lookup because the click views are stored on it as they are wired.
    ApplicationCouponDrawbackActivity$$ViewBinder.ApplicationCouponUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Any id missing from the inflated layout makes findRequiredView fail, and the string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.status_values, "field 'statusValues'");
    target.statusValues = finder.castView(view, R.id.status_values, "field 'statusValues'");
    // The description names both the field and the method because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.productStatusLayout, "field 'productStatusLayout' and method 'onViewClicked'");
    target.productStatusLayout = finder.castView(view, R.id.productStatusLayout, "field 'productStatusLayout'");
    // Saved so clearFields can detach the listener later without going through the target.
    viewBinding.productStatusView = view;
    // Each listener forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reasonValues, "field 'reasonValues'");
    target.reasonValues = finder.castView(view, R.id.reasonValues, "field 'reasonValues'");
    view = finder.findRequiredView(source, R.id.reasonLayout, "field 'reasonLayout' and method 'onViewClicked'");
    target.reasonLayout = finder.castView(view, R.id.reasonLayout, "field 'reasonLayout'");
    viewBinding.reasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amountValues, "field 'amountValues'");
    target.amountValues = finder.castView(view, R.id.amountValues, "field 'amountValues'");
    view = finder.findRequiredView(source, R.id.drawback_reason_Values, "field 'drawbackReasonValues'");
    target.drawbackReasonValues = finder.castView(view, R.id.drawback_reason_Values, "field 'drawbackReasonValues'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    viewBinding.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    return viewBinding;
  }

  /**
   * Returns the nested unbinder type so bind has access to its click-view slots.
   */
  public ApplicationCouponDrawbackActivity$$ViewBinder.ApplicationCouponUnbinder<T> createUnbinder(T target) {
    return new ApplicationCouponUnbinder<T>(target);
  }

  public static class ApplicationCouponUnbinder<T extends ApplicationCouponDrawbackActivity> implements Unbinder {
    public T target;

    public View productStatusView;

    public View reasonLayoutView;

    public View submitBtnView;

    public ApplicationCouponUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a repeated unbind hits the null check and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Detaches each of the three listeners just before nulling its field. The stored views must be
     * non-null, which holds only after bind has run to completion.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.productImage = null;
      target.productName = null;
      target.statusValues = null;
      productStatusView.setOnClickListener(null);
      target.productStatusLayout = null;
      target.reasonValues = null;
      reasonLayoutView.setOnClickListener(null);
      target.reasonLayout = null;
      target.amountValues = null;
      target.drawbackReasonValues = null;
      target.recyclerView = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.mViewSwitcher = null;
      target.mLoadView = null;
    }
  }
}
