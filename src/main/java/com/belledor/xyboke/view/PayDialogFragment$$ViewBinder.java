/*
 * Binds PayDialogFragment's views for ButterKnife. bind finds each required view by id in the
 * source and casts it into the target's public field. The close image and the submit button get
 * debounced click handlers, and both forward to onViewClicked. The returned unbinder keeps those
 * two views, so unbind can detach their listeners and null every bound field.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class PayDialogFragment$$ViewBinder<T extends PayDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PayDialogFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if closeImage is missing from the layout, and
    // castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = finder.castView(view, R.id.closeImage, "field 'closeImage'");
    unbinder.closeImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, which is posted
    // to the main thread, has run. Taps in quick succession therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPay_RadioButton, "field 'aliPayRadioButton'");
    target.aliPayRadioButton = finder.castView(view, R.id.aliPay_RadioButton, "field 'aliPayRadioButton'");
    view = finder.findRequiredView(source, R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'");
    target.weChatPayRadioButton = finder.castView(view, R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'");
    view = finder.findRequiredView(source, R.id.unionPay_RadioButton, "field 'unionPayRadioButton'");
    target.unionPayRadioButton = finder.castView(view, R.id.unionPay_RadioButton, "field 'unionPayRadioButton'");
    view = finder.findRequiredView(source, R.id.pay_RadioGroup, "field 'payRadioGroup'");
    target.payRadioGroup = finder.castView(view, R.id.pay_RadioGroup, "field 'payRadioGroup'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    // Kept for the same reason as closeImageView: clearFields nulls the field but still has to
    // reach the view to remove its listener.
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  public PayDialogFragmentUnbinder<T> createUnbinder(T target) {
    return new PayDialogFragmentUnbinder<T>(target);
  }

  public static class PayDialogFragmentUnbinder<T extends PayDialogFragment> implements Unbinder {
    public T target;

    public View closeImageView;

    public View submitBtnView;

    public PayDialogFragmentUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      // Listeners are removed through the saved views rather than the target fields, because those
      // fields are nulled in this same method.
      closeImageView.setOnClickListener(null);
      target.closeImage = null;
      target.aliPayRadioButton = null;
      target.weChatPayRadioButton = null;
      target.unionPayRadioButton = null;
      target.payRadioGroup = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after clearing, so a second unbind throws here instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
