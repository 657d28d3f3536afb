/*
 * A dialog-styled activity that asks the user whether to upgrade and reports the choice through
 * its result code. onCreate styles the window, inflates the layout and binds clicks through the
 * generated view binder. onViewClicked sets the result and finishes. onDestroy releases the
 * bindings.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.PreferenceUtils;

import com.belledor.xyboke.R;

public class UpgradeDialog extends Activity {

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window animation and background are set before super.onCreate, so the dialog styling
        // applies from the first frame.
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_upgrade_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.dialog_hint_text_yes, R.id.dialog_hint_text_no})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.dialog_hint_text_no:
                // Choosing no also stores true under the preference key read from the no_remind
                // string.
                PreferenceUtils.putBoolean(this, getString(R.string.no_remind), true);
                setResult(RESULT_CANCELED);
                break;
            case R.id.dialog_hint_text_yes:
                setResult(RESULT_OK);
                break;
        }
        // Both buttons close the activity after their result is set.
        finish();
    }
}
