/*
 * Connects DesignatedSchoolsActivity's fields to the views of its inflated layout, routes their
 * clicks back to the activity, and returns an object that undoes this. bind looks up each required
 * view by id and casts it into the matching activity field. For each clickable view it also
 * records the view in the ViewUnbinder and installs a debouncing click listener.
 * ViewUnbinder.unbind later clears those listeners and nulls the activity fields, and it can run
 * only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * The type parameter lets subclasses of the activity reuse this binder. Every view id looked up
 * here must exist in the layout that was set before bind runs, or the required-view lookup fails.
 */
public class DesignatedSchoolsActivity$$ViewBinder<T extends DesignatedSchoolsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; releaseViews needs those recorded views later to detach the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // This variable is reused for every clickable view; the unbinder's fields keep each one
    // separately.
    View view;
    // The description string names the field and the method, so a failed lookup or cast reports
    // which binding broke.
    view = finder.findRequiredView(source, R.id.send_order_Button, "field 'send_order_Button' and method 'onViewClicked'");
    target.send_order_Button = finder.<Button>castView(view, R.id.send_order_Button, "field 'send_order_Button'");
    unbinder.sendOrderView = view;
    // The debouncing listener collapses rapid repeated clicks. This one calls the no-argument
    // onViewClicked, which starts the release-task screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.verification_Button, "field 'verificationButton' and method 'onViewClicked'");
    target.verificationButton = finder.<Button>castView(view, R.id.verification_Button, "field 'verificationButton'");
    unbinder.verificationView = view;
    // All the remaining clickable views share onViewClicked(View), which branches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.district_select_RelativeLayout, "field 'districtSelectRelativeLayout' and method 'onViewClicked'");
    target.districtSelectRelativeLayout = finder.<RelativeLayout>castView(view, R.id.district_select_RelativeLayout, "field 'districtSelectRelativeLayout'");
    unbinder.districtSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.designated_school_RelativeLayout, "field 'designatedSchoolRelativeLayout' and method 'onViewClicked'");
    target.designatedSchoolRelativeLayout = finder.<RelativeLayout>castView(view, R.id.designated_school_RelativeLayout, "field 'designatedSchoolRelativeLayout'");
    unbinder.designatedSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.designated_profession_RelativeLayout, "field 'designatedProfessionRelativeLayout' and method 'onViewClicked'");
    target.designatedProfessionRelativeLayout = finder.<RelativeLayout>castView(view, R.id.designated_profession_RelativeLayout, "field 'designatedProfessionRelativeLayout'");
    unbinder.professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.designated_grade_RelativeLayout, "field 'designatedGradeRelativeLayout' and method 'onViewClicked'");
    target.designatedGradeRelativeLayout = finder.<RelativeLayout>castView(view, R.id.designated_grade_RelativeLayout, "field 'designatedGradeRelativeLayout'");
    unbinder.gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast straight into fields and are not stored in the unbinder, since
    // they carry no listener to detach.
    target.districtSelectTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.district_select_TextView, "field 'districtSelectTextView'"), R.id.district_select_TextView, "field 'districtSelectTextView'");
    target.schoolSelectTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.school_select_TextView, "field 'schoolSelectTextView'"), R.id.school_select_TextView, "field 'schoolSelectTextView'");
    target.professionTypeTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.profession_type_TextView, "field 'professionTypeTextView'"), R.id.profession_type_TextView, "field 'professionTypeTextView'");
    target.gradeTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.grade_TextView, "field 'gradeTextView'"), R.id.grade_TextView, "field 'gradeTextView'");
    view = finder.findRequiredView(source, R.id.designated_class_RelativeLayout, "field 'designatedClassRelativeLayout' and method 'onViewClicked'");
    target.designatedClassRelativeLayout = finder.<RelativeLayout>castView(view, R.id.designated_class_RelativeLayout, "field 'designatedClassRelativeLayout'");
    unbinder.classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gradeClassTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.grade_class_TextView, "field 'gradeClassTextView'"), R.id.grade_class_TextView, "field 'gradeClassTextView'");
    target.topbar = finder.<TopBarView>castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.companyCertificateTipLayout = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.company_certificate_tip_layout, "field 'companyCertificateTipLayout'"), R.id.company_certificate_tip_layout, "field 'companyCertificateTipLayout'");
    // The cancel image has only a click binding and no activity field, so it is stored solely so
    // its listener can be removed.
    view = finder.findRequiredView(source, R.id.cancel_ImageView, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is public and not final, so a subclass binder may override it to return its own
   * unbinder subtype.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a click listener. The target field also serves
   * as the already-unbound flag.
   */
  public static class ViewUnbinder<T extends DesignatedSchoolsActivity> implements Unbinder {
    public T target;

    public View sendOrderView;

    public View verificationView;

    public View districtSelectView;

    public View designatedSchoolView;

    public View professionView;

    public View gradeView;

    public View classView;

    public View cancelView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches the listeners and nulls the bound activity fields in the same order bind set them.
     * It reads the views from this object rather than from the activity, so listener removal does
     * not depend on the activity's fields still being set.
     */
    public void releaseViews(T target) {
      sendOrderView.setOnClickListener(null);
      target.send_order_Button = null;
      verificationView.setOnClickListener(null);
      target.verificationButton = null;
      districtSelectView.setOnClickListener(null);
      target.districtSelectRelativeLayout = null;
      designatedSchoolView.setOnClickListener(null);
      target.designatedSchoolRelativeLayout = null;
      professionView.setOnClickListener(null);
      target.designatedProfessionRelativeLayout = null;
      gradeView.setOnClickListener(null);
      target.designatedGradeRelativeLayout = null;
      target.districtSelectTextView = null;
      target.schoolSelectTextView = null;
      target.professionTypeTextView = null;
      target.gradeTextView = null;
      classView.setOnClickListener(null);
      target.designatedClassRelativeLayout = null;
      target.gradeClassTextView = null;
      target.topbar = null;
      target.companyCertificateTipLayout = null;
      cancelView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target drops the reference to the activity and marks this unbinder as spent.
      target = null;
    }
  }
}
