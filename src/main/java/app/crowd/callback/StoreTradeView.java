/*
 * Receives store trade information, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.StoreTradeInfoData;

public interface StoreTradeView extends ErrorView {
    void showStoreTrade(StoreTradeInfoData info);
}
