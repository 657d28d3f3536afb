/*
 * Shows the payment-completed page. Its single button, bound in onCreate, opens MallHomeActivity
 * with index 0 and closes this page, and the unbinder taken in onCreate is released in onDestroy.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

/**
 * 功能 订单付款完成页面
 */

public class OrderPayCompletedActivity extends BaseActivity {
    public Context mContext;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_completed_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.completed_button)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, MallHomeActivity.class);
        // Passes index 0 as an extra for MallHomeActivity to read.
        intent.putExtra("index", 0);
        startActivity(intent);
        // Finishing removes this page, so pressing back from the home screen does not return here.
        finish();
    }
}
