/*
 * Binds each view field of an InvoiceManagementActivity to its layout view by resource id; the
 * Finder fails the bind if a required view is missing or has the wrong type. The apply-invoice
 * button and the apply-history layout also get click listeners that forward to the activity's
 * onViewClicked. bind returns an InvoiceUnbinder that holds those two clickable views so their
 * listeners can be removed later. Its unbind nulls every bound field and can run once per bind,
 * because a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class InvoiceManagementActivity$$ViewBinder<T extends InvoiceManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is found.
    InvoiceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = (LoadingView) finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.invoice_amount_values, "field 'invoiceAmountValues'");
    target.invoiceAmountValues = (TextView) finder.castView(view, R.id.invoice_amount_values, "field 'invoiceAmountValues'");
    // The description names both the field and the click method, so a missing view reports both in
    // its error message.
    view = finder.findRequiredView(source, R.id.apply_invoice_button, "field 'applyInvoiceButton' and method 'onViewClicked'");
    target.applyInvoiceButton = (Button) finder.castView(view, R.id.apply_invoice_button, "field 'applyInvoiceButton'");
    // Kept on the unbinder so releaseViews can still reach the view and drop its listener after it
    // nulls target.applyInvoiceButton.
    unbinder.applyInvoiceView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive close together, so a
    // fast double tap opens ApplyInvoiceActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_RelativeLayout, "field 'emptyRelativeLayout'");
    target.emptyRelativeLayout = (RelativeLayout) finder.castView(view, R.id.empty_RelativeLayout, "field 'emptyRelativeLayout'");
    view = finder.findRequiredView(source, R.id.history_apply_invoice, "field 'historyApplyInvoiceRecyclerView'");
    target.historyApplyInvoiceRecyclerView = (RecyclerView) finder.castView(view, R.id.history_apply_invoice, "field 'historyApplyInvoiceRecyclerView'");
    view = finder.findRequiredView(source, R.id.apply_ViewSwitch, "field 'applyViewSwitch'");
    target.applyViewSwitch = (ViewSwitcher) finder.castView(view, R.id.apply_ViewSwitch, "field 'applyViewSwitch'");
    view = finder.findRequiredView(source, R.id.activity_invoice_manager_content, "field 'activityInvoiceManagerContent'");
    target.activityInvoiceManagerContent = (LinearLayout) finder.castView(view, R.id.activity_invoice_manager_content, "field 'activityInvoiceManagerContent'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.apply_history_layout, "field 'applyHistoryLayout' and method 'onViewClicked'");
    target.applyHistoryLayout = (RelativeLayout) finder.castView(view, R.id.apply_history_layout, "field 'applyHistoryLayout'");
    // Same reason as applyInvoiceView: the view outlives the nulled field so its listener can be
    // cleared.
    unbinder.applyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Returns a new unbinder holding the target; bind calls it first and fills in the click views
   * afterwards.
   */
  public InvoiceUnbinder<T> createUnbinder(T target) {
    return new InvoiceUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. The two view fields are filled only by bind, and releaseViews
   * needs both.
   */
  public static class InvoiceUnbinder<T extends InvoiceManagementActivity> implements Unbinder {
    public T target;

    public View applyInvoiceView;

    public View applyHistoryView;

    public InvoiceUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each click listener before nulling the matching field, so the released views no
     * longer call back into the activity.
     */
    public void releaseViews(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.invoiceAmountValues = null;
      applyInvoiceView.setOnClickListener(null);
      target.applyInvoiceButton = null;
      target.emptyRelativeLayout = null;
      target.historyApplyInvoiceRecyclerView = null;
      target.applyViewSwitch = null;
      target.activityInvoiceManagerContent = null;
      target.mViewSwitcher = null;
      target.swipeRefreshLayout = null;
      applyHistoryView.setOnClickListener(null);
      target.applyHistoryLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so repeated calls fail loudly instead of releasing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target releases the activity and makes any later unbind throw.
      this.target = null;
    }
  }
}
