/*
 * Receives coupon cash data and a BindData result for a coupon, each through its own method, with
 * errors going through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashData;

public interface CouponCashView extends ErrorView {
    void showCouponCash(CouponCashData info);
    void showCouponBind(BindData info);
}
