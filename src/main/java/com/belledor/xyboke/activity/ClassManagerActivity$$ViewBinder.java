/*
 * Butter Knife binder for the class manager screen. On bind it looks up each required view in the
 * source by its resource id, casts it, and stores it in the matching public field of the activity.
 * It then returns an unbinder that holds the activity. Calling unbind nulls the same eight fields
 * and drops the activity reference, so each unbinder can be used once.
 */
package com.belledor.xyboke.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ClassManagerActivity$$ViewBinder<T extends com.belledor.xyboke.activity.ClassManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target. If a lookup below throws because an id is absent,
    // nothing has to be undone. The quoted description names the field in that exception's
    // message.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.classAccountValues = finder.castView(finder.findRequiredView(source, R.id.class_account_values, "field 'classAccountValues'"), R.id.class_account_values, "field 'classAccountValues'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.myShareRadioButton = finder.castView(finder.findRequiredView(source, R.id.my_share_RadioButton, "field 'myShareRadioButton'"), R.id.my_share_RadioButton, "field 'myShareRadioButton'");
    target.classesMemberListRadioButton = finder.castView(finder.findRequiredView(source, R.id.classes_member_list_RadioButton, "field 'classesMemberListRadioButton'"), R.id.classes_member_list_RadioButton, "field 'classesMemberListRadioButton'");
    target.classRadioGroup = finder.castView(finder.findRequiredView(source, R.id.class_RadioGroup, "field 'classRadioGroup'"), R.id.class_RadioGroup, "field 'classRadioGroup'");
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'"), R.id.content_RecyclerView, "field 'contentRecyclerView'");
    return unbinder;
  }

  /**
   * Each bind call gets a fresh unbinder tied to that one target.
   */
  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  public static class ViewBinderUnbinder<T extends com.belledor.xyboke.activity.ClassManagerActivity> implements Unbinder {
    public T target;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled once unbind has run, so a second call ends up here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * This list mirrors the assignments in bind, so no bound view stays referenced from the
     * activity after unbind.
     */
    public void clearBindings(T target) {
      target.topbar = null;
      target.classAccountValues = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      target.myShareRadioButton = null;
      target.classesMemberListRadioButton = null;
      target.classRadioGroup = null;
      target.contentRecyclerView = null;
    }
  }
}
