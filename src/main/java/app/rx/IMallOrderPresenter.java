/*
 * Single-call contract; start and limit page the orders, and the RequestFilter narrows them.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the user's mall orders one page at a time.
 * Implemented by {@link app.presenter.MallOrderPresenter}.
 */
public interface IMallOrderPresenter {
    void getMallOrders(String uid, String token, int start, int limit, RequestFilter filter);
}
