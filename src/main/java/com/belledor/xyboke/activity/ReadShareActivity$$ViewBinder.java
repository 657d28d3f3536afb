/*
 * Binds ReadShareActivity's view fields and click handling: each field is found by id and cast,
 * and five views (the next button, the start and end layouts, and the reduce and add buttons) get
 * debouncing click listeners that forward to target.onViewClicked. The unbinder records those five
 * views, so unbind can remove their listeners as well as null every field. bind has to follow
 * setContentView, and unbind may be called only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

// Generated code from Butter Knife. Do not modify!
public class ReadShareActivity$$ViewBinder<T extends ReadShareActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and a missing id or type mismatch throws a message naming the
   * field or method, so a failure partway through leaves the fields bound so far already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ReadShareUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.shareLinkEditText = finder.castView(finder.findRequiredView(source, R.id.share_link_EditText, "field 'shareLinkEditText'"), R.id.share_link_EditText, "field 'shareLinkEditText'");
    target.readAmountEditText = finder.castView(finder.findRequiredView(source, R.id.read_amount_EditText, "field 'readAmountEditText'"), R.id.read_amount_EditText, "field 'readAmountEditText'");
    target.readAmountStart = finder.castView(finder.findRequiredView(source, R.id.read_amount_start, "field 'readAmountStart'"), R.id.read_amount_start, "field 'readAmountStart'");
    target.linkClippingTimeRadioButton = finder.castView(finder.findRequiredView(source, R.id.link_clipping_time_RadioButton, "field 'linkClippingTimeRadioButton'"), R.id.link_clipping_time_RadioButton, "field 'linkClippingTimeRadioButton'");
    target.linkDefinitionTimeRadioButton = finder.castView(finder.findRequiredView(source, R.id.link_definition_time_RadioButton, "field 'linkDefinitionTimeRadioButton'"), R.id.link_definition_time_RadioButton, "field 'linkDefinitionTimeRadioButton'");
    target.timeRadioGroup = finder.castView(finder.findRequiredView(source, R.id.time_RadioGroup, "field 'timeRadioGroup'"), R.id.time_RadioGroup, "field 'timeRadioGroup'");
    target.startTimeValues = finder.castView(finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'"), R.id.start_time_Values, "field 'startTimeValues'");
    target.endTimeValues = finder.castView(finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'"), R.id.end_time_Values, "field 'endTimeValues'");
    target.contactNumberValues = finder.castView(finder.findRequiredView(source, R.id.contact_number_Values, "field 'contactNumberValues'"), R.id.contact_number_Values, "field 'contactNumberValues'");
    // One local View is reused for each clickable view: it is found once, cast into the activity
    // field where there is one, stored on the unbinder, and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_Button, "field 'nextButton'");
    unbinder.nextButtonView = view;
    // Butter Knife's debouncing listener ignores clicks on any debounced view until it re-enables
    // itself on the main thread after the current click, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    unbinder.startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onViewClicked'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    unbinder.endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // The reduce and add buttons have no field on the activity; only their listener is bound, and
    // the unbinder keeps the view so it can detach that listener later.
    view = finder.findRequiredView(source, R.id.reduce_Button, "method 'onViewClicked'");
    unbinder.reduceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_Button, "method 'onViewClicked'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder subclass with extra cleanup.
   */
  protected ReadShareUnbinder<T> createUnbinder(T target) {
    return new ReadShareUnbinder<>(target);
  }

  /**
   * Holds the target plus the five clickable views; those view references exist so unbindViews can
   * detach listeners, including on the two buttons the activity keeps no field for.
   */
  protected static class ReadShareUnbinder<T extends ReadShareActivity> implements Unbinder {
    private T target;

    View nextButtonView;

    View startLayoutView;

    View endLayoutView;

    View reduceButtonView;

    View addButtonView;

    protected ReadShareUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are set to null as well as the fields, because each anonymous listener captures
     * target and would otherwise keep the activity reachable from its view.
     */
    protected void unbindViews(T target) {
      target.topbar = null;
      target.shareLinkEditText = null;
      target.readAmountEditText = null;
      target.readAmountStart = null;
      target.linkClippingTimeRadioButton = null;
      target.linkDefinitionTimeRadioButton = null;
      target.timeRadioGroup = null;
      target.startTimeValues = null;
      target.endTimeValues = null;
      target.contactNumberValues = null;
      // These view references are set during bind, so unbind assumes bind finished successfully.
      nextButtonView.setOnClickListener(null);
      target.nextButton = null;
      startLayoutView.setOnClickListener(null);
      target.startLayout = null;
      endLayoutView.setOnClickListener(null);
      target.endLayout = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      reduceButtonView.setOnClickListener(null);
      addButtonView.setOnClickListener(null);
    }
  }
}
