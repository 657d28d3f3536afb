/*
 * An activity shown as a dialog that lets the user choose Alipay or WeChat for a withdrawal or a
 * refund. onCreate reads uid, token and type from the launching intent and relabels the title and
 * both rows according to type. WeChat opens its exchange screen at once. Alipay first asks the
 * presenter for the account list, and the presenter's callback showAliAccounts then chooses
 * between the exchange screen and the settings screen. Each path that leaves passes type on and
 * finishes the dialog.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.AliAccountListView;
import app.presenter.AccountListPresenter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.AliPayExchangeActivity;
import com.belledor.xyboke.activity.AliPaySettingActivity;
import com.belledor.xyboke.activity.WeChatExchangeActivity;
import com.belledor.xyboke.bean.AliAccountListData;
import com.belledor.xyboke.bean.RequestTask.AliAccountBean;

import java.util.List;

public class ExchangeDialogView extends Activity implements AliAccountListView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.aliPay_TextView)
    public TextView aliPayTextView;
    @BindView(R.id.weChat_TextView)
    public TextView weChatTextView;
    public Unbinder unbinder;
    public Context mContext;
    public AccountListPresenter accountListManagerPresenter;
    public String uidString, tokenString;
    public int type;
    public AliAccountBean aliAccountBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView, so this
        // call must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exchange_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // The presenter receives this activity as its AliAccountListView, so its results come back
        // through showAliAccounts and showError.
        accountListManagerPresenter = new AccountListPresenter(mContext, this);

        uidString = getIntent().getStringExtra("uid");
        tokenString = getIntent().getStringExtra("token");
        // A missing extra gives 0, which matches neither case below, so the title and rows keep
        // whatever text the layout sets.
        type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 1:
                title.setText(R.string.exchange_type);
                aliPayTextView.setText(R.string.aliPay_withdraw_person);
                weChatTextView.setText(R.string.weChat_withdraw_person);
                break;
            case 2:
                title.setText(R.string.refund_type);
                aliPayTextView.setText(R.string.aliPay_refund_person);
                weChatTextView.setText(R.string.weChat_refund_person);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy clears the view fields and click listeners while the
        // activity is being torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.cancel_ImageView, R.id.aliPay_RelativeLayout, R.id.weChat_RelativeLayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cancel_ImageView:
                finish();
                break;
            case R.id.aliPay_RelativeLayout:
                // The dialog stays open here; it only moves on when the presenter's result reaches
                // showAliAccounts.
                accountListManagerPresenter.queryAccountList(uidString,tokenString);
                break;
            case R.id.weChat_RelativeLayout:
                intent = new Intent(mContext, WeChatExchangeActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                // Finishing after starting the next screen removes the dialog, so going back does
                // not return to it.
                finish();
                break;
         }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showAliAccounts(AliAccountListData aliAccountListData) {
        // Only a non-null result with return code 0 leads anywhere; any other code leaves the
        // dialog open for another choice.
        if (aliAccountListData != null) {
            LogUtil.logError("aliAccountListData.getReturncode()=" + aliAccountListData.getReturncode());
            if (aliAccountListData.getReturncode() == 0) {
                Intent intent;
                List<AliAccountBean> aliAccountBeanList = aliAccountListData.getBody();
                // Without a saved Alipay account, open the settings screen to add one first
                if (aliAccountBeanList != null && aliAccountBeanList.size() > 0) {
                    intent = new Intent(mContext, AliPayExchangeActivity.class);
                } else {
                    intent = new Intent(mContext, AliPaySettingActivity.class);
                }
                intent.putExtra("type",type);
                startActivity(intent);
                finish();
            }
        }
    }
}
