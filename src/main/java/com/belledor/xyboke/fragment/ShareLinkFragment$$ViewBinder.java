/*
 * Binds the share-link fragment's view fields and click handlers to the views of an inflated
 * layout, and later undoes that binding. bind looks up each id in source through the Finder, casts
 * the view to the field's type and stores it in the target's public field. For the five clickable
 * views it also keeps the raw view in a BindingHolder and attaches a listener that forwards to
 * target.onViewClicked. The returned holder is the Unbinder: its one allowed unbind call nulls
 * every bound field and detaches those listeners, and any later call throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * The type parameter lets one binder serve ShareLinkFragment or any subclass, since every field it
 * writes is declared public on ShareLinkFragment.
 */
public class ShareLinkFragment$$ViewBinder<T extends ShareLinkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it while binding
    // proceeds; the same object is returned at the end.
    BindingHolder<T> bindingHolder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception carrying the quoted description if source has no
    // view with this id, so a layout missing any listed id stops binding partway.
    view = finder.findRequiredView(source, R.id.share_link_EditText, "field 'shareLinkEditText'");
    target.shareLinkEditText = finder.castView(view, R.id.share_link_EditText, "field 'shareLinkEditText'");
    view = finder.findRequiredView(source, R.id.share_language_EditText, "field 'shareLanguageEditText'");
    target.shareLanguageEditText = finder.castView(view, R.id.share_language_EditText, "field 'shareLanguageEditText'");
    // The description names both the field and the method because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // The raw view is kept in the holder so unbindFields can remove its listener without reading
    // the target's field.
    bindingHolder.imageViewRoot = view;
    // All five click listeners call the same onViewClicked, which tells the views apart by id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_imageView, "field 'deleteImageView' and method 'onViewClicked'");
    target.deleteImageView = finder.castView(view, R.id.delete_imageView, "field 'deleteImageView'");
    bindingHolder.deleteImageViewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'");
    target.startTimeValues = finder.castView(view, R.id.start_time_Values, "field 'startTimeValues'");
    view = finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'");
    target.endTimeValues = finder.castView(view, R.id.end_time_Values, "field 'endTimeValues'");
    view = finder.findRequiredView(source, R.id.contact_number_Values, "field 'contactNumberValues'");
    target.contactNumberValues = finder.castView(view, R.id.contact_number_Values, "field 'contactNumberValues'");
    view = finder.findRequiredView(source, R.id.subtitle_EditText, "field 'subtitle_EditText'");
    target.subtitle_EditText = finder.castView(view, R.id.subtitle_EditText, "field 'subtitle_EditText'");
    view = finder.findRequiredView(source, R.id.task_require_TextView, "field 'taskRequireTextView'");
    target.taskRequireTextView = finder.castView(view, R.id.task_require_TextView, "field 'taskRequireTextView'");
    view = finder.findRequiredView(source, R.id.require_1, "field 'require1'");
    target.require1 = finder.castView(view, R.id.require_1, "field 'require1'");
    view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_Button, "field 'nextButton'");
    bindingHolder.nextButtonRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.task_tip_TextView, "field 'taskTipTextView'");
    target.taskTipTextView = finder.castView(view, R.id.task_tip_TextView, "field 'taskTipTextView'");
    view = finder.findRequiredView(source, R.id.tips_1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.tips_1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.subtitle_layout, "field 'subtitle_layout'");
    target.subtitle_layout = finder.castView(view, R.id.subtitle_layout, "field 'subtitle_layout'");
    view = finder.findRequiredView(source, R.id.share_link_layout, "field 'shareLinkLayout'");
    target.shareLinkLayout = finder.castView(view, R.id.share_link_layout, "field 'shareLinkLayout'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    bindingHolder.startLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onViewClicked'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    bindingHolder.endLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two radio buttons and their group are bound without listeners here; the fragment
    // attaches its own checked-change listener to the group.
    view = finder.findRequiredView(source, R.id.link_clipping_time_RadioButton, "field 'clippingTimeRadioButton'");
    target.clippingTimeRadioButton = finder.castView(view, R.id.link_clipping_time_RadioButton, "field 'clippingTimeRadioButton'");
    view = finder.findRequiredView(source, R.id.link_definition_time_RadioButton, "field 'definitionTimeRadioButton'");
    target.definitionTimeRadioButton = finder.castView(view, R.id.link_definition_time_RadioButton, "field 'definitionTimeRadioButton'");
    view = finder.findRequiredView(source, R.id.time_RadioGroup, "field 'timeRadioGroup'");
    target.timeRadioGroup = finder.castView(view, R.id.time_RadioGroup, "field 'timeRadioGroup'");
    // The caller must keep this holder, because it is the only way to clear these bindings later.
    return bindingHolder;
  }

  /**
   * Public and separate from bind so a subclass binder can supply its own holder type.
   */
  public BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * Records the target and the clickable views so the bindings made in bind can be reversed.
   */
  public static class BindingHolder<T extends ShareLinkFragment> implements Unbinder {

    /**
     * Each *Root field is the view whose click listener bind set, for the five views with an
     * onViewClicked binding.
     */
    public View imageViewRoot;

    public View deleteImageViewRoot;

    public View nextButtonRoot;

    public View startLayoutRoot;

    public View endLayoutRoot;

    /**
     * Set to null by unbind and used as the marker that bindings are already cleared.
     */
    public T target;

    public BindingHolder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind, such as from a repeated view teardown, fails here instead of touching
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled because unbindFields needs the reference.
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and clears the listeners on the five recorded roots; after
     * this the fragment's view fields are null until the next bind.
     */
    public void unbindFields(T target) {
      target.shareLinkEditText = null;
      target.shareLanguageEditText = null;
      imageViewRoot.setOnClickListener(null);
      target.imageView = null;
      deleteImageViewRoot.setOnClickListener(null);
      target.deleteImageView = null;
      target.startTimeValues = null;
      target.endTimeValues = null;
      target.contactNumberValues = null;
      target.subtitle_EditText = null;
      target.taskRequireTextView = null;
      target.require1 = null;
      nextButtonRoot.setOnClickListener(null);
      target.nextButton = null;
      target.taskTipTextView = null;
      target.tips1 = null;
      target.tipLayout = null;
      target.subtitle_layout = null;
      target.shareLinkLayout = null;
      startLayoutRoot.setOnClickListener(null);
      target.startLayout = null;
      endLayoutRoot.setOnClickListener(null);
      target.endLayout = null;
      target.clippingTimeRadioButton = null;
      target.definitionTimeRadioButton = null;
      target.timeRadioGroup = null;
    }
  }
}
