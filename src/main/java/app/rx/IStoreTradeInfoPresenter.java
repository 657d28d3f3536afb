/*
 * Single-call contract; the store whose trade information is wanted is chosen through a
 * RequestFilter with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads a store's trade information.
 * Implemented by {@link app.presenter.StoreTradeInfoPresenter}.
 */
public interface IStoreTradeInfoPresenter {
    void fetchStoreTradeInfo(String uid, String token, RequestFilter filter);
}
