/*
 * Shows the first product of an order received through the intent and offers two after-sale
 * choices: refund only, or return with refund. Either choice opens ApplicationDrawbackActivity
 * with an applyType string and the same order bean. The top bar's back action closes the screen.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ImageLoader2;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.view.TopBarView;

public class MallApplyAfterSaleActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.productImage)
    public ImageView productImage;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.refundLayout)
    public RelativeLayout refundLayout;
    @BindView(R.id.saleReturnLayout)
    public RelativeLayout saleReturnLayout;
    public MallOrderListBean mallOrderListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_apply_after_sale_layout);
        // The order bean must be present and hold at least one product, or the two lines reading
        // products.get(0) below fail.
        mallOrderListBean = getIntent().getParcelableExtra("mallOrderListBean");
        // Binding has to follow setContentView, so that the ids resolve inside the inflated
        // layout.
        ButterKnife.bind(this);
        ImageLoader2.displayUrlWithDefault(context, mallOrderListBean.getProducts().get(0).getImageUrl(), productImage);
        name.setText(mallOrderListBean.getProducts().get(0).getTitle());
        topbar.setClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick({R.id.refundLayout, R.id.saleReturnLayout})
    public void onViewClicked(View view) {
        String applyType = "";
        Intent intent = new Intent(context, ApplicationDrawbackActivity.class);
        // For example, tapping saleReturnLayout sends applyType RETURN_REFUND. Any other id sends
        // no applyType extra, but the screen is still started.
        switch (view.getId()) {
            case R.id.refundLayout:
                applyType = "REFUND";
                intent.putExtra("applyType", applyType);
                break;
            case R.id.saleReturnLayout:
                applyType = "RETURN_REFUND";
                intent.putExtra("applyType", applyType);
                break;
            default:
                break;
        }
        // The order bean is forwarded whichever option was chosen.
        intent.putExtra("mallOrderListBean", mallOrderListBean);
        startActivity(intent);
    }
}
