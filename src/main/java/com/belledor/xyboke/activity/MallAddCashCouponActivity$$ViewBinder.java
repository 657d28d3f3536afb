/*
 * Connects the coupon screen's views to the activity's fields and click handling, and later undoes
 * that link. bind looks up each required view by id in source through the Finder, casts it to its
 * field's type and assigns it to the target. Five of the views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each of those views is kept on the
 * CouponUnbinder. Call unbind at most once after bind: it nulls every bound field, detaches the
 * five listeners, then drops the target.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * Implements ButterKnife's ViewBinder for MallAddCashCouponActivity and its subclasses. The bound
 * fields must be public, or at least visible in this package, because they are assigned directly.
 */
public class MallAddCashCouponActivity$$ViewBinder<T extends MallAddCashCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    CouponUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that needs both a field and a click listener, so the same instance is
    // cast, stored and wired.
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field so that the error points to it.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.categoryValues = finder.castView(finder.findRequiredView(source, R.id.categoryValues, "field 'categoryValues'"), R.id.categoryValues, "field 'categoryValues'");
    // The description names the method as well as the field, because this single view backs both.
    view = finder.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout' and method 'onViewClicked'");
    target.categoryLayout = finder.castView(view, R.id.categoryLayout, "field 'categoryLayout'");
    // The view is kept here so that clearFields can remove its listener without reading it back
    // from the target.
    unbinder.categoryLayoutView = view;
    // Debouncing collapses rapid repeated taps into one call, so a double tap does not open two
    // pickers or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.faceValues = finder.castView(finder.findRequiredView(source, R.id.faceValues, "field 'faceValues'"), R.id.faceValues, "field 'faceValues'");
    target.createMallLayout = finder.castView(finder.findRequiredView(source, R.id.createMallLayout, "field 'createMallLayout'"), R.id.createMallLayout, "field 'createMallLayout'");
    target.saleValues = finder.castView(finder.findRequiredView(source, R.id.saleValues, "field 'saleValues'"), R.id.saleValues, "field 'saleValues'");
    target.startTime = finder.castView(finder.findRequiredView(source, R.id.start_time, "field 'startTime'"), R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = finder.castView(view, R.id.startTimeLayout, "field 'startTimeLayout'");
    unbinder.startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeText = finder.castView(finder.findRequiredView(source, R.id.endTimeText, "field 'endTimeText'"), R.id.endTimeText, "field 'endTimeText'");
    view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = finder.castView(view, R.id.endTimeLayout, "field 'endTimeLayout'");
    unbinder.endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useRule = finder.castView(finder.findRequiredView(source, R.id.useRule, "field 'useRule'"), R.id.useRule, "field 'useRule'");
    target.categories = finder.castView(finder.findRequiredView(source, R.id.categories, "field 'categories'"), R.id.categories, "field 'categories'");
    view = finder.findRequiredView(source, R.id.ruleLayout, "field 'ruleLayout' and method 'onViewClicked'");
    target.ruleLayout = finder.castView(view, R.id.ruleLayout, "field 'ruleLayout'");
    unbinder.ruleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.briefEditText = finder.castView(finder.findRequiredView(source, R.id.briefEditText, "field 'briefEditText'"), R.id.briefEditText, "field 'briefEditText'");
    target.numberText = finder.castView(finder.findRequiredView(source, R.id.numberText, "field 'numberText'"), R.id.numberText, "field 'numberText'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberLayout = finder.castView(finder.findRequiredView(source, R.id.numberLayout, "field 'numberLayout'"), R.id.numberLayout, "field 'numberLayout'");
    target.priceLayout = finder.castView(finder.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'"), R.id.priceLayout, "field 'priceLayout'");
    // The caller keeps this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass binder can return its own CouponUnbinder subtype.
   */
  public CouponUnbinder<T> createUnbinder(T target) {
    return new CouponUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the five views that carry click listeners, so that unbind can
   * undo exactly what bind set up.
   */
  public static class CouponUnbinder<T extends MallAddCashCouponActivity> implements Unbinder {
    public T target;

    public View categoryLayoutView;

    public View startTimeLayoutView;

    public View endTimeLayoutView;

    public View ruleLayoutView;

    public View submitBtnView;

    public CouponUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference makes any later unbind hit the check above.
      target = null;
    }

    /**
     * Expects all five stored views to have been set by bind. Listeners are removed from those
     * stored views, and the activity fields are then set to null.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.categoryValues = null;
      categoryLayoutView.setOnClickListener(null);
      target.categoryLayout = null;
      target.faceValues = null;
      target.createMallLayout = null;
      target.saleValues = null;
      target.startTime = null;
      startTimeLayoutView.setOnClickListener(null);
      target.startTimeLayout = null;
      target.endTimeText = null;
      endTimeLayoutView.setOnClickListener(null);
      target.endTimeLayout = null;
      target.useRule = null;
      target.categories = null;
      ruleLayoutView.setOnClickListener(null);
      target.ruleLayout = null;
      target.briefEditText = null;
      target.numberText = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.numberLayout = null;
      target.priceLayout = null;
    }
  }
}
