/*
 * Binds the views of MallCateringCategoryProductActivity: each required id is looked up in source,
 * cast, and stored in the activity's field. The back, search and delete views also get click
 * listeners that forward to onViewClicked. The returned CateringUnbinder keeps those three views
 * so unbind can remove their listeners and then null every bound field. unbind works only once per
 * bind; a second call throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallCateringCategoryProductActivity$$ViewBinder<T extends MallCateringCategoryProductActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null, so a layout that lacks any of these ids
   * makes bind fail rather than leave a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CateringUnbinder<T> unbinder = createUnbinder(target);
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout,
        "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager,
        "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView,
        "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source,
        R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    View view;
    // The found view is kept in a local so the same instance is cast into the field, recorded in
    // the unbinder and given a listener, with only one lookup.
    view = finder.findRequiredView(source, R.id.backImage,
        "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'");
    // The unbinder keeps its own reference, so the listener can still be removed at unbind time
    // whatever the field holds.
    unbinder.backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field "
        + "'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.searchImage,
        "field 'searchImage' and method 'onViewClicked'");
    target.searchImage = finder.castView(view, R.id.searchImage, "field 'searchImage'");
    unbinder.searchClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchWitch = finder.castView(finder.findRequiredView(source,
        R.id.iv_search_witch, "field 'ivSearchWitch'"), R.id.iv_search_witch,
        "field 'ivSearchWitch'");
    target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.searchView,
        "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.iv_delete,
        "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    unbinder.deleteClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.castView(finder.findRequiredView(source,
        R.id.searchLayout, "field 'searchLayout'"), R.id.searchLayout, "field 'searchLayout'");
    // This field is a plain View, so it is stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return unbinder;
  }

  public CateringUnbinder<T> createUnbinder(T target) {
    return new CateringUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the three clickable views whose listeners must be detached on
   * unbind.
   */
  public static class CateringUnbinder<T extends MallCateringCategoryProductActivity> implements Unbinder {
    public T target;

    public View backClickView;

    public View searchClickView;

    public View deleteClickView;

    public CateringUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view, the listener is cleared through the stored view before the matching
     * field is nulled.
     */
    public void unbindFields(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      backClickView.setOnClickListener(null);
      target.backImage = null;
      target.title = null;
      searchClickView.setOnClickListener(null);
      target.searchImage = null;
      target.ivSearchWitch = null;
      target.mSearchView = null;
      deleteClickView.setOnClickListener(null);
      target.ivDelete = null;
      target.searchLayout = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check is what makes a repeated unbind
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
