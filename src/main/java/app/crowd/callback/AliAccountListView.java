/*
 * Receives Ali account list data, and errors as text through the showError method inherited from
 * ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.AliAccountListData;

public interface AliAccountListView extends ErrorView {
    void showAliAccounts(AliAccountListData info);
}
