/*
 * Receives mall order detail data twice over, once as the initial detail and once after an update.
 * Both use the same data type.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallOrderDetailData;

public interface MallOrderDetailView extends ErrorView {
    void showOrderDetail(MallOrderDetailData info);
    void showOrderUpdate(MallOrderDetailData info);
}
