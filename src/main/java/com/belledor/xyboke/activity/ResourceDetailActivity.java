/*
 * Shows the resource detail layout and does nothing else.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import com.belledor.xyboke.R;

public class ResourceDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail_layout);
    }
}
