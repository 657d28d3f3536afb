/*
 * Shows the earn-money screen. onCreate sets the layout, binds topbar and routes its back button
 * to finish, and onDestroy releases the binding.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * 我要赚钱
 */

public class EarnMoneyActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }
    public Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_money_layout);
        // Binding must come after setContentView, because the views are looked up in that layout.
        unbinder = ButterKnife.bind(this);
        topbar.setClickListener(this);
    }
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
