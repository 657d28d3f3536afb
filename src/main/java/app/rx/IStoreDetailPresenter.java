/*
 * Single-call contract; the store to show is chosen through a RequestFilter, sent with uid and
 * token.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the detail of a store.
 * Implemented by {@link app.presenter.StoreDetailPresenter}.
 */
public interface IStoreDetailPresenter {
    void fetchStoreDetail(String uid, String token, RequestFilter filter);
}
