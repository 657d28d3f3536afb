/*
 * Shows the application result screen by inflating its layout, with no other behavior.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import com.belledor.xyboke.R;

/**
 * Description:申请结果
 */
public class ApplicationSuccessActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_success_layout);
    }
}
