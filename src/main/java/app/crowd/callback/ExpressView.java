package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ExpressCompanyData;

/**
 * Receives the express company list plus BindData results for binding and unbinding, each through
 * its own method. Errors come through ErrorView.showError.
 */
public interface ExpressView extends ErrorView {
    void showExpressCompanies(ExpressCompanyData info);
    void showExpressBind(BindData info);
    void showExpressUnbind(BindData info);
}
