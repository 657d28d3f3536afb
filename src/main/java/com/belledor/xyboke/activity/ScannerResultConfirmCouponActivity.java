/*
 * Shows a scanned coupon or gift and lets the user confirm its use. onCreate reads the ScannerBean
 * passed in the intent, binds the views and asks CouponConsumePresenter for the detail by the
 * bean's code. onCouponDetail then fills the card through bindCouponDetail. The submit button
 * calls confirmConsume, which sends a gift or coupon request by code. A success reply in either
 * bind callback shows a toast and closes the screen.
 */
package com.belledor.xyboke.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.crowd.callback.CouponCallback;
import app.presenter.CouponConsumePresenter;
import app.util.CommonUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.ScannerBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

public class ScannerResultConfirmCouponActivity extends BaseActivity implements TopBarView.TopBarClickListener, CouponCallback {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.couponName)
    public TextView couponName;
    @BindView(R.id.descriptionText)
    public TextView descriptionText;
    @BindView(R.id.currentPrice)
    public TextView currentPrice;
    @BindView(R.id.facePrice)
    public TextView facePrice;
    @BindView(R.id.buyBtn)
    public Button buyBtn;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.categoryLayout)
    public RelativeLayout categoryLayout;
    public CouponConsumePresenter couponAndGIFTConsumeManagerPresenter;
    public ScannerBean scannerBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean arrives as a Parcelable extra. ScannerActivity sends it only for the types
        // COUPON and GIFT.
        scannerBean = getIntent().getParcelableExtra("scannerBean");
        setContentView(R.layout.activity_scanner_result_coupon_confirm_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        // The buy button is always hidden here, leaving submit as the screen's action.
        buyBtn.setVisibility(View.GONE);
        // Without a bean, no detail is requested and the presenter is never created.
        if (scannerBean == null) {
            return;
        }
        couponAndGIFTConsumeManagerPresenter = new CouponConsumePresenter(context, this);
        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setCode(scannerBean.getCode());
        couponAndGIFTConsumeManagerPresenter.getCouponDetail(uid, token, requestFilter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onCouponDetail(CouponDetailData s) {
        // A non-zero returncode shows the server message. A zero code with a null body leaves the
        // views as they were laid out.
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            CouponCashBean body = s.getBody();
            if (body != null) {
                bindCouponDetail(body);
            }
        }
    }

    @Override
    public void onCouponBind(BindData s) {
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            ToastUtils.showToast(context, "提交成功");
            finish();
        }
    }

    @Override
    public void onCouponBindResult(BindData s) {
        // Handled exactly like onCouponBind: an error shows a toast and the screen stays open,
        // while success shows a toast and closes it.
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            ToastUtils.showToast(context, "提交成功");
            finish();
        }
    }

    public final void bindCouponDetail(CouponCashBean couponCashBean) {
        // Any type other than GIFT is laid out as a coupon. For a gift worth 50 with quantity 2,
        // the name reads 价值50元 and the price line reads 免费2张, and the face price is hidden.
        boolean gift = scannerBean.getType().equals("GIFT");
        couponName.setText(gift ? "价值" + couponCashBean.getWorth() + "元" : couponCashBean.getTitle());
        descriptionText.setText(gift ? "有效期：" + CommonUtils.convertDateFormat(couponCashBean.getBeginTime()) + "至" + CommonUtils.convertDateFormat(couponCashBean.getEndTime()) :
                couponCashBean.getDescription());

        if (gift) {
            currentPrice.setText("免费" + couponCashBean.getQuantity() + "张");
            facePrice.setVisibility(View.GONE);
        } else {
            facePrice.setVisibility(View.VISIBLE);
            facePrice.setText("￥" + couponCashBean.getWorth());
            facePrice.getPaint().setAntiAlias(true);
            // setFlags replaces the paint flags with anti-aliasing plus strike-through, so the
            // face value shows crossed out beside the selling price.
            facePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            CommonUtils.setSmallText(currentPrice, "￥" + couponCashBean.getPrice());
        }
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        confirmConsume();
    }

    public final void confirmConsume() {
        // GIFT codes go to verifyCoupon and COUPON codes go to getCouponInfo. Any other type sends
        // nothing.
        switch (scannerBean.getType()) {
            case "GIFT":
                couponAndGIFTConsumeManagerPresenter.verifyCoupon(uid, token, scannerBean.getCode());
                break;
            case "COUPON":
                couponAndGIFTConsumeManagerPresenter.getCouponInfo(uid, token, scannerBean.getCode());
                break;
        }
    }
}
