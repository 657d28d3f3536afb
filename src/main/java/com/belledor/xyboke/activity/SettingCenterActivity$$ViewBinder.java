/*
 * Wires the settings activity's layout views to its fields and routes clicks on nine views to its
 * single onViewClicked method. bind looks up each id in source through the Finder, casts it and
 * stores it on the activity. For each clickable view it attaches a DebouncingOnClickListener and
 * records the view in the unbinder it returns. That unbinder holds the activity and those nine
 * views, so unbind can null the ten view fields and detach every listener. A second unbind call
 * throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

// Generated code from Butter Knife. Do not modify!
public class SettingCenterActivity$$ViewBinder<T extends com.belledor.xyboke.activity.SettingCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded the moment
    // its listener is attached; createUnbinder is public and returns a fresh ViewBinderUnbinder
    // for the target.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field or method in that error, so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.phone_number_values, "field 'phoneNumberValues' and method 'onViewClicked'");
    target.phoneNumberValues = finder.castView(view, R.id.phone_number_values, "field 'phoneNumberValues'");
    // The same view is both the activity field and the click target; keeping it here lets
    // unbindViews remove the listener even after the activity field is nulled.
    unbinder.clickPhoneNumber = view;
    // Every listener forwards to the one onViewClicked, which tells rows apart by view id; the
    // debouncing base class suppresses rapid repeat clicks so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safe_phone_LinearLayout, "field 'safePhoneLinearLayout' and method 'onViewClicked'");
    target.safePhoneLinearLayout = finder.castView(view, R.id.safe_phone_LinearLayout, "field 'safePhoneLinearLayout'");
    unbinder.clickSafePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_update_LinearLayout, "field 'passwordUpdateLinearLayout' and method 'onViewClicked'");
    target.passwordUpdateLinearLayout = finder.castView(view, R.id.password_update_LinearLayout, "field 'passwordUpdateLinearLayout'");
    unbinder.clickPasswordUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_LinearLayout, "field 'feedbackLinearLayout' and method 'onViewClicked'");
    target.feedbackLinearLayout = finder.castView(view, R.id.feedback_LinearLayout, "field 'feedbackLinearLayout'");
    unbinder.clickFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notification_set_LinearLayout, "field 'notificationSetLinearLayout' and method 'onViewClicked'");
    target.notificationSetLinearLayout = finder.castView(view, R.id.notification_set_LinearLayout, "field 'notificationSetLinearLayout'");
    unbinder.clickNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_LinearLayout, "field 'aboutUsLinearLayout' and method 'onViewClicked'");
    target.aboutUsLinearLayout = finder.castView(view, R.id.about_us_LinearLayout, "field 'aboutUsLinearLayout'");
    unbinder.clickAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_LinearLayout, "field 'exitLinearLayout' and method 'onViewClicked'");
    target.exitLinearLayout = finder.castView(view, R.id.exit_LinearLayout, "field 'exitLinearLayout'");
    unbinder.clickExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are display-only: they get a field but no listener and no unbinder
    // reference.
    view = finder.findRequiredView(source, R.id.version_new_ImageView, "field 'versionNewImageView'");
    target.versionNewImageView = finder.castView(view, R.id.version_new_ImageView, "field 'versionNewImageView'");
    view = finder.findRequiredView(source, R.id.version_name, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.version_name, "field 'versionName'");
    // This row and the WeChat row have no activity field, so the unbinder's reference is the only
    // thing that lets their listeners be cleared later.
    view = finder.findRequiredView(source, R.id.version_upgrade_LinearLayout, "method 'onViewClicked'");
    unbinder.clickVersionUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChatAuthLayout, "method 'onViewClicked'");
    unbinder.clickWeChatAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound activity and one reference per clickable view; target doubles as the
   * bound/unbound flag checked in unbind.
   */
  public static class ViewBinderUnbinder<T extends com.belledor.xyboke.activity.SettingCenterActivity> implements Unbinder {
    public T target;

    public View clickPhoneNumber;

    public View clickSafePhone;

    public View clickPasswordUpdate;

    public View clickFeedback;

    public View clickNotification;

    public View clickAboutUs;

    public View clickExit;

    public View clickVersionUpgrade;

    public View clickWeChatAuth;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Assumes bind finished, since every click field is dereferenced without a null check; view
     * fields are nulled first, then all nine listeners are detached.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.phoneNumberValues = null;
      target.safePhoneLinearLayout = null;
      target.passwordUpdateLinearLayout = null;
      target.feedbackLinearLayout = null;
      target.notificationSetLinearLayout = null;
      target.aboutUsLinearLayout = null;
      target.exitLinearLayout = null;
      target.versionNewImageView = null;
      target.versionName = null;

      clickPhoneNumber.setOnClickListener(null);
      clickSafePhone.setOnClickListener(null);
      clickPasswordUpdate.setOnClickListener(null);
      clickFeedback.setOnClickListener(null);
      clickNotification.setOnClickListener(null);
      clickAboutUs.setOnClickListener(null);
      clickExit.setOnClickListener(null);
      clickVersionUpgrade.setOnClickListener(null);
      clickWeChatAuth.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; clearing it afterwards makes a repeated call throw
      // instead of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
