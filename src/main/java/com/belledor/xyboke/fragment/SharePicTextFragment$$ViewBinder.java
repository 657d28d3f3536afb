/*
 * Binds the fragment's layout views to its public fields and routes clicks on five of them to the
 * fragment's onViewClicked. bind looks up each id under the given source, casts the view to the
 * field's widget type, and assigns it in layout order. Each clickable view is also recorded on a
 * FragmentUnbinder, which bind returns. That unbinder later removes the five click listeners and
 * nulls every bound field. It keeps the target only until its first unbind, so a second unbind
 * call is rejected.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Finds and injects the view tree under the {@code target} object using the specified {@code source}
 * object as a view root.
 */

public class SharePicTextFragment$$ViewBinder<T extends SharePicTextFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and for clickable views the method as well,
   * so that a missing or mistyped view can be reported by name. Views are bound in the same order
   * as the fields are later cleared.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is bound.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.share_pic_title_EditText, "field 'sharePicTitleEditText'");
    target.sharePicTitleEditText = (EditText) finder.castView(view, R.id.share_pic_title_EditText, "field 'sharePicTitleEditText'");
    view = finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.share_pic_EditText, "field 'sharePicEditText'");
    target.sharePicEditText = (EditText) finder.castView(view, R.id.share_pic_EditText, "field 'sharePicEditText'");
    view = finder.findRequiredView(source, R.id.pic_RadioGroup, "field 'picRadioGroup'");
    target.picRadioGroup = (RadioGroup) finder.castView(view, R.id.pic_RadioGroup, "field 'picRadioGroup'");
    view = finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'");
    target.startTimeValues = (TextView) finder.castView(view, R.id.start_time_Values, "field 'startTimeValues'");
    // The same view both fills the field and carries the click listener. Its reference is kept on
    // the unbinder so that unbindViews can detach the listener directly from the view, without
    // reading the target's field.
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = (RelativeLayout) finder.castView(view, R.id.start_layout, "field 'startLayout'");
    unbinder.startLayoutView = view;
    // All five click listeners forward to one onViewClicked, which tells the sources apart by view
    // id. The debouncing base class filters rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'");
    target.endTimeValues = (TextView) finder.castView(view, R.id.end_time_Values, "field 'endTimeValues'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onViewClicked'");
    target.endLayout = (RelativeLayout) finder.castView(view, R.id.end_layout, "field 'endLayout'");
    unbinder.endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_tip_layout, "field 'schoolTipLayout'");
    target.schoolTipLayout = (RelativeLayout) finder.castView(view, R.id.school_tip_layout, "field 'schoolTipLayout'");
    view = finder.findRequiredView(source, R.id.society_tip_Layout, "field 'societyTipLayout'");
    target.societyTipLayout = (RelativeLayout) finder.castView(view, R.id.society_tip_Layout, "field 'societyTipLayout'");
    view = finder.findRequiredView(source, R.id.pic_contact_number_Values, "field 'contactNumberValues'");
    target.contactNumberValues = (EditText) finder.castView(view, R.id.pic_contact_number_Values, "field 'contactNumberValues'");
    view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = (Button) finder.castView(view, R.id.next_Button, "field 'nextButton'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_LinearLayout, "field 'picLinearLayout'");
    target.picLinearLayout = (LinearLayout) finder.castView(view, R.id.pic_LinearLayout, "field 'picLinearLayout'");
    view = finder.findRequiredView(source, R.id.link_RelativeLayout, "field 'linkRelativeLayout'");
    target.linkRelativeLayout = (RelativeLayout) finder.castView(view, R.id.link_RelativeLayout, "field 'linkRelativeLayout'");
    view = finder.findRequiredView(source, R.id.share_icon_LinearLayout, "field 'shareIconLinearLayout'");
    target.shareIconLinearLayout = (LinearLayout) finder.castView(view, R.id.share_icon_LinearLayout, "field 'shareIconLinearLayout'");
    view = finder.findRequiredView(source, R.id.clipping_time_RadioButton1, "field 'clippingTimeRadioButton1'");
    target.clippingTimeRadioButton1 = (RadioButton) finder.castView(view, R.id.clipping_time_RadioButton1, "field 'clippingTimeRadioButton1'");
    view = finder.findRequiredView(source, R.id.definition_time_RadioButton1, "field 'definitionTimeRadioButton1'");
    target.definitionTimeRadioButton1 = (RadioButton) finder.castView(view, R.id.definition_time_RadioButton1, "field 'definitionTimeRadioButton1'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    // This view is stored under the name imageClickView, and unbindViews reads that same field to
    // detach its listener.
    unbinder.imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_imageView, "field 'deleteImageView' and method 'onViewClicked'");
    target.deleteImageView = (ImageView) finder.castView(view, R.id.delete_imageView, "field 'deleteImageView'");
    unbinder.deleteImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.require_1, "field 'require1'");
    target.require1 = (TextView) finder.castView(view, R.id.require_1, "field 'require1'");
    // The fragment keeps this returned object and calls unbind on it in onDestroyView.
    return unbinder;
  }

  /**
   * Kept as a separate public, non-final method, so a subclass can supply its own
   * FragmentUnbinder.
   */
  public FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the target together with the five views that received click listeners, so that
   * everything bind attached can be undone later.
   */
  public static class FragmentUnbinder<T extends SharePicTextFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. The null value doubles as the
     * already-cleared marker.
     */
    public T target;

    /**
     * This and the next four view fields are assigned only inside bind, and unbindViews
     * dereferences all five of them.
     */
    public View startLayoutView;

    public View endLayoutView;

    public View nextButtonView;

    public View imageClickView;

    public View deleteImageClickView;

    public FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is removed before the matching field is nulled. This
     * means the unbinder, not the target, supplies the view reference for that step. unbindViews
     * should only run after a complete bind, because it uses all five stored views.
     */
    public void unbindViews(T target) {
      target.sharePicTitleEditText = null;
      target.contentRecyclerView = null;
      target.sharePicEditText = null;
      target.picRadioGroup = null;
      target.startTimeValues = null;
      startLayoutView.setOnClickListener(null);
      target.startLayout = null;
      target.endTimeValues = null;
      endLayoutView.setOnClickListener(null);
      target.endLayout = null;
      target.schoolTipLayout = null;
      target.societyTipLayout = null;
      target.contactNumberValues = null;
      nextButtonView.setOnClickListener(null);
      target.nextButton = null;
      target.picLinearLayout = null;
      target.linkRelativeLayout = null;
      target.shareIconLinearLayout = null;
      target.clippingTimeRadioButton1 = null;
      target.definitionTimeRadioButton1 = null;
      imageClickView.setOnClickListener(null);
      target.imageView = null;
      deleteImageClickView.setOnClickListener(null);
      target.deleteImageView = null;
      target.require1 = null;
    }

    /**
     * final so that the guard and the clearing of target below cannot be bypassed by a subclass.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the target releases the fragment and makes any later unbind call throw.
      target = null;
    }
  }
}
