/*
 * Shows a yes/no confirmation as a dialog-styled activity, using an optional "title" extra as its
 * message. Either button closes it. Only the yes button sets RESULT_OK first, so the caller can
 * tell a confirmation from a cancel. View bindings made in onCreate are released in onDestroy.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

public class DeleteDialog extends Activity {
    @BindView(R.id.dialog_hint_text_context)
    public TextView dialogHintTextContext;
    public String title;
    public Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not close it, so only the two buttons end the dialog.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_delete_layout);//设置主界面的布局
        unbinder = ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // A missing or empty extra leaves the message text from the layout unchanged.
        if (!TextUtils.isEmpty(title)){
            dialogHintTextContext.setText(title);
        }
    }

    @OnClick({R.id.dialog_hint_text_no, R.id.dialog_hint_text_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_hint_text_no:
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                break;
            case R.id.dialog_hint_text_yes:
                setResult(RESULT_OK, new Intent());
                break;
        }
        finish();//关闭Activity
    }

    @Override
    public void onDestroy() {
        // Clears the text view field and detaches the button listeners that were set up in
        // onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
