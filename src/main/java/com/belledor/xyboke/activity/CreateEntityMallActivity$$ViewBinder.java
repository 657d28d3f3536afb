/*
 * Connects the activity's view fields and click handling to its inflated layout. bind looks up
 * each id in source, casts the view to the field's type and stores it on the target. Seven views
 * also get a debounced listener that forwards to onViewClicked, and the unbinder keeps those seven
 * so it can detach them. unbind must follow bind and run only once: it clears every field and
 * listener set here, and a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Binder for CreateEntityMallActivity and its subclasses; it keeps no state of its own, so all
 * per-bind state lives in the unbinder it returns.
 */
public class CreateEntityMallActivity$$ViewBinder<T extends CreateEntityMallActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded on it as soon
    // as it is found.
    CreateEntityMallActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source rather than returning null, and the
    // quoted text names the field in that error; castView then converts the view to the field's
    // declared type.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.tip = finder.castView(finder.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'");
    target.cityNameTextView = finder.castView(finder.findRequiredView(source, R.id.cityName, "field 'cityNameTextView'"), R.id.cityName, "field 'cityNameTextView'");
    View view;
    // The same view fills the field and takes the listener, which is why the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.createMallLayout, "field 'createMallLayout' and method 'onViewClicked'");
    target.createMallLayout = finder.castView(view, R.id.createMallLayout, "field 'createMallLayout'");
    // Kept on the unbinder so clearBindings can detach the listener without going through the
    // target's field.
    unbinder.createMallLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, and that state is shared across all such listeners, so a quick double tap on
    // submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the single onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tip2 = finder.castView(finder.findRequiredView(source, R.id.tip2, "field 'tip2'"), R.id.tip2, "field 'tip2'");
    target.mallName = finder.castView(finder.findRequiredView(source, R.id.mall_name, "field 'mallName'"), R.id.mall_name, "field 'mallName'");
    target.mallNameLayout = finder.castView(finder.findRequiredView(source, R.id.mallNameLayout, "field 'mallNameLayout'"), R.id.mallNameLayout, "field 'mallNameLayout'");
    target.phonetip = finder.castView(finder.findRequiredView(source, R.id.phonetip, "field 'phonetip'"), R.id.phonetip, "field 'phonetip'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.phoneLayout = finder.castView(finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'"), R.id.phoneLayout, "field 'phoneLayout'");
    target.addressTip = finder.castView(finder.findRequiredView(source, R.id.addressTip, "field 'addressTip'"), R.id.addressTip, "field 'addressTip'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = finder.castView(view, R.id.addressLayout, "field 'addressLayout'");
    unbinder.addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.opening = finder.castView(finder.findRequiredView(source, R.id.opening, "field 'opening'"), R.id.opening, "field 'opening'");
    target.close = finder.castView(finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
    target.group = finder.castView(finder.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.addImage, "field 'addImage' and method 'onViewClicked'");
    target.addImage = finder.castView(view, R.id.addImage, "field 'addImage'");
    unbinder.addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addImageLayout = finder.castView(finder.findRequiredView(source, R.id.addImageLayout, "field 'addImageLayout'"), R.id.addImageLayout, "field 'addImageLayout'");
    target.typeTip = finder.castView(finder.findRequiredView(source, R.id.typeTip, "field 'typeTip'"), R.id.typeTip, "field 'typeTip'");
    target.typeName = finder.castView(finder.findRequiredView(source, R.id.typeName, "field 'typeName'"), R.id.typeName, "field 'typeName'");
    target.addText = finder.castView(finder.findRequiredView(source, R.id.addText, "field 'addText'"), R.id.addText, "field 'addText'");
    view = finder.findRequiredView(source, R.id.deleteImage, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = finder.castView(view, R.id.deleteImage, "field 'deleteImage'");
    unbinder.deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingText = finder.castView(finder.findRequiredView(source, R.id.settingText, "field 'settingText'"), R.id.settingText, "field 'settingText'");
    view = finder.findRequiredView(source, R.id.typeLayout, "field 'typeLayout' and method 'onViewClicked'");
    target.typeLayout = finder.castView(view, R.id.typeLayout, "field 'typeLayout'");
    unbinder.typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    // discountSettingLayout has no field on the activity, only a click handler, so the unbinder's
    // reference is the only handle used to detach it.
    view = finder.findRequiredView(source, R.id.discountSettingLayout, "method 'onViewClicked'");
    unbinder.discountSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Builds the unbinder tied to this target; bind fills in its view references afterwards.
   */
  public CreateEntityMallActivityUnbinder<T> createUnbinder(T target) {
    return new CreateEntityMallActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views from one bind call; a null target marks it as
   * already unbound.
   */
  public static class CreateEntityMallActivityUnbinder<T extends CreateEntityMallActivity> implements Unbinder {
    public T target;

    public View createMallLayoutView;

    public View addressLayoutView;

    public View addImageView;

    public View deleteImageView;

    public View typeLayoutView;

    public View submitBtnView;

    public View discountSettingLayoutView;

    public CreateEntityMallActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches each stored listener and nulls each field in the same order bind set them; the view
     * references held by the unbinder itself are left as they are.
     */
    public void clearBindings(T target) {
      target.topbar = null;
      target.tip = null;
      target.cityNameTextView = null;
      createMallLayoutView.setOnClickListener(null);
      target.createMallLayout = null;
      target.tip2 = null;
      target.mallName = null;
      target.mallNameLayout = null;
      target.phonetip = null;
      target.phone = null;
      target.phoneLayout = null;
      target.addressTip = null;
      target.address = null;
      addressLayoutView.setOnClickListener(null);
      target.addressLayout = null;
      target.opening = null;
      target.close = null;
      target.group = null;
      addImageView.setOnClickListener(null);
      target.addImage = null;
      target.addImageLayout = null;
      target.typeTip = null;
      target.typeName = null;
      target.addText = null;
      deleteImageView.setOnClickListener(null);
      target.deleteImage = null;
      target.settingText = null;
      typeLayoutView.setOnClickListener(null);
      target.typeLayout = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.mViewSwitcher = null;
      target.mapView = null;
      // Only the listener is cleared for this view, since it has no target field to null.
      discountSettingLayoutView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Setting target to null is what the guard above checks on any later call.
      target = null;
    }
  }
}
