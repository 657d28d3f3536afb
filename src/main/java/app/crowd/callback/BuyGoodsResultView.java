/*
 * Receives the outcome of a confirmed goods purchase, and errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ConfirmBuyGoodsData;

public interface BuyGoodsResultView extends ErrorView {
    void showConfirmBuyResult(ConfirmBuyGoodsData data);
}
