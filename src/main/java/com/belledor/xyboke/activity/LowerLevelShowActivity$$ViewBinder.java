/*
 * Binds the eight view fields of LowerLevelShowActivity to the views with matching ids and returns
 * an unbinder that later nulls those same fields. bind looks up each view through the Finder,
 * casts it to the field's type and stores it on the target. The unbinder keeps the target until
 * unbind is called once; after that the fields are cleared and the unbinder no longer holds the
 * target.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class LowerLevelShowActivity$$ViewBinder<T extends LowerLevelShowActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it already holds the target, and it is
    // returned only if every required view is found.
    LowerLevelUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that failure; castView does the same when the view has the wrong type.
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.firstName = (TextView) finder.castView(finder.findRequiredView(source, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'");
    target.firstValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.first_values, "field 'firstValues'"), R.id.first_values, "field 'firstValues'");
    target.topLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.top_RelativeLayout, "field 'topLayout'"), R.id.top_RelativeLayout, "field 'topLayout'");
    target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'"), R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public LowerLevelUnbinder<T> createUnbinder(T target) {
    return new LowerLevelUnbinder<T>(target);
  }

  public static class LowerLevelUnbinder<T extends LowerLevelShowActivity> implements Unbinder {
    public T target;

    public LowerLevelUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets, so a field added to bind needs a matching line
     * here.
     */
    public void unbindFields(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.firstName = null;
      target.firstValues = null;
      target.topLayout = null;
      target.contentRecyclerView = null;
      target.swipeRefreshLayout = null;
      target.mViewSwitcher = null;
    }
  }
}
