/*
 * Shows a text input screen and hands the trimmed text back to the caller as an activity result.
 * onCreate inflates the layout and binds the views through ButterKnife, and onDestroy releases
 * that binding. The toolbar's navigation button just closes the screen without a result.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

public class InputActivity extends Activity {
    public Unbinder unbinder;
    @BindView(R.id.sign_EditText)
    public EditText signEditText;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.saveText)
    public TextView saveText;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.contentLinearLayout)
    public LinearLayout contentLinearLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edittext_input_sign_layout);
        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout; topbar is still null before this line.
        unbinder = ButterKnife.bind(this);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.saveText)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveText:
                String values = signEditText.getText().toString().trim();
                // Whitespace-only input trims to an empty string, so setResult is skipped and the
                // caller gets the default canceled result with no data.
                if (!TextUtils.isEmpty(values)) {
                    Intent intent = new Intent();
                    intent.putExtra("inputValues", values);
                    setResult(Activity.RESULT_OK, intent);
                }
                break;
        }
        // finish runs for any clicked id, so the screen closes after save whether or not a value
        // was returned.
        finish();
    }

}
