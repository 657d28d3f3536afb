/*
 * Wires the order detail screen's views into the fields of a MyOrderDetailActivity and later
 * clears them. bind resolves each layout id against the given source through the Finder, casts the
 * view to the field's type, and puts a debounced click listener on the submit button that forwards
 * to onViewClicked. It returns an unbinder that holds the target and the submit view; calling
 * unbind on it nulls every field and detaches the listener, and a second call throws. bind must
 * run after the layout is inflated, because every lookup is required.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.MarqueeText;
import com.belledor.xyboke.view.TopBarView;

/**
 * Generic over T so a subclass of the activity can use the same binder; T must expose the
 * package-visible view fields assigned below.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the submit view can be recorded on it further
    // down; if a required view is missing, a lookup throws and no unbinder is returned.
    MyOrderDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the description string, when the id is not in the source;
    // castView then checks the view against the field's type, so a layout mismatch fails here and
    // not at first use.
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.orderValuesTextView = (MarqueeText) finder.castView(finder.findRequiredView(source, R.id.orderValues_TextView, "field 'orderValuesTextView'"), R.id.orderValues_TextView, "field 'orderValuesTextView'");
    target.titleNameValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_name_values, "field 'titleNameValues'"), R.id.title_name_values, "field 'titleNameValues'");
    target.textView14 = (TextView) finder.castView(finder.findRequiredView(source, R.id.textView14, "field 'textView14'"), R.id.textView14, "field 'textView14'");
    target.orderStatusValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_status_Values, "field 'orderStatusValues'"), R.id.order_status_Values, "field 'orderStatusValues'");
    target.orderAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_amount_Values, "field 'orderAmountValues'"), R.id.order_amount_Values, "field 'orderAmountValues'");
    target.orderInformationValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_information_Values, "field 'orderInformationValues'"), R.id.order_information_Values, "field 'orderInformationValues'");
    target.startTimeValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'"), R.id.start_time_Values, "field 'startTimeValues'");
    target.endTimeValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'"), R.id.end_time_Values, "field 'endTimeValues'");
    target.taskTips = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips, "field 'taskTips'"), R.id.task_tips, "field 'taskTips'");
    target.taskTips1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips1, "field 'taskTips1'"), R.id.task_tips1, "field 'taskTips1'");
    target.taskTips1Values = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips1_values, "field 'taskTips1Values'"), R.id.task_tips1_values, "field 'taskTips1Values'");
    target.taskTips2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips2, "field 'taskTips2'"), R.id.task_tips2, "field 'taskTips2'");
    target.taskTips2Values = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips2_values, "field 'taskTips2Values'"), R.id.task_tips2_values, "field 'taskTips2Values'");
    target.taskTips3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_tips3, "field 'taskTips3'"), R.id.task_tips3, "field 'taskTips3'");
    target.maxShow = (TextView) finder.castView(finder.findRequiredView(source, R.id.max_show, "field 'maxShow'"), R.id.max_show, "field 'maxShow'");
    // The submit button is looked up once and used both for the field and for the listener, so the
    // same View instance is detached later in clearFields.
    View view;
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = (Button) finder.castView(view, R.id.submit_button, "field 'submitButton'");
    // Kept on the unbinder because the activity's own field is nulled during unbind, but the
    // listener still has to be removed from this view.
    unbinder.clickView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goPayLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.go_pay_LinearLayout, "field 'goPayLinearLayout'"), R.id.go_pay_LinearLayout, "field 'goPayLinearLayout'");
    target.myOrderDetailLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.my_order_detail_LinearLayout, "field 'myOrderDetailLinearLayout'"), R.id.my_order_detail_LinearLayout, "field 'myOrderDetailLinearLayout'");
    target.groupRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.group_RecyclerView, "field 'groupRecyclerView'"), R.id.group_RecyclerView, "field 'groupRecyclerView'");
    target.require1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.require_1, "field 'require1'"), R.id.require_1, "field 'require1'");
    target.imageLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'"), R.id.imageLayout, "field 'imageLayout'");
    // The caller must keep this and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type that clears more fields.
   */
  protected MyOrderDetailActivityUnbinder<T> createUnbinder(T target) {
    return new MyOrderDetailActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a non-null target is what marks the bindings as still
   * live.
   */
  public static class MyOrderDetailActivityUnbinder<T extends MyOrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The submit button view set in bind, and the only view here with a listener to clear.
     */
    private View clickView;



    protected MyOrderDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching the
      // cleared activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling target after the fields are cleared is what makes a repeat call hit the check
      // above.
      target = null;
    }

    /**
     * Sets each field assigned in bind back to null, so the activity no longer holds references
     * into the view tree.
     */
    protected void clearFields(T target) {
      target.topbar = null;
      target.orderValuesTextView = null;
      target.titleNameValues = null;
      target.textView14 = null;
      target.orderStatusValues = null;
      target.orderAmountValues = null;
      target.orderInformationValues = null;
      target.startTimeValues = null;
      target.endTimeValues = null;
      target.taskTips = null;
      target.taskTips1 = null;
      target.taskTips1Values = null;
      target.taskTips2 = null;
      target.taskTips2Values = null;
      target.taskTips3 = null;
      target.maxShow = null;

      // The anonymous listener captures the activity, so it is removed from the view to drop that
      // reference.
      clickView.setOnClickListener(null);
      target.submitButton = null;
      target.goPayLinearLayout = null;
      target.myOrderDetailLinearLayout = null;
      target.groupRecyclerView = null;
      target.require1 = null;
      target.imageLayout = null;
    }
  }
}
