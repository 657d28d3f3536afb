/*
 * Order-detail contract with two loads whose parameters are identical: uid, token and a
 * RequestFilter. The caller chooses between them by method, not by a flag.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the detail of a mall order.
 * Implemented by {@link app.presenter.MallOrderDetailPresenter}.
 */
public interface IMallOrderDetailPresenter {
    void fetchOrderDetail(String uid, String token, RequestFilter filter);

    void fetchOrderDetailAlt(String uid, String token, RequestFilter filter);
}
