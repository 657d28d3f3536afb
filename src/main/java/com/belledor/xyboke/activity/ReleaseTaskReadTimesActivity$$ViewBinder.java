/*
 * Connects the public view fields of ReleaseTaskReadTimesActivity to the views found in its
 * content, and routes five of those views to the activity's onViewClicked handler. bind runs once
 * per target. It looks up each id in source through the Finder, casts the view to the field's
 * type, stores it on the target and returns a BindingHolder. The holder keeps the target and the
 * five clickable views, so that unbind can later detach their listeners and null every field that
 * bind filled. Both steps cover the same set of ids, so a field added to one must also be added to
 * the other.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * T is bounded to the activity so that the assignments below compile against that activity's
 * public fields.
 */
public class ReleaseTaskReadTimesActivity$$ViewBinder<T extends com.belledor.xyboke.activity.ReleaseTaskReadTimesActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the quoted field when the id is absent from
   * source, and castView fails the same way when the view is not of the field's type. Binding
   * therefore stops at the first bad id and leaves the later fields unset. The holder is created
   * first so that click views can be recorded in it as they are bound.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReleaseTaskReadTimesActivity$$ViewBinder.BindingHolder<T> holder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.link_address, "field 'linkAddress'");
    target.linkAddress = finder.castView(view, R.id.link_address, "field 'linkAddress'");
    view = finder.findRequiredView(source, R.id.share_link_EditText, "field 'shareLinkEditText'");
    target.shareLinkEditText = finder.castView(view, R.id.share_link_EditText, "field 'shareLinkEditText'");
    view = finder.findRequiredView(source, R.id.reduce_Button, "field 'reduceButton' and method 'onViewClicked'");
    target.reduceButton = finder.castView(view, R.id.reduce_Button, "field 'reduceButton'");
    // Storing the view in the holder lets unbind remove this listener through a reference that
    // does not depend on the target field, which unbindViews nulls.
    holder.reduceView = view;
    // The debouncing listener ignores clicks that follow too closely on the last one, so a rapid
    // double tap does not step the count twice. The target's onViewClicked receives the clicked
    // view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.read_amount_EditText, "field 'readAmountEditText'");
    target.readAmountEditText = finder.castView(view, R.id.read_amount_EditText, "field 'readAmountEditText'");
    // This follows the same pattern as the reduce button. The add button, the start and end rows
    // and the next button each get a holder reference and a forwarding listener, and all of them
    // land in the single onViewClicked.
    view = finder.findRequiredView(source, R.id.add_Button, "field 'addButton' and method 'onViewClicked'");
    target.addButton = finder.castView(view, R.id.add_Button, "field 'addButton'");
    holder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tax_standard, "field 'taxStandard'");
    target.taxStandard = finder.castView(view, R.id.tax_standard, "field 'taxStandard'");
    view = finder.findRequiredView(source, R.id.read_amount_start, "field 'readAmountStart'");
    target.readAmountStart = finder.castView(view, R.id.read_amount_start, "field 'readAmountStart'");
    view = finder.findRequiredView(source, R.id.link_clipping_time_RadioButton, "field 'linkClippingTimeRadioButton'");
    target.linkClippingTimeRadioButton = finder.castView(view, R.id.link_clipping_time_RadioButton, "field 'linkClippingTimeRadioButton'");
    view = finder.findRequiredView(source, R.id.link_definition_time_RadioButton, "field 'linkDefinitionTimeRadioButton'");
    target.linkDefinitionTimeRadioButton = finder.castView(view, R.id.link_definition_time_RadioButton, "field 'linkDefinitionTimeRadioButton'");
    view = finder.findRequiredView(source, R.id.time_RadioGroup, "field 'timeRadioGroup'");
    target.timeRadioGroup = finder.castView(view, R.id.time_RadioGroup, "field 'timeRadioGroup'");
    view = finder.findRequiredView(source, R.id.start_time_TextView, "field 'startTimeTextView'");
    target.startTimeTextView = finder.castView(view, R.id.start_time_TextView, "field 'startTimeTextView'");
    view = finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'");
    target.startTimeValues = finder.castView(view, R.id.start_time_Values, "field 'startTimeValues'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    holder.startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_TextView, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, R.id.end_time_TextView, "field 'endTimeTextView'");
    view = finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'");
    target.endTimeValues = finder.castView(view, R.id.end_time_Values, "field 'endTimeValues'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onViewClicked'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    holder.endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_number_TextView, "field 'contactNumberTextView'");
    target.contactNumberTextView = finder.castView(view, R.id.contact_number_TextView, "field 'contactNumberTextView'");
    view = finder.findRequiredView(source, R.id.contact_number_Values, "field 'contactNumberValues'");
    target.contactNumberValues = finder.castView(view, R.id.contact_number_Values, "field 'contactNumberValues'");
    view = finder.findRequiredView(source, R.id.share_title_EditText, "field 'share_title_EditText'");
    target.share_title_EditText = finder.castView(view, R.id.share_title_EditText, "field 'share_title_EditText'");
    view = finder.findRequiredView(source, R.id.task_require_TextView, "field 'taskRequireTextView'");
    target.taskRequireTextView = finder.castView(view, R.id.task_require_TextView, "field 'taskRequireTextView'");
    view = finder.findRequiredView(source, R.id.require_1, "field 'require1'");
    target.require1 = finder.castView(view, R.id.require_1, "field 'require1'");
    view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_Button, "field 'nextButton'");
    holder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.task_tip_TextView, "field 'taskTipTextView'");
    target.taskTipTextView = finder.castView(view, R.id.task_tip_TextView, "field 'taskTipTextView'");
    view = finder.findRequiredView(source, R.id.tips_1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.tips_1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
    // The activity attaches a touch listener to content_Layout in its setup, so this id must exist
    // in the layout for that setup to work.
    view = finder.findRequiredView(source, R.id.content_Layout, "field 'content_Layout'");
    target.content_Layout = finder.castView(view, R.id.content_Layout, "field 'content_Layout'");
    // The returned holder is the only handle that can undo this binding. The activity keeps it and
    // calls unbind in onDestroy.
    return holder;
  }

  /**
   * Creates a new holder on each bind, so each target gets its own record of click views.
   */
  public BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * Holds what unbind needs: the target to clear and the five views that received click listeners.
   * bind sets the view fields and unbindViews reads them.
   */
  public static class BindingHolder<T extends com.belledor.xyboke.activity.ReleaseTaskReadTimesActivity> implements Unbinder {
    /**
     * This stays non-null while bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    public T target;

    public View reduceView;

    public View addView;

    public View startLayoutView;

    public View endLayoutView;

    public View nextView;

    public BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order. Each click view first loses its
     * listener, so the anonymous listener, which captures the target, is no longer reachable from
     * that view.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.linkAddress = null;
      target.shareLinkEditText = null;
      reduceView.setOnClickListener(null);
      target.reduceButton = null;
      target.readAmountEditText = null;
      addView.setOnClickListener(null);
      target.addButton = null;
      target.taxStandard = null;
      target.readAmountStart = null;
      target.linkClippingTimeRadioButton = null;
      target.linkDefinitionTimeRadioButton = null;
      target.timeRadioGroup = null;
      target.startTimeTextView = null;
      target.startTimeValues = null;
      startLayoutView.setOnClickListener(null);
      target.startLayout = null;
      target.endTimeTextView = null;
      target.endTimeValues = null;
      endLayoutView.setOnClickListener(null);
      target.endLayout = null;
      target.contactNumberTextView = null;
      target.contactNumberValues = null;
      target.share_title_EditText = null;
      target.taskRequireTextView = null;
      target.require1 = null;
      nextView.setOnClickListener(null);
      target.nextButton = null;
      target.taskTipTextView = null;
      target.tips1 = null;
      target.tipLayout = null;
      target.content_Layout = null;
    }
  }
}
