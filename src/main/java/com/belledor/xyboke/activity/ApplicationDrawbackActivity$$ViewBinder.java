/*
 * Connects the refund activity's layout views to its fields and sends clicks on the product-status
 * row, the reason row and the submit button to the activity's onViewClicked. bind looks up each
 * required view by id, casts it to the field's type and assigns it. It also keeps the three
 * clickable views on a ViewUnbinder so their listeners can be removed later. The returned unbinder
 * clears every field and listener in one unbind call; a second call throws because the target
 * reference is dropped after the first.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ApplicationDrawbackActivity$$ViewBinder<T extends ApplicationDrawbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; unbindViews later needs those references to remove the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.status_values, "field 'statusValues'");
    target.statusValues = finder.castView(view, R.id.status_values, "field 'statusValues'");
    // This view backs both a field and a click method, so it is assigned, kept on the unbinder and
    // given a listener.
    view = finder.findRequiredView(source, R.id.productStatusLayout, "field 'productStatusLayout' and method 'onViewClicked'");
    target.productStatusLayout = finder.castView(view, R.id.productStatusLayout, "field 'productStatusLayout'");
    unbinder.productStatusView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the activity tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reasonValues, "field 'reasonValues'");
    target.reasonValues = finder.castView(view, R.id.reasonValues, "field 'reasonValues'");
    view = finder.findRequiredView(source, R.id.reasonLayout, "field 'reasonLayout' and method 'onViewClicked'");
    target.reasonLayout = finder.castView(view, R.id.reasonLayout, "field 'reasonLayout'");
    unbinder.reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    return unbinder;
  }

  /**
   * Each bind call gets a fresh unbinder that holds only this target.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends ApplicationDrawbackActivity> implements Unbinder {
    /**
     * Stays non-null until unbind runs; unbind uses null here to detect a second call.
     */
    public T target;

    /**
     * Kept only so its click listener can be removed in unbindViews, independently of the target's
     * field.
     */
    public View productStatusView;

    public View reasonView;

    public View submitView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views stored on this unbinder, not through the target's
     * fields, so nulling those fields does not affect listener removal.
     */
    public void unbindViews(T target) {
      target.productImage = null;
      target.productName = null;
      target.statusValues = null;
      productStatusView.setOnClickListener(null);
      target.productStatusLayout = null;
      target.reasonValues = null;
      reasonView.setOnClickListener(null);
      target.reasonLayout = null;
      target.amountValues = null;
      target.drawbackReasonValues = null;
      target.recyclerView = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
      target.mViewSwitcher = null;
      target.topbar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails here instead of dereferencing fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // The reference is cleared only after unbindViews succeeds, so the check above blocks later
      // calls.
      this.target = null;
    }
  }
}
