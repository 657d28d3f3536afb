/*
 * Connects MallManagerInformationActivity's fields and click handler to its layout, and later
 * releases them. bind finds each required view in source and casts it onto the matching target
 * field. For the five editable rows and the save button, every debounced tap is sent to
 * onViewClicked, and each of those clickable views is also kept on the unbinder. unbind uses the
 * kept views to drop the listeners, nulls the target's fields, and may run only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallManagerInformationActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallManagerInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored on it right after
    // it is found.
    MallManagerInformationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing from source, findRequiredView fails with the quoted field name;
    // otherwise castView converts the view to the field's type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // The description names both the field and the handler, so a missing id reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.logoLayout, "field 'logoLayout' and method 'onViewClicked'");
    target.logoLayout = finder.castView(view, R.id.logoLayout, "field 'logoLayout'");
    unbinder.logoLayoutView = view;
    // All clickable rows share one handler through separate debouncing listeners, and
    // onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName = finder.castView(finder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onViewClicked'");
    target.nickNameLayout = finder.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'");
    unbinder.nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatName = finder.castView(finder.findRequiredView(source, R.id.wechatName, "field 'wechatName'"), R.id.wechatName, "field 'wechatName'");
    view = finder.findRequiredView(source, R.id.weChatLayout, "field 'weChatLayout' and method 'onViewClicked'");
    target.weChatLayout = finder.castView(view, R.id.weChatLayout, "field 'weChatLayout'");
    unbinder.weChatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = finder.castView(view, R.id.phoneLayout, "field 'phoneLayout'");
    unbinder.phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authenticationState = finder.castView(finder.findRequiredView(source, R.id.authenticationState, "field 'authenticationState'"), R.id.authenticationState, "field 'authenticationState'");
    target.logoImage = finder.castView(finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'"), R.id.logoImage, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.authenticationLayout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = finder.castView(view, R.id.authenticationLayout, "field 'authenticationLayout'");
    unbinder.authenticationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // Bound without a cast because the target field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // saveText has a click handler but no field on the target, so the unbinder's reference is the
    // only one kept.
    view = finder.findRequiredView(source, R.id.saveText, "method 'onViewClicked'");
    unbinder.saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public MallManagerInformationUnbinder<T> createUnbinder(T target) {
    return new MallManagerInformationUnbinder<T>(target);
  }

  public static class MallManagerInformationUnbinder<T extends com.belledor.xyboke.activity.MallManagerInformationActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * released.
     */
    public T target;

    public View logoLayoutView;

    public View nickNameLayoutView;

    public View weChatLayoutView;

    public View phoneLayoutView;

    public View authenticationLayoutView;

    public View saveTextView;

    public MallManagerInformationUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each clickable view loses its listener before its field is nulled; saveTextView has no
     * target field, so only its listener is removed.
     */
    public void clearFields(T target) {
      target.topbar = null;
      logoLayoutView.setOnClickListener(null);
      target.logoLayout = null;
      target.nickName = null;
      nickNameLayoutView.setOnClickListener(null);
      target.nickNameLayout = null;
      target.wechatName = null;
      weChatLayoutView.setOnClickListener(null);
      target.weChatLayout = null;
      target.phone = null;
      phoneLayoutView.setOnClickListener(null);
      target.phoneLayout = null;
      target.authenticationState = null;
      target.logoImage = null;
      authenticationLayoutView.setOnClickListener(null);
      target.authenticationLayout = null;
      target.mViewSwitcher = null;
      target.view = null;
      saveTextView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise act on fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
