/*
 * Shows a store's income total and lets the user ask for a withdrawal. onCreateView binds the
 * views, creates MallOrderIncomePresenter and fills a RequestFilter with the store id from
 * MallMyIncomeManagerActivity. It then requests the income at once. onUserStoreIncome shows the
 * returned amount and keeps it in data, the body that the withdraw button sends through
 * requestWithdraw. onIncomeBound reports the result and reloads the income so the shown total is
 * refreshed.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.MallOrderIncomePresenter;
import app.crowd.callback.UserStoreIncomeCallback;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallMyIncomeManagerActivity;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UserStoreIncomeData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

public class MallOrderIncomeFragment extends BaseFragment implements UserStoreIncomeCallback {
    @BindView(R.id.totalValues)
    public TextView totalValues;
    @BindView(R.id.addBankCard)
    public RelativeLayout addBankCard;
    public Unbinder unbinder;
    @BindView(R.id.withdrawBtn)
    public Button withdrawBtn;
    public MallOrderIncomePresenter mallOrderIncomWithdrawPresenter;
    /**
     * Withdraw request body: its store id is set in onCreateView, and its amount is updated by
     * each successful income load that has a body.
     */
    public Data data = new Data();
    /**
     * Reused for every loadIncome call, including the reload after a withdrawal.
     */
    public RequestFilter requestFilter = new RequestFilter();

    public MallOrderIncomeFragment() {

    }

    @Override
    public void showError(String err) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mallOrderIncomWithdrawPresenter = new MallOrderIncomePresenter(context,this);
        requestFilter.setStoreId(MallMyIncomeManagerActivity.storeId);
        requestFilter.setStartTime("");
        requestFilter.setEndTime("");
        data.setStoreId(MallMyIncomeManagerActivity.storeId);
        // Requested as soon as the view exists; the answer arrives in onUserStoreIncome.
        mallOrderIncomWithdrawPresenter.loadIncome(uid, token, requestFilter);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }




    @OnClick({R.id.totalValues, R.id.addBankCard, R.id.withdrawBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.totalValues:
                break;
            case R.id.addBankCard:
                break;
            case R.id.withdrawBtn:
                // Sends the current body, whose amount is whatever the last successful income load
                // stored.
                mallOrderIncomWithdrawPresenter.requestWithdraw(uid,token,data);
                break;
        }
    }

    @Override
    public void onUserStoreIncome(UserStoreIncomeData data) {
        // Non-zero return codes leave both the text and the stored amount unchanged.
        if (data.getReturncode() == 0) {
            if(data.getBody()!=null){
                totalValues.setText(String.valueOf(data.getBody().getAmount()));
                // The same amount is kept in the withdraw body as text, so a withdrawal asks for
                // the whole displayed total.
                this.data.setAmount(data.getBody().getAmount()+"");
            }else{
                // A successful response without a body shows zero but leaves the body's previous
                // amount in place.
                totalValues.setText("0.0");
            }
        }
    }

    @Override
    public void onIncomeBound(BindData bindData) {
        // Return code 0 shows a fixed confirmation text; any other code shows the server's
        // message.
        ToastUtils.showToast(context, bindData.getReturncode() == 0 ? "提现申请已提交" : bindData.getMessage());
        // The income is reloaded after every result, whether it succeeded or failed.
        mallOrderIncomWithdrawPresenter.loadIncome(uid, token, requestFilter);
    }

}
