/*
 * Order screen for a discount coupon. The quantity shown in totalAmount is held in amount, and the
 * add and reduce buttons change it by one. Each change redraws the quantity and the total, amount
 * times price. Clicks reach onViewClicked through the generated binder, which dispatches them by
 * view id.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class SubmitDiscountCouponOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.add_Button)
    public Button addButton;
    @BindView(R.id.totalAmount)
    public TextView totalAmount;
    @BindView(R.id.reduce_Button)
    public Button reduceButton;
    @BindView(R.id.totalPrice)
    public TextView totalPriceText;
    @BindView(R.id.PhoneNumber)
    public TextView PhoneNumber;
    @BindView(R.id.buyButton)
    public Button buyButton;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public int amount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_discount_coupon_pay);
        ButterKnife.bind(this);
        // The starting quantity comes from the layout's text, so that text must parse as an
        // integer after trimming or parseInt throws NumberFormatException.
        amount = Integer.parseInt(totalAmount.getText().toString().trim());
    }

    /**
     * Unit price used by updateTotalAmount; as a double field it starts at 0.0 until assigned.
     */
    public double price;

    public final void updateTotalAmount() {
        // Shows the quantity, and amount times price as the total. Example: amount 3 and price
        // 2.5 give 7.5, passed to formatTwoDecimals.
        totalAmount.setText(String.valueOf(amount));
        totalPriceText.setText(CommonUtils.formatTwoDecimals(amount * price));
    }

    public final void submitOrder() {

    }

    public final void increaseAmount() {
        amount++;
        updateTotalAmount();
    }

    public final void decreaseAmount() {
        // Quantity floor: at 1 the press is ignored. Example: from 3, two presses reach 1 and
        // later presses change nothing; the display is refreshed only when the value changes.
        if (amount == 1) {
            return;
        }
        amount--;
        updateTotalAmount();
    }

    @OnClick({R.id.add_Button, R.id.buyButton, R.id.reduce_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_Button:
                increaseAmount();
                break;
            case R.id.buyButton:
                submitOrder();
                break;
            case R.id.reduce_Button:
                decreaseAmount();
                break;
        }
    }
}
