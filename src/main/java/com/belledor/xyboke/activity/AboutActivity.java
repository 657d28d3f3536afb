/*
 * Shows the about page: onCreate sets the layout, binds the top bar through ButterKnife and
 * registers the activity as its click listener, so back closes the screen and the right button
 * does nothing.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }
}
