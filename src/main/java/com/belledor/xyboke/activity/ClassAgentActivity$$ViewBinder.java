/*
 * Binds ClassAgentActivity's fields to the views of its layout, routes clicks on seven of those
 * views to onViewClicked, and can later undo the binding. bind looks up each id through the
 * Finder, casts the view to the field's type and writes it onto the target. The clickable views
 * are also kept on a ViewUnbinder, so their listeners can be removed later. unbind must follow
 * bind exactly once: the first call clears the target reference, and a second call then throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * Generated binder for ClassAgentActivity and its subclasses; T is the activity instance whose
 * public fields get written.
 */
public class ClassAgentActivity$$ViewBinder<T extends ClassAgentActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails during
   * binding instead of leaving a null field. The quoted description is what the Finder reports in
   * that case.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as that view is
    // bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The local view is reused for each clickable row: it is found once, cast for the field, saved
    // on the unbinder and then given a listener, in that order.
    view = finder.findRequiredView(source, R.id.school_relativeLayout, "field 'schoolRelativeLayout' and method 'onViewClicked'");
    target.schoolRelativeLayout = finder.<RelativeLayout>castView(view, R.id.school_relativeLayout, "field 'schoolRelativeLayout'");
    unbinder.viewSchool = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after a handled one.
    // Every listener here calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profession_relativeLayout, "field 'professionRelativeLayout' and method 'onViewClicked'");
    target.professionRelativeLayout = finder.<RelativeLayout>castView(view, R.id.profession_relativeLayout, "field 'professionRelativeLayout'");
    unbinder.viewProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade_relativeLayout, "field 'gradeRelativeLayout' and method 'onViewClicked'");
    target.gradeRelativeLayout = finder.<RelativeLayout>castView(view, R.id.grade_relativeLayout, "field 'gradeRelativeLayout'");
    unbinder.viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_submit_Button, "field 'schoolSubmitButton' and method 'onViewClicked'");
    target.schoolSubmitButton = finder.<Button>castView(view, R.id.school_submit_Button, "field 'schoolSubmitButton'");
    unbinder.viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not stored on the
    // unbinder, since no listener has to be removed from them later.
    target.gradeClassEditText = finder.<TextView>castView(finder.findRequiredView(source, R.id.grade_class_EditText, "field 'gradeClassEditText'"), R.id.grade_class_EditText, "field 'gradeClassEditText'");
    view = finder.findRequiredView(source, R.id.school_system_relativeLayout, "field 'schoolSystemRelativeLayout' and method 'onViewClicked'");
    target.schoolSystemRelativeLayout = finder.<RelativeLayout>castView(view, R.id.school_system_relativeLayout, "field 'schoolSystemRelativeLayout'");
    unbinder.viewSchoolSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = finder.<TopBarView>castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.peopleNumberEditText = finder.<EditText>castView(finder.findRequiredView(source, R.id.people_number_EditText, "field 'peopleNumberEditText'"), R.id.people_number_EditText, "field 'peopleNumberEditText'");
    view = finder.findRequiredView(source, R.id.grade_class_relativeLayout, "field 'gradeClassRelativeLayout' and method 'onViewClicked'");
    target.gradeClassRelativeLayout = finder.<RelativeLayout>castView(view, R.id.grade_class_relativeLayout, "field 'gradeClassRelativeLayout'");
    unbinder.viewGradeClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peopleNumberRelativeLayout = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.people_number_relativeLayout, "field 'peopleNumberRelativeLayout'"), R.id.people_number_relativeLayout, "field 'peopleNumberRelativeLayout'");
    target.cadreNameEditText = finder.<EditText>castView(finder.findRequiredView(source, R.id.cadre_name_EditText, "field 'cadreNameEditText'"), R.id.cadre_name_EditText, "field 'cadreNameEditText'");
    target.cadreNameRelativeLayout = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.cadre_name_relativeLayout, "field 'cadreNameRelativeLayout'"), R.id.cadre_name_relativeLayout, "field 'cadreNameRelativeLayout'");
    target.personSchoolTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.person_school_TextView, "field 'personSchoolTextView'"), R.id.person_school_TextView, "field 'personSchoolTextView'");
    target.personProfessionTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.person_profession_TextView, "field 'personProfessionTextView'"), R.id.person_profession_TextView, "field 'personProfessionTextView'");
    target.personProfessionTypeTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.person_profession_type_TextView, "field 'personProfessionTypeTextView'"), R.id.person_profession_type_TextView, "field 'personProfessionTypeTextView'");
    target.schoolSystemTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.school_system_TextView, "field 'schoolSystemTextView'"), R.id.school_system_TextView, "field 'schoolSystemTextView'");
    target.enrollmentYearTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.enrollment_year_TextView, "field 'enrollmentYearTextView'"), R.id.enrollment_year_TextView, "field 'enrollmentYearTextView'");
    target.personDepartmentTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.person_department_TextView, "field 'personDepartmentTextView'"), R.id.person_department_TextView, "field 'personDepartmentTextView'");
    view = finder.findRequiredView(source, R.id.department_relativeLayout, "field 'departmentRelativeLayout' and method 'onViewClicked'");
    target.departmentRelativeLayout = finder.<RelativeLayout>castView(view, R.id.department_relativeLayout, "field 'departmentRelativeLayout'");
    unbinder.viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Gives bind a fresh unbinder holding this target on every call.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus the seven views that received listeners. A null target marks an unbinder
   * that has already been used.
   */
  public static class ViewUnbinder<T extends ClassAgentActivity> implements Unbinder {
    public T target;

    public View viewSchool;

    public View viewProfession;

    public View viewGrade;

    public View viewSubmit;

    public View viewSchoolSystem;

    public View viewGradeClass;

    public View viewDepartment;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A cleared target means unbind already ran, so a repeated call fails loudly instead of
      // touching the activity again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are released before target is cleared, because releaseViews writes null into the
      // target's fields.
      releaseViews(this.target);
      this.target = null;
    }

    /**
     * Removes each stored click listener and nulls every field bind assigned, so the activity no
     * longer references its views. It relies on bind having filled all seven stored views and is
     * reached only through unbind.
     */
    public void releaseViews(T target) {
      viewSchool.setOnClickListener(null);
      target.schoolRelativeLayout = null;

      viewProfession.setOnClickListener(null);
      target.professionRelativeLayout = null;

      viewGrade.setOnClickListener(null);
      target.gradeRelativeLayout = null;

      viewSubmit.setOnClickListener(null);
      target.schoolSubmitButton = null;

      // Fields bound without a listener only need their reference cleared.
      target.gradeClassEditText = null;

      viewSchoolSystem.setOnClickListener(null);
      target.schoolSystemRelativeLayout = null;

      target.topbar = null;

      target.peopleNumberEditText = null;

      viewGradeClass.setOnClickListener(null);
      target.gradeClassRelativeLayout = null;

      target.peopleNumberRelativeLayout = null;

      target.cadreNameEditText = null;

      target.cadreNameRelativeLayout = null;

      target.personSchoolTextView = null;

      target.personProfessionTextView = null;

      target.personProfessionTypeTextView = null;

      target.schoolSystemTextView = null;

      target.enrollmentYearTextView = null;

      target.personDepartmentTextView = null;

      viewDepartment.setOnClickListener(null);
      target.departmentRelativeLayout = null;
    }
  }
}
