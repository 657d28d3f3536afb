/*
 * Single-call contract; the order whose logistics are wanted is chosen through a RequestFilter.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the logistics of an order.
 * Implemented by {@link app.presenter.OrderLogisticsPresenter}.
 */
public interface IOrderLogisticsPresenter {
    void queryLogistics(String uid, String token, RequestFilter filter);
}
