package app.crowd.callback;

import com.belledor.xyboke.bean.AffirmPayBillData;
import com.belledor.xyboke.bean.PayBillData;

/**
 * Receives the bill to pay and the result of affirming payment through separate methods, with
 * errors going through ErrorView.showError.
 */
public interface PayBillView extends ErrorView {
    void showPayBill(PayBillData data);
    void showAffirmPay(AffirmPayBillData data);
}
