/*
 * Shows a purchased coupon. It takes a ScannerBean from the launching intent, shows the bean's
 * code as text, and renders the bean's JSON as a QR code and as a barcode. showCodes drives both
 * renderers from one string. showCouponDetail, the CouponDetailView callback, renders a fixed
 * string when the return code is 0 and otherwise shows the message in a toast.
 */
package com.belledor.xyboke.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.crowd.callback.CouponDetailView;
import app.presenter.CouponDetailRequest;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.google.zxing.encoding.EncodingHandler;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.ScannerBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

public class BuyCouponSuccessActivity extends BaseActivity implements CouponDetailView, TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.timeText)
    public TextView timeText;
    @BindView(R.id.coupon_code)
    public TextView couponCode;
    @BindView(R.id.QE_Code)
    public ImageView QECode;
    @BindView(R.id.Bar_Code)
    public ImageView BarCode;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public CouponDetailRequest couponDetailManagerPresenter;
    public RequestFilter filter = new RequestFilter();
    public ScannerBean scannerBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_buy_success_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        scannerBean = getIntent().getParcelableExtra("scannerBean");
        // Without this extra nothing is rendered, and both images stay empty.
        if (scannerBean == null) return;
        couponCode.setText(scannerBean.getCode());
        // The whole bean, serialized to JSON, is encoded, not just the code shown as text.
        showCodes(JsonUtils.toJson(scannerBean));
    }

    @Override
    public void showCouponDetail(CouponDetailData data) {
        // Any non-zero return code counts as an error, and its message is shown in a toast.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            data.getBody();
            String string = "fjm 123456adfafadfadfadf";
            showCodes(string);
        }

    }

    @Override
    public void showError(String error) {

    }

    /**
     * 生成一维码
     */
    public final void showBarCode(String content) {
        int x, y;
        // Fixed pixel sizes, unlike the QR code, which takes its size from a dimension resource.
        x = 108;
        y = 370;
        Bitmap bitmap = EncodingHandler.createBarcode(content, x, y);
        BarCode.setImageBitmap(bitmap);
    }

    /**
     * 生成二维码
     */
    public final void showQRCode(String content) {
        LogUtil.logError("str=" + content);
        // Null or empty content gets a toast instead of an image.
        if (!TextUtils.isEmpty(content)) {
            // getDimension returns pixels as a float; the cast drops the fraction, and the same
            // value is used for both sides, so the code is square.
            Bitmap mBitmap = EncodingHandler.createQRCode(content, (int) getResources().getDimension(R.dimen.x370), (int) getResources().getDimension(R.dimen.x370), null);
            LogUtil.logError("mBitmap=" + mBitmap);
            // A null bitmap leaves whatever image was shown before.
            if (mBitmap != null) {
                QECode.setImageBitmap(mBitmap);
            }
        } else {
            Toast.makeText(this, "文本信息不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成条形码和二维码
     */
    public final void showCodes(String content) {
        // The QR code is drawn first, then the barcode; showBarCode has no empty check of its own,
        // so it is still called when showQRCode rejected the content.
        showQRCode(content);
        showBarCode(content);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

}
