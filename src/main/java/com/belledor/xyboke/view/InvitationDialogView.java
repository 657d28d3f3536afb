/*
 * Displays an invitation layout as a dialog-styled activity. Its window has an animation, a custom
 * background and no title bar. Views are bound with ButterKnife and released in onDestroy.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

public class InvitationDialogView extends Activity {
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        setContentView(R.layout.dialog_invitation_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
