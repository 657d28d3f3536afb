/*
 * Shows the same layout as MyMallActivity but binds no views, loads no data and sets no listeners.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import com.belledor.xyboke.R;

public class MyMallDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mall_layout);
    }
}
