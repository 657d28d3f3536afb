/*
 * Express-company contract. Bind and unbind each take a Data object, while the list query takes a
 * RequestFilter. Every call carries uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Binds, lists and unbinds express companies.
 * Implemented by {@link app.presenter.ExpressCompanyPresenter}.
 */
public interface IExpressCompanyPresenter {
    void bindExpressCompany(String uid, String token, Data data);

    void queryExpressCompanies(String uid, String token, RequestFilter requestFilter);

    void unbindExpressCompany(String uid, String token, Data data);
}
