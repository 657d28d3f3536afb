/*
 * An activity styled as a dialog that shows the text of the "content" intent extra and closes on
 * yes or no. Yes sets RESULT_OK first, and no leaves the default result. Views are bound in
 * onCreate and unbound in onDestroy.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Context;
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
 * 发布任务弹框
 */
public class ReleaseTaskDialogView extends Activity {

    public Context  mContext;
    public String content;
    @BindView(R.id.title_string)
    public TextView titleString;
    @BindView(R.id.release_TextView)
    public TextView release_TextView;
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);//取消dialog背景色
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; the platform throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.dialog_release_task_layout);
        unbinder = ButterKnife.bind(this);
        mContext=this;
        // If the extra is missing, content is null and the TextView shows empty text.
        content=getIntent().getStringExtra("content");
        release_TextView.setText(content);
    }

    @OnClick({R.id.dialog_hint_text_no, R.id.dialog_hint_text_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_hint_text_yes:
                // The yes case falls through to finish, while "no" finishes with the default result.
                setResult(RESULT_OK);
            case R.id.dialog_hint_text_no:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound fields and listeners before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
