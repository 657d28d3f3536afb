/*
 * Connects MyOrderActivity's view fields and its one click handler to the inflated layout, and
 * later undoes that connection. bind looks up each required id in source and casts the result into
 * the matching public field of target. For clickable ids, bind also attaches a listener that
 * forwards to target.onViewClicked. The clickable views are recorded in a ViewUnbinder, which bind
 * returns. Calling unbind on it nulls the fields and removes those listeners, and a second call
 * throws. The field names and types of the activity must match the lookups here, so renaming or
 * retyping a field on one side means changing the other.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Typed on T so the same binder works for MyOrderActivity or any subclass of it, writing straight
 * into the activity's public fields.
 */
public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored in it as soon as
    // it is found; createUnbinder is public and overridable, so a subclass can supply its own
    // ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when source has no view with this id, and
    // castView checks the view against the field's type, so a layout mismatch shows up at bind
    // time rather than as a null field later.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // Reused for every clickable id: it holds the found view just long enough to assign the field,
    // store it on the unbinder and attach the listener.
    View view;
    view = finder.findRequiredView(source, R.id.my_order_RadioButton, "field 'myOrderRadioButton' and method 'onViewClicked'");
    target.myOrderRadioButton = finder.castView(view, R.id.my_order_RadioButton, "field 'myOrderRadioButton'");
    // Stored on the unbinder so clearViews can still reach this view and remove its listener while
    // it nulls the activity's field in the same pass.
    unbinder.myOrderRadioButtonView = view;
    // Every listener forwards the clicked view to the single onViewClicked method, which branches
    // on the view's id; the debouncing base class ignores a click that comes before an earlier one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_promotion_RadioButton, "field 'myPromotionRadioButton' and method 'onViewClicked'");
    target.myPromotionRadioButton = finder.castView(view, R.id.my_promotion_RadioButton, "field 'myPromotionRadioButton'");
    unbinder.myPromotionRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Radio groups, containers and the list are bound without listeners, so the unbinder keeps no
    // reference to them and only their fields are reset on unbind.
    target.accountRadioGroup = finder.castView(finder.findRequiredView(source, R.id.account_RadioGroup, "field 'accountRadioGroup'"), R.id.account_RadioGroup, "field 'accountRadioGroup'");
    view = finder.findRequiredView(source, R.id.promotion_all_layout, "field 'promotionAllLayout' and method 'onViewClicked'");
    target.promotionAllLayout = finder.castView(view, R.id.promotion_all_layout, "field 'promotionAllLayout'");
    unbinder.promotionAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_unPass_layout, "field 'promotionUnPassLayout' and method 'onViewClicked'");
    target.promotionUnPassLayout = finder.castView(view, R.id.promotion_unPass_layout, "field 'promotionUnPassLayout'");
    unbinder.promotionUnPassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_checking_layout, "field 'promotionCheckingLayout' and method 'onViewClicked'");
    target.promotionCheckingLayout = finder.castView(view, R.id.promotion_checking_layout, "field 'promotionCheckingLayout'");
    unbinder.promotionCheckingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_ing_layout, "field 'promotionIngLayout' and method 'onViewClicked'");
    target.promotionIngLayout = finder.castView(view, R.id.promotion_ing_layout, "field 'promotionIngLayout'");
    unbinder.promotionIngLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_over_layout, "field 'promotionOverLayout' and method 'onViewClicked'");
    target.promotionOverLayout = finder.castView(view, R.id.promotion_over_layout, "field 'promotionOverLayout'");
    unbinder.promotionOverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_unPay_layout, "field 'promotionUnPayLayout' and method 'onViewClicked'");
    target.promotionUnPayLayout = finder.castView(view, R.id.promotion_unPay_layout, "field 'promotionUnPayLayout'");
    unbinder.promotionUnPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.promotionRadioGroup = finder.castView(finder.findRequiredView(source, R.id.promotion_RadioGroup, "field 'promotionRadioGroup'"), R.id.promotion_RadioGroup, "field 'promotionRadioGroup'");
    target.myPromotionLinearLayout = finder.castView(finder.findRequiredView(source, R.id.my_promotion_LinearLayout, "field 'myPromotionLinearLayout'"), R.id.my_promotion_LinearLayout, "field 'myPromotionLinearLayout'");
    view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'onViewClicked'");
    target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
    unbinder.allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.one_month_layout, "field 'oneMonthLayout' and method 'onViewClicked'");
    target.oneMonthLayout = finder.castView(view, R.id.one_month_layout, "field 'oneMonthLayout'");
    unbinder.oneMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.three_month_layout, "field 'threeMonthLayout' and method 'onViewClicked'");
    target.threeMonthLayout = finder.castView(view, R.id.three_month_layout, "field 'threeMonthLayout'");
    unbinder.threeMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.half_year_layout, "field 'halfYearLayout' and method 'onViewClicked'");
    target.halfYearLayout = finder.castView(view, R.id.half_year_layout, "field 'halfYearLayout'");
    unbinder.halfYearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.one_year_layout, "field 'oneYearLayout' and method 'onViewClicked'");
    target.oneYearLayout = finder.castView(view, R.id.one_year_layout, "field 'oneYearLayout'");
    unbinder.oneYearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderRadioGroup = finder.castView(finder.findRequiredView(source, R.id.order_RadioGroup, "field 'orderRadioGroup'"), R.id.order_RadioGroup, "field 'orderRadioGroup'");
    target.myOrderLinearLayout = finder.castView(finder.findRequiredView(source, R.id.my_order_LinearLayout, "field 'myOrderLinearLayout'"), R.id.my_order_LinearLayout, "field 'myOrderLinearLayout'");
    target.orderContentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.order_content_RecyclerView, "field 'orderContentRecyclerView'"), R.id.order_content_RecyclerView, "field 'orderContentRecyclerView'");
    target.myOrderContentLinearLayout = finder.castView(finder.findRequiredView(source, R.id.my_order_content_LinearLayout, "field 'myOrderContentLinearLayout'"), R.id.my_order_content_LinearLayout, "field 'myOrderContentLinearLayout'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The activity has no field for ing_layout, so only the click listener is bound, and
    // ingLayoutView on the unbinder is the only reference kept to this view.
    view = finder.findRequiredView(source, R.id.ing_layout, "method 'onViewClicked'");
    unbinder.ingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The caller must keep this unbinder and call unbind exactly once, when the views are no
    // longer needed.
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that received a click listener, so unbinding can detach those
   * listeners; views bound without a listener need no slot here.
   */
  public static class ViewUnbinder<T extends MyOrderActivity> implements Unbinder {
    public T target;

    public View myOrderRadioButtonView;

    public View myPromotionRadioButtonView;

    public View promotionAllLayoutView;

    public View promotionUnPassLayoutView;

    public View promotionCheckingLayoutView;

    public View promotionIngLayoutView;

    public View promotionOverLayoutView;

    public View promotionUnPayLayoutView;

    public View allLayoutView;

    public View oneMonthLayoutView;

    public View threeMonthLayoutView;

    public View halfYearLayoutView;

    public View oneYearLayoutView;

    public View ingLayoutView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails loudly
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because clearViews writes through the
      // target it is given.
      clearViews(target);
      target = null;
    }

    /**
     * Mirrors bind step for step: each field bind set goes back to null, and each listener bind
     * attached is removed, so the views stop holding listeners that reference the activity. A
     * binding added to bind needs a matching line here, or its field and listener outlive unbind.
     */
    public void clearViews(T target) {
      target.topbar = null;
      myOrderRadioButtonView.setOnClickListener(null);
      target.myOrderRadioButton = null;
      myPromotionRadioButtonView.setOnClickListener(null);
      target.myPromotionRadioButton = null;
      target.accountRadioGroup = null;
      promotionAllLayoutView.setOnClickListener(null);
      target.promotionAllLayout = null;
      promotionUnPassLayoutView.setOnClickListener(null);
      target.promotionUnPassLayout = null;
      promotionCheckingLayoutView.setOnClickListener(null);
      target.promotionCheckingLayout = null;
      promotionIngLayoutView.setOnClickListener(null);
      target.promotionIngLayout = null;
      promotionOverLayoutView.setOnClickListener(null);
      target.promotionOverLayout = null;
      promotionUnPayLayoutView.setOnClickListener(null);
      target.promotionUnPayLayout = null;
      target.promotionRadioGroup = null;
      target.myPromotionLinearLayout = null;
      allLayoutView.setOnClickListener(null);
      target.allLayout = null;
      oneMonthLayoutView.setOnClickListener(null);
      target.oneMonthLayout = null;
      threeMonthLayoutView.setOnClickListener(null);
      target.threeMonthLayout = null;
      halfYearLayoutView.setOnClickListener(null);
      target.halfYearLayout = null;
      oneYearLayoutView.setOnClickListener(null);
      target.oneYearLayout = null;
      target.orderRadioGroup = null;
      target.myOrderLinearLayout = null;
      target.orderContentRecyclerView = null;
      target.myOrderContentLinearLayout = null;
      target.swipeRefreshLayout = null;
      // The last entry clears only a listener, matching bind, where ing_layout got a listener but
      // no activity field.
      ingLayoutView.setOnClickListener(null);
    }
  }
}
