/*
 * Payment contract; payBill sends a Data object and getPayResult asks with a RequestFilter. Both
 * carry uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Pays a bill and loads the payment result.
 * Implemented by {@link app.presenter.PayPresenter}.
 */
public interface IPayPresenter {
    void payBill(String uid, String token, Data data);

    void getPayResult(String uid, String token, RequestFilter filter);
}
