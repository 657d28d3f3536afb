/*
 * Binds the circle-list fragment's views by layout id and routes clicks on its notification text
 * and its district and industry buttons to the fragment's onViewClicked. bind looks up each
 * required view, casts it into the matching fragment field, and hands back an unbinder. The
 * unbinder keeps only the three clickable views so it can detach their listeners later. Call bind
 * once per created view and unbind once when that view is destroyed; a second unbind throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class BokeCirclesFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.BokeCirclesFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string if the layout lacks the id, so a
   * renamed id breaks binding at once rather than leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    com.belledor.xyboke.fragment.BokeCirclesFragment$$ViewBinder.FragmentUnbinder<T>unbinder=createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notification_TextView, "field 'notificationTextView' and method 'onViewClicked'");
    target.notificationTextView = finder.castView(view, R.id.notification_TextView, "field 'notificationTextView'");
    // The view is stored in the unbinder because clearFields must reach it to remove the listener
    // after the fragment field is already cleared.
    unbinder.notificationView=view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.district_Button, "field 'districtButton' and method 'onViewClicked'");
    target.districtButton = finder.castView(view, R.id.district_Button, "field 'districtButton'");
    unbinder.districtView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_Button, "field 'industryButton' and method 'onViewClicked'");
    target.industryButton = finder.castView(view, R.id.industry_Button, "field 'industryButton'");
    unbinder.industryView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get no listener, so the unbinder does not hold them and only nulls the
    // fragment fields.
    target.searchEditText = finder.castView(finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'"), R.id.search_EditText, "field 'searchEditText'");
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'"), R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends com.belledor.xyboke.fragment.BokeCirclesFragment> implements Unbinder {
    private T target;

    private View notificationView;

    private View districtView;

    private View industryView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, which makes a second unbind throw instead of
     * touching released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled so the views no longer call back into the
     * fragment after its view is gone.
     */
    protected void clearFields(T target) {
      notificationView.setOnClickListener(null);
      target.notificationTextView = null;
      districtView.setOnClickListener(null);
      target.districtButton = null;
      industryView.setOnClickListener(null);
      target.industryButton = null;
      target.searchEditText = null;
      target.contentRecyclerView = null;
      target.mLoadView = null;
      target.topbar = null;
      target.mViewSwitcher = null;
      target.swipeRefreshLayout = null;
    }
  }
}
