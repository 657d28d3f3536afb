/*
 * Single-call contract; the income query is narrowed by a RequestFilter, sent with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the store income.
 * Implemented by {@link app.presenter.StoreIncomePresenter}.
 */
public interface IStoreIncomePresenter {
    void queryStoreIncome(String uid, String token, RequestFilter filter);
}
