/*
 * Lets the user pick a payment method in a dialog pinned to the bottom of the screen and reports
 * the choice through PayTypeCallback. onCreateDialog sizes a full-width window anchored to the
 * bottom. onCreateView inflates and binds the radio layout, and the radio group listener keeps
 * payType in step with the checked button. Submit calls the callback and dismisses; the close
 * image dismisses without calling it.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.ToastUtils;
import app.group.popup.WeakListenerDialog;

import com.belledor.xyboke.R;

/**
 * 选择支付方式DialogFragment
 **/
public class PayDialogFragment extends DialogFragment {


    @BindView(R.id.closeImage)
    public ImageView closeImage;
    @BindView(R.id.aliPay_RadioButton)
    public RadioButton aliPayRadioButton;
    @BindView(R.id.weChatPay_RadioButton)
    public RadioButton weChatPayRadioButton;
    @BindView(R.id.unionPay_RadioButton)
    public RadioButton unionPayRadioButton;
    @BindView(R.id.pay_RadioGroup)
    public RadioGroup payRadioGroup;
    @BindView(R.id.submitBtn)
    public Button submitBtn;

    public Unbinder unbinder;
    /**
     * Optional; when it is null, submit still dismisses the dialog but reports no choice.
     */
    public PayTypeCallback callBack;

    /**
     * Holds "ALIPAY" or "WXPAY" once a matching radio button is checked, and is null until then.
     */
    public String payType;

    // 设置回调函数
    public void setCallBack(PayTypeCallback callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new WeakListenerDialog(getContext());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);

        WindowManager.LayoutParams params = window.getAttributes();
        // Zeroing the decor view's padding keeps the content flush with the window edges; the
        // height comes from the y600 dimension resource.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = (int) getActivity().getResources().getDimension(R.dimen.y600);
        params.height = height;
        // The attributes object is edited in place and then written back, and this write is what
        // applies the gravity, width and height.
        window.setAttributes(params);


        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.view_pay_type_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The listener is attached before the default check below. Checking aliPayRadioButton
        // therefore fires it, and payType starts as "ALIPAY".
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 根据选中的radiobutton设置支付方式
                switch (checkedId) {
                    case R.id.aliPay_RadioButton: // 支付宝
                        payType = "ALIPAY";
                        break;
                    case R.id.weChatPay_RadioButton: // 微信
                        payType = "WXPAY";
                        break;
                }
            }
        });
        aliPayRadioButton.setChecked(true);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.closeImage, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage:
                break;
            case R.id.submitBtn: // 提交
                // This is reached only if payType is still empty, which the default ALIPAY check
                // normally prevents; the dialog then stays open after the toast.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.showToast(getContext(), "请选择支付方式");
                    return;
                }
                if (callBack != null)
                    callBack.onPaySelected(payType);
                break;
            default:
                // Unknown ids return without dismissing. Both handled ids fall through to dismiss,
                // so close skips the callback but still closes the dialog.
                return;
        }
        dismiss();
    }

    public interface PayTypeCallback {
        void onPaySelected(String payType);
    }
}
