/*
 * Declares one void call that combines paging by start and limit with a RequestFilter, plus the
 * caller's uid and token.
 */
package app.mobile.core.presenter;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Pages through a store's orders.
 * Implemented by {@link app.presenter.MallStoreOrderPresenter}.
 */
public interface IMallStoreOrderPresenter {
    void loadMallStoreOrders(String uid, String token, int start, int limit, RequestFilter filter);
}
