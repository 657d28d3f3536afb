/*
 * Binds the certification screen's views to the activity's fields and routes four clickable views
 * to its single click handler, returning an unbinder that later clears them. bind looks up each
 * required view by id in source, casts it into the target field, and keeps each clickable view in
 * the unbinder so that its listener can be removed later. unbind must follow bind and may run only
 * once, because it nulls its target and a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AdvancedCertificationActivity$$ViewBinder<T extends AdvancedCertificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded into it as soon as it
    // is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.tipStatusValuesTextView = finder.castView(finder.findRequiredView(source, R.id.tip_status_Values_TextView, "field 'tipStatusValuesTextView'"), R.id.tip_status_Values_TextView, "field 'tipStatusValuesTextView'");
    target.tipRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.tip_RelativeLayout, "field 'tipRelativeLayout'"), R.id.tip_RelativeLayout, "field 'tipRelativeLayout'");
    target.showImageViewLayout = finder.castView(finder.findRequiredView(source, R.id.showImageView_Layout, "field 'showImageViewLayout'"), R.id.showImageView_Layout, "field 'showImageViewLayout'");
    target.uploadImageView = finder.castView(finder.findRequiredView(source, R.id.upload_ImageView, "field 'uploadImageView'"), R.id.upload_ImageView, "field 'uploadImageView'");
    View view;
    // The delete view is both a bound field and a click target, so it is stored in delImageView
    // and also in the unbinder's deleteView.
    view = finder.findRequiredView(source, R.id.delete_imageView, "field 'delImageView' and method 'onViewClicked'");
    target.delImageView = finder.castView(view, R.id.delete_imageView, "field 'delImageView'");
    ((ActivityUnbinder)unbinder).deleteView = view;
    // All four listeners forward to onViewClicked, which tells them apart by view id; the
    // debouncing base class filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    // The album button has no field on the activity; only the unbinder keeps a reference, which it
    // needs to clear the listener.
    view = finder.findRequiredView(source, R.id.open_album_ImageButton, "method 'onViewClicked'");
    ((ActivityUnbinder)unbinder).openAlbumButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cutting_imageView_Button, "method 'onViewClicked'");
    ((ActivityUnbinder)unbinder).cuttingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_check_Button, "method 'onViewClicked'");
    ((ActivityUnbinder)unbinder).submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ActivityUnbinder<T> createUnbinder(final T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views so unbind can null the fields and detach every
   * listener set in bind.
   */
  public static class ActivityUnbinder<T extends AdvancedCertificationActivity> implements Unbinder {
    public T target;

    public View deleteView;

    public View openAlbumButton;

    public View cuttingButton;

    public View submitButton;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target turns any later unbind call into the exception above instead of a second
      // clearing pass.
      target = null;
    }

    public void unbindViews(T target) {
      target.topbar = null;
      target.tipStatusValuesTextView = null;
      target.tipRelativeLayout = null;
      target.showImageViewLayout = null;
      target.uploadImageView = null;
      // Listeners are removed so the views no longer hold the anonymous listeners that reference
      // the activity.
      deleteView.setOnClickListener(null);
      target.delImageView = null;
      openAlbumButton.setOnClickListener(null);
      cuttingButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
