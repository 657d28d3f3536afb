/*
 * Binds the views of MyPromotionDetailActivity to its public fields and returns an Unbinder that
 * later releases them. bind looks up each required view by id in source, casts it and stores it on
 * the target. The completed_button view also gets a click listener that calls
 * target.onViewClicked(). That view is kept on the unbinder as clickView so unbind can detach the
 * listener. The Unbinder must be used once: a second unbind throws, because the first one nulls
 * its target.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class MyPromotionDetailActivity$$ViewBinder<T extends MyPromotionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record clickView during binding and
    // carry the target until unbind.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field uses the same two steps: findRequiredView fails with the quoted description if
    // the id is absent from source, then castView converts the result to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.orderValues_TextView, "field 'orderValuesTextView'");
    target.orderValuesTextView = finder.castView(view, R.id.orderValues_TextView, "field 'orderValuesTextView'");
    view = finder.findRequiredView(source, R.id.title_name_values, "field 'titleNameValues'");
    target.titleNameValues = finder.castView(view, R.id.title_name_values, "field 'titleNameValues'");
    view = finder.findRequiredView(source, R.id.order_status_Values, "field 'orderStatusValues'");
    target.orderStatusValues = finder.castView(view, R.id.order_status_Values, "field 'orderStatusValues'");
    view = finder.findRequiredView(source, R.id.order_amount_Values, "field 'orderAmountValues'");
    target.orderAmountValues = finder.castView(view, R.id.order_amount_Values, "field 'orderAmountValues'");
    view = finder.findRequiredView(source, R.id.order_information_Values, "field 'orderInformationValues'");
    target.orderInformationValues = finder.castView(view, R.id.order_information_Values, "field 'orderInformationValues'");
    view = finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'");
    target.startTimeValues = finder.castView(view, R.id.start_time_Values, "field 'startTimeValues'");
    view = finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'");
    target.endTimeValues = finder.castView(view, R.id.end_time_Values, "field 'endTimeValues'");
    view = finder.findRequiredView(source, R.id.read_number_Values, "field 'readNumberValues'");
    target.readNumberValues = finder.castView(view, R.id.read_number_Values, "field 'readNumberValues'");
    view = finder.findRequiredView(source, R.id.read_number_Text, "field 'readNumberText'");
    target.readNumberText = finder.castView(view, R.id.read_number_Text, "field 'readNumberText'");
    view = finder.findRequiredView(source, R.id.task_progress_Values, "field 'taskProgressValues'");
    target.taskProgressValues = finder.castView(view, R.id.task_progress_Values, "field 'taskProgressValues'");
    view = finder.findRequiredView(source, R.id.order_item_money_Values, "field 'orderItemMoneyValues'");
    target.orderItemMoneyValues = finder.castView(view, R.id.order_item_money_Values, "field 'orderItemMoneyValues'");
    // completed_button is both a field and a click target, so its description names the field and
    // the onViewClicked method.
    view = finder.findRequiredView(source, R.id.completed_button, "field 'completedButton' and method 'onViewClicked'");
    target.completedButton = finder.castView(view, R.id.completed_button, "field 'completedButton'");
    // clickView is kept because clearFields must remove this listener, and the anonymous listener
    // holds a reference to target.
    unbinder.clickView = view;
    // A debouncing listener is used so a burst of taps reaches onViewClicked once, not once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.go_pay_LinearLayout, "field 'goPayLinearLayout'");
    target.goPayLinearLayout = finder.castView(view, R.id.go_pay_LinearLayout, "field 'goPayLinearLayout'");
    view = finder.findRequiredView(source, R.id.promotion_RecyclerView, "field 'promotionRecyclerView'");
    target.promotionRecyclerView = finder.castView(view, R.id.promotion_RecyclerView, "field 'promotionRecyclerView'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    // The activity stores this unbinder and calls unbind from its onDestroy.
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can supply its own ViewBinderUnbinder.
   */
  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind. A null target marks the bindings as already cleared.
   */
  public static class ViewBinderUnbinder<T extends MyPromotionDetailActivity> implements Unbinder {
    public T target;

    /**
     * Set only by bind, to the completed_button view. clearFields dereferences it without a null
     * check.
     */
    public View clickView;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // target is cleared after clearFields, so the unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls every field that bind set and detaches the button's listener, so no view or listener
     * keeps a reference to the activity.
     */
    public void clearFields(T target) {
        target.topbar = null;
        target.orderValuesTextView = null;
        target.titleNameValues = null;
        target.orderStatusValues = null;
        target.orderAmountValues = null;
        target.orderInformationValues = null;
        target.startTimeValues = null;
        target.endTimeValues = null;
        target.readNumberValues = null;
        target.readNumberText = null;
        target.taskProgressValues = null;
        target.orderItemMoneyValues = null;
        clickView.setOnClickListener(null);
        target.completedButton = null;
        target.goPayLinearLayout = null;
        target.promotionRecyclerView = null;
        target.mLoadView = null;
        target.mViewSwitcher = null;
        target.nestedScrollView = null;
    }
  }
}
