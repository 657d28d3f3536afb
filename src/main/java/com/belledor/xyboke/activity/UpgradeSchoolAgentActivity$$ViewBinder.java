/*
 * Connects each view field of UpgradeSchoolAgentActivity to a view in the given source and returns
 * a holder that can later undo the connection. bind looks up each id, checks the view's type and
 * stores the view on the target. It also sends clicks on the upgrade button to the activity's
 * onViewClicked. BindingUnbinder keeps the target and that button so that unbind can null every
 * field and remove the listener. bind must run after the layout is in place, and unbind works once
 * per binding.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * Generic over T, so the same binder accepts the activity or any subclass of it.
 */
public class UpgradeSchoolAgentActivity$$ViewBinder<T extends com.belledor.xyboke.activity.UpgradeSchoolAgentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is made first so the clicked view can be recorded on it partway through binding.
    UpgradeSchoolAgentActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // view has the wrong type. A layout that lacks any of these views therefore fails here, not
    // later with a null field. The description string only feeds those error messages.
    target.nameValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_values_TextView, "field 'nameValuesTextView'"), R.id.name_values_TextView, "field 'nameValuesTextView'");
    target.idValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.id_values_TextView, "field 'idValuesTextView'"), R.id.id_values_TextView, "field 'idValuesTextView'");
    target.schoolValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.school_values_TextView, "field 'schoolValuesTextView'"), R.id.school_values_TextView, "field 'schoolValuesTextView'");
    target.departmentValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.department_values_TextView, "field 'departmentValuesTextView'"), R.id.department_values_TextView, "field 'departmentValuesTextView'");
    target.professionValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.profession_values_TextView, "field 'professionValuesTextView'"), R.id.profession_values_TextView, "field 'professionValuesTextView'");
    target.enrollmentYearValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.enrollment_year_values_TextView, "field 'enrollmentYearValuesTextView'"), R.id.enrollment_year_values_TextView, "field 'enrollmentYearValuesTextView'");
    target.gradeClassValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.grade_class_values_TextView, "field 'gradeClassValuesTextView'"), R.id.grade_class_values_TextView, "field 'gradeClassValuesTextView'");
    target.gradeClassNumberValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.grade_class_number_values_TextView, "field 'gradeClassNumberValuesTextView'"), R.id.grade_class_number_values_TextView, "field 'gradeClassNumberValuesTextView'");
    target.qqResourceRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.qq_resource_RecyclerView, "field 'qqResourceRecyclerView'"), R.id.qq_resource_RecyclerView, "field 'qqResourceRecyclerView'");
    target.weChatResourceRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.weChat_resource_RecyclerView, "field 'weChatResourceRecyclerView'"), R.id.weChat_resource_RecyclerView, "field 'weChatResourceRecyclerView'");
    View view;
    // The upgrade button is looked up once and serves both the field and the click listener, so
    // the message names both uses.
    view = finder.findRequiredView(source, R.id.upgrade_Button, "field 'upgradeButton' and method 'onViewClicked'");
    target.upgradeButton = (Button) finder.castView(view, R.id.upgrade_Button, "field 'upgradeButton'");
    // Recorded so clearFields can remove the listener from this exact view.
    unbinder.clickedView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, which keeps one rapid double tap from sending two upgrade requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the same method the activity marks with @OnClick for this button.
        target.onViewClicked();
      }
    });
    target.identityValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.identity_values_TextView, "field 'identityValuesTextView'"), R.id.identity_values_TextView, "field 'identityValuesTextView'");
    target.dutyValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.duty_values_TextView, "field 'dutyValuesTextView'"), R.id.duty_values_TextView, "field 'dutyValuesTextView'");
    target.schoolSystemValuesTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.school_system_values_TextView, "field 'schoolSystemValuesTextView'"), R.id.school_system_values_TextView, "field 'schoolSystemValuesTextView'");
    target.qqLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.qq_layout, "field 'qqLayout'"), R.id.qq_layout, "field 'qqLayout'");
    target.weChatLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.weChat_layout, "field 'weChatLayout'"), R.id.weChat_layout, "field 'weChatLayout'");
    target.submitLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.submit_layout, "field 'submitLayout'"), R.id.submit_layout, "field 'submitLayout'");
    // The cast fails if the layout uses a class other than TopBarView for this id.
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.selectUpgradeCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.select_upgrade_CheckBox, "field 'selectUpgradeCheckBox'"), R.id.select_upgrade_CheckBox, "field 'selectUpgradeCheckBox'");
    target.selectUpgradeLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.select_upgrade_layout, "field 'selectUpgradeLayout'"), R.id.select_upgrade_layout, "field 'selectUpgradeLayout'");
    target.upgradeRadioGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.upgrade_RadioGroup, "field 'upgradeRadioGroup'"), R.id.upgrade_RadioGroup, "field 'upgradeRadioGroup'");
    target.upgradeSchool = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.upgrade_school, "field 'upgradeSchool'"), R.id.upgrade_school, "field 'upgradeSchool'");
    target.upgradeDepartment = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.upgrade_department, "field 'upgradeDepartment'"), R.id.upgrade_department, "field 'upgradeDepartment'");
    target.upgradeGradeClass = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.upgrade_grade_class, "field 'upgradeGradeClass'"), R.id.upgrade_grade_class, "field 'upgradeGradeClass'");
    target.upgradeGradeClassManager = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.upgrade_grade_class_manager, "field 'upgradeGradeClassManager'"), R.id.upgrade_grade_class_manager, "field 'upgradeGradeClassManager'");
    // The caller keeps this holder and calls unbind when the views should be released.
    return unbinder;
  }

  /**
   * Builds the holder that bind returns. The holder only records the target; bind fills the fields
   * after this.
   */
  public UpgradeSchoolAgentActivity$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new UpgradeSchoolAgentActivity$$ViewBinder.BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs. A null target marks the binding as already cleared.
   */
  public static class BindingUnbinder<T extends com.belledor.xyboke.activity.UpgradeSchoolAgentActivity> implements Unbinder {
    public T target;

    /**
     * The upgrade button, stored so its listener can be detached on unbind.
     */
    public View clickedView;

    public BindingUnbinder(final T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds references to its views
     * after unbinding.
     */
    public void clearFields(T target) {
      target.nameValuesTextView = null;
      target.idValuesTextView = null;
      target.schoolValuesTextView = null;
      target.departmentValuesTextView = null;
      target.professionValuesTextView = null;
      target.enrollmentYearValuesTextView = null;
      target.gradeClassValuesTextView = null;
      target.gradeClassNumberValuesTextView = null;
      target.qqResourceRecyclerView = null;
      target.weChatResourceRecyclerView = null;

      // Removing the listener drops the view's reference to the anonymous listener, and through it
      // to the target.
      clickedView.setOnClickListener(null);
      target.upgradeButton = null;

      target.identityValuesTextView = null;
      target.dutyValuesTextView = null;
      target.schoolSystemValuesTextView = null;
      target.qqLayout = null;
      target.weChatLayout = null;
      target.submitLayout = null;
      target.topbar = null;
      target.selectUpgradeCheckBox = null;
      target.selectUpgradeLayout = null;
      target.upgradeRadioGroup = null;
      target.upgradeSchool = null;
      target.upgradeDepartment = null;
      target.upgradeGradeClass = null;
      target.upgradeGradeClassManager = null;
    }

    @Override
    public final void unbind() {
      // Reads target once and then clears it. A second unbind therefore throws
      // IllegalStateException instead of nulling the fields again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
