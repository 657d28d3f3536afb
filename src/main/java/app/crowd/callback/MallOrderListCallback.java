/*
 * Receives a mall order list, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallOrderListData;

public interface MallOrderListCallback extends ErrorView {

	void onMallOrderList(MallOrderListData data);
}
