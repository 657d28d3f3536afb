/*
 * Binds the views and click handlers of the group-upgrade screen to an UpgradePatriarchGroup
 * instance, and undoes those bindings later. bind looks up each required view in the source, casts
 * it and stores it in the target's public fields. Five views get click listeners that all forward
 * to the single target.onViewClicked method. The returned unbinder keeps those five views so that
 * unbind can null the target's fields and detach the listeners. bind must run before any bound
 * field is used, and unbind at most once afterwards.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class UpgradePatriarchGroup$$ViewBinder<T extends UpgradePatriarchGroup> implements ViewBinder<T> {
  /**
   * Each lookup goes through finder.findRequiredView, which fails when the id is absent from the
   * source. The description string names the field or method for that failure message. The order
   * of lookups decides which missing view is reported first.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.child_school_values_TextView, "field 'childSchoolValuesTextView'");
    target.childSchoolValuesTextView = finder.castView(view, R.id.child_school_values_TextView, "field 'childSchoolValuesTextView'");
    view = finder.findRequiredView(source, R.id.child_profession_values_TextView, "field 'childProfessionValuesTextView'");
    target.childProfessionValuesTextView = finder.castView(view, R.id.child_profession_values_TextView, "field 'childProfessionValuesTextView'");
    view = finder.findRequiredView(source, R.id.child_school_system_values_TextView, "field 'childSchoolSystemValuesTextView'");
    target.childSchoolSystemValuesTextView = finder.castView(view, R.id.child_school_system_values_TextView, "field 'childSchoolSystemValuesTextView'");
    view = finder.findRequiredView(source, R.id.school_year_values_TextView, "field 'schoolYearValuesTextView'");
    target.schoolYearValuesTextView = finder.castView(view, R.id.school_year_values_TextView, "field 'schoolYearValuesTextView'");
    view = finder.findRequiredView(source, R.id.child_school_name_TextView, "field 'childSchoolNameTextView'");
    target.childSchoolNameTextView = finder.castView(view, R.id.child_school_name_TextView, "field 'childSchoolNameTextView'");
    view = finder.findRequiredView(source, R.id.child_profession_TextView, "field 'childProfessionTextView'");
    target.childProfessionTextView = finder.castView(view, R.id.child_profession_TextView, "field 'childProfessionTextView'");
    view = finder.findRequiredView(source, R.id.school_system_TextView, "field 'schoolSystemTextView'");
    target.schoolSystemTextView = finder.castView(view, R.id.school_system_TextView, "field 'schoolSystemTextView'");
    view = finder.findRequiredView(source, R.id.child_school_year, "field 'childSchoolYear'");
    target.childSchoolYear = finder.castView(view, R.id.child_school_year, "field 'childSchoolYear'");
    // This view is both stored in a field and used as a click target, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.child_profession_Layout, "field 'childProfessionLayout' and method 'onViewClicked'");
    target.childProfessionLayout = finder.castView(view, R.id.child_profession_Layout, "field 'childProfessionLayout'");
    // The unbinder keeps its own reference because unbindViews detaches the listener through this
    // field, after the target's field may already be null.
    unbinder.childProfessionLayoutView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the five
    // sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_RelativeLayout, "field 'bottomRelativeLayout'");
    target.bottomRelativeLayout = finder.castView(view, R.id.bottom_RelativeLayout, "field 'bottomRelativeLayout'");
    // Here the view is only a click target: the target has no field for it, so the view is
    // reachable afterwards only through the unbinder.
    view = finder.findRequiredView(source, R.id.child_school_RelativeLayout, "method 'onViewClicked'");
    unbinder.childSchoolRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upgrade_submit_Button, "method 'onViewClicked'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.child_school_Layout, "method 'onViewClicked'");
    unbinder.childSchoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.child_school_year_Layout, "method 'onViewClicked'");
    unbinder.childSchoolYearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Split out so bind always gets a fresh unbinder that holds this target before any view is
   * looked up.
   */
  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views that carry click listeners, so that unbinding can reverse
   * every side effect of bind.
   */
  public static class ViewBinderUnbinder<T extends UpgradePatriarchGroup> implements Unbinder {
    public T target;

    public View childProfessionLayoutView;

    public View childSchoolRelativeLayoutView;

    public View submitButtonView;

    public View childSchoolLayoutView;

    public View childSchoolYearLayoutView;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bind set on the target and removes all five click listeners. It
     * relies on bind having filled every view field, because none of them is null-checked.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.childSchoolValuesTextView = null;
      target.childProfessionValuesTextView = null;
      target.childSchoolSystemValuesTextView = null;
      target.schoolYearValuesTextView = null;
      target.childSchoolNameTextView = null;
      target.childProfessionTextView = null;
      target.schoolSystemTextView = null;
      target.childSchoolYear = null;
      childProfessionLayoutView.setOnClickListener(null);
      target.childProfessionLayout = null;
      target.bottomRelativeLayout = null;
      childSchoolRelativeLayoutView.setOnClickListener(null);
      submitButtonView.setOnClickListener(null);
      childSchoolLayoutView.setOnClickListener(null);
      childSchoolYearLayoutView.setOnClickListener(null);
    }

    /**
     * Final, so subclasses cannot skip the used-once check; clearing happens in unbindViews.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference both marks the unbinder as used and stops it from keeping the
      // activity reachable.
      this.target = null;
    }
  }
}
