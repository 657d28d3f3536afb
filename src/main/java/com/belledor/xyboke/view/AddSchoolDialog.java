/*
 * Shows a confirmation dialog for adding the school named in the "schoolName" intent extra. Yes
 * returns RESULT_OK and no returns RESULT_CANCELED, with no data in either case. Both choices then
 * close the dialog.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

/**
 * des 新增学校的Dialog
 */
public class AddSchoolDialog extends Activity {

    public Unbinder unbinder;

    @BindView(R.id.dialog_hint_text_context)
    public TextView dialogHintTextContext;
    @BindView(R.id.dialog_hint_text_no)
    public TextView dialogHintTextNo;
    @BindView(R.id.dialog_hint_text_yes)
    public TextView dialogHintTextYes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        /* 去除 actionBar(操作栏)*/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false); // 设置点击 dialog 外禁止销毁
        // Reuses the upgrade dialog layout, so onCreate replaces its message and both button
        // labels.
        this.setContentView(R.layout.dialog_upgrade_layout);
        unbinder = ButterKnife.bind(this);
        String schoolName = getIntent().getStringExtra("schoolName");
        // The school name is inserted into the affirm_add format string. A missing extra passes
        // null to String.format.
        dialogHintTextContext.setText(String.format(getString(R.string.affirm_add), schoolName));
        dialogHintTextYes.setText(getString(R.string.add));
        dialogHintTextNo.setText(getString(R.string.cancel));
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.dialog_hint_text_no, R.id.dialog_hint_text_yes})
    public void onViewClicked(View view) {
        // Any other id sets no result before finishing, but only these two views are bound to this
        // handler.
        switch (view.getId()) {
            case R.id.dialog_hint_text_no:
                setResult(RESULT_CANCELED);
                break;
            case R.id.dialog_hint_text_yes:
                setResult(RESULT_OK);
                break;
        }
        finish();
    }
}
