/*
 * Receives store income data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.StoreIncomeData;

public interface StoreIncomeView extends ErrorView {
    void showStoreIncome(StoreIncomeData data);
}
