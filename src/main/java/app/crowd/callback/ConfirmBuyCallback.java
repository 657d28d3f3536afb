/*
 * Receives the data for confirming a goods purchase, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ConfirmBuyGoodsData;

public interface ConfirmBuyCallback extends ErrorView {

    void onConfirmBuyGoods(ConfirmBuyGoodsData data);
}
