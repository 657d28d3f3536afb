/*
 * Account contract; the bill type query takes only uid and token, while the detail query adds a
 * Data filter and paging.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Loads the bill types and a paged list of bill details.
 * Implemented by {@link app.presenter.AccountPresenter}.
 */
public interface IAccountPresenter {
    void queryBillTypes(String uid, String token);

    void queryBillDetails(String uid, String token, Data data, int start, int limit);
}
