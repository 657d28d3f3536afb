/*
 * Binds the three views of MallLogisticsInformationActivity and clears them again. Each required
 * ID is looked up in the source, cast and stored on the target, and the returned unbinder nulls
 * those fields exactly once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyachi.stepview.VerticalStepView;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallLogisticsInformationActivity$$ViewBinder<T extends MallLogisticsInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallLogisticsInformationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing topbar, step_view or mViewSwitcher ID, or a view of the wrong type, makes the
    // lookup fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.step_view, "field 'stepView'");
    target.stepView = (VerticalStepView) finder.castView(view, R.id.step_view, "field 'stepView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (LinearLayout) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /** Creates the unbinder for the view. */
  public MallLogisticsInformationUnbinder<T> createUnbinder(T target) {
    return new MallLogisticsInformationUnbinder<T>(target);
  }

  public static class MallLogisticsInformationUnbinder<T extends MallLogisticsInformationActivity> implements Unbinder {
    public T target;

    public MallLogisticsInformationUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    public void clearViews(T target) {
      target.topbar = null;
      target.stepView = null;
      target.mViewSwitcher = null;
    }
  }
}
