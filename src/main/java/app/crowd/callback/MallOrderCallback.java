/*
 * Receives a mall store's order data, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallStoreOrderData;

public interface MallOrderCallback extends ErrorView {

    void onMallStoreOrder(MallStoreOrderData data);
}
