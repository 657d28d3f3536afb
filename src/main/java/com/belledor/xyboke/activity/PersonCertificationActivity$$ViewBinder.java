/*
 * Binds the certification screen's views to the activity's public fields and later clears them.
 * bind looks up each required view in the given source by resource id, casts it to the field's
 * type and stores it on the target. The submit button also gets a click listener that calls the
 * activity's onViewClicked. bind returns a ViewUnbinder that keeps the target and the submit
 * button view, so unbind can detach that listener and null every bound field. unbind works once
 * per bind; a second call throws because the target reference is already gone.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class PersonCertificationActivity$$ViewBinder<T extends PersonCertificationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the submit button view can be stored on it
        // while binding.
        PersonCertificationActivity$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView throws, using the description string in its message, when the id is
        // missing from the source, so a layout without one of these views fails here and not later
        // as a null field.
        View view = finder.findRequiredView(source, R.id.person_name_editText, "field \'personNameEditText\'");
        target.personNameEditText = (EditText)finder.castView(view, R.id.person_name_editText, "field \'personNameEditText\'");
        view = finder.findRequiredView(source, R.id.ID_editText, "field \'IDEditText\'");
        target.IDEditText = (EditText)finder.castView(view, R.id.ID_editText, "field \'IDEditText\'");
        view = finder.findRequiredView(source, R.id.identity_null_button, "field \'identityNullButton\'");
        target.identityNullButton = (RadioButton)finder.castView(view, R.id.identity_null_button, "field \'identityNullButton\'");
        view = finder.findRequiredView(source, R.id.identity_school_button, "field \'identitySchoolButton\'");
        target.identitySchoolButton = (RadioButton)finder.castView(view, R.id.identity_school_button, "field \'identitySchoolButton\'");
        view = finder.findRequiredView(source, R.id.identity_class_button, "field \'identityClassButton\'");
        target.identityClassButton = (RadioButton)finder.castView(view, R.id.identity_class_button, "field \'identityClassButton\'");
        view = finder.findRequiredView(source, R.id.identity_student_button, "field \'identityStudentButton\'");
        target.identityStudentButton = (RadioButton)finder.castView(view, R.id.identity_student_button, "field \'identityStudentButton\'");
        view = finder.findRequiredView(source, R.id.identity_teacher_button, "field \'identityTeacherButton\'");
        target.identityTeacherButton = (RadioButton)finder.castView(view, R.id.identity_teacher_button, "field \'identityTeacherButton\'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field \'radioGroup\'");
        target.radioGroup = (RadioGroup)finder.castView(view, R.id.radioGroup, "field \'radioGroup\'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.person_certifiaction_button, "field \'personCertifiactionButton\' and method \'onViewClicked\'");
        target.personCertifiactionButton = (Button)finder.castView(view, R.id.person_certifiaction_button, "field \'personCertifiactionButton\'");
        // The raw view is kept on the unbinder so clearFields can still reach it to remove the
        // listener after the field on the target has been nulled.
        unbinder.button = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not submit or open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.topbar, "field \'topbar\'");
        target.topbar = (TopBarView)finder.castView(view, R.id.topbar, "field \'topbar\'");
        view = finder.findRequiredView(source, R.id.identity_department_button, "field \'identityDepartmentButton\'");
        target.identityDepartmentButton = (RadioButton)finder.castView(view, R.id.identity_department_button, "field \'identityDepartmentButton\'");
        view = finder.findRequiredView(source, R.id.identity_students_button, "field \'identityStudentsButton\'");
        target.identityStudentsButton = (RadioButton)finder.castView(view, R.id.identity_students_button, "field \'identityStudentsButton\'");
        view = finder.findRequiredView(source, R.id.identity_students_manager_button, "field \'identityStudentsManagerButton\'");
        target.identityStudentsManagerButton = (RadioButton)finder.castView(view, R.id.identity_students_manager_button, "field \'identityStudentsManagerButton\'");
        return unbinder;
    }

    /**
     * Returns a fresh unbinder holding the target; bind calls it once, before any lookup.
     */
    public PersonCertificationActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new PersonCertificationActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind, plus the one view whose listener needs removing.
     */
    public static class ViewUnbinder<T extends PersonCertificationActivity> implements Unbinder {
        public T target;

        /**
         * Set only by bind; clearFields depends on it being non-null.
         */
        public View button;

        public ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran for this binding.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            else {
                this.clearFields(target);
                // Clearing the reference makes any later unbind throw instead of clearing fields a
                // second time.
                this.target = null;
            }
        }

        public void clearFields(T target) {
            target.personNameEditText = null;
            target.IDEditText = null;
            target.identityNullButton = null;
            target.identitySchoolButton = null;
            target.identityClassButton = null;
            target.identityStudentButton = null;
            target.identityTeacherButton = null;
            target.radioGroup = null;
            // The listener is removed through the stored view because the field on the target is
            // nulled in the next step.
            this.button.setOnClickListener(null);
            target.personCertifiactionButton = null;
            target.topbar = null;
            target.identityDepartmentButton = null;
            target.identityStudentsButton = null;
            target.identityStudentsManagerButton = null;
        }
    }
}
