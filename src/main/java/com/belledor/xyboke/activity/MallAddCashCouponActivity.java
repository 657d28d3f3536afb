/*
 * Lets the user create a coupon, either a gift coupon or a cash coupon, depending on the
 * "couponType" intent extra. onCreate binds the views, shows the layouts for that type and
 * requests the store's category list. The user's choices are collected step by step in one shared
 * Data object: the category picker sets the sub-category id, two date picks set the begin and end
 * times, and a separate screen returns the time limits. submitCoupon reads the text fields, sends
 * Data through the presenter and shows a progress dialog. The callbacks close that dialog and
 * either show the server message or finish the screen.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import app.presenter.StoreCategoryRequest;
import app.presenter.MallCashCouponPresenter;
import app.crowd.callback.BindView2;
import app.crowd.callback.StoreCategoryView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the listener for the top bar and for both presenter callback interfaces, so results and
 * clicks all arrive on this activity.
 */
public class MallAddCashCouponActivity extends BaseActivity implements TopBarView.TopBarClickListener , BindView2 , StoreCategoryView {

    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.categoryValues)
    public TextView categoryValues;
    @BindView(R.id.categoryLayout)
    public RelativeLayout categoryLayout;
    @BindView(R.id.faceValues)
    public EditText faceValues;
    @BindView(R.id.createMallLayout)
    public LinearLayout createMallLayout;
    @BindView(R.id.saleValues)
    public EditText saleValues;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.startTimeLayout)
    public RelativeLayout startTimeLayout;
    @BindView(R.id.endTimeText)
    public TextView endTimeText;
    @BindView(R.id.endTimeLayout)
    public RelativeLayout endTimeLayout;
    @BindView(R.id.useRule)
    public TextView useRule;
    @BindView(R.id.categories)
    public TextView categories;
    @BindView(R.id.ruleLayout)
    public RelativeLayout ruleLayout;
    @BindView(R.id.briefEditText)
    public EditText briefEditText;
    @BindView(R.id.numberText)
    public EditText numberText;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.numberLayout)
    public LinearLayout numberLayout;
    @BindView(R.id.priceLayout)
    public LinearLayout priceLayout;

    /**
     * Built on the first date pick and reused for both the start and end dates. clickType tells
     * the shared callback which one is being chosen.
     */
    public TimePickerView pvTime;

    /**
     * Built on the first category pick from the list as it stands at that moment, then reused.
     */
    public OptionsPickerView categoryOptions;
    /**
     * Accumulates every form value until submit. It is sent as it is, including any values left
     * over from an earlier attempt that failed validation.
     */
    public Data data = new Data();
    /**
     * 1 means the start date is being picked, 2 means the end date. Any other value makes the date
     * callback do nothing.
     */
    public int clickType = 0;
    public MallStoreBean storeBean = new MallStoreBean();
    public MallCashCouponPresenter mallCashCouponManagerPresenter;
    public StoreCategoryRequest storeCategoryListPresenter;
    public List<CategoryBean> categoryBeanList = new ArrayList<>();
    public ProgressDialog pd;
    /**
     * "GIFT" selects the gift layout. Any other value selects the cash layout.
     */
    public String couponType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash_coupon_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);

        // An exact match on "GIFT" shows the quantity field and hides the price and rule sections.
        // Otherwise the price and rule sections show and the quantity field is hidden.
        couponType = getIntent().getStringExtra("couponType");
        if(couponType.equals("GIFT")){
            numberLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
            topbar.setTitle("添加礼品券");
            // Only the gift branch sets this flag. The cash branch leaves it at the value Data
            // starts with.
            data.setFreeCoupon(true);
        }else{
            priceLayout.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.GONE);
            topbar.setTitle(getString(R.string.add_cash_coupon));
        }

        // Created before any click can reach submitCoupon, which uses it without a null check.
        mallCashCouponManagerPresenter = new MallCashCouponPresenter(this ,this);
        // Categories are requested up front, so the picker normally has data by the time the user
        // opens it.
        loadStoreCategories();
    }

    @Override
    public void showBindResult(BindData data) {
        // No dialog exists before the first submit, so the null check is needed as well as the
        // showing check.
        if(pd != null && pd.isShowing()){
            pd.cancel();
        }
        // A non-zero return code counts as failure. The server message is shown and the screen
        // stays open so the user can correct and resubmit.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            ToastUtils.showToast(context, getString(R.string.submit_success));
            finish();
        }
    }

    @Override
    public void showStoreCategories(StoreCategoryData data) {
        // On a non-zero code the current list is kept. On success the whole list is replaced.
        if (data.getReturncode() == 0) {
            categoryBeanList = data.getBody().getList();
        }
    }

    @Override
    public void showError(String msg) {
        // Only closes the dialog and shows no message, so the user is left on the filled form.
        if(pd != null && pd.isShowing()){
            pd.cancel();
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    /**
     * With no categories loaded, it requests them instead of showing anything, so the user has to
     * tap again once they arrive.
     */
    public final void showCategoryPicker() {
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            if (categoryOptions == null) {
                List<String> optionsItemValues = new ArrayList<>();
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    CategoryBean bean = categoryBeanList.get(i);
                    String name = bean.getName();
                    optionsItemValues.add(name);
                }

                categoryOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes categoryBeanList in the same order as
                        // optionsItemValues. For example, choosing the third name reads
                        // categoryBeanList.get(2).
                        String categoryName = categoryBeanList.get(options1).getName();
                        categoryValues.setText(categoryName);
                        data.setSubCategoryId(categoryBeanList.get(options1).getId());
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.ok))
                        .build();
                categoryOptions.setPicker(optionsItemValues);
            }
            categoryOptions.show();
        } else {
            loadStoreCategories();
        }
    }

    /**
     * Each call creates a new request object. The result arrives later through
     * showStoreCategories.
     */
    public final void loadStoreCategories() {
        storeCategoryListPresenter = new StoreCategoryRequest(context, this);
        storeCategoryListPresenter.fetchStoreCategoryList("", storeBean.getId());
    }

    public final void showTimePicker(){
        if(pvTime == null) {
            pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    LogUtil.logError("date=" + CommonUtils.formatDay(date));
                    switch (clickType) {
                        case 1://开始时间
                            // The chosen date is compared, in milliseconds, with the current
                            // instant at the moment of selection.
                            if (date.getTime() >= new Date().getTime()) {
                                startTime.setText(CommonUtils.formatDay(date));
                                data.setBeginTime(date.getTime());

                                // A new start date clears any end date already set, so the end
                                // date must always be picked after the start. For example, with
                                // the start on the 10th and the end on the 15th, picking a new
                                // start on the 20th clears the end.
                                if(data.getEndTime() != null && data.getEndTime() > 0){
                                    data.setEndTime(null);
                                    endTimeText.setText("");
                                }
                            } else {
                                CommonUtils.showLongToast(context, getString(R.string.select_startTime_error));
                            }
                            break;
                        case 2://结束时间
                            // An end date is refused until a start date exists. It must also be
                            // strictly later than the start, so an equal instant is rejected.
                            if (data.getBeginTime() != null) {
                                if (date.getTime() > data.getBeginTime()) {
                                    endTimeText.setText(CommonUtils.formatDay(date));
                                    data.setEndTime(date.getTime());
                                } else {
                                    CommonUtils.showLongToast(context, getString(R.string.select_endTime_error));
                                }
                            } else {
                                CommonUtils.showLongToast(context, getString(R.string.select_startTime));
                            }
                            break;
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0x00ffffff)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
        }
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // 1000 is the request code used when ruleLayout opens MallSelectDateActivity.
            if(requestCode == 1000){
                ArrayList timeLimitList = data.getParcelableArrayListExtra("timeLimitList");
                LogUtil.logError("timeLimits=" + timeLimitList);
                // The returned list is stored as it was received, and the rule row then shows a
                // fixed label.
                this.data.setTimeLimits(timeLimitList);
                categories.setText("已选择");
            }
        }
    }

    @OnClick({R.id.categoryLayout, R.id.startTimeLayout, R.id.endTimeLayout, R.id.ruleLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        // A single handler serves all five bound views and tells them apart by id.
        switch (view.getId()) {
            case R.id.categoryLayout:
                showCategoryPicker();
                break;
            case R.id.startTimeLayout:
                // clickType is set before the picker opens, so the shared callback fills the
                // correct date.
                clickType = 1;
                showTimePicker();
                break;
            case R.id.endTimeLayout:
                clickType = 2;
                showTimePicker();
                break;
            case R.id.ruleLayout:
                startActivityForResult(new Intent(context, MallSelectDateActivity.class) , 1000);
                break;
            case R.id.submitBtn:
                submitCoupon();
                break;
        }
    }

    /**
     * Checks run in this order: face value, sale price (cash only), description, quantity (gift
     * only). Each failure shows a message and returns, leaving any earlier fields already written
     * into data. Only the quantity is parsed. The other values are stored as trimmed text, and the
     * category and dates are not checked here.
     */
    public final void submitCoupon() {
        String facePrice = faceValues.getText().toString().trim();
        if(TextUtils.isEmpty(facePrice)){
            ToastUtils.showToast(this , "抵用金额不能为空" );
            return;
        }
        data.setWorth(facePrice);
        // The sale price is required only for cash coupons, because its layout is hidden for gift
        // coupons.
        if(!couponType.equals("GIFT")){
            String salePrice = saleValues.getText().toString().trim();
            if(TextUtils.isEmpty(salePrice)){
                ToastUtils.showToast(this , "出售金额不能为空" );
                return;
            }
            data.setPrice(salePrice);
        }
        String brief = briefEditText.getText().toString().trim();
        if(TextUtils.isEmpty(brief)){
            ToastUtils.showToast(this , "使用说明不能为空" );
            return;
        }
        data.setDescription(brief);

        if(couponType.equals("GIFT")){
            String qty = numberText.getText().toString().trim();
            if(TextUtils.isEmpty(qty)){
                ToastUtils.showToast(context , "数量不能为空" );
                return;
            }
            // The quantity text must parse as an int. Other text or values outside the int range
            // are rejected with a message.
            try {
                data.setQuantity(Integer.parseInt(qty));
            } catch (NumberFormatException e) {
                ToastUtils.showToast(context , "数量格式不正确" );
                return;
            }
        }
        // Sends the shared data object using the static uid and token from BaseActivity.
        mallCashCouponManagerPresenter.getMallCashCoupon(BaseActivity.uid , BaseActivity.token , data);
        // The dialog is shown after the request is issued. showBindResult or showError cancels it.
        pd = ProgressDialog.show(context , null , "正在提交数据...");
    }
}
