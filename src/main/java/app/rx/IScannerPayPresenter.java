/*
 * Single-call contract; the payment is described by a Data object sent with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Submits a scan payment.
 * Implemented by {@link app.presenter.ScannerPayPresenter}.
 */
public interface IScannerPayPresenter {
    void submitScannerPay(String uid, String token, Data data);
}
