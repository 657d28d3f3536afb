/*
 * Receives the data for confirming a goods purchase, and errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ConfirmBuyGoodsData;

public interface ConfirmBuyGoodsView extends ErrorView {
    void showConfirmBuyGoods(ConfirmBuyGoodsData info);
}
