/*
 * Shows a dialog-styled Activity that collects one line of text. The "role" intent extra, 1 by
 * default, chooses the title and which empty-input tip is shown. Submit validates the trimmed text
 * and returns it as the "partName" extra with RESULT_OK. Both buttons finish the Activity. Cancel
 * sets no result, so the caller receives the platform default, RESULT_CANCELED.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonUtils;

import com.belledor.xyboke.R;

public class AddDepartmentDialogView extends Activity {

    public Context mContext;

    @BindView(R.id.department_EditText)
    public EditText departmentEditText;
    @BindView(R.id.submit_add_Button)
    public Button submitAddButton;

    @BindView(R.id.title_string)
    public TextView titleString;

    public Unbinder unbinder;
    /**
     * Overwritten in onCreate from the intent. Roles 1, 6, 10, 11 and 12 get titles; any other
     * value keeps the layout's own title text.
     */
    public int role = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        /* 去除 actionBar(操作栏)*/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false); // 设置点击 dialog 外禁止销毁
        this.setContentView(R.layout.dialog_add_department_layout);
        // Binding happens after setContentView so the views exist. The returned Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        role = getIntent().getIntExtra("role", 1);
        switch (role) {
            case 1:
                titleString.setText(getString(R.string.add_department));
                break;
            case 6:
                titleString.setText(getString(R.string.add_grade_class));
                break;
            case 12:
                titleString.setText(getString(R.string.add_userName));
                break;
            case 11:
                titleString.setText(getString(R.string.add_impression));
                break;
            case 10:
                titleString.setText(getString(R.string.personal_information_signature));
                break;
        }

    }


    @Override
    public void onDestroy() {
        // Unbind clears the view fields and listeners. Calling it a second time would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.cancel_add_Button, R.id.submit_add_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_add_Button:
                // Trimming means input made only of spaces counts as empty.
                String partName = departmentEditText.getText().toString().trim();
                // Role 12 and any unlisted role skip the empty check. For example, role 12 with
                // input "  " returns an empty partName with RESULT_OK.
                switch (role) {
                    case 1:
                        if (TextUtils.isEmpty(partName)) {
                            CommonUtils.showShortToast(mContext, getString(R.string.input_department_tips));
                            return;
                        }
                        break;
                    case 6:
                        if (TextUtils.isEmpty(partName)) {
                            CommonUtils.showShortToast(mContext, getString(R.string.input_grade_class_name_tips));
                            return;
                        }
                        break;
                    case 10:
                    case 11:
                        if (TextUtils.isEmpty(partName)) {
                            CommonUtils.showShortToast(mContext, getString(R.string.content_not_null));
                            return;
                        }
                        break;
                }
                Intent intent = new Intent();
                intent.putExtra("partName", partName);
                setResult(Activity.RESULT_OK, intent);
                break;
        }
        // Reached by both buttons. A failed check returns before this, keeping the dialog open.
        finish();
    }
}
