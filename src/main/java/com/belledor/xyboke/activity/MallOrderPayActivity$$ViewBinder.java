/*
 * Connects MallOrderPayActivity's view fields to the views in its layout, and sends clicks on the
 * address row and the pay button to the activity's onViewClicked. bind finds each view id in the
 * source with Finder, casts it to the field's type and stores it on the target. For the two
 * clickable views it also keeps the raw view on an ActivityUnbinder, so their listeners can be
 * removed later. The returned unbinder is the only way to undo the binding: unbind clears the
 * fields and both listeners, and it may run only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class MallOrderPayActivity$$ViewBinder<T extends MallOrderPayActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field. The quoted description text is used only in that error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded on it
    // as soon as they are found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.defaultIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.defaultIcon, "field 'defaultIcon'"), R.id.defaultIcon, "field 'defaultIcon'");
    target.provinceCityText = (TextView) finder.castView(finder.findRequiredView(source, R.id.provinceCityText, "field 'provinceCityText'"), R.id.provinceCityText, "field 'provinceCityText'");
    target.districtText = (TextView) finder.castView(finder.findRequiredView(source, R.id.districtText, "field 'districtText'"), R.id.districtText, "field 'districtText'");
    target.namePhoneText = (TextView) finder.castView(finder.findRequiredView(source, R.id.namePhoneText, "field 'namePhoneText'"), R.id.namePhoneText, "field 'namePhoneText'");
    View view;
    // This one view does two jobs. It is cast into the addressLayout field, and it is kept uncast
    // on the unbinder so that clearViews can detach its listener.
    view = finder.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = (LinearLayout) finder.castView(view, R.id.addressLayout, "field 'addressLayout'");
    unbinder.addressLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. A double tap therefore does not start
    // the address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked uses its id to tell the address row from the
        // pay button.
        target.onViewClicked(p0);
      }
    });
    target.productList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.productList, "field 'productList'"), R.id.productList, "field 'productList'");
    target.discountLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'"), R.id.discountLayout, "field 'discountLayout'");
    target.productAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.productAmount, "field 'productAmount'"), R.id.productAmount, "field 'productAmount'");
    target.productAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.productAmountValues, "field 'productAmountValues'"), R.id.productAmountValues, "field 'productAmountValues'");
    target.feeAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.feeAmount, "field 'feeAmount'"), R.id.feeAmount, "field 'feeAmount'");
    target.feeAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.feeAmountValues, "field 'feeAmountValues'"), R.id.feeAmountValues, "field 'feeAmountValues'");
    target.discountAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.discountAmount, "field 'discountAmount'"), R.id.discountAmount, "field 'discountAmount'");
    target.discountAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.discountAmountValues, "field 'discountAmountValues'"), R.id.discountAmountValues, "field 'discountAmountValues'");
    target.totalAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.totalAmountValues, "field 'totalAmountValues'"), R.id.totalAmountValues, "field 'totalAmountValues'");
    // Follows the same pattern as the address row, because the pay button is both a field and a
    // click target.
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onViewClicked'");
    target.payButton = (Button) finder.castView(view, R.id.payButton, "field 'payButton'");
    unbinder.payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing matters here too, since each pay click opens a new payment dialog.
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /**
   * Kept as a separate method so that a subclass can return its own ActivityUnbinder.
   */
  public ActivityUnbinder<T> createUnbinder(T target){
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the two views that carry listeners. A null target marks the
   * bindings as already cleared.
   */
  public static class ActivityUnbinder<T extends MallOrderPayActivity> implements Unbinder {
    public T target;

    public View addressLayoutView;

    public View payButtonView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Relies on addressLayoutView and payButtonView having been set by bind, so it works only on
     * an unbinder returned from bind. Listeners are removed through the stored views, not through
     * the target's fields, which this method nulls.
     */
    public void clearViews(T target){
      target.topbar = null;
      target.mLoadView = null;
      target.defaultIcon = null;
      target.provinceCityText = null;
      target.districtText = null;
      target.namePhoneText = null;
      addressLayoutView.setOnClickListener(null);
      target.addressLayout = null;
      target.productList = null;
      target.discountLayout = null;
      target.productAmount = null;
      target.productAmountValues = null;
      target.feeAmount = null;
      target.feeAmountValues = null;
      target.discountAmount = null;
      target.discountAmountValues = null;
      target.totalAmountValues = null;
      payButtonView.setOnClickListener(null);
      target.payButton = null;
      target.contentLayout = null;
      target.mViewSwitcher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // The reference is dropped only after clearViews finishes. If clearing throws, the unbinder
      // keeps its target.
      this.target = null;
    }
  }
}
