/*
 * Collects one line of text from the user and hands it back to the calling screen. The toolbar
 * confirm returns the trimmed text as "inputValues" with RESULT_OK, the toolbar back finishes
 * without a result, and onDestroy releases the ButterKnife bindings.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class SignActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.contentEditText)
    public EditText contentEditText;
    /**
     * Kept from onCreate so onDestroy can release the bindings.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_layout);
        unbinder = ButterKnife.bind(this);
        // Must follow binding, since topbar is null before it.
        topbar.setClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onConfirmClick() {
        // Trimming makes input of only spaces count as empty: "  " becomes "" and shows the toast.
        String content = contentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showShortToast(this, getString(R.string.sign_not_null));
        } else {
            Intent intent = new Intent();
            intent.putExtra("inputValues", content);
            // The result is set just before finish so the caller receives it.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Bindings are released before the superclass teardown; after this the view fields are
        // null.
        unbinder.unbind();
        super.onDestroy();
    }
}
