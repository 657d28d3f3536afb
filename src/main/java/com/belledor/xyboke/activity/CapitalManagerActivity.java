/*
 * Shows an account's fund summary and opens related screens. onCreate inflates the layout and
 * binds the views. It then asks a FundPresenter to load fund info for the user id and token held
 * statically on BaseActivity. The presenter reports back through showFundInfo, which either toasts
 * the server's message or fills three text views. Clicks on four bound views land in
 * onViewClicked, which picks a target activity by view id, and the unbinder obtained in onCreate
 * is released in onDestroy.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.AccountDetailLoader;
import app.presenter.FundPresenter;
import app.crowd.callback.FundInfoView;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.FundInfoBean;
import com.belledor.xyboke.view.ExchangeDialogView;
import com.belledor.xyboke.view.TopBarView;

public class CapitalManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener, FundInfoView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.account_detail_Button)
    public TextView accountDetailButton;
    @BindView(R.id.total_values)
    public TextView totalValues;        //总价值
    @BindView(R.id.withdrawText)
    public TextView withdrawText;
    @BindView(R.id.withdrawValue)
    public TextView withdrawValue;
    @BindView(R.id.checkText)
    public TextView checkText;
    @BindView(R.id.checkValue)
    public TextView checkValue;
    @BindView(R.id.withdraw_ImageView)
    public ImageView withdrawImageView;
    @BindView(R.id.withdrawValueTips)
    public TextView withdrawValueTips;
    @BindView(R.id.withdraw_layout)
    public RelativeLayout withdrawLayout;
    @BindView(R.id.invoice_apply_ImageView)
    public ImageView invoiceApplyImageView;
    @BindView(R.id.invoice_apply_layout)
    public RelativeLayout invoiceApplyLayout;
    public Unbinder unbinder;
    public Context mContext;
    public AccountDetailLoader iAccountManagerPresenter;
    public FundPresenter iFundManagerPersenterIml;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_manager);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // every @BindView field stays null until here.
        unbinder = ButterKnife.bind(this);
        mContext = this;


        topbar.setClickListener(this);
        // The activity is passed as the FundInfoView callback, so the loaded data comes back to
        // showFundInfo.
        iFundManagerPersenterIml = new FundPresenter(mContext,this);
        //加载账户资金信息
        iFundManagerPersenterIml.loadFundInfo(BaseActivity.uid, BaseActivity.token);

    }

    @Override
    public void onDestroy() {
        // Releases the fields and the click listeners that were set during onCreate.
        unbinder.unbind();
        super.onDestroy();

    }


    @Override
    public void onTopBarBack() {
        finish();
    }

    @Override
    public void onTopBarRightClick() {

    }

    @OnClick({R.id.account_detail_Button, R.id.withdraw_layout, R.id.invoice_apply_layout, R.id.drawback_layout})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Withdraw and drawback both open ExchangeDialogView with the same uid and token extras.
        // Only the "type" extra differs: 1 for withdraw and 2 for drawback. Any other id leaves
        // intent null, and nothing starts.
        switch (view.getId()) {
            case R.id.account_detail_Button:
                intent = new Intent(mContext, AccountDetailActivity.class);
                break;
            case R.id.withdraw_layout:
                intent = new Intent(mContext, ExchangeDialogView.class);
                intent.putExtra("uid", BaseActivity.uid);
                intent.putExtra("token",BaseActivity.token);
                intent.putExtra("type",1);
                break;
            case R.id.invoice_apply_layout:
                intent = new Intent(mContext, InvoiceManagementActivity.class);
                break;
            case R.id.drawback_layout:
                intent = new Intent(mContext, ExchangeDialogView.class);
                intent.putExtra("uid", BaseActivity.uid);
                intent.putExtra("token",BaseActivity.token);
                intent.putExtra("type",2);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public void showError(String errormsg) {

    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void showFundInfo(FundInfoBean response) {
        // A nonzero return code counts as failure, and only the message is shown. A zero code with
        // a null body leaves the screen unchanged.
        if (response.getReturncode() != 0) {
            ToastUtils.showToast(mContext, response.getMessage());
        } else {
            FundInfoBean.BodyBean bean = response.getBody();
            if (bean != null) {
                updateFundInfo(bean);
            }
        }
    }

    /**
     * Writes the three amounts exactly as the body returns them, with no formatting.
     */
    public final void updateFundInfo(FundInfoBean.BodyBean bean){
         totalValues.setText(bean.getTotalMoney());//总价值
         withdrawValue.setText(bean.getTakeMoney());//可提取价值
         checkValue.setText(bean.getFreezeMoney());//审核价值
    }
}
