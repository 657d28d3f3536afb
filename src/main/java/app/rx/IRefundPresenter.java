/*
 * Refund contract; the voucher upload takes a Data object and the reason query takes a
 * RequestFilter, each with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the refund reasons and submits a refund with its uploaded vouchers.
 * Implemented by {@link app.presenter.RefundPresenter}.
 */
public interface IRefundPresenter {

    void uploadVouchers(String uid, String token, Data data);

    void queryRefundReasons(String uid, String token, RequestFilter requestFilter);
}
