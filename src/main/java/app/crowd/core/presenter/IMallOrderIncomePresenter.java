/*
 * Declares two void calls keyed by userId and token: loadIncome selects with a RequestFilter, and
 * requestWithdraw sends its details in a Data object.
 */
package app.crowd.core.presenter;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads a store's order income and requests a withdrawal.
 * Implemented by {@link app.presenter.MallOrderIncomePresenter}.
 */
public interface IMallOrderIncomePresenter {
    void loadIncome(String userId, String token, RequestFilter filter);

    void requestWithdraw(String userId, String token, Data data);
}
