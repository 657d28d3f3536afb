/*
 * Connects the category screen's views to the fields of its activity. bind looks up each required
 * view in source by its id and assigns it to the same-named field on target. The back, search and
 * delete icons are also kept on the unbinder and get a click listener that calls
 * target.onViewClicked. The unbinder must be released once only: unbind nulls every bound field,
 * removes the three listeners through the stored views and then drops target, so a second call
 * throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MallBeautyCategoryProductActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallBeautyCategoryProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source
      ) {
    MallBeautyCategoryProductActivity$$ViewBinder.MallBeautyCategoryProductUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'");
    // The raw view is kept so the listener can be detached after target.backImage is nulled.
    unbinder.backImageView = view;
    // Taps arriving in quick succession are dropped, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.searchImage, "field 'searchImage' and method 'onViewClicked'");
    target.searchImage = finder.castView(view, R.id.searchImage, "field 'searchImage'");
    // The search icon is kept on the unbinder for the same reason as the back icon.
    unbinder.searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_witch, "field 'ivSearchWitch'");
    target.ivSearchWitch = finder.castView(view, R.id.iv_search_witch, "field 'ivSearchWitch'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The delete icon is kept on the unbinder for the same reason as the back icon.
    unbinder.ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    // The field is a plain View, so no cast is needed and the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return unbinder;
  }

  public MallBeautyCategoryProductUnbinder<T> createUnbinder(T target) {
    return new MallBeautyCategoryProductUnbinder<T>(target);
  }

  public static class MallBeautyCategoryProductUnbinder<T extends com.belledor.xyboke.activity.MallBeautyCategoryProductActivity> implements Unbinder {
    public T target;

    public View backImageView;

    public View searchImageView;

    public View ivDeleteView;

    public MallBeautyCategoryProductUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // This is reached when unbind is called a second time, because the first call cleared
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each clickable view's listener is removed before its field is nulled. The stored views still
     * hold listeners that capture target.
     */
    public void unbindViews(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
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
      target.view = null;
    }
  }
}
