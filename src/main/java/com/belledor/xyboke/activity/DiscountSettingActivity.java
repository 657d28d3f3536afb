/*
 * Lets the user edit a discount and save it. onCreate fills the edit field with the discountValue
 * extra, or "0" when it is absent. It then attaches an input filter and a text watcher that
 * together limit the entry to one digit, an optional dot and at most one decimal. Tapping save
 * checks the text, completes a trailing dot and sends the value with uid through
 * SetDiscountRequest. The result comes back in showResult, which either toasts the error or
 * confirms and closes the screen.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.SetDiscountRequest;
import app.crowd.callback.DataResultView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BaseData;

public class DiscountSettingActivity extends BaseActivity implements DataResultView {
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.saveText)
    public TextView saveText;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.tip2)
    public TextView tip2;
    @BindView(R.id.pay_code_edit)
    public EditText payCodeEdit;
    @BindView(R.id.mallNameLayout)
    public RelativeLayout mallNameLayout;
    public String discountValue;

    @OnClick(R.id.saveText)
    public void onViewClicked() {
        String discount = payCodeEdit.getText().toString().trim();
        // Empty or zero entries ("0" and "0.") are rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(discount)) {
            ToastUtils.showToast(context, "折扣不能为空");
            return;
        }
        if (discount.equals("0.") || discount.equals("0")) {
            ToastUtils.showToast(context, "折扣不能为0");
            return;
        }

        // A trailing dot is completed to one decimal, so "8." is sent as "8.0".
        if(discount.endsWith(".")){
            discount+="0";
        }
        discountRequest.setDiscount(uid, discount);
    }

    @Override
    public void showResult(BaseData baseData) {
        // A non-zero return code keeps the screen open so that the user can correct the value and
        // retry.
        if (baseData.getReturncode() != 0) {
            ToastUtils.showToast(context, baseData.getMessage());
        } else {
            ToastUtils.showToast(context, "保存成功");
            finish();
        }
    }

    @Override
    public void showError(String msg) {
    }

    public SetDiscountRequest discountRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_setting_activity);
        ButterKnife.bind(this);
        discountRequest = new SetDiscountRequest(context, this);
        discountValue = getIntent().getStringExtra("discountValue");
        // The top spacer view is sized to the status bar height, so the toolbar below it starts
        // under the status bar.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (TextUtils.isEmpty(discountValue))
            discountValue = "0";
        // The text is set before the filter and watcher are attached, so the initial value passes
        // through neither of them.
        payCodeEdit.setText(discountValue);
        //限制编辑框只能输入一位小数
        payCodeEdit.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        LogUtil.logError("source=" + source + ";start=" + start + ";end=" + end + ";dest=" + dest + ";destart=" + dstart + ";dend=" + dend);
                        // A dot typed into an empty field is dropped, so the entry cannot start
                        // with ".".
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "";
                        }
                        // A second zero after a lone "0" is dropped, which blocks "00".
                        if (source.equals("0") && dest.toString().equals("0")) {
                            return "";
                        }
                        // Once one digit follows the dot, as in "8.5", where the slice from the
                        // dot is ".5" with length 2, every further insertion is refused. Returning
                        // null accepts the input unchanged.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            String substring = dest.toString().substring(index);
                            if (substring.length() == 2) {
                                return "";
                            }
                        }

                        return null;
                    }
                }
        });

        payCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.logError("charSequence=" + charSequence);
                // Without a dot, only one character is kept: typing "5" after "8" gives "85",
                // which is cut back to "8" with the cursor after it. setText re-enters this
                // callback with a single character, so the check ends there.
                if (!charSequence.toString().contains(".") && charSequence.toString().length() > 1) {
                    payCodeEdit.setText(charSequence.toString().substring(0, 1));
                    payCodeEdit.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
