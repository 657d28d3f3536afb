/*
 * Receives account detail data through showAccountDetail; it does not extend ErrorView, so it has
 * no error callback.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.AccountDetailData;

public interface AccountDetailView {
    void showAccountDetail(AccountDetailData info);
}
