package app.crowd.callback;

import com.belledor.xyboke.bean.MallStoreGoodsData;

/**
 * Receives a store's goods data, and errors as text through the inherited ErrorView.showError.
 */
public interface MallStoreGoodsView extends ErrorView {
    void showStoreGoods(MallStoreGoodsData info);
}
