/*
 * Receives the pay bill and then the pay result, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayResultData;

public interface PayCallback extends ErrorView {

	void onPayBill(PayBillData data);

	void onPayResult(PayResultData data);
}
