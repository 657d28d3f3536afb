/*
 * Screen for entering a delivery's tracking number and express company for an order, then sending
 * them through ExpressCompanyPresenter. onCreate reads the order type and ID from the intent and
 * creates the presenter. Tapping the company row shows a picker dialog, and the company list is
 * fetched from the presenter first if none is cached. A chosen company fills the shared request
 * Data, and submit checks the number and the company before calling unbind or bind according to
 * the order type. Presenter answers arrive through the ExpressView callbacks, where a zero return
 * code shows a success toast and closes the screen.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.ExpressCompanyPresenter;
import app.crowd.callback.ExpressView;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ExpressBean;
import com.belledor.xyboke.bean.ExpressCompany;
import com.belledor.xyboke.bean.ExpressCompanyData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.SelectExpressCompanyView;

import java.util.ArrayList;
import java.util.List;

public class MallAddExpressActivity extends BaseActivity implements ExpressView, SelectExpressCompanyView.ExpressCompanySelectListener {

    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.createMallLayout)
    public LinearLayout createMallLayout;
    @BindView(R.id.expressText)
    public TextView expressText;
    @BindView(R.id.deliverNo)
    public EditText deliverNo;
    @BindView(R.id.expressCompany)
    public TextView expressCompanyEdit;
    @BindView(R.id.expressCompanyLayout)
    public LinearLayout expressCompanyLayout;

    /**
     * This value is read from the intent, and only "REFUND" and "SEND" make submitExpress call the
     * presenter.
     */
    public String orderType;
    public String orderID;
    public ExpressCompanyPresenter expressCompanyListPresenter;
    public List<ExpressCompany> expressCompanies = new ArrayList<>();
    public SelectExpressCompanyView selectExpressCompanyView;
    /**
     * One request object is filled over time: the company picker sets the code, and submit sets
     * the number and the id.
     */
    public Data data = new Data();
    /**
     * This holds only the chosen company's name, and submitExpress treats an empty name as no
     * company selected.
     */
    public ExpressBean expressBean = new ExpressBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_add_express_layout);
        ButterKnife.bind(this);
        orderType = this.getIntent().getStringExtra("orderType");
        orderID = this.getIntent().getStringExtra("orderID");
        orderNo.setText(orderID);
        setupToolbar();
        // The presenter is created after the views are bound, and its results come back through
        // this activity's ExpressView methods.
        expressCompanyListPresenter = new ExpressCompanyPresenter(this, this);

    }

    public final void setupToolbar() {
        // Pad the top spacer view by the status bar height
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        setSupportActionBar(topbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.expressCompanyLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expressCompanyLayout:
                // A cached, non-empty list opens the dialog at once; otherwise the list is
                // requested, and showExpressCompanies opens the dialog when the list arrives.
                if (expressCompanies != null && expressCompanies.size() > 0) {
                    // The dialog is built once and then reused, so it keeps the list it was first
                    // given.
                    if (selectExpressCompanyView == null) {
                        selectExpressCompanyView = SelectExpressCompanyView.newInstance(expressCompanies);
                    }
                    selectExpressCompanyView.show(getSupportFragmentManager(), "expressCompanies");
                } else {
                    loadExpressCompanies();
                }
                break;
            case R.id.submitBtn:
                submitExpress();
                break;
        }
    }

    public final void submitExpress() {
        String deliverNoString = deliverNo.getText().toString().trim();
        // The tracking number is checked first, then the company; either failure shows a toast and
        // sends nothing, though a missing company leaves the trimmed number already stored in
        // data.
        if (TextUtils.isEmpty(deliverNoString)) {
            ToastUtils.showToast(this, "物流单号不能为空");
            return;
        }
        data.setNumber(deliverNoString);
        if (TextUtils.isEmpty(expressBean.getName())) {
            ToastUtils.showToast(this, "物流公司不能为空");
            return;
        }
        // Example: orderType "SEND" with number "123" and a picked company sends data carrying
        // that code, that number and orderID through bindExpressCompany.
        data.setId(orderID);
        switch (orderType) {
            case "REFUND":
                expressCompanyListPresenter.unbindExpressCompany(uid, token, data);
                break;
            case "SEND":
                expressCompanyListPresenter.bindExpressCompany(uid, token, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showExpressCompanies(ExpressCompanyData expressCompanyData) {
        // A non-zero return code is treated as failure and its message is shown as a toast; the
        // dialog opens only when the returned list has entries.
        if (expressCompanyData.getReturncode() != 0) {
            ToastUtils.showToast(context, expressCompanyData.getMessage());
        } else {
            expressCompanies = expressCompanyData.getBody().getList();
            if (expressCompanies != null && expressCompanies.size() > 0) {
                if (selectExpressCompanyView == null) {
                    selectExpressCompanyView = SelectExpressCompanyView.newInstance(expressCompanies);
                }
                selectExpressCompanyView.show(getSupportFragmentManager(), "expressCompanies");
            }
        }
    }

    public final void loadExpressCompanies() {
        RequestFilter requestFilter = new RequestFilter();
        // The filter is sent with enable set to true and no other field set.
        requestFilter.setEnable(true);
        expressCompanyListPresenter.queryExpressCompanies(uid, token, requestFilter);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showExpressBind(BindData data) {
        // The presenter answers the refund's express here (and the store's delivery in
        // showExpressUnbind); both end alike.
        showExpressUnbind(data);
    }

    @Override
    public void showExpressUnbind(BindData data) {
        // A zero return code means success, so a toast is shown and finish closes the screen;
        // otherwise the server message is shown and the form stays open for another try.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            ToastUtils.showToast(context, getString(R.string.submit_success));
            finish();
        }
    }

    @Override
    public void onExpressCompanySelected(ExpressCompany expressCompany) {
        // The code goes into the request, while the name is both displayed and kept in expressBean
        // so that submitExpress can tell a company was chosen.
        data.setCode(expressCompany.getCode());
        expressBean.setName(expressCompany.getName());
        expressCompanyEdit.setText(expressCompany.getName());
    }
}
