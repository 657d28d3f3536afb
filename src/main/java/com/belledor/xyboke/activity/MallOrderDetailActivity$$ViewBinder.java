/*
 * Connects a MallOrderDetailActivity to its inflated layout. bind looks up each view id the
 * activity needs in the given source, casts the view to the field's type and stores it on the
 * target. Five of these views also get a debounced click listener that forwards to onViewClicked.
 * Those five clickable views are kept on the ActivityUnbinder that bind returns. Calling unbind on
 * it later nulls every field set here and removes the listeners, so it must come after bind and
 * can succeed only once per binding.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * Typed on T so the same binding serves subclasses of the activity; it writes the activity's
 * public fields directly, so each field named here must stay public.
 */
public class MallOrderDetailActivity$$ViewBinder<T extends MallOrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
      // Created before any lookup so each clickable view can be recorded on it as soon as it is
      // found; createUnbinder is public and non-final, so a subclass can supply its own unbinder.
      ActivityUnbinder<T> unbinder = createUnbinder(target);

      // The description string is what Finder puts in its error message: if the id is missing from
      // the layout or the view has another class, binding stops with an exception rather than
      // leaving a null field.
      target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
      target.logisticsName = (TextView) finder.castView(finder.findRequiredView(source, R.id.logisticsName, "field 'logisticsName'"), R.id.logisticsName, "field 'logisticsName'");
      target.logisticsStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.logisticsStatus, "field 'logisticsStatus'"), R.id.logisticsStatus, "field 'logisticsStatus'");
      target.logisticsDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.logisticsDate, "field 'logisticsDate'"), R.id.logisticsDate, "field 'logisticsDate'");
      // Reused for each view that needs both a field and a click listener, so one lookup serves
      // the cast, the unbinder record and the listener.
      View view;
      // Looked up once and used three ways: cast into the field, remembered on the unbinder so
      // unbindViews can clear its listener, and given the click handler.
      view = finder.findRequiredView(source, R.id.logisticsLayout, "field 'logisticsLayout' and method 'onViewClicked'");
      target.logisticsLayout = (RelativeLayout) finder.castView(view, R.id.logisticsLayout, "field 'logisticsLayout'");
      unbinder.logisticsLayoutView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
      // with the previous one, so a quick double tap runs the handler once; the clicked view is
      // passed on because onViewClicked switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.consigneeName = (TextView) finder.castView(finder.findRequiredView(source, R.id.consigneeName, "field 'consigneeName'"), R.id.consigneeName, "field 'consigneeName'");
      target.consigneeAddress = (TextView) finder.castView(finder.findRequiredView(source, R.id.consigneeAddress, "field 'consigneeAddress'"), R.id.consigneeAddress, "field 'consigneeAddress'");
      target.consigneeLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.consigneeLayout, "field 'consigneeLayout'"), R.id.consigneeLayout, "field 'consigneeLayout'");
      target.productRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.productRecycler, "field 'productRecycler'"), R.id.productRecycler, "field 'productRecycler'");
      target.productAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.productAmount, "field 'productAmount'"), R.id.productAmount, "field 'productAmount'");
      target.productAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.productAmountValues, "field 'productAmountValues'"), R.id.productAmountValues, "field 'productAmountValues'");
      target.productFee = (TextView) finder.castView(finder.findRequiredView(source, R.id.productFee, "field 'productFee'"), R.id.productFee, "field 'productFee'");
      target.productFeeValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.productFeeValues, "field 'productFeeValues'"), R.id.productFeeValues, "field 'productFeeValues'");
      target.productDiscount = (TextView) finder.castView(finder.findRequiredView(source, R.id.productDiscount, "field 'productDiscount'"), R.id.productDiscount, "field 'productDiscount'");
      target.productDiscountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.productDiscountValues, "field 'productDiscountValues'"), R.id.productDiscountValues, "field 'productDiscountValues'");
      // Fields declared as plain View need no castView step; the found view is stored as is, as
      // with the three step lines further down.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.productIncome = (TextView) finder.castView(finder.findRequiredView(source, R.id.productIncome, "field 'productIncome'"), R.id.productIncome, "field 'productIncome'");
      target.productIncomeValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.productIncomeValues, "field 'productIncomeValues'"), R.id.productIncomeValues, "field 'productIncomeValues'");
      target.orderNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'"), R.id.orderNo, "field 'orderNo'");
      target.orderType = (TextView) finder.castView(finder.findRequiredView(source, R.id.orderType, "field 'orderType'"), R.id.orderType, "field 'orderType'");
      target.payType = (TextView) finder.castView(finder.findRequiredView(source, R.id.payType, "field 'payType'"), R.id.payType, "field 'payType'");
      target.createOrderID = (TextView) finder.castView(finder.findRequiredView(source, R.id.createOrderID, "field 'createOrderID'"), R.id.createOrderID, "field 'createOrderID'");
      target.createOrderTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.createOrderTime, "field 'createOrderTime'"), R.id.createOrderTime, "field 'createOrderTime'");
      target.payTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.payTime, "field 'payTime'"), R.id.payTime, "field 'payTime'");
      target.sendTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.sendTime, "field 'sendTime'"), R.id.sendTime, "field 'sendTime'");
      target.completeTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.completeTime, "field 'completeTime'"), R.id.completeTime, "field 'completeTime'");
      // Same pattern as logisticsLayout; what a submitBtn click does is decided in the activity
      // from type and statusType.
      view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
      target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
      unbinder.submitBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These four CheckBoxes and the three step lines between them form the order progress bar
      // that showOrderStatus checks, disables and colours.
      target.submitOrder = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.submitOrder, "field 'submitOrder'"), R.id.submitOrder, "field 'submitOrder'");
      target.stepLine1 = finder.findRequiredView(source, R.id.stepLine1, "field 'stepLine1'");
      target.payCheck = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.payCheck, "field 'payCheck'"), R.id.payCheck, "field 'payCheck'");
      target.stepLine2 = finder.findRequiredView(source, R.id.stepLine2, "field 'stepLine2'");
      target.sendBtn = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn'"), R.id.sendBtn, "field 'sendBtn'");
      target.stepLine3 = finder.findRequiredView(source, R.id.stepLine3, "field 'stepLine3'");
      target.confirmBtn = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn'"), R.id.confirmBtn, "field 'confirmBtn'");
      // Refund, lengthen and logistics buttons go through the same onViewClicked handler as
      // submitBtn and are recorded on the unbinder the same way.
      view = finder.findRequiredView(source, R.id.refundBtn, "field 'refundBtn' and method 'onViewClicked'");
      target.refundBtn = (Button) finder.castView(view, R.id.refundBtn, "field 'refundBtn'");
      unbinder.refundBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lengthenBtn, "field 'lengthenBtn' and method 'onViewClicked'");
      target.lengthenBtn = (Button) finder.castView(view, R.id.lengthenBtn, "field 'lengthenBtn'");
      unbinder.lengthenBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.logisticsBtn, "field 'logisticsBtn' and method 'onViewClicked'");
      target.logisticsBtn = (Button) finder.castView(view, R.id.logisticsBtn, "field 'logisticsBtn'");
      unbinder.logisticsBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Here the layout id (tv_order_status) and the field name (tvOrderStatus) differ, so both
      // must be kept in step when renaming either.
      target.tvOrderStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
      // The caller must keep this object to release the binding later.
      return unbinder;
    }

    /**
     * Single place where the unbinder is constructed for bind.
     */
    public ActivityUnbinder<T> createUnbinder(T target) {
      return new ActivityUnbinder<>(target);
    }
  /**
   * Holds the target plus the five views that received listeners; unbinding needs these references
   * because the target's own fields are cleared during the same pass.
   */
  public static class ActivityUnbinder<T extends MallOrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    public T target;

    public View logisticsLayoutView;

    public View submitBtnView;

    public View refundBtnView;

    public View lengthenBtnView;

    public View logisticsBtnView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binding is released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared last so the unbinder stops referencing the activity after release.
      this.target = null;
    }

    /**
     * Clears fields in the order bind set them; for each clickable view the listener is removed
     * through the copy held on this unbinder before the field is nulled, so the anonymous listener
     * no longer reaches the activity.
     */
    public void unbindViews(T target) {

      target.topbar = null;
      target.logisticsName = null;
      target.logisticsStatus = null;
      target.logisticsDate = null;

      logisticsLayoutView.setOnClickListener(null);
      target.logisticsLayout = null;
      target.consigneeName = null;
      target.consigneeAddress = null;
      target.consigneeLayout = null;
      target.productRecycler = null;
      target.productAmount = null;
      target.productAmountValues = null;
      target.productFee = null;
      target.productFeeValues = null;
      target.productDiscount = null;
      target.productDiscountValues = null;
      target.view = null;
      target.productIncome = null;
      target.productIncomeValues = null;
      target.orderNo = null;
      target.orderType = null;
      target.payType = null;
      target.createOrderID = null;
      target.createOrderTime = null;
      target.payTime = null;
      target.sendTime = null;
      target.completeTime = null;

      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.submitOrder = null;
      target.stepLine1 = null;
      target.payCheck = null;
      target.stepLine2 = null;
      target.sendBtn = null;
      target.stepLine3 = null;
      target.confirmBtn = null;

      refundBtnView.setOnClickListener(null);
      target.refundBtn = null;

      lengthenBtnView.setOnClickListener(null);
      target.lengthenBtn = null;

      logisticsBtnView.setOnClickListener(null);
      target.logisticsBtn = null;
      target.tvOrderStatus = null;
    }
  }
}
