/*
 * Binds the activity's views by id into its public fields and sends clicks on the marquee text and
 * the two filter buttons to onViewClicked. The returned ViewUnbinder keeps the three views that
 * have click listeners, so unbind can detach them and then null every bound field on the activity.
 * bind has to run after the layout is set so the ids resolve. The unbinder clears its target on
 * the first unbind, so calling unbind again throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.MarqueeText;
import com.belledor.xyboke.view.TopBarView;

public class BokeCirclesActivity$$ViewBinder<T extends BokeCirclesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notification_TextView, "field 'notificationTextView' and method 'onViewClicked'");
    target.notificationTextView = (MarqueeText) finder.castView(view, R.id.notification_TextView, "field 'notificationTextView'");
    // Kept on the unbinder so unbindViews can remove this listener later, after the activity's
    // field has been cleared.
    unbinder.notificationView = view;
    // All three clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.district_Button, "field 'districtButton' and method 'onViewClicked'");
    target.districtButton = (Button) finder.castView(view, R.id.district_Button, "field 'districtButton'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_Button, "field 'industryButton' and method 'onViewClicked'");
    target.industryButton = (Button) finder.castView(view, R.id.industry_Button, "field 'industryButton'");
    unbinder.industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only get fields and no listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'");
    target.searchEditText = (EditText) finder.castView(view, R.id.search_EditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = (LoadingView) finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the three views that carry listeners. A non-null target doubles
   * as the flag that bindings are still live.
   */
  public static class ViewUnbinder<T extends BokeCirclesActivity> implements Unbinder {
    public T target;

    public View notificationView;

    public View districtView;

    public View industryView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled. Views without listeners are simply
     * nulled on the target.
     */
    public void unbindViews(T target) {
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
