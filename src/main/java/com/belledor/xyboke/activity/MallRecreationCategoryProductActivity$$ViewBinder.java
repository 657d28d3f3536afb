/*
 * Wires MallRecreationCategoryProductActivity's view fields to the views in its layout and routes
 * clicks on three of those views to the activity. bind looks up each view by id, failing if any is
 * absent, and casts it into the target's field. For backImage, searchImage and iv_delete it also
 * installs a debounced listener that calls onViewClicked with the clicked view. Those three views
 * are kept in the returned unbinder, which may be called only once; it detaches the listeners and
 * nulls every bound field.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallRecreationCategoryProductActivity$$ViewBinder<T extends MallRecreationCategoryProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // the view is found.
    MallRecreationCategoryProductActivityUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'");
    viewBinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and the other non-clickable views need only a lookup and a cast; no reference to them
    // is kept, because unbinding only nulls the field.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.searchImage, "field 'searchImage' and method 'onViewClicked'");
    target.searchImage = finder.castView(view, R.id.searchImage, "field 'searchImage'");
    viewBinder.searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchWitch = finder.castView(finder.findRequiredView(source, R.id.iv_search_witch, "field 'ivSearchWitch'"), R.id.iv_search_witch, "field 'ivSearchWitch'");
    target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    viewBinder.ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.castView(finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'"), R.id.searchLayout, "field 'searchLayout'");
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.contentContainer = finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentContainer'"), R.id.contentRecyclerView, "field 'contentContainer'");
    // The field is typed as a plain View, so no cast is needed.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return viewBinder;
  }

  public MallRecreationCategoryProductActivityUnbinder<T> createUnbinder(T target) {
    return new MallRecreationCategoryProductActivityUnbinder<>(target);
  }

  public static class MallRecreationCategoryProductActivityUnbinder<T extends MallRecreationCategoryProductActivity> implements Unbinder {
    public T target;

    public View backImageView;

    public View searchImageView;

    public View ivDeleteView;

    public MallRecreationCategoryProductActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the views saved at bind time rather than through the target's
     * fields, which are set to null in the same pass.
     */
    public void unbindViews(T target) {
      backImageView.setOnClickListener(null);
      target.backImage = null;
      target.title = null;
      searchImageView.setOnClickListener(null);
      target.searchImage = null;
      target.ivSearchWitch = null;
      target.mSearchView = null;
      ivDeleteView.setOnClickListener(null);
      target.ivDelete = null;
      target.searchLayout = null;
      target.topbar = null;
      target.contentContainer = null;
      target.view = null;
    }
  }
}
