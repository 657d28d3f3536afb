/*
 * An activity styled as a dialog that shows the task explanation layout. It ignores touches
 * outside the window, so the confirm area is its own way to close, and that path returns RESULT_OK
 * to the caller.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belledor.xyboke.R;

//新手任务说明规则
public class TaskExplainDialog extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //当前activity窗体以Dialog形式展示时的动画效果
        this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        //替换背景设置透明背景
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        // The window animation and background are applied before super.onCreate, while the window
        // is still being set up.
        super.onCreate(savedInstanceState);
        //去掉Activity标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置Dialog以外区域点击无效
        setFinishOnTouchOutside(false);
        //将布局设置给当前Activity
        setContentView(R.layout.dialog_task_explain_layout);

        //确认按钮
        LinearLayout okLinearLayout = (LinearLayout) findViewById(R.id.ok_LinearLayout);
        okLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so the caller receives it; closing by other
                // means leaves Android's default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
