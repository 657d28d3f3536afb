/*
 * Shows a coupon refund application screen. onCreate binds views, installs the toolbar as the
 * action bar with a back icon that closes the screen, and creates the refund presenter. Tapping
 * the reason row builds a filter and asks the presenter for refund reasons, which come back
 * through showRefundReasons.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crowd.callback.RefundReasonView;
import app.presenter.RefundPresenter;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.RefundReasonData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;

/**
 *
 * 券退款申请
 */
public class ApplicationCouponDrawbackActivity extends BaseActivity implements RefundReasonView {

    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.productImage)
    public ImageView productImage;
    @BindView(R.id.productName)
    public TextView productName;
    @BindView(R.id.status_values)
    public TextView statusValues;
    @BindView(R.id.productStatusLayout)
    public RelativeLayout productStatusLayout;
    @BindView(R.id.reasonValues)
    public TextView reasonValues;
    @BindView(R.id.reasonLayout)
    public RelativeLayout reasonLayout;
    @BindView(R.id.amountValues)
    public TextView amountValues;
    @BindView(R.id.drawback_reason_Values)
    public TextView drawbackReasonValues;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    public RefundPresenter applyRefundManagerPresenter;
    public Data data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_drawback_layout);
        ButterKnife.bind(this);
        setSupportActionBar(topbar);
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity is passed twice: once as context and once as the RefundReasonView that
        // receives the presenter's results.
        applyRefundManagerPresenter = new RefundPresenter(this, this);
    }

    /**
     * Only the reason row triggers work; taps on the status row and the submit button fall into
     * empty cases.
     */
    @OnClick({R.id.productStatusLayout, R.id.reasonLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.reasonLayout:
                requestRefundReasons();
                break;
            case R.id.productStatusLayout:
                break;
            case R.id.submitBtn:
                break;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showRefundReasons(RefundReasonData refundReasonData) {
        // Only return code 0 reaches the body; any other code is ignored without feedback.
        if (refundReasonData.getReturncode() == 0) {
            refundReasonData.getBody().getList();
        }
    }

    @Override
    public void showRefundBind(BindData bindData) {

    }

    /**
     * 请求退款原因
     */
    public final void requestRefundReasons() {
        // The filter type is fixed to GOODS, so every request asks for that reasons list, sent
        // along with uid and token.
        RequestFilter filter = new RequestFilter();
        filter.setType("GOODS");
        applyRefundManagerPresenter.queryRefundReasons(uid, token, filter);
    }

}
