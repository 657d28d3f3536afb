/*
 * Runs the personal certification screen: the user enters a name, picks an identity role, then
 * either submits directly or continues to ClassAgentActivity. onCreate binds views, asks the
 * presenter to load the stored certificate, and builds one shared Intent. Each radio selection
 * then updates that Intent's Flag extra, the role on the shared Personal, and the button label.
 * The presenter reports back through onPersonCertificateLoaded, which replaces personal and
 * refills the form, and onPersonCertificateSaved, which closes the screen on success.
 * onViewClicked reads the name and either sends personal to the presenter for the no-identity role
 * or passes it to the next screen in the Intent.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PersonalCertificatePresenter;
import app.crowd.callback.PersonCertificateCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.view.TopBarView;

public class PersonCertificationActivity extends BaseActivity implements TopBarView.TopBarClickListener, PersonCertificateCallback {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.person_certifiaction_button)
    public Button personCertifiactionButton;
    @BindView(R.id.person_name_editText)
    public EditText personNameEditText;
    @BindView(R.id.ID_editText)
    public EditText IDEditText;
    @BindView(R.id.identity_null_button)
    public RadioButton identityNullButton;
    @BindView(R.id.identity_school_button)
    public RadioButton identitySchoolButton;
    @BindView(R.id.identity_class_button)
    public RadioButton identityClassButton;
    @BindView(R.id.identity_student_button)
    public RadioButton identityStudentButton;
    @BindView(R.id.identity_teacher_button)
    public RadioButton identityTeacherButton;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    public Unbinder unbinder;
    public Context mContext;
    public PersonalCertificatePresenter personalCertificationPresenter;
    /**
     * Starts empty so radio selections made before the stored certificate arrives still have an
     * object to write the role into; the load callback replaces it.
     */
    public Personal personal = new Personal();
    /**
     * Built once in onCreate and reused; every putExtra of "Flag" overwrites the previous value,
     * so the last selection wins.
     */
    public Intent intent;
    @BindView(R.id.identity_department_button)
    public RadioButton identityDepartmentButton;
    @BindView(R.id.identity_students_button)
    public RadioButton identityStudentsButton;
    @BindView(R.id.identity_students_manager_button)
    public RadioButton identityStudentsManagerButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_certification_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        personalCertificationPresenter = new PersonalCertificatePresenter(mContext, this);
        // The result comes back through onPersonCertificateLoaded; the form stays empty until
        // then.
        personalCertificationPresenter.fetchPersonalCertificate(uid, token);
        intent = new Intent(mContext, ClassAgentActivity.class);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each radio id to a role and a Flag. Role numbers do not follow layout
                // order: the students manager button gives role 5 with Flag 118, department gives
                // role 6 with Flag 114, and students gives role 7 with Flag 117.
                switch (checkedId) {
                    case R.id.identity_null_button:
                        // This is the only choice that submits in place, so no Flag is written;
                        // any Flag left from an earlier selection stays on the Intent but is not
                        // used on this path.
                        personal.setRole(0);
                        personCertifiactionButton.setText(getString(R.string.submit));
                        break;
                    case R.id.identity_school_button:
                        personal.setRole(1);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 110);
                        break;
                    case R.id.identity_class_button:
                        personal.setRole(2);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 111);
                        break;
                    case R.id.identity_student_button:
                        personal.setRole(3);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 112);
                        break;
                    case R.id.identity_teacher_button:
                        personal.setRole(4);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 113);
                        break;
                    case R.id.identity_department_button:
                        personal.setRole(6);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 114);
                        break;
                    case R.id.identity_students_button:
                        personal.setRole(7);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 117);
                        break;
                    case R.id.identity_students_manager_button:
                        personal.setRole(5);
                        personCertifiactionButton.setText(getString(R.string.next));
                        intent.putExtra("Flag", 118);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, which is what the load callback checks before
        // touching the form.
        unbinder.unbind();
    }

    @OnClick(R.id.person_certifiaction_button)
    public void onViewClicked() {
        // Trimming makes a name of only spaces count as empty, so it shows the tip and stops.
        String uName = personNameEditText.getText().toString().trim();
        if (CommonUtils.isNullOrEmpty(uName)) {
            CommonUtils.showShortToast(mContext, getString(R.string.input_information_person_name_tips));
            return;
        }
        LogUtil.logError("uName=" + uName);
        personal.setName(uName);
        // Promote and apply are cleared on both paths, before submitting or handing the object to
        // the next screen.
        personal.setPromote(null);
        personal.setApply(null);
        // When no button is checked the id is -1, so the else branch opens ClassAgentActivity,
        // possibly with no Flag set.
        if (radioGroup.getCheckedRadioButtonId() == R.id.identity_null_button) {
            personalCertificationPresenter.updatePersonalCertificate(uid, token, personal);
        } else {
            Bundle bundle = new Bundle();
            // Personal travels as a Serializable in the extras, so the next screen gets its own
            // copy rather than this activity's object.
            bundle.putSerializable("personal", personal);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Fills the form and checks the radio button matching the stored role.
    public final void showInformation(Personal personal) {
        LogUtil.logError("showInformation=" + personal.getName());
        LogUtil.logError("showInformation=" + personal.getIdnum());
        personNameEditText.setText(personal.getName());
        IDEditText.setText(personal.getIdnum());
        // setChecked fires the radio group listener, so loading role 3, for example, checks the
        // student button, sets role 3 again, puts Flag 112 and changes the button text to next.
        // Roles outside 0 to 7 check nothing.
        switch (personal.getRole()) {
            case 0:
                identityNullButton.setChecked(true);
                break;
            case 1:
                identitySchoolButton.setChecked(true);
                break;
            case 2:
                identityClassButton.setChecked(true);
                break;
            case 3:
                identityStudentButton.setChecked(true);
                break;
            case 4:
                identityTeacherButton.setChecked(true);
                break;
            case 5:
                identityStudentsManagerButton.setChecked(true);
                break;
            case 6:
                identityDepartmentButton.setChecked(true);
                break;
            case 7:
                identityStudentsButton.setChecked(true);
                break;
        }
    }

    @Override
    public void onPersonCertificateLoaded(PersonCertificateInformationData saveData) {
        if (saveData != null) {
            LogUtil.logError("getPersonalInformation code=" + saveData.getReturncode());
            // Any return code other than 0 leaves the form and the current personal untouched.
            if (saveData.getReturncode() == 0) {
                // Replaced before showInformation so the radio listener, triggered by setChecked,
                // writes into the loaded object.
                this.personal = saveData.getBody();
                // The views are null once onDestroy has unbound them.
                if (personNameEditText != null) {
                    showInformation(personal);
                }
            }
        }

    }

    @Override
    public void onPersonCertificateSaved(PersonCertificateInformationData saveData) {
        if (saveData != null) {
            LogUtil.logError("updatePersonalInformation code=" + saveData.getReturncode());
            // Codes other than 0 and 1 show nothing and keep the screen open.
            switch (saveData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_success));
                    // The screen closes only on success; after a failure it stays open so the user
                    // can submit again.
                    finish();
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
                    break;
            }
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBackClick() {
        // The top bar's back action closes the screen without saving anything.
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
