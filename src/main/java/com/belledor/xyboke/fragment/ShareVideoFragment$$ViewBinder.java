/*
 * Wires the views of a ShareVideoFragment layout into the fragment's fields and sends taps on ten
 * of them to the fragment's onViewClicked. bind looks up each id through the Finder and casts the
 * view to the field's type. For each clickable view it also records the view on a ViewsUnbinder
 * and attaches a debounced listener. The returned unbinder later detaches those listeners and
 * nulls every field that bind set. So bind must run once per view hierarchy before any field is
 * read, and unbind must run once after that hierarchy is dropped.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jzvd.JzvdStd;

import com.belledor.xyboke.R;

/**
 * Generic over T, so a subclass of ShareVideoFragment is bound through the same field assignments
 * and the same onViewClicked call.
 */
public class ShareVideoFragment$$ViewBinder<T extends ShareVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // looked up. createUnbinder is the hook that decides its concrete type.
    ViewsUnbinder<T> unbinder = createUnbinder(target);
    // Holds the current clickable view between its lookup, cast, recording on the unbinder and
    // listener setup. It is reassigned for each of the ten clickable ids.
    View view;
    // findRequiredView throws with this description text when the id is absent from source, and
    // castView throws when the view is not of the field's type. A layout missing any id therefore
    // stops binding partway, with the earlier fields already set.
    target.sharePicTitleEditText = finder.castView(finder.findRequiredView(source, R.id.share_pic_title_EditText, "field 'sharePicTitleEditText'"), R.id.share_pic_title_EditText, "field 'sharePicTitleEditText'");
    target.shareIconText = finder.castView(finder.findRequiredView(source, R.id.share_icon_Text, "field 'shareIconText'"), R.id.share_icon_Text, "field 'shareIconText'");
    target.addVideoImageView = finder.castView(finder.findRequiredView(source, R.id.add_video_ImageView, "field 'addVideoImageView'"), R.id.add_video_ImageView, "field 'addVideoImageView'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.add_RelativeLayout, "field 'addRelativeLayout' and method 'onViewClicked'");
    target.addRelativeLayout = finder.castView(view, R.id.add_RelativeLayout, "field 'addRelativeLayout'");
    unbinder.addRelativeLayoutView = view;
    // Butter Knife's DebouncingOnClickListener drops taps that arrive before the previous tap's
    // handling has been posted back, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id goes through the same method, which tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    // The field is typed JzvdStd, so the view under this id must be that player class or castView
    // throws.
    target.videoContentImageView = finder.castView(finder.findRequiredView(source, R.id.video_Content_ImageView, "field 'videoContentImageView'"), R.id.video_Content_ImageView, "field 'videoContentImageView'");
    view = finder.findRequiredView(source, R.id.delete_video_imageView, "field 'deleteVideoImageView' and method 'onViewClicked'");
    target.deleteVideoImageView = finder.castView(view, R.id.delete_video_imageView, "field 'deleteVideoImageView'");
    unbinder.deleteVideoImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_Content_RelativeLayout, "field 'videoContentRelativeLayout' and method 'onViewClicked'");
    target.videoContentRelativeLayout = finder.castView(view, R.id.video_Content_RelativeLayout, "field 'videoContentRelativeLayout'");
    unbinder.videoContentRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageText = finder.castView(finder.findRequiredView(source, R.id.image_text, "field 'imageText'"), R.id.image_text, "field 'imageText'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    unbinder.imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_imageView, "field 'deleteImageView' and method 'onViewClicked'");
    target.deleteImageView = finder.castView(view, R.id.delete_imageView, "field 'deleteImageView'");
    unbinder.deleteImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttomImageText = finder.castView(finder.findRequiredView(source, R.id.buttom_image_text, "field 'buttomImageText'"), R.id.buttom_image_text, "field 'buttomImageText'");
    view = finder.findRequiredView(source, R.id.bottom_imageView, "field 'bottomImageView' and method 'onViewClicked'");
    target.bottomImageView = finder.castView(view, R.id.bottom_imageView, "field 'bottomImageView'");
    unbinder.bottomImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_delete_imageView, "field 'bottomDeleteImageView' and method 'onViewClicked'");
    target.bottomDeleteImageView = finder.castView(view, R.id.bottom_delete_imageView, "field 'bottomDeleteImageView'");
    unbinder.bottomDeleteImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadImageViewLayout = finder.castView(finder.findRequiredView(source, R.id.upload_imageView_Layout, "field 'uploadImageViewLayout'"), R.id.upload_imageView_Layout, "field 'uploadImageViewLayout'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.shareVideoContentEditText = finder.castView(finder.findRequiredView(source, R.id.share_video_content_EditText, "field 'shareVideoContentEditText'"), R.id.share_video_content_EditText, "field 'shareVideoContentEditText'");
    target.contentRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.content_RelativeLayout, "field 'contentRelativeLayout'"), R.id.content_RelativeLayout, "field 'contentRelativeLayout'");
    target.videoClippingTimeRadioButton2 = finder.castView(finder.findRequiredView(source, R.id.video_clipping_time_RadioButton2, "field 'videoClippingTimeRadioButton2'"), R.id.video_clipping_time_RadioButton2, "field 'videoClippingTimeRadioButton2'");
    target.videoDefinitionTimeRadioButton2 = finder.castView(finder.findRequiredView(source, R.id.video_definition_time_RadioButton2, "field 'videoDefinitionTimeRadioButton2'"), R.id.video_definition_time_RadioButton2, "field 'videoDefinitionTimeRadioButton2'");
    target.videoRadioGroup = finder.castView(finder.findRequiredView(source, R.id.video_RadioGroup, "field 'videoRadioGroup'"), R.id.video_RadioGroup, "field 'videoRadioGroup'");
    target.startTimeTextView = finder.castView(finder.findRequiredView(source, R.id.start_time_TextView, "field 'startTimeTextView'"), R.id.start_time_TextView, "field 'startTimeTextView'");
    target.startTimeValues = finder.castView(finder.findRequiredView(source, R.id.start_time_Values, "field 'startTimeValues'"), R.id.start_time_Values, "field 'startTimeValues'");
    // The startLayout field is bound to start_relative_layout. This is a different id from
    // start_layout, whose click is bound at the end of this method.
    target.startLayout = finder.castView(finder.findRequiredView(source, R.id.start_relative_layout, "field 'startLayout'"), R.id.start_relative_layout, "field 'startLayout'");
    target.endTimeTextView = finder.castView(finder.findRequiredView(source, R.id.end_time_TextView, "field 'endTimeTextView'"), R.id.end_time_TextView, "field 'endTimeTextView'");
    target.endTimeValues = finder.castView(finder.findRequiredView(source, R.id.end_time_Values, "field 'endTimeValues'"), R.id.end_time_Values, "field 'endTimeValues'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onViewClicked'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    unbinder.endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactNumberTextView = finder.castView(finder.findRequiredView(source, R.id.contact_number_TextView, "field 'contactNumberTextView'"), R.id.contact_number_TextView, "field 'contactNumberTextView'");
    target.contactNumberValues = finder.castView(finder.findRequiredView(source, R.id.video_contact_number_Values, "field 'contactNumberValues'"), R.id.video_contact_number_Values, "field 'contactNumberValues'");
    target.taskRequireTextView = finder.castView(finder.findRequiredView(source, R.id.task_require_TextView, "field 'taskRequireTextView'"), R.id.task_require_TextView, "field 'taskRequireTextView'");
    target.require1 = finder.castView(finder.findRequiredView(source, R.id.require_1, "field 'require1'"), R.id.require_1, "field 'require1'");
    view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_Button, "field 'nextButton'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskTipTextView = finder.castView(finder.findRequiredView(source, R.id.task_tip_TextView, "field 'taskTipTextView'"), R.id.task_tip_TextView, "field 'taskTipTextView'");
    target.tips1 = finder.castView(finder.findRequiredView(source, R.id.tips_1, "field 'tips1'"), R.id.tips_1, "field 'tips1'");
    target.tipLayout = finder.castView(finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'"), R.id.tip_layout, "field 'tipLayout'");
    // start_layout has no field on the fragment. Its view is kept only on the unbinder, which is
    // the sole reference that lets unbind detach this listener.
    view = finder.findRequiredView(source, R.id.start_layout, "method 'onViewClicked'");
    unbinder.startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller's only handle for clearing these bindings.
    return unbinder;
  }

  /**
   * Protected factory hook. A subclass can return its own ViewsUnbinder subtype that carries extra
   * view references.
   */
  protected ViewsUnbinder<T> createUnbinder(T target) {
    return new ViewsUnbinder<T>(target);
  }

  /**
   * Simple unbinder that holds references to the views and sets them to {@code null} when
   * the {@link Unbinder#unbind()} method is called.
   */
  protected static class ViewsUnbinder<T extends ShareVideoFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind() completes. Null afterwards marks the
     * bindings as cleared.
     */
    private T target;

    /**
     * Each of these ten fields keeps a view that received a click listener in bind, so unbind can
     * remove the listener even where no fragment field matches the id.
     */
    View addRelativeLayoutView;

    View deleteVideoImageViewView;

    View videoContentRelativeLayoutView;

    View imageViewView;

    View deleteImageViewView;

    View bottomImageViewView;

    View bottomDeleteImageViewView;

    View endLayoutView;

    View nextButtonView;

    View startLayoutView;

    protected ViewsUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener captured the fragment as its target. Setting the listeners to null drops the
     * views' references to the fragment, and nulling the fields drops the fragment's references to
     * the views.
     */
    protected void unbind(T target) {
      target.sharePicTitleEditText = null;
      target.shareIconText = null;
      target.addVideoImageView = null;
      // Uses the stored view rather than target.addRelativeLayout, because that field is nulled on
      // the next line and some clickable ids have no field at all.
      addRelativeLayoutView.setOnClickListener(null);
      target.addRelativeLayout = null;
      target.videoContentImageView = null;
      deleteVideoImageViewView.setOnClickListener(null);
      target.deleteVideoImageView = null;
      videoContentRelativeLayoutView.setOnClickListener(null);
      target.videoContentRelativeLayout = null;
      target.imageText = null;
      imageViewView.setOnClickListener(null);
      target.imageView = null;
      deleteImageViewView.setOnClickListener(null);
      target.deleteImageView = null;
      target.buttomImageText = null;
      bottomImageViewView.setOnClickListener(null);
      target.bottomImageView = null;
      bottomDeleteImageViewView.setOnClickListener(null);
      target.bottomDeleteImageView = null;
      target.uploadImageViewLayout = null;
      target.titleText = null;
      target.shareVideoContentEditText = null;
      target.contentRelativeLayout = null;
      target.videoClippingTimeRadioButton2 = null;
      target.videoDefinitionTimeRadioButton2 = null;
      target.videoRadioGroup = null;
      target.startTimeTextView = null;
      target.startTimeValues = null;
      target.startLayout = null;
      target.endTimeTextView = null;
      target.endTimeValues = null;
      endLayoutView.setOnClickListener(null);
      target.endLayout = null;
      target.contactNumberTextView = null;
      target.contactNumberValues = null;
      target.taskRequireTextView = null;
      target.require1 = null;
      nextButtonView.setOnClickListener(null);
      target.nextButton = null;
      target.taskTipTextView = null;
      target.tips1 = null;
      target.tipLayout = null;
      // This view has no fragment field to null, so detaching its listener is the whole cleanup
      // for it.
      startLayoutView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // Copied into a local so the null check and the call below see the same value.
      T target = this.target;
      // A second unbind() throws here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Cleared only after unbind(target) returns. If that call throws partway, the guard still
      // allows another attempt.
      this.target = null;
    }
  }
}
